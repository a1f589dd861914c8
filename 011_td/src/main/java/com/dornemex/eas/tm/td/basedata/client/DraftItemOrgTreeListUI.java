/*
 * Lists draft items per company for one tax item type: a tree of the companies the current user
 * may view sits beside tblMain, whose rows pair a draft item (id) with its company relation
 * (relation.id) and company (company.id). Each tree selection goes to valueChanged, which builds a
 * fresh mainQuery from the authorized-company and tax-type filter, a company filter for the chosen
 * node and the query dialog's filter, then clears the table. Row actions first check a function
 * permission for each affected company through the TD facade, then call the draft item, relation,
 * data source or import services. Subclasses supply the permission item names and the tax item
 * type.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.RptNewUIUtil;
import com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataImportFacadeFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemCollection;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;
import com.dornemex.eas.tm.td.utils.OrgTreeBuilder;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Registered on treeMain as its own TreeSelectionListener in onLoad, so every tree selection
 * change runs valueChanged.
 */
public abstract class DraftItemOrgTreeListUI extends AbstractDraftItemOrgTreeListUI implements TreeSelectionListener
{
    private static final Logger logger = CoreUIObject.getLogger(DraftItemOrgTreeListUI.class);
    /**
     * Built in initTree; onLoad calls it after super.onLoad to select the starting node, so it has
     * to be set by then.
     */
    private OrgTreeBuilder builder;
    /**
     * Authorized org nodes keyed by org id string; initTree compares the keys with ids from
     * getId().toString() and hands the map to OrgTreeBuilder.
     */
    Map<String, OrgNodeUserDefineInfo> _OrgNodeMap = null;
    /**
     * Column keys of tblMain for the draft item id, the id of its company relation and the company
     * id; cells and selected-row values are read by these keys.
     */
    public static final String TBL_ID = "id";
    public static final String TBL_RELATIONID = "relation.id";
    public static final String TBL_COMPANYID = "company.id";
    /**
     * Maps each selected row's draft item id to its relation id; rebuilt by
     * prepare4CancelOrCancelCancel and read by runCancel and runCancelCancel, which receive only
     * the draft item pk.
     */
    private Map selectRelationIdsMap = new HashMap();//选中billID和关联relationID Map
    /**
     * output class constructor
     */
    public DraftItemOrgTreeListUI() throws Exception
    {
        super();
    }

    protected OrgType getOrgType() {
		return OrgType.Company;
	}
    
    protected void initTree() throws Exception {
        // The control panel stays hidden while the tree is built; onLoad shows it again after
        // super.onLoad.
        treeView.setShowControlPanel(false);
        KDTreeNode treeNodeRoot = new KDTreeNode(OrgType.Company);
        treeNodeRoot.removeAllChildren();
		// The model starts with only the root; OrgTreeBuilder adds the company nodes below it.
		treeMain.setModel(new KingdeeTreeModel(treeNodeRoot));
        
        // Collects the orgs for which the current user holds the subclass's view permission item;
        // OrgTreeBuilder turns these entries into the tree's company nodes.
        _OrgNodeMap = RptNewUIUtil.getAuthorizedOrg(new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId().toString()),
				new String[] { getPermissionItem("view") }, getOrgType());

