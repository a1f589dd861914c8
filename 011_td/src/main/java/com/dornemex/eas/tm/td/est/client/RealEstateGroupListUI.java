/*
 * Runs the tree-and-list screen for real estate groups, built on the generated
 * AbstractRealEstateGroupListUI. onLoad first turns on row grouping and cell merging for a fixed
 * set of columns, then records the current control unit id. The cancel, cancel-cancel, add, remove
 * and edit handlers pass that id to ListUIHelper checks before acting, so they depend on onLoad
 * having run. After an add, view or edit refresh, the group tree is rebuilt and the previous
 * selection is mapped onto the new tree. Import refreshes the list, and export filters by the
 * selected ids or the current query.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.event.TreePopupMenuEvent;
import com.dornemex.bos.ctrl.swing.event.TreePopupMenuListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.TreePathUtil;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class RealEstateGroupListUI extends AbstractRealEstateGroupListUI implements IPermSupport4ListUI {
    private static final Logger logger =
            CoreUIObject.getLogger(RealEstateGroupListUI.class);
    /**
     * 辅助类
     */
    private ListUIHelper uiHelper = null;
    /**
     * 当前用户控制单元
     */
    private String currentCUID;

    public RealEstateGroupListUI() throws Exception {
        super();
        logger.info(this.getName());

        // The helper is created with this screen and is used by the default filter and by the
        // control-unit permission checks in the action handlers.
        uiHelper = new ListUIHelper(this);
    }

    public void onLoad() throws Exception {
        // Grouping and merging are set up before super.onLoad runs.
        setMergeColumn();
        // currentCUID is read from the system context only after super.onLoad. The cancel,
        // cancel-cancel, add, remove and edit handlers pass it to the helper checks, so it stays
        // null until onLoad has run.
        super.onLoad();
        // 初始化当前选择控制单元
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    public void loadFields() {
        super.loadFields();
    }

    /**
     * 取得不使用筛选该树的方案过滤条件，若子类需要使用需要改树组织，该方法改变之。
     */
    protected FilterInfo getDefaultFilterForQuery() {
        // Delegates the default query filter to ListUIHelper.
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }

    public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
    	super.actionImportData_actionPerformed(e);
    	// Refreshes the list so records added by the import show without a manual refresh.
    	refreshList();
    }
    
    protected ArrayList getImportParam()
    {
        // Import passes a single datatask parameter that names the "realEstateGroup" solution.
        DatataskParameter param = new DatataskParameter();
        String solutionName = "realEstateGroup";
        param.solutionName = solutionName;
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    } 

    public void actionExportData_actionPerformed(ActionEvent e) throws Exception {	            
        super.actionExportData_actionPerformed(e);
    }

    protected ArrayList getExportParam() {
        DatataskParameter param = new DatataskParameter();
        param.solutionName = "realEstateGroup";
        param.datataskMode = 1;
        // The export name comes from the RealEstateGroupLabel resource.
        param.alias = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "RealEstateGroupLabel");

        param.varList = new ArrayList();

        Hashtable hashtable =  new Hashtable();
        Set selectIds = new HashSet(getSelectedIdValues());
        try {
            // When rows are selected, only those ids are exported through an INCLUDE filter. With
            // nothing selected, the current main query filter is used. If there is no main query,
            // no filter entry is set.
            if (selectIds.size() > 0) {
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
                hashtable.put("filter", filter);
            } else {
                if (mainQuery != null) {
                	hashtable.put("filter", mainQuery.getFilter());
                }
            }
        } catch (Exception e) {}
        param.setContextParam(hashtable);

        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    private void setMergeColumn() {
        final String[] mergeColumnKeys = this.getMergeColumnKeys();
        // Does nothing when the key list is null or empty. The table is parsed before its group
        // manager is switched on.
        if ((mergeColumnKeys != null) && (mergeColumnKeys.length > 0)) {
            tblMain.checkParsed();
            tblMain.getGroupManager().setGroup(true);
            IColumn col = null;
            for (int i = 0; i < mergeColumnKeys.length; i++) {
                col = tblMain.getColumn(mergeColumnKeys[i]);
                if (col != null) {
                    // Each column that is found is grouped and made mergeable, so adjacent rows
                    // with equal values in these columns can share one cell. Keys with no matching
                    // column are logged and skipped.
                    col.setGroup(true);
                    col.setMergeable(true);
                } else {
                    logger.info("mergeColumn no found:" + mergeColumnKeys[i]);
                }
            }
        }
    }

    private String[] getMergeColumnKeys() {
        // Covers the group's own fields and entry.id, so only the entry-level columns outside this
        // list stay unmerged.
        String[] columns = new String[]{"id", "number",
                                        "name", "parent.number",
                                        "parent.name", "country.number",
                                        "country.name", "province.number",
                                        "province.name", "city.number",
                                        "city.name", "region.number",
                                        "region.name", "address",
                                        "taxBureau", "taxBureauTel",
                                        "state", "payee",
                                        "bank", "bankAccount",
                                        "description", "creator.number",
                                        "creator.name", "createTime",
                                        "lastUpdateUser.number",
                                        "lastUpdateUser.name",
                                        "lastUpdateTime", "CU.name", "entry.id"};
        return columns;
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        ArrayList ids = getSelectedIdValues();
        // The control-unit permission check runs before the ids are locked. The lock is released
        // in the finally block even if the cancel call or the refresh throws.
        uiHelper.checkBaseDataPermission(this.currentCUID, ids);
        EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        try {
            TDUtils.tryLock(ids);
            ArrayList error = RealEstateGroupFactory.getRemoteInstance().cancel(new HashSet(ids));
            if (error.size() > 0) {
                String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
                String errorDetailMSG = TDUtils.buildErrorMsg(error);
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG, 8188);
            }
            this.actionRefresh_actionPerformed(e);
        } finally {
            TDUtils.releaseLock(ids);
        }
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        ArrayList ids = getSelectedIdValues();
        // Uses the same permission check, lock, error dialog and refresh sequence as actionCancel,
        // but calls cancelCancel.
        uiHelper.checkBaseDataPermission(this.currentCUID, ids);
        try {
            TDUtils.tryLock(ids);
            ArrayList error = RealEstateGroupFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
            if (error.size() > 0) {
                String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
                String errorDetailMSG = TDUtils.buildErrorMsg(error);
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG, 8188);
            }
            this.actionRefresh_actionPerformed(e);
        } finally {
            TDUtils.releaseLock(ids);
        }

    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        // Checks against the current control unit before the superclass opens the new-record
        // screen.
        uiHelper.checkCanAddnew(this.currentCUID);
        super.actionAddNew_actionPerformed(e);
    }


    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        // The remove permission check runs before the confirmation dialog. deleteBatch errors are
        // shown in detail, and the list is refreshed either way.
        uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
        if (this.confirmRemove()) {
            final ArrayList errorMsg = RealEstateGroupFactory.getRemoteInstance().deleteBatch(new HashSet(getSelectedIdValues()));
            if (errorMsg != null && !errorMsg.isEmpty()) {
                final String error = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "REMOVE_ERROR");
                final String detailMsg = TDUtils.buildErrorMsg(errorMsg);
                MsgBox.showDetailAndOK(null, error, detailMsg, 1);
            }
            this.refreshList();
        }
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        super.checkSelected();
        // The edit permission check runs before the server read. A record in USING state then gets
        // an info message and is not opened.
        uiHelper.checkCanEdit(this.currentCUID, this.getSelectedKeyValue());
        RealEstateGroupInfo info =
                RealEstateGroupFactory.getRemoteInstance().getRealEstateGroupInfo(new ObjectUuidPK(getSelectedKeyValue()));
        if (EstStateEnum.USING.equals(info.getState())) {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGEdit", this.getLocale()));
            return;
        }
        super.actionEdit_actionPerformed(e);
    }

    protected ITreeBase getTreeInterface() throws Exception {
        // The group tree is loaded from the same remote service as the list.
        return RealEstateGroupFactory.getRemoteInstance();
    }

    protected IObjectPK getSelectedTreeKeyValue() {
        // Returns no key for the selected tree node.
        return null;
    }

    /**
     * 是否忽略CU过滤。一般单据为工商字段，该方法可返回false， 基础资料默认返回true
     */
    protected boolean isIgnoreCUFilter() {
        return true;
    }

    /**
     * 返回分组下编辑界面的名称，为空时使用默认的不带分组的编辑界面
     */
    protected String getGroupEditUIName() {
        return null;
    }

    /**
     * 得到查询的字段名称，它必须是被查对象的唯一的一个属性，通过这个属性才可以批量查询其他字段的值
     */
    protected String getQueryFieldName() {
        return "id";
    }

    protected String getRootName() {
        // The root label of the tree comes from the Title_GroupRoot resource in the current
        // locale.
        return TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Title_GroupRoot", getLocale());
    }

    /**
     * 编辑界面模态
     */
    @Override
    protected String getEditUIModal() {
        // Names the frame factory class that opens the edit screen.
        return "com.dornemex.eas.base.uiframe.client.UINewFrameFactory";
    }

    /**
     * 由子类提供具体的业务接口
     */

    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
        // The plain remote instance is used, with no org context attached.
        return RealEstateGroupFactory.getRemoteInstance();
    }

    /**
     * 编辑界面全名，由子类提供
     */
    protected String getEditUIName() {
        return RealEstateGroupEditUI.class.getName();
    }

    /**
     * 在树的控制面板上添加分组移动按钮
     */
    protected void initGroupButton() {
        // Adds the group-move button to the tree's control pane.
        treeView.getControlPane().add(btnGroupMoveTree);
    }

    protected void initPopmenu() {
        treeMain.getPopupMenu();
        Object[] ls = treeMain.getListeners(TreePopupMenuListener.class);
        // A popup listener is added only when none is registered yet, so repeated calls do not
        // stack listeners. The listener returns true for every event.
        if (ls == null || ls.length == 0) {
            treeMain.addTreePopupMenu(new TreePopupMenuListener() {
                public boolean popMenu(TreePopupMenuEvent e) {
                    return true;
                }

            });
        }
    }

    protected void refresh(ActionEvent e) throws Exception {
        // The superclass refresh always runs first. A null event, or an action that cannot be read
        // from it, ends the method there.
        super.refresh(e);
        ItemAction action = null;
        if (e != null) {
            action = this.getActionFromActionEvent(e);
        }
        if (action == null) {
            return;
        }
        // Only add, view and edit rebuild the tree. The old selection path is kept only when the
        // tree is not using the default model. TreePathUtil then maps that path onto the rebuilt
        // model, and with no old path it is given null.
        if (action.equals(this.actionAddNew) || action.equals(this.actionView) ||
            action.equals(this.actionEdit)) {
            TreePath oldPath = null;
            if (!isDefaultTreeModelUsed(treeMain)) {
                oldPath = treeMain.getSelectionPath();
            }
            this.initTree();
            treeMain.setSelectionPath(TreePathUtil.getNewTreePath(treeMain,
                    treeMain.getModel(), oldPath));
        }
    }

    /**
     * 树是否将使用KDTree的默认treeModel,若子类有自己构建的treeModel 请返回false
     */
    protected boolean isDefaultTreeModelUsed(KDTree tree) {
        boolean result = false;
        if (tree.getModel() != null &&
            (tree.getModel().getRoot() instanceof DefaultKingdeeTreeNode)) {
            DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode) tree
                                          .getModel().getRoot();
            // Treats the tree as using the default model only when the root is a
            // DefaultKingdeeTreeNode whose text is "KDTree" and that has exactly 3 children. Any
            // other root shape gives false.
            if (root != null && "KDTree".equals(root.getText()) &&
                root.getChildCount() == 3) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 是否忽略CU过滤。一般单据为工商字段，该方法可返回false， 基础资料默认返回true
     * @return 是否忽略树区域的默认CU过滤。
     */
    protected boolean isIgnoreTreeCUFilter() {
        // Returning true skips the default control-unit filter on the tree area.
        return true;
    }

	/**
	 * One instance is kept for the screen, and each call to the getter sets must-query-at-first on
	 * it again.
	 */
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
	@Override
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}


	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
			// Names the property that holds the permission organisation for these records.
			return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks go through the same remote instance as getBizInterface.
		return getBizInterface();
	}

	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		try {
			// Any exception from initPermActions is passed to handleException instead of leaving
			// initWorkButton.
			initPermActions();
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	protected OrgType getMainBizOrgType() {
		// The main business organisation type for this list is the control unit.
		return OrgType.ControlUnit;
	}

	@Override
	public void initPermActions() throws BOSException, EASBizException {
		
	}

	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		
	}
}
