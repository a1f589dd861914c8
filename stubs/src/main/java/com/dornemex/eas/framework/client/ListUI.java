// Stand-in for the platform's com.dornemex.eas.framework.client.ListUI.
package com.dornemex.eas.framework.client;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Map;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.client.UIActionPostman;
import com.dornemex.eas.util.client.MsgBox;

public class ListUI extends CoreUI implements KDTDataRequestListener
{
/**
 * A screen listing business objects in tblMain: the query (mainQuery plus the default filter) runs on
 * load and refresh; AddNew/View/Edit open getEditUIName(); Remove deletes the selected rows.
 */
    protected KDTable tblMain = new KDTable();
    protected java.util.Locale currentLocale = java.util.Locale.getDefault();
    protected EntityViewInfo mainQuery = new EntityViewInfo();
    /** The list's query metadata (the rows come from it where the stand-in holds its SQL, else from getBizInterface()). */
    protected com.dornemex.bos.metadata.IMetaDataPK mainQueryPK;

    public ListUI() throws Exception
    {
        super();
        tblMain.setName("tblMain");
        // the list's query starts with an empty filter, which screens add their items to
        mainQuery.setFilter(new FilterInfo());
        tblMain.addKDTMouseListener(e -> { try { tblMain_tableClicked(e); } catch (Exception ex) { handUIException(ex); } });
        // the list's rows come on the table's data request (after its rows are cleared)
        tblMain.getDataRequestManager().addDataRequestListener(this);
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        initWorkButton();
        execQuery();
    }

