/*
 * Edit screen for a single tax notes record. Each time loadFields fills the form, initBtnStatus
 * sets the buttons from the record's state and currentCUID is read again. Submit checks required
 * fields and the length of the description, then saves and submits. It switches to VIEW and
 * reloads the record through refresh, so the form matches the stored copy. Cancel and cancelCancel
 * act on the open record only and show the first error or a success message. They reload the
 * record on success. New records come from createNewData in DISABLE state with default return type
 * and record type.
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
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.TaxNotesFactory;
import com.dornemex.eas.tm.td.cloud.TaxNotesInfo;
import com.dornemex.eas.tm.td.cloud.taxReturnTypeEnum;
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

import org.apache.log4j.Logger;

public class TaxNotesEditUI extends AbstractTaxNotesEditUI implements IPermSupport4EditUI {

	private static final Logger logger = CoreUIObject.getLogger(TaxNotesEditUI.class);

	/**
	 * Resource bundle that supplies the over-length messages used by inputCheck.
	 */
	private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";

	private EditUIHelper uiHelper = null;

	private String currentCUID;

	public TaxNotesEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);

	}

	/**
	 * 将控件的值回写到各个字段中
	 * 
	 */
	public void storeFields() {
		super.storeFields();
	}

	public void loadFields() {
		super.loadFields();

		this.initBtnStatus();

		// It is set after the base load, and refresh calls loadFields, so each reload reads the
		// control unit again.
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	/**
	 * current id 的数据刷新
	 * 
	 * @param pk
	 *            当前的pk
	 * @throws Exception
	 */
	private void refresh(IObjectPK pk) throws Exception {
		// The order matters: the data object is set first, then loadFields fills the form and the
		// buttons, and only then does initOldData get the reloaded editData.
		this.setDataObject(getValue(pk));
		loadFields();
		this.initOldData(this.editData);
	}

	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);

		super.actionAddNew_actionPerformed(e);
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The remove check takes a list, so the open record's id is put into a one-element list to
		// reuse the same helper as the list screen.
		List<String> ids = new ArrayList<String>();
		ids.add(this.editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);

		super.actionRemove_actionPerformed(e);
	}

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Needs a saved record, since it reads editData's id. initBtnStatus runs after the base
		// action so these enable flags are the last ones applied.
		uiHelper.checkCanEdit(currentCUID, this.editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		this.initBtnStatus();
	}

	/**
	 * There are three cases. With no id only the cancel pair is disabled and the other buttons are
	 * left as they are. ENABLE turns off remove, edit and cancelCancel and turns on cancel. Any
	 * other state is the mirror image.
	 */
	private void initBtnStatus() {
		if (editData.getId() == null) {
			this.btnCancel.setEnabled(false);
			this.btnCancelCancel.setEnabled(false);
			this.menuItemCancelCancel.setEnabled(false);
			this.menuItemCancel.setEnabled(false);
		} else if (this.editData.getState().equals(EnableStateEnum.ENABLE)) {
			this.btnRemove.setEnabled(false);
			this.btnCancel.setEnabled(true);
			this.btnCancelCancel.setEnabled(false);
			this.menuItemCancel.setEnabled(true);
			this.menuItemCancelCancel.setEnabled(false);
			this.btnEdit.setEnabled(false);
		}else{
			this.btnRemove.setEnabled(true);
			this.btnCancel.setEnabled(false);
			this.btnCancelCancel.setEnabled(true);
			this.menuItemCancel.setEnabled(false);
			this.menuItemCancelCancel.setEnabled(true);
			this.btnEdit.setEnabled(true);
		}
	}
	
	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// inputCheck calls SysUtil.abort on bad input before anything is saved; save and submit
		// then both run.
		this.inputCheck();
		super.actionSave_actionPerformed(e);
		super.actionSubmit_actionPerformed(e);
		this.setOprtState("VIEW");
		// Without an id there is no key to reload by, so the form stays as submit left it.
		if(editData!=null&&editData.getId()!=null){
			String  billId = editData.getId().toString();
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			this.refresh(pk);
		}
	}
	
	/**
	 * Each missing field adds "、" plus its label, and substring(1) drops the leading mark. For
	 * example, a missing number and name read "Number、Name" followed by the not-null text.
	 */
	private void inputCheck() {
		StringBuffer sb = new StringBuffer();
		// 非空判断
		if (txtNumber.getText().isEmpty()) {
			sb.append("、").append(txtNumber.getBoundLabelText());
		}
		if (txtName.getText().isEmpty()) {
			sb.append("、").append(contName.getBoundLabelText());
		}
		if (prmtTaxItemType.getValue() == null) {
			sb.append("、").append(contTaxItemType.getBoundLabelText());
		}
		if(sb.length()>0){
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		try {
			// The limit counts UTF-8 bytes, not characters. 100 Chinese characters take 3 bytes
			// each, so 300 bytes is over 255. If encoding fails, the error is only logged and no
			// length message is added.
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
	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = this.editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		// Only the first returned error is shown even if the server sends several.
		ArrayList<String> errors = TaxNotesFactory.getRemoteInstance().cancelCancel(new HashSet<String>(ids));
		if (errors.size() > 0) {
			MsgBox.showWarning(this, errors.get(0));
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
			// The success path puts the form into VIEW before reloading it.
			this.setOprtState("VIEW");
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			this.refresh(pk);
		}
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = this.editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		ArrayList<String> errors = TaxNotesFactory.getRemoteInstance().cancel(new HashSet<String>(ids));
		if (errors.size() > 0) {
			MsgBox.showWarning(this, errors.get(0));
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			this.refresh(pk);
		}
	}
	

	/**
	 * 设置字段为空，新建时使用
	 */
	@Override
	protected void setFieldsNull(com.dornemex.bos.dao.AbstractObjectValue newData) {
		// This local editData hides the field of the same name. Only the new copy gets the cleared
		// number and DISABLE state.
		TaxNotesInfo editData = (TaxNotesInfo) newData;
		editData.setNumber(null);
		editData.setState(EnableStateEnum.DISABLE);
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxNotesFactory.getRemoteInstance();
	}

	/**
	 * Every new record starts as DISABLE with DEFAULT return type, Account record type, the
	 * current time as creation time and the current user as creator.
	 */
	protected IObjectValue createNewData() {
		TaxNotesInfo info = new TaxNotesInfo();
		info.setState(EnableStateEnum.DISABLE);
		info.setTaxReturnType(taxReturnTypeEnum.DEFAULT);
		info.setRecordType(RecordTypeEnum.Account);
		//创建日期
		Date date = new Date();
		info.setCreateTime(new Timestamp(date.getTime()));
		//创建人
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		return info;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}
	
	// ------------------------------------------------------
	// begin IPermSupport4EditUI method
	// ------------------------------------------------------
	public IObjectValue getValueObject() {
		return editData;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		// No org prompt box is given to permission support.
		return null;
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	public String getPermItem(String status) {
		return null;
	}

	// ------------------------------------------------------
	// end IPermSupport4EditUI method
	// ------------------------------------------------------
}
