// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.BookIOUtil.
package com.dornemex.bos.ctrl.excel.io;

/** Stores a book as bytes (serialized, zipped) and reads it back. */
public class BookIOUtil
{
    public static byte[] pack(com.dornemex.bos.ctrl.excel.model.struct.Book book, BookIOController ctrl) throws java.io.IOException
    {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new java.util.zip.GZIPOutputStream(bos))) {
            out.writeObject(book);
        }
        return bos.toByteArray();
    }
    public static com.dornemex.bos.ctrl.excel.model.struct.Book unpack(byte[] data, BookIOController ctrl, com.dornemex.bos.ctrl.excel.io.table.BookKdfIOController kdfCtrl) throws java.io.IOException
    {
        if (data == null || data.length == 0) return null;
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(data)))) {
            return (com.dornemex.bos.ctrl.excel.model.struct.Book) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new java.io.IOException(e);
        }
    }
    /** The values of the wanted cells ("Sheet!A1" keys) of a stored book, put into the map. */
    public static java.util.Map loadSomeCellValues(byte[] data, java.util.Map wanted) throws java.io.IOException
    {
        com.dornemex.bos.ctrl.excel.model.struct.Book book = unpack(data, null, null);
        if (book == null || wanted == null) return wanted;
        for (Object k : new java.util.ArrayList(wanted.keySet())) {
            String key = String.valueOf(k);
            int bang = key.lastIndexOf('!');
            com.dornemex.bos.ctrl.excel.model.struct.Sheet s = bang > 0 ? book.getSheet(key.substring(0, bang)) : book.getActiveSheet();
            if (s != null) wanted.put(k, s.getRange(bang > 0 ? key.substring(bang + 1) : key, false).getValue().getValue());
        }
        return wanted;
    }
}
