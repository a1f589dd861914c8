package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.AgentIDTypeEnum;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Edit form for an invoice request. The listener fields stay null until a listener is created, so
 * code that detaches them must check for null first.
 */
public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI, ISpecInfoEditUI {
	private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceReqEditUI.class);
	private DataChangeListener prmtCompanyChange = null;
	private DataChangeListener prmtDisInvoicerChange = null;
	private DataChangeListener prmtRecBillComNameChange = null;
	private ItemListener comboInvoiceTypeChange = null;
	private ChangeListener isInTaxChange = null;
	private SelectorListener unitListener = null;
	private DataChangeListener expenseItemListener = null;
	private ItemListener isPurchaseInvoiceChange = null;
	private ItemListener isVehicleChange = null;
	private ItemListener isDiffTaxChange = null;
	private ItemListener kdComAsstActTypeChange = null;
	private DataChangeListener prmtCurrListener = null;
	private DataChangeListener prmtAsstActNameChange = null;
	private SelectorListener prmtRecOrgSelectorListener = null;
	private DataChangeListener prmtRecOrgNameChange = null;
	private DataChangeListener txtExchangeRateChange = null;
	private ItemListener comboSpecificServiceChange = null;
	private ChangeListener kdtTabbedPaneListener = null;
	private KDBizPromptBox prmtMaterialUnit = null;
	private KDBizPromptBox prmtExpenseItem = null;

	protected void initInvoiceTypeRelateControl() {
		// Tax number is required for VAT special, electronic special and digital special invoices.
		// Address and bank account are required only for the first two.
		txtTaxNumber.setRequired((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())));
		txtAddress.setRequired((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())));
		txtBankAccount.setRequired((PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()))
				|| (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(comboInvoiceType.getSelectedItem())));
		// Repaint so the required marker shows the new state at once.
		txtTaxNumber.repaint();
		txtAddress.repaint();
		txtBankAccount.repaint();
		// The receiving company can be left empty only when a current account is chosen and the
		// invoice type is null or the default. In every other case it is required.
		if (prmtAsstActName.getValue() != null) {
			if (comboInvoiceType.getSelectedItem() == PayInvoiceTypeEnum.DEFAULTTYPE
					|| comboInvoiceType.getSelectedItem() == null || prmtAsstActName.getValue() == null) {
				prmtRecOrgName.setRequired(false);
			} else {
				prmtRecOrgName.setRequired(true);
			}
		} else {
			prmtRecOrgName.setRequired(true);
		}
	}

	private void initAgentIDType() {
		// Clear the combo first so that running this again does not add the items twice.
		comboAgentIDType.removeAllItems();
		// The NULL placeholder goes first so an empty agent ID type can be shown and chosen.
		comboAgentIDType.addItem(FilterCommonStatusEnum.NULL);
		comboAgentIDType.addItems(AgentIDTypeEnum.getEnumList().toArray());
		if (editData.getAgentIDType() != null) {
			comboAgentIDType.setSelectedItem(editData.getAgentIDType());
		} else {
			comboAgentIDType.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	private KDTEditAdapter entryTableChange = null;

	/**
	 * Detaches every listener that has been created. Any listener that is still null is skipped.
	 */
	private void removeListener() {
		if (this.entryTableChange != null) {
			this.kdtEntries.removeKDTEditListener(this.entryTableChange);
		}
		if (this.kdtTabbedPaneListener != null) {
			this.kDTabSpecPanel.removeChangeListener(this.kdtTabbedPaneListener);
		}
		if (this.prmtCompanyChange != null) {
			this.prmtCompany.removeDataChangeListener(this.prmtCompanyChange);
		}

		if (this.prmtDisInvoicerChange != null) {
			this.prmtDisInvoicer.removeDataChangeListener(this.prmtDisInvoicerChange);
		}

		if (this.prmtRecBillComNameChange != null) {
			this.prmtRecBillComName.removeDataChangeListener(this.prmtRecBillComNameChange);
		}

		if (this.comboInvoiceTypeChange != null) {
			this.comboInvoiceType.removeItemListener(this.comboInvoiceTypeChange);
		}
		if (this.comboSpecificServiceChange != null) {
			this.comboSpecificService.removeItemListener(this.comboSpecificServiceChange);
		}
		if (this.isInTaxChange != null) {
			this.chkIsInTax.removeChangeListener(this.isInTaxChange);
		}
		if (this.isPurchaseInvoiceChange != null) {
			this.chkIsPurchaseInvoice.removeItemListener(this.isPurchaseInvoiceChange);
		}
		if (this.isVehicleChange != null) {
			this.chkIsVehicle.removeItemListener(this.isVehicleChange);
		}
		if (this.isDiffTaxChange != null) {
			this.chkIsDiffTax.removeItemListener(this.isDiffTaxChange);
		}
		if (this.prmtCurrListener != null) {
			this.prmtCurrency.removeDataChangeListener(this.prmtCurrListener);
		}
		if (this.kdComAsstActTypeChange != null) {
			this.kdComAsstActType.removeItemListener(this.kdComAsstActTypeChange);
		}
		if (this.prmtAsstActNameChange != null) {
			this.prmtAsstActName.removeDataChangeListener(this.prmtAsstActNameChange);
		}
		if (this.prmtRecOrgSelectorListener != null) {
			this.prmtRecOrgName.removeSelectorListener(this.prmtRecOrgSelectorListener);
		}
		if (this.prmtRecOrgNameChange != null) {
			this.prmtRecOrgName.removeDataChangeListener(this.prmtRecOrgNameChange);
		}
		if (this.txtExchangeRateChange != null) {
			this.txtExchangeRate.removeDataChangeListener(this.txtExchangeRateChange);
		}
		if (this.unitListener != null) {
			this.prmtMaterialUnit.removeSelectorListener(this.unitListener);
		}
		if (this.expenseItemListener != null) {
			this.prmtExpenseItem.removeDataChangeListener(this.expenseItemListener);
		}
	}

	/**
	 * Only an object value fills the tax fields. A null value, or plain text, leaves them as they
	 * are.
	 */
	protected void prmtRecOrgName_dataChanged() {
		Object obj = this.prmtRecOrgName.getValue();
		if (obj != null && obj instanceof IObjectValue) {
			IObjectValue ctInfo = (IObjectValue) obj;
			setCustomerTaxInfo(ctInfo);
		}
	}

	/**
	 * The argument is a tax entry. Invoice type is read from the entry itself, while company name,
	 * tax number, address and bank account are read from its parent.
	 */
	private void setCustomerTaxInfo(IObjectValue obj) {
		if (obj == null) {
			// The receiving company container may hold either a text field or the prompt box, so
			// the value goes to whichever editor is bound.
			if (this.contRecOrgName.getBoundEditor() instanceof KDTextField) {
				KDTextField recOrgNameField = (KDTextField) this.contRecOrgName.getBoundEditor();
				recOrgNameField.setText(null);
			} else {
				this.prmtRecOrgName.setValue(null);
			}
			this.txtTaxNumber.setText(null);
			this.txtAddress.setText(null);
			this.txtBankAccount.setText(null);
		} else {
			IObjectValue ctEntry = (IObjectValue) obj;
			IObjectValue ctInfo = (IObjectValue) ctEntry.get("parent");
			if (this.contRecOrgName.getBoundEditor() instanceof KDTextField) {
				KDTextField recOrgNameField = (KDTextField) this.contRecOrgName.getBoundEditor();
				recOrgNameField.setText((String) ctInfo.get("recCompanyName"));
			} else {
				this.prmtRecOrgName.setValue((String) ctInfo.get("recCompanyName"));
			}
			this.txtTaxNumber.setText((String) ctInfo.get("taxNumber"));
			this.txtAddress.setText((String) ctInfo.get("addressTel"));
			this.txtBankAccount.setText((String) ctInfo.get("bankAccount"));

			// Detach the invoice type listener while the type is set from the entry, so the change
			// does not fire that handler. It is attached again right after.
			this.comboInvoiceType.removeItemListener(this.comboInvoiceTypeChange);
			this.comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.getEnum((String) ctEntry.get("invoiceType")));

			this.comboInvoiceType.addItemListener(this.comboInvoiceTypeChange);
		}
	}

	/**
	 * A null entry clears every mailing field. A text-field editor is cleared as well as the
	 * prompt box.
	 */
	private void setCustomerMailingInfo(CustomerMailingEntryInfo cmEntryInfo) {
		if (cmEntryInfo == null) {
			this.prmtDisInvoicer.setValue(null);
			if (this.contDisInvoicer.getBoundEditor() instanceof KDTextField) {
				KDTextField disInvoicerField = (KDTextField) this.contDisInvoicer.getBoundEditor();
				disInvoicerField.setText(null);
			}
			this.txtRecBillPhone.setText(null);
			this.txtMailNumber.setText(null);
			this.prmtRecBillComName.setValue(null);
			if (this.contRecBillComName.getBoundEditor() instanceof KDTextField) {
				KDTextField recBillComNameField = (KDTextField) this.contRecBillComName.getBoundEditor();
				recBillComNameField.setText(null);
			}
			this.txtRecBillAdress.setText(null);
			this.txtRecBillEmail.setText(null);
		} else {
			this.prmtDisInvoicer.setValue(cmEntryInfo.getContacts());
			this.txtRecBillPhone.setText(cmEntryInfo.getTelephone());
			this.txtMailNumber.setText(cmEntryInfo.getPostalcode());
			this.prmtRecBillComName.setValue(cmEntryInfo.getCompanyName());
			this.txtRecBillAdress.setText(cmEntryInfo.getAddress());
			this.txtRecBillEmail.setText(cmEntryInfo.getMailbox());
		}
	}

	/**
	 * Rebuilds the receiving-company prompt filter from the current account, invoice type, account
	 * type and company. The filter is replaced in full, and the existing view object is reused
	 * only when there is one.
	 */
	private void initReceiveCompanyF7() {
		Object curr = this.prmtAsstActName.getValue();
		Object type = this.comboInvoiceType.getSelectedItem();
		Object asstActTypeInfo = this.kdComAsstActType.getSelectedItem();
		EntityViewInfo entityViewInfo = this.prmtRecOrgName.getEntityViewInfo();
		if (entityViewInfo == null) {
			entityViewInfo = new EntityViewInfo();
		}
		FilterInfo filter = new FilterInfo();
		if (curr != null && curr instanceof CustomerInfo) {
			CustomerInfo customerInfo = (CustomerInfo) curr;
			filter.getFilterItems().add(new FilterItemInfo("customer.number", customerInfo.getNumber()));

		} else if (curr != null && curr instanceof SupplierInfo) {
			SupplierInfo supplierInfo = (SupplierInfo) curr;
			filter.getFilterItems().add(new FilterItemInfo("supplier.number", supplierInfo.getNumber()));
		} else if (curr != null && curr instanceof String) {
			if (null != this.editData.getAsstActID()) {
				// 按往来户ID的BOS类型区分客户与供应商
				if ("BF0C040E".equals(BOSUuid.read(this.editData.getAsstActID()).getType()
						.toString())) {
					filter.getFilterItems().add(new FilterItemInfo("customer.id",
							this.editData.getAsstActID()));
				} else if ("37C67DFC".equals(BOSUuid.read(this.editData.getAsstActID())
						.getType().toString())) {
					filter.getFilterItems().add(new FilterItemInfo("supplier.id",
							this.editData.getAsstActID()));
				}
			}

		}
		if (type != null) {
			// The default type is no type, so it adds no invoice type filter.
			if (!type.equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
				PayInvoiceTypeEnum typeInfo = (PayInvoiceTypeEnum) type;
				filter.getFilterItems().add(new FilterItemInfo("invoiceType", typeInfo.getValue()));
			}
		}

		if (asstActTypeInfo instanceof AsstActTypeInfo) {
			if (((AsstActTypeInfo) asstActTypeInfo).getRealtionDataObject() != null) {
				// Customer-based account types filter the parent's account type on "1", and
				// supplier-based ones on "2".
				if ("T_BD_Customer".equalsIgnoreCase(((AsstActTypeInfo) asstActTypeInfo).getRealtionDataObject())) {
					filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "1"));

				} else if ("T_BD_Supplier".equalsIgnoreCase(((AsstActTypeInfo) asstActTypeInfo)
						.getRealtionDataObject())) {
					filter.getFilterItems().add(new FilterItemInfo("parent.currentAccountType", "2"));

				}
			}

		}

		filter.getFilterItems().add(new FilterItemInfo("parent.status", "0"));
		CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) this.prmtCompany.getValue();

		if (companyInfo != null) {
			// Keeps rows for the chosen company plus rows with no company. For example, with
			// company A selected the prompt lists A's entries and the entries that have no
			// company.
			FilterInfo companyFilter = new FilterInfo();
			companyFilter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId().toString(),
					CompareType.EQUALS));
			companyFilter.getFilterItems().add(new FilterItemInfo("company.id", null, CompareType.EMPTY));
			companyFilter.setMaskString("#0 or #1");
			try {
				filter.mergeFilter(companyFilter, "AND");
			} catch (BOSException e) {
				// If the merge fails, the error is logged and the action is aborted, so no filter
				// is set.
				logger.error(e.getMessage(), e);
				handUIExceptionAndAbort(e);
			}
		}
		entityViewInfo.setFilter(filter);

		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("invoiceType"));
		selector.add(new SelectorItemInfo("parent.number"));
		selector.add(new SelectorItemInfo("parent.recCompanyName"));
		selector.add(new SelectorItemInfo("parent.TaxNumber"));
		selector.add(new SelectorItemInfo("parent.addressTel"));
		selector.add(new SelectorItemInfo("parent.bankAccount"));
		selector.add(new SelectorItemInfo("parent.status"));
		selector.add(new SelectorItemInfo("supplier.number"));
		selector.add(new SelectorItemInfo("supplier.name"));
		selector.add(new SelectorItemInfo("supplier.id"));
		selector.add(new SelectorItemInfo("customer.number"));
		selector.add(new SelectorItemInfo("customer.name"));
		selector.add(new SelectorItemInfo("customer.id"));
		selector.add(new SelectorItemInfo("company.name"));
		selector.add(new SelectorItemInfo("id"));
		this.prmtRecOrgName.setEntityViewInfo(entityViewInfo);
		this.prmtRecOrgName.setSelectorCollection(selector);
		// Reset the runtime view so the next popup uses the new filter and selectors.
		this.prmtRecOrgName.getQueryAgent().resetRuntimeEntityView();
	}

	/**
	 * Only customers narrow this list. A supplier, or no account, leaves just the mail type and
	 * status conditions.
	 */
	private void initDisInvoicerF7() {
		Object curr = this.prmtAsstActName.getValue();
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if (curr != null && curr instanceof CustomerInfo) {
			CustomerInfo customerInfo = (CustomerInfo) curr;
			filter.getFilterItems().add(new FilterItemInfo("customer.id", customerInfo.getId().toString()));
		} else if (curr != null && curr instanceof String) {
			if (null != this.editData.getAsstActID()) {
				if ("BF0C040E".equals(BOSUuid.read(this.editData.getAsstActID()).getType()
						.toString())) {
					filter.getFilterItems().add(new FilterItemInfo("customer.id",
							this.editData.getAsstActID()));
				}
			}
		}
		filter.getFilterItems().add(new FilterItemInfo("parent.mailType", "1"));
		filter.getFilterItems().add(new FilterItemInfo("parent.status", "2"));
		entityViewInfo.setFilter(filter);
		// Both mailing prompts get the same view object, so they share one filter.
		this.prmtDisInvoicer.setEntityViewInfo(entityViewInfo);
		this.prmtRecBillComName.setEntityViewInfo(entityViewInfo);
	}

	/**
	 * 审核
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		try {
			// 判断单据是否在流程当中
			if (editData.getId() != null
					&& SCMClientUtils.checkAllBizObjInWfProcess(new String[] { editData.getId()
							.toString() })) {
				this.actionMultiapprove_actionPerformed(null);
				return;
			}
			// Only submitted bills can be audited. Any other status shows a warning and stops.
			if (!MakeInvoiceReqStatusEnum.SUBMITED.equals(editData.getStatus())) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"AUDITCHECK_MSG"));
				return;
			}
			// Unsaved edits block the audit so it does not run against changed form data.
			if (isModify()) {
				throw new IMException(IMException.DATACHANGED);
			}
			MakeInvoiceReqFactory.getRemoteInstance().passAudit(new ObjectUuidPK(editData.getId()), editData);
			// After the audit the form goes read-only and reloads to show the new status.
			this.setOprtState("VIEW");
			updateButtonStatus();
			refreshCurPage();
		} catch (Exception ex) {
			this.handleException(ex);
		}
	}

	/**
	 * 反审核
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		try {
			// Only audited bills can be un-audited.
			if (!MakeInvoiceReqStatusEnum.AUDITED.equals(editData.getStatus())) {

				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"UNAUDITCHECK_MSG"));
				return;
			}

			MakeInvoiceReqFactory.getRemoteInstance().unpassAudit(new ObjectUuidPK(editData.getId()), editData);
		} catch (Exception ex) {
			this.handleException(ex);
		} finally {
			// This runs on every path, including the warning return and a failed call, so the form
			// always ends read-only and reloaded.
			this.setOprtState("VIEW");
			refreshCurPage();
		}
	}

	/**
	 * 作废齐联
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionDelete_actionPerformed(ActionEvent e) throws Exception {
		// Cancels the bill after the user confirms. Only audited bills can be cancelled.
		if (!MsgBox.isYes(MsgBox.showConfirm2(this,
				EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "Confirm_CancelInvoice")))) {
			return;
		}
		try {
			if (MakeInvoiceReqStatusEnum.AUDITED.equals(editData.getStatus())) {

				MakeInvoiceReqFactory.getRemoteInstance().cancel(new ObjectUuidPK(editData.getId()), editData);
				this.setOprtState("VIEW");
				refreshCurPage();
			} else {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource",
						"CANCELCHECK_MSG"));
			}
		} catch (Exception ex) {
			this.handleException(ex);
		}
	}

	/**
	 * 按单据发票类型实施
	 * 
	 * @param isOneKey
	 *            true:一键实施 false:分步实施
	 * @throws Exception
	 */
	private void checkInvoiceAndMake(boolean isOneKey, ActionEvent e) throws MakeInvoiceReqException, Exception {
		// Maps the bill's invoice type to the numeric code that doMakeInvoice expects. These codes
		// must match the ones used by the per-type actions below. For example, an electronic
		// special invoice in one-key mode calls doMakeInvoice(e, 1, 4).
		PayInvoiceTypeEnum type = editData.getInvoiceType();
		// 1:一键实施 2:分步实施
		int makeInvType = isOneKey ? 1 : 2;

		// A null or default type cannot be processed and raises CHECK_NOINVOICE_TYPE.
		if (type != null && !type.equals(PayInvoiceTypeEnum.DEFAULTTYPE)) {
			int invoiceType = -1;
			if (type.equals(PayInvoiceTypeEnum.COMMONINVOICE)) {
				invoiceType = 2;
			} else if (type.equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV)) {
				invoiceType = 1;
			} else if (type.equals(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE)) {
				// 电子专票
				invoiceType = 4;
			} else if (type.equals(PayInvoiceTypeEnum.ELECTRONICINVOICE)) {
				// 电子普票
				invoiceType = 3;
			} else if (type.equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE)) {
				invoiceType = 5;
			} else if (type.equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)) {
				invoiceType = 6;
			}
			doMakeInvoice(e, makeInvType, invoiceType);
		} else {
			throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_NOINVOICE_TYPE);
		}
	}

	/**
	 * 一键实施动作
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionOneKeyInvoice_actionPerformed(ActionEvent e) throws Exception {
		this.checkInvoiceAndMake(true, e);
	}

	/**
	 * 分步实施动作
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionStepInvoice_actionPerformed(ActionEvent e) throws Exception {
		this.checkInvoiceAndMake(false, e);
	}

	/**
	 * 增值税专票实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception {
		// Implement actions use mode 1 (one-key) with a fixed type code: 1 VAT special, 2 common,
		// 3 electronic, 4 electronic special, 5 digital, 6 digital special.
		checkActionInvoice(PayInvoiceTypeEnum.VALUEADDEDTAXINV, true);
		doMakeInvoice(e, 1, 1);
	}

	/**
	 * 普票实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.COMMONINVOICE, true);
		doMakeInvoice(e, 1, 2);
	}

	/**
	 * 电普实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICINVOICE, true);
		doMakeInvoice(e, 1, 3);
	}

	/**
	 * 专电实施
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionInvoiceEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE, true);
		doMakeInvoice(e, 1, 4);
	}

	public void actionInvoiceDigEle_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE, true);
		doMakeInvoice(e, 1, 5);
	}

	public void actionInvoiceDigEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE, true);
		doMakeInvoice(e, 1, 6);
	}

	/**
	 * 增值税专票申请
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionReqVat_actionPerformed(ActionEvent e) throws Exception {
		// Request actions use mode 2 (step-by-step) with the same type codes.
		checkActionInvoice(PayInvoiceTypeEnum.VALUEADDEDTAXINV, false);
		doMakeInvoice(e, 2, 1);
	}

	/**
	 * 普票申请
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionReqGen_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.COMMONINVOICE, false);
		doMakeInvoice(e, 2, 2);
	}
}
