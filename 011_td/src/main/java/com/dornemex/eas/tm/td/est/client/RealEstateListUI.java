/*
 * Drives the list screen for real-estate records, filtered by a tree of real-estate groups, on top
 * of the framework list base class. Tree selection becomes a query filter on the group long
 * number. Delete, cancel and cancel-cancel act on all selected ids in one server call, and any
 * per-record errors come back as a list shown in a single detail dialog. Cancel and cancel-cancel
 * hold locks on the ids for the whole call. Export, permission binding and organisation lookup
 * rely on the same selection and on the shared ListUIHelper.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;

import org.apache.log4j.Logger;

public class RealEstateListUI extends AbstractRealEstateListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(RealEstateListUI.class);
    
    /**
     * Main-table column keys that onLoad formats with thousands separators and four decimals, so
     * 1234.5 shows as 1,234.5000.
     */
    private static final String[] MONEYCOLUMNS = {"buildingArea","rentArea","originalValue","rentOriginalValue","taxValue","taxRate","calcRate"};
    
    /**
     * Created in the constructor with this screen as owner; it supplies the default
     * permission-organisation filter and binds permissions to the action controls.
     */
    private ListUIHelper uiHelper = null;
    
    public RealEstateListUI() throws Exception
    {
        super();
        logger.info(getName());
        uiHelper = new ListUIHelper(this);
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        
        initToolBtn();
        
        // Runs after super.onLoad, so this number format is applied on top of whatever the base
        // load set for these columns.
        int j = MONEYCOLUMNS.length;
    	for(int i=0; i<j; i++){
    		this.getMainTable().getColumn(MONEYCOLUMNS[i]).getStyleAttributes().setNumberFormat("#,##0.0000");
    	}
    }
    
    /**
     * Forces the attachment menu item and toolbar button to be visible and enabled, whatever state
     * the base set.
     */
    private void initToolBtn(){
		MenuItemAttachment.setVisible(true);
		MenuItemAttachment.setEnabled(true);
		btnAttachment.setVisible(true);
		btnAttachment.setEnabled(true);
	}

	/**
	 * Puts the move-to-group button into the tree view's control pane.
	 */
	protected void initGroupButton(){
		treeView.getControlPane().add(btnGroupMoveTree);
    }
    
	//删除,考虑批量,并转换错误集中显示
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception
	{
		// Nothing reaches the server if the user declines the confirmation. The HashSet merges
		// duplicate ids. A non-null, non-empty result holds per-record failures, shown together in
		// one dialog. The list is refreshed either way, so rows that were deleted disappear even
		// when others failed.
		if (confirmRemove()) {
			checkSelected();
			ArrayList result = RealEstateFactory.getRemoteInstance().batchDelete(new HashSet(getSelectedIdValues()));
		    	String error = "";
				String errorDetail = "";
				if(result != null && !result.isEmpty()){
					error = com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "REMOVE_ERROR");
					errorDetail = TDUtils.buildErrorMsg(result);
					com.dornemex.eas.util.client.MsgBox.showDetailAndOK(null, error, errorDetail, 1);
				}
			//刷新
			refreshList();
		}
	}
	//废弃,考虑批量,并错误集中显示
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		// The confirmation text on the next line is fetched, but no dialog uses it, so cancel runs
		// without asking the user.
		checkSelected();
		ArrayList ids = this.getSelectedIdValues();
		com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		try {
			//校验所有订单是否未被锁定和锁定所有订单
			TDUtils.tryLock(ids);		
			// Runs only after every selected id is locked. The finally block releases the locks
			// even if the server call or the dialog throws, and the refresh runs before that
			// release.
			ArrayList<String> errorList = RealEstateFactory.getRemoteInstance().cancel(new HashSet(ids));
			// 显示详细错误信息
			if (errorList.size() > 0) {
				String cancelError = com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
				String errorDetailMSG = TDUtils.buildErrorMsg(errorList);
				com.dornemex.eas.util.client.MsgBox.showDetailAndOK(this,
						cancelError, errorDetailMSG,
						8188);
			}
			actionRefresh_actionPerformed(e);
		} finally {
			TDUtils.releaseLock(ids);
		}
	}
	
	//反废弃,考虑批量,并错误集中显示
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
	{
		checkSelected();
		ArrayList ids = this.getSelectedIdValues();
		try {
			//校验所有订单是否未被锁定和锁定所有订单
			TDUtils.tryLock(ids);		
			// Same lock, call, report and refresh sequence as cancel, but it restores cancelled
			// records and uses the cancel-cancel error title.
			ArrayList<String> errorList = RealEstateFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
			// 显示详细错误信息
			if (errorList.size() > 0) {
				String cancelCancelError = com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
				String errorDetailMSG = TDUtils.buildErrorMsg(errorList);
				com.dornemex.eas.util.client.MsgBox.showDetailAndOK(this,
						cancelCancelError, errorDetailMSG,
						8188);
			}
			actionRefresh_actionPerformed(e);
		} finally {
			TDUtils.releaseLock(ids);
		}
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
	{
		checkSelected();
		// Re-reads the selected record from the server so the state check uses current data. A
		// record in USING state gets an info message, and the base edit is skipped.
		RealEstateInfo info = RealEstateFactory.getRemoteInstance().getRealEstateInfo(new ObjectUuidPK(this.getSelectedKeyValue()));
		if(EstStateEnum.USING.equals(info.getState())){
			com.dornemex.eas.util.client.MsgBox.showInfo(com.dornemex.eas.tm.td.TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGEdit", getLocale()));
			return;
		}
		
		super.actionEdit_actionPerformed(e);
	}

	
	
    /**
     * Also used by getPermInterface and by the existence check in getOrgPK.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return RealEstateFactory.getRemoteInstance();
    }

	protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception
	{
		super.treeMain_valueChanged(e);
	}
	/**
	 * 不启用公共基础资料隔离
	 * */
	protected boolean isIgnoreTreeCUFilter()
	{
		return true;
	}
	
	protected FilterInfo getSelectedNodeFilterForQuery()
	{
		// Matches the selected group and all of its descendants. For selected long number 01, item
		// #0 matches 01 exactly and item #1 matches 01!02 or 01!02!03, but not 010. The mask ORs
		// the items by index. With no group selected, the filter stays empty and rows are not
		// restricted by group.
		FilterInfo filterInfo = new FilterInfo();
		if (this.getSelectedNodeKeyValue() != null)
		{
			filterInfo.getFilterItems().add(new FilterItemInfo("realEstateGroup.longNumber", this.getSelectedNodeKeyValue(), CompareType.EQUALS));        	          
			
			filterInfo.getFilterItems().add(new FilterItemInfo("realEstateGroup.longNumber", this.getSelectedNodeKeyValue()+"!%", CompareType.LIKE));	    
			filterInfo.setMaskString("(#0 OR #1)");                	    	    		
		}
		return filterInfo;
	}
	/**
	 * Gives no primary key for the tree node. Group filtering goes through the long number in
	 * getSelectedNodeFilterForQuery instead.
	 */
	protected IObjectPK getSelectedTreeKeyValue()
	{
		return null;
	}
	protected String getSelectedNodeKeyValue()
	{
		// Returns null when nothing is selected or when the node does not hold a
		// RealEstateGroupInfo. getSelectedNodeFilterForQuery then adds no group condition.
		KDTreeNode treeNode = (KDTreeNode) getSelectedTreeNode();
		String realEstateGroupLongNumber = "";
		if ((treeNode != null) && (treeNode.getUserObject() instanceof RealEstateGroupInfo)){
			RealEstateGroupInfo info = (RealEstateGroupInfo) treeNode.getUserObject();  
			realEstateGroupLongNumber = info.getLongNumber().toString();  
			return realEstateGroupLongNumber;
		}		
		return null;      
	}
	protected int getTreeInitialLevel(){
		return 6;
	}
	
	protected String getRootName()
	{
		return TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Title_GroupRoot", getLocale());
	}
	
	protected String getEditUIName(){
        return RealEstateEditUI.class.getName();
	}
	
	protected com.dornemex.eas.basedata.org.OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	/**
	 * Limits the rows to organisations the user holds permission for, as worked out by the helper.
	 */
	protected FilterInfo getDefaultFilterForQuery(){
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
	
	/**
	 * One data-task parameter that names the realEstate solution for import.
	 */
	protected ArrayList getImportParam(){
		DatataskParameter param = new DatataskParameter();
		String solutionName = "realEstate";
		param.solutionName = solutionName;
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	public void actionImportData_actionPerformed(ActionEvent e) throws Exception
	{		
		super.actionImportData_actionPerformed(e);
		// Reloads the list so imported records show without a manual refresh.
		super.actionRefresh_actionPerformed(e);
	}
	public void actionExportData_actionPerformed(ActionEvent e) throws Exception
	{
	  	// A null or empty parameter list ends in a FrameWorkException, and no export task starts.
	  	ArrayList para = getExportParam();
		if (para != null && para.size() > 0)   
		{
			DatataskCaller task = new DatataskCaller();
			task.setParentComponent(this);
			task.setMainOrgContext(getMainOrgContext());
			task.invoke(para, 1);
		}
		else{
			throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
		}
	}
	
	/**
	 * Builds one export parameter whose context "filter" is chosen in order: an INCLUDE filter on
	 * the selected ids when any rows are selected, otherwise the current main query's filter,
	 * otherwise no filter at all.
	 */
	protected ArrayList getExportParam(){
		DatataskParameter param = new DatataskParameter();
		param.solutionName = "realEstate";
		param.datataskMode = 1;
		param.alias = EASResource.getString("com.dornemex.eas.tm.td.est.RealEstateResource","REALESTATEEXPORTEXCELNAME");
		param.varList = new ArrayList();
		//导出选中行，未选中时按当前查询条件导出
		Hashtable hashtable = new Hashtable();
		Set selectIds = new HashSet(this.getSelectedIdValues());
		try {
			if(selectIds.size() > 0){
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id",selectIds,CompareType.INCLUDE));
				hashtable.put("filter", filter);
			}else if(mainQuery != null){
				hashtable.put("filter",mainQuery.getFilter());
			}
		} catch (Exception e) {
		}
		param.setContextParam(hashtable);
		ArrayList paramList = new ArrayList();
		paramList.add(param);
		return paramList;
	}
	
	/**
	 * 不启用公共基础资料隔离
	 * */
	protected boolean isIgnoreCUFilter()
	{
		return true;
	}
	
	/**
	 * One shared instance. Each getQuickFilteringSupport call sets must-query-at-first again
	 * before returning it.
	 */
	private QuickFilteringSupportItems qfsi=new QuickFilteringSupportItems(true, true);
    protected QuickFilteringSupportItems getQuickFilteringSupport() {
     	qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
    
    /**
     * Returning true makes getOrgPK try the selected record's company first.
     */
    public boolean isSupportedBatchActions(){
    	return true;
    }
    
    protected ITreeBase getTreeInterface() throws Exception {
		return RealEstateGroupFactory.getRemoteInstance();
	}
	/**
	 * 描述：得到主树业务对象的编辑界面
	 */
	protected String getGroupEditUIName(){
		return RealEstateGroupEditUI.class.getName();
	}

	
	protected String getQueryFieldName(){
		return "realEstateGroup.id";
	}
	
    /**
     * 获取相应业务类型所属的组织类型
     * @param orgType 业务对象所属组织类型
     * @return 指定组织类型对应的实体属性名
     */
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "company";
	}
	
	/**
	 * 获取系统权限信息
	 */
	public ICoreBase getPermInterface() throws Exception{
		return getBizInterface();
	}

    @Override
    protected void initWorkButton() {
    	super.initWorkButton();
    	// A permission-binding failure goes to handleException instead of propagating, so the base
    	// button setup already done stays in place.
    	try {
			initPermActions();
		} catch (Exception e) {
			handleException(e);
		}
    }
    
	/****
	 * 下面处理权限控制按钮方法
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	public void initPermActions() throws BOSException, EASBizException{
		// Binds the remove, cancel-cancel and cancel actions to both the toolbar buttons and the
		// menu items, so both routes to an action get the same permission.
		uiHelper.bindPermission(btnRemove,actionRemove,getServiceContext());
		uiHelper.bindPermission(btnCancelCancel,actionCancelCancel,getServiceContext());
		uiHelper.bindPermission(btnCancel,actionCancel,getServiceContext());

		uiHelper.bindPermission(menuItemRemove,actionRemove,getServiceContext());
		uiHelper.bindPermission(menuItemCancelCancel,actionCancelCancel,getServiceContext());
		uiHelper.bindPermission(menuItemCancel,actionCancel,getServiceContext());
	}
	/**
     * 按给定组织初始化界面的主组织上下文
     * @param orgID
     * @throws Exception
     */
	public void initPermMainOrgContext(String orgID) throws Exception
	{
		initUIMainOrgContext(orgID);
	}
	/**
     * 描述：优先取选中记录所属公司，否则取主组织上下文
     */
    protected com.dornemex.bos.dao.IObjectPK getOrgPK(ItemAction action)
    {
        // Lookup order: first the company of the selected record, if that record still exists;
        // then the Company entry of the main organisation context; then the base class. Errors in
        // the first step go to handUIException, and the lookup falls through to the next source.
        com.dornemex.bos.dao.IObjectPK pk = null;
        if(isSupportedBatchActions()){
			RealEstateInfo info = null;
			try {
				if(!StringUtils.isEmpty(getSelectedKeyValue()) && getBizInterface().exists(new ObjectUuidPK(getSelectedKeyValue()))){
					info = RealEstateFactory.getRemoteInstance().getRealEstateInfo(new ObjectUuidPK(getSelectedKeyValue()));
					if(info != null && info.getCompany() != null)
							pk = new ObjectUuidPK(info.getCompany().getId().toString());
				}
			} catch (Exception e) {
				handUIException(e);
			} 
			if (pk != null)
	            return pk;
        }

		if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(
					((com.dornemex.eas.basedata.org.OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId()
							.toString());
			return pk;
		}
		
        return super.getOrgPK(action);
    }
}
