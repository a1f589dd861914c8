package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.tm.im.AgentIDTypeEnum;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.RushRedReasonEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.apache.log4j.Logger;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI {

	private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);

	private ItemListener isPurchaseInvoiceChange = null;
	// 是重机

	private ItemListener isVehicleChange = null;
	private ItemListener kdComAsstActTypeChange = null;
	protected boolean hasBlueBill = false;
	protected SpecificInformationEditUIHelper specInfoHelper = null;

	protected void prmtDrawer_dataChange(DataChangeEvent eventObj) {

		// Normalizes the picker to plain text: a selected user becomes its name, and any other
		// value becomes its toString. The picker and the text field always end up holding the same
		// string.
		Object object = prmtDrawer.getValue();
		if (object == null) {
			prmtDrawer.setValue(null);
			txtDrawertxt.setText(null);
		} else if (object instanceof UserInfo) {
			String fieldName = ((UserInfo) object).getName();
			prmtDrawer.setValue(fieldName);
			txtDrawertxt.setText(fieldName);
		} else {
			String fieldName = object.toString();
			prmtDrawer.setValue(fieldName);
			txtDrawertxt.setText(fieldName);
		}
	}
	/**
	 * The item most recently deselected in kdComAsstActType, used to put the selection back when
	 * the user declines a type change.
	 */
	private Object oldItem;

	protected void kdComAsstActType_itemStateChanged(ItemEvent e) {

		// 取消选中时记录原值；选中新值时确认切换并清空分录，否则恢复原值
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			oldItem = e.getItem();
		} else if (e.getStateChange() == ItemEvent.SELECTED) {

			// Either when the change is accepted or when there is nothing to lose, the detail
			// table is reset to one new line.
			if (hasVolidData(true)) {
				int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_AsstType_Change"));
				if (flag == 0) {
					kdComAsstActType_itemStateChanged(true, null);
					getDetailTable().removeRows();
					addLine(getDetailTable());
				} else {
					// The listener is detached while the old item is restored, so the revert does
					// not fire this handler again and repeat the confirmation.
					kdComAsstActType.removeItemListener(kdComAsstActTypeChange);
					kdComAsstActType.setSelectedItem(oldItem);
					kdComAsstActType.addItemListener(kdComAsstActTypeChange);
				}
			} else {
				kdComAsstActType_itemStateChanged(true, null);
				getDetailTable().removeRows();
				addLine(getDetailTable());
			}
		}
	}

	/**
	 * 往来类型或公司切换后的控制
	 */
	protected void kdComAsstActType_itemStateChanged(boolean isActTypeChange, DataChangeEvent companyEventObj) {
		String companyId = null;
		if (companyEventObj == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} else if (companyEventObj.getNewValue() != null) {
			companyId = ((CompanyOrgUnitInfo) companyEventObj.getNewValue()).getId().toString();
			// This is a reference comparison, so a different instance of the same company still
			// clears both contact pickers.
			if (companyEventObj.getNewValue() != companyEventObj.getOldValue()) {
				prmtCurrAcctCustomer.setDataNoNotify(null);
				prmtCurrAcctSupplier.setValue(null);
			}
		}

		CurrentAccountType currentAccountType = (CurrentAccountType) kdComAsstActType.getSelectedItem();
		if (currentAccountType == null) {
			prmtCurrAcctCustomer.setDataNoNotify(null);
			prmtCurrAcctSupplier.setDataNoNotify(null);
		} else {
			try {
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
				filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
				EntityViewInfo evi = new EntityViewInfo();
				evi.setFilter(filter);
				if (currentAccountType == CurrentAccountType.CUSTOMER) {
					contCurrAcctCustomer.setVisible(true);
					contCurrAcctSupplier.setVisible(false);

					// The bound editors are swapped only on a contact-type change, not on a
					// company change. Customers get the mailing-entry pickers back.
					if (companyEventObj == null) {
						contDisInvoicer.setBoundEditor(prmtDisInvoicer);
						contRecBillComName.setBoundEditor(prmtRecBillComName);
						prmtDisInvoicer.repaint();
						prmtRecBillComName.repaint();
					}
				} else if (currentAccountType == CurrentAccountType.SUPPLIER) {
					if (companyEventObj == null) {
						// Suppliers get plain text fields seeded from editData in place of the
						// pickers.
						KDTextField disInvoicerField = new KDTextField();
						disInvoicerField.setText(editData.getDisInvoicer());
						contDisInvoicer.setBoundEditor(disInvoicerField);
						
						KDTextField recBillComNameField = new KDTextField();
						recBillComNameField.setText(editData.getRecBillComName());
						contRecBillComName.setBoundEditor(recBillComNameField);
					}

					contCurrAcctCustomer.setVisible(false);
					contCurrAcctSupplier.setVisible(true);
				}
				// 切换往来类型
				if (isActTypeChange) {
					prmtCurrAcctCustomer.setDataNoNotify(null);
					prmtCurrAcctSupplier.setDataNoNotify(null);
					setCustomerMailingInfo(null);
					setCustomerTaxInfo(null);
				}
			} catch (Exception e) {
				this.handleException(e);
			}
		}
	}

	protected void prmtCurrAcctSupplier_dataChanged() {

		// The supplier's name and tax number are filled in only when initCustomerTaxInfo did not
		// set them and the bill is a purchase invoice. A failed lookup is only logged and leaves
		// the tax number unchanged.
		boolean isSetSuccess = initCustomerTaxInfo();

		Object supplier = prmtCurrAcctSupplier.getValue();
		if (!isSetSuccess && supplier != null && supplier instanceof SupplierInfo) {
			if (chkIsPurchaseInvoice.isSelected()) {
				SupplierInfo info = (SupplierInfo) supplier;
				prmtReceiveCompany.setValue(info.getName());
				try {
					SupplierInfo supplierInfo = SupplierFactory.getRemoteInstance().getSupplierInfo(new ObjectUuidPK(info.getId()));
					txtTaxNumber.setText(supplierInfo.getTaxRegisterNo());
				} catch (Exception e) {
					logger.error("get supplierInfo failed.");
				}
			}
		}

	}

	protected void chkIsVehicle_change(ItemEvent e) throws BOSException {

		// The listener is detached so that setSelected below does not re-enter this handler. It is
		// re-attached on the single exit path.
		chkIsVehicle.removeItemListener(isVehicleChange);
		// Any state other than DESELECTED counts as selected.
		boolean selected = e.getStateChange() != ItemEvent.DESELECTED;
		// This only asks when the box is now ticked and some row has a code other than 机动车.
		// Otherwise the new state is kept without prompting.
		if (needClearTccInfo()) {
			int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_IsVehicle_Change"));
			if (flag == 0) {
				chkIsVehicle.setSelected(selected);
				clearTccInfo();
				calFoot();
			} else {
				chkIsVehicle.setSelected(!selected);
			}
		}
		// The red message type is reset on every toggle, including a declined one.
		comboRedMsgType.setSelectedItem(FilterCommonStatusEnum.NULL);
		setChkIsPurchaseInvoiceEnabled();
		setComboxRedMsgTypeEnabled();
		chkIsVehicle.addItemListener(isVehicleChange);
	}

	/**
	 * 判断是否需要去除税收分类编码(是重机为单据级属性)
	 */
	protected boolean needClearTccInfo() throws BOSException {

		if (!chkIsVehicle.isSelected()) {
			return false;
		}
		int rowCount = kdtEntries.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtEntries.getRow(i);
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) row.getCell("taxClassificationCode").getUserObject();
			if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
				return true;
			}
		}

		return false;
	}

	private void setComboxRedMsgTypeEnabled() {

		// The red message type is editable only on a vehicle bill that is also a red bill.
		comboRedMsgType.setEnabled(chkIsVehicle.isSelected() && (chkIsRedVoice.isSelected()));
		initRedMsgType();
	}

	protected void clearTccInfo() {

		int rowCount = kdtEntries.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtEntries.getRow(i);
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) row.getCell("taxClassificationCode").getUserObject();
			// Only rows whose code is not 机动车 are cleared. The dependent cells are cleared and the
			// row unlocked only when an entry name was set.
			if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
				row.getCell("taxClassificationCode").setValue(null);
				row.getCell("taxClassificationCode").setUserObject(null);
				row.getCell("taxClassName").setValue(null);
				if (row.getCell("entryName").getValue() != null) {
					row.getCell("entryName").setValue(null);
					clearWhenCleared(row.getRowIndex());
					setRowUnLocked(row.getRowIndex());
				}
			}
		}
	}

	private void initComboIsVehicle() {

		// The placeholder comes first so a bill without a red message type still shows a
		// selection. beforeStoreFields maps it back to null.
		comboRedMsgType.removeAllItems();
		comboRedMsgType.addItem(FilterCommonStatusEnum.NULL);
		comboRedMsgType.addItems(RedMsgTypeEnum.getEnumList().toArray());
		if (editData.getRedMsgType() != null) {
			comboRedMsgType.setSelectedItem(editData.getRedMsgType());
		} else {
			comboRedMsgType.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	// 初始化蓝字发票种类
	private void initBlueInvoiceType() {

		if (!hasBlueBill) {
		}
	}

	// 初始化红冲原因
	private void initRushRedReason() {

		comboRushRedReason.removeAllItems();
		// 空值的处理
		comboRushRedReason.addItem(FilterCommonStatusEnum.NULL);
		comboRushRedReason.addItems(RushRedReasonEnum.getEnumList().toArray());
		if (editData.getRushRedReason() != null) {
			comboRushRedReason.setSelectedItem(editData.getRushRedReason());
		} else {
			comboRushRedReason.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	// 初始化AgentIDType
	private void initAgentIDType() {

		comboAgentIDType.removeAllItems();
		// 空值的处理
		comboAgentIDType.addItem(FilterCommonStatusEnum.NULL);
		comboAgentIDType.addItems(AgentIDTypeEnum.getEnumList().toArray());
		if (editData.getAgentIDType() != null) {
			comboAgentIDType.setSelectedItem(editData.getAgentIDType());
		} else {
			comboAgentIDType.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	@Override
	protected void beforeStoreFields(ActionEvent e) throws Exception {

		super.beforeStoreFields(e);
		// The NULL placeholder items are never saved. Each one is stored as null.
		if (comboRedMsgType.getSelectedItem() == null || comboRedMsgType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("redMsgType", null);
		}
		// The blue invoice type uses DEFAULTTYPE as its empty marker instead of the NULL
		// placeholder.
		if (comboBlueInvoiceType.getSelectedItem() == null || comboBlueInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
			this.editData.put("blueInvoiceType", null);
		}
		if (comboRushRedReason.getSelectedItem() == null || comboRushRedReason.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("rushRedReason", null);
		}
		if (comboAgentIDType.getSelectedItem() == null || comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("agentIDType", null);
		}

	}

	protected void afterStoreFields() {

		// This runs after the fields are stored, so any placeholder copied into editData by the
		// store step is turned back into null.
		if (comboRedMsgType.getSelectedItem() == null || comboRedMsgType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("redMsgType", null);
		}
		if (comboBlueInvoiceType.getSelectedItem() == null || comboBlueInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
			this.editData.put("blueInvoiceType", null);
		}
		if (comboRushRedReason.getSelectedItem() == null || comboRushRedReason.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("rushRedReason", null);
		}
		if (comboAgentIDType.getSelectedItem() == null || comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			this.editData.put("agentIDType", null);
		}
		// 已保存的单据，从数据库重新读取业务年、业务月和发票类型
		if(editData.getId() != null){			
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("bizMonth"));
			sic.add(new SelectorItemInfo("bizYear"));
			sic.add(new SelectorItemInfo("makeInvoiceType"));
			try {
				MakeInvoiceInfo info = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(editData.getId().toString()), sic);
				editData.setBizMonth(info.getBizMonth());
				editData.setBizYear(info.getBizYear());
				editData.setMakeInvoiceType(info.getMakeInvoiceType());
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		}
		
		// specInfoHelper must be assigned before fields are stored.
		specInfoHelper.storeFields();
	}

	protected void chkIsPurchaseInvoice_change(ItemEvent e) {

		chkIsPurchaseInvoice.removeItemListener(isPurchaseInvoiceChange);
		boolean selected = e.getStateChange() != ItemEvent.DESELECTED;
		CurrentAccountType currentAccountType = (CurrentAccountType) kdComAsstActType.getSelectedItem();
		// When the checkbox already agrees with the contact type (supplier and ticked, or customer
		// and unticked), the two are only synchronized. No prompt is shown and nothing is cleared.
		if ( //
				(currentAccountType != null && currentAccountType == CurrentAccountType.SUPPLIER && selected) || //
						(currentAccountType != null && currentAccountType == CurrentAccountType.CUSTOMER && !selected)) {
			isPurchaseInvoiceChange(selected, false);
			chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
			return;
		}
		if (hasVolidData(true)) {
			int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_IsPurchaseInvoice_Change"));
			if (flag == 0) {
				chkIsPurchaseInvoice.setSelected(selected);
				isPurchaseInvoiceChange(selected, true);
			} else {
				chkIsPurchaseInvoice.setSelected(!selected);
			}
		} else {
			isPurchaseInvoiceChange(selected, true);
		}
		chkIsPurchaseInvoice.addItemListener(isPurchaseInvoiceChange);
	}

	protected void isPurchaseInvoiceChange(boolean isSelected, boolean isclear) {

		// The listener is detached so that setting the contact type here does not run the
		// type-change handler with its own prompt and table reset.
		kdComAsstActType.removeItemListener(kdComAsstActTypeChange);
		if (isSelected) {
			kdComAsstActType.setSelectedItem(CurrentAccountType.SUPPLIER);
			// A purchase invoice is always a common invoice, and the difference-tax action is off.
			comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.COMMONINVOICE);
			this.actionDiffTax.setEnabled(false);
		} else {
			kdComAsstActType.setSelectedItem(CurrentAccountType.CUSTOMER);

			// 非查看状态的非红字单据：手工新增的非系统单据，或暂存、提交状态的EXCEL导入单据，启用差额征税
			if (!OprtState.VIEW.equals(this.getOprtState()) && !this.editData.isIsRedVoice() && ((InvoiceSrcSystem.MANUAL.equals(this.editData.getSrcSystem()) && !isSystemBill())
					|| (InvoiceSrcSystem.EXCEL.equals(this.editData.getSrcSystem()) && (InvoiceBillStatus.TEMPSTROE.equals(this.editData
							.getStatus()) || InvoiceBillStatus.SUBMITED.equals(this.editData.getStatus()))))) {
				this.actionDiffTax.setEnabled(true);
				this.menuItemDiffTax.setEnabled(true);
			}
		}

		setChkIsVehicleEnabled();

		// This clears the same state as a contact-type change. The call passes false so the helper
		// only swaps editors, and the clearing follows here.
		if (isclear) {
			// 切换往来类型
			kdComAsstActType_itemStateChanged(false, null);
			prmtCurrAcctCustomer.setDataNoNotify(null);
			prmtCurrAcctSupplier.setDataNoNotify(null);
			setCustomerMailingInfo(null);
			setCustomerTaxInfo(null);
			getDetailTable().removeRows();
			addLine(getDetailTable());
		}
		kdComAsstActType.addItemListener(kdComAsstActTypeChange);
	}

	protected void prmtPayee_dataChange(DataChangeEvent eventObj) {

		Object object = prmtPayee.getValue();
		if (object == null) {
			prmtPayee.setValue(null);
			txtPayeetxt.setText(null);
		} else if (object instanceof PersonInfo) {
			String fieldName = ((PersonInfo) object).getName();
			prmtPayee.setValue(fieldName);
			txtPayeetxt.setText(fieldName);
		} else {
			String fieldName = object.toString();
			prmtPayee.setValue(fieldName);
			txtPayeetxt.setText(fieldName);
		}
	}

	protected void prmtRecBillComNameChange_dataChanged() {

		Object o = prmtRecBillComName.getValue();
		if (o != null && o instanceof CustomerMailingEntryInfo) {
			setCustomerMailingInfo((CustomerMailingEntryInfo) o);
		}
	}

	protected void prmtDisInvoicerChange_dataChanged() {

		Object o = prmtDisInvoicer.getValue();
		if (o != null && o instanceof CustomerMailingEntryInfo) {
			setCustomerMailingInfo((CustomerMailingEntryInfo) o);
		}
	}

	protected void prmtCompanyChange_dataChanged(DataChangeEvent e) {

		// The company cannot be emptied. The old value is put back without notifying listeners.
		if (e.getNewValue() == null) {
			prmtCompany.setDataNoNotify(e.getOldValue());
			return;
		}
		// 如果值未发生改变，直接返回；
		if (IMUtils.objectEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}

		// 提醒用户是否确认切换
		int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "UpdateCompanyChangeRelatedProp"));
		if (flag == 0) {
			// 重建单据数据，仅保留新选的公司
			editData = (MakeInvoiceInfo) createNewData();
			editData.setCompany((CompanyOrgUnitInfo) prmtCompany.getValue());
			setDataObject(editData);
			loadFields();
		} else {
			// When declined, the old company is restored without notifying listeners, so this
			// handler does not run again.
			prmtCompany.setDataNoNotify(e.getOldValue());
		}

	}

	private void initCustomerF7(DataChangeEvent e) {
		String companyId = null;
		if (e == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} else if (e.getNewValue() != null) {
			companyId = ((CompanyOrgUnitInfo) e.getNewValue()).getId().toString();
			if (e.getNewValue() != e.getOldValue()) {
				prmtCurrAcctCustomer.setValue(null);

			}
		}
		// Limits the customer picker to active customers (usedStatus 1) of the company. The
		// default CU filter is switched off so that only this filter applies.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
		view.setFilter(filter);
		prmtCurrAcctCustomer.setEntityViewInfo(view);
		prmtCurrAcctCustomer.setHasCUDefaultFilter(false);

	}

}
