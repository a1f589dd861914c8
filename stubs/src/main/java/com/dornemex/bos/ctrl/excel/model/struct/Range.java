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
    /** The range in A1 notation (its bounds, e.g. "B2:D5"; one cell as "B2"). */
    public String getName()
    {
        CellBlock b = getBounds();
        if (b == null) return "";
        String a = colName(b.getCol()) + (b.getRow() + 1), z = colName(b.getCol2()) + (b.getRow2() + 1);
        return a.equals(z) ? a : a + ":" + z;
    }
    private static String colName(int c) { String n = ""; for (c++; c > 0; c = (c - 1) / 26) n = (char) ('A' + (c - 1) % 26) + n; return n; }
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
    /** Sets the cells' style; the stand-in keeps no per-cell formats. */
    public void setStyle(com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes sa, com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes mask) { }
    /** Fills the range from the block's first cell (value and formula). */
    public void fill(CellBlock from, int fillType, Object option)
    {
        Cell src = sheet.getCell(from.getRow(), from.getCol(), false);
        for (CellBlock b : blocks)
            for (int r = b.getRow(); r <= b.getRow2(); r++)
                for (int c = b.getCol(); c <= b.getCol2(); c++) {
                    Cell d = sheet.getCell(r, c, true);
                    if (src != null && d != src) { d.setValue(src.getValue()); d.setFormula(src.getFormula()); }
                }
    }
    /** Removes the range's cells. */
    public void delete() { delete(true); }
    public void delete(boolean shift) { for (Cell c : cells()) sheet.removeCell(c.getRow(), c.getCol()); }
    /** Merges the range into one displayed cell. */
    public void merge() { if (!blocks.isEmpty()) sheet.addMergeBlock(blocks.get(0)); }
    /** Inserts empty rows (byRow) or columns at the range, moving the cells below or right of it. */
    public void insert(boolean byRow, int insertType)
    {
        if (blocks.isEmpty()) return;
        CellBlock b = blocks.get(0);
        sheet.shiftCells(byRow, byRow ? b.getRow() : b.getCol(), byRow ? b.getHeight() : b.getWidth());
    }
}
