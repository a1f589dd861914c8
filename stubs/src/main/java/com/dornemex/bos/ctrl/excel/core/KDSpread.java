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

    public KDSpread() { super(new java.awt.BorderLayout()); }
    public Book getBook() { return book; }
    /** Drops pending (queued) repaints and calculations. */
    public void clearQueue() { }
    public void setBook(Book b) { book = b; repaint(); }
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
