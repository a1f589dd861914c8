/*
 * Shows the draft items of one tax item type as a tree beside a list, limited to the organization
 * chosen in the prmtChangeUnit prompt box. On load it enables the action buttons, presets the
 * prompt to a fixed org unit, and limits the prompt to the control units the user may view.
 * Changing the org rebuilds the tree and the table query. Filters for the tree and the table
 * combine the chosen org, the subclass's tax item type, the selected tree node and any query
 * dialog filter. Row actions check a per-org function permission that the subclass names through
 * getPermissionItem, and cancel or cancel-cancel read relation ids that the selected rows stored
 * in selectRelationIdsMap.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.TreePathUtil;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.DraftItemToDataSourceFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public abstract class DraftItemTreeListUI extends AbstractDraftItemTreeListUI implements DataChangeListener {
	private static final Logger logger = CoreUIObject.getLogger(DraftItemTreeListUI.class);
	
	/**
	 * Id of the org last read from prmtChangeUnit. setUIEnable, tblMainRefresh and
	 * getDefaultFilterForTree set it, and the data-source and take-data actions pass it to the
	 * server and to their dialogs.
	 */
	private String cuId = "";
	
	/**
	 * Column keys of tblMain that are read when collecting selected rows and when checking the
	 * edit state.
	 */
	public static final String TBL_RELATIONID = "relation.id";
	public static final String TBL_STATE = "relation.state";
	public static final String TBL_ID = "id";
	
	/**
	 * Maps each selected row's id to its relation id. prepare4CancelOrCancelCancel rebuilds it and
	 * runCancel and runCancelCancel read it, so it must be filled before either of them runs.
	 */
	private Map selectRelationIdsMap = new HashMap();
	
	
	public DraftItemTreeListUI() throws Exception
    {
        super();
    }
    
    
    @Override
	public void loadFields() {
    	// The listener is detached while the base class loads fields, so a value set on
    	// prmtChangeUnit during loading does not fire dataChanged and rebuild the tree early. It
    	// is attached again afterwards.
    	removeListener();
    	super.loadFields();
    	addListener();
	}

	private void addListener(){
		prmtChangeUnit.addDataChangeListener(this);
	}

	private void removeListener(){
		prmtChangeUnit.removeDataChangeListener(this);
	}
    
    /**
     * Rebuilds the tree and resets the table query when a new org is picked. A cleared prompt, or
     * a tree whose model has no root yet, is ignored.
     */
    public void dataChanged(DataChangeEvent eventObj) {
    	if(((KDBizPromptBox)eventObj.getSource()).getValue()==null) return;
    	if(treeMain.getModel().getRoot()==null) return;
    	try {
			initTree();
			tblMainRefresh();
		} catch (Exception e) {
			handUIException(e);
		}
	}
    
    
    @Override
	protected FilterInfo getDefaultFilterForQuery() {
    	FilterInfo filterInfo = new FilterInfo();
    	Set orgSet = new HashSet();
    	if(prmtChangeUnit.getValue() != null){
    		FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)prmtChangeUnit.getValue();
    		orgSet.add(orgUnit.getId().toString());
    	}
    	if(orgSet.size() == 0){
    		orgSet.add("111111111111111111111111111=");
    	}
    	filterInfo.getFilterItems().add(new FilterItemInfo("unit.id",orgSet,CompareType.INCLUDE));
    	filterInfo.getFilterItems().add(new FilterItemInfo("taxItemType.id",getTaxItemTypeInfo().getId().toString(),CompareType.INCLUDE));
    	return filterInfo;
	}

    /**
     * setUIEnable runs before super.onLoad, so the prompt already holds an org and its filter when
     * the base class builds the tree and query. The listener is added only after loading, so that
     * first value does not trigger dataChanged.
     */
    public void onLoad() throws Exception {
    	setUIEnable();
    	super.onLoad();
    	addListener();
    }
    
    /**
     * Enables and shows the action buttons and menu items, then selects a fixed org unit fetched
     * by a hard-coded PK and records its id in cuId. If the fetch fails, the error goes to
     * handUIException and the F7 filter is still applied.
     */
    private void setUIEnable(){		
		btnDataSource.setEnabled(true);
		btnTakeDataContdition.setEnabled(true);
		kDMenuItem1.setEnabled(true);
		kDMenuItem2.setEnabled(true);
		menuItemImportData.setVisible(true);
		menuItemImportData.setEnabled(true);
		menuItemExportData.setVisible(true);
		menuItemExportData.setEnabled(true);
		btnCancel.setEnabled(true);
		btnCancelCancel.setEnabled(true);
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
		try {     
			FullOrgUnitInfo baseUnit = FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK("00000000-0000-0000-0000-000000000000CCE7AED4"));
			prmtChangeUnit.setValue(baseUnit);
			cuId = baseUnit.getId().toString();
		} catch (Exception e) {
			this.handUIException(e);
		}
		setOrgUnitF7filter();
    }
    
    /**
     * 记录选中行的id与关联id，供作废、反作废使用
     */
    private void prepare4CancelOrCancelCancel() {
    	// checkSelected aborts when nothing is selected. Ids and relation ids come from the same
    	// selected rows, so index i in both arrays belongs to one row. A new map replaces the
    	// previous selection.
    	checkSelected();
    	String ids[] = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_ID);
    	String relationIds[] = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_RELATIONID);
    	selectRelationIdsMap = new HashMap();
    	for(int i=0;i<ids.length;i++){
    		selectRelationIdsMap.put(ids[i],relationIds[i]);
    	}
    }
    
    /**
     * 
     * 描述：设置主组织f7的授权过滤
     */
    private void setOrgUnitF7filter(){
    	// Limits the prompt's choices to the control units the current user may view under the
    	// subclass's view permission item. If the permission lookup throws, orgCollection stays
    	// null and only a fixed id string goes into the set, so the INCLUDE condition still has a
    	// value.
    	UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
    	FullOrgUnitCollection orgCollection = null;
		try {
			orgCollection = getAuthOrgByPermItem(new ObjectUuidPK(userInfo.getId()), OrgType.ControlUnit, getPermissionItem("view"));
		} catch (Exception e) {
			this.handUIException(e);
		}
		Set idSet = new HashSet();
		FullOrgUnitInfo unitInfo = new FullOrgUnitInfo();
		if(orgCollection != null){
			for(int i=0; i< orgCollection.size(); i++){
				unitInfo = orgCollection.get(i);
				idSet.add(unitInfo.getId().toString());
			}
		}else{
			idSet.add("1111111111111111111");
		}
		EntityViewInfo entity = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		entity.setFilter(filter);
		prmtChangeUnit.setEntityViewInfo(entity);
    }
    
    /**
	 * 
	 * 按权限项查询已授权的组织
	 * @param user
	 * @param orgType
	 * @param permItem
	 * @return
	 * @throws BOSException
	 * @throws EASBizException 
	 */
	public FullOrgUnitCollection getAuthOrgByPermItem(IObjectPK user,
			OrgType orgType, String permItem) throws BOSException,
			EASBizException {
		FullOrgUnitCollection result = null;
		IPermission permission = PermissionFactory.getRemoteInstance();
		// The third argument to getAuthorizedOrg is passed as null, and the result is returned
		// unchanged.
		result = permission.getAuthorizedOrg(user, orgType, null, permItem);
		return result;
	}

	/**
	 * 获取界面权限项
	 * 
	 * @param actionType
	 * @return
	 */
	protected abstract String getPermissionItem(String actionType);
    
	protected abstract TaxItemTypeInfo getTaxItemTypeInfo();

	/**
	 * Each change of tree selection rebuilds the table query for the new node.
	 */
	protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception {
		tblMainRefresh();
    }

	/**
	 * Builds the table filter. The root node, or no selection, shows all draft items of the chosen
	 * org. Any other node shows only its own draft item, matched by id. The tax item type is then
	 * added, and so is the query dialog's filter with AND when the dialog has a result. Finally
	 * the filter and selectors go into mainQuery, and setTheFirstFillData(true) with removeRows
	 * makes the table load again from it.
	 */
	private void tblMainRefresh() {
		FilterInfo filterInfo = new FilterInfo();
		Set orgSet = new HashSet();
		if(prmtChangeUnit.getValue() != null){
    		FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)prmtChangeUnit.getValue();
    		// cuId is also updated here, so the later data-source actions use the same org that
    		// the table shows.
    		cuId = orgUnit.getId().toString();
    		orgSet.add(cuId);
    	}
		if(orgSet.size() == 0){
    		orgSet.add("111111111111111111111111111=");
    	}
		if(getSelectedTreeNode() != null && getSelectedTreeNode().getUserObject() != null)
		{
			// The root is recognized by comparing the node text with the same resource string that
			// getRootName returns, so the two must stay equal. Otherwise the root's user object
			// would reach the DraftItemInfo cast below.
			if(getSelectedTreeNode().getText().equals(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","rootName")))
				filterInfo.getFilterItems().add(new FilterItemInfo("unit.id",orgSet,CompareType.INCLUDE));
			else if(getSelectedTreeNode() != null)
			{
				DraftItemInfo draftItemGroupInfo = (DraftItemInfo)getSelectedTreeNode().getUserObject();
				filterInfo.appendFilterItem("id", draftItemGroupInfo.getId());
			}
		}
		else
			filterInfo.getFilterItems().add(new FilterItemInfo("unit.id",orgSet,CompareType.INCLUDE));
		filterInfo.getFilterItems().add(new FilterItemInfo("taxItemType.id",getTaxItemTypeInfo().getId().toString(),CompareType.INCLUDE));
		try {
			if(((getDialog()).getEntityViewInfoResult()) != null)
			{
				// getEntityViewInfo receives a clone of the dialog result, not the dialog's own
				// stored view object.
				EntityViewInfo dialogView = getEntityViewInfo((EntityViewInfo)(getDialog().getEntityViewInfoResult()).clone());
				if(dialogView != null && dialogView.getFilter() != null)
					filterInfo.mergeFilter(dialogView.getFilter(),"AND");
			}
		} catch (BOSException e) {
			handUIException(e);
		}
		mainQuery.setFilter(filterInfo);
		mainQuery.setSelector(getSelectors());
		setTheFirstFillData(true);	
		tblMain.repaint();
		tblMain.removeRows();
	}
	
	/**
	 * 
	 * 描述：根据组织集合与当前税目类型找到所有的draftItemIds
	 * @param orgSet
	 * @return
	 */
	private Set getDraftItemIdsByParam(Set orgSet) {
		try {
			return OrgToDraftItemFactory.getRemoteInstance().getDraftItemIdsByParam(orgSet,getTaxItemTypeInfo().getId().toString(),OrgType.ControlUnit);
		} catch (EASBizException e) {
			this.handUIException(e);
		} catch (BOSException e) {
			this.handUIException(e);
		}
		return null;
	}
    
    protected void initTree() throws Exception {
		// When a root name exists, a new KDTreeNode built from getRootObject replaces the model
		// root before the base class fills the tree, so each rebuild starts from a new root.
		if(getRootName() != null) {
			KDTreeNode rootNode = new KDTreeNode(getRootObject());
			((DefaultTreeModel)treeMain.getModel()).setRoot(rootNode);
		}
		super.initTree();
	}

	/**
	 * Builds one datatask parameter for the import solution in mode 0, and passes the current tax
	 * item type to it through the context table.
	 */
	protected ArrayList getImportParam(){
		DatataskParameter param = new DatataskParameter();
		String solutionName = "eas.tm.10im.draftitemgroup";	
		param.solutionName = solutionName;
		param.alias = "draftitemgroup";
		param.datataskMode = 0;
		Hashtable table = new Hashtable();
		table.put("taxItemTypeInfo",getTaxItemTypeInfo());
		param.setContextParam(table);
		ArrayList paramList = new ArrayList();
		paramList.add(param);	
		return paramList;
	}

	public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
		super.actionImportData_actionPerformed(e);
	}
	
	/**
	 * Runs the export parameters through DatataskCaller with the main org context. A null or empty
	 * parameter list raises FrameWorkException instead.
	 */
	public void actionExportData_actionPerformed(ActionEvent e) throws Exception { 
		ArrayList para = getExportParam();
		if(para != null && para.size()>0)
		{
			DatataskCaller task = new DatataskCaller ();
			task.setParentComponent (this);
			task.setMainOrgContext(getMainOrgContext());
			task.invoke(para, 1);
		}
		else
			throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
    }
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// Permission is checked against the chosen org before the base add-new action runs.
		checkPermission("add");
	    super.actionAddNew_actionPerformed(e);
	}
	
	/**
	 * 检查增删改查的权限
	 * 
	 * @param actionType
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	private void checkPermission(String actionType) throws BOSException, EASBizException {
		// Asks the server facade to check the subclass's permission item for the chosen org. With
		// no org chosen, the check is skipped.
		FullOrgUnitInfo unitInfo = (FullOrgUnitInfo) prmtChangeUnit.getValue();
		if (unitInfo == null) {
			return;
		}
		String orgId = unitInfo.getId().toString();
		String permissionItem = getPermissionItem(actionType);
		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
	}

	/**
	 * Builds one datatask parameter in mode 1 whose context carries mainQuery's current filter, so
	 * the export covers what the table was last asked to show. If reading the filter fails,
	 * handleException reports it and the parameter is still returned.
	 */
	protected ArrayList getExportParam(){		
		DatataskParameter param = new DatataskParameter();			
		param.solutionName = "eas.tm.10im.draftitemgroup";
		param.datataskMode = 1;
		param.alias = "draftItemGroup";
		param.varList = new ArrayList();
		Hashtable hashtable = new Hashtable();		
		try {
			hashtable.put("filter", mainQuery.getFilter());
		} catch (Exception e) {
			this.handleException(e);
		}
		param.setContextParam(hashtable);
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		
		return paramList;
	} 
	
	/**
	 * 获取树的根节点的默认名称
	 *
	 * @return
	 */
	protected String getRootName()
	{
		return EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource","rootName");
	}

	protected ITreeBase getTreeInterface() throws Exception {
		return DraftItemFactory.getRemoteInstance();
	}

	protected String getEditUIName() {
		return DraftItemEditUI.class.getName();
	}

	/**
	 * 根据不同的组织，获取可以设置的草稿项
	 * 
	 * @return
	 */
	protected FilterInfo getDefaultFilterForTree() {
		// The tree shows only draft items linked to the chosen org for this tax item type. With no
		// org chosen, null is returned. If the server returns no ids, a fixed id string keeps the
		// INCLUDE set from being empty.
		if(prmtChangeUnit.getValue() == null){
			return null;
		}
		FilterInfo filter = new FilterInfo();
		Set orgSet = new HashSet();
		Set idSet = new HashSet();
		FullOrgUnitInfo orgUnit = (FullOrgUnitInfo) prmtChangeUnit.getValue();
		cuId = orgUnit.getId().toString();
		orgSet.add(cuId);
		idSet = getDraftItemIdsByParam(orgSet);
		if(idSet.size() == 0){
			idSet.add("111111111111111111111111111=");
		}
		filter.getFilterItems().add(new FilterItemInfo("id",idSet,CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("taxItemType.id",getTaxItemTypeInfo().getId().toString(),CompareType.INCLUDE));
		return filter;
	}
	
	/**
	 * Returns the chosen org's id, or an empty string when no org is chosen.
	 */
	private String getCurrentUnitId(){
		String unitId = "";
		if(prmtChangeUnit.getValue() != null){
    		FullOrgUnitInfo orgUnit = (FullOrgUnitInfo)prmtChangeUnit.getValue();
    		unitId = orgUnit.getId().toString();
    	}
		return unitId;
	}
	
	protected void prepareUIContext(UIContext uiContext, ActionEvent e) {
		// Passes the chosen org, possibly null, under the key unitInfo to the UI that the base
		// class opens.
		FullOrgUnitInfo unitInfo = (FullOrgUnitInfo) prmtChangeUnit.getValue();
		uiContext.put("unitInfo", unitInfo);
    }
	
	/**
	 * 按选中行的id与关联id删除
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
		// Requires a selection, checks the remove permission and asks for confirmation. Then it
		// locks all selected ids. If any lock is refused, a message is shown and nothing is
		// removed. The server removes by the paired ids and relation ids and returns a list of
		// error messages, which are shown together in one detail box.
		checkSelected();
        checkPermission("remove");
        if(this.confirmRemove()){
        	// Both arrays come from the same selected rows, so their indexes match pair by pair.
        	String[] ids = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_ID);
        	String[] relationIds = KDTableUtil.getSelectRowFieldValue(tblMain, TBL_RELATIONID);
        	Map params = new HashMap();
        	params.put("billIds", ids);
        	params.put("relationIds", relationIds);
        	
        	ArrayList idList = this.getSelectedIdValues();
        	ArrayList errorList = new ArrayList();
        	IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
    		try{
	    		Map map=mutexServiceControl.batchRequestObjIDForUpdate(idList);
	    		boolean isReqError=TDUtils.isLocked(map);
	    		if (isReqError){
	    			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "LOCK_ERROR"));
	    			return;
	    		}
				errorList = DraftItemFactory.getRemoteInstance().remove(params);
			}finally{					
				// The locks are released in finally, so they are freed even when remove throws.
				mutexServiceControl.batchReleaseObjIDForUpdate(idList);				
			}
        	String deleteError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_DeleteError");
        	if(errorList.size()>0)
    		{
    			StringBuffer errorDetailMSG = new StringBuffer();
    			for(int i=0;i<errorList.size();i++){
    				errorDetailMSG.append(errorList.get(i)).append("\n");
    			}
    			MsgBox.showDetailAndOK(this, deleteError, errorDetailMSG.toString(), 8188);
    		}
        	// The tree and table are refreshed whether or not some removals failed.
        	this.refresh(null);	
          }
    }
	
	/**
	 * 编辑状态为生效的数据不能编辑
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
		// The checks run in order: selection, edit permission, then the relation state. The
		// selection and state checks stop the action through SysUtil.abort.
		checkSelected();
		checkPermission("edit");
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
    }
	
	 /**
     * 是否能编辑：状态不为【生效】
     * 
     * @throws Exception
     */
    protected void checkStateEnableEdit() throws Exception    {
		// Loads the org-to-draft-item relation of the row that getSelectedRow returns, using its
		// relation.id cell. When the relation's state is AWAKEN, it shows a message and aborts.
		checkSelected();
		IRow row = com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectedRow(getDetailTable());
    	String relationId = (String)row.getCell("relation.id").getValue();
    	OrgToDraftItemInfo relationInfo = OrgToDraftItemFactory.getRemoteInstance().getOrgToDraftItemInfo(new ObjectUuidPK(relationId));
    	if (relationInfo.getState().equals(DraftItemStatus.AWAKEN)) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource","ActiveNotEdit"));
			SysUtil.abort();
		}
	}

    /* 刷新树并恢复原选中节点，然后刷新表格 */
	protected void refresh(ActionEvent e) throws Exception 
    {
    	// Remembers the selected path, rebuilds the tree, and selects the matching path in the new
    	// tree again. When that path no longer exists, it selects the first row instead. The table
    	// is reloaded last.
    	TreePath oldPath = treeMain.getSelectionPath();
		
		initTree();
		TreePath path = TreePathUtil.getNewTreePath(
				treeMain, treeMain.getModel(),
				oldPath);
		if (path != null) {
			treeMain.setSelectionPath(path);
		} else {
			treeMain.setSelectionRow(0);
		}

    	tblMain.refresh();   }
	
	public void checkSelected() {
		// Shows a warning and stops the current action through SysUtil.abort when the table is
		// empty or has no selected rows.
		if (getDetailTable().getRowCount() == 0 || getDetailTable().getSelectManager().size() == 0) {
			MsgBox.showWarning(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
	        SysUtil.abort();
		}
    }
	
	 //取当前选中的KDTable
 	protected KDTable getDetailTable() {
 		return this.tblMain;
 	}
 	
	
    /**
	 * 描述：选择某行弹出数据源管理
	 *
	 * @param e
	 * @throws Exception
	 */
	public void actionDataSource_actionPerformed(ActionEvent e) throws Exception {
		
		// Opens DataSourceListUI as a modal dialog for the selected draft item. It passes the
		// item's existing data source ids (only when there are some), the org id (from the
		// prompt's data, else cuId) and DSTypeEnum.DraftItem. With no selected key, no dialog
		// opens.
		Map uiContext = new UIContext();	
		String draftItemId = getSelectedKeyValue();
		checkSelected();
		checkPermission("datasource");
		// Data sources are looked up for cuId, the org last recorded, with null as the third
		// argument.
		Set dataSourceIds = DraftItemToDataSourceFactory.getRemoteInstance().getDataSourceByParam(cuId,draftItemId,null);
		if(draftItemId != null && draftItemId.length() > 0)
		{	
			FullOrgUnitInfo orgInfo = (FullOrgUnitInfo)prmtChangeUnit.getData();
			if(dataSourceIds != null && dataSourceIds.size() > 0){
				uiContext.put("dataSourceIds",dataSourceIds);	
			}
			uiContext.put("draftItemId",draftItemId);	
			uiContext.put("orgUnitId", orgInfo != null ? orgInfo.getId().toString() : cuId);
			uiContext.put("companyOrgUnitID", null);
			uiContext.put("dsType", DSTypeEnum.DraftItem);
			IUIWindow uiWindow = null;
		
		    uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
		                                .create("com.dornemex.eas.tm.td.basedata.client.DataSourceListUI", uiContext);
		    uiWindow.show();
		}   	
	}
	
	/**
	 * 描述：选择某行点击取数按钮
	 *
	 * @param e
	 * @throws Exception
	 */
	public void actionTakeDataContdition_actionPerformed(ActionEvent e) throws Exception {
		// Permission is checked here before the selection. A selected draft item and at least one
		// data source configured for it under cuId are both required, otherwise a warning is
		// shown. Then TakeDataContditionListUI opens as a modal dialog with the draft item, org,
		// data source set and DSTypeEnum.DraftItem.
		checkPermission("getdata");
		Map uiContext = new UIContext();	
		String draftItemID = getSelectedKeyValue();
		if (draftItemID==null) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_oneRow"));
			SysUtil.abort();
		}
		
		Set dataSourceIds = DraftItemToDataSourceFactory.getRemoteInstance().getDataSourceByParam(cuId,draftItemID,null);
		if(dataSourceIds.size()==0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NEED_ADD_DATASOURCE"));
			return;
		}
		uiContext.put("draftItemId",draftItemID);
		uiContext.put("orgUnitId",cuId);
		uiContext.put("dataSourceSet", dataSourceIds);
		uiContext.put("dsType", DSTypeEnum.DraftItem);
		IUIWindow uiWindow = null;
		
	    uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
	                                .create("com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI", uiContext);
	    uiWindow.show();
	}
	
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // 检查是否选择了行
        checkSelected();
        checkPermission("cancelcancel");
        prepare4CancelOrCancelCancel();
        String cancelMsg = "";
        cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (!confirmDialog(cancelMsg)) {
            return;
        }
        
        if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
            prepareCancelCancel(null).callHandler();
        }
        
    	cancelCancel();
    	
        refresh(e);
    }
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
		// 检查是否选择了行
		checkSelected();
		checkPermission("cancel");
		// The selected rows' relation ids must be stored before the base cancel action runs,
		// because runCancel reads them from selectRelationIdsMap.
		prepare4CancelOrCancelCancel();
        super.actionCancel_actionPerformed(e);
        refresh(e);
    }
	
	/**
	 * Key column reported to the base list; it matches TBL_ID.
	 */
	protected String getKeyFieldName() {
		return "id";
	}
	
	/**
	 * Activates the draft item together with the relation paired with its id. The pk's string form
	 * must be a key in selectRelationIdsMap, which prepare4CancelOrCancelCancel fills from the
	 * selected rows.
	 */
	protected void runCancelCancel(IObjectPK pk) throws Exception {
		String billId = pk.toString();
		DraftItemFactory.getRemoteInstance().active(pk.toString(),selectRelationIdsMap.get(billId).toString());
	}
	
	/**
	 * Calls inActive with the id and its paired relation id. The same map requirement as
	 * runCancelCancel applies.
	 */
	protected void runCancel(IObjectPK pk) throws Exception {
		String billId = pk.toString();
		DraftItemFactory.getRemoteInstance().inActive(pk.toString(),selectRelationIdsMap.get(billId).toString());
	}

	/**
	 * Replaces the base table selection handler with an empty body, so table selection changes
	 * start nothing here.
	 */
	protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception {
	}

}
