// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.IColumn.
package com.dornemex.bos.ctrl.kdf.table;

import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;

public class IColumn
{
/** One column of a KDTable: a key, a width, a style and an optional editor. */
    KDTable table;
    private String key, fieldName;
    private int width = -1;
    private boolean group, mergeable, required;
    private final StyleAttributes sa = new StyleAttributes();
    private com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor editor;
    private Object renderer;
    private Object userObject;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; if (table != null) table.columnsChanged(); }
    public String getFieldName() { return fieldName == null ? key : fieldName; }
    public void setFieldName(String f) { fieldName = f; }
    public int getWidth() { return width; }
    public void setWidth(int w) { width = w; if (table != null) table.columnsChanged(); }
    private boolean sortable = true;
    public boolean isSortable() { return sortable; }
    public void setSortable(boolean b) { sortable = b; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean b) { group = b; }
    public boolean isMergeable() { return mergeable; }
    public void setMergeable(boolean b) { mergeable = b; }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public StyleAttributes getStyleAttributes() { return sa; }
    public KDTDefaultCellEditor getEditor() { return editor instanceof KDTDefaultCellEditor ? (KDTDefaultCellEditor) editor : null; }
    public com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor getCellEditor() { return editor; }
    public void setEditor(com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor e) { editor = e; }
    public void setEditor(KDTDefaultCellEditor e) { editor = e; }
    public Object getRenderer() { return renderer; }
    public void setRenderer(Object r) { renderer = r; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object o) { userObject = o; }
    public int getColumnIndex() { return table == null ? -1 : table.cols.indexOf(this); }
    public void setWidthAdjustMode(short mode) { }
}
