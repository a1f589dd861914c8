// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonFilterPanel.
package com.dornemex.eas.base.commonquery.client;

public class CommonFilterPanel extends javax.swing.JPanel
{
/**
 * The common filter panel: a table of conditions (field, compare, value, joined by "and") with its row
 * buttons; getFilterInfo turns the rows into a FilterInfo.
 */
    protected final com.dornemex.bos.ctrl.kdf.table.KDTable kdtTable = new com.dornemex.bos.ctrl.kdf.table.KDTable();
    private final com.dornemex.bos.ctrl.swing.KDWorkButton addRowButton = new com.dornemex.bos.ctrl.swing.KDWorkButton("+");
    private final com.dornemex.bos.ctrl.swing.KDWorkButton insRowButton = new com.dornemex.bos.ctrl.swing.KDWorkButton("Insert");
    private final com.dornemex.bos.ctrl.swing.KDWorkButton delRowButton = new com.dornemex.bos.ctrl.swing.KDWorkButton("-");
    private final com.dornemex.bos.ctrl.swing.KDWorkButton clearButton = new com.dornemex.bos.ctrl.swing.KDWorkButton("Clear");
    private final com.dornemex.bos.ctrl.swing.KDWorkButton moveUpRowButton = new com.dornemex.bos.ctrl.swing.KDWorkButton("Up");
    private final com.dornemex.bos.ctrl.swing.KDWorkButton moveDownRowButton = new com.dornemex.bos.ctrl.swing.KDWorkButton("Down");
    private com.dornemex.bos.metadata.IMetaDataPK pk;

    public CommonFilterPanel() { this(null, null); }
    /** A panel over the query (or entity) pk, starting with the rows of the filter. */
    public CommonFilterPanel(com.dornemex.bos.metadata.IMetaDataPK pk, com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        super(new java.awt.BorderLayout());
        this.pk = pk;
        kdtTable.addColumn("field");
        kdtTable.addColumn("compare");
        kdtTable.addColumn("value");
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        for (javax.swing.JButton b : new javax.swing.JButton[] { addRowButton, insRowButton, delRowButton, clearButton, moveUpRowButton, moveDownRowButton }) buttons.add(b);
        addRowButton.addActionListener(e -> kdtTable.addRow());
        insRowButton.addActionListener(e -> kdtTable.addRow(Math.max(0, kdtTable.getSelectedRow())));
        delRowButton.addActionListener(e -> { int r = kdtTable.getSelectedRow(); if (r >= 0) kdtTable.removeRow(r); });
        clearButton.addActionListener(e -> kdtTable.removeRows());
        moveUpRowButton.addActionListener(e -> { int r = kdtTable.getSelectedRow(); if (r > 0) kdtTable.moveRow(r, r - 1); });
        moveDownRowButton.addActionListener(e -> { int r = kdtTable.getSelectedRow(); if (r >= 0 && r < kdtTable.getRowCount() - 1) kdtTable.moveRow(r, r + 1); });
        add(buttons, java.awt.BorderLayout.NORTH);
        add(new javax.swing.JScrollPane(kdtTable), java.awt.BorderLayout.CENTER);
        setFilterInfo(filter);
    }
    /** The platform's query form: panel name, query pk, the filter shown, a default filter, an unused parameter, the F7 factory, size and rows. */
    public CommonFilterPanel(String name, com.dornemex.bos.metadata.IMetaDataPK queryPK, com.dornemex.bos.metadata.entity.FilterInfo filter,
            com.dornemex.bos.metadata.entity.FilterInfo defaultFilter, Object extra, IPromptBoxFactory promptBoxFactory, int width, int height, int defaultRows)
    {
        this(queryPK, filter);
        setName(name);
        setPreferredSize(new java.awt.Dimension(width, height));
        while (kdtTable.getRowCount() < defaultRows) kdtTable.addRow();
    }
    public com.dornemex.bos.metadata.IMetaDataPK getQueryPK() { return pk; }
    /** Shows the items of the filter as rows. */
    public void setFilterInfo(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        kdtTable.removeRows();
        if (filter == null) return;
        for (int i = 0; i < filter.getFilterItems().size(); i++) {
            com.dornemex.bos.metadata.entity.FilterItemInfo item = filter.getFilterItems().get(i);
            com.dornemex.bos.ctrl.kdf.table.IRow r = kdtTable.addRow();
            r.getCell("field").setValue(item.getPropertyName());
            r.getCell("compare").setValue(item.getCompareType());
            r.getCell("value").setValue(item.getCompareValue());
        }
    }
    /** The rows with a field, as filter items joined by "and". */
    public com.dornemex.bos.metadata.entity.FilterInfo getFilterInfo()
    {
        com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
        for (int i = 0; i < kdtTable.getRowCount(); i++) {
            com.dornemex.bos.ctrl.kdf.table.IRow r = kdtTable.getRow(i);
            Object field = r.getCell("field").getValue();
            if (field == null || field.toString().trim().length() == 0) continue;
            Object cmp = r.getCell("compare").getValue();
            com.dornemex.bos.metadata.query.util.CompareType ct = cmp instanceof com.dornemex.bos.metadata.query.util.CompareType
                ? (com.dornemex.bos.metadata.query.util.CompareType) cmp : com.dornemex.bos.metadata.query.util.CompareType.EQUALS;
            f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo(field.toString().trim(), r.getCell("value").getValue(), ct));
        }
        return f;
    }
    /** True when every row with a field has a compare value. */
    public boolean verify()
    {
        for (int i = 0; i < kdtTable.getRowCount(); i++) {
            com.dornemex.bos.ctrl.kdf.table.IRow r = kdtTable.getRow(i);
            if (r.getCell("field").getValue() != null && r.getCell("value").getValue() == null) {
                com.dornemex.eas.util.client.MsgBox.showWarning(this, "Row " + (i + 1) + ": enter a value.");
                return false;
            }
        }
        return true;
    }
    public com.dornemex.bos.ctrl.kdf.table.KDTable getKdtTable() { return kdtTable; }
    public javax.swing.JButton getAddRowButton() { return addRowButton; }
    public javax.swing.JButton getInsRowButton() { return insRowButton; }
    public javax.swing.JButton getDelRowButton() { return delRowButton; }
    public javax.swing.JButton getClearButton() { return clearButton; }
    public javax.swing.JButton getMoveUpRowButton() { return moveUpRowButton; }
    public javax.swing.JButton getMoveDownRowButton() { return moveDownRowButton; }
}
