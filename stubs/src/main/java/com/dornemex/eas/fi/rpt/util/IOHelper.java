// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.IOHelper.
package com.dornemex.eas.fi.rpt.util;

/** Packs report books into the bytes stored on templates and reports, and reads them back. */
public class IOHelper
{
    public static byte[] packBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) throws java.io.IOException { return com.dornemex.bos.ctrl.excel.io.BookIOUtil.pack(book, null); }
    public static com.dornemex.bos.ctrl.excel.model.struct.Book unpackBook(byte[] data, String transType) throws java.io.IOException { return com.dornemex.bos.ctrl.excel.io.BookIOUtil.unpack(data, null, null); }
    public static com.dornemex.bos.ctrl.excel.model.struct.Book unpackBook(byte[] data) throws java.io.IOException { return unpackBook(data, null); }
}
