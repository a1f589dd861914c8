// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition.
package com.dornemex.eas.fi.newrpt.formula.define;

/**
 * Binds a calculation context to a book, for the formulas calculated in it, and registers the formula functions
 * with it: the calculator classes the setting formula.calculators names (comma-separated), each made anew and given
 * the context.
 */
public class FormulaDefinition
{
    private static final java.util.Map<com.dornemex.bos.ctrl.excel.model.struct.Book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider> CONTEXTS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<com.dornemex.bos.ctrl.excel.model.struct.Book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider>());
    public static void registerFormulaToBook(com.dornemex.bos.ctrl.excel.model.struct.Book book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider context)
    {
        if (book == null) return;
        CONTEXTS.put(book, context);
        book.getCalculators().clear();
        for (String name : com.dornemex.launcher.ServerBoot.setting("formula.calculators", "").split(",")) {
            if (name.trim().length() == 0) continue;
            try {
                Object c = Class.forName(name.trim()).getDeclaredConstructor().newInstance();
                if (c instanceof com.dornemex.eas.fi.newrpt.formula.ICalculator) ((com.dornemex.eas.fi.newrpt.formula.ICalculator) c).initCalculateContext(context);
                book.getCalculators().add(c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("formula calculator " + name + " cannot be made: " + e, e);
            }
        }
    }
    public static com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider getContext(com.dornemex.bos.ctrl.excel.model.struct.Book book)
    {
        return book == null ? null : CONTEXTS.get(book);
    }
}
