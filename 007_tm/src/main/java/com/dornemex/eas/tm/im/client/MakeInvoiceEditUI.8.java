package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.event.ChangeListener;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI {

	private KDTEditAdapter entryTableChange = null;

	private DataChangeListener prmtReceiveCompanyChange = null;

	private DataChangeListener prmtCurrAcctCustomerChange = null;

	private DataChangeListener prmtCurrAcctSupplierChange = null;

	private DataChangeListener prmtCompanyChange = null;

	private DataChangeListener prmtDisInvoicerChange = null;

	private DataChangeListener prmtRecBillComNameChange = null;

	private DataChangeListener prmtPayeeChange = null;

	private DataChangeListener prmtDrawerChange = null;

	private DataChangeListener prmtCheckerChange = null;

	private ItemListener comboInvoiceTypeChange = null;

	private ChangeListener isContainTaxChange = null;

	private ItemListener isPurchaseInvoiceChange = null;

	private ItemListener isVehicleChange = null;

	private ItemListener kdComAsstActTypeChange = null;

	private ItemListener comboSpecificServiceChange = null;

	private ChangeListener kdtTabbedPaneListener = null;

	protected boolean hasBlueBill = false;

	/**
	 * 初始化供应商F7过滤
	 */
	private void initSupplierF7(DataChangeEvent e) {
		String companyId = null;
		// With no event, the company comes from the prompt, and an empty company filters on "". If
		// the event carries a null company, companyId stays null and the filter uses null.
		if (e == null) {
			companyId = prmtCompany.getValue() == null ? "" : ((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString();
		} else if (e.getNewValue() != null) {
			companyId = ((CompanyOrgUnitInfo) e.getNewValue()).getId().toString();
			// Reference comparison: any different object clears the supplier, even one for the
			// same company. Clearing the company (new value null) leaves the supplier as is.
			if (e.getNewValue() != e.getOldValue()) {
				prmtCurrAcctSupplier.setValue(null);
			}
		}
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
		view.setFilter(filter);
		prmtCurrAcctSupplier.setEntityViewInfo(view);
		// The CU default filter is turned off so that only the company and used-status filters
		// above limit the supplier list.
		prmtCurrAcctSupplier.setHasCUDefaultFilter(false); // 不使用CU默认过滤
	}

	/**
	 * 往来单位客户变化
	 */
	protected void prmtCurrAcctCustomer_dataChanged(DataChangeEvent e) {
		// Does nothing when the value is unchanged, so re-setting the same customer never prompts
		// or clears anything.
		if (IMUtils.objectEquals(e.getNewValue(), e.getOldValue())) {
			return;
		}
		// 如果是导入的数据，改变往来客户后不需要弹窗提示
		if (editData.getSrcSystem() == InvoiceSrcSystem.PWYDOWNLOAD || editData.getSrcSystem() == InvoiceSrcSystem.DOWNLOAD) {
			// For downloaded invoices, changing the customer does not prompt, does not reload tax
			// info and keeps the entry rows. Only the receiver, mailing and dispatcher data are
			// refreshed.
			initReceiveCompanyF7();
			initCustomerMailingInfo();
			initDisInvoicerF7();
			return;
		}
		// The customer is excluded from the check because it is the field being changed. Only
		// other entered data warrants a confirmation.
		if (hasVolidData(false)) {
			int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_Customer_Change"));
			// Answer 0 applies the change. Any other answer restores the old customer without
			// notifying, so this handler does not fire again for the rollback.
			if (flag == 0) {
				prmtCurrAccChange();
			} else {
				prmtCurrAcctCustomer.setDataNoNotify(e.getOldValue());
			}
		} else {
			prmtCurrAccChange();
		}
	}

	/**
	 * 往来单位变化事件
	 */
	private void prmtCurrAccChange() {
		// 设置默认客户税务信息
		initCustomerTaxInfo();
		// 设置默认收票方信息
		initReceiveCompanyF7();
		// 设置默认邮寄信息
		initCustomerMailingInfo();
		// 设置发票寄送人F7的过滤
		initDisInvoicerF7();

		// 如果不是下载的数据，往来单位改变后要清空表格数据
		if (editData.getSrcSystem() != InvoiceSrcSystem.PWYDOWNLOAD && editData.getSrcSystem() != InvoiceSrcSystem.DOWNLOAD) {
			// 往来单位改变，行表格数据也需要删除
			getDetailTable().removeRows();
			// After the rows are removed, one blank line is added back, so the table is never left
			// empty.
			addLine(getDetailTable());
		}
	}

	/**
	 * 判断表格是否已填写数据
	 * 
	 * @return
	 */
	protected boolean hasVolidData(boolean includeCustomer) {
		// The receiver and dispatcher fields may be bound to either a plain text field or a
		// prompt. The check reads whichever editor the container holds.
		if (includeCustomer && prmtCurrAcctCustomer.getValue() != null) {
			return true;
		} else if (contReceiveCompany.getBoundEditor() instanceof KDTextField) {
			KDTextField recOrgNameField = (KDTextField) contReceiveCompany.getBoundEditor();
			if (!StringUtils.isEmpty(recOrgNameField.getText())) {
				return true;
			}
		} else if (!StringUtils.isEmpty(prmtReceiveCompany.getText())) {
			return true;
		}

		if (contDisInvoicer.getBoundEditor() instanceof KDTextField) {
			KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
			if (!StringUtils.isEmpty(disInvoicerField.getText())) {
				return true;
			}
		} else if (!StringUtils.isEmpty(prmtDisInvoicer.getText())) {
			return true;
		}
		// A row counts as filled only when productName has a value. Other cells are ignored.
		int rowCount = kdtEntries.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtEntries.getRow(i);
			if (row.getCell("productName").getValue() != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 获得默认的客户税务信息
	 * 
	 */
	private boolean initCustomerTaxInfo() {
		// Only the CUSTOMER and SUPPLIER account types pick a partner. Any other type leaves it
		// null, which clears the tax fields.
		CurrentAccountType asstActType = (CurrentAccountType) kdComAsstActType.getSelectedItem();
		Object costomerOrSupplier = null;
		if (CurrentAccountType.CUSTOMER.equals(asstActType)) {
			costomerOrSupplier = prmtCurrAcctCustomer.getValue();
		} else if (CurrentAccountType.SUPPLIER.equals(asstActType)) {
			costomerOrSupplier = prmtCurrAcctSupplier.getValue();
		}
		Object invoiceType = comboInvoiceType.getSelectedItem();
		if (costomerOrSupplier != null && invoiceType != null && invoiceType instanceof PayInvoiceTypeEnum) {
			try {
				Map params = new HashMap();
				// A supplier's id is also sent under the "customerId" key.
				if (costomerOrSupplier instanceof CustomerInfo || costomerOrSupplier instanceof SupplierInfo) {
					DataBaseInfo info = (DataBaseInfo) costomerOrSupplier;
					params.put("customerId", info.getId().toString());
				}
				params.put("invoiceType", ((PayInvoiceTypeEnum) invoiceType).getValue());
				CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
				if (companyInfo != null) {
					params.put("companyId", companyInfo.getId().toString());
				}
				Map<?, ?> ret = null;
				try {
					ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
				} catch (EASBizException e) {
					handleException(e);
				}
				CustomerTaxInfo customerTaxInfo = (CustomerTaxInfo) ret.get("value");
				if (customerTaxInfo != null) {
					setCustomerTaxInfo(customerTaxInfo);
					// 发票类型取该客户税务信息下第一条分录上的发票类型，如果该客户税务信息未维护分录，
					// 且未选择发票类型，则默认为增值税发票
					if (customerTaxInfo.getEntries().size() != 0) {
						comboInvoiceType.setSelectedItem(customerTaxInfo.getEntries().get(0).getInvoiceType());
					} else if (comboInvoiceType.getSelectedItem() == null) {
						comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
					}
					// Returns true only when a tax record was found and applied.
					return true;
				}
			} catch (BOSException e) {
				handleException(e);
			}
		}
		// Every path without a tax record (no partner, no invoice type, no result or an error)
		// clears the receiver, tax number, address and bank account.
		setCustomerTaxInfo(null);
		return false;
	}

	/**
	 * 获得默认的邮寄信息
	 * 
	 */
	private void initCustomerMailingInfo() {
		Object costomer = prmtCurrAcctCustomer.getValue();
		Object company = prmtCompany.getValue();
		if (costomer != null && costomer instanceof CustomerInfo) {
			try {
				// With no company selected, a null company id is sent.
				String comOrgUnitId = company == null ? null : ((CompanyOrgUnitInfo) company).getId().toString();
				String customerId = ((CustomerInfo) costomer).getId().toString();
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("comOrgUnitId", comOrgUnitId);
				param.put("customerId", customerId);
				ICustomerMailing iCustomerMailing = CustomerMailingFactory.getRemoteInstance();
				Map<?, ?> entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);
				// If there is no default entry, the lookup yields null and the mailing fields are
				// cleared.
				setCustomerMailingInfo((CustomerMailingEntryInfo) entryMap.get("defaultEntry"));

				return;
			} catch (Exception e) {
				handleException(e);
			}
		}
		// A supplier, or no customer at all, clears the mailing fields.
		setCustomerMailingInfo(null);
	}

	/**
	 * 开票类型变化
	 */
	protected void comboInvoiceType_dataChanged() {
		// Order matters. setBlueInvoiceType copies the new type before setBlueInvoiceEnabled reads
		// the blue type to decide whether comboInvoiceType may be edited.
		initInvoiceTypeRelateControl();
		setBlueInvoiceType();
		setBlueInvoiceEnabled();
	}

	protected void comboRedMsgType_dataChanged() {
		initRedMsgType();
	}

	/**
	 * 根据是否机动车发票及红字信息类型设置分录列的必录性
	 */
	private void initRedMsgType() {
		// On vehicle invoices, quantity is always required. Exactly one of price (tax-inclusive)
		// or noTaxPrice (tax-exclusive) is required. For example, with tax included, price is
		// required and noTaxPrice is not.
		if (chkIsVehicle.isSelected()) {
			kdtEntries.getColumn("quantity").setRequired(true);
			if (chkIsContainTax.isSelected()) {
				kdtEntries.getColumn("price").setRequired(true);
				kdtEntries.getColumn("noTaxPrice").setRequired(false);
			} else {
				kdtEntries.getColumn("price").setRequired(false);
				kdtEntries.getColumn("noTaxPrice").setRequired(true);
			}
			// A vehicle reject needs specs, invoice unit and measure unit. A vehicle discount
			// needs all of these except specs. Other red-message types need none of them.
			if (RedMsgTypeEnum.VEHICLE_REJECT.equals(comboRedMsgType.getSelectedItem())) {
				kdtEntries.getColumn("specs").setRequired(true);
				kdtEntries.getColumn("makeInvoiceUnit").setRequired(true);
				kdtEntries.getColumn("measureUnit").setRequired(true);
			} else if (RedMsgTypeEnum.VEHICLE_DISCOUNT.equals(comboRedMsgType.getSelectedItem())) {
				kdtEntries.getColumn("makeInvoiceUnit").setRequired(true);
				kdtEntries.getColumn("specs").setRequired(false);
				kdtEntries.getColumn("measureUnit").setRequired(true);
			} else {
				kdtEntries.getColumn("specs").setRequired(false);
				kdtEntries.getColumn("makeInvoiceUnit").setRequired(false);
				kdtEntries.getColumn("measureUnit").setRequired(false);
			}
		} else {
			// 非机动车发票时取消分录列的必录
			kdtEntries.getColumn("specs").setRequired(false);
			kdtEntries.getColumn("makeInvoiceUnit").setRequired(false);
			kdtEntries.getColumn("measureUnit").setRequired(false);
			kdtEntries.getColumn("quantity").setRequired(false);
			kdtEntries.getColumn("noTaxPrice").setRequired(false);
			kdtEntries.getColumn("price").setRequired(false);
		}
	}

	/**
	 * 根据不同的发票类型控制界面控件
	 * 
	 */
	protected void initInvoiceTypeRelateControl() {
		// 如果发票类型是增值税发票、电子专用发票或数电专用发票，则税务登记号码为必录项
		txtTaxNumber.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()));
		// 如果发票类型是增值税发票或者电子专用发票，则地址电话、银行账号为必录
		txtAddress.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()));
		txtBankAccount.setRequired(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()));
		txtTaxNumber.repaint();
		txtAddress.repaint();
		txtBankAccount.repaint();
		// For the two digital types, the list option is forced off and locked. For every other
		// type it is only re-enabled, not reselected.
		if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(comboInvoiceType.getSelectedItem())
				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())) {
			chkIsList.setSelected(false);
			chkIsList.setEnabled(false);
		} else {
			chkIsList.setEnabled(true);
		}
	}

	/**
	 * 设置蓝字发票相关字段
	 */
	protected void setBlueInvoiceEnabled() {
		if (chkIsRedVoice.isSelected()) {
			// When a blue bill exists, its type and date are locked. The red reason stays editable
			// for any red invoice.
			if (hasBlueBill) {
				comboBlueInvoiceType.setEnabled(false);
				pkBlueInvoiceDate.setEnabled(false);
			} else {
				comboBlueInvoiceType.setEnabled(true);
				pkBlueInvoiceDate.setEnabled(true);
			}
			comboRushRedReason.setEnabled(true);
		} else {
			// A non-red invoice resets the blue type, blue date and red reason to their empty
			// values and locks them.
			comboBlueInvoiceType.setEnabled(false);
			pkBlueInvoiceDate.setEnabled(false);
			comboRushRedReason.setEnabled(false);
			comboBlueInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);
			pkBlueInvoiceDate.setValue(null);
			comboRushRedReason.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
		// 红字普通发票或电子普通发票时，冲红原因必录
		if (chkIsRedVoice.isSelected()
				&& (PayInvoiceTypeEnum.COMMONINVOICE.equals(comboInvoiceType.getSelectedItem()) || PayInvoiceTypeEnum.ELECTRONICINVOICE
						.equals(comboInvoiceType.getSelectedItem()))) {
			comboRushRedReason.setRequired(true);
		} else {
			comboRushRedReason.setRequired(false);
		}
		// 红字发票的蓝字发票为普通发票或电子普通发票时，允许修改发票类型
		if (chkIsRedVoice.isSelected()
				&& (PayInvoiceTypeEnum.COMMONINVOICE.equals(comboBlueInvoiceType.getSelectedItem()) || PayInvoiceTypeEnum.ELECTRONICINVOICE
						.equals(comboBlueInvoiceType.getSelectedItem()))) {
			// This only enables comboInvoiceType. Nothing here disables it again when the
			// conditions stop holding.
			comboInvoiceType.setEnabled(true);
		}
	}

	/**
	 * 设置蓝字发票类型为开票发票类型
	 */
	protected void setBlueInvoiceType() {
		if (chkIsRedVoice.isSelected()) {
			// An existing blue bill keeps its own blue type. Only a red invoice without one
			// follows the current invoice type.
			if (!hasBlueBill) {
				comboBlueInvoiceType.setSelectedItem(comboInvoiceType.getSelectedItem());
			}
		} else {
			// Leaving red mode resets the blue type to DEFAULTTYPE.
			comboBlueInvoiceType.setSelectedItem(PayInvoiceTypeEnum.DEFAULTTYPE);
		}
	}

	/**
	 * 从界面上移除监听器
	 * 
	 */
	private void removeListener() {
		// Each listener is removed only if it was created, so this can run before or without
		// registration.
		if (entryTableChange != null)
			kdtEntries.removeKDTEditListener(entryTableChange);
		if (kdtTabbedPaneListener != null) {
			kDTabSpecPanel.removeChangeListener(kdtTabbedPaneListener);
		}
		if (prmtReceiveCompanyChange != null)
			prmtReceiveCompany.removeDataChangeListener(prmtReceiveCompanyChange);
		if (prmtCurrAcctCustomerChange != null)
			prmtCurrAcctCustomer.removeDataChangeListener(prmtCurrAcctCustomerChange);
		if (prmtCurrAcctSupplierChange != null)
			prmtCurrAcctSupplier.removeDataChangeListener(prmtCurrAcctSupplierChange);
		if (prmtCompanyChange != null)
			prmtCompany.removeDataChangeListener(prmtCompanyChange);
		if (prmtDisInvoicerChange != null)
			prmtDisInvoicer.removeDataChangeListener(prmtDisInvoicerChange);
		if (prmtRecBillComNameChange != null)
			prmtRecBillComName.removeDataChangeListener(prmtRecBillComNameChange);
		if (comboInvoiceTypeChange != null)
			comboInvoiceType.removeItemListener(comboInvoiceTypeChange);
		if (isContainTaxChange != null)
			chkIsContainTax.removeChangeListener(isContainTaxChange);
		if (prmtPayeeChange != null)
			prmtPayee.removeDataChangeListener(prmtPayeeChange);
		if (prmtDrawerChange != null)
			prmtDrawer.removeDataChangeListener(prmtDrawerChange);
		if (prmtCheckerChange != null)
			prmtChecker.removeDataChangeListener(prmtCheckerChange);
		if (isPurchaseInvoiceChange != null)
			chkIsPurchaseInvoice.removeItemListener(isPurchaseInvoiceChange);
		if (isVehicleChange != null)
			chkIsVehicle.removeItemListener(isVehicleChange);
		if (kdComAsstActTypeChange != null) {
			kdComAsstActType.removeItemListener(kdComAsstActTypeChange);
		}
		if (comboSpecificServiceChange != null) {
			comboSpecificService.removeItemListener(comboSpecificServiceChange);
		}
	}

	/**
	 * 收票方名称变化
	 */
	protected void prmtReceiveCompany_dataChanged() {
		// 关联客户税务信息变化
		Object obj = prmtReceiveCompany.getValue();
		// The selected value is expected to hold a CustomerTaxInfo under "parent". Any other value
		// there fails the cast.
		if (obj != null && obj instanceof IObjectValue) {
			IObjectValue ctInfo = (IObjectValue) obj;
			setCustomerTaxInfo((CustomerTaxInfo) ctInfo.get("parent"));
		}
	}

	/**
	 * 根据客户税务信息设置收票方名称、收票方税号、地址电话和银行账号等发票字段
	 * 
	 * @param ctInfo
	 */
	private void setCustomerTaxInfo(CustomerTaxInfo ctInfo) {
		// A null record clears all four receiver fields together.
		if (ctInfo == null) {
			prmtReceiveCompany.setValue(null);
			txtTaxNumber.setText(null);
			txtAddress.setText(null);
			txtBankAccount.setText(null);
		} else {
			// 未选择发票类型时默认为增值税发票
			if (comboInvoiceType.getSelectedItem() == null) {
				// This fills the invoice type only when none is chosen. An existing choice is
				// kept.
				comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
			}
			prmtReceiveCompany.setValue(ctInfo.getRecCompanyName());
			txtTaxNumber.setText(ctInfo.getTaxNumber());
			txtAddress.setText(ctInfo.getAddressTel());
			txtBankAccount.setText(ctInfo.getBankAccount());
		}
	}

	/**
	 * 根据客户邮寄地址设置收票方地址、收票方邮箱、收票方手机等发票字段
	 * 
	 * @param cmEntryInfo
	 */
	private void setCustomerMailingInfo(CustomerMailingEntryInfo cmEntryInfo) {
		// Both the prompt and a text-field editor are cleared, because the container may be bound
		// to either one.
		if (cmEntryInfo == null) {
			prmtDisInvoicer.setValue(null);
			if (contDisInvoicer.getBoundEditor() instanceof KDTextField) {
				KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
				disInvoicerField.setText(null);
			}
			txtCellphone.setText(null);
			txtMailNumber.setText(null);
			prmtRecBillComName.setValue(null);
			if (contRecBillComName.getBoundEditor() instanceof KDTextField) {
				KDTextField recBillComNameField = (KDTextField) contRecBillComName.getBoundEditor();
				recBillComNameField.setText(null);
			}
			txtRecBillAdress.setText(null);
			txtRecBillEmail.setText(null);
		} else {
			// Values are written only to the prompts. A text-field editor bound in the container
			// is not filled here.
			prmtDisInvoicer.setValue(cmEntryInfo.getContacts());
			txtCellphone.setText(cmEntryInfo.getTelephone());
			txtMailNumber.setText(cmEntryInfo.getPostalcode());
			prmtRecBillComName.setValue(cmEntryInfo.getCompanyName());
			txtRecBillAdress.setText(cmEntryInfo.getAddress());
			txtRecBillEmail.setText(cmEntryInfo.getMailbox());
		}
	}

}
