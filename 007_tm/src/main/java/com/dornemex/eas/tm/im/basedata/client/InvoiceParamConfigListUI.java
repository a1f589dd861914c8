/*
 * Drives the list screen for invoice parameter configuration records. onLoad hides the attachment
 * and audit buttons and stores the current control unit id, which every add, edit, remove, cancel
 * and cancel-cancel handler passes to ListUIHelper for permission checks. Cancel, cancel-cancel
 * and remove are routed through the helper's batchOperation over tblMain. Edit is also refused
 * when the selected row's status cell reads "1". getOrgPK picks the organisation from the selected
 * record's CU, then the main org context, then the framework default.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigFactory;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class InvoiceParamConfigListUI extends AbstractInvoiceParamConfigListUI implements IPermSupport4ListUI{
    private static final Logger logger = CoreUIObject.getLogger(InvoiceParamConfigListUI.class);
    /**
     * Built in the constructor around this list; it handles the permission checks, the batch
     * operations and the default query filter.
     */
    private ListUIHelper uiHelper=null;

    private static final String INVOICEPARAMCONFIG_RESOURCE = "com.dornemex.eas.tm.im.InvoiceParamConfigResource";

    /**
     * Cell key read by checkStateEnableEdit on the selected row.
     */
    public static final String COL_STATUS = "status";

    public InvoiceParamConfigListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }
    
    /**
     * Set in onLoad after the framework load and initComponents; the handlers pass it to the
     * helper, so they need onLoad to have run.
     */
    private String currentCUID;
    
    public void onLoad() throws Exception {
    	super.onLoad();
    	
    	initComponents();
    	
    	currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    
    }
    
    
	/**
	 * 编辑（新增编辑共view模式也适用）窗口名称
	 */
	protected String getEditUIName() {
		return InvoiceParamConfigEditUI.class.getName();
	}

	/**
	 * 关联的bizinterface
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return InvoiceParamConfigFactory.getRemoteInstance();
	}
	
	private void initComponents()
	{
		//隐藏审批状态和附件
		btnAuditResult.setVisible(false);
		btnAttachment.setVisible(false);
		MenuItemAttachment.setVisible(false);
	}
	
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
	
	/**
	 * 开启单据列表快速过滤，并要求打开时先执行查询
	 */
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// One shared instance, with the must-query flag set again on every call.
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
	
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		// The permission check runs before the confirmation dialog, so a rejected selection never
		// prompts.
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		String cancelMsg=EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if(confirmDialog(cancelMsg)){
            if (UtilRequest.isPrepare("ActionCancelCancel",this)){
            	prepareCancelCancel(null).callHandler();
            }
            // The helper runs the cancel-cancel batch over the rows of tblMain, and the list is
            // then reloaded.
            cancelCancel();
            refreshList();
        } 
	}
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
		// After the permission check, the framework cancel runs and the list is refreshed.
		super.actionCancel_actionPerformed(e);
		refreshList();
	}
	
    protected OrgType getMainBizOrgType()
    {
        return OrgType.ControlUnit;
    }    
    
    public boolean isSupportedBatchActions(){
    	// Returns true, which opens the selected-record branch of getOrgPK.
    	return true;
    }
    
    protected void cancel() throws Exception{
    	// These three methods differ only in the operation name given to batchOperation, which
    	// also receives tblMain, the key field and the "number" column.
    	uiHelper.batchOperation("cancel",tblMain, this.getKeyFieldName(), "number", "17A595C8");
    }
    
    protected void cancelCancel() throws Exception{
    	uiHelper.batchOperation("cancelCancel",tblMain, this.getKeyFieldName(), "number", "17A595C8");
    }
    
    protected void Remove() throws Exception{
    	uiHelper.batchOperation("delete",tblMain, this.getKeyFieldName(), "number", "17A595C8");
    }
    
	public void initPermActions() throws BOSException, EASBizException {
		
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		// The control-unit check comes before the status check, and both must pass before the
		// framework opens the editor.
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
	}
	
	/**
	 * 校验当前状态是否可以进行编辑
	 */
	private void checkStateEnableEdit(){
		checkSelected();
		// The status is read from the selected table row, not from the server. A value whose
		// string form is "1" shows CANNOTEDIT, and SysUtil.abort stops the edit action.
		IRow row=KDTableUtil.getSelectedRow(getDetailTable());
		BizEnumValueDTO state=(BizEnumValueDTO)row.getCell(COL_STATUS).getValue();
		if(state.getString().equals("1"))
		{
			MsgBox.showInfo(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE,"CANNOTEDIT"));
			SysUtil.abort();
		}
	}
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
	    uiHelper.checkCanAddnew(currentCUID);
	    super.actionAddNew_actionPerformed(e);
	}
	
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
	    checkSelected();
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
	    super.actionRemove_actionPerformed(e);
	}
		
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
		super.actionView_actionPerformed(e);
	}

	public FilterInfo getDefaultFilterForQuery() {
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
	
    /**
     * 获取多组织模式下的当前组织PK
     * @param action ItemAction
     * @return IObjectPK
     */
    protected IObjectPK getOrgPK(ItemAction action)
    {
    	//优先返回选中的行记录上关联的组织单元PK
        IObjectPK pk = null;
        // A selected record is used only when the action is not add-new and the id exists on the
        // server; any exception is shown and resolution continues.
        if(isSupportedBatchActions() && (!uiHelper.isAddNew(action))){
        	InvoiceParamConfigInfo info = null;
        	try
            {
            	if ((!StringUtils.isEmpty(getSelectedKeyValue()))
    			&& getBizInterface().exists(
    					new ObjectUuidPK(getSelectedKeyValue()))){
        		info = InvoiceParamConfigFactory.getRemoteInstance()
                    .getInvoiceParamConfigInfo(new ObjectUuidPK(getSelectedKeyValue()));
        		
        		if(info == null || info.getCU() == null){
        		}else{
        			pk = new ObjectUuidPK(info.getCU().getId().toString());
        		}
            	}
            }
            catch (Exception e)
            {
                handUIException(e);
            }
            if(pk != null)return pk;
        }
        // With no control unit in the main org context, resolution falls back to the framework's
        // default.
        if(getMainOrgContext() == null || getMainOrgContext().get(getMainBizOrgType()) == null){
        	return super.getOrgPK(action);
        }else{
        	pk = 
	            new ObjectUuidPK(
	            		((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
		        return pk;
        }
    }
    
	protected boolean isIgnoreCUFilter() {
		// Returns true to the framework; the list's organisation limit comes from
		// getDefaultFilterForQuery.
		return true;
	}
	
    protected KDTable getDetailTable() {
        // checkStateEnableEdit reads the selected row from this table.
        return tblMain;
    }

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// Names the CU property that holds each record's organisation, the same one getOrgPK reads
		// through getCU.
		return "CU";
	}
	
	public ICoreBase getPermInterface()throws Exception{
		return getBizInterface();
	}
	public void initPermMainOrgContext(String orgID)throws Exception{
		super.initUIMainOrgContext(orgID);
	}
}
