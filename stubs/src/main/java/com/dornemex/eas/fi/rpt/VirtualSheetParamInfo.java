// Stand-in for the platform's com.dornemex.eas.fi.rpt.VirtualSheetParamInfo.
package com.dornemex.eas.fi.rpt;

/** Value of a bill with a book: its name and the book's stored bytes ("data"). */
public class VirtualSheetParamInfo extends com.dornemex.eas.framework.CoreBillBaseInfo
{
    public VirtualSheetParamInfo() { this("id"); }
    protected VirtualSheetParamInfo(String pkField) { super(pkField); }
    public String getName() { return getString("name"); }
    public void setName(String item) { setString("name", item); }
    public byte[] getData() { return (byte[]) get("data"); }
    public void setData(byte[] item) { put("data", item); }
    /** The book set on this value (subclasses read and write it through "data"). */
    public com.dornemex.bos.ctrl.excel.model.struct.Book getBook() throws Exception { return (com.dornemex.bos.ctrl.excel.model.struct.Book) get("book"); }
    public void setBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) throws java.io.IOException { put("book", book); }
}
