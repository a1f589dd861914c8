/*
 * Edit form for a tax item type. A record whose sign is Menu cannot be edited or removed from this
 * form. The current control unit id is captured in loadFields and passed to EditUIHelper for the
 * add, edit and remove checks. New records default to sign NULL with the current control unit,
 * user and time. Submit checks required fields first and then reloads the fields from the saved
 * data.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeSignEnum;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxItemTypeEditUI extends AbstractTaxItemTypeEditUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxItemTypeEditUI.class);
	/**
	 * Set in loadFields; add, edit and remove pass it to the helper, so loadFields must run before
	 * those actions.
	 */
	private String currentCUID;
	private EditUIHelper uiHelper = null;

	/**
	 * output class constructor
	 */
	public TaxItemTypeEditUI() throws Exception {
		super();
		this.uiHelper = new EditUIHelper(this);
	}

	/**
	 * 界面加载初始化
	 * 
	 * @throws Exception
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		this.initBtnStatus();

	}

	/**
	 * 界面按钮状态控制 <br>
	 * 当类型为【系统】的数据时，修改和删除按钮不可用。
	 * 
	 */
	protected void initBtnStatus() {
		// When no data is loaded, or the sign is anything other than Menu, edit and remove stay
		// enabled.
		if (this.editData != null && TaxItemTypeSignEnum.Menu.equals(this.editData.getSign())) {
			this.actionEdit.setEnabled(false);
			this.actionRemove.setEnabled(false);
		} else {
			this.actionEdit.setEnabled(true);
			this.actionRemove.setEnabled(true);
		}
	}

	/**
	 * 界面转值
	 */
	public void loadFields() {
		super.loadFields();
		// 装载数据后对界面状态进行检查
		this.initBtnStatus();
		// Read again on every load, so the checks use the control unit that is current at that
		// moment.
		this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	public void storeFields() {
		// The hidden simple name is copied from txtSimName before the superclass stores fields, so
		// both values are saved the same.
		this.txtSimpleName.setText(this.txtSimName.getText());
		super.storeFields();
	}

	/**
	 * A new record starts with sign NULL, the current control unit and user, and a creation
	 * timestamp taken from the client clock.
	 */
	protected IObjectValue createNewData() {
		TaxItemTypeInfo info = new TaxItemTypeInfo();
		// 设置默认值
		info.setSign(TaxItemTypeSignEnum.NULL);
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		Date now = new Date();
		info.setCreateTime(new Timestamp(now.getTime()));
		return info;
	}

	protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
		return TaxItemTypeFactory.getRemoteInstance();
	}

	/**
	 * Loads the object for pk, binds it to the fields, and records it as the baseline the
	 * framework compares against for changes.
	 */
	private void refresh(IObjectPK pk) throws Exception {
		this.setDataObject(this.getValue(pk));
		this.loadFields();
		this.initOldData(this.editData);
	}

	/**
	 * Clears the user-entered fields and resets the sign to NULL, leaving the control unit and
	 * creator as they were.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		TaxItemTypeInfo info = (TaxItemTypeInfo) newData;
		// 将界面上字段置空
		info.setNumber(null);
		info.setName(null);
		info.setSimName(null);
		info.setSimpleName(null);
		info.setSign(TaxItemTypeSignEnum.NULL);
	}

	/**
	 * Validation runs before the superclass submits; rebinding editData afterwards reruns
	 * loadFields, so the buttons match the saved sign.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		this.checkRequiredFields();
		super.actionSubmit_actionPerformed(e);
		this.setDataObject(this.editData);
		this.loadFields();
	}

	/**
	 * 非空字段输入校验
	 * 
	 */
	protected void checkRequiredFields() {
		// Each empty field adds its label; if any is missing, the NOTNULL text is added, a warning
		// is shown, and SysUtil.abort stops the action that called this.
		StringBuffer sb = new StringBuffer();
		if (this.txtNumber.getText().isEmpty()) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxItemTypeResource", "NUMBER",
					TDUtils.getLocale()));
		}
		if (this.txtName.getText().isEmpty()) {
			sb.append(
					TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxItemTypeResource", "NAME", TDUtils.getLocale()));
		}
		if (this.txtSimName.getText().isEmpty()) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxItemTypeResource", "SIMNAME",
					TDUtils.getLocale()));
		}
		if (this.comboSign.getSelectedItem() == null) {
			sb.append(
					TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxItemTypeResource", "SIGN", TDUtils.getLocale()));
		}
		if (sb.length() > 0) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxItemTypeResource", "NOTNULL",
					TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		this.uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Permission is checked against this record's id before the edit starts; loadFields
		// afterwards refreshes the button states.
		this.uiHelper.checkCanEdit(this.currentCUID, this.editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		this.loadFields();
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		List ids = new ArrayList();
		// The helper takes a list of ids, so the single record is wrapped in a one-element list.
		ids.add(this.editData.getId().toString());
		this.uiHelper.checkCanRemove(this.currentCUID, ids);
		super.actionRemove_actionPerformed(e);
		this.initDataStatus();
	}

	/**
	 * ControlUnit makes the main org context follow the control unit, the same one used for
	 * currentCUID.
	 */
	protected OrgType getMainBizOrgType() {

		return OrgType.ControlUnit;
	}

}
