// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.Sheet.
package com.dornemex.bos.ctrl.excel.model.struct;

/** A sheet of a book: cells by row and column, a name, an id and user objects. */
public class Sheet implements java.io.Serializable
{
    /** Walks the existing cells of an area. */
    public interface ICellsIterator extends java.util.Iterator<Cell> { }
    /** The used extent of rows or columns. */
    public static class Marks implements java.io.Serializable
    {
        private final int max;
        Marks(int max) { this.max = max; }
        public int getMaxIntMark() { return max; }
    }
    private Book book;
    private String name;
    private String id;
    private final java.util.TreeMap<Long, Cell> cells = new java.util.TreeMap<Long, Cell>();
    private final UserObjects userObjects = new UserObjects();
    /** The sheet's user objects (embedded controls and the like) by key, in the order they were set. */
    public static class UserObjects extends java.util.LinkedHashMap<String, Object>
    {
        /** The i-th entry (0-based). */
        public java.util.Map.Entry<String, Object> getUserObject(int i)
        {
            java.util.Iterator<java.util.Map.Entry<String, Object>> it = entrySet().iterator();
            for (int k = 0; k < i; k++) it.next();
            return it.next();
        }
    }
    private final java.util.List<CellBlock> merges = new java.util.ArrayList<CellBlock>();
    private int activeRow, activeCol;
    private boolean selected;

