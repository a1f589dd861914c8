// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.Cell.
package com.dornemex.bos.ctrl.excel.model.struct;

/** One cell of a sheet: its value, formula, lock and user objects. */
public class Cell implements java.io.Serializable
{
    private final Sheet sheet;
    private final int row, col;
    private com.dornemex.bos.ctrl.common.variant.Variant value = com.dornemex.bos.ctrl.common.variant.Variant.nullVariant;
    private String formula;
    private boolean locked;
    private final java.util.Map<String, Object> userObjects = new java.util.HashMap<String, Object>();
    public Cell(Sheet sheet, int row, int col) { this.sheet = sheet; this.row = row; this.col = col; }
    public Sheet getSheet() { return sheet; }
    public int getRow() { return row; }
    public int getCol() { return col; }
    public com.dornemex.bos.ctrl.common.variant.Variant getValue() { return value; }
    public void setValue(com.dornemex.bos.ctrl.common.variant.Variant v) { value = v == null ? com.dornemex.bos.ctrl.common.variant.Variant.nullVariant : v; }
    public void setValue(Object v) { setValue(v instanceof com.dornemex.bos.ctrl.common.variant.Variant ? (com.dornemex.bos.ctrl.common.variant.Variant) v : new com.dornemex.bos.ctrl.common.variant.Variant(v)); }
    public String getFormula() { return formula; }
    public void setFormula(String formula) { this.formula = formula; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public Object getUserObjectValue(String key) { return userObjects.get(key); }
    public void setUserObject(String key, Object v) { if (v == null) userObjects.remove(key); else userObjects.put(key, v); }
    public java.util.Map<String, Object> getUserObjects() { return userObjects; }
    public String getText() { return value.toString(); }
    private transient com.dornemex.bos.ctrl.kdf.util.style.Style style;
    /** The cell's display style. */
    public com.dornemex.bos.ctrl.kdf.util.style.Style getStyle() { if (style == null) style = new com.dornemex.bos.ctrl.kdf.util.style.Style(); return style; }
    private Object comment;
    /** The cell's comment (note), or null. */
    public Object getComment() { return comment; }
    public void setComment(Object comment) { this.comment = comment; }
}
