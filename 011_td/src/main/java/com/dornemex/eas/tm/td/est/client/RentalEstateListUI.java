/*
 * Drives the list screen for rental-estate records, which have contract-entry columns, with no
 * group tree. It follows the same pattern as the real-estate list: batch delete, cancel and
 * cancel-cancel send all selected ids in one server call and show the returned errors in one
 * dialog, and cancel and cancel-cancel hold locks on the ids meanwhile. Editing is blocked for
 * records in USING state. Permissions and the organisation lookup go through ListUIHelper and
 * getOrgPK.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.RentalEstateFactory;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class RentalEstateListUI extends AbstractRentalEstateListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(RentalEstateListUI.class);
    
    /**
     * Formatted in onLoad with two decimals, so 1234.5 shows as 1,234.50. Four of the keys are
     * contract-entry fields.
     */
    private static final String[] MONEYCOLUMNS = {"rentalArea","contractEntry.totalAmount","contractEntry.monthRent","contractEntry.firstRent","contractEntry.lastRent"};
    
    private ListUIHelper uiHelper = null;
    
    public RentalEstateListUI() throws Exception
    {
        super();
        logger.info(getName());
        uiHelper = new ListUIHelper(this);
    }
    public void onLoad() throws Exception {
    	super.onLoad();
    	// Hides the audit-result button after the base load has set up the toolbar.
    	this.btnAuditResult.setVisible(false);
    	int j = MONEYCOLUMNS.length;
    	for(int i=0; i<j; i++){
    		this.getMainTable().getColumn(MONEYCOLUMNS[i]).getStyleAttributes().setNumberFormat("#,##0.00");
    	}
    }
    protected FilterInfo getDefaultFilterForQuery(){
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
    protected com.dornemex.eas.basedata.org.OrgType getMainBizOrgType() {
		return OrgType.Company;
	}
    protected boolean isOrderByIDForBill() {
    	return false;
	}
    //删除 考虑批量,并转换错误集中显示
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception
	{
		// Checks the selection before asking for confirmation, so an empty selection stops before
		// any prompt. It checks again after the prompt, before the delete.
		checkSelected();
		if (confirmRemove()) {
			checkSelected();
			ArrayList result = RentalEstateFactory.getRemoteInstance().batchDelete(new HashSet(getSelectedIdValues()));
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
		checkSelected();
		ArrayList ids = this.getSelectedIdValues();
		// This confirmation text is fetched, but no dialog uses it before the cancel runs.
		com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		try {
			//校验所有订单是否未被锁定和锁定所有订单
			TDUtils.tryLock(ids);		
			// Runs only after all selected ids are locked. The finally block releases them even if
			// the server call or the dialog throws.
			ArrayList<String> errorList = RentalEstateFactory.getRemoteInstance().cancel(new HashSet(ids));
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
			ArrayList errorList = RentalEstateFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
			// The error title is read before the list is checked. The dialog appears only when the
			// returned list has entries.
			String cancelCancelError = com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
			// 显示详细错误信息
			if (errorList.size() > 0) {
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
		String id = this.getSelectedKeyValue();
		// Re-reads the record by the selected key. In USING state it shows a warning, using
		// TDUtils's locale rather than this screen's, and skips the base edit.
		RentalEstateInfo info = RentalEstateFactory.getRemoteInstance().getRentalEstateInfo(new ObjectUuidPK(id));
		if(EstStateEnum.USING.equals(info.getState())){
			com.dornemex.eas.util.client.MsgBox.showWarning(com.dornemex.eas.tm.td.TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_USINGEdit", com.dornemex.eas.tm.td.TDUtils.getLocale()));
			return;
		}
		
		super.actionEdit_actionPerformed(e);
	}
	protected String getEditUIName() {
		return RentalEstateEditUI.class.getName();
	}
	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return RentalEstateFactory.getRemoteInstance();
	}
	
	/**
	 * Record-level column keys returned for merging. The contract-entry columns are not in the
	 * list, so their per-entry values stay in separate cells.
	 */
	public String[] getMergeColumnKeys(){
		String[] columns = new String[]{
			"id","company.name","company.number",
			"number","realEstate.name","realEstate.number",
			"name","sysNumber","rentalArea",
			"address","state","remark"
			};
		return columns;
	}
	
	
	/**
	 * 不启用公共基础资料隔离
	 * */
	protected boolean isIgnoreCUFilter()
	{
		return true;
	}
	/**
	 * Shared instance. must-query-at-first is set again on each call.
	 */
	private QuickFilteringSupportItems qfsi=new QuickFilteringSupportItems(true, true);
    protected QuickFilteringSupportItems getQuickFilteringSupport() {
     	qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
    
	/**
     * 获取相应业务类型所属的组织类型
     * @param orgType 业务对象所属组织类型
     * @return 指定组织类型对应的实体属性名
     */
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// Same organisation property, "company", for every orgType.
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
    	try {
			// A binding failure is passed to handleException instead of stopping the screen setup.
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
		// The remove, cancel-cancel and cancel actions get the same permission binding on the
		// toolbar buttons and the menu items.
		uiHelper.bindPermission(btnRemove,actionRemove,getServiceContext());
		uiHelper.bindPermission(btnCancelCancel,actionCancelCancel,getServiceContext());
		uiHelper.bindPermission(btnCancel,actionCancel,getServiceContext());

		uiHelper.bindPermission(menuItemRemove,actionRemove,getServiceContext());
		uiHelper.bindPermission(menuItemCancelCancel,actionCancelCancel,getServiceContext());
		uiHelper.bindPermission(menuItemCancel,actionCancel,getServiceContext());
		
	}
	public boolean isSupportedBatchActions(){
    	return true;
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
        // Uses the selected record's company when that record exists on the server. Otherwise it
        // uses the main organisation context's Company entry, and otherwise the base class.
        // Exceptions in the first step are passed to handUIException.
        com.dornemex.bos.dao.IObjectPK pk = null;
        if(isSupportedBatchActions()){
            RentalEstateInfo info = null;
            try {
            	if(!StringUtils.isEmpty(getSelectedKeyValue()) && getBizInterface().exists(new ObjectUuidPK(getSelectedKeyValue()))){
					info = RentalEstateFactory.getRemoteInstance().getRentalEstateInfo(new ObjectUuidPK(getSelectedKeyValue()));
					if(info != null && info.getCompany() != null)
			        	pk = new ObjectUuidPK(info.getCompany().getId().toString());
            	}
            } catch(Exception e){
            	handUIException(e);
            }
            if (pk != null)
                return pk;
        }

		if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(((com.dornemex.eas.basedata.org.OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		
        return super.getOrgPK(action);
    }
}
