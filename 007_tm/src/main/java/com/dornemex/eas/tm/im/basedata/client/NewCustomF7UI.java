/*
 * Implements a selection dialog in which a left tree filters a paged main-query table, and chosen
 * rows are copied into a second "selected" table whose entities are returned when the user
 * confirms. The dialog proxy, read from the UI context under "ObjF7Proxy", supplies the tree
 * model, the base view and sorter, the selector, the single or multi-select flag and the OK
 * handling. selectedObjIDs (id strings) and selectedObjs (entities) are kept in step by every add
 * and remove path, and the selected table is drawn from them. onLoad must obtain the proxy before
 * any component setup, and onShow loads the preselected entities before building the tree.
 * Subclasses supply the query PK, the business interface and the mapping of an entity to table
 * cells.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.extendcontrols.util.BosHelper;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.table.IBlock;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.client.longtime.ILongTimeTask;
import com.dornemex.eas.base.permission.client.longtime.LongTimeDialog;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.NewCustomF7FieldsEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Abstract base for the dialog UI. Subclasses must provide the main query PK, the business
 * interface and the cell-value and row-filling pair used for the selected table. They may also
 * override the SQL preselection hooks, the quick-search fields, the key column name and the
 * exact-match prefix.
 */
public abstract class NewCustomF7UI extends AbstractNewCustomF7UI {
	
    private static final Logger logger = CoreUIObject
            .getLogger(NewCustomF7UI.class);
    
    private static final String NewCustomF7Resource = "com.dornemex.eas.tm.im.basedata.NewCustomF7Resource";
    
    /**
     * Proxy taken from the UI context in getParamFromUIContext. Almost every method dereferences
     * it, so nothing that uses it may run before onLoad has read it.
     */
    protected NewCustomF7PromptDialog dialog = null;
    
    /**
     * Read directly by every query path in this class. getQueryInfo instead calls the abstract
     * getMainQueryPK(), so a subclass should keep the two consistent.
     */
    protected MetaDataPK mainQueryPK ;

    /**
     * Lazily built by the no-argument getQueryExecutor(). Paging and select-all queries create
     * their own executors instead of using this one.
     */
    private IQueryExecutor queryExecutor; // mainQuery查询执行器

    private QueryInfo queryInfo = null;

    /**
     * Entities currently chosen; parallel to selectedObjIDs, which holds their ids as strings so
     * that add paths can skip duplicates.
     */
    private Collection selectedObjs = new ArrayList();

    /**
     * May be replaced by the caller's set from the UI context. In that case later additions and
     * removals change that same set object.
     */
    private Set selectedObjIDs = new HashSet();

    /**
     * Alternative preselection source. When non-empty, onShow loads the initial entities through
     * getObjInfosByQuerySQL and createBizInfo instead of by id.
     */
    private String selectedObjIdSQL = null;

    /**
     * Starts true, so closing the window any way other than OK makes getReturnValue yield an empty
     * set.
     */
    private boolean isCancel = true;

    /**
     * Maximum number of ids placed in one INCLUDE filter when entities are fetched in batches.
     */
    private final int criticalNum = 10000;

    /**
     * Set once the initial selection has been processed, including when the SQL path fails.
     */
    private boolean hasAlreadyInitSelectedTblMain = false;

    /**
     * Each entry pairs a combo enum with a property name that may join several properties with
     * "_". Replaced wholesale by setFilterFields during onLoad.
     */
    public List<NewCustomF7FilterField> filterFields = new ArrayList<NewCustomF7FilterField>();

    public NewCustomF7UI() throws Exception {
        super();
    }

    /**
     * Order matters: filter fields must exist before the combo is built, and the proxy must be
     * read before buildQuickQueryCombox and initComponent, which both dereference it.
     */
    public void onLoad() throws Exception {
        tblMain.checkParsed();
        tblMainSelected.checkParsed();
        
        // 更新具体的过滤条件
        setFilterFields();
        super.onLoad();
        
        // Empty model so the tree shows nothing until onShow builds the real one after the
        // preselected entities are loaded.
        leftTree.setModel(new DefaultTreeModel(null));
        getParamFromUIContext();
        buildQuickQueryCombox();
        initComponent();
        onload_stepAddTreeData();
        // Table listeners are attached last, after the select modes and request mode set in
        // initComponent.
        addListener4TblMain();
    }