		/** 比较有权限的Map和通过getAuthOrgByPermItem方法有权限的组织，获取Map中不在后者中的组织*/
		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
		// Asks TDPermissionUtil for the companies authorized for the same view item; map keys
		// missing from its ids are gathered into notExistIDs.
		OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()),
				OrgType.Company, getPermissionItem("view"));
		OrgUnitInfo orgUnitInfo = null;
		List existIDs = new ArrayList();
		for (int i = 0; i < orgUnits.length; i++) {
			orgUnitInfo = orgUnits[i];
			existIDs.add(orgUnitInfo.getId().toString());
		}
		Set<String> keys = _OrgNodeMap.keySet();
		List notExistIDs = new ArrayList();
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String id = iterator.next();
			if (!existIDs.contains(id))
				notExistIDs.add(id);
		}
		
		// The builder gets the tree, its root and the authorized map; initOrgTree is called before
		// buildOrgTree.
		builder = new OrgTreeBuilder(treeMain, treeNodeRoot, _OrgNodeMap);
		
		builder.initOrgTree();
		builder.buildOrgTree();
	}
    
	protected abstract String getPermissionItem(String actionType) ;
    protected abstract TaxItemTypeInfo getTaxItemTypeInfo() ;

	
    protected Object getRootObject()
    {
        return getRootName();
    }
    
	public void onLoad() throws Exception 
	{
		// Buttons and menu items are enabled up front; the selection and permission checks happen
		// later inside each action.
		btnDataSource.setEnabled(true);
		btnTakeDataContdition.setEnabled(true);
		kDMenuItem1.setEnabled(true);
		kDMenuItem2.setEnabled(true);
		btnImport.setEnabled(true);
		btnCancel.setEnabled(true);
		btnCancelCancel.setEnabled(true);
		
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
		treeMain.addTreeSelectionListener(this);
		
		// The table stays disabled until valueChanged sees a company node selected, since
		// getSelectedNodeKeyValue is null for the root or no selection.
		tblMain.setEnabled(false);
		super.onLoad();
		
		treeView.setShowControlPanel(true);

		// 导入
		btnImport.addAssistMenuItem(actionPartImport);
		// 默认选中集团节点
		builder.selectedOrgNodeByGivenCompany(null);
		// After the starting node is chosen, valueChanged is called directly with a null event (it
		// never reads its argument) to build the query for that node and clear the table.
		valueChanged(null);
	}
    
    
	public void loadFields()
	{
		super.loadFields();
	}
	
	public void storeFields() {
		super.storeFields();
	}

    protected void buildTreeFilter() {
    	// Only makes sure mainQuery has a filter object when a node is selected; the company
    	// condition itself is added in valueChanged and execQuery.
    	KDTreeNode treeNode = getSelectedTreeNode();
		if (treeNode == null) {
			return;
		}

		if (mainQuery.getFilter() == null) {
			mainQuery.setFilter(new FilterInfo());
		}
    }
    
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
	// checkSelected runs first so the type 1 edit permission check and the relation lookup read an
	// existing selected row; the relation is loaded by that row's relation.id.
	checkSelected();
	checkPermission("edit",1);
    	IRow row = KDTableUtil.getSelectedRow(this.getDetailTable());
		String relationId = (String)row.getCell(TBL_RELATIONID).getValue();
    	OrgToDraftItemInfo relationInfo = OrgToDraftItemFactory.getRemoteInstance().getOrgToDraftItemInfo(new ObjectUuidPK(relationId));
		// A relation in state AWAKEN gets the edit-ban warning followed by SysUtil.abort.
		if(relationInfo.getState().equals(DraftItemStatus.AWAKEN)){// 禁用不能编辑
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
	        "state_saveBanEdit"));
			SysUtil.abort();
		}
		// A relation whose isIsCompanyAdd flag is false also gets a warning and SysUtil.abort.
		if(!relationInfo.isIsCompanyAdd()){// 不是本公司新增
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource",
	        "MSG_EDIT_ERROR"));
			SysUtil.abort();
		}
	super.actionEdit_actionPerformed(e);
    }
    
    public void actionImport_actionPerformed(ActionEvent e) throws Exception {
		// Import needs a tree node; with none selected the user is warned and SysUtil.abort is
		// called.
		KDTreeNode selectNode = getSelectedTreeNode();
		if(selectNode == null){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource",
	        "import_InOrgUnit"));
			SysUtil.abort();
		}
		// 是否是集团
		List companyIds = new ArrayList();
		// A node without a parent is the root: after the user confirms, every company row shown in
		// the tree is imported.
		if (selectNode.getParent() == null) {
			if (MsgBox.isYes(MsgBox.showConfirm2(this, TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.DraftItemImportResource",
					"DraftItemImportConfirm", TDUtils.getLocale())))) {
				// 循环下级节点
				int count = treeMain.getRowCount();
				// Rows are the tree's displayed rows and row 0 is the root, so i starts at 1; each
				// node's user object is cast to OrgNodeUserDefineInfo. Example: the root expanded
				// with three companies gives count 4 and three ids.
				for (int i = 1; i < count; i++) {
					TreePath path = treeMain.getPathForRow(i);
					KDTreeNode node = (KDTreeNode) path.getLastPathComponent();
					OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) node.getUserObject();
					String orgId = orgInfo.getOrgPK();
					companyIds.add(orgId);
				}
			} else
				SysUtil.abort();
		} else {
			// Otherwise each selected path adds its node's org id, so a multi-selection imports
			// several companies.
			TreePath[] paths = treeMain.getSelectionPaths();
			for (int i = 0; i < paths.length; i++) {
				KDTreeNode treeNode = (KDTreeNode) paths[i].getLastPathComponent();
				OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) treeNode.getUserObject();
				String orgId = orgInfo.getOrgPK();
				companyIds.add(orgId);
			}
		}
		List<DataImportParams> impartParams = new ArrayList<DataImportParams>();
		String companyId = null;
		DataImportParams importParam = null;
		// One DataImportParams per company id: import type DRAFTITEM, the subclass's tax item type
		// and import permission item, with account type, CU, draft items and accounts left null;
		// two companies give two params in one server call.
		for (Iterator it = companyIds.iterator(); it.hasNext();) {
			companyId = (String) it.next();
			importParam = new DataImportParams();
			importParam.setImportType(DataImportTypeEnum.DRAFTITEM);
			importParam.setCompanyId(companyId);
			importParam.setAccountTypeID(null);
			importParam.setTaxTypeID(getTaxItemTypeInfo().getId().toString());
			importParam.setImportCuId(null);
			importParam.setDraftItems(null);
			importParam.setAccounts(null);
			importParam.setImportPermItem(getPermissionItem("import"));
			
			impartParams.add(importParam);
		}

		Map params = new HashMap();
		params.put("importParams", impartParams);
		// The facade result holds successCount as an Integer and detailList as a list; the count
		// fills the resource message and the list becomes the detail text through
		// TDUtils.buildErrorMsg.
		Map ret = DataImportFacadeFactory.getRemoteInstance().dataImport(params);
		int successCount = ((Integer) ret.get("successCount")).intValue();
		List detailList = (List) ret.get("detailList");
		MsgBox.showDetailAndOK(this, EASResource.getString("com.dornemex.eas.tm.td.TDResource", "IMPORT_SUCCESS_FAILED",
				new Object[] { Integer.valueOf(successCount) }), TDUtils.buildErrorMsg(detailList), 1);
		// Rebuilds the query and clears the table after the import.
		valueChanged(null);

	}

    protected boolean confirmRemove()
    {
        // True only when the user answers yes to the delete confirmation.
        if (MsgBox.isYes(MsgBox.showConfirm2(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete")))) {
            return true;
        }
        return false;
    }
    private String getSelectTreeOrgID(){
		// Null when nothing is selected or the node's user object is not an OrgNodeUserDefineInfo,
		// otherwise that node's org pk; prepareUIContext uses it for add-new.
		KDTreeNode selectNode = getSelectedTreeNode();
		if(selectNode != null && selectNode.getUserObject() instanceof OrgNodeUserDefineInfo){
			OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) selectNode.getUserObject();
			return orgInfo.getOrgPK();
		}
		return null;
	}
	
	private String getSelectTableOrgID(){
		 // Company id of the selected table row; actionDataSource and actionTakeDataContdition
		 // call checkSelected before reaching it.
		 IRow row = KDTableUtil.getSelectedRow(this.getDetailTable());
		 String orgId = (String)row.getCell(TBL_COMPANYID).getValue();
		 return orgId;
	}
	
	protected String getSelectedNodeKeyValue(){
		KDTreeNode treeNode = getSelectedTreeNode();
		String orgId  = "";
		// Null for no selection or a node whose user object prints as the Company alias; any other
		// node is cast to OrgNodeUserDefineInfo and its org pk returned. This value enables
		// tblMain and drives the company filter.
		if(treeNode != null && !treeNode.getUserObject().toString().equals(OrgType.Company.getAlias())){
			OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) treeNode.getUserObject();
			orgId = orgInfo.getOrgPK();
			return orgId;
		} else {
			return null;
		}
	}
	
 /**
    * 取消取消
    */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception 
	{
		// Type 2 checks the cancelcancel item for the company of every selected row, then the
		// id-to-relation map is filled before anything can reach runCancelCancel.
		checkSelected();
		checkPermission("cancelcancel", 2);
		prepare4CancelOrCancelCancel();
		// 确认当前行记录执行取消禁用操作
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");

		if (confirmDialog(cancelMsg)) 
		{
			// Both the prepared request handler and cancelCancel run only after the user confirms;
			// the handler is called first when UtilRequest reports the action as prepared.
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) 
			{
				prepareCancelCancel(null).callHandler();
			}

			cancelCancel();
			// refresh reloads tblMain and rebuilds the query through valueChanged.
			refresh(e);
		}

	}
	
	private void prepare4CancelOrCancelCancel() {
		// Both arrays are read from the same selected rows and paired by index, so ids[i] goes
		// with relationIds[i]; if one draft item id appears in two selected rows, the later
		// relation id replaces the earlier one.
		this.checkSelected();
		String[] ids = com.dornemex.eas.basedata.framework.util.KDTableUtil.getSelectRowFieldValue(tblMain, TBL_ID);
		String[] relationIds = com.dornemex.eas.basedata.framework.util.KDTableUtil.getSelectRowFieldValue(tblMain, TBL_RELATIONID);
		// A new map on each call, so ids from an earlier selection are not kept.
		selectRelationIdsMap = new HashMap();
		for(int i=0;i<ids.length;i++){
			selectRelationIdsMap.put(ids[i], relationIds[i]);
		}
		
	}
	
	/**
	 * 执行取消取消
	 */
	protected void runCancelCancel(IObjectPK pk) throws Exception {
		// The pk string is the draft item id key written by prepare4CancelOrCancelCancel; active
		// gets that id and the matching relation id.
		String billId = pk.toString();
		DraftItemFactory.getRemoteInstance().active(pk.toString(), selectRelationIdsMap.get(billId).toString());
	}
	
	/**
	 * 执行取消
	 */
	protected void runCancel(IObjectPK pk) throws Exception {		
		// Same lookup as runCancelCancel, but calls inActive with the row's relation id.
		String billId = pk.toString();
		DraftItemFactory.getRemoteInstance().inActive(pk.toString(), selectRelationIdsMap.get(billId).toString());
	}
	
	 /**
	    * 取消
	    */
		public void actionCancel_actionPerformed(ActionEvent e) throws Exception 
		{
			checkSelected();
			// The map is filled before the base cancel action runs so runCancel can find each
			// relation id; refresh then rebuilds the list.
			checkPermission("cancel", 2);
			prepare4CancelOrCancelCancel();
			super.actionCancel_actionPerformed(e);
		    refresh(e);
		}
		
		 /**
		    * 新增
		    */
		public void actionAddNew_actionPerformed(ActionEvent e) throws Exception 
		{			
			// Type 0 checks the add item against the selected tree node's org; with no org node
			// selected that check is skipped and the node tests below decide.
			checkPermission("add", 0);
			// A node whose user object equals the resource's root name marks the context with
			// parentNode set to root.
			if (getSelectedTreeNode() != null &&  getSelectedTreeNode().getUserObject() .equals(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","rootName")))
					 getUIContext().put("parentNode", "root");
	
			if (getSelectedTreeNode() == null ||  getSelectedTreeNode().getUserObject() != null) {
				// With no selection or the Company alias node, a warning asks for an org unit and
				// SysUtil.abort is called; an org node goes on to the base add-new, and a node
				// with a null user object skips both.
				if (getSelectedTreeNode() == null || getSelectedTreeNode().getText().equals(OrgType.Company.getAlias())){ // 集团
						
						MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","add_InOrgUnit"));
						SysUtil.abort();
				}
				// 组织
				super.actionAddNew_actionPerformed(e);
			}
		}
		
		private void checkPermission(String actionType, int authType)
				throws BOSException, EASBizException {
			// authType picks the companies to check: 0 the selected tree node's org, 1 the
			// selected row's company, 2 the company of every selected row; any other value checks
			// nothing.
			String permissionItem = getPermissionItem(actionType);
			List orgList = new ArrayList();
			if (authType == 0) {
				KDTreeNode selectNode = getSelectedTreeNode();
				if (selectNode == null || !(selectNode.getUserObject() instanceof OrgNodeUserDefineInfo))
					return;
				OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) selectNode
						.getUserObject();
				String orgId = orgInfo.getOrgPK();
				orgList.add(orgId);
			} else if (authType == 1) {
				checkSelected();
				IRow row = KDTableUtil.getSelectedRow(getDetailTable());
				String orgId = (String) row.getCell(TBL_COMPANYID).getValue();
				orgList.add(orgId);
			} else if (authType == 2) {
				checkSelected();
				String[] orgIds = com.dornemex.eas.basedata.framework.util.KDTableUtil.getSelectRowFieldValue(tblMain,
						TBL_COMPANYID);
				orgList.addAll(Arrays.asList(orgIds));
			}
			// Each company is checked separately and the list is not de-duplicated: rows of
			// companies A, A and B make three facade calls, A twice.
			for (int i = 0; i < orgList.size(); i++) {
				checkPermission(orgList.get(i).toString(), permissionItem);
			}
		}
		
		private void checkPermission(String orgId, String permissionItem)
				throws EASBizException, BOSException {
			// The TD facade checks the permission item for the org and declares EASBizException
			// and BOSException.
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId,
					permissionItem);
		}
		
		/**
		 * 操作之后刷新单据列表
		 */
		protected void refresh(ActionEvent e) throws Exception {
			// tblMain.refresh is followed by valueChanged, which replaces mainQuery for the
			// current node and clears the rows.
			tblMain.refresh();
			this.valueChanged(null);
		}
		
		protected String getEditUIName() {
			return DraftItemEditUI.class.getName();
		}

		protected KDTable getDetailTable() {
			return this.tblMain;
		}
		
		@Override
		public void checkSelected() {
			// Warns and calls SysUtil.abort when the table has no rows or no selection.
			if (this.getDetailTable().getRowCount() == 0
					|| this.getDetailTable().getSelectManager().size() == 0) {
				MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
				SysUtil.abort();
			}
		}

		// 查询公司与项目的关联，若关联存在且不是本公司新增则不能修改（false），否则可以修改（true）
		public static boolean isCanModify(String draftItemID, String companyOrgUnitID,
				String taxTypeID) throws BOSException {
			// Looks up relations matching company, tax type and draft item and inspects only the
			// first. Returns false only when that relation has a company and isIsCompanyAdd is
			// false; no match or a company-added relation gives true. Example: a relation for
			// company C not added by C yields false.
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyOrgUnitID, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.id",taxTypeID, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("draftItem.id",draftItemID, CompareType.EQUALS));
			view.setFilter(filter);
			OrgToDraftItemCollection coll = OrgToDraftItemFactory.getRemoteInstance().getOrgToDraftItemCollection(view);
			if(coll.size() > 0){
				OrgToDraftItemInfo relationInfo = coll.get(0);
				if(relationInfo != null && relationInfo.getCompanyOrgUnit() != null && !relationInfo.isIsCompanyAdd()){
					return false;
				}
			}
			return true;
		}
		
		// 数据源维护
		public void actionDataSource_actionPerformed(ActionEvent e)
				throws Exception {
			UIContext uiContext = new UIContext();
			// The draft item id is read before checkSelected; an empty id skips the dialog and
			// goes straight to the base action.
			String draftItemId = getSelectedKeyValue();
			checkSelected();
			checkPermission("datasource",1);
			String orgID = getSelectTableOrgID();
			if (draftItemId != null && draftItemId.length() > 0) {
				// Data source ids linked to this draft item for the row's company are read from
				// the dataSourceID column into a set, so repeats collapse.
				IRowSet res = OrgToDraftItemFactory.getRemoteInstance()
						.getDataSourceByItem(draftItemId, null, orgID);
				Set dataSourceIds = new HashSet();
				while (res.next()) {
					dataSourceIds.add(res.getString("dataSourceID"));
				}
				// The dataSourceIds key is put only when at least one id was found.
				if (dataSourceIds != null && dataSourceIds.size() > 0) {
					uiContext.put("dataSourceIds", dataSourceIds);
				}
				uiContext.put("draftItemId", draftItemId);
				// orgUnitId stays null here and the company goes under companyOrgUnitID, while the
				// take-data dialog gets the company as orgUnitId.
				uiContext.put("orgUnitId", null);
				uiContext.put("companyOrgUnitID", orgID);
				uiContext.put("dsType", DSTypeEnum.DraftItem);
				// isCanModify passes the relation's company-add result to the dialog.
				uiContext.put("isCanModify", isCanModify(draftItemId,orgID, getTaxItemTypeInfo().getId().toString()));
				IUIWindow uiWindow = null;
				uiWindow = UIFactory.createUIFactory(
						"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
						"com.dornemex.eas.tm.td.basedata.client.DataSourceListUI", uiContext);
				uiWindow.show();
			}
			// The base action runs in both branches, after the dialog when one was shown.
			super.actionDataSource_actionPerformed(e);
		}
		
		// 单据删除
		  public void actionRemove_actionPerformed(ActionEvent e) throws Exception
		    {
		        // Type 2 checks the remove item for the company of each selected row before the
		        // delete confirmation.
		        checkSelected();
		        checkPermission("remove",2);
		        if(confirmRemove())
		        {
		            // Draft item ids and relation ids of the selected rows go to the server
		            // together as billIds and relationIds, paired by index.
		            String[] ids = com.dornemex.eas.basedata.framework.util.KDTableUtil.getSelectRowFieldValue(tblMain, TBL_ID);
		    		String[] relationIds = com.dornemex.eas.basedata.framework.util.KDTableUtil.getSelectRowFieldValue(tblMain, TBL_RELATIONID);
		    		Map params = new HashMap();
		    		params.put("billIds", ids);
		    		params.put("relationIds", relationIds);
		            // The ids locked are those from getSelectedIdValues for the same selection.
		            ArrayList idList = getSelectedIdValues();
		            ArrayList errorList = new ArrayList();
		    		IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
		    		try 
		    		{
		    			// All ids are locked in one batch; when TDUtils.isLocked reports a failure
		    			// from the returned map, the user is told and remove is not called.
		    			Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);// 批量加锁
		    			boolean isReqError = TDUtils.isLocked(map);
		    			if(isReqError){//异常
		    				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "LOCK_ERROR"));//请求锁异常
		    				// Returning here still runs the finally block, so the locks are
		    				// released, but the list is not refreshed.
		    				return;
		    			}
		    			errorList = DraftItemFactory.getRemoteInstance().remove(params);
					}
		    		finally
		    		{
		    			  // Runs after remove succeeds, throws, or the lock check returns, so the
		    			  // batch lock is released in each case.
		    			  mutexServiceControl.batchReleaseObjIDForUpdate(idList);// 批量解锁
					}
					String deleteError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_DeleteError");
					if (errorList.size() > 0) {
						// Error messages are joined one per line into the detail text of a single
						// dialog.
						StringBuffer errorDetailMSG = new StringBuffer();
						for (int i = 0; i < errorList.size(); i++) {
							errorDetailMSG.append(errorList.get(i)).append("\n");
						}
						MsgBox.showDetailAndOK(this, deleteError, errorDetailMSG.toString(), 8188);
					}

					this.refresh(e);
					return;
		        }
		    }
		  
		// 取数条件
		public void actionTakeDataContdition_actionPerformed(ActionEvent e) throws Exception 
		{
			// Selection is checked first, then the getdata permission for the selected row's
			// company; a null draft item id gets the select-one-row warning.
			checkSelected();
			UIContext uiContext = new UIContext();
			String draftItemID = getSelectedKeyValue();
			String orgID = getSelectTableOrgID();
			checkPermission("getdata",1);
			if (draftItemID == null) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","select_oneRow"));
				SysUtil.abort();
			}

			// Without any data source for this draft item and company, a warning is shown and the
			// method returns before opening the condition dialog.
			Set dataSourceIds = DraftItemToDataSourceFactory.getRemoteInstance().getDataSourceByParam(null, draftItemID, orgID);
			if (dataSourceIds.size() == 0) { // 未维护数据源，不能设置取数条件
				MsgBox.showWarning(EASResource.getString(
						"com.dornemex.eas.tm.td.TDResource", "NEED_ADD_DATASOURCE"));
				return;
			}
			uiContext.put("draftItemId", draftItemID);
			// The company id is passed as orgUnitId here, together with the data source set and
			// the isCanModify result.
			uiContext.put("orgUnitId", orgID);
			uiContext.put("dataSourceSet", dataSourceIds);
			uiContext.put("dsType", DSTypeEnum.DraftItem);
			uiContext.put("isCanModify", isCanModify(draftItemID, orgID, getTaxItemTypeInfo().getId().toString()));
			IUIWindow uiWindow = null;
			uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
							"com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI", uiContext);
			uiWindow.show();
		}
		
		private Set getSelectTreeNodes() {
			if (getSelectedTreeNode().getUserObject() .equals(EASResource.getString("com.dornemex.eas.tm.td.bd.DraftItemResource","rootName")))
				getUIContext().put("parentNode", "root");
			// 选择组织
			else if (getSelectedTreeNode() != null&& getSelectedTreeNode().getUserObject() != null) {
				if (getSelectedTreeNode().getText().equals(OrgType.Company.getAlias())){ // 集团
					MsgBox.showWarning(EASResource.getString(
							"com.dornemex.eas.tm.td.bd.DraftItemResource", "add_InOrgUnit"));
					SysUtil.abort();
				}
				// 组织
				OrgNodeUserDefineInfo orgUserDefineInfo = (OrgNodeUserDefineInfo) this
						.getSelectedTreeNode().getUserObject();
				orgUserDefineInfo.getOrgPK();
			}
			return null;
		}
		
		public void valueChanged(TreeSelectionEvent e) 
		{
			try {
				// A new EntityViewInfo each time, so filters from earlier selections do not pile
				// up.
				this.mainQuery = new EntityViewInfo();
				this.mainQuery.setFilter(new FilterInfo());
				// Merge order is authorized companies and tax type, then the node filter, then the
				// query dialog's filter, all joined with AND.
				this.mainQuery.getFilter().mergeFilter(getDefaultFilterForQuery(), "AND");
				FilterInfo filterInfo = this.getDialogViewFilterForQuery();
				// When the dialog filter has items, isSupportAll is true and the root adds no
				// company condition; without it, the root restricts company.id to the fixed id.
				// Example: company C selected and no dialog filter give company.id in the
				// authorized set AND taxItemType.id = T AND company.id = C.
				if (filterInfo.getFilterItems().size() > 0)
					mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(true), "AND");
				else
					mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(false), "AND");
				this.mainQuery.getFilter().mergeFilter(getDialogViewFilterForQuery(), "AND");
				// The table is usable only when a company node is selected.
				tblMain.setEnabled(getSelectedNodeKeyValue() != null);
			} catch (Exception ex) {
				handleException(ex);
			}
			// Rows are removed outside the try, even after an exception, so the table is empty
			// until the next query runs.
			tblMain.removeRows();
		}
		
		protected void execQuery() 
		{
			try {
				// Adds the node filter, chosen by the same dialog-filter test as valueChanged, to
				// the current mainQuery filter before the base query runs.
				FilterInfo filterInfo = getDialogViewFilterForQuery();
				if (filterInfo.getFilterItems().size() > 0)
					mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(true), "AND");
				else
					mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(false), "AND");
			} catch (BOSException e) {
				handleException(e);
			}
			super.execQuery();
		}
		
		protected FilterInfo getDefaultFilterForQuery() 
		{
			FilterInfo filterInfo = new FilterInfo();
			Set orgSet = new HashSet();
			UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
			try {
				// Collects ids of the companies the user may view for the subclass's view item; a
				// failure goes to handleException and the set stays empty.
				OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()),
								OrgType.Company, getPermissionItem("view"));
				OrgUnitInfo orgUnitInfo = null;
				for (int i = 0; i < orgUnits.length; i++) {
					orgUnitInfo = orgUnits[i];
					orgSet.add(orgUnitInfo.getId().toString());
				}
				
			} catch (Exception e) {
				handleException(e);
			}
			if (orgSet.size() == 0) {
				// An empty set is replaced by one fixed id so the INCLUDE item always has a value.
				orgSet.add("111111111111111111111111111=");
			}
			filterInfo.getFilterItems().add(new FilterItemInfo("company.id", orgSet,CompareType.INCLUDE));
			// Rows are also limited to the subclass's tax item type.
			filterInfo.getFilterItems().add(new FilterItemInfo("taxItemType.id", getTaxItemTypeInfo().getId().toString(),CompareType.EQUALS));
			return filterInfo;
		}
		
		protected FilterInfo getDialogViewFilterForQuery() throws BOSException {
			FilterInfo filterInfo = new FilterInfo();
			// The dialog's common filter is used only once the dialog holds a result; otherwise
			// the empty filter makes valueChanged and execQuery take the no-dialog-filter branch.
			if (this.getDialog().getEntityViewInfoResult() != null) {
				filterInfo = this.getDialog().getCommonFilter();
			}
			return filterInfo;
		}
		
		protected FilterInfo getSelectedNodeFilterForQuery(boolean isSupportAll) 
		{
			FilterInfo filterInfo = new FilterInfo();

			// A company node restricts company.id to its org pk; the root or no selection adds the
			// fixed-id condition only when isSupportAll is false, and nothing when it is true.
			if (getSelectedNodeKeyValue() != null) {
				filterInfo.appendFilterItem("company.id", getSelectedNodeKeyValue());
			} else if (!isSupportAll) {
				filterInfo.getFilterItems().add(new FilterItemInfo("company.id", "111111111111111111111111111=", CompareType.EQUALS));
			}
			return filterInfo;
		}
		
		private Set getDraftItemIdsByParam(Set orgSet) 
		{
			try {
				return OrgToDraftItemFactory.getRemoteInstance().getDraftItemIdsByParam(orgSet, getTaxItemTypeInfo().getId().toString(), OrgType.Company);
			} catch (EASBizException e) {
				this.handUIException(e);
			} catch (BOSException e) {
				this.handUIException(e);
			}
			return null;
		}
		
		protected ITreeBase getTreeInterface() throws Exception 
		{
			// Tree operations of the base class go to the remote draft item service.
			return DraftItemFactory.getRemoteInstance();
		}
		
		protected void prepareUIContext(UIContext uiContext, ActionEvent e) 
		{
			// For addNew the company comes from the tree node, for other actions from the selected
			// row; the loaded company is passed to the edit UI as companyInfo.
			ItemAction action = this.getActionFromActionEvent(e);
			String orgID = null;
			if (action.equals(this.actionAddNew))
				orgID = getSelectTreeOrgID();
			else
				orgID = getSelectTableOrgID();
			CompanyOrgUnitInfo companyInfo = null;
			try {
				companyInfo = CompanyOrgUnitFactory.getRemoteInstance()
						.getCompanyOrgUnitInfo(new ObjectUuidPK(orgID));
				uiContext.put("companyInfo", companyInfo);
			} catch (Exception ex) {
				// A failed company lookup is reported through handleException, then SysUtil.abort
				// is called.
				this.handleException(ex);
				SysUtil.abort();
			}
		}
		
		  protected void SelectNode() throws EASBizException, BOSException, Exception  //选中树节点的方法
		    {
		    }
		  
		 // 部分导入
		public void actionPartImport_actionPerformed(ActionEvent e)throws Exception 
		{
			// The tax item type's short name, lower-cased, selects the draft item permission items
			// given to the wizard: view with the last flag false and import with it true.
			String taxFlag = getTaxItemTypeInfo().getSimName().toLowerCase();
			UIContext uiContext = new UIContext(this);
			uiContext.put(DataImportWizardUI.UICONTEXT_IMPORTTYPE, DataImportTypeEnum.DRAFTITEM);
			uiContext.put(DataImportWizardUI.UICONTEXT_TAXTYPE, getTaxItemTypeInfo());
			uiContext.put(DataImportWizardUI.UICONTEXT_ACCOUNTTYPE, null);
			uiContext.put(DataImportWizardUI.UICONTEXT_PERMITEM_VIEWCU, TDPermissionUtil.getDraftItemPermissionItem("view", taxFlag, false));
			uiContext.put(DataImportWizardUI.UICONTEXT_PERMITEM_VIEWCOMPANY,TDPermissionUtil.getDraftItemPermissionItem("import", taxFlag, true));

			// The wizard opens as a dialog in EDIT state; its isCancel and getImportParams are
			// read once show returns.
			IUIWindow uiWindow = UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataImportWizardUI.class.getName(),
					uiContext, null, OprtState.EDIT);
			uiWindow.show();

			DataImportWizardUI wizardUI = (DataImportWizardUI) uiWindow
					.getUIObject();
			// Only an import not cancelled in the wizard is sent, with the wizard's params under
			// importParams; the result message and table refresh follow the same steps as
			// actionImport.
			if (!wizardUI.isCancel()) {
				Map params = new HashMap();
				params.put("importParams", wizardUI.getImportParams());
				Map ret = DataImportFacadeFactory.getRemoteInstance().dataImport(params);
				int successCount = ((Integer) ret.get("successCount")).intValue();
				List detailList = (List) ret.get("detailList");
				MsgBox.showDetailAndOK(this, EASResource.getString("com.dornemex.eas.tm.td.TDResource", "IMPORT_SUCCESS_FAILED",new Object[] { Integer.valueOf(successCount) }),
								TDUtils.buildErrorMsg(detailList),1);
				this.valueChanged(null);
			}
		}
}
