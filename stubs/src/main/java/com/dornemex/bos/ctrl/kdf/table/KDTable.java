// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTable.
package com.dornemex.bos.ctrl.kdf.table;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import com.dornemex.bos.ctrl.kdf.table.event.*;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;

public class KDTable extends javax.swing.JTable
{
/** A JTable whose data are rows of cells (IRow/ICell) under keyed columns (IColumn), with head rows, styles and KDT events. */
    final List<IRow> rows = new ArrayList<IRow>();
    final List<IRow> headRows = new ArrayList<IRow>();
    final List<IColumn> cols = new ArrayList<IColumn>();
    private final Model kdModel = new Model();
    private final StyleAttributes sa = new StyleAttributes();
    private final IColumn indexColumn = new KDTColumn();
    private final SelectManager selectManager = new SelectManager();
    private final EditManager editManager = new EditManager();
    private final DataRequestManager dataRequestManager = new DataRequestManager();
    private final Manager manager = new Manager();
    private KDTFootManager footManager;
    private boolean tableEditable = true;
    private Object userObject;
    private String formatXml;
    private final java.util.Map<String, String[]> bindContents = new java.util.HashMap<String, String[]>();

    /** A table with that many head rows, rows and columns. */
    public KDTable(int headRows, int rows, int columns)
    {
        this();
        addColumns(columns);
        for (int i = 0; i < headRows; i++) addHeadRow();
        setRowCount(rows);
    }

