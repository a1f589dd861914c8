/*
 * Edit form for a tax report type record owned by a control unit, with an enabled or disabled
 * status. initCtr sets the button states from the record's id and status and makes the control
 * unit and status fields read-only; it runs on load, on every loadFields and after edit. Save and
 * the cancel and cancel-cancel actions, which change the status, each reload the record from the
 * server through refresh, which calls loadFields and so runs initCtr again and re-reads the
 * control unit id used by the EditUIHelper permission checks. The two status actions also lock the
 * record and release the lock in a finally block. As IPermSupport4EditUI it names "CU" as the
 * organization property and supplies this form's business interface for permission checks.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class TaxReportTypeEditUI extends AbstractTaxReportTypeEditUI implements IPermSupport4EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReportTypeEditUI.class);
    private static final String RES = "com.dornemex.eas.tm.td.basedata.TaxBaseResource";
    private EditUIHelper uiHelper = null;
    private String currentCUid = null;
    /**
     * output class constructor
     */
    public TaxReportTypeEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
    }
    
    public void onLoad() throws Exception {
		super.onLoad();
		initCtr();
	}
    
    private void initCtr(){
    	// 新单状态下，不允许禁用和启用
		if(editData.getId() == null){
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(false);
		}
		
		// A disabled record can be re-enabled and edited; an enabled one can only be disabled,
		// with edit turned off; any other status leaves the buttons as set above. These checks run
		// after the new-record check, so they can override it.
		if (EnableStateEnum.DISABLE.equals(editData.getStatus())) {
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(true);
			btnEdit.setEnabled(true);
		} else if (EnableStateEnum.ENABLE.equals(editData.getStatus())) {
			btnCancel.setEnabled(true);
			btnCancelCancel.setEnabled(false);
			btnEdit.setEnabled(false);
		}
		
		// Control unit and status cannot be typed in; the status changes only through the cancel
		// actions.
		prmtCU.setEditable(false);
		comboStatus.setEditable(false);
		
		// Submit is hidden, which leaves Save to store the record, and Save gets the save icon.
		btnSubmit.setVisible(false);
		btnSave.setIcon(EASResource.getIcon("imgTbtn_save"));
    }

	public void loadFields() {
    	super.loadFields();
    	initCtr();
		// Read again on each load, because the action handlers pass it to their permission checks.
		currentCUid = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
	
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

	// 编码
	private void initNumber() {
		// Asks the coding rule manager for a number for editData under the current control unit's
		// id; it reaches txtNumber only in ADDNEW state when editData has no number yet. Without a
		// rule manager the number stays "", and any exception goes to handUIException.
		OrgUnitInfo info = SysContext.getSysContext().getCurrentOrgUnit(
				getMainBizOrgType());
		BOSUuid id = info.getId();
		try {
			ICodingRuleManager rule = CodingRuleManagerFactory
					.getRemoteInstance();
			String number = "";
			if (rule != null) {
				number = rule.getNumber(this.editData, id.toString());
			}
			if (this.oprtState.equals("ADDNEW")
					&& this.editData.getNumber() == null) {
				this.txtNumber.setText(number);
			}
		} catch (Exception e) {
			handUIException(e);
		}
	}


	private void refresh(IObjectPK pk) throws Exception {
        // Reloads the stored record by primary key, binds the form to it and records it as the
        // unchanged baseline through initOldData.
        setDataObject(getValue(pk));
        loadFields();
        initOldData(this.editData);
    }

	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// The record must already have an id, which the edit check receives.
		uiHelper.checkCanEdit(currentCUid, editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		initCtr();
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUid);
		super.actionAddNew_actionPerformed(e);
	};
	
	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The single id is wrapped in a list for the remove check.
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUid, ids);
		super.actionRemove_actionPerformed(e);
	}

	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		super.actionSave_actionPerformed(e);;
		// After saving, the form switches to view state and, once the record has an id, reloads it
		// from the server so the form shows the stored values.
		setOprtState("VIEW");
		if (editData != null && editData.getId() != null) {
			String billId = editData.getId().toString();
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}
	}
	
	/**
	 * output actionCancel_actionPerformed method
	 */
	public void actionCancel_actionPerformed(ActionEvent e) {
		// ids is created outside the try so the finally block can release the lock even when the
		// permission check, the lock or the cancel fails; a record without an id leaves the list
		// empty. The status combo is set to index 1 before the inherited action runs, and the
		// record is reloaded afterwards.
		ArrayList ids = new ArrayList();
		try {
			if (editData != null && editData.getId() != null) {
				String billId = editData.getId().toString();
				ids.add(billId);
				// 校验权限
				uiHelper.checkBaseDataPermission(currentCUid, ids);
				// 加锁
				TDUtils.tryLock(ids);
				comboStatus.setSelectedIndex(1);
				super.actionCancel_actionPerformed(e);
				IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
				refresh(pk);
			}
		} catch (Exception e2) {
			handUIException(e2);
		} finally {
			// 释放锁
			TDUtils.releaseLock(ids);
		}
	}
	
	public void actionCancelCancel_actionPerformed(ActionEvent e) {
		// Same steps as actionCancel, but the status combo is set to index 0.
		ArrayList ids = new ArrayList();
		try {
			if (editData != null && editData.getId() != null) {
				String billId = editData.getId().toString();
				ids.add(billId);
				// 校验权限
				uiHelper.checkBaseDataPermission(currentCUid, ids);
				// 加锁
				TDUtils.tryLock(ids);
				comboStatus.setSelectedIndex(0);
				super.actionCancelCancel_actionPerformed(e);
				IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
				refresh(pk);
			}
		} catch (Exception e2) {
			handUIException(e2);
		} finally {
			// 释放锁
			TDUtils.releaseLock(ids);
		}
	};

	/**
	 * output setFieldsNull method
	 */
	protected void setFieldsNull(AbstractObjectValue newData)
	{
		// For a TaxReportTypeInfo the number and name get "_copy" appended and the description is
		// cleared; number "RT01" becomes "RT01_copy", and a null number becomes "null_copy"
		// through string concatenation.
		if(newData instanceof TaxReportTypeInfo){
			TaxReportTypeInfo info = (TaxReportTypeInfo) newData;
			info.setNumber(info.getNumber() + "_copy");
			info.setName(info.getName() + "_copy");
			info.setDescription(null);
		}
	}
	/**
	 * output getDetailTable method
	 */
	protected KDTable getDetailTable()
	{
		return null;
	}
	/**
	 * output createNewData method
	 */
	protected IObjectValue createNewData()
	{
		// New records belong to the current control unit and start enabled.
		TaxReportTypeInfo info = new TaxReportTypeInfo();
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setStatus(EnableStateEnum.ENABLE);
		return info;
	}

	/**
	 * output getBizInterface method
	 */
	protected ICoreBase getBizInterface() throws Exception
	{
		// The interface is bound to the form's main org context; getPermInterface returns this
		// same interface for permission checks.
		return TaxReportTypeFactory.getRemoteInstanceWithObjectContext(getMainOrgContext());
	}

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// "CU" is the property holding the owning organization, whatever organization type is
		// asked for.
		return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	@Override
	public String getPermItem(String status) {
		return null;
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	@Override
	public IObjectValue getValueObject() {
		return editData;
	}
}