    /**
     * Runs after onLoad. It loads the preselected entities, which also builds the tree, then
     * selects the root when it carries data, or else the root's first child.
     */
    public void onShow() throws Exception {
        super.onShow();
        initSelectedTableWithOrgData();
        DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) leftTree
                .getModel().getRoot();
        if (node != null && node.getUserObject() != null) {
            leftTree.setSelectionNode(node);
        } else if (node != null && node.getChildCount() > 0) {
            leftTree.setSelectionNode((DefaultKingdeeTreeNode) node
                    .getChildAt(0));
        }
        // In single-select mode the selected panel is hidden and the split divider collapsed to
        // zero width, so only the main table is visible.
        if (!dialog.isMultiSelect()) {
            selectedContainer.setVisible(false);
            tableSplitPane.setDividerSize(0);
        }
        txtFieldValue.requestFocus();
        dialog.viewDidShow();
    }

    /**
     * Three cases. With no ids and no SQL, only the tree is built. With ids only, the entities are
     * fetched with an INCLUDE filter on those ids. With SQL, rows are turned into entities by
     * createBizInfo and both sets are filled. The selected table is then redrawn and the tree
     * built last.
     */
    private void initSelectedTableWithOrgData() throws Exception {
        if (selectedObjIDs.size() == 0
                && StringUtils.isEmpty(selectedObjIdSQL)) {
            hasAlreadyInitSelectedTblMain = true;
            buildLeftTree();
            return;
        }

        if (StringUtils.isEmpty(selectedObjIdSQL)) {
            // Only the entity list is filled here, because the ids are already in selectedObjIDs.
            CoreBaseCollection coll = getCollBySelectedObjIds(initFilterInfo());
            if (coll != null) {
                int j = coll.size();
                for (int i = 0; i < j; i++) {
                    selectedObjs.add(coll.get(i));
                }
            }
        } else {
            try {
                IRowSet iRowSet = getObjInfosByQuerySQL(selectedObjIdSQL);
                // Keyed by id string, so a later row with the same id replaces the earlier one and
                // each id is added once.
                Map<String, CoreBaseInfo> result = new HashMap<String, CoreBaseInfo>();
                CoreBaseInfo info = null;
                if (iRowSet != null) {
                    while (iRowSet.next()) {
                        info = createBizInfo(iRowSet);
                        if (info != null) {
                            result.put(info.getId().toString(), info);
                        }
                    }
                }
                if (result != null && result.size() > 0) {
                    selectedObjIDs.addAll(result.keySet());
                    selectedObjs.addAll(result.values());
                }
            } catch (EASBizException e) {
                // The flag is still set before the business error is rethrown wrapped in
                // BOSException, so the tree is not built on this path.
                this.logger.error(e);
                hasAlreadyInitSelectedTblMain = true;
                throw new BOSException(e);
            }
        }

        fillDataToSelectTable();

        hasAlreadyInitSelectedTblMain = true;
        // 选择表初始化之后再构建左树
        buildLeftTree();
    }

    protected QueryInfo getQueryInfo() {
        if (queryInfo == null && getMainQueryPK() != null) {
            queryInfo = (QueryInfo) MetaDataLoaderFactory
                    .getRemoteMetaDataLoader().getQuery(this.getMainQueryPK());
        }
        return queryInfo;
    }

    /**
     * Default hook returns null, which makes the SQL preselection path add nothing unless a
     * subclass overrides it.
     */
    protected IRowSet getObjInfosByQuerySQL(String selectedObjIdSQL)
            throws EASBizException, BOSException {
        return null;
    }

    /**
     * 根据IRowSet创建业务类
     * 
     * @param rs
     * @return
     * @throws SQLException
     */
    protected CoreBaseInfo createBizInfo(IRowSet rs) throws SQLException {
        // Default returns null, and null results are skipped by the caller, so SQL preselection
        // needs both hooks overridden.
        return null;
    }

    /**
     * Rebuilds the whole selected table from selectedObjs, after the proxy has had the chance to
     * return a filtered collection. If the proxy returns null, the table is left as it was.
     * Neither selectedObjs nor selectedObjIDs is changed here.
     */
    protected void fillDataToSelectTable() throws BOSException {
        Collection validData = dialog
                .beforeFillDataToSelectTable(this.selectedObjs);
        if (validData != null) {
            tblMainSelected.removeRows();
            CoreBaseInfo info = null;
            for (Iterator it = validData.iterator(); it.hasNext();) {
                info = (CoreBaseInfo) it.next();
                List cellValues = getTableCellValues(info);
                fullfillRowValue(-1, cellValues);
            }
        }
    }

    protected abstract List getTableCellValues(CoreBaseInfo info);

    protected abstract void fullfillRowValue(int i, List cellValues);

    /**
     * Called for each page the table requests. The view is rebuilt every time so the current tree
     * selection applies.
     */
    protected void tblMain_doRequestRowSet(RequestRowSetEvent e) {
        try {
            long t2 = System.currentTimeMillis();
            mainQuery = getEntityViewInfo();
            this.logger.error("getEntityView cost: "
                    + (System.currentTimeMillis() - t2));
            this.logger.error("querySQL is: " + this.mainQuery.toString());
            if (mainQueryPK != null) {
                int start = ((Integer) e.getParam1()).intValue();
                // The second parameter is an inclusive end row, so for a request of rows 0 to 49
                // the length is 49 - 0 + 1 = 50.
                int length = ((Integer) e.getParam2()).intValue() - start + 1;
                long t1 = System.currentTimeMillis();
                // A new remote executor is created per page request, carrying the freshly built
                // view.
                IQueryExecutor exec = getQueryExecutor(mainQueryPK, mainQuery);
                IRowSet rowSet = exec.executeQuery(start, length);
                this.logger.info("tblMain_doRequestRowSet cost: "
                        + (System.currentTimeMillis() - t1));
                e.setRowSet(rowSet);
            }
        } catch (Exception ee) {
            // Query errors are reported to the user, but the select modes and the locked style
            // below are still applied.
            handUIException(ee);
        }
        if (dialog.isMultiSelect()) {
            tblMain.getSelectManager().setSelectMode(10);
            tblMainSelected.getSelectManager().setSelectMode(10);
        } else {
            tblMain.getSelectManager().setSelectMode(2);
            tblMainSelected.getSelectManager().setSelectMode(2);
        }
        tblMain.getStyleAttributes().setLocked(true);
    }

    /**
     * Only reached when selectedObjIDs is non-empty. With an empty set it returns a filter with no
     * items.
     */
    private FilterInfo initFilterInfo() {
        FilterInfo filter = new FilterInfo();
        if (this.selectedObjIDs != null && this.selectedObjIDs.size() > 0) {
            filter.getFilterItems().add(
                    new FilterItemInfo("id", this.selectedObjIDs,
                            CompareType.INCLUDE));
        }
        return filter;
    }

    /**
     * Rebuilds the tree from the proxy. Showing the root only when it carries a user object hides
     * a synthetic root.
     */
    protected void buildLeftTree() throws Exception {
        TreeModel treeModel = dialog.buildTreeModel(null);
        leftTree.setModel(treeModel);
        if (treeModel.getRoot() != null
                && ((DefaultKingdeeTreeNode) treeModel.getRoot())
                        .getUserObject() != null) {
            leftTree.setRootVisible(true);
        } else {
            leftTree.setRootVisible(false);
        }
        leftTree.setShowsRootHandles(true);

        DefaultKingdeeTreeNode node = (DefaultKingdeeTreeNode) treeModel
                .getRoot();
        // Selecting a node replaces the tree's selection, which is what the main table's view
        // reads through buildTreeNodeFilter.
        if (node != null && node.getUserObject() != null) {
            leftTree.setSelectionNode(node);
        } else if (node != null && node.getChildCount() > 0) {
            leftTree.setSelectionNode((DefaultKingdeeTreeNode) node
                    .getChildAt(0));
        }
        
        // In non-cumulative mode every rebuild discards the current choice. Because onShow fills
        // the selection before building the tree, preselected entities are cleared here too in
        // that mode.
        if (!dialog.isCumulate()) {
            tblMainSelected.removeRows();
            selectedObjIDs.clear();
            selectedObjs.clear();
        }
    }

    /**
     * Wires the mouse, data-fill and key handlers of the main table. All three route errors to
     * handUIException instead of propagating them.
     */
    private void addListener4TblMain() {
        tblMain.addKDTMouseListener(new KDTMouseListener() {

            @Override
            public void tableClicked(KDTMouseEvent e) {
                // Only double clicks whose event type equals 1 trigger the action.
                if (e.getClickCount() == 2 && e.getType() == 1) {
                    try {
                        doubleClick_actionPerformed(e);
                    } catch (Exception e1) {
                        handUIException(e1);
                    }
                }
            }
        });

        tblMain.addKDTDataFillListener(new KDTDataFillListener() {
            public void afterDataFill(KDTDataRequestEvent e) { 
                try {
                    // Lets the proxy act on each page after it has been filled into the table.
                    dialog.afterTableRequestData(e);
                } catch (EASBizException e1) {
                    handUIException(e1);
                } catch (BOSException e1) {
                    handUIException(e1);
                }
            }
        });

        tblMain.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                try {
                    if ((dialog.isMultiSelect())
                            && ((e.isControlDown()) && (e.getKeyCode() == KeyEvent.VK_A))) {
                        // In multi-select, Ctrl+A sets the table's
                        // row count to the full main-query count, so a select-all covers every
                        // result row. Enter acts like a double-click.
                        NewCustomF7UI.this.tblMain
                                .setRowCount(NewCustomF7UI.this
                                        .getQueryExecutor(
                                                NewCustomF7UI.this.mainQueryPK,
                                                NewCustomF7UI.this
                                                        .getEntityViewInfo())
                                        .getRowCount());
                    } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        // Enter passes a null event, which doubleClick_actionPerformed never
                        // reads.
                        NewCustomF7UI.this.doubleClick_actionPerformed(null);
                    }
                } catch (BOSException e1) {
                    NewCustomF7UI.this.handUIException(e1);
                } catch (Exception e2) {
                    NewCustomF7UI.this.handUIException(e2);
                }
            }

            public void keyReleased(KeyEvent e) {
            }

            public void keyTyped(KeyEvent e) {
            }
        });
    }

    /**
     * Builds a fresh remote executor for the given PK and view on every call; nothing is cached.
     */
    protected IQueryExecutor getQueryExecutor(IMetaDataPK queryPK,
            EntityViewInfo viewInfo) {
        IQueryExecutor exec = QueryExecutorFactory.getRemoteInstance(queryPK);
        exec.setObjectView(viewInfo);
        return exec;
    }

    /**
     * In multi-select mode this adds the selected rows and refreshes the main table. In
     * single-select mode it acts as OK.
     */
    protected void doubleClick_actionPerformed(KDTMouseEvent e)
            throws Exception {
        if (dialog.isMultiSelect()) {
            addDataToSelected();
            tblMain.refresh();
        } else {
            btnOk_actionPerformed(null);
        }
    }

    /**
     * Key code 10 is Enter. Removing it from focus traversal lets the key listener below see Enter
     * and run the quick query.
     */
    protected void initComponent() {
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(
                NewCustomF7UI.this.txtFieldValue, KeyStroke.getKeyStroke(10, 0));

        txtFieldValue.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    try {
                        NewCustomF7UI.this.btnQuickQuery_actionPerformed(null);
                    } catch (Exception e1) {
                        NewCustomF7UI.this.logger.error(e1.getMessage(), e1);
                        NewCustomF7UI.this.handleException(e1);
                    }
                }
            }
        });
        selectedContainer.addButton(btnDownSelect);
        selectedContainer.addButton(btnUpSelect);
        selectedContainer.addButton(btnDownAll);
        selectedContainer.addButton(btnUpAll);

        // FlowLayout alignment 0 is left and 2 is right, so OK and Cancel sit at the right edge of
        // kDPanel5.
        kDPanel4.setLayout(new FlowLayout(0));
        kDPanel5.setLayout(new FlowLayout(2));
        kDPanel5.add(btnOk);
        kDPanel5.add(btnCancel);

        // Moving all rows down is enabled only in multi-select mode.
        btnDownAll.setEnabled(dialog.isMultiSelect());

        chkContainSub.setSelected(dialog.isDefaultContainSub());
        /**
         * 单选多选
         */
        if (dialog.isMultiSelect()) {
            tblMain.getSelectManager().setSelectMode(10);
            tblMainSelected.getSelectManager().setSelectMode(10);
        } else {
            tblMain.getSelectManager().setSelectMode(2);
            tblMainSelected.getSelectManager().setSelectMode(2);
        }

        tblMainSelected.getStyleAttributes().setLocked(true);
        chkContainSub.setSelected(dialog.isDefaultContainSub());
        tblMain.getDataRequestManager().setDataRequestMode(1);
        tblMain.setEditable(false);
    }

    /**
     * Combo items follow filterFields order. The index returned by the proxy must be within that
     * list, or the selection call fails.
     */
    protected void buildQuickQueryCombox() {
        //设置默认为模糊查询
        checkBlured.setSelected(true);
        comboField.removeAllItems();
        NewCustomF7FilterField field = null;
        
        int size = filterFields.size();
        
        for (int i = 0; i < size; i++) {
            field = filterFields.get(i);
            comboField.addItem(field.getField());
        }
        // 界面加载时默认选中的查询字段
        comboField.setSelectedIndex(dialog.getQueryFieldIndexOnUILoad());
    }

    /**
     * The proxy is read first because getBizPromptBoxData dereferences it. Ids already held by the
     * prompt box are then merged into the preselected ids.
     */
    protected void getParamFromUIContext() {
        this.dialog = (NewCustomF7PromptDialog) getUIContext()
                .get("ObjF7Proxy");
        // The context set becomes this field itself, so the addAll below also changes the caller's
        // set.
        if (getUIContext().get("selectedObjIDs") != null)
            this.selectedObjIDs = ((Set) getUIContext()
                    .get("selectedObjIDs"));
        if (getUIContext().get("selectedObjIdSQL") != null) {
            this.selectedObjIdSQL = ((String) getUIContext().get("selectedObjIdSQL"));
        }
        Set<String> promptInitDataId = getBizPromptBoxData();
        this.selectedObjIDs.addAll(promptInitDataId);
    }

    /**
     * Returns an empty set when the proxy has no prompt box or the box holds no data; otherwise
     * the ids that IMUtils extracts from the box value.
     */
    private Set<String> getBizPromptBoxData(){
        KDBizPromptBox box = this.dialog.getBizPromptBox();
        Set<String> idSet = new HashSet<String>();
        if(box == null) {
            return idSet;
        }
        Object data = box.getData();
        if(data == null) {
            return idSet;
        }
        List idList = IMUtils.getF7Value(data);
        idSet = new HashSet<String>(idList);
        return idSet;
    }
    
    /**
     * Fetches entities for the main table's current selection and appends the new ones to the
     * selected table.
     */
    protected void addDataToSelected() throws BOSException {
        CoreBaseCollection coll = getSelectedKeyValues();
        fillDataToSelectTable(coll);
    }

    /**
     * Appends only entities whose id string is not yet in selectedObjIDs, updating both sets and
     * adding one table row per new entity. A null collection is ignored.
     */
    private void fillDataToSelectTable(CoreBaseCollection coll) {
        if (coll != null) {
            int j = coll.size();
            CoreBaseInfo info = null;
            for (int i = 0; i < j; i++) {
                info = coll.get(i);
                if (!this.selectedObjIDs.contains(info.getId().toString())) {
                    this.selectedObjIDs.add(info.getId().toString());
                    this.selectedObjs.add(info);
                    List cellValues = getTableCellValues(info);
                    fullfillRowValue(-1, cellValues);
                }
            }
        }
    }

    /**
     * Returns null when no block is selected or there is no active row. One block covering one row
     * goes through handleOneRow. Otherwise the mode of a sole block decides between fetching all
     * query ids and reading the selected rows one by one.
     */
    public CoreBaseCollection getSelectedKeyValues() throws BOSException {
        CoreBaseCollection coll = null;
        int[] selectRows = KDTableUtil.getSelectedRows(tblMain);
        // Counts selection blocks, not rows. One block spanning several rows still takes the
        // multi-row path.
        int size = tblMain.getSelectManager().size();
        if ((size == 0)
                || (tblMain.getSelectManager().getActiveRowIndex() < 0)) {
            return coll;
        } else {
            if (size == 1 && selectRows.length == 1) {
                coll = handleOneRow();
            } else {
                // 处理多行选择
                List blockList = tblMain.getSelectManager().getBlocks();
                // With several blocks the mode stays 0, so they are always handled row by row.
                int mode = 0;
                if (blockList != null && blockList.size() == 1) {
                    mode = ((IBlock) tblMain.getSelectManager().getBlocks()
                            .get(0)).getMode();
                }
                // 选择了全部行，按主查询结果的id取数
                if (mode == 8) {
                    coll = handleKeyFieldBySelectedIds();
                } else {
                    coll = handleMutiRows(selectRows);
                }
            }
            return coll;
        }
    }

    /**
     * 多行处理（限制每批处理的Id为10000个）
     * 
     * @param selectRows
     * @return
     * @throws BOSException
     */
    private CoreBaseCollection handleMutiRows(int[] selectRows)
            throws BOSException {
        // Reads the key cell of each selected row and fetches entities in batches of criticalNum
        // ids. For 25000 rows there are 3 passes: rows 0–9999, 10000–19999 and 20000–24999. When
        // the count is an exact multiple of 10000, or zero, the final pass collects no ids and
        // still runs a fetch.
        CoreBaseCollection result = new CoreBaseCollection();
        if (selectRows != null) {
            int allIdSize = selectRows.length;
            Set tmp = new HashSet();
            for (int m = 0; m < allIdSize / criticalNum + 1; m++) {
                int j = ((((m + 1) * criticalNum) > allIdSize) ? allIdSize
                        : ((m + 1) * criticalNum));
                for (int i = m * criticalNum; i < j; i++) {
                    ICell cell = tblMain.getRow(selectRows[i]).getCell(
                            getKeyFieldName());
                    if (cell == null) {
                        MsgBox
                                .showError(EASResource
                                        .getString("com.dornemex.eas.framework.FrameWorkResource.Error_KeyField_Fail"));
                        SysUtil.abort();
                    }
                    // Rows whose key cell holds null contribute no id.
                    if (cell.getValue() != null) {
                        tmp.add(cell.getValue().toString());
                    }
                }
                result.addCollection(getCollBySelectedObjIds(buildFilterInfo(tmp)));
                // Cleared so the next batch starts empty, because each fetch uses the set's
                // current contents.
                tmp.clear();
            }
        }
        return result;
    }

    /**
     * Runs the whole main query for its ids, then fetches entities with the same batching as
     * handleMutiRows. It serves both select-all blocks and the move-all button.
     */
    private CoreBaseCollection handleKeyFieldBySelectedIds() throws BOSException {
        List selectKeyIdFields = getQueryPkList();
        CoreBaseCollection result = new CoreBaseCollection();
        if (selectKeyIdFields != null) {
            int allIdSize = selectKeyIdFields.size();
            Set tmp = new HashSet();
            for (int m = 0; m < allIdSize / criticalNum + 1; m++) {
                int j = ((((m + 1) * criticalNum) > allIdSize) ? allIdSize
                        : ((m + 1) * criticalNum));
                for (int i = m * criticalNum; i < j; i++) {
                    Object idObj = selectKeyIdFields.get(i);
                    if (idObj != null)
                        tmp.add(idObj.toString());
                }
                result.addCollection(getCollBySelectedObjIds(buildFilterInfo(tmp)));
                tmp.clear();
            }
        }
        return result;
    }

    /**
     * 选择全部行时，获取主查询结果集的id字段值
     * 
     * @return
     */
    protected List getQueryPkList() {
        // Executes the main query without paging and reads the "id" column of every row. On error
        // the problem is reported and the ids collected so far are returned.
        List list = new ArrayList();
        try {
            IQueryExecutor iexec = getQueryExecutor(mainQueryPK,
                    getEntityViewInfo());
            IRowSet rs = iexec.executeQuery();
            while (rs.next()) {
                list.add(rs.getString("id"));
            }
        } catch (Exception e) {
            handUIException(e);
        }
        return list;
    }

    /**
     * Children are loaded only when a node is about to expand, so the tree is filled level by
     * level on demand.
     */
    private void onload_stepAddTreeData() {
        this.leftTree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillCollapse(TreeExpansionEvent event)
                    throws ExpandVetoException {
            }

            public void treeWillExpand(TreeExpansionEvent event)
                    throws ExpandVetoException {
                DefaultKingdeeTreeNode tmp = (DefaultKingdeeTreeNode) event
                        .getPath().getLastPathComponent();
                if (tmp == null)
                    return;
                try {
                    NewCustomF7UI.this.loadNode(tmp);
                } catch (Exception e) {
                    NewCustomF7UI.this.handUIException(e);
                }
            }
        });
    }

    /**
     * The "isChildLoaded" flag is stored on the node's entity, so each node's children are
     * requested from the proxy only once. Nodes without an entity are skipped.
     */
    private void loadNode(DefaultKingdeeTreeNode tmp) throws Exception {
        CoreBaseInfo info = (CoreBaseInfo) tmp.getUserObject();
        if (info == null)
            return;
        if (info.getBoolean("isChildLoaded"))
            return;
        dialog.getDirectChildNodes(tmp);
        info.setBoolean("isChildLoaded", true);
    }

    /**
     * Builds a filter from the search text and the chosen combo field. Blank text gives an empty
     * filter. A property name such as "number_name" yields one item per part, joined by the mask
     * "#0 or #1"; a single part gets no mask.
     */
    protected FilterInfo getQuickSearchFilter() {
        String value = StringUtils.isEmpty(txtFieldValue.getText()) ? null
                : txtFieldValue.getText().trim();
        
        if (StringUtils.isEmpty(value))
            return new FilterInfo();
        
        com.dornemex.util.enums.Enum field = (com.dornemex.util.enums.Enum) comboField.getSelectedItem();
        NewCustomF7FilterField filterField = null;
        
        int size = filterFields.size();
        
        for(int i = 0; i < size; i++) {
            filterField = filterFields.get(i);
            // The combo holds the enum values, so the chosen entry is matched by equality against
            // each field's enum, and the loop stops at the first match.
            if(field.equals(filterField.getField())) {
                break;
            }
        }
        
        if(filterField == null ) {
            return new FilterInfo();
        }
        
        boolean isBlured = checkBlured.isSelected();
        FilterInfo filter = new FilterInfo();
        //获取查询的敏感性（区分大小写）
        boolean isCapitalSensitiveQuery = dialog.isCapitalSensitiveQuery();
        
        String propertyName = filterField.getPropertyName();
        
        String[] propertyNameArray = propertyName.split("_");
        
        // 转义单引号后再拼接到过滤串中
        String likeValue = value.replace("'", "''");
        
        StringBuffer maskSB = new StringBuffer();
        if (isBlured) {
            int length = propertyNameArray.length;
            
            for(int i = 0; i < length; i++) {
                if (isCapitalSensitiveQuery) {
                    filter.getFilterItems().add(new FilterItemInfo(propertyNameArray[i] + " like '%"+likeValue+"%'"));
                } else {
                    // When the query is not case-sensitive, both the column, through upper(), and
                    // the typed value are upper-cased, so "ab" matches "AB".
                    filter.getFilterItems().add(new FilterItemInfo("upper("+propertyNameArray[i] + ") like '%"+likeValue.toUpperCase()+"%'"));
                }
                
                if(length > 1) {
                    if(i == 0) {
                        maskSB.append("#0");
                    } else {
                        maskSB.append(" or #").append(i);
                    }
                }
            }
            
            if(maskSB.length() > 0 ) {
                filter.setMaskString(maskSB.toString());
            }
        } else {
            int length = propertyNameArray.length;
            for(int i = 0; i < length; i++) {
                // Exact matching passes the raw value as an EQUALS operand with prefix() before
                // each property, instead of embedding it in a like string.
                filter.getFilterItems().add(new FilterItemInfo(prefix() + propertyNameArray[i], value, CompareType.EQUALS));
                if(length > 1) {
                    if(i == 0) {
                        maskSB.append("#0");
                    } else {
                        maskSB.append(" or #").append(i);
                    }
                }
            }
            
            if(maskSB.length() > 0 ) {
                filter.setMaskString(maskSB.toString());
            }
        }
        return filter;
    }

    /**
     * 模糊查询的过滤字段列表
     */
    protected void setFilterFields() {
        
        // Default search fields: number and name together, number only, and name only.
        // "number_name" splits on "_" into two OR-ed conditions in getQuickSearchFilter.
        List<NewCustomF7FilterField> filterFields = new ArrayList<NewCustomF7FilterField>();
        
    	filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.NUMBERANDNAME,"number_name"));
    	filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.NUMBER,"number"));
    	filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.NAME,"name"));
    	this.filterFields = filterFields;
    }

    /**
     * 精确查询时加在属性名前的前缀（默认为空串）
     * 
     * @return
     */
    protected String prefix() {
        // Empty by default, so exact-match items use the bare property names.
        return "";
    }

    /**
     * 取得视图对象
     * 
     * @return
     * @throws BOSException
     */
    protected EntityViewInfo getEntityViewInfo() throws BOSException {
        // Combines the proxy's view, which excludes the tree condition, with the tree-selection
        // filter using AND, then applies the proxy's sorter.
        EntityViewInfo viewInfo = dialog.getEntityViewExceptTreeFilter();
        FilterInfo treefilter = buildTreeNodeFilter();
        if (treefilter != null) {
            viewInfo.getFilter().mergeFilter(treefilter, "and");
        }
        viewInfo.setSorter(dialog.getSorterItemCollection());
        return viewInfo;
    }

    /**
     * 取得左树对应的过滤条件，多个选中节点之间以or组合
     * 
     * @return
     * @throws BOSException
     */
    protected FilterInfo buildTreeNodeFilter() throws BOSException {
        // With no usable selection the filter requires id equal to "nodata", so the table shows
        // only rows with that id. Several selected nodes are combined with OR. Nodes without an
        // entity add nothing. On a BOSException the filter built so far is returned.
        FilterInfo filter = new FilterInfo();
        try {
            Object[] objects = leftTree.getSelectionPaths();
            if ((objects == null) || (objects.length == 0)
                    || objects[0] == null
                    || !(((TreePath) objects[0]).getLastPathComponent() instanceof DefaultKingdeeTreeNode)) {
                filter.getFilterItems().add(
                        new FilterItemInfo("id", "nodata",CompareType.EQUALS));
            } else {
                for (int i = 0; i < objects.length; i++) {
                    Object userObject = ((DefaultKingdeeTreeNode) ((TreePath) objects[i])
                            .getLastPathComponent()).getUserObject();
                    if (userObject != null)
                        filter.mergeFilter(dialog
                                .buildTreeNodeFilter(userObject), "or");
                }
            }
        } catch (BOSException e) {
            ExceptionHandler.handle(e);
        }
        return filter;
    }

    /**
     * 单行处理
     * 
     * @return
     * @throws BOSException
     */
    protected CoreBaseCollection handleOneRow() throws BOSException {
        // Uses the top row of the first selection block. The key cell and its value must be
        // non-null for the id lookup.
        Set tmp = new HashSet();
        int rowNum = tblMain.getSelectManager().get().getTop();
        ICell cell = tblMain.getRow(rowNum).getCell(getKeyFieldName());
        if (cell == null) {
            MsgBox
                    .showError(EASResource
                            .getString("com.dornemex.eas.framework.FrameWorkResource.Error_KeyField_Fail"));
            SysUtil.abort();
        }
        tmp.add(cell.getValue().toString());
        return getCollBySelectedObjIds(buildFilterInfo(tmp));
    }

    /**
     * INCLUDE filter on "id" over the given strings; used by every batch and single-row fetch.
     */
    protected FilterInfo buildFilterInfo(Set selectedKeyValues) {
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("id", selectedKeyValues,CompareType.INCLUDE));
        return filter;
    }

    /**
     * Applies the proxy's selector only when it has items; otherwise the business interface's
     * default fields are loaded.
     */
    protected CoreBaseCollection getCollBySelectedObjIds(FilterInfo filterInfo)
            throws BOSException {
        EntityViewInfo viewInfo = new EntityViewInfo();
        viewInfo.setFilter(filterInfo);
        SelectorItemCollection sic = getSelectorCollection();
        if (sic != null && sic.size() > 0) {
            viewInfo.setSelector(sic);
        }
        return (CoreBaseCollection) getBizInterface().getCollection(viewInfo);
    }

    protected SelectorItemCollection getSelectorCollection() {
        return dialog.getSelectorCollection();
    }

    /**
     * 表格中主键列的名称
     * 
     * @return keyField
     */
    protected String getKeyFieldName() {
        return "id";
    }

    /**
     * Returns the live selectedObjs collection after OK, and a new empty set otherwise.
     */
    protected Collection getReturnValue() {
        if (!this.isCancel)
            return this.selectedObjs;
        else {
            return new HashSet();
        }
    }

    public boolean isCancel() {
        return this.isCancel;
    }

    public void setCancel(boolean cancel) {
        this.isCancel = cancel;
    }

    public Collection getSelectedObjs() {
        return selectedObjs;
    }

    public void setSelectedObjs(Collection selectedObjs) {
        this.selectedObjs = selectedObjs;
    }

    public Set getSelectedObjIDs() {
        return selectedObjIDs;
    }

    public void setSelectedObjIDs(Set selectedObjIDs) {
        this.selectedObjIDs = selectedObjIDs;
    }

    public String getSelectedObjIdSQL() {
        return selectedObjIdSQL;
    }

    public void setSelectedObjIdSQL(String selectedObjIdSQL) {
        this.selectedObjIdSQL = selectedObjIdSQL;
    }

    /**
     * Lazily built from the field mainQueryPK on first use and then reused; a subclass can replace
     * it through the setter.
     */
    public IQueryExecutor getQueryExecutor() {
        if (queryExecutor == null) {
            queryExecutor = BosHelper.createQueryExecutor(mainQueryPK);
        }
        return queryExecutor;
    }

    public void setQueryExecutor(IQueryExecutor queryExecutor) {
        this.queryExecutor = queryExecutor;
    }

    /**
     * In single-select mode only one row may be moved down. Without an active row in the main
     * table a hint is shown and nothing is added.
     */
    protected void btnDownSelect_actionPerformed(ActionEvent e)
            throws Exception {
        int count = tblMainSelected.getRowCount();
        if ((!dialog.isMultiSelect()) && (count > 0)) {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.tm.im.basedata.NewCustomF7Resource",
                    "SingularModeTips"));
            return;
        }
        int i = tblMain.getSelectManager().getActiveRowIndex();
        if (i < 0) {
            MsgBox
                    .showInfo(EASResource
                            .getString("com.dornemex.eas.tm.im.basedata.NewCustomF7Resource",
                                    "MutiModeTips"));
        } else {
            addDataToSelected();
            tblMain.refresh();
        }
    }

    /**
     * Loads every id of the main query inside a long-running task window owned by this UI's Dialog
     * or Frame. If the ancestor window is neither, nothing is moved.
     */
    protected void btnDownAll_actionPerformed(ActionEvent e) throws Exception {
        int count = tblMainSelected.getRowCount();
        if ((!dialog.isMultiSelect()) && (count > 0)) {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.tm.im.basedata.NewCustomF7Resource",
                    "SingularModeTips"));
            return;
        }
        LongTimeDialog ltd = null;
        Object o = SwingUtilities.getWindowAncestor(this);
        if ((o instanceof Dialog))
            ltd = new LongTimeDialog((Dialog) o);
        else if ((o instanceof Frame)) {
            ltd = new LongTimeDialog((Frame) o);
        }
        if (ltd != null) {
            ltd.setLongTimeTask(new ILongTimeTask() {
                public Object exec() throws Exception {
                    CoreBaseCollection coll = NewCustomF7UI.this
                            .handleKeyFieldBySelectedIds();
                    NewCustomF7UI.this.fillDataToSelectTable(coll);
                    NewCustomF7UI.this.tblMain.refresh();
                    return null;
                }

                public void afterExec(Object arg0) throws Exception {
                }
            });
            ltd.show();
        }
    }

    /**
     * Removes the selected rows' entities from both sets, then updates the selected table and
     * refreshes the main table.
     */
    protected void btnUpSelect_actionPerformed(ActionEvent e) throws Exception {
        int i = tblMainSelected.getSelectManager().getActiveRowIndex();
        if (i < 0) {
            MsgBox
                    .showInfo(EASResource
                            .getString("com.dornemex.eas.tm.im.basedata.NewCustomF7Resource",
                                    "MutiModeTips"));
        }
        removeDataFromSelected();
        afterRemoveDataFromSelected();
        tblMain.refresh();
    }

    /**
     * Single-select mode deletes the selected rows from the table directly. Multi-select mode
     * redraws the whole table from selectedObjs, which removeDataFromSelected has already reduced.
     */
    private void afterRemoveDataFromSelected() throws BOSException {
        if (!dialog.isMultiSelect()) {
            int size = tblMainSelected.getSelectManager().size();
            for (int i = 0; i < size; i++) {
                IBlock selectBlock = KDTSelectBlock.change(tblMainSelected,
                        tblMainSelected.getSelectManager().get(i));
                int j = selectBlock.getTop();
                int size1 = selectBlock.getBottom();
                for (; j <= size1; j++) {
                    // Rows shift up after each removal, so deleting at the block's top repeats
                    // over the block. A block spanning rows 2–4 becomes three removals at index 2.
                    tblMainSelected.removeRow(selectBlock.getTop());
                }
            }
        } else
            fillDataToSelectTable();
    }

    /**
     * Collects the key value of every row in the selected table, removes those ids and matching
     * entities from both sets, then empties the table.
     */
    protected void btnUpAll_actionPerformed(ActionEvent e) throws Exception {
        Set delObjIdlist = new HashSet();
        int j = tblMainSelected.getRowCount();
        for (int i = 0; i < j; i++) {
            delObjIdlist.add(tblMainSelected.getRow(i).getCell(
                    this.getKeyFieldName()).getValue());
        }
        selectedObjIDs.removeAll(delObjIdlist);
        List list = new ArrayList();
        CoreBaseInfo info;
        for (Iterator it = selectedObjs.iterator(); it.hasNext();) {
            info = (CoreBaseInfo) it.next();
            if (delObjIdlist.contains(info.getId().toString()))
                it.remove();
        }
        tblMainSelected.removeRows();
        tblMain.refresh();
    }

    /**
     * Gathers the key values of every row in the selected blocks as strings and removes them from
     * both sets. The table rows themselves are left to the caller.
     */
    private void removeDataFromSelected() {
        Set delObjIdlist = new HashSet();
        int size = tblMainSelected.getSelectManager().size();
        for (int i = 0; i < size; i++) {
            IBlock selectBlock = KDTSelectBlock.change(tblMainSelected,
                    tblMainSelected.getSelectManager().get(i));
            int j = selectBlock.getTop();
            int size1 = selectBlock.getBottom();
            for (; j <= size1; j++) {
                Object obj = tblMainSelected.getRow(j).getCell(
                        this.getKeyFieldName()).getValue();
                delObjIdlist.add(obj.toString());
            }
        }
        selectedObjIDs.removeAll(delObjIdlist);
        List list = new ArrayList();
        CoreBaseInfo info;
        for (Iterator it = selectedObjs.iterator(); it.hasNext();) {
            info = (CoreBaseInfo) it.next();
            if (delObjIdlist.contains(info.getId().toString())) {
                list.add(info);
            }
        }
        selectedObjs.removeAll(list);
    }

    /**
     * isCancel is cleared before the proxy handles OK, so getReturnValue yields the chosen
     * entities.
     */
    protected void btnOk_actionPerformed(ActionEvent e) throws Exception {
        this.isCancel = false;
        dialog.btnOk_actionPerformed(e);
    }

    /**
     * Marks the dialog cancelled, so getReturnValue yields an empty set, then closes the window.
     */
    protected void btnCancel_actionPerformed(ActionEvent e) throws Exception {
        super.btnCancel_actionPerformed(e);
        this.isCancel = true;
        getUIWindow().close();
    }

    /**
     * Search text containing a single quote is rejected with an error before the tree is rebuilt.
     * In non-cumulative mode the rebuild also clears the current selection.
     */
    protected void btnQuickQuery_actionPerformed(ActionEvent e)
            throws Exception {
        String value = StringUtils.isEmpty(txtFieldValue.getText()) ? null
                : txtFieldValue.getText().trim();
        if ((value != null) && (value.indexOf("'") >= 0)) {
            String msg = EASResource
                    .getString("com.dornemex.eas.common.EASCommonResource.f7QueryContextInvalid");
            handUIExceptionAndAbort(new IMException(IMException.ERRORMSG, new Object[]{msg}));
        }
        buildLeftTree();
    }

    /**
     * Applies the same single-quote check as the quick query, then refreshes the main table so it
     * requests rows under the new tree filter.
     */
    protected void leftTree_valueChanged(TreeSelectionEvent e) throws Exception {
        String value = StringUtils.isEmpty(txtFieldValue.getText()) ? null
                : txtFieldValue.getText().trim();
        if ((value != null) && (value.indexOf("'") >= 0)) {
            String msg = EASResource
                    .getString("com.dornemex.eas.common.EASCommonResource.f7QueryContextInvalid");
            handUIExceptionAndAbort(new IMException(IMException.ERRORMSG, new Object[]{msg}));
        }
        tblMain.refresh();
    }

    /**
     * Refreshing makes the main table request its rows again with the current settings.
     */
    protected void chkContainSub_actionPerformed(ActionEvent e)
            throws Exception {
        tblMain.refresh();
    }

    /**
     * 获取主查询的PK
     * 
     * @return
     */
    public abstract MetaDataPK getMainQueryPK();
	
	protected abstract ICoreBase getBizInterface() throws BOSException;

    protected abstract void doQueryAtCreateUI() throws BOSException;

    /**
     * Proxy cleanup errors are reported but never stop the base class from destroying the window.
     */
    public boolean destroyWindow() {
        try {
            if (dialog != null) {
                dialog.onWindowDestroy();
            }
        } catch (Exception e) {
            handUIException(e);
        }
        return super.destroyWindow();
    }

}
