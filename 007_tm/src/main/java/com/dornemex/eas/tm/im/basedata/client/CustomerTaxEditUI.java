/*
 * Edits one tax-invoice record for a customer or supplier: header fields plus an entry table with
 * one row per invoice type (limit amount, discount type, list printing, default flag). New records
 * come from createNewData with one entry per invoice type already filled in. loadFields is the
 * central refresh path: it detaches the handlers, loads the data, sets up numbering, re-attaches
 * the handlers and recomputes button, field and row-lock state. Submit runs the local checks and
 * then a server default-flag check before saving. Forbid, enable, edit and remove first go through
 * uiHelper permission checks keyed on currentCUID, then reload the record from the server.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum;
import com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum;
import com.dornemex.eas.tm.im.basedata.DiscountTypeEnum;
import com.dornemex.eas.tm.im.basedata.IsPrintListEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Field and entry-table handlers are wired through the listener fields below so that loadFields
 * can detach and re-attach exactly the same instances each time.
 */
public class CustomerTaxEditUI extends AbstractCustomerTaxEditUI implements IPermSupport4EditUI {
	/**
	 * Column key of the per-row default flag, read by the edit-start handler and set to false on
	 * every row addLine creates.
	 */
	private static final String IS_DEFAULT = "isDefault";
	private static final Logger logger = CoreUIObject
			.getLogger(CustomerTaxEditUI.class);
	/**
	 * Class names handed to the enum utility to build combo editors; initEntryEditor passes the
	 * same names as literals.
	 */
	private final static String DISCOUNTTYPE_ENUM = "com.dornemex.eas.tm.im.basedata.DiscountTypeEnum";
	private final static String ISPRINTLIST_ENUM = "com.dornemex.eas.tm.im.basedata.IsPrintListEnum";
	private final static String INVOICETYPE_ENUM = "com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum";
	/**
	 * Entry-table column keys compared against getColumnKey results in the edit handlers and used
	 * to reach cells by key.
	 */
	private final static String TD_INVOICETYPE = "invoiceType";
	private final static String TD_LIMITAMT = "limitAmt";
	/**
	 * Grouping pattern with up to ten optional decimals, so 1234567.5 displays as 1,234,567.5; the
	 * same pattern is applied as a literal in setBigDecimalEditor.
	 */
	private final static String NUMFORMAT = "###,##0.##########";
	private final static String TD_DISCOUNTTYPE = "discountType";
	private final static String TD_ISPRINTLIST = "isPrintList";
	/**
	 * Key under which uiHelper exposes the organisation-code text field that initIsVehicle enables
	 * and clears.
	 */
	private final static String ORGCODE = "orgCode";

	/**
	 * Lazily created once in initListeners and kept so removeListener can detach the same object
	 * before the next load.
	 */
	private ChangeListener isValueAddedChange = null;
	private ChangeListener isVehicleChange = null;
	private DataChangeListener prmtCustomerChange = null;
	private DataChangeListener prmtSupplierChange = null;

	/**
	 * Set to true by initNumber when there is no coding rule or the rule allows edits;
	 * initBtnStatus copies it onto txtNumber.
	 */
	private boolean isNumberEditable = false;
	private EditUIHelper uiHelper = null;
	/**
	 * Current control unit id, refreshed at the end of each loadFields and passed to every
	 * uiHelper permission check.
	 */
	private String currentCUID;
	/**
	 * Maps action names to actions for uiHelper.initBtnStatus; the "actionSave" key points at
	 * actionSubmit, not actionSave.
	 */
	private Map btnMap;

	private KDTEditAdapter entryTableChange = null;
	private ItemListener comboAssActTypeChange = null;

