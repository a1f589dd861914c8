// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.Range.
package com.dornemex.bos.ctrl.excel.model.struct;

/** Some blocks of cells of one sheet; single-cell operations act on the first cell. */
public class Range implements java.io.Serializable
{
    private final Sheet sheet;
    private final java.util.List<CellBlock> blocks = new java.util.ArrayList<CellBlock>();
    private final int kind;
    static final int CELLS = 0, ROWS = 1, COLS = 2;
    public Range(Sheet sheet, CellBlock block) { this(sheet, block, CELLS); }
    Range(Sheet sheet, CellBlock block, int kind) { this.sheet = sheet; this.kind = kind; if (block != null) blocks.add(block); }
    public Sheet getSheet() { return sheet; }
    public int size() { return blocks.size(); }
    public CellBlock getBlock(int i) { return blocks.get(i); }
    public void addBlock(CellBlock b) { blocks.add(b); }
    public CellBlock getBounds()
    {
        if (blocks.isEmpty()) return null;
        int r = Integer.MAX_VALUE, c = Integer.MAX_VALUE, r2 = -1, c2 = -1;
        for (CellBlock b : blocks) { r = Math.min(r, b.getRow()); c = Math.min(c, b.getCol()); r2 = Math.max(r2, b.getRow2()); c2 = Math.max(c2, b.getCol2()); }
        return new CellBlock(r, c, r2, c2);
    }
    public boolean isCellBlocks() { return kind == CELLS; }
    public boolean isRowBlocks() { return kind == ROWS; }
    public boolean isColBlocks() { return kind == COLS; }
    private Cell first(boolean create) { return blocks.isEmpty() ? null : sheet.getCell(blocks.get(0).getRow(), blocks.get(0).getCol(), create); }
    public java.util.List<Cell> cells()
    {
        java.util.List<Cell> out = new java.util.ArrayList<Cell>();
        for (CellBlock b : blocks)
            for (int r = b.getRow(); r <= Math.min(b.getRow2(), sheet.getMaxRowIndex()); r++)
                for (int c = b.getCol(); c <= Math.min(b.getCol2(), sheet.getMaxColIndex()); c++) { Cell x = sheet.getCell(r, c, false); if (x != null) out.add(x); }
        return out;
    }
    public com.dornemex.bos.ctrl.common.variant.Variant getValue() { Cell c = first(false); return c == null ? com.dornemex.bos.ctrl.common.variant.Variant.nullVariant : c.getValue(); }
    public void setValue(Object v) { first(true).setValue(v); }
    public String getText() { return getValue().toString(); }
    public String getFormula() { Cell c = first(false); return c == null ? null : c.getFormula(); }
    public void setFormula(String f) { first(true).setFormula(f); }
    public Object getUserObject(String key) { Cell c = first(false); return c == null ? null : c.getUserObjectValue(key); }
    public void setUserObject(String key, Object v)
    {
        for (CellBlock b : blocks)
            for (int r = b.getRow(); r <= b.getRow2(); r++)
                for (int c = b.getCol(); c <= b.getCol2(); c++) sheet.getCell(r, c, true).setUserObject(key, v);
    }
    /** Clears values, formulas and the named user objects of the range's cells. */
    public void clear(boolean values, boolean formulas, boolean styles, boolean all, String[] userObjectKeys)
    {
        for (Cell c : cells()) {
            if (values || all) c.setValue(com.dornemex.bos.ctrl.common.variant.Variant.nullVariant);
            if (formulas || all) c.setFormula(null);
            if (userObjectKeys != null) for (String k : userObjectKeys) c.setUserObject(k, null);
            if (all) c.getUserObjects().clear();
        }
    }
    public void clear(boolean values, boolean formulas, boolean styles) { clear(values, formulas, styles, false, null); }
    public void clear(boolean values, boolean formulas, boolean styles, boolean all) { clear(values, formulas, styles, all, null); }
    private int columnWidth = 80;
    public int getColumnWidth() { return columnWidth; }
    public void setColumnWidth(int w) { columnWidth = w; }
}
