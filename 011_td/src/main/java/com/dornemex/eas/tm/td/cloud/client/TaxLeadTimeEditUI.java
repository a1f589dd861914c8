/*
 * Edit form for tax lead time records. It loads a record, enables buttons by whether the record is
 * enabled, checks required fields before submitting, and runs permission-checked enable and
 * disable calls against the remote TaxLeadTime service. loadFields stores the current control unit
 * ID in currentCUID. The add, edit, remove, cancel and cancel-cancel handlers pass that ID to the
 * EditUIHelper permission checks, so loadFields must have run before any of them. After a submit
 * or a successful state change, refresh reloads the record from the server and reapplies the
 * button states.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.client.f7.NewOrgF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeFactory;
import com.dornemex.eas.tm.td.cloud.TaxLeadTimeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class TaxLeadTimeEditUI extends AbstractTaxLeadTimeEditUI implements IPermSupport4EditUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxLeadTimeEditUI.class);
	/**
	 * Resource bundle name used by inputCheck for the description-length message and its suffix.
	 */
	private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";
	/**
	 * Helper bound to this form, created in the constructor. It performs every permission check
	 * before the matching action runs.
	 */
	private EditUIHelper uiHelper = null;
	private String currentCUID;     // 当前组织

	/**
	 * output class constructor
	 */
	public TaxLeadTimeEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);
	}

	/**
	 * output storeFields method
	 */
	public void storeFields() {
		super.storeFields();
	}

	/**
	 * @Title: loadFields
	 * @Description: 界面数据加载
	 */
	public void loadFields() {
		super.loadFields();
		initBtnStatus();
		// 获取当前组织
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();

	}


	/**
	 * Reloads the record from the server by primary key and re-runs loadFields, which also resets
	 * the buttons. initOldData then takes the reloaded editData as the new baseline.
	 */
	private void refresh(IObjectPK pk) throws Exception {
		setDataObject(getValue(pk));
		loadFields();
		initOldData(editData);
	}

	/**
	 * After base loading, the company selector is limited to the control unit of the company
	 * already chosen, if there is one. The day fields are then set up as integer editors.
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) prmtCompany.getValue();
		if (company != null) {
			initCompanyFilter(company.getId().toString());
		} else {
			initCompanyFilter(null);
		}
		this.addIntEditor();
	}

	/**
	 * Builds a single-select organisation picker that leaves out sealed organisations. The picker
	 * is scoped to the company's own control unit. If no ID is given, the company has no control
	 * unit, or the lookup returns null, it uses the current control unit instead.
	 */
	private void initCompanyFilter(String companyID) throws EASBizException, BOSException {
		NewOrgF7 orgF7 = new NewOrgF7();
		orgF7.setNeedAddOrgRange(false);
		orgF7.setIsCUFilter(true);
		orgF7.setMultiSelect(false);
		orgF7.setContainSealUp(false);
		orgF7.setNeedConsiderFaultTree(false);
		CompanyOrgUnitInfo company = null;
		if (companyID != null) {
			company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(companyID));
		}
		if (company != null && company.getCU() != null) {
			orgF7.setCurrentCUID(company.getCU().getId().toString());
		} else {
			orgF7.setCurrentCUID(SysContext.getSysContext().getCurrentCtrlUnit().getId().toString());
		}
		orgF7.showCheckBoxOfShowingAllOUs();
		prmtCompany.setSelector(orgF7);
	}

	// 整数、右对齐
	private void addIntEditor() {
		// Both day fields are configured the same way: empty input is not supported and values are
		// right-aligned.
		txtReportDays.setDataType(0);
		txtReportDays.setSupportedEmpty(false);
		txtReportDays.setNegatived(true);
		txtReportDays.setDecimalSeparatorAlwaysShown(false);
		txtReportDays.setHorizontalAlignment(SwingConstants.RIGHT);

		txtAuditDays.setDataType(0);
		txtAuditDays.setSupportedEmpty(false);
		txtAuditDays.setNegatived(true);
		txtAuditDays.setDecimalSeparatorAlwaysShown(false);
		txtAuditDays.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	/**
	 * output actionAddNew_actionPerformed method
	 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);	//向当前组织是否有“新增”权限
		super.actionAddNew_actionPerformed(e);
	}


	/**
	 * output actionRemove_actionPerformed method
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// Permission is checked for a list holding only this record's ID. The record must already
		// be saved, because a null ID would throw before the check runs.
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids); // 准备1个删除ID

		super.actionRemove_actionPerformed(e);

	}


	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
		// Checks edit permission for this record in the current control unit before the base
		// switches to edit mode. initBtnStatus runs afterwards to re-apply the state-based
		// enabling the base may have changed.
		uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
        super.actionEdit_actionPerformed(e);
        initBtnStatus();
    }

	/**
	 * A record without an ID (new and unsaved) gets no cancel or cancel-cancel buttons, and the
	 * method returns early, leaving the other buttons as the base set them. A saved record's state
	 * must be non-null, because it is compared with equals.
	 */
	private void initBtnStatus(){
		if (editData.getId() == null){
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(false);
			menuItemCancelCancel.setEnabled(false);
			menuItemCancel.setEnabled(false);
    
			return;
		}
		// An enabled record can only be disabled: remove, edit and cancel-cancel are off. A
		// disabled record can be removed, edited or re-enabled, but not cancelled again.
		if (editData.getState().equals(EnableStateEnum.ENABLE)){
				btnRemove.setEnabled(false);
				btnCancel.setEnabled(true);
				btnCancelCancel.setEnabled(false);
				menuItemCancel.setEnabled(true);
				menuItemCancelCancel.setEnabled(false);
		    	btnEdit.setEnabled(false);
		} else {
			btnRemove.setEnabled(true);
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(true);
			menuItemCancel.setEnabled(false);
			menuItemCancelCancel.setEnabled(true);
			btnEdit.setEnabled(true);
		}
	}
	
	/**
	 * Validation runs first so that an invalid form never reaches the server. The record is then
	 * saved and submitted, the form switches to view mode, and the record is reloaded by its ID so
	 * the screen shows the stored state.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {		
		inputCheck();
		super.actionSave_actionPerformed(e);
		super.actionSubmit_actionPerformed(e);	
		setOprtState("VIEW");
		if (editData != null && editData.getId() != null) {
			String billId = editData.getId().toString();
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}
	}
	
	private void inputCheck() {
		// Each missing required field adds "、" plus its label. substring(1) drops the leading
		// separator: with number and company empty, "、Number、Company" becomes "Number、Company"
		// followed by the not-null message.
		StringBuffer sb = new StringBuffer();
		if (txtNumber.getText().isEmpty()) {
			sb.append("、" + txtNumber.getBoundLabelText());
		}
		if (prmtCompany.getValue() == null) {
			sb.append("、" + contCompany.getBoundLabelText());
		}
		if (prmtTaxNotes.getValue() == null) {
			sb.append("、" + contTaxNotes.getBoundLabelText());
		}		
		if (sb.length() > 0) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale())).append("\r\n"); 
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		
		try {
			// The limit counts UTF-8 bytes, not characters. For example, 100 CJK characters encode
			// to 300 bytes and exceed 255, although the text is well under 255 characters. An
			// encoding failure is only logged, and the length check is then skipped.
			if (txtDescription.getText().getBytes("utf8").length > 255) {
				sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
			}	
		} catch (Exception e) {
			logger.error(e);
		}
		if (sb.length() > 0) {
			sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH")); 
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		// The server receives a set holding the one ID and returns a list of error messages. Only
		// the first message is shown, and on success the form switches to view mode and reloads.
		ArrayList<String> errors = TaxLeadTimeFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
		if (errors.size() > 0) {
			MsgBox.showWarning(this, errors.get(0));
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
			setOprtState("VIEW");
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		// Same flow as cancel-cancel but calls the server's cancel. On success the form reloads
		// without setting view mode itself.
		ArrayList<String> errors = TaxLeadTimeFactory.getRemoteInstance().cancel(new HashSet(ids));
		if (errors.size() > 0) {
			MsgBox.showWarning(this, errors.get(0));
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}
	}
		
	/**
	 * Clears the number and forces DISABLE on the given object, matching the state createNewData
	 * gives a new record. The local editData hides the field of the same name.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		TaxLeadTimeInfo editData = (TaxLeadTimeInfo) newData;
		editData.setNumber(null);
		editData.setState(EnableStateEnum.DISABLE);
	}



	/**
	 * output getBizInterface method
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return TaxLeadTimeFactory.getRemoteInstance();
	}

	/**
	 * create new data object
	 */
	protected IObjectValue createNewData() {
		// New records start disabled and are stamped with the client's current time and the
		// logged-in user as creator.
		TaxLeadTimeInfo info = new TaxLeadTimeInfo();
		info.setState(EnableStateEnum.DISABLE);
		Date date = new Date();
		info.setCreateTime((new Timestamp(date.getTime())));
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		return info;
	}

	/**
	 * Permission checks are tied to the control unit organisation type, which is consistent with
	 * getBizOrgProperty returning the CU property.
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	@Override
	public String getPermItem(String status) {
		return null;
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	/**
	 * Gives permission support the record currently being edited.
	 */
	@Override
	public IObjectValue getValueObject() {
		return this.editData;
	}

	/**
	 * Permission support uses the same remote service as the form's own operations.
	 */
	@Override
	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

}
