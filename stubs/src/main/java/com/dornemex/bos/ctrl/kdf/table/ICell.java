// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.ICell.
package com.dornemex.bos.ctrl.kdf.table;

import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;

public class ICell
{
/** One cell of a KDTable row: a value, a style, and an optional editor and renderer. */
    IRow row;
    private Object value;
    private Object expressions;
    private final StyleAttributes sa = new StyleAttributes();
    private com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor editor;
    private Object renderer;
    private Object userObject;

    private boolean change;
    public boolean isChange() { return change; }
    public void setChange(boolean b) { change = b; }
    public Object getValue() { return value; }
    public void setValue(Object v)
    {
        value = v;
        if (row != null && row.table != null) row.table.cellChanged(row);
    }
    public StyleAttributes getStyleAttributes() { return sa; }
    public StyleAttributes getStyle() { return sa; }
    /** Copies the given style onto this cell's. */
    public void setStyleAttributes(StyleAttributes s)
    {
        if (s == null) return;
        sa.setLocked(s.isLocked()); sa.setHided(s.isHided()); sa.setNumberFormat(s.getNumberFormat()); sa.setBackground(s.getBackground());
        sa.setFontColor(s.getFontColor()); sa.setFont(s.getFont()); sa.setHorizontalAlign(s.getHorizontalAlign()); sa.setWeight(s.getWeight());
    }
    public KDTDefaultCellEditor getEditor() { return editor instanceof KDTDefaultCellEditor ? (KDTDefaultCellEditor) editor : null; }
    public com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor getCellEditor() { return editor; }
    public void setEditor(com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor e) { editor = e; }
    public void setEditor(KDTDefaultCellEditor e) { editor = e; }
    public Object getRenderer() { return renderer; }
    public void setRenderer(Object r) { renderer = r; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object o) { userObject = o; }
    public Object getExpressions() { return expressions; }
    public void setExpressions(Object e) { expressions = e; }
    public IRow getRow() { return row; }
    public int getRowIndex() { return row == null ? -1 : row.getRowIndex(); }
    public int getColumnIndex() { return row == null ? -1 : row.cells.indexOf(this); }
    public String toString() { return value == null ? "" : value.toString(); }
}
