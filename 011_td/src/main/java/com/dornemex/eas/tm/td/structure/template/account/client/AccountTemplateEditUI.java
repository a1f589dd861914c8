/*
 * Edit form for account-type tax report templates. loadFields fills the controls with event
 * listeners detached, applies the prompt filters, then calls initControl to limit the record type
 * to Account and hide printing. checkRequiredFields puts the labels of empty mandatory fields into
 * one warning. The add-new, cancel and cancel-cancel actions each check a named function
 * permission for the CU of editData before handing over to the parent, and the permission-support
 * methods report "CU" as the business-org property and editData as the value object.
 */
package com.dornemex.eas.tm.td.structure.template.account.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class AccountTemplateEditUI extends AbstractAccountTemplateEditUI implements IPermSupport4EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountTemplateEditUI.class);
    
    public AccountTemplateEditUI() throws Exception
    {
        super();
    }
    /**
     * Listeners are removed before the parent loads the data and re-added after the button states
     * are set, so filling the controls doesn't fire them.
     */
    public void loadFields() {
    	removeEventLisener();
    	super.loadFields();
    	super.initBtnStatus();
    	addEventLisener();
        
    	// A failure while setting the prompt filters is passed to handUIException, and initControl
    	// still runs afterwards.
    	try{
    		setF7Filter();
    	}catch (Exception e) {
			handUIException(e);
		}
    	
    	initControl();
    }
    /**
     * Runs after every loadFields, so the record-type list and the printing controls are reset
     * each time data is loaded.
     */
    protected void initControl() {
    	// Clearing the combo first keeps each load from adding a second Account entry, leaving
    	// Account as its only choice.
    	comboRecordType.removeAllItems();
		comboRecordType.addItem(RecordTypeEnum.Account);
    	// On a copy, the account configuration and tax type prompts are locked so the copied
    	// template keeps the source's values.
    	if(isCopy){
    		prmtAccountConfig.setEnabled(false);
    		prmtTaxType.setEnabled(false);
    	}
    	
		// Printing and print preview are hidden on both the toolbar and the menu.
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		menuItemPrint.setVisible(false);
		menuItemPrintPreview.setVisible(false);
    }
    /**
     * Each empty field appends its resource label to one buffer, so a single warning lists every
     * missing field, with the NOTNULL text added at the end.
     */
    protected void checkRequiredFields() {//必录项校验
    	StringBuffer sb=new StringBuffer();
    	if(StringUtils.isEmpty(txtNumber.getText())){
    		sb.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","NUMBER"));
    	}
    	if(StringUtils.isEmpty(txtName.getText())){
    		sb.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","NAME"));
    	}
		// Tax type and account configuration are prompt boxes, so they count as missing when their
		// value is null rather than when their text is empty.
		if(prmtTaxType.getValue()==null){
    		sb.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","TAXTYPE"));
    	}
		if(prmtAccountConfig.getValue()==null){
    		sb.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","ACCOUNTCONFIG"));
    	}
		
    	if(sb.length()>0){
    		sb.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","NOTNULL"));
    		MsgBox.showWarning(sb.substring(1));
    		SysUtil.abort();
    	}
    	
    	if(sb.length()>0){
    		sb.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","OVER_LENGTH"));
    		MsgBox.showWarning(sb.substring(1));
    		SysUtil.abort();
    	}
    }
    /**
     * Names the report UI class for template sheets of this type.
     */
    protected String getTemplateRptUI() {
		return "com.dornemex.eas.tm.td.structure.template.account.client.AccountTemplateRptUI";
	}
    protected TaxTemplateTypeEnum getTemplateType() {
    	return TaxTemplateTypeEnum.ACCOUNT;
    }
    public SelectorItemCollection getSelectors(){
        return TaxReportTemplateInfo.getSelectors();
    }
    
    /**
     * The check runs only when editData and its CU are set; otherwise the parent's add-new goes
     * ahead with no permission call. The cancel and cancel-cancel actions below follow the same
     * pattern with their own permission item.
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
    	if(editData != null && editData.getCU() != null){
    		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_accounttemplate_new");
    	}
		super.actionAddNew_actionPerformed(e);
	}
	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		
    	if(editData != null && editData.getCU() != null){
    		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_accounttemplate_cancel");
    	}
		super.actionCancel_actionPerformed(e);
	}
	
	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		if(editData != null && editData.getCU() != null){
    		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(editData.getCU().getId().toString(), "td_accounttemplate_cancelcancel");
    	}
		super.actionCancelCancel_actionPerformed(e);
	}
	//权限相关接口
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// The business organisation for permission checks is read from the CU property, whatever
		// orgType is passed.
		return "CU";
	}
	/**
	 * Permission checks go through the same business interface the form uses for its data.
	 */
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}
	public String getPermItem(String status) {
		return null;
	}
	public KDBizPromptBox getPermMainBizOrg()
	{
		return null;
	}
	/**
	 * Gives the permission support the record currently being edited.
	 */
	public IObjectValue getValueObject() {
		return this.editData;
	}
}
