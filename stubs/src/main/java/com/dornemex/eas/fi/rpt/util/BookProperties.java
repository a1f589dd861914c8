// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.BookProperties.
package com.dornemex.eas.fi.rpt.util;

/** A report book's own properties: its variables and error settings, kept with the book. */
public class BookProperties implements java.io.Serializable
{
    private static final String KEY = "BOOK_PROPERTIES";
    private ReportVariables variables = new ReportVariables();
    private transient com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider errorProvider;
    public static BookProperties loadFromBook(com.dornemex.bos.ctrl.excel.model.struct.Book book)
    {
        Object o = book == null ? null : book.getUserObject(KEY);
        BookProperties p = o instanceof BookProperties ? (BookProperties) o : new BookProperties();
        ReportVariables v = ReportVariables.loadFromBook(book);
        if (v != null) p.variables = v;
        return p;
    }
    public void restoreToBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) { book.setUserObject(KEY, this); book.setUserObject("VARIABLES", variables); }
    public ReportVariables getVariables() { return variables; }
    public com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider getErrorProvider() { return errorProvider; }
    public void merge(BookProperties other) { if (other != null && other.variables != null) variables.addAll(other.variables, false); }
    public void notifyRenameSheet(String oldName, String newName) { }
    public byte[] toByteData() throws java.io.IOException
    {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bos)) { out.writeObject(this); }
        return bos.toByteArray();
    }
    public BookProperties loadFromByteData(byte[] data) throws java.io.IOException
    {
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(data))) { return (BookProperties) in.readObject(); }
        catch (ClassNotFoundException e) { throw new java.io.IOException(e); }
    }
}
