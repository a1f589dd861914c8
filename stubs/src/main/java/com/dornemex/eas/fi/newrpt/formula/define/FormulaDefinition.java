// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition.
package com.dornemex.eas.fi.newrpt.formula.define;

/** Binds a calculation context to a book, for the formulas calculated in it. */
public class FormulaDefinition
{
    public static final String CONTEXT_KEY = "CALCULATE_CONTEXT";
    public static void registerFormulaToBook(com.dornemex.bos.ctrl.excel.model.struct.Book book, com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider context)
    {
        if (book != null) book.setUserObject(CONTEXT_KEY, context);
    }
    public static com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider getContext(com.dornemex.bos.ctrl.excel.model.struct.Book book)
    {
        return book == null ? null : (com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider) book.getUserObject(CONTEXT_KEY);
    }
}
