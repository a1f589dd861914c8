// Stand-in for the platform's com.dornemex.eas.fi.newrpt.formula.FormulaRuntimeFactory.
package com.dornemex.eas.fi.newrpt.formula;

/**
 * Gives a scratch book (one sheet) to calculate formulas in, bound to a calculation context; references to sheets
 * by name are read from the context's report (its report property "editData") where it has that sheet.
 */
public class FormulaRuntimeFactory
{
    private static final FormulaRuntimeFactory INSTANCE = new FormulaRuntimeFactory();
    /** A scratch book and its sheet, with the context its formulas are calculated in. */
    public static class FormulaRuntimeEnv
    {
        private final com.dornemex.bos.ctrl.excel.model.struct.Book book;
        private final ICalculateContextProvider context;
        public FormulaRuntimeEnv(ICalculateContextProvider context)
        {
            this.context = context;
            this.book = com.dornemex.bos.ctrl.excel.model.struct.Book.Manager.getNewBook("Sheet1", 1);
            com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition.registerFormulaToBook(book, context);
            Object report = context == null || context.getReportAdapter() == null ? null : context.getReportAdapter().getReportProperty("editData");
            try {
                if (report instanceof com.dornemex.eas.fi.rpt.ReportBaseInfo) book.setReferenceBook(((com.dornemex.eas.fi.rpt.ReportBaseInfo) report).getBook());
            } catch (Exception e) {
                throw new IllegalStateException("the report's book cannot be read: " + e, e);
            }
        }
        public com.dornemex.bos.ctrl.excel.model.struct.Book getCalculateBook() { return book; }
        public com.dornemex.bos.ctrl.excel.model.struct.Sheet getCalculateSheet() { return book.getSheet(0); }
        public ICalculateContextProvider getContext() { return context; }
    }
    public static FormulaRuntimeFactory getInstance() { return INSTANCE; }
    public FormulaRuntimeEnv getFormulaRuntime(ICalculateContextProvider context) { return new FormulaRuntimeEnv(context); }
}