    public KDTable()
    {
        super();
        setModel(kdModel);
        setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setCellSelectionEnabled(true);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
                KDTMouseEvent ev = new KDTMouseEvent(KDTable.this, r, c, e.getClickCount(), KDTMouseEvent.BODY, e.getButton(), e.getX(), e.getY());
                ev.setModifiers(e.getModifiersEx());
                for (KDTMouseListener l : listenerList.getListeners(KDTMouseListener.class)) l.tableClicked(ev);
            }
        });
        getSelectionModel().addListSelectionListener(e -> {
            if (e.getValueIsAdjusting()) return;
            KDTSelectEvent ev = new KDTSelectEvent(this, selectManager.get());
            for (KDTSelectListener l : listenerList.getListeners(KDTSelectListener.class)) l.tableSelectChanged(ev);
        });
    }

    private class Model extends AbstractTableModel
    {
        public int getRowCount() { return rows.size(); }
        public int getColumnCount() { return cols.size(); }
        public String getColumnName(int c)
        {
            Object v = headRows.isEmpty() ? null : headRows.get(0).getCell(c).getValue();
            return v != null ? v.toString() : cols.get(c).getKey() == null ? "" : cols.get(c).getKey();
        }
        public Object getValueAt(int r, int c) { return rows.get(r).getCell(c).getValue(); }
        public boolean isCellEditable(int r, int c)
        {
            return tableEditable && isEnabled() && !sa.isLocked() && !cols.get(c).getStyleAttributes().isLocked()
                && !rows.get(r).getStyleAttributes().isLocked() && !rows.get(r).getCell(c).getStyleAttributes().isLocked();
        }
        public void setValueAt(Object v, int r, int c)
        {
            ICell cell = rows.get(r).getCell(c);
            Object old = cell.getValue();
            KDTEditEvent ev = new KDTEditEvent(KDTable.this, r, c, v, old);
            // the table's edit listeners (the model's own listenerList holds only table model listeners)
            for (KDTEditListener l : KDTable.this.listenerList.getListeners(KDTEditListener.class)) l.editStopping(ev);
            if (ev.isCancel()) return;
            cell.setValue(v);
            for (KDTEditListener l : KDTable.this.listenerList.getListeners(KDTEditListener.class)) { l.editValueChanged(ev); l.editStopped(ev); }
        }
    }

    void cellChanged(IRow row)
    {
        if (!headRows.isEmpty() && headRows.get(0) == row) {
            for (int i = 0; i < getColumnModel().getColumnCount() && i < cols.size(); i++) getColumnModel().getColumn(i).setHeaderValue(kdModel.getColumnName(i));
            if (getTableHeader() != null) getTableHeader().repaint();
        }
        repaint();
    }

    void columnsChanged()
    {
        kdModel.fireTableStructureChanged();
        // many columns keep their width and scroll sideways instead of being squeezed into the view
        setAutoResizeMode(cols.size() > 12 ? AUTO_RESIZE_OFF : AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        for (int i = 0; i < cols.size() && i < getColumnModel().getColumnCount(); i++) {
            TableColumn tc = getColumnModel().getColumn(i);
            IColumn c = cols.get(i);
            if (c.getWidth() > 0) tc.setPreferredWidth(c.getWidth());
            if (c.getCellEditor() != null) tc.setCellEditor(c.getCellEditor());
        }
        applyHidden();
    }

    private void applyHidden()
    {
        for (int i = 0; i < cols.size() && i < getColumnModel().getColumnCount(); i++) {
            TableColumn tc = getColumnModel().getColumn(i);
            if (cols.get(i).getStyleAttributes().isHided()) { tc.setMinWidth(0); tc.setMaxWidth(0); tc.setPreferredWidth(0); }
            else if (tc.getMaxWidth() == 0) { tc.setMaxWidth(Integer.MAX_VALUE); tc.setPreferredWidth(cols.get(i).getWidth() > 0 ? cols.get(i).getWidth() : 75); }
        }
    }

    public void addNotify() { super.addNotify(); applyHidden(); }

    int indexOfRow(IRow r)
    {
        int i = rows.indexOf(r);
        return i >= 0 ? i : headRows.indexOf(r);
    }

    /** A row with this table's columns that is not one of its data rows (foot rows). */
    public IRow createDetachedRow() { return newRow(); }

    private KDTRow newRow()
    {
        KDTRow r = new KDTRow();
        r.table = this;
        for (int i = 0; i < cols.size(); i++) r.addCell();
        return r;
    }

    // ---- rows
    public KDTRow addRow() { return addRow(rows.size()); }
    public KDTRow addRow(int index) { return (KDTRow) addRow(index, newRow()); }
    /** Inserts the given row (one of this table's detached rows, or a new one) at index. */
    public IRow addRow(int index, IRow r)
    {
        r.table = this;
        while (r.cells.size() < cols.size()) r.addCell();
        index = Math.max(0, Math.min(index, rows.size()));
        rows.add(index, r);
        kdModel.fireTableRowsInserted(index, index);
        // a new row is not selected (the selection stays on the rows it was on)
        if (getSelectionModel().isSelectedIndex(index)) getSelectionModel().removeSelectionInterval(index, index);
        return r;
    }
    public KDTRow getRow(int i) { return i < 0 || i >= rows.size() ? null : (KDTRow) rows.get(i); }
    public KDTRow getRow2(int i) { return getRow(i); }
    public java.awt.Color getRequiredColor() { return new java.awt.Color(0xFC, 0xFB, 0xDF); }
    public int getRowCount3() { return rows.size(); }
    public void setRowCount(int n)
    {
        while (rows.size() > n) rows.remove(rows.size() - 1);
        while (rows.size() < n) rows.add(newRow());
        kdModel.fireTableDataChanged();
    }
    public void removeRow(int i)
    {
        if (isEditing()) getCellEditor().cancelCellEditing();
        if (i >= 0 && i < rows.size()) { rows.remove(i); kdModel.fireTableRowsDeleted(i, i); }
    }
    /** Clears the rows; the table then asks its data request listeners for them again. */
    public void removeRows() { removeRows(true); }
    public void removeRows(boolean refresh)
    {
        if (isEditing()) getCellEditor().cancelCellEditing();
        rows.clear();
        kdModel.fireTableDataChanged();
        if (refresh) dataRequestManager.requestRows();
    }
    public void moveRow(int from, int to)
    {
        if (from < 0 || from >= rows.size() || to < 0 || to >= rows.size()) return;
        rows.add(to, rows.remove(from));
        kdModel.fireTableDataChanged();
    }
    public ICell getCell(int row, String key) { IRow r = getRow(row); return r == null ? null : r.getCell(key); }
    public ICell getCell(int row, int col) { IRow r = getRow(row); return r == null ? null : r.getCell(col); }
    public String getCellDisplayText(ICell cell) { return cell == null || cell.getValue() == null ? "" : cell.getValue().toString(); }

    // ---- head and foot rows
    public int getHeadRowCount() { return headRows.size(); }
    public KDTRow getHeadRow(int i) { return i < 0 || i >= headRows.size() ? null : (KDTRow) headRows.get(i); }
    public KDTRow addHeadRow() { return addHeadRow(headRows.size()); }
    public KDTRow addHeadRow(int index)
    {
        KDTRow r = newRow();
        headRows.add(Math.max(0, Math.min(index, headRows.size())), r);
        kdModel.fireTableStructureChanged();
        return r;
    }
    public void removeHeadRow(int i) { if (i >= 0 && i < headRows.size()) headRows.remove(i); }
    public void removeHeadRows() { headRows.clear(); kdModel.fireTableStructureChanged(); }
    public Head getHead() { return new Head(); }
    public class Head
    {
        public KDTRow getRow(int i) { return getHeadRow(i); }
        public int getRowCount() { return headRows.size(); }
        public IRow addRow() { return addHeadRow(); }
    }
    public KDTFootManager getFootManager() { return footManager; }
    public void setFootManager(KDTFootManager m) { footManager = m; }
    public IRow getFootRow(int i) { return footManager == null ? null : footManager.getFootRow(i); }

    // ---- columns
    public IColumn addColumn() { return addColumn(cols.size()); }
    public IColumn addColumn(int index)
    {
        IColumn c = new KDTColumn();
        c.table = this;
        index = Math.max(0, Math.min(index, cols.size()));
        cols.add(index, c);
        for (IRow r : rows) { ICell cell = new KDTCell(); cell.row = r; r.cells.add(Math.min(index, r.cells.size()), cell); }
        for (IRow r : headRows) { ICell cell = new KDTCell(); cell.row = r; r.cells.add(Math.min(index, r.cells.size()), cell); }
        columnsChanged();
        return c;
    }
    public IColumn addColumn(String key) { IColumn c = addColumn(); c.setKey(key); return c; }
    public void addColumns(int n) { for (int i = 0; i < n; i++) addColumn(); }
    public IColumn getColumn(String key) { int i = getColumnIndex(key); return i < 0 ? null : cols.get(i); }
    public IColumn getColumn(int i) { return i < 0 || i >= cols.size() ? null : cols.get(i); }
    public int getColumnIndex(String key)
    {
        for (int i = 0; i < cols.size(); i++) if (key != null && key.equals(cols.get(i).getKey())) return i;
        return -1;
    }
    public String getColumnKey(int i) { return i < 0 || i >= cols.size() ? null : cols.get(i).getKey(); }
    public KDTColumns getColumns() { return new KDTColumns(this); }
    public void removeColumn(int i)
    {
        if (i < 0 || i >= cols.size()) return;
        cols.remove(i);
        for (IRow r : rows) if (i < r.cells.size()) r.cells.remove(i);
        for (IRow r : headRows) if (i < r.cells.size()) r.cells.remove(i);
        columnsChanged();
    }
    public void removeColumns()
    {
        cols.clear();
        for (IRow r : rows) r.cells.clear();
        for (IRow r : headRows) r.cells.clear();
        columnsChanged();
    }
    public IColumn getIndexColumn() { return indexColumn; }

    // ---- state
    public StyleAttributes getStyleAttributes() { return sa; }
    public void setEditable(boolean b) { tableEditable = b; }
    public boolean isEditable() { return tableEditable; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object o) { userObject = o; }
    public void checkParsed() { }
    public void checkParsed(boolean b) { }
    public void setFormatXml(String xml) { formatXml = xml; }
    public String getFormatXml() { return formatXml; }
    public void putBindContents(String name, String[] fields) { bindContents.put(name, fields); }
    /** Repaints the rows; a table without rows asks its data request listeners for them. */
    public void refresh()
    {
        // a table filled from row sets asks for them again (its filter may have changed)
        if (listenerList.getListenerCount(com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener.class) > 0) rows.clear();
        kdModel.fireTableDataChanged();
        applyHidden();
        if (rows.isEmpty()) dataRequestManager.requestRows();
    }
    public void reLayoutAndPaint() { refresh(); repaint(); }
    public void setRefresh(boolean b) { if (b) refresh(); }
    public void setPasteF7Block(boolean b) { }
    private IDataConvert saveConverter, loadConverter;
    public void setSaveConverter(IDataConvert c) { saveConverter = c; }
    public IDataConvert getSaveConverter() { return saveConverter; }
    public void setLoadConverter(IDataConvert c) { loadConverter = c; }
    public IDataConvert getLoadConverter() { return loadConverter; }
    public void setPrintConfigDefault(boolean a, boolean b, boolean c, boolean d, boolean e) { }
    public javax.swing.event.EventListenerList getListenerList() { return listenerList; }
    public void setActiveCellStatus(int status) { }

    // ---- listeners
    /** Tells the KDTMouseListeners of a click on that cell. */
    public void fireTableClick(int row, int col, int clickCount)
    {
        KDTMouseEvent ev = new KDTMouseEvent(this, row, col, clickCount, KDTMouseEvent.BODY, 1, 0, 0);
        for (KDTMouseListener l : listenerList.getListeners(KDTMouseListener.class)) l.tableClicked(ev);
    }
    public void addKDTMouseListener(KDTMouseListener l) { listenerList.add(KDTMouseListener.class, l); }
    public void removeKDTMouseListener(KDTMouseListener l) { listenerList.remove(KDTMouseListener.class, l); }
    public void addKDTEditListener(KDTEditListener l) { listenerList.add(KDTEditListener.class, l); }
    public void removeKDTEditListener(KDTEditListener l) { listenerList.remove(KDTEditListener.class, l); }
    public void addKDTSelectListener(KDTSelectListener l) { listenerList.add(KDTSelectListener.class, l); }
    public void removeKDTSelectListener(KDTSelectListener l) { listenerList.remove(KDTSelectListener.class, l); }
    public void addKDTDataFillListener(KDTDataFillListener l) { dataRequestManager.addDataFillListener(l); }
    public void removeKDTDataFillListener(KDTDataFillListener l) { dataRequestManager.removeDataFillListener(l); }
    public void addKDTPropertyChangeListener(KDTPropertyChangeListener l) { listenerList.add(KDTPropertyChangeListener.class, l); }
    public void removeKDTPropertyChangeListener(KDTPropertyChangeListener l) { listenerList.remove(KDTPropertyChangeListener.class, l); }
    public void addImportActionListener(ImportDataActionListener l) { listenerList.add(ImportDataActionListener.class, l); }
    public void addRequestRowSetListener(com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener l) { listenerList.add(com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener.class, l); }

    // ---- editing and rendering
    public boolean editCellAt(int row, int col, java.util.EventObject e)
    {
        KDTEditEvent ev = new KDTEditEvent(this, row, col, getValueAt(row, col), getValueAt(row, col));
        for (KDTEditListener l : listenerList.getListeners(KDTEditListener.class)) l.editStarting(ev);
        if (ev.isCancel()) return false;
        // the cell edited is the selected one: the platform's table selects a clicked cell before its editor starts
        if (row >= 0 && row < rows.size() && !isCellSelected(row, col)) changeSelection(row, col, false, false);
        boolean r = super.editCellAt(row, col, e);
        if (r) for (KDTEditListener l : listenerList.getListeners(KDTEditListener.class)) l.editStarted(ev);
        return r;
    }

    public com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor getCellEditor(int row, int col)
    {
        if (rows != null && row >= 0 && row < rows.size()) {
            ICell c = rows.get(row).getCell(col);
            if (c.getCellEditor() != null) return c.getCellEditor();
            if (cols.get(col).getCellEditor() != null) return cols.get(col).getCellEditor();
        }
        TableCellEditor d = super.getCellEditor(row, col);
        if (d == null || d instanceof com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor) return (com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor) d;
        return new DefaultEditor(d);
    }
    /** A Swing default editor seen as a cell editor of the table (its component is the editing field). */
    private final class DefaultEditor implements com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor
    {
        private final TableCellEditor d;
        DefaultEditor(TableCellEditor d) { this.d = d; }
        public javax.swing.JComponent getComponent() { return d instanceof javax.swing.DefaultCellEditor ? (javax.swing.JComponent) ((javax.swing.DefaultCellEditor) d).getComponent() : null; }
        public Component getTableCellEditorComponent(javax.swing.JTable t, Object v, boolean sel, int r, int c) { return d.getTableCellEditorComponent(t, v, sel, r, c); }
        public Object getCellEditorValue() { return d.getCellEditorValue(); }
        public boolean isCellEditable(java.util.EventObject e) { return d.isCellEditable(e); }
        public boolean shouldSelectCell(java.util.EventObject e) { return d.shouldSelectCell(e); }
        public boolean stopCellEditing() { return d.stopCellEditing(); }
        public void cancelCellEditing() { d.cancelCellEditing(); }
        public void addCellEditorListener(javax.swing.event.CellEditorListener l) { d.addCellEditorListener(l); }
        public void removeCellEditorListener(javax.swing.event.CellEditorListener l) { d.removeCellEditorListener(l); }
    }

    private final DefaultTableCellRenderer kdRenderer = new DefaultTableCellRenderer();

    public TableCellRenderer getCellRenderer(int row, int col)
    {
        if (rows == null || row >= rows.size()) return super.getCellRenderer(row, col);
        ICell c = rows.get(row).getCell(col);
        Object r = c.getRenderer() != null ? c.getRenderer() : cols.get(col).getRenderer();
        if (r instanceof TableCellRenderer) return (TableCellRenderer) r;
        if (c.getValue() instanceof Boolean) return getDefaultRenderer(Boolean.class);
        return kdRenderer;
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
    {
        Component comp = super.prepareRenderer(renderer, row, col);
        if (renderer != kdRenderer || rows == null || row >= rows.size()) return comp;
        ICell cell = rows.get(row).getCell(col);
        StyleAttributes[] all = { cell.getStyleAttributes(), rows.get(row).getStyleAttributes(), cols.get(col).getStyleAttributes(), sa };
        String fmt = null;
        for (StyleAttributes s : all) {
            if (fmt == null) fmt = s.getNumberFormat();
            if (!isCellSelected(row, col) && s.getBackground() != null) { comp.setBackground(s.getBackground()); break; }
        }
        for (StyleAttributes s : all) if (s.getFontColor() != null) { comp.setForeground(s.getFontColor()); break; }
        for (StyleAttributes s : all) if (s.getHorizontalAlign() != null) { kdRenderer.setHorizontalAlignment(s.getHorizontalAlign().getValue()); break; }
        Object v = cell.getValue();
        if (v instanceof Number) {
            if (fmt != null && fmt.indexOf('#') >= 0 || fmt != null && fmt.indexOf('0') >= 0) {
                // a "%...{pattern}f" format is the decimal pattern between its braces
                String p = fmt.indexOf('{') >= 0 && fmt.indexOf('}') > fmt.indexOf('{') ? fmt.substring(fmt.indexOf('{') + 1, fmt.indexOf('}')) : fmt;
                try { kdRenderer.setText(new java.text.DecimalFormat(p.replace("%r", "").replaceAll("[^#0.,%-]", "")).format(v)); } catch (IllegalArgumentException e) { }
            }
            if (kdRenderer.getHorizontalAlignment() == javax.swing.SwingConstants.LEADING) kdRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        } else if (v instanceof java.util.Date && fmt != null) {
            try { kdRenderer.setText(new java.text.SimpleDateFormat(fmt).format(v)); } catch (IllegalArgumentException e) { }
        }
        return comp;
    }

    // ---- managers
    public SelectManager getSelectManager() { return selectManager; }
    public EditManager getEditManager() { return editManager; }
    public DataRequestManager getDataRequestManager() { return dataRequestManager; }
    public Manager getMergeManager() { return manager; }
    public Manager getHeadMergeManager() { return manager; }
    public Manager getGroupManager() { return manager; }
    public Manager getPrintManager() { return manager; }
    public Manager getViewManager() { return manager; }
    public Manager getLayoutManager() { return manager; }
    public Manager getEditHelper() { return manager; }

    /** The selection as blocks of rows (row mode) or cells. */
    public class SelectManager
    {
        public static final int CELL_SELECT = 1, ROW_SELECT = 2, COLUMN_SELECT = 3, MULTIPLE_CELL_SELECT = 9, MULTIPLE_ROW_SELECT = 10;
        private int mode = CELL_SELECT;

        public void setSelectMode(int m)
        {
            mode = m;
            boolean rowMode = m == ROW_SELECT || m == MULTIPLE_ROW_SELECT;
            setRowSelectionAllowed(true);
            setColumnSelectionAllowed(!rowMode);
            setSelectionMode(m == ROW_SELECT || m == CELL_SELECT ? javax.swing.ListSelectionModel.SINGLE_SELECTION : javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        public int getSelectMode() { return mode; }
        public ArrayList<KDTSelectBlock> getBlocks()
        {
            ArrayList<KDTSelectBlock> list = new ArrayList<KDTSelectBlock>();
            int[] sel = getSelectedRows();
            int l = Math.max(0, getSelectedColumn()), r = Math.max(l, getColumnModel().getSelectionModel().getMaxSelectionIndex());
            if (mode == ROW_SELECT || mode == MULTIPLE_ROW_SELECT || getColumnSelectionAllowed() == false) { l = 0; r = Math.max(0, cols.size() - 1); }
            for (int i = 0; i < sel.length; ) {
                int j = i;
                while (j + 1 < sel.length && sel[j + 1] == sel[j] + 1) j++;
                list.add(new KDTSelectBlock(sel[i], l, sel[j], r, mode == ROW_SELECT || mode == MULTIPLE_ROW_SELECT ? KDTBlock.ROW : KDTBlock.CELL));
                i = j + 1;
            }
            return list;
        }
        public KDTSelectBlock get() { List<KDTSelectBlock> b = getBlocks(); return b.isEmpty() ? null : b.get(0); }
        public KDTSelectBlock get(int i) { List<KDTSelectBlock> b = getBlocks(); return i < b.size() ? b.get(i) : null; }
        public int size() { return getBlocks().size(); }
        public void removeAll() { clearSelection(); }
        public void remove(KDTSelectBlock b) { removeRowSelectionInterval(b.getBeginRow(), b.getEndRow()); }
        public void remove(int i) { KDTSelectBlock b = get(i); if (b != null) remove(b); }
        public void add(int top, int left, int bottom, int right, int mode) { select(top, left, bottom, right); }
        public void add(int top, int left, int bottom, int right) { select(top, left, bottom, right); }
        public void add(KDTSelectBlock b) { select(b.getTop(), b.getLeft(), b.getBottom(), b.getRight()); }
        public void set(int row, int col) { clearSelection(); select(row, col); }
        public void select(int row, int col) { select(row, col, row, col); }
        public void select(int top, int left, int bottom, int right, int mode) { select(top, left, bottom, right); }
        public void select(int top, int left, int bottom, int right)
        {
            if (top < 0 || top >= rows.size()) return;
            bottom = Math.min(Math.max(top, bottom), rows.size() - 1);
            addRowSelectionInterval(top, bottom);
            if (cols.size() > 0) {
                left = Math.max(0, Math.min(left, cols.size() - 1));
                right = Math.max(left, Math.min(right, cols.size() - 1));
                addColumnSelectionInterval(left, right);
            }
        }
        public int getActiveRowIndex() { return getSelectionModel().getLeadSelectionIndex() >= rows.size() ? -1 : getSelectionModel().getLeadSelectionIndex(); }
        public void setActiveRowIndex(int i) { set(i, 0); }
        public int getActiveColumnIndex() { return getColumnModel().getSelectionModel().getLeadSelectionIndex(); }
    }

    public class EditManager
    {
        public int getEditRowIndex() { return getEditingRow(); }
        public int getEditColIndex() { return getEditingColumn(); }
        public boolean isEditing() { return KDTable.this.isEditing(); }
        public boolean editCellAt(int row, int col) { return KDTable.this.editCellAt(row, col); }
        public void editingStopped() { if (KDTable.this.isEditing()) getCellEditor().stopCellEditing(); }
        public void stopEditing() { editingStopped(); }
        public void cancelEditing() { if (KDTable.this.isEditing()) getCellEditor().cancelCellEditing(); }
        public void startEditing(int row, int col) { editCellAt(row, col); }
    }

    /** Data requests: the list screens fill the table when asked for rows first..last. */
    public class DataRequestManager
    {
        public static final int REAL_MODE = 0, VIRTUAL_MODE = 1;
        private int mode = VIRTUAL_MODE, pageRowCount = 100;
        private final List<KDTDataRequestListener> requestListeners = new ArrayList<KDTDataRequestListener>();
        private final List<KDTDataFillListener> fillListeners = new ArrayList<KDTDataFillListener>();
        private final List<KDTDataFillBeforGroupListener> groupListeners = new ArrayList<KDTDataFillBeforGroupListener>();

        public void setDataRequestMode(int m) { mode = m; }
        public int getDataRequestMode() { return mode; }
        public void setPageRowCount(int n) { pageRowCount = n; }
        public int getPageRowCount() { return pageRowCount; }
        public void addDataRequestListener(KDTDataRequestListener l) { requestListeners.add(l); }
        public void removeDataRequestListener(KDTDataRequestListener l) { requestListeners.remove(l); }
        public void addDataFillListener(KDTDataFillListener l) { fillListeners.add(l); }
        public void removeDataFillListener(KDTDataFillListener l) { fillListeners.remove(l); }
        public void addDataFillBeforeGroup(KDTDataFillBeforGroupListener l) { groupListeners.add(l); }

        /** Asks the listeners for rows first..last, then tells the fill listeners of the rows filled. */
        public void request(int first, int last)
        {
            KDTDataRequestEvent e = new KDTDataRequestEvent(KDTable.this, first, last);
            for (KDTDataRequestListener l : new ArrayList<KDTDataRequestListener>(requestListeners)) l.tableDataRequest(e);
            // a row-set listener gives the rows first..last as a row set: a row each, a column's value from the field of its key
            for (com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener l : listenerList.getListeners(com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener.class)) {
                com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent re = new com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent(KDTable.this, Integer.valueOf(first), Integer.valueOf(last));
                l.doRequestRowSet(re);
                try {
                    for (javax.sql.RowSet rs = re.getRowSet(); rs != null && rs.next(); ) {
                        IRow row = addRow();
                        for (int c = 0; c < cols.size(); c++)
                            if (cols.get(c).getFieldName() != null) try { row.getCell(c).setValue(rs.getObject(cols.get(c).getFieldName())); } catch (java.sql.SQLException noSuchField) { }
                    }
                } catch (java.sql.SQLException x) {
                    throw new IllegalStateException(x);
                }
            }
            if (first >= rows.size()) return;
            KDTDataRequestEvent filled = new KDTDataRequestEvent(KDTable.this, first, Math.min(last, rows.size() - 1));
            for (KDTDataFillBeforGroupListener l : groupListeners) l.beforeGroupAction(filled);
            for (KDTDataFillListener l : fillListeners) l.afterDataFill(filled);
        }
        private boolean requesting;
        /** Requests the rows page by page (all at once in real mode) while the table holds more rows than were requested. */
        void requestRows()
        {
            if (requesting || requestListeners.isEmpty() && listenerList.getListenerCount(com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener.class) == 0) return;
            requesting = true;
            try {
                int page = mode == REAL_MODE || pageRowCount <= 0 ? Integer.MAX_VALUE / 2 : pageRowCount;
                for (int first = 0; first == 0 || first < rows.size(); first += page) request(first, first + page - 1);
            } finally {
                requesting = false;
            }
        }
    }

    /** Merging, grouping, printing, freezing and scrolling: accepted; plain Swing shows the table as it is. */
    public class Manager
    {
        private final List<KDTMergeBlock> merges = new ArrayList<KDTMergeBlock>();
        public void setMergeMode(int m) { }
        public void mergeBlock(int top, int left, int bottom, int right) { merges.add(new KDTMergeBlock(top, left, bottom, right)); }
        public void mergeBlock(int top, int left, int bottom, int right, int mode) { mergeBlock(top, left, bottom, right); }
        public void mergeBlock(KDTMergeBlock b) { merges.add(b); }
        public List<KDTMergeBlock> getMergeBlockList() { return merges; }
        public void setGroup(boolean b) { }
        public void group() { }
        public void setParent(Object parent) { }
        public void print() { try { KDTable.this.print(); } catch (java.awt.print.PrinterException e) { throw new IllegalStateException(e); } }
        public void printPreview() { print(); }
        public void setFreezeView(int row, int col) { }
        public KDTView getView(int i) { return new KDTView(KDTable.this); }
        public void scrollRowToShow(int row) { if (row >= 0 && row < rows.size()) scrollRectToVisible(getCellRect(row, 0, true)); }
        public void setVerticalScrollBar(int policy) { }
        public void setVerticalScrollBar(javax.swing.JScrollBar bar) { }
        public void setHorizonScrollBar(javax.swing.JScrollBar bar) { }
        public void setHorizonScrollBar(int policy) { }
        public void setCoypMode(int mode) { }
    }
}