    protected String getEditUIName() { return null; }
    protected String getEditUIModal() { return "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory"; }
    protected ICoreBase getBizInterface() throws Exception { return null; }
    protected String getKeyFieldName() { return "id"; }
    /** The list's own filter: an empty one (screens add their items to it). */
    protected FilterInfo getDefaultFilterForQuery() { return new FilterInfo(); }
    protected boolean isIgnoreCUFilter() { return false; }
    protected boolean isFootVisible() { return false; }
    /** The list's query dialog: a plain one on the list's query, owned by the list (screens configure it further). */
    protected com.dornemex.eas.base.commonquery.client.CommonQueryDialog initCommonQueryDialog()
    {
        com.dornemex.eas.base.commonquery.client.CommonQueryDialog d = new com.dornemex.eas.base.commonquery.client.CommonQueryDialog();
        d.setOwner(this);
        d.setParentUIClassName(getClass().getName());
        d.setQueryObjectPK(mainQueryPK);
        return d;
    }
    private com.dornemex.eas.framework.query.QuickFilteringSupportItems quickFilteringSupport;
    /** The list's quick filter items: by default one that runs without filters; a list may give its own. */
    protected com.dornemex.eas.framework.query.QuickFilteringSupportItems getQuickFilteringSupport()
    {
        if (quickFilteringSupport == null) quickFilteringSupport = new com.dornemex.eas.framework.query.QuickFilteringSupportItems(true, false);
        return quickFilteringSupport;
    }
    protected KDTable getDetailTable() { return tblMain; }
    public KDTable getMainTable() { return tblMain; }
    /** The table's first data request asks the list for its rows (tblMain_doRequestRowSet; the stand-in reads all rows at once). */
    public void tableDataRequest(KDTDataRequestEvent e)
    {
        if (e.getFirstRow() > 0) return;
        try { tblMain_doRequestRowSet(new RequestRowSetEvent(tblMain, e.getFirstRow(), e.getLastRow())); } catch (RuntimeException ex) { throw ex; } catch (Exception ex) { handUIException(ex); }
    }
    /** Runs the list's query into tblMain; a screen that fills tblMain itself overrides this, and its own fill wins. */
    protected void tblMain_doRequestRowSet(RequestRowSetEvent e) throws Exception { fillList(); }
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        if (e.getClickCount() == 2 && e.getRowIndex() >= 0 && getEditUIName() != null) actionView_actionPerformed(new ActionEvent(actionView, ActionEvent.ACTION_PERFORMED, null));
    }

    /** The default layout: tblMain fills the screen (a screen's own layout replaces it). */
    public void initUIContentLayout()
    {
        if (getComponentCount() > 0) return;
        setLayout(new java.awt.BorderLayout());
        add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    /** A new value object of the list's type (the screen's own createNewData gives it). */
    protected IObjectValue createNewData() { return null; }

    /**
     * The platform binds the list's columns from its query; a screen that sets no columns gets the plain
     * properties of its value type (createNewData): id (hidden), number, name, then the others.
     */
    protected void initDefaultColumns()
    {
        if (tblMain.getColumnCount() > 0 || com.dornemex.bos.dao.query.QueryExecutorFactory.isSQLQuery(mainQueryPK)) return;
        IObjectValue proto = createNewData();
        if (proto == null) return;
        java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<String>(java.util.Arrays.asList("id", "number", "name"));
        for (Class k = proto.getClass(); k != null && k.getName().startsWith("com.dornemex.eas."); k = k.getSuperclass()) {
            for (java.lang.reflect.Method m : k.getDeclaredMethods()) {
                Class t = m.getReturnType();
                boolean plain = t == String.class || t == boolean.class || t == int.class || t == long.class || Number.class.isAssignableFrom(t)
                    || java.util.Date.class.isAssignableFrom(t) || t == Boolean.class || com.dornemex.util.enums.Enum.class.isAssignableFrom(t);
                if (plain && m.getParameterCount() == 0 && java.lang.reflect.Modifier.isPublic(m.getModifiers()) && m.getName().length() > 3
                        && (m.getName().startsWith("get") || m.getName().startsWith("is"))) {
                    String n = m.getName().substring(m.getName().startsWith("is") ? 2 : 3);
                    keys.add(Character.toLowerCase(n.charAt(0)) + n.substring(1));
                }
            }
        }
        for (String k : keys) tblMain.addColumn().setKey(k);
        tblMain.getColumn("id").getStyleAttributes().setHided(true);
    }

    /** Runs the query and fills tblMain (clearing the table asks for its rows): one row per object, each column's field name (its key unless set) read as a property path. */
    protected void execQuery()
    {
        initDefaultColumns();
        tblMain.removeRows();
    }
    private void fillList() throws Exception
    {
        initDefaultColumns();
        ICoreBase biz = getBizInterface();
        boolean sqlQuery = com.dornemex.bos.dao.query.QueryExecutorFactory.isSQLQuery(mainQueryPK);
        if (biz == null && !sqlQuery) return;
        EntityViewInfo view = mainQuery == null ? new EntityViewInfo() : (EntityViewInfo) mainQuery.clone();
        FilterInfo def = getDefaultFilterForQuery();
        if (def != null) {
            if (view.getFilter() == null) view.setFilter(def); else view.getFilter().mergeFilter(def, "and");
        }
        if (sqlQuery) { fillFromQuery(view); return; }
        IObjectCollection coll = biz.getCollection(view);
        tblMain.removeRows(false);
        for (int i = 0; i < coll.size(); i++) {
            IObjectValue v = coll.getObject(i);
            IRow row = tblMain.addRow();
            row.setUserObject(v);
            for (int c = 0; c < tblMain.getColumnCount(); c++) {
                String key = tblMain.getColumn(c).getFieldName();
                if (key != null) row.getCell(c).setValue(DataBinder.get(v, key));
            }
        }
    }

    /** The rows of a main query the stand-in holds as SQL, under the view: its fields are the table's columns where the screen sets none (ids hidden). */
    private void fillFromQuery(EntityViewInfo view) throws Exception
    {
        com.dornemex.jdbc.rowset.IRowSet rs = getQueryExecutor(mainQueryPK, view).executeQuery();
        java.sql.ResultSetMetaData md = rs.getMetaData();
        if (tblMain.getColumnCount() == 0) {
            for (int i = 1; i <= md.getColumnCount(); i++) {
                String k = md.getColumnLabel(i);
                tblMain.addColumn().setKey(k);
                if (k.equals(getKeyFieldName()) || k.endsWith(".id")) tblMain.getColumn(k).getStyleAttributes().setHided(true);
            }
        }
        tblMain.removeRows(false);
        while (rs.next()) {
            IRow row = tblMain.addRow();
            for (int c = 0; c < tblMain.getColumnCount(); c++) {
                String key = tblMain.getColumn(c).getFieldName();
                for (int i = 1; key != null && i <= md.getColumnCount(); i++) if (md.getColumnLabel(i).equalsIgnoreCase(key)) row.getCell(c).setValue(rs.getObject(i));
            }
        }
    }

    public void refreshList() throws Exception { execQuery(); }
    protected void refresh(ActionEvent e) throws Exception { refreshList(); }

    /** Stops the running action with a message when no row is selected. */
    public void checkSelected()
    {
        if (tblMain.getSelectedRows().length == 0) {
            MsgBox.showWarning(this, "Select a row first.");
            abort();
        }
    }

    /** The key values of the selected rows. */
    public ArrayList getSelectedIdValues()
    {
        ArrayList ids = new ArrayList();
        for (int r : tblMain.getSelectedRows()) {
            Object id = keyOf(r);
            if (id != null && !ids.contains(id.toString())) ids.add(id.toString());
        }
        return ids;
    }
    public ArrayList getSelectedIdValuesArrayList() { return getSelectedIdValues(); }
    public ArrayList getAllSelecteIDListValues() { return getSelectedIdValues(); }

    /** Key value to number of the selected rows. */
    public Map getSelectedIdNumber()
    {
        Map m = new java.util.LinkedHashMap();
        for (int r : tblMain.getSelectedRows()) {
            Object id = keyOf(r);
            IRow row = tblMain.getRow(r);
            Object num = row.getCell("number") != null ? row.getCell("number").getValue()
                : row.getUserObject() instanceof IObjectValue ? ((IObjectValue) row.getUserObject()).get("number") : null;
            if (id != null) m.put(id.toString(), num == null ? null : num.toString());
        }
        return m;
    }

    private com.dornemex.eas.base.commonquery.client.CommonQueryDialog queryDialog;
    /** The list's query dialog, made once by initCommonQueryDialog. */
    public com.dornemex.eas.base.commonquery.client.CommonQueryDialog getDialog()
    {
        if (queryDialog == null) queryDialog = initCommonQueryDialog();
        return queryDialog;
    }

    private int savedRow = -1;
    /** Remembers the selected row, for restoreCurrentLocation after a refresh. */
    public void saveCurrentLocation() { savedRow = tblMain.getSelectedRow(); }
    public void restoreCurrentLocation() { if (savedRow >= 0 && savedRow < tblMain.getRowCount()) tblMain.getSelectManager().set(savedRow, 0); }

    private Object keyOf(int row)
    {
        IRow r = tblMain.getRow(row);
        if (r == null) return null;
        if (r.getCell(getKeyFieldName()) != null && r.getCell(getKeyFieldName()).getValue() != null) return r.getCell(getKeyFieldName()).getValue();
        return r.getUserObject() instanceof IObjectValue ? DataBinder.get((IObjectValue) r.getUserObject(), getKeyFieldName()) : null;
    }

    public String getSelectedKeyValue()
    {
        int[] rows = tblMain.getSelectedRows();
        Object id = rows.length == 0 ? null : keyOf(rows[0]);
        return id == null ? null : id.toString();
    }

    protected boolean confirmRemove() { return confirmDialog("Remove the selected rows?"); }

    /** Disable and Enable: the selected rows are cancelled (cancelCancelled) through the business interface, once the user confirms. */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        if (!confirmDialog("Disable the selected rows?")) return;
        cancel();
        refreshList();
    }
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        if (!confirmDialog("Enable the selected rows?")) return;
        cancelCancel();
        refreshList();
    }
    /** The list's own Disable and Enable show for records that can be disabled (data bases). */
    protected boolean isToolBarAction(String actionName, Class performedBy)
    {
        if (performedBy != ListUI.class || !actionName.startsWith("actionCancel")) return true;
        try { return getBizInterface() instanceof com.dornemex.eas.framework.IDataBase; } catch (Exception e) { return false; }
    }
    protected void cancel() throws Exception { cancelSelected(true); }
    protected void cancelCancel() throws Exception { cancelSelected(false); }
    private void cancelSelected(boolean cancel) throws Exception
    {
        ICoreBase biz = getBizInterface();
        if (!(biz instanceof com.dornemex.eas.framework.IDataBase || biz instanceof com.dornemex.eas.framework.ICoreBillBase)) return;
        for (Object id : getSelectedIdValues()) cancelRecord(biz, new ObjectUuidPK(id.toString()), cancel);
    }

    /** Voucher on a bill list: the vouchers of the selected bills are made through the voucher rule (DAP), each written back to its bill; the list shows them. */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        if (!(this instanceof CoreBillListUI)) return;
        checkSelected();
        com.dornemex.eas.framework.CoreBillBaseCollection bills = new com.dornemex.eas.framework.CoreBillBaseCollection();
        for (Object id : getSelectedIdValues()) bills.add((com.dornemex.eas.framework.CoreBillBaseInfo) getBizInterface().getValue(new ObjectUuidPK(id.toString())));
        new com.dornemex.eas.base.dap.DAPTransImpl((CoreBillListUI) this).trans(bills);
        refreshList();
    }
    /** Delete-voucher on a bill list: the vouchers made from the selected bills are removed and the removal written back to them. */
    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        if (!(this instanceof CoreBillListUI)) return;
        checkSelected();
        new com.dornemex.eas.base.dap.DAPTransImpl((CoreBillListUI) this).delTrans(getSelectedIdValues());
        refreshList();
    }

    public EntityViewInfo getMainQuery() { return mainQuery; }
    public com.dornemex.bos.metadata.MetaDataPK getMainQueryPK() { return mainQueryPK instanceof com.dornemex.bos.metadata.MetaDataPK ? (com.dornemex.bos.metadata.MetaDataPK) mainQueryPK : null; }
    /** A list's data object is its query: this one replaces mainQuery. */
    public void setDataObject(EntityViewInfo query) { this.mainQuery = query; }
    public com.dornemex.bos.ctrl.kdf.table.KDTMenuManager getMenuManager(KDTable table) { return new com.dornemex.bos.ctrl.kdf.table.KDTMenuManager(table); }
    public com.dornemex.bos.metadata.entity.SelectorItemCollection getSelectors() { return null; }
    public KDTable getTableForBOTP() { return tblMain; }

    public IUIActionPostman prepareCancelCancel(com.dornemex.bos.ui.face.IItemAction action) throws Exception
    {
        RequestContext request = new RequestContext(getUIHandlerClassName());
        request.setMethodName("handleActionCancelCancel");
        request.put("IDS", getSelectedIdValues());
        IUIActionPostman p = new UIActionPostman();
        p.setRequestContext(request);
        return p;
    }

    /** Opens the edit screen for the operation (ADDNEW, VIEW, EDIT), the action's event handed to prepareUIContext, and refreshes afterwards. */
    protected void openEditUI(String oprt, String id, ActionEvent e) throws Exception
    {
        if (getEditUIName() == null) return;
        Map ctx = new UIContext(this);
        // the edit screen gets the list's UI context (getUIContext, which a list adds to), the list as owner, the row's ID
        Map own = getUIContext();
        for (Object k : own.keySet()) if (!ctx.containsKey(k) && !"ID".equals(k)) ctx.put(k, own.get(k));
        if (id != null) ctx.put("ID", id);
        if (id != null) ctx.put("IDList", getSelectedKeyValues());
        prepareUIContext((UIContext) ctx, e);
        UIFactory.createUIFactory(getEditUIModal()).create(getEditUIName(), ctx, null, oprt).show();
        refreshList();
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception { openEditUI(OprtState.ADDNEW, null, e); }
    public void actionView_actionPerformed(ActionEvent e) throws Exception { checkSelected(); openEditUI(OprtState.VIEW, getSelectedKeyValue(), e); }
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception { checkSelected(); openEditUI(OprtState.EDIT, getSelectedKeyValue(), e); }
    public void actionRefresh_actionPerformed(ActionEvent e) throws Exception { refresh(e); }
    public void actionQuery_actionPerformed(ActionEvent e) throws Exception { refreshList(); }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        if (!confirmRemove()) return;
        ICoreBase biz = getBizInterface();
        if (biz != null) for (Object id : getSelectedIdValues()) biz.delete(new ObjectUuidPK(id.toString()));
        refreshList();
    }
    /** The query the list runs: the given view with the list's default filter merged in. */
    protected EntityViewInfo getEntityViewInfo(EntityViewInfo viewInfo)
    {
        EntityViewInfo v = viewInfo == null ? new EntityViewInfo() : viewInfo;
        FilterInfo f = getDefaultFilterForQuery();
        if (f != null) {
            try {
                if (v.getFilter() == null) v.setFilter(f); else v.getFilter().mergeFilter(f, "and");
            } catch (Exception e) { }
        }
        return v;
    }
    private boolean theFirstFillData;
    protected void setTheFirstFillData(boolean b) { theFirstFillData = b; }
    protected boolean isTheFirstFillData() { return theFirstFillData; }
    /** Hooks around the list query: before it runs (the view may be changed) and after the rows are filled. */
    protected void beforeExcutQuery(EntityViewInfo ev) { }
    protected void afterTableFillData(KDTDataRequestEvent e) { }
    /** Finds rows in the list by the text typed; the stand-in's locator does nothing. */
    protected ITableLocate getTableLocate()
    {
        return new ITableLocate() { public void locate() { } public void stopLocate() { } };
    }
    /** Tells other open screens that the object with the id changed. */
    public void pubFireVOChangeListener(String id) { }
    /** The most rows a query shows. */
    protected int MaxReturnRowCount = 1000;
    protected EntityViewInfo defaultEntityViewInfo;
    private boolean ignoreOrder, locatePre;
    protected boolean isFirstDefaultQuery() { return false; }
    protected boolean isPerformDefaultQuery(com.dornemex.eas.base.commonquery.IQuerySolutionFacade facade, String queryName) { return false; }
    protected void setDefaultEntityViewInfo(EntityViewInfo view) { this.defaultEntityViewInfo = view; }
    protected void setIsIgnoreOrder(boolean b) { this.ignoreOrder = b; }
    protected boolean isIgnoreOrder() { return ignoreOrder; }
    /** Hook run with the confirmed query dialog, before the query. */
    protected void doQuery(com.dornemex.eas.base.commonquery.client.CommonQueryDialog dialog) throws Exception { }
    protected void setLocatePre(boolean b) { this.locatePre = b; }
    protected com.dornemex.bos.metadata.query.QueryInfo getQueryInfo(com.dornemex.bos.metadata.IMetaDataPK pk) { return new com.dornemex.bos.metadata.query.QueryInfo(pk == null ? null : pk.getFullName()); }
    /** Enables the actions for the current selection. */
    protected void setActionState() { }
    protected com.dornemex.bos.ctrl.swing.KDMenu menuTools = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenu menuMail = new com.dornemex.bos.ctrl.swing.KDMenu();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemRun = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemPublishReport = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemToHTML = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    protected com.dornemex.bos.ctrl.swing.KDMenuItem menuItemCopyScreen = new com.dornemex.bos.ctrl.swing.KDMenuItem();
    /** The executor of the list's query with the view. */
    protected com.dornemex.bos.dao.query.IQueryExecutor getQueryExecutor(com.dornemex.bos.metadata.IMetaDataPK queryPK, EntityViewInfo viewInfo)
    {
        com.dornemex.bos.dao.query.IQueryExecutor exec = com.dornemex.bos.dao.query.QueryExecutorFactory.getRemoteInstance(queryPK == null ? mainQueryPK : queryPK);
        exec.setObjectView(viewInfo);
        return exec;
    }
    private com.dornemex.eas.framework.query.QuickFilteringSupportManager quickFilteringSupportManager;
    /** The list's quick filter (the filter fields above the table), made from getQuickFilteringSupport(). */
    protected com.dornemex.eas.framework.query.QuickFilteringSupportManager createQuickFilteringSupportManager() throws Exception
    {
        if (quickFilteringSupportManager == null) quickFilteringSupportManager = new com.dornemex.eas.framework.query.QuickFilteringSupportManager();
        return quickFilteringSupportManager;
    }
    protected com.dornemex.eas.framework.query.QuickFilteringSupportManager getQuickFilteringSupportManager() { return quickFilteringSupportManager; }
    protected boolean isNotQuickFilteringSupport() { return getQuickFilteringSupport() == null; }
    protected void setDefaultQuickFilterInfo() { }
    /** Whether the list was opened to show given ids (the context's "IDLIST"). */
    protected boolean isViewForIdList() { return getUIContext().get("IDLIST") != null; }
    /** Enables the actions the user may run (all, in the stand-in). */
    public void initPermActions() throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { }
    /** Refreshes keeping the order of the rows (a refresh). */
    public void refreshListForOrder() throws Exception { refreshList(); }
    /** Runs the query of the default solution (the list's own query in the stand-in). */
    protected void doDefaultSolution(com.dornemex.eas.base.commonquery.IQuerySolutionFacade query, String queryName) throws Exception { refreshList(); }
    /** Sums the number columns into the foot row (when the table has one). */
    protected void appendFootRow()
    {
        IRow foot = tblMain.getFootRow(0);
        if (foot == null) return;
        for (int c = 0; c < tblMain.getColumnCount(); c++) {
            java.math.BigDecimal sum = null;
            for (int r = 0; r < tblMain.getRowCount(); r++) {
                Object v = tblMain.getRow(r).getCell(c).getValue();
                if (v instanceof Number) sum = (sum == null ? java.math.BigDecimal.ZERO : sum).add(new java.math.BigDecimal(v.toString()));
            }
            if (sum != null) foot.getCell(c).setValue(sum);
        }
    }
    /** The ids of the selected rows, as the list hands them to an edit screen. */
    protected IIDList getSelectedKeyValues()
    {
        RealModeIDList l = new RealModeIDList();
        for (Object id : getSelectedIdValues()) l.add(id.toString());
        if (l.size() > 0) l.setCurrentIndex(0);
        return l;
    }
    /** The postman carrying the cancel (disable) request of the selected rows to the screen's handler. */
    public IUIActionPostman prepareCancel(com.dornemex.bos.ui.face.IItemAction action) throws Exception
    {
        RequestContext request = new RequestContext(getUIHandlerClassName());
        request.setMethodName("handleActionCancel");
        request.put("IDS", getSelectedIdValues());
        IUIActionPostman p = new UIActionPostman();
        p.setRequestContext(request);
        return p;
    }
    /** The import tasks' parameters of the list's Import action (none by default). */
    protected ArrayList getImportParam() { return null; }
    /** The column holding the main business organisation of the rows (none by default). */
    protected String getMainBizOrgColumn() { return null; }
    /** The sort the user chose by clicking a column head (none: null). */
    protected com.dornemex.bos.metadata.entity.SorterItemInfo getCurrentOrder() { return null; }
    private com.dornemex.eas.base.commonquery.QuerySolutionInfo currentSolutionInfo;
    /** The query solution the list runs (none chosen: null). */
    protected com.dornemex.eas.base.commonquery.QuerySolutionInfo getCurrentSolutionInfo() { return currentSolutionInfo; }
    protected void setCurrentSolutionInfo(com.dornemex.eas.base.commonquery.QuerySolutionInfo s) { currentSolutionInfo = s; }
    /** Keeps the list on the organisation chosen in its query dialog (none by default). */
    protected OrgContextManager orgContextManager;
    public static class OrgContextManager
    {
        private final Object owner;
        private java.util.Map context;
        public OrgContextManager(Object owner) { this.owner = owner; }
        /** The query panel holding the organisation fields. */
        public Object getOwner() { return owner; }
        public void init(java.util.Map uiContext) { context = uiContext; }
        public java.util.Map getContext() { return context; }
    }
    /** The business type of the listed objects (unknown here: null). */
    protected com.dornemex.bos.util.BOSObjectType getBizType() { return null; }
}
