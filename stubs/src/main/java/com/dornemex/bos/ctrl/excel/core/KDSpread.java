// Stand-in for the platform's com.dornemex.bos.ctrl.excel.core.KDSpread.
package com.dornemex.bos.ctrl.excel.core;

import com.dornemex.bos.ctrl.excel.model.struct.Book;

public class KDSpread extends javax.swing.JPanel
{
/** The spreadsheet control: shows a book; has its tool bars, actions and edit states. */
    private Book book;
    private final com.dornemex.bos.ctrl.excel.impl.ToolBarManager toolBarManager = new com.dornemex.bos.ctrl.excel.impl.ToolBarManager();
    private final com.dornemex.bos.ctrl.excel.impl.ActionManager actionManager = new com.dornemex.bos.ctrl.excel.impl.ActionManager();
    private final StateManager stateManager = new StateManager();
    private ICellDisplayProvider cellDisplayProvider = new ICellDisplayProvider();

    /** The grid over the book's active sheet: a cell shows what the display provider gives in the sheet's display mode; typed text becomes its formula ("=...") or value. */
    private final javax.swing.table.AbstractTableModel cells = new javax.swing.table.AbstractTableModel() {
        private com.dornemex.bos.ctrl.excel.model.struct.Sheet sheet() { return book == null ? null : book.getActiveSheet(); }
        public int getRowCount() { return sheet() == null ? 0 : Math.max(100, sheet().getMaxRowIndex() + 1); }
        public int getColumnCount() { return sheet() == null ? 0 : Math.max(26, sheet().getMaxColIndex() + 1); }
        public String getColumnName(int col) { return sheet().getRange(0, col).getName().replaceAll("\\d", ""); }
        public boolean isCellEditable(int row, int col) { return true; }
        public Object getValueAt(int row, int col) { return cellDisplayProvider.getBaseValue(sheet().getCell(row, col, false), sheet().getSheetOption().getCellDisplayMode()); }
        public void setValueAt(Object v, int row, int col)
        {
            String text = v == null ? "" : v.toString().trim();
            com.dornemex.bos.ctrl.excel.model.struct.Cell c = sheet().getCell(row, col, true);
            c.setFormula(text.startsWith("=") ? text : null);
            if (text.startsWith("=")) return;
            try { c.setValue(new java.math.BigDecimal(text)); } catch (NumberFormatException e) { c.setValue(text.isEmpty() ? null : text); }
        }
    };
    private final javax.swing.JTable grid = new javax.swing.JTable(cells);

    public KDSpread()
    {
        super(new java.awt.BorderLayout());
        grid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        grid.setCellSelectionEnabled(true);
        grid.getSelectionModel().addListSelectionListener(e -> activate());
        grid.getColumnModel().getSelectionModel().addListSelectionListener(e -> activate());
        add(new javax.swing.JScrollPane(grid), java.awt.BorderLayout.CENTER);
    }
    /** The selected cell becomes the active sheet's active cell. */
    private void activate() { if (book != null && book.getActiveSheet() != null && grid.getSelectedRow() >= 0 && grid.getSelectedColumn() >= 0) book.getActiveSheet().setActiveCell(grid.getSelectedRow(), grid.getSelectedColumn()); }
    public Book getBook() { return book; }
    /** Drops pending (queued) repaints and calculations. */
    public void clearQueue() { }
    public void setBook(Book b) { book = b; cells.fireTableStructureChanged(); repaint(); }
    public com.dornemex.bos.ctrl.excel.impl.ToolBarManager getToolBarManager() { return toolBarManager; }
    public com.dornemex.bos.ctrl.excel.impl.ActionManager getActionManager() { return actionManager; }
    public StateManager getStateManager() { return stateManager; }
    public ICellDisplayProvider getCellDisplayProvider() { return cellDisplayProvider; }
    public void setCellDisplayProvider(ICellDisplayProvider p) { cellDisplayProvider = p; }

    /** Named edit states of the control (a running fill, a selection mode...). */
    public static class StateManager
    {
        private final java.util.Map<String, Object> states = new java.util.LinkedHashMap<String, Object>();
        public Object getStateValue(String key) { return states.get(key); }
        public void setStateValue(String key, Object value) { states.put(key, value); }
        public java.util.Set<String> keys() { return states.keySet(); }
        public void stopAll() { states.clear(); }
    }
    /** The spreadsheet control itself (the designer's container is the spread). */
    public KDSpread getSpread() { return this; }
    /** The ranges of the shown book: the active cell and the selection of its active sheet. */
    public RangeManager getRangeManager() { return new RangeManager(); }
    public class RangeManager
    {
        public com.dornemex.bos.ctrl.excel.model.struct.Range getActiveCellRange() { return book == null ? null : book.getActiveCellRange(); }
        public com.dornemex.bos.ctrl.excel.model.struct.Range getSelectionRange() { return book == null ? null : book.getSelectionRange(); }
    }
}