    public Sheet(Book book, String name) { this.book = book; this.name = name; }
    public Book getBook() { return book; }
    void setBook(Book book) { this.book = book; }
    public String getSheetName() { return name; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSyntaxName() { return name.matches("\\w+") ? name : "'" + name.replace("'", "''") + "'"; }
    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
    private static long key(int r, int c) { return ((long) r << 20) | c; }
    public Cell getCell(int row, int col, boolean create)
    {
        Cell c = cells.get(key(row, col));
        if (c == null && create) { c = new Cell(this, row, col); cells.put(key(row, col), c); }
        return c;
    }
    public java.util.Collection<Cell> getCells() { return cells.values(); }
    public int getMaxRowIndex() { int m = -1; for (Cell c : cells.values()) m = Math.max(m, c.getRow()); return m; }
    public int getMaxColIndex() { int m = -1; for (Cell c : cells.values()) m = Math.max(m, c.getCol()); return m; }
    public Marks getRows() { return new Marks(getMaxRowIndex()); }
    public Marks getCols() { return new Marks(getMaxColIndex()); }
    public Range getRange(int row, int col) { return new Range(this, CellBlock.getNewCellBlock(row, col)); }
    public Range getRange(int row, int col, int row2, int col2) { return new Range(this, CellBlock.getNewCellBlock(row, col, row2, col2)); }
    public Range getRange(Cell cell) { return getRange(cell.getRow(), cell.getCol()); }
    /** A range by its A1 position ("B3" or "B3:D7"). */
    public Range getRange(String position, boolean create)
    {
        String[] p = position.replace("$", "").split(":");
        int[] a = parse(p[0]), b = p.length > 1 ? parse(p[1]) : a;
        return getRange(a[0], a[1], b[0], b[1]);
    }
    private static int[] parse(String ref)
    {
        int i = 0, col = 0;
        String s = ref.trim().toUpperCase();
        while (i < s.length() && Character.isLetter(s.charAt(i))) col = col * 26 + (s.charAt(i++) - 'A' + 1);
        return new int[]{Integer.parseInt(s.substring(i)) - 1, col - 1};
    }
    public Range getColRange(int col, int col2) { return new Range(this, CellBlock.getNewCellBlock(0, col, Math.max(0, getMaxRowIndex()), col2), Range.COLS); }
    public Range getRowRange(int row, int row2) { return new Range(this, CellBlock.getNewCellBlock(row, 0, row2, Math.max(0, getMaxColIndex())), Range.ROWS); }
    public Range getSheetRange() { return getRange(0, 0, Math.max(0, getMaxRowIndex()), Math.max(0, getMaxColIndex())); }
    public Range getSelectionRange() { return getRange(activeRow, activeCol); }
    public Range getActiveCellRange() { return getRange(activeRow, activeCol); }
    public int getActiveRow() { return activeRow; }
    public int getActiveCol() { return activeCol; }
    public void setActiveCell(int row, int col) { activeRow = row; activeCol = col; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void addMergeBlock(CellBlock b) { merges.add(b); }
    public CellBlock getMergeBlock(int row, int col) { for (CellBlock b : merges) if (b.contains(row, col)) return b; return null; }
    public UserObjects getUserObjects() { return userObjects; }
    public Object getUserObject(String key) { return userObjects.get(key); }
    public void setUserObject(String key, Object value) { userObjects.put(key, value); }
    public ICellsIterator getCellsIterator(int row, int col, int row2, int col2, boolean byRow, boolean existingOnly) { return iterator(CellBlock.getNewCellBlock(row, col, row2, col2)); }
    public ICellsIterator getCellsIterator(CellBlock block, boolean byRow, boolean existingOnly) { return iterator(block); }
    private ICellsIterator iterator(final CellBlock block)
    {
        final java.util.Iterator<Cell> it = new java.util.ArrayList<Cell>(cells.values()).iterator();
        return new ICellsIterator() {
            private Cell next = advance();
            private Cell advance() { while (it.hasNext()) { Cell c = it.next(); if (block == null || block.contains(c.getRow(), c.getCol())) return c; } return null; }
            public boolean hasNext() { return next != null; }
            public Cell next() { Cell c = next; next = advance(); return c; }
            public void remove() { throw new UnsupportedOperationException(); }
        };
    }
    /** Copies the cells (values, formulas, user objects) and merges of another sheet into this one. */
    public void copySheetFrom(Sheet other)
    {
        cells.clear();
        for (Cell c : other.cells.values()) {
            Cell n = getCell(c.getRow(), c.getCol(), true);
            n.setValue(c.getValue()); n.setFormula(c.getFormula()); n.setLocked(c.isLocked()); n.getUserObjects().putAll(c.getUserObjects());
        }
        merges.clear(); merges.addAll(other.merges);
        userObjects.putAll(other.userObjects);
    }
    /** The value of a formula over this sheet (see Book.evaluate). */
    public com.dornemex.bos.ctrl.common.variant.Variant calcFormula(String formula) { return new com.dornemex.bos.ctrl.common.variant.Variant(Book.evaluate(this, formula)); }
    /** Display options of a sheet. */
    public static class SheetOption implements java.io.Serializable
    {
        private int cellDisplayMode;
        public int getCellDisplayMode() { return cellDisplayMode; }
        public void setCellDisplayMode(int mode) { cellDisplayMode = mode; }
        private Protection protection;
        /** The sheet's protection; with create, made (unprotected) when there is none yet. */
        public Protection getProtection(boolean create) { if (protection == null && create) protection = new Protection(); return protection; }
    }
    /** Whether a sheet is protected (its locked cells cannot be edited). */
    public static class Protection implements java.io.Serializable
    {
        private boolean isProtected;
        public boolean isProtected() { return isProtected; }
        public void setProtected(boolean isProtected) { this.isProtected = isProtected; }
    }
    private final SheetOption sheetOption = new SheetOption();
    public SheetOption getSheetOption() { return sheetOption; }
    private transient com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList validations;
    public com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList getValidations() { if (validations == null) validations = new com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList(); return validations; }
    /** Copies the cells of this sheet's blocks into the target sheet, moved to start at (row, col). */
    public void copyPartSheet(com.dornemex.bos.ctrl.excel.model.util.SortedCellBlockArray blocks, Sheet target, int row, int col, boolean withFormat)
    {
        for (int i = 0; i < blocks.size(); i++) {
            CellBlock b = blocks.get(i);
            for (Cell c : getRange(b.getRow(), b.getCol(), b.getRow2(), b.getCol2()).cells()) {
                Cell n = target.getCell(row + c.getRow() - b.getRow(), col + c.getCol() - b.getCol(), true);
                n.setValue(c.getValue()); n.setFormula(c.getFormula()); n.getUserObjects().putAll(c.getUserObjects());
            }
        }
    }
    void removeCell(int row, int col) { cells.remove(key(row, col)); }
    /** Moves the cells at or after index (a row, or a column) by count. */
    void shiftCells(boolean rows, int index, int count)
    {
        java.util.List<Cell> moved = new java.util.ArrayList<Cell>();
        for (java.util.Iterator<Cell> it = cells.values().iterator(); it.hasNext();) { Cell c = it.next(); if ((rows ? c.getRow() : c.getCol()) >= index) { moved.add(c); it.remove(); } }
        for (Cell c : moved) {
            Cell n = getCell(rows ? c.getRow() + count : c.getRow(), rows ? c.getCol() : c.getCol() + count, true);
            n.setValue(c.getValue()); n.setFormula(c.getFormula()); n.setLocked(c.isLocked()); n.getUserObjects().putAll(c.getUserObjects());
        }
    }
    /** Takes over the book's unknown-function list after the sheet was moved into a book (nothing to bind in the stand-in). */
    public void updateUnknownMethod(Book.UnknownMethodManager manager) { }
    private boolean enableCalculation = true;
    /** Whether the sheet's formulas are calculated. */
    public boolean isEnableCalculation() { return enableCalculation; }
    public void setEnableCalculation(boolean b) { enableCalculation = b; }
}
