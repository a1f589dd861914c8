/*
 * Edit form for a tax report sheet that adds state and permission guards around the standard edit,
 * cancel, cancel-cancel, remove, add-new and submit actions. The constructor fills btnMap with
 * those actions, and initBtnStatus hands it to EditUIHelper along with a flag derived from the
 * sheet's StatusEnum, so which buttons are available follows the sheet's state. onLoad records the
 * current control unit id, which every permission check later passes to the helper. After submit
 * or cancel-cancel the form switches to VIEW for enabled sheets or EDIT otherwise, then reloads
 * its fields to refresh the buttons.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxReportSheetEditUI extends AbstractTaxReportSheetEditUI implements IPermSupport4EditUI {
    public TaxReportSheetEditUI() throws Exception {
    	
    	uiHelper = new EditUIHelper(this);
    	// Maps action names to action objects for EditUIHelper; the "actionSave" key points at
    	// actionSubmit, because the plain save button is hidden and saving goes through submit.
    	btnMap = new HashMap();
    	btnMap.put("actionRemove", this.actionRemove);
    	btnMap.put("actionCancel", this.actionCancel);
    	btnMap.put("actionCancelCancel", this.actionCancelCancel);
    	btnMap.put("actionEdit", this.actionEdit);
    	btnMap.put("actionSave", this.actionSubmit);
    	btnMap.put("actionCopy", this.actionCopy);
    	
    	
    }
    private static final Logger logger = CoreUIObject.getLogger(TaxReportSheetEditUI.class);
    
    private static final String TDRESOURCE="com.dornemex.eas.tm.td.cloud.TDCloudResource"; //资源文件
    private EditUIHelper uiHelper=null; //eas组织及权限类
    private String currentCUID; //当前组织cuid
    private Map btnMap; //按钮控件集合
    
    public void onLoad() throws Exception {
        super.onLoad();
        afterLoad();
        //通过name取值
        prmtCreator.setDisplayFormat("$name$");
        prmtLastUpdateUser.setDisplayFormat("$name$");

    }
    /**
     * afterLoad:(加载后操作)
     */
    private void afterLoad() throws EASBizException, BOSException{
    	// Cached once at load; each permission check and checkCanAddnew pass this id, so it
    	// reflects the control unit current when the form opened.
    	currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    	// 设置基于过滤方案的过滤条件
    	setF7Filter();
    	this.chkMenuItemSubmitAndAddNew.setSelected(false);
    	
    }
    
    /**
     * 设置基于过滤方案的过滤条件
     */
	private void setF7Filter() throws EASBizException, BOSException {
		StructureUtils.setTaxTypeFilter(prmtTaxType);//设置税种
		
	}

	/**
	 * Runs on every data refresh, including after submit and cancel-cancel, so the tax type filter
	 * and the button states are recomputed against the newly loaded editData.
	 */
	@Override
    public void loadFields()
    {
		removeEventLisener();
		super.loadFields();
		addEventLisener();

		try {
			// 加载税务类型过滤
			setF7Filter();
		} catch (Exception e) {
			handUIException(e);
		}
		//初始化按钮状态
		initBtnStatus();
		
    }
    
    
    /**
     * 初始化按钮状态
     */
	protected void initBtnStatus() {
		//设置控制层面按钮状态
		btnSave.setVisible(false);
		menuItemSave.setVisible(false);
		//设置表单层面按钮状态
		StatusEnum state = this.editData.getState();
		boolean isLight = false;
		// isLight is true only for DisEnable and SAVE sheets; an Enable sheet gives false, and the
		// flag goes with btnMap to EditUIHelper.initBtnStatus.
		if (StatusEnum.DisEnable.equals(state) || StatusEnum.SAVE.equals(state)) {
			isLight = true;
		}
		
		uiHelper.initBtnStatus(btnMap, isLight);
		
		// A SAVE sheet that already exists gets both cancel actions enabled whatever the helper
		// set; a new, unsaved record does not.
		if( StatusEnum.SAVE.equals(state) && 
				!this.getOprtState().equals(OprtState.ADDNEW)){
			this.actionCancelCancel.setEnabled(true);
			this.actionCancel.setEnabled(true);
		}
		
	}
	
	/**
	 * 必输字段验证和合法性验证
	 * */
	private void checkRequiredFields(){
    	// Collects the labels of every missing required field into one message, so the user sees
    	// number, name and tax type together rather than only the first gap.
    	StringBuffer sb=new StringBuffer();
    	//编号
    	if(txtNumber.getText().isEmpty()){
    		sb.append(EASResource.getString(TDRESOURCE, "NUMBER"));
    	}
    	//名称
    	if(txtName.getText().isEmpty()){
    		sb.append(EASResource.getString(TDRESOURCE, "NAME"));
    	}
    	//税务类型
    	if(this.prmtTaxType.getValue()==null){
    		sb.append(EASResource.getString(TDRESOURCE, "TAXTYPE"));
    	}
    	//必输项校验
    	if(sb.length()>0){
    		sb.append(EASResource.getString(TDRESOURCE, "NOTNULL"));
    		// The first character of the joined labels is dropped before the warning is shown.
    		MsgBox.showWarning(sb.substring(1));
   			SysUtil.abort();
    	}
    	
    	
    	//描述过长校验
    	try {
			// The limit counts UTF-8 bytes, not characters: 400 Chinese characters at 3 bytes each
			// make 1200 bytes and exceed 1024. An encoding failure is only logged.
			if(this.txtDescription.getText().getBytes("utf8").length>1024){
				sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
			}
		} catch (Exception e) {
			logger.error(e);
		}
    	if(sb.length()>0){
    		sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
    		MsgBox.showWarning(sb.substring(1));
    		SysUtil.abort();
    	}
    	
    }
    
 
    
	private void removeEventLisener(){

	}
	private void addEventLisener(){

	}
	protected void checkStateEnableEdit() throws Exception {

		// Two separate guards: enabled sheets and scheduled sheets may not be edited, and each has
		// its own message from TaxStructureResource.
		if (this.editData.getState().equals(StatusEnum.Enable))//修改已启用状态的数据,禁止编辑
		{
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT",
					SysContext.getSysContext().getLocale()));
			SysUtil.abort();
		}
		
		if (this.editData.isIsScheduled())//已调度的数据,禁止编辑
		{
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.structure.TaxStructureResource", "BASEDATA_EIDT_SCHEDULEDERROR",
					SysContext.getSysContext().getLocale()));
			SysUtil.abort();
		}   		  

	}

    @Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {

    	// The state guards run before the permission check and before the superclass switches the
    	// form into edit mode; initBtnStatus then recomputes the buttons for the new mode.
    	checkStateEnableEdit();
		uiHelper.checkPermissionByEditUI(currentCUID, editData.getId().toString());//判断编辑权限
		super.actionEdit_actionPerformed(e);
		this.initBtnStatus();
	}
    
    @Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	//判断编辑权限
		uiHelper.checkPermissionByEditUI(currentCUID, editData.getId().toString());
		super.actionCancel_actionPerformed(e);
	}
    
    @Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
    	//判断编辑权限
		uiHelper.checkPermissionByEditUI(currentCUID, editData.getId().toString());
		// 判断是否需要保存
		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave())) {
			// Reached when modifySaveOrExit returns false, so the superclass cancel-cancel and the
			// reload below are skipped.
			return;// 不需要保存，后续动作不再继续执行
		}
		// After the superclass has changed the state, an enabled sheet is shown read-only (VIEW)
		// and any other sheet stays editable (EDIT); setDataObject and loadFields then redraw it.
		super.actionCancelCancel_actionPerformed(e);
		// 执行后续动作
		if(StatusEnum.Enable.equals(editData.getState()))
			this.setOprtState("VIEW");
		else this.setOprtState("EDIT");
		this.setDataObject(editData);
		this.loadFields();
	}
   
    @Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		//判断编辑权限
		uiHelper.checkPermissionByEditUI(currentCUID, editData.getId().toString());
		super.actionRemove_actionPerformed(e);
	}
    
    @Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
    	uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
    
    @Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// 必输字段和合法性验证
		checkRequiredFields();
		super.actionSubmit_actionPerformed(e);
		//判断是否提交新增 
		if(!this.getOprtState().equals(OprtState.ADDNEW)){
			if(StatusEnum.Enable.equals(editData.getState()))
				this.setOprtState("VIEW");
			else this.setOprtState("EDIT");
		}
		this.setDataObject(editData);
		this.loadFields();
	 
	}
    /**
	 * 复制时，需要对上层对象进行再次初始化工作
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		// A copy differs from its source by a "Copy" suffix on number and name, so number T01
		// becomes T01Copy. It starts again as an unscheduled SAVE record owned by the current
		// control unit and user, with a fresh create time and no last-update data.
		final TaxReportSheetInfo editData = (TaxReportSheetInfo) newData;
		editData.setNumber(editData.getNumber() + "Copy");
		editData.setName(editData.getName() + "Copy");
		editData.setState(StatusEnum.SAVE);//单据状态
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());//组织
		editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());//创建人
		editData.setCreateTime(new Timestamp(System.currentTimeMillis()));
		editData.setLastUpdateUser(null);
		editData.setLastUpdateTime(null);
		editData.setIsScheduled(false);

	}
	
	protected IObjectValue createNewData() {
		TaxReportSheetInfo editData = new TaxReportSheetInfo();
		editData.setState(StatusEnum.SAVE);
		try {
			// Each new sheet defaults to one fixed tax item type loaded remotely by id; if loading
			// fails, the error is shown and the sheet has no tax type, which checkRequiredFields
			// reports on submit.
			editData.setTaxType(TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y=")));
		} catch (Exception e) {
			handUIException(e);
		}
		editData.setRecordType(RecordTypeEnum.TaxDeclare);//数据类型
		return editData;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxReportSheetFactory.getRemoteInstance();
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// Returns "CU" for every org type, the same field that copies set to the current control
		// unit.
		return "CU";
	}
	
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	public String getPermItem(String status) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	public IObjectValue getValueObject() {
		return this.editData;
	}
	
	
}
