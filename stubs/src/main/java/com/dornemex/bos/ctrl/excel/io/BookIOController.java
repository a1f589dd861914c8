// Stand-in for the platform's com.dornemex.bos.ctrl.excel.io.BookIOController.
package com.dornemex.bos.ctrl.excel.io;

/** What book I/O reads and writes (comment flags) and the converter of user objects. */
public class BookIOController
{
    public static final int FLAG_BOOK_COMMENT = 1, FLAG_SHEET_COMMENT = 2, FLAG_CELL_COMMENT = 4, FLAG_VALUES = 8, FLAG_STYLES = 16;
    public static final int FLAG_ALL = FLAG_BOOK_COMMENT | FLAG_SHEET_COMMENT | FLAG_CELL_COMMENT | FLAG_VALUES | FLAG_STYLES;
    private int ioMode = FLAG_ALL;
    private Object kmlUOTrans;
    public int getIOMode() { return ioMode; }
    public void setIOMode(int mode) { ioMode = mode; }
    public Object getKmlUOTrans() { return kmlUOTrans; }
    public void setKmlUOTrans(Object trans) { kmlUOTrans = trans; }
}