	/**
	 * Creates the helper before anything else, because the load and lock methods all delegate to
	 * it, then sets the line-button icons and fills btnMap.
	 */
	public CustomerTaxEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);
		this.btnAddLine.setIcon(EASResource.getIcon("imgTbtn_addline"));
		this.btnDelLine.setIcon(EASResource.getIcon("imgTbtn_deleteline"));
		this.btnMoveDown.setIcon(EASResource.getIcon("imgTbtn_movedown"));
		this.btnMoveUp.setIcon(EASResource.getIcon("imgTbtn_movetop"));
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSubmit);
		btnMap.put("actionCopy", actionCopy);
	}

	/**
	 * New records start as customer-type, in use and marked default, with no VAT or vehicle flag,
	 * and are tagged as added by hand.
	 */
	protected IObjectValue createNewData() {
		CustomerTaxInfo taxInfo = new CustomerTaxInfo();
		taxInfo.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		taxInfo.setStatus(CustomerTaxStatusEnum.USING);
		taxInfo.getEntries()
				.addCollection(createNewDetailData(kdtEntries));
		// The owning control unit is whichever unit is current in the client session when the form
		// creates the record.
		taxInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		taxInfo.setIsDefault(true);
		taxInfo.setIsValueAdded(false);
		taxInfo.setIsVehicle(false);
		taxInfo.setSourceType(CustomerTaxSourceTypeEnum.ADDNEW);
		return taxInfo;
	}

	/**
	 * Builds one entry for each invoice type except DEFAULTTYPE, each with a zero limit, NULL
	 * discount and list-print values and the default flag off.
	 */
	protected CustomerTaxEntryCollection createNewDetailData(KDTable table) {
		CustomerTaxEntryCollection coll = new CustomerTaxEntryCollection();
		Iterator<PayInvoiceTypeEnum> invoiceTypes = PayInvoiceTypeEnum
				.iterator();
		while(invoiceTypes.hasNext()) {
			PayInvoiceTypeEnum invoiceType = invoiceTypes.next();
			if (invoiceType != PayInvoiceTypeEnum.DEFAULTTYPE) {
				CustomerTaxEntryInfo entryInfo = new CustomerTaxEntryInfo();
				entryInfo.setInvoiceType(invoiceType);
				entryInfo.setLimitAmt(BigDecimal.ZERO);
				entryInfo.setDiscountType(DiscountTypeEnum.NULL);
				entryInfo.setIsPrintList(IsPrintListEnum.NULL);
				entryInfo.setIsDefault(false);
				// The VAT invoice entry goes through insertObject with index -1, while every other
				// type is appended in enumeration order.
				if (invoiceType.equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV)) {
					coll
							.insertObject(-1, entryInfo);
				} else {
					coll.add(entryInfo);
				}

			}
		}
		return coll;
	}

	/**
	 * Parses the entry table before the superclass load, then installs the cell editors, restricts
	 * the company, type and vehicle prompts, and hides and disables both print actions on the
	 * toolbar and the menu.
	 */
	public void onLoad() throws Exception {
		kdtEntries.checkParsed();
		super.onLoad();
		initEntryEditor();
		initCompanyF7();
		initAssActType();
		initVehicleManageF7();
		this.btnPrint.setEnabled(false);
		this.btnPrintPreview.setEnabled(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.menuItemPrint.setEnabled(false);
		this.menuItemPrintPreview.setEnabled(false);
		this.menuItemPrint.setVisible(false);
		this.menuItemPrintPreview.setVisible(false);
		addCustomerToolTip();
	}

	/**
	 * Attaches help tooltips to three check boxes and the company container, plus per-column
	 * tooltips on the entry table keyed by column key; the titles are read from the shared
	 * field-title map.
	 */
	protected void addCustomerToolTip() {
		TMToolTipUtil.setToolTipInfo(this.contCompany, new TMToolTipInfo(
				"contCompany", TMToolTipResourceUtil.FIELDTITLE_MAP
						.get("CUSTOMERTAX_Company"), ""));
		TMToolTipUtil.setToolTipInfo(this.chkIsValueAdded,
				new TMToolTipInfo("chkIsValueAdded",
						TMToolTipResourceUtil.FIELDTITLE_MAP
								.get("CUSTOMERTAX_IsValueAdded"), ""));
		TMToolTipUtil.setToolTipInfo(this.chkIsDefault,
				new TMToolTipInfo("chkIsDefault",
						TMToolTipResourceUtil.FIELDTITLE_MAP
								.get("CUSTOMERTAX_IsDefault"), ""));
		TMToolTipUtil.setToolTipInfo(this.chkIsVehicle,
				new TMToolTipInfo("chkIsVehicle",
						TMToolTipResourceUtil.FIELDTITLE_MAP
								.get("CUSTOMERTAX_IsVehicle"), ""));
		List<TMToolTipInfo> infoList = new ArrayList();
		infoList.add(new TMToolTipInfo("limitAmt",
				TMToolTipResourceUtil.FIELDTITLE_MAP
						.get("CUSTOMERTAX_limitAmt"), ""));
		infoList.add(new TMToolTipInfo("discountType",
				TMToolTipResourceUtil.FIELDTITLE_MAP
						.get("CUSTOMERTAX_discountType"), ""));
		infoList.add(new TMToolTipInfo("isPrintList",
				TMToolTipResourceUtil.FIELDTITLE_MAP
						.get("CUSTOMERTAX_isPrintList"), ""));
		infoList.add(new TMToolTipInfo("isDefault",
				TMToolTipResourceUtil.FIELDTITLE_MAP
						.get("CUSTOMERTAX_isDefault2"), ""));
		TMToolTipUtil.setToolTipInfo(getDetailTable(), infoList);
	}

	/**
	 * Besides the superclass lock, the helper applies its own view-mode locking; unLockUI mirrors
	 * this.
	 */
	protected void lockUIForViewStatus() {
		super.lockUIForViewStatus();
		uiHelper.lockUIForViewStatus();
	}

	protected void unLockUI() {
		super.unLockUI();
		uiHelper.unLockUI();
	}

	/**
	 * Pre-ticks the record's default box only when the server reports no other default for the
	 * same customer or supplier, company and account type code ("1" for customer, "2" for
	 * supplier). With neither type selected, both the id and the code stay null. On any error the
	 * box is left as it was and the error is shown.
	 */
	private void setIsDefaultStatus() {
		Map map = null;
		try {
			String cusOrSupId = null;
			String currentAccountType = null;
			if (CurrentAccountType.CUSTOMER.equals(kdComAssActType
					.getSelectedItem())) {
				cusOrSupId = prmtCustomer.getValue() != null ? ((CustomerInfo) prmtCustomer
						.getValue()).getId().toString()
						: null;
				currentAccountType = "1";
			} else if (CurrentAccountType.SUPPLIER.equals(kdComAssActType
					.getSelectedItem())) {
				cusOrSupId = prmtSupplier.getValue() != null ? ((SupplierInfo) prmtSupplier
						.getValue()).getId().toString()
						: null;
				currentAccountType = "2";
			}
			// An unsaved record has no id, so null is sent; checkIsDefault sends an empty string
			// in the same case.
			String customerTaxId = editData.getId() != null ? editData.getId()
					.toString() : null;
			String companyId = prmtCompany.getValue() != null ? ((CompanyOrgUnitInfo) prmtCompany
					.getValue()).getId().toString()
					: null;
			map = CustomerTaxFactory.getRemoteInstance().isHasDefault(
					cusOrSupId, customerTaxId, companyId, currentAccountType);
			boolean hasDefault = ((Boolean) map.get("result")).booleanValue();
			this.chkIsDefault.setSelected(!hasDefault);
		} catch (Exception e) {
			handleException(e);
		}
	}

	protected ICoreBase getBizInterface() throws Exception {
		return CustomerTaxFactory.getRemoteInstance();
	}

	/**
	 * Runs the cheap local checks first; each one aborts the action through SysUtil.abort on
	 * failure. checkIsDefault comes last because, once the user confirms, it clears the default
	 * flag on other records on the server.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		checkRequiredFields();
		checkIsValueAdded();
		checkEntryUnique();
		checkIsDefault();
		super.actionSubmit_actionPerformed(e);
		// After saving an existing record, an in-use record goes to view mode and any other status
		// stays editable; new records keep their state. The record is then re-bound and reloaded.
		if (!getOprtState().equals(OprtState.ADDNEW)) {
			if ((editData.getStatus() != null)
					&& (CustomerTaxStatusEnum.USING.equals(editData.getStatus()))) {
				setOprtState("VIEW");
			} else {
				setOprtState("EDIT");
			}
		}
		setDataObject(editData);
		loadFields();
	}

	/**
	 * Rejects the entry table when it is missing, empty, has a row without an entry object,
	 * repeats any of the six counted invoice types, or has a row with no type or DEFAULTTYPE. For
	 * example, two COMMONINVOICE rows raise isOneCom to 2 and abort the submit.
	 */
	private void checkEntryUnique() {
		if (getDetailTable() == null) {
			MsgBox.showWarning((String) EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
					"EntryIsDefaultValid"));
			SysUtil.abort();
		}
		int isOneCom = 0;
		int isOneEle = 0;
		int isOneEleSpe = 0;
		int isOneVal = 0;
		int isOneDigElec = 0;
		int isOneDigElecSpe = 0;
		boolean isEmpty = false;
		int size = getDetailTable().getRowCount();
		// A table with no rows aborts here with a separate message before the loop runs.
		if (size == 0) {
			MsgBox.showWarning((String) EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
					"AtLeastOneEntry"));
			SysUtil.abort();
		}

		for (int i = 0; i < size; ++i) {
			CustomerTaxEntryInfo info = (CustomerTaxEntryInfo) getDetailTable()
					.getRow(i).getUserObject();
			if (info == null) {
				MsgBox.showWarning((String) EASResource.getString(
						"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
						"EntryIsDefaultValid"));
				SysUtil.abort();
			}

			if (PayInvoiceTypeEnum.COMMONINVOICE
					.equals(info.getInvoiceType()))
				++isOneCom;
			if (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(info
					.getInvoiceType()))
				++isOneEle;
			if (PayInvoiceTypeEnum.VALUEADDEDTAXINV
					.equals(info.getInvoiceType()))
				++isOneVal;
			if (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info
					.getInvoiceType()))
				++isOneEleSpe;
			if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info
					.getInvoiceType()))
				++isOneDigElec;
			if (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info
					.getInvoiceType()))
				++isOneDigElecSpe;
			// A blank type or the placeholder type counts as invalid no matter how many times it
			// occurs.
			if ((info.getInvoiceType() == null)
					|| (PayInvoiceTypeEnum.DEFAULTTYPE
							.equals(info.getInvoiceType()))) {
				isEmpty = true;
			}
		}

		if ((isOneCom >= 2) || (isOneEle >= 2) || (isOneVal >= 2)
				|| (isOneEleSpe >= 2) || (isOneDigElec >= 2)
				|| (isOneDigElecSpe >= 2) || (isEmpty)) {
			MsgBox.showWarning((String) EASResource
					.getString(
							"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
							"EntryIsDefaultValid"));
			SysUtil.abort();
		}
	}

	/**
	 * When the box is ticked, the record is in use and the server finds another default, the user
	 * must confirm. Yes clears the default flag on the ids the server returned; no aborts the
	 * save. Any exception is shown and also aborts, so a failed server check blocks the submit.
	 */
	private void checkIsDefault() {
		Map map = null;
		try {
			String cusOrSupId = "";
			String customerTaxId = editData.getId() != null ? editData.getId()
					.toString() : "";
			String companyId = prmtCompany.getValue() != null ? ((CompanyOrgUnitInfo) prmtCompany
					.getValue()).getId().toString()
					: null;
			String currentAccountType = "";
			if (CurrentAccountType.CUSTOMER.equals(kdComAssActType
					.getSelectedItem())) {
				cusOrSupId = prmtCustomer.getValue() != null ? ((CustomerInfo) prmtCustomer
						.getValue()).getId().toString()
						: null;
				currentAccountType = "1";
			} else if (CurrentAccountType.SUPPLIER.equals(kdComAssActType
					.getSelectedItem())) {
				cusOrSupId = prmtSupplier.getValue() != null ? ((SupplierInfo) prmtSupplier
						.getValue()).getId().toString()
						: null;
				currentAccountType = "2";
			}
			map = CustomerTaxFactory.getRemoteInstance().isHasDefault(
					cusOrSupId, customerTaxId, companyId, currentAccountType);
			boolean hasDefault = ((Boolean) map.get("result")).booleanValue();
			if ((this.chkIsDefault.isSelected())
					&& (CustomerTaxStatusEnum.USING.equals(editData.getStatus()))
					&& (hasDefault)) {
				if (MsgBox
						.isYes(MsgBox
								.showConfirm2((String) EASResource
										.getString(
												"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
												"HASDEFAULT")))) {
					CustomerTaxFactory.getRemoteInstance()
							.updateDefaultStatus((List) map.get("ids"));
				} else {
					SysUtil.abort();
				}
			}
		} catch (Exception e) {
			handleException(e);
			SysUtil.abort();
		}
	}

	/**
	 * With the VAT box ticked, tax number, address/phone and bank account must be non-blank. The
	 * names of the missing fields are joined, the NOTNULL text is appended and the first character
	 * is cut off before showing. The tax number must also contain only letters and digits whether
	 * or not VAT is ticked: "AB12" and an empty value pass, "AB-12" aborts.
	 */
	private void checkIsValueAdded() {
		if (this.chkIsValueAdded.isSelected()) {
			StringBuffer sb = new StringBuffer();
			if ((txtTaxNumber.getText() == null)
					|| (txtTaxNumber.getText().trim().isEmpty())) {
				sb
						.append((String) EASResource
								.getString(
										"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
										"TAXNUMBER"));
			}
			if ((txtAddressTel.getText() == null)
					|| (txtAddressTel.getText().trim().isEmpty())) {
				sb.append((String) EASResource
						.getString(
								"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
								"ADDRESSTEL"));
			}
			if ((txtBankAccount.getText() == null)
					|| (txtBankAccount.getText().trim().isEmpty())) {
				sb.append((String) EASResource
						.getString(
								"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
								"BANKACCOUNT"));
			}

			if (sb.length() > 0) {
				sb.append((String) EASResource.getString(
						"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
						"NOTNULL"));
				MsgBox.showWarning(sb.substring(1));
				SysUtil.abort();
			}
		}
		String reg = "[a-zA-Z0-9]*";
		if (!(txtTaxNumber.getText().matches(reg))) {
			MsgBox.showWarning((String) EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
					"TAXNUMBERFORMATERROR"));
			SysUtil.abort();
		}
	}

	/**
	 * The three enum columns get combo editors, the limit column a three-decimal number editor,
	 * and the default column a check box editor.
	 */
	private void initEntryEditor() {
		setEnumEditor(kdtEntries, "invoiceType",
				"com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum");
		setEnumEditor(kdtEntries, "discountType",
				"com.dornemex.eas.tm.im.basedata.DiscountTypeEnum");
		setEnumEditor(kdtEntries, "isPrintList",
				"com.dornemex.eas.tm.im.basedata.IsPrintListEnum");
		setBigDecimalEditor(kdtEntries, "limitAmt", 3);
		KDCheckBox checkBox = new KDCheckBox();
		kdtEntries.getColumn("isDefault").setEditor(
				new KDTDefaultCellEditor(checkBox));
	}

	/**
	 * For the invoice-type column, the first item of the enum list is dropped, so a list of seven
	 * values offers items 1 to 6 and the first can never be chosen in a cell.
	 */
	private void setEnumEditor(KDTable table, String columeName,
			String enumClazz) {
		KDComboBox enumEditor = new KDComboBox();
		Object[] objs = EnumUtils.getEnumList(enumClazz).toArray();
		if ((columeName.equals("invoiceType")) && (objs.length > 0)) {
			objs = EnumUtils.getEnumList(enumClazz)
					.subList(1, objs.length).toArray();
		}
		enumEditor.addItems(objs);
		table.getColumn(columeName).setEditor(
				new KDTDefaultCellEditor(enumEditor));
	}

	/**
	 * Editor and display for an amount column: precision comes from the caller, negatives are
	 * refused and trailing zeros are removed both while editing and in display. The column itself
	 * is right-aligned and uses the grouping pattern.
	 */
	private void setBigDecimalEditor(KDTable table, String column, int precision) {
		KDFormattedTextField formattedField = new KDFormattedTextField();
		formattedField.setDataType(1);
		formattedField.setPrecision(precision);
		formattedField.setNegatived(false);
		formattedField.setRemoveingZeroInEdit(true);
		formattedField.setRemoveingZeroInDispaly(true);
		// The limit amount must be non-negative and at most 100000000.
		formattedField.setMaximumValue( 100000000);
		formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
		table.getColumn(column)
				.setEditor(new KDTDefaultCellEditor(formattedField));
		table.getColumn(column).getStyleAttributes().setNumberFormat(
				"###,##0.##########");
		table.getColumn(column).getStyleAttributes().setHorizontalAlign(
				Styles.HorizontalAlignment.RIGHT);
	}

	/**
	 * Only the receiving company name is required here. The message is built the same way as in
	 * checkIsValueAdded, including the first character being cut off.
	 */
	private void checkRequiredFields() {
		StringBuffer sb = new StringBuffer();
		if ((this.txtRecCompanyName.getText() == null)
				|| (this.txtRecCompanyName.getText().trim().isEmpty())) {
			sb.append((String) EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
					"RECCOMPANYNAME"));
		}
		if (sb.length() > 0) {
			sb.append((String) EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
					"NOTNULL"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	/**
	 * Handlers are detached before the superclass load so that filling the customer and supplier
	 * prompts and the check boxes does not fire their handlers, which would overwrite the name and
	 * tax number and call the server. They are re-attached only after numbering is set. The
	 * type-combo logic is then run by hand to show the matching prompt for the loaded type.
	 */
	public void loadFields() {
		removeListener();
		super.loadFields();
		initNumber();
		initListeners();
		initBtnStatus();
		initComponents();
		comboAssActType_dataChanged(null);
		uiHelper.reloadPrivateFields();
		this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit()
				.getId().toString();
	}

	/**
	 * Recomputes the states that depend on field values: required VAT fields, vehicle fields and
	 * the list-print lock on digital invoice rows.
	 */
	private void initComponents() {
		initInvoiceTypeRelateControl();
		initIsVehicle();
		initRowsLockState();
	}

	/**
	 * The helper checks against the control unit captured at the last load, before the superclass
	 * starts a new record.
	 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * With no coding rule the number is typed freely. Otherwise it is editable only if the rule
	 * allows changes, and a number is fetched from the server only when the rule shows it on
	 * creation and the field is still blank, so reloads keep the existing number. Errors are
	 * logged and shown, and the load carries on.
	 */
	private void initNumber() {
		try {
			String cuID = SysContext.getSysContext().getCurrentCtrlUnit()
					.getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
					.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(
					editData, cuID);
			if (codingRule == null) {
				isNumberEditable = true;
				return;
			}
			if (codingRule.isIsModifiable()) {
				isNumberEditable = true;
			}
			if ((codingRule.isIsAddView()) && (this.txtNumber.getText().trim().isEmpty())) {
				this.txtNumber.setText(CustomerTaxFactory.getRemoteInstance()
						.getNewNumber(editData, cuID));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			handleException(e);
		}
	}

	/**
	 * A FORBIDDEN status is passed to the helper as its flag for the button states. In view mode
	 * the line actions and the whole entry table are disabled; in any other state they are all
	 * re-enabled.
	 */
	private void initBtnStatus() {
		this.btnCancel.setVisible(true);
		this.btnCancelCancel.setVisible(true);
		this.txtNumber.setEditable(isNumberEditable);
		CustomerTaxStatusEnum status = editData.getStatus();
		boolean isLight = false;
		if (CustomerTaxStatusEnum.FORBIDDEN.equals(status)) {
			isLight = true;
		}
		uiHelper.initBtnStatus(btnMap, isLight);
		if (getOprtState().equals(OprtState.VIEW)) {
			this.actionAddLine.setEnabled(false);
			this.actionDelLine.setEnabled(false);
			this.actionMoveDown.setEnabled(false);
			this.actionMoveUp.setEnabled(false);
			kdtEntries.setEnabled(false);
		} else {
			this.actionAddLine.setEnabled(true);
			this.actionDelLine.setEnabled(true);
			this.actionMoveDown.setEnabled(true);
			this.actionMoveUp.setEnabled(true);
			kdtEntries.setEnabled(true);
		}
	}

	/**
	 * Each listener is removed only if it was created, so the first loadFields, which runs before
	 * initListeners, is harmless.
	 */
	private void removeListener() {
		if (this.prmtCustomerChange != null) {
			this.prmtCustomer.removeDataChangeListener(this.prmtCustomerChange);
		}
		if (this.prmtSupplierChange != null) {
			this.prmtSupplier.removeDataChangeListener(this.prmtSupplierChange);
		}
		if (this.isValueAddedChange != null) {
			this.chkIsValueAdded.removeChangeListener(this.isValueAddedChange);
		}
		if (this.isVehicleChange != null) {
			this.chkIsVehicle.removeChangeListener(this.isVehicleChange);
		}
		if (this.entryTableChange != null) {
			kdtEntries.removeKDTEditListener(this.entryTableChange);
		}
		if (this.comboAssActTypeChange != null)
			this.kdComAssActType.removeItemListener(this.comboAssActTypeChange);
	}

	/**
	 * Each listener is created on the first call and reused afterwards. Because removeListener
	 * always runs first in loadFields, each listener is registered once at a time.
	 */
	private void initListeners() {
		if (this.prmtCustomerChange == null) {
			this.prmtCustomerChange = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					CustomerTaxEditUI.this.prmtCustomer_dataChanged(e);
				}
			};
		}
		this.prmtCustomer.addDataChangeListener(this.prmtCustomerChange);
		if (this.prmtSupplierChange == null) {
			this.prmtSupplierChange = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {
					CustomerTaxEditUI.this.prmtSupplier_dataChanged(e);
				}
			};
		}
		this.prmtSupplier.addDataChangeListener(this.prmtSupplierChange);
		if (this.isValueAddedChange == null) {
			this.isValueAddedChange = new ChangeListener() {
				public void stateChanged(ChangeEvent arg0) {
					CustomerTaxEditUI.this.initIsValueAdded();
				}
			};
		}
		this.chkIsValueAdded.addChangeListener(this.isValueAddedChange);

		if (this.isVehicleChange == null) {
			this.isVehicleChange = new ChangeListener() {
				public void stateChanged(ChangeEvent arg0) {
					CustomerTaxEditUI.this.initIsVehicle();
				}
			};
		}
		this.chkIsVehicle.addChangeListener(this.isVehicleChange);
		if (this.entryTableChange == null) {
			this.entryTableChange = new KDTEditAdapter() {
				// Edit-start events drive the single-default rule for entries; exceptions go to
				// the UI exception handler rather than escaping the table event.
				public void editStarted(KDTEditEvent e) {
					try {
						CustomerTaxEditUI.this.kdtEntries_ChangedChanged(e);
					} catch (Exception exc) {
						CustomerTaxEditUI.this.handUIException(exc);
					}
				}

				public void editStopped(KDTEditEvent e) {
					try {
						// When a cell is left unchanged, the lock and reset logic does not run.
						if (IMUtils.objectEquals(e.getOldValue(), e.getValue())) {
							return;
						}
						CustomerTaxEditUI.this.kdtEntries_ChangedStopped(e);
					} catch (Exception exc) {
						CustomerTaxEditUI.this.handUIException(exc);
					}
				}
			};
		}
		kdtEntries.addKDTEditListener(this.entryTableChange);
		if (this.comboAssActTypeChange == null) {
			this.comboAssActTypeChange = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					CustomerTaxEditUI.this.comboAssActType_dataChanged(e);
				}
			};
		}
		this.kdComAssActType.addItemListener(this.comboAssActTypeChange);
	}

	/**
	 * Shows and enables the prompt for the chosen account type and clears the other one without
	 * notification, so its change handler does not fire. If neither customer nor supplier is
	 * selected, nothing changes.
	 */
	protected void comboAssActType_dataChanged(ItemEvent e) {
		if (CurrentAccountType.CUSTOMER.equals(kdComAssActType
				.getSelectedItem())) {
			this.prmtCustomer.setEnabled(true);
			this.prmtCustomer.setVisible(true);
			this.prmtSupplier.setEnabled(false);
			this.prmtSupplier.setVisible(false);
			this.prmtSupplier.setDataNoNotify(null);
		} else if (CurrentAccountType.SUPPLIER.equals(kdComAssActType
				.getSelectedItem())) {
			this.prmtCustomer.setEnabled(false);
			this.prmtCustomer.setVisible(false);
			this.prmtSupplier.setEnabled(true);
			this.prmtSupplier.setVisible(true);
			this.prmtCustomer.setDataNoNotify(null);
		}
	}

	/**
	 * Makes the default flag behave like a radio button. When editing starts on a default cell
	 * that is not already true, every other row is set to false, on the assumption that the user
	 * is about to tick it. Example: row 2 is default and the user starts editing row 0, so rows 1
	 * and 2 become false. Starting on a true cell clears nothing.
	 */
	private void kdtEntries_ChangedChanged(KDTEditEvent e) throws BOSException {
		int rowIndex = e.getRowIndex();
		String colName = kdtEntries.getColumnKey(e.getColIndex());
		if (IS_DEFAULT.equals(colName)) {
			Boolean isDefault = (Boolean) e.getOldValue();
			if ((isDefault != null) && (isDefault.booleanValue() == true))
				return;
			for (int i = 0; i < kdtEntries.getRowCount3(); ++i) {
				if (i != rowIndex) {
					kdtEntries.getRow(i).getCell(IS_DEFAULT)
							.setValue(Boolean.valueOf(false));
				}
			}
		}
	}

	/**
	 * After an invoice-type change, the two digital electricity types reset the list-print cell to
	 * NULL and lock it. Any other type unlocks it, so switching back makes the cell editable
	 * again.
	 */
	private void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception {
		String colName = kdtEntries.getColumnKey(e.getColIndex());
		if (TD_INVOICETYPE.equals(colName)) {
			IRow row = kdtEntries.getRow(e.getRowIndex());
			Object invoiceType = row.getCell(TD_INVOICETYPE).getValue();
			if ((!(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE
					.equals(invoiceType)))
					&& (!(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
							.equals(invoiceType)))) {
				row.getCell(TD_ISPRINTLIST).getStyleAttributes().setLocked(
						false);
			} else {
				row.getCell(TD_ISPRINTLIST).setValue(IsPrintListEnum.NULL);
				row.getCell(TD_ISPRINTLIST).getStyleAttributes().setLocked(true);
			}
		}
	}

	/**
	 * Change handler for the VAT box: the three fields checkIsValueAdded enforces are marked
	 * required or not and repainted so the required marker updates.
	 */
	protected void initIsValueAdded() {
		boolean isValueAdded = this.chkIsValueAdded.isSelected();
		this.txtTaxNumber.setRequired(isValueAdded);
		this.txtAddressTel.setRequired(isValueAdded);
		this.txtBankAccount.setRequired(isValueAdded);
		this.txtTaxNumber.repaint();
		this.txtAddressTel.repaint();
		this.txtBankAccount.repaint();
	}

	/**
	 * Same effect as initIsValueAdded, but called from initComponents during loads and after edit
	 * rather than from the change handler.
	 */
	protected void initInvoiceTypeRelateControl() {
		boolean isValueAdded = this.chkIsValueAdded.isSelected();
		this.txtTaxNumber.setRequired(isValueAdded);
		this.txtAddressTel.setRequired(isValueAdded);
		this.txtBankAccount.setRequired(isValueAdded);
		this.txtTaxNumber.repaint();
		this.txtAddressTel.repaint();
		this.txtBankAccount.repaint();
	}

	/**
	 * The vehicle prompt and organisation code are editable only when the vehicle box is ticked.
	 * Unticking clears both, and this also runs on every load, so a record saved without the flag
	 * always shows them empty.
	 */
	protected void initIsVehicle() {
		boolean isVehicle = this.chkIsVehicle.isSelected();
		this.prmtVehicleManage.setEnabled(isVehicle);
		this.uiHelper.getTextField(ORGCODE).setEditable(isVehicle);
		if (!(isVehicle)) {
			this.prmtVehicleManage.setValue(null);
			this.uiHelper.getTextField(ORGCODE).setText(null);
		}
	}

	/**
	 * Locks list printing on rows with a digital electricity type. It never unlocks rows; only the
	 * edit-stop handler does that.
	 */
	protected void initRowsLockState() {
		for (int i = 0; i < kdtEntries.getRowCount3(); ++i) {
			IRow curRow = kdtEntries.getRow2(i);
			Object invoiceType = curRow.getCell(TD_INVOICETYPE).getValue();
			if ((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE
					.equals(invoiceType))
					|| (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE
							.equals(invoiceType)))
				curRow.getCell(TD_ISPRINTLIST).getStyleAttributes().setLocked(
						true);
		}
	}

	/**
	 * A chosen supplier fills the receiving company name and tax number, then recomputes the
	 * default box from the server. Clearing the prompt leaves both fields as they were.
	 */
	protected void prmtSupplier_dataChanged(DataChangeEvent e) {
		if ((e.getNewValue() != null)
				&& (e.getNewValue() instanceof SupplierInfo)) {
			SupplierInfo suppiler = (SupplierInfo) e.getNewValue();
			this.txtRecCompanyName.setText(suppiler.getName().toString());
			this.txtTaxNumber.setText(suppiler.getTaxRegisterNo());
			setIsDefaultStatus();
		}
	}

	/**
	 * Customer counterpart of prmtSupplier_dataChanged with the same fill-in and default
	 * recomputation.
	 */
	protected void prmtCustomer_dataChanged(DataChangeEvent e) {
		if ((e.getNewValue() != null)
				&& (e.getNewValue() instanceof CustomerInfo)) {
			CustomerInfo customer = (CustomerInfo) e.getNewValue();
			this.txtRecCompanyName.setText(customer.getName().toString());
			this.txtTaxNumber.setText(customer.getTaxRegisterNo());
			setIsDefaultStatus();
		}
	}

	/**
	 * Prepares a copied record: company and number are cleared so they must be chosen again, and
	 * it becomes a new, in-use, hand-added record of the current control unit.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		CustomerTaxInfo info = (CustomerTaxInfo) newData;
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setCompany(null);
		info.setNumber(null);
		info.setStatus(CustomerTaxStatusEnum.USING);
		info.setSourceType(CustomerTaxSourceTypeEnum.ADDNEW);
	}

	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
		super.actionCopy_actionPerformed(e);
	}

	/**
	 * The permission check runs first and may abort. In-use records are then refused with a
	 * message, so only records in another status reach the superclass delete.
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(this.currentCUID, ids);
		if ((CustomerTaxStatusEnum.USING.equals(editData.getStatus()))) {
			MsgBox
					.showInfo((String) EASResource.getString(
							"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
							"CANNOTREMOVE"));
			return;
		}
		super.actionRemove_actionPerformed(e);
	}

	/**
	 * The same permission-then-status gate as remove applies, so in-use records cannot be edited.
	 * After the superclass switches to edit mode, buttons and dependent controls are recomputed.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanEdit(this.currentCUID, editData.getId().toString());
		if ((CustomerTaxStatusEnum.USING.equals(editData.getStatus()))) {
			MsgBox
					.showInfo((String) EASResource.getString(
							"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
							"CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		initBtnStatus();
		initComponents();
	}

	/**
	 * Forbids the record. The server returns a list of error texts; only the first is shown and
	 * the action aborts. On success the record is re-read by its key, reloaded and marked saved so
	 * no unsaved-change prompt follows.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		verify(e);
		ArrayList ids = new ArrayList();
		IObjectPK pk = new ObjectUuidPK(editData.getId());
		ids.add(editData.getId());
		uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		ArrayList errorList = CustomerTaxFactory.getRemoteInstance().inActive(
				ids);
		if (errorList.size() > 0) {
			MsgBox.showInfo(errorList.get(0).toString());
			SysUtil.abort();
		} else {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
		}
		setDataObject(getValue(pk));
		loadFields();
		setSaved(true);
	}

	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
		if (getDetailTable() != null)
			addLine(getDetailTable());
	}

	/**
	 * After removal, delete stays enabled only while rows remain.
	 */
	public void actionDelLine_actionPerformed(ActionEvent e) throws Exception {
		if (getDetailTable() != null) {
			removeLine(getDetailTable());
			this.actionDelLine
					.setEnabled(getDetailTable().getRowCount() != 0);
		}
	}

	/**
	 * Moves the top row of the first selection block up one place and moves the selection with it;
	 * row 0 or an empty selection does nothing.
	 */
	public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception {
		if ((getDetailTable().getRowCount() == 0)
				|| (getDetailTable().getSelectManager().size() == 0))
			return;
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if (rowIndex == 0) {
			return;
		}
		int toRowIndex = rowIndex - 1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
	}

	/**
	 * Mirror of move-up; the last row cannot move further down.
	 */
	public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception {
		if ((getDetailTable().getRowCount() == 0)
				|| (getDetailTable().getSelectManager().size() == 0))
			return;
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if (rowIndex == getDetailTable().getRowCount() - 1) {
			return;
		}
		int toRowIndex = rowIndex + 1;

		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
	}

	protected KDTable getDetailTable() {
		return this.kdtEntries;
	}

	/**
	 * Empties the collection bound to the table, then reloads each row's values into that row's
	 * own entry object through the data binder.
	 */
	private void reLoadFields() {
		IObjectCollection collection = (IObjectCollection) getDetailTable()
				.getUserObject();
		collection.clear();

		for (int i = 0; i < getDetailTable().getRowCount(); ++i) {
			IRow row1 = getDetailTable().getRow(i);
			loadLineFields(getDetailTable(), row1,
					(CustomerTaxEntryInfo) row1.getUserObject());
		}
	}

	protected void loadLineFields(KDTable table, IRow row, IObjectValue obj) {
		this.dataBinder.loadLineFields(table, row, obj);
	}

	/**
	 * A new row goes directly below the top row of the current selection, or at the end when
	 * nothing is selected. Its default cell holds false rather than staying empty.
	 */
	protected void addLine(KDTable detailTable) {
		KDTable kdTable = getDetailTable();
		IRow row = null;
		if ((kdTable.getSelectManager().size() > 0)) {
			int top = kdTable.getSelectManager().get().getTop();

			row = kdTable.addRow(top + 1);
		} else {
			row = kdTable.addRow();
		}
		row.getCell(IS_DEFAULT).setValue(Boolean.valueOf(false));
		this.actionDelLine.setEnabled(kdTable.getRowCount() != 0);
	}

	/**
	 * Column selections and empty selections are refused. The loop removes the row at index top,
	 * bottom - top + 1 times, because later rows shift up after each removal. For example,
	 * selecting rows 2 to 4 removes index 2 three times. Each removed row's entry object is also
	 * removed from the bound collection.
	 */
	protected void removeLine(KDTable table) {
		if (table == null)
			return;
		if ((table.getSelectManager().size() == 0)
				|| (isTableColumnSelected(table))) {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.framework.FrameWorkResource.Msg_NoneEntry"));
			return;
		}

		if (confirmRemove()) {
			int top = table.getSelectManager().get().getBeginRow();
			int bottom = table.getSelectManager().get().getEndRow();
			for (int i = top; i <= bottom; ++i) {
				if (table.getRow(top) == null) {
					MsgBox.showInfo(this, EASResource.getString(
							"com.dornemex.eas.framework.FrameWorkResource.Msg_NoneEntry"));
					return;
				}
				CustomerTaxEntryInfo selectRow = (CustomerTaxEntryInfo) table
						.getRow(top).getUserObject();

				table.removeRow(top);

				CustomerTaxEntryCollection coll = (CustomerTaxEntryCollection) getDetailTable()
						.getUserObject();
				if (coll == null) {
					logger.error("collection not be binded to table");
				} else {
					if (selectRow != null) {
						int index = getCollectionIndex(coll, selectRow);
						// Indexes outside the collection are skipped so removing a row never fails
						// on the collection.
						if ((index < 0) || (coll.size() <= index))
							continue;
						coll.removeObject(index);
					}
				}
			}
		}
	}

	/**
	 * Searches from the end for the same object by identity, not by equals. Returns -1 only for a
	 * null collection, and 0 when no element matches.
	 */
	private int getCollectionIndex(CustomerTaxEntryCollection coll,
			CustomerTaxEntryInfo selectRow) {
		int index = -1;
		if (coll == null) {
			return index;
		}

		for (int i = coll.size() - 1; i >= 0; --i) {
			if (selectRow == coll.getObject(i)) {
				index = i;
				return index;
			}
		}

		index = 0;

		return index;
	}

	/**
	 * Selection blocks in mode 4 or 8 make this return true, and removeLine refuses to delete in
	 * those cases.
	 */
	private boolean isTableColumnSelected(KDTable table) {
		if (table.getSelectManager().size() > 0) {
			KDTSelectBlock block = table.getSelectManager().get();
			if ((block.getMode() == 4) || (block.getMode() == 8))
				return true;
		}
		return false;
	}

	/**
	 * Re-enables a forbidden record. After the permission check, the helper may require saving
	 * pending edits and can stop the action. Enabling a default record needs confirmation, and
	 * declining aborts. Only the first server error text is shown. The record is then re-read and
	 * reloaded in view mode if it is in use, otherwise in edit mode.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		ArrayList ids = new ArrayList();
		IObjectPK pk = new ObjectUuidPK(editData.getId());
		ids.add(editData.getId());
		uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave,
				btnSave, isModifySave())) {
			return;
		}
		verify(e);
		ArrayList errorList = new ArrayList();
		if (editData.isIsDefault()) {
			if (MsgBox
					.isYes(MsgBox
							.showConfirm2((String) EASResource
									.getString(
											"com.dornemex.eas.tm.im.basedata.CustomerTaxResource",
											"checkDefault")))) {
				try {
					errorList = CustomerTaxFactory.getRemoteInstance().active(
							ids);
				} catch (Exception ec) {
					// A failure here is shown, errorList stays empty and the flow continues to the
					// success branch.
					handleException(ec);
				}
			} else {
				SysUtil.abort();
			}
		} else
			errorList = CustomerTaxFactory.getRemoteInstance().active(ids);
		if (errorList.size() > 0) {
			MsgBox.showInfo(errorList.get(0).toString());
			SysUtil.abort();
		} else {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
		}
		setDataObject(getValue(pk));
		if ((editData.getStatus() != null)
				&& (CustomerTaxStatusEnum.USING.equals(editData.getStatus()))) {
			setOprtState("VIEW");
		} else {
			setOprtState("EDIT");
		}
		setDataObject(editData);
		loadFields();
	}

	/**
	 * Control units are the main business organisation type for this form.
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

	/**
	 * An existing record uses the organisation key from the helper. A new one uses the control
	 * unit of the main organisation context, and otherwise the superclass choice.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}
		if (pk != null && !(uiHelper.isAddNew(action)))
			return pk;
		if ((getMainOrgContext() != null)
				&& (getMainOrgContext().get(getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext()
					.get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}

	/**
	 * Whatever organisation type is asked for, the permission support reads the CU property.
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		return "CU";
	}

	public String getPermItem(String status) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	public IObjectValue getValueObject() {
		return editData;
	}

	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	/**
	 * Limits the company prompt to business-unit companies. When the user has authorized
	 * organisations for the given permission key, it also keeps only those owned by one of them.
	 * With none authorized, only the business-unit filter applies.
	 */
	private void initCompanyF7() throws EASBizException, BOSException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		Set idset = new HashSet();
		com.dornemex.eas.basedata.org.OrgUnitCollection authorizedMainOrgs = IMFacadeFactory
				.getRemoteInstance().getAuthOrgsByType(getMainType(),
						"bd_customerTax_new");
		if ((authorizedMainOrgs != null) && (authorizedMainOrgs.size() > 0)) {
			for (int i = 0; i < authorizedMainOrgs.size(); ++i) {
				com.dornemex.eas.basedata.org.OrgUnitInfo orgInfo = authorizedMainOrgs
						.get(i);
				idset.add(orgInfo.getId().toString());
			}
			filterInfo.getFilterItems().add(
					new FilterItemInfo("cu.id", idset, CompareType.INCLUDE));
		}
		filterInfo.getFilterItems().add(
				new FilterItemInfo("isBizUnit", Boolean.valueOf(true), CompareType.EQUALS));
		ev.setFilter(filterInfo);
		this.prmtCompany.setEntityViewInfo(ev);
	}

	/**
	 * Same ownership filter as the company prompt but with a different permission key and no
	 * business-unit condition; with no authorized organisations, the vehicle prompt is left
	 * unfiltered.
	 */
	private void initVehicleManageF7() throws BOSException, EASBizException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		Set idset = new HashSet();
		OrgUnitCollection authorizedMainOrgs = IMFacadeFactory
				.getRemoteInstance().getAuthOrgsByType(getMainType(),
						"im_vehiclemanage_view");
		if ((authorizedMainOrgs != null) && (authorizedMainOrgs.size() > 0)) {
			for (int i = 0; i < authorizedMainOrgs.size(); ++i) {
				OrgUnitInfo orgInfo = authorizedMainOrgs.get(i);
				idset.add(orgInfo.getId().toString());
			}
			filterInfo.getFilterItems().add(
					new FilterItemInfo("cu.id", idset, CompareType.INCLUDE));
		}
		ev.setFilter(filterInfo);
		this.prmtVehicleManage.setEntityViewInfo(ev);
	}

	/**
	 * Leaves only customer and supplier in the account-type combo, the two cases the prompt
	 * switching and the server default checks handle.
	 */
	private void initAssActType() {
		this.kdComAssActType.removeItem(CurrentAccountType.COMPANY);
	}
}
