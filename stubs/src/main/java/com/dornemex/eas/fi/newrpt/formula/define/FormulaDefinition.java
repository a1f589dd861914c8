// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition.
package com.dornemex.eas.fi.newrpt.formula.define;

/** Binds a calculation context to a book, for the formulas calculated in it. */
public class FormulaDefinition
{
    private static final java.util.Map<com.dornemex.bos.ctrl.excel.model.struct.Book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider> CONTEXTS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<com.dornemex.bos.ctrl.excel.model.struct.Book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider>());
    public static void registerFormulaToBook(com.dornemex.bos.ctrl.excel.model.struct.Book book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider context)
    {
        if (book != null) CONTEXTS.put(book, context);
    }
    public static com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider getContext(com.dornemex.bos.ctrl.excel.model.struct.Book book)
    {
        return book == null ? null : CONTEXTS.get(book);
    }
}
