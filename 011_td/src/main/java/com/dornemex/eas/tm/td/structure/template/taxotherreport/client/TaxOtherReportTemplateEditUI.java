/*
 * Edit form for one tax report template record: number, name, report type, bill range, period and
 * an enable state. onLoad saves the current control unit id, sets the buttons from the record's
 * state, limits the two prompt boxes and defaults the period to monthly. Each add, edit, remove,
 * cancel and cancel-cancel action first runs a permission check through the helper with that
 * control unit id. Cancel and cancel-cancel also lock the record id around the state change. After
 * submit, cancel or cancel-cancel the form reloads the record by id through refresh, which also
 * resets the buttons.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.PeriodTypeEnum;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxOtherReportTemplateEditUI extends AbstractTaxOtherReportTemplateEditUI implements IPermSupport4EditUI{
	private static final Logger logger = CoreUIObject
			.getLogger(TaxOtherReportTemplateEditUI.class);
	/**
	 * Resource bundle that holds the validation messages shown by checkFields.
	 */
	private static final String RES = "com.dornemex.eas.tm.td.basedata.TaxBaseResource";
	protected static final String NEXTLINE = ";\r\n";
	
	/**
	 * Set in onLoad; every permission check in the action handlers passes this id, so those
	 * actions need onLoad to have run first.
	 */
	private static String currentCUid;
	/**
	 * Assigned in the constructor with this form; every permission check below goes through it.
	 */
	private static EditUIHelper uiHelper;
	
	public TaxOtherReportTemplateEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		currentCUid = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		
		// initControl reads editData here, so the button states match the record the form was
		// opened with.
		initControl();
		initFilter();
		initDefaultValue();
	}
	
	private void initDefaultValue() {
        this.comboStatePeriod.setSelectedItem(PeriodTypeEnum.MONTHLY);
    }
	
	/**
	 * The report type prompt offers only entries whose status equals 0, and the bill range prompt
	 * offers only entries whose status equals "1".
	 */
	private void initFilter(){
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
		view.setFilter(filter);
		prmtReportType.setEntityViewInfo(view);
		
		EntityViewInfo view1 = new EntityViewInfo();
		FilterInfo filter1 = new FilterInfo();
		filter1.getFilterItems().add(new FilterItemInfo("status","1",CompareType.EQUALS));
		view1.setFilter(filter1);
		prmtBillRange.setEntityViewInfo(view1);
	}
	
	/**
	 * The first block disables both cancel buttons for any stored record, and the state branches
	 * then override them. For example, a stored record in state SAVE matches neither branch, so
	 * both buttons stay disabled and the edit button keeps its visibility.
	 */
	private void initControl(){
		if(editData.getId() != null){
			this.btnCancel.setEnabled(false);
			this.btnCancelCancel.setEnabled(false);
		}
		if (StatusEnum.DisEnable.equals(editData.getState())) {
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(true);
			btnEdit.setVisible(true);
		} else if (StatusEnum.Enable.equals(editData.getState())) {
			btnCancel.setEnabled(true);
			btnCancelCancel.setEnabled(false);
			btnEdit.setVisible(false);
		}
		// Save, print and print preview are hidden whatever the record's state.
		btnSave.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.menuItemPrint.setVisible(false);
		this.menuItemPrintPreview.setVisible(false);
	}
	
	 /**
	  * Runs the checks in a fixed order: number, name, report type. The first empty field shows
	  * its message and aborts through SysUtil.abort, so the fields after it are not checked.
	  */
	 private void checkFields() {
	        String number = txtNumber.getText();
	        String name = txtName.getText();
	        if (StringUtils.isEmpty(number)) {
	            MsgBox.showInfo(EASResource.getString(RES, "Number_NULL"));
	            SysUtil.abort();
	        }

	        if (StringUtils.isEmpty(name)) {
	            MsgBox.showInfo(EASResource.getString(RES, "Name_NULL"));
	            SysUtil.abort();
	        }
	        if(prmtReportType.getValue() == null){
	        	MsgBox.showInfo(EASResource.getString(RES,"NOT_SELECT_REPORTTYPE"));
	        	SysUtil.abort();
	        }
	    }
	
	/**
	 * Replaces editData with the value read for pk, then fills the controls and resets the
	 * old-data baseline to it. It also recomputes the buttons for the reloaded state.
	 */
	private void refresh(IObjectPK pk) throws Exception {
		setDataObject(getValue(pk));
		loadFields();
		initOldData(editData);
		initControl();
	}

	/**
	 * For a template value it appends "_copy" to both name and number, so number T01 becomes
	 * T01_copy. Values of other types are left unchanged.
	 */
	protected void setFieldsNull(com.dornemex.bos.dao.AbstractObjectValue newData) {
		if (newData instanceof TaxOtherReportTemplateInfo) {
			TaxOtherReportTemplateInfo editData = (TaxOtherReportTemplateInfo)newData;
			editData.setName(editData.getName() + "_copy");
			editData.setNumber(editData.getNumber()+"_copy");
		}
	}
     
 	public void storeFields()
	{
		super.storeFields();
	}

	/**
	 * Validation runs before the base submit, so a missing number, name or report type stops the
	 * submit. Afterwards the id is turned into a string and read back into a pk for the reload.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		checkFields();
		super.actionSubmit_actionPerformed(e);
		setOprtState("VIEW");   //编辑变查看模式
		//提交保存后刷新控制状态
		if(editData != null && editData.getId()!=null){
			String billId = editData.getId().toString();
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
	   }
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// Adding a new record goes ahead only if the helper's add check passes for the current
		// control unit.
		uiHelper.checkCanAddnew(currentCUid);
		super.actionAddNew_actionPerformed(e);
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Needs a saved record, because editData.getId() is dereferenced here.
		uiHelper.checkCanEdit(currentCUid, editData.getId().toString());
		super.actionEdit_actionPerformed(e);
	}
	
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The current id is wrapped in a list because the helper's remove check takes a list of
		// ids.
		List ids = new ArrayList();
        ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUid, ids);
		super.actionRemove_actionPerformed(e);
	}

	
    /**
     * The state combo is set to DisEnable before the base cancel runs, and then the record is
     * reloaded; a record without an id is skipped. Errors from the check, the lock or the base
     * action go to handUIException instead of being thrown. The finally block releases the id list
     * even when it is empty or the lock was not taken.
     */
    public void actionCancel_actionPerformed(ActionEvent e)
    {
    	ArrayList ids = new ArrayList();
    	try {
	    	if(editData != null && editData.getId()!=null){
				String billId = editData.getId().toString();
				ids.add(billId);
				uiHelper.checkBaseDataPermission(currentCUid, ids);
				TDUtils.tryLock(ids);
				comboState.setSelectedItem(StatusEnum.DisEnable);
				super.actionCancel_actionPerformed(e);
				IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
				refresh(pk);
		   }
		} catch (Exception e2) {
			handUIException(e2);
		} finally {
			TDUtils.releaseLock(ids);
		}
         
    }

    /**
     * Same flow as actionCancel, except the state combo is set to Enable.
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e)
    {
    	ArrayList ids = new ArrayList();
    	try {
	    	if(editData != null && editData.getId()!=null){
				String billId = editData.getId().toString();
				ids.add(billId);
				uiHelper.checkBaseDataPermission(currentCUid, ids);
				TDUtils.tryLock(ids);
				comboState.setSelectedItem(StatusEnum.Enable);
				super.actionCancelCancel_actionPerformed(e);
				IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
				refresh(pk);
		   }
		} catch (Exception e2) {
			handUIException(e2);
		} finally {
			TDUtils.releaseLock(ids);
		}
    }
 	
	/**
	 * A new record belongs to the current control unit and starts in state SAVE, which neither
	 * state branch in initControl matches.
	 */
	protected IObjectValue createNewData() {
		TaxOtherReportTemplateInfo info = new TaxOtherReportTemplateInfo();
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setState(StatusEnum.SAVE);
		return info;
	}

	@SuppressWarnings("deprecation")
	protected com.dornemex.eas.framework.ICoreBase getBizInterface()
			throws Exception {
		return TaxOtherReportTemplateFactory
				.getRemoteInstanceWithObjectContext(getMainOrgContext());
	}

	/**
	 * Every org type maps to the CU property.
	 */
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	@Override
	public String getPermItem(String permItem) {
		return null;
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}
	
	/**
	 * Returns the editData reference itself.
	 */
	public IObjectValue getValueObject(){
		return editData;
	}

}
