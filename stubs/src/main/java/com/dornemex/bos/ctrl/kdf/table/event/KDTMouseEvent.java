// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent.
package com.dornemex.bos.ctrl.kdf.table.event;

public class KDTMouseEvent extends java.util.EventObject
{
/** A mouse click on a table. */
    public static final int BODY = 1, HEAD = 2, INDEX = 3;
    private final int rowIndex, colIndex, clickCount, type, button, x, y;

    public KDTMouseEvent(Object source, int row, int col, int clickCount, int type, int button, int x, int y)
    {
        super(source);
        this.rowIndex = row; this.colIndex = col; this.clickCount = clickCount; this.type = type; this.button = button; this.x = x; this.y = y;
    }
    public int getRowIndex() { return rowIndex; }
    public int getColIndex() { return colIndex; }
    public int getClickCount() { return clickCount; }
    public int getType() { return type; }
    public int getButton() { return button; }
    public int getX() { return x; }
    private int modifiers;
    public void setModifiers(int m) { modifiers = m; }
    public boolean isShiftDown() { return (modifiers & java.awt.event.InputEvent.SHIFT_DOWN_MASK) != 0; }
    public boolean isControlDown() { return (modifiers & java.awt.event.InputEvent.CTRL_DOWN_MASK) != 0; }
    public int getY() { return y; }
}
