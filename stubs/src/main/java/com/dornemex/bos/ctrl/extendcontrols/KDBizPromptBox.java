// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox.
package com.dornemex.bos.ctrl.extendcontrols;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public class KDBizPromptBox extends com.dornemex.bos.ctrl.swing.KDPromptBox
{
/** A prompt box over a business query (F7): holds an IObjectValue, shown by the display format. */
    private String queryInfo, editFormat, commitFormat;
    private EntityViewInfo entityViewInfo;
    private SelectorItemCollection selectorCollection;
    private boolean enabledMultiSelection, refresh, hasCUDefaultFilter;
    private Object filterInfoProducer, commitParser;

    public KDBizPromptBox() { super(); }
    public String getQueryInfo() { return queryInfo; }
    public void setQueryInfo(String q) { queryInfo = q; }
    public EntityViewInfo getEntityViewInfo() { return entityViewInfo; }
    public void setEntityViewInfo(EntityViewInfo v) { entityViewInfo = v; }
    public SelectorItemCollection getSelectorCollection() { return selectorCollection; }
    public void setSelectorCollection(SelectorItemCollection s) { selectorCollection = s; }
    public String getEditFormat() { return editFormat; }
    public void setEditFormat(String f) { editFormat = f; }
    public String getCommitFormat() { return commitFormat; }
    public void setCommitFormat(String f) { commitFormat = f; }
    public BizDataFormat getDisplayFormatter() { return new BizDataFormat(getDisplayFormat() == null ? "$name$" : getDisplayFormat()); }
    public BizDataFormat getEditFormatter() { return new BizDataFormat(editFormat == null ? "$number$" : editFormat); }
    public boolean isEnabledMultiSelection() { return enabledMultiSelection; }
    public void setEnabledMultiSelection(boolean b) { enabledMultiSelection = b; }
    public void setRefresh(boolean b) { refresh = b; }
    public boolean isRefresh() { return refresh; }
    public void setHasCUDefaultFilter(boolean b) { hasCUDefaultFilter = b; }
    public void setFilterInfoProducer(Object p) { filterInfoProducer = p; }
    public Object getFilterInfoProducer() { return filterInfoProducer; }
    public void setCommitParser(Object p) { commitParser = p; }
    public QueryAgent getQueryAgent() { return new QueryAgent(); }
    public void setDataBySelector() { showSelector(); }
    /** Sets the value without telling the data change listeners. */
    public void setDataNoNotify(Object v)
    {
        com.dornemex.bos.ctrl.swing.event.DataChangeListener[] ls = listenerList.getListeners(com.dornemex.bos.ctrl.swing.event.DataChangeListener.class);
        for (com.dornemex.bos.ctrl.swing.event.DataChangeListener l : ls) removeDataChangeListener(l);
        try { setValue(v); } finally { for (com.dornemex.bos.ctrl.swing.event.DataChangeListener l : ls) addDataChangeListener(l); }
    }
    public void setMyCommonUseEnabled(boolean b) { }
    private com.dornemex.eas.basedata.org.CompanyOrgUnitInfo currentMainBizOrgUnit;
    /** The main business organisation the prompt filters by. */
    public void setCurrentMainBizOrgUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo unit, com.dornemex.eas.basedata.org.OrgType type) { currentMainBizOrgUnit = unit; }
    public void setReadOnly(boolean b) { setEditable(!b); }
    public void setUserData(Object o) { setUserObject(o); }
    public void setDefaultF7UIName(String name) { }
    public void setMaxLength(int n) { }
    /** The default selector (F7) of a box given a query and no selector of its own. */
    public com.dornemex.bos.ctrl.swing.KDPromptSelector getDefaultSelector() { return queryInfo == null ? null : new DefaultSelector(this); }
    /** Lists the objects the box's query answers under its entity view, by number and name; the rows picked are its data. */
    public static class DefaultSelector implements com.dornemex.bos.ctrl.swing.KDPromptSelector
    {
        private final KDBizPromptBox box;
        private Object data;
        private boolean canceled = true;
        public DefaultSelector(KDBizPromptBox box) { this.box = box; }
        /** The rows the dialog shows: the query's main entity's objects under the box's view. */
        public java.util.List<com.dornemex.bos.dao.IObjectValue> getRows() throws com.dornemex.bos.BOSException
        {
            com.dornemex.bos.metadata.entity.EntityObjectInfo e = new com.dornemex.bos.metadata.query.QueryInfo(box.getQueryInfo()).getMainEntity();
            if (e == null) throw new com.dornemex.bos.BOSException("unknown query " + box.getQueryInfo());
            try {
                return com.dornemex.bos.dao.ormapping.ObjectStore.find(Class.forName(e.getObjectValueClass()), box.getEntityViewInfo());
            } catch (ClassNotFoundException x) {
                throw new com.dornemex.bos.BOSException(x);
            }
        }
        /** Picks the rows at the indexes (all of them when the box selects several, else the first). */
        public void select(java.util.List<com.dornemex.bos.dao.IObjectValue> rows, int... at)
        {
            Object[] picked = new Object[at.length];
            for (int i = 0; i < at.length; i++) picked[i] = rows.get(at[i]);
            canceled = at.length == 0;
            data = canceled ? null : box.isEnabledMultiSelection() ? picked : picked[0];
        }
        /** Shows the rows in a modal dialog (none when headless); OK or a double click picks the selected ones. */
        public void show()
        {
            canceled = true;
            if (java.awt.GraphicsEnvironment.isHeadless()) return;
            try {
                java.util.List<com.dornemex.bos.dao.IObjectValue> rows = getRows();
                Object[][] cells = new Object[rows.size()][];
                for (int i = 0; i < cells.length; i++) cells[i] = new Object[] { rows.get(i).get("number"), rows.get(i).get("name") };
                final javax.swing.JTable t = new javax.swing.JTable(new javax.swing.table.DefaultTableModel(cells, new Object[] { "number", "name" }) {
                    public boolean isCellEditable(int r, int c) { return false; }
                });
                t.setSelectionMode(box.isEnabledMultiSelection() ? javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : javax.swing.ListSelectionModel.SINGLE_SELECTION);
                t.addMouseListener(new java.awt.event.MouseAdapter() {
                    public void mouseClicked(java.awt.event.MouseEvent ev)
                    {
                        if (ev.getClickCount() == 2) ((javax.swing.JOptionPane) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JOptionPane.class, t)).setValue(javax.swing.JOptionPane.OK_OPTION);
                    }
                });
                String title = new com.dornemex.bos.metadata.query.QueryInfo(box.getQueryInfo()).getAlias();
                if (javax.swing.JOptionPane.showConfirmDialog(box, new javax.swing.JScrollPane(t), title, javax.swing.JOptionPane.OK_CANCEL_OPTION,
                        javax.swing.JOptionPane.PLAIN_MESSAGE) == javax.swing.JOptionPane.OK_OPTION) select(rows, t.getSelectedRows());
            } catch (com.dornemex.bos.BOSException x) {
                com.dornemex.eas.util.client.ExceptionHandler.handle(box, x);
            }
        }
        public boolean isCanceled() { return canceled; }
        public Object getData() { return data; }
    }
    /** A prompt selector taking this box learns it serves it. */
    public void setSelector(com.dornemex.bos.ctrl.swing.KDPromptSelector s)
    {
        super.setSelector(s);
        if (s instanceof AbstractPromptSelector) ((AbstractPromptSelector) s).setBizPromptBox(this);
    }
}
