/*
 * Provides the formula wizard page for a report reference formula, which picks a company, a tax
 * item type, an account configuration, a record type, a sheet, a cell and a period value. onOpen
 * takes the parameter controls from the parent wizard and resolves a company number to a company.
 * It marks the required fields, filters the pickers, rebuilds the record-type list and only then
 * attaches the listeners. A tax item type change rebuilds both the account configuration filter
 * and the record-type list, a company change rebuilds only the filter, and a record-type change
 * enables or disables the account configuration. Finishing with "okey" runs the period check and
 * then the required-field check.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends the generic report formula wizard and works on controls the base class creates, looked
 * up by parameter key.
 */
public class ReportRefFormulaWizardUI extends FormulaWizardUI {

	/**
	 * Most parameters come as a pair under one key: an editor from getParamComponent and a text
	 * field from getBaseParamComponent, so required, enabled and text changes are applied to both.
	 */
	private KDComboBox comboRecordType = null;
	private KDBizPromptBox prmtAccountConfig = null;
	private KDBizPromptBox prmtCompany = null;
	private KDBizPromptBox prmtTaxItemType = null;
	private KDTextField txtCompany = null;
	private KDTextField txtAccountConfig = null;
	private KDTextField txtTaxItemType = null;
	private KDTextField txtRecordType = null;
	private KDTextField txtSheetName = null;
	private KDTextField sheetName = null;
	private KDTextField txtCellName = null;
	private KDTextField cellName = null;
	private KDTextField txtPeriodValue = null;

	/**
	 * The listeners are built once and cached in these fields by addListener, so the same instance
	 * is reused whenever it is attached.
	 */
	private DataChangeListener prmtTaxItemTypeListener = null;

	private DataChangeListener prmtCompanyListener = null;

	private ItemListener recordTypeListener = null;

	private List<Integer> GETVALUETAX_RECORDTYPE = new ArrayList<Integer>(Arrays.asList(3, 4, 5, 6));
	private List<Integer> NOTGETVALUETAX_RECORDTYPE = new ArrayList<Integer>(Arrays.asList(0, 1, 2));

	public ReportRefFormulaWizardUI() throws Exception {
		super();
	}

	protected void onOpen() {
		// The company parameter may arrive as a number string; a non-empty one is looked up
		// remotely, and if the lookup fails companyInfo stays null.
		prmtCompany = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");
		CompanyOrgUnitInfo companyInfo = null;
		if (prmtCompany.getValue() instanceof String) {
			if (!"".equals(prmtCompany.getValue())) {
				try {
					companyInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where number ='" + ((String) prmtCompany.getValue()).replace("'", "''") + "'");
				} catch (EASBizException e) {
					this.handUIException(e);
				} catch (BOSException e) {
					this.handUIException(e);
				}
			}
		}

		// The prompt is cleared, reconfigured and given companyInfo again; a value that was not a
		// String leaves companyInfo null, so this also clears such a value.
		prmtCompany.setValue(null);
		prmtCompany.setEditable(false);
		prmtCompany.setHistoryRecordEnabled(false);
		prmtCompany.setEnabledMultiSelection(false);
		prmtCompany.setValue(companyInfo);

		comboRecordType = (KDComboBox) this.getParamComponent("recordType");

		prmtAccountConfig = (KDBizPromptBox) this.getParamComponent("accountConfig");
		prmtTaxItemType = (KDBizPromptBox) this.getParamComponent("TaxItemType");

		sheetName = (KDTextField) this.getParamComponent("sheetName");
		cellName = (KDTextField) this.getParamComponent("cellName");

		this.txtTaxItemType = (KDTextField) this.getBaseParamComponent("TaxItemType");
		this.txtAccountConfig = (KDTextField) this.getBaseParamComponent("accountConfig");
		this.txtSheetName = (KDTextField) this.getBaseParamComponent("sheetName");
		this.txtCellName = (KDTextField) this.getBaseParamComponent("cellName");
		this.txtPeriodValue = (KDTextField) this.getBaseParamComponent("periodValue");
		this.txtRecordType = (KDTextField) this.getBaseParamComponent("recordType");

		// Must run after every field above is fetched, because initControlsRequired calls methods
		// on those controls directly.
		initControlsRequired();

		// 税种F7只显示sign为1的记录
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo signFilter = new FilterInfo();
		signFilter.getFilterItems().add(new FilterItemInfo("sign", "1"));
		view.setFilter(signFilter);

		prmtTaxItemType.setEntityViewInfo(view);

		// The filters, record-type list and listeners are set up only when both the record type
		// and the account configuration controls exist.
		if ((comboRecordType != null) && (prmtAccountConfig != null)) {
			// The separate accountConfigF7 picker is limited to relation.state 2 only, without the
			// tax type or company conditions used below.
			KDBizPromptBox f7Box = (KDBizPromptBox) this.getParamComponent("accountConfigF7");
			if (f7Box != null) {
				EntityViewInfo ev = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("relation.state", "2", CompareType.EQUALS));
				ev.setFilter(filter);
				f7Box.setEntityViewInfo(ev);
			}

			// setControl runs for the initial selection so the account configuration starts
			// enabled or disabled to match it.
			RecordTypeEnum recordTypeEnum = RecordTypeEnum.getEnum(((RptFormulaEnumEntry) comboRecordType.getSelectedItem()).getName());
			this.setControl(recordTypeEnum);

			// The listeners are attached last, so rebuilding the combo in setRecordTypeProperties
			// during opening does not yet run the record-type listener that clears sheet and cell
			// names.
			try {
				initAccountConfigFilter();
				setRecordTypeProperties(true);
				addListener();
			} catch (EASBizException e) {
				this.handUIException(e);
			} catch (BOSException e) {
				this.handUIException(e);
			}

		}
	}

	/**
	 * Record type, account configuration, sheet and cell start out required; setControl later
	 * clears the account configuration flag for record types other than Account.
	 */
	protected void initControlsRequired() {
		comboRecordType.setRequired(true);
		this.txtRecordType.setRequired(true);
		prmtAccountConfig.setRequired(true);
		this.txtAccountConfig.setRequired(true);

		sheetName.setRequired(true);
		this.txtSheetName.setRequired(true);
		cellName.setRequired(true);
		this.txtCellName.setRequired(true);
	}

	/**
	 * An empty number string becomes null, a non-empty one is looked up remotely, and any other
	 * value is cast as a company; the name is copied to txtCompany only when it is not an empty
	 * string.
	 */
	protected void initCompanyF7() {
		prmtCompany = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");
		txtCompany = (KDTextField) this.getBaseParamComponent("companyOrgUnit");

		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		if (prmtCompany.getValue() instanceof String) {
			if ("".equals(prmtCompany.getValue())) {
				prmtCompany.setValue(null);
			} else {
				try {
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where Number ='" + ((String) prmtCompany.getValue()).replace("'", "''") + "'");
				} catch (EASBizException e) {
					this.handUIException(e);
				} catch (BOSException e) {
					this.handUIException(e);
				}
			}
		} else {
			companyOrgUnitInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
		}
		prmtCompany.setValue(null);
		prmtCompany.setEditable(false);
		prmtCompany.setEnabledMultiSelection(false);
		prmtCompany.setHistoryRecordEnabled(false);
		if (companyOrgUnitInfo != null) {
			prmtCompany.setValue(companyOrgUnitInfo);
			if (!"".equals(companyOrgUnitInfo.getName())) {
				txtCompany.setText(companyOrgUnitInfo.getName());
			}
		}
	}

	private void addListener() {
		if (recordTypeListener == null) {
			// Created only when the field is still null; each call still registers the cached
			// instance with the combo.
			recordTypeListener = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Only SELECTED events are handled, so the DESELECTED event fired for the old
					// item does nothing.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						RecordTypeEnum recordTypeEnum = RecordTypeEnum.getEnum(((RptFormulaEnumEntry) e.getItem()).getName());
						setControl(recordTypeEnum);
						// Every new selection clears the sheet and cell names in both the
						// parameter fields and the base fields.
						txtSheetName.setText("");
						txtCellName.setText("");
						sheetName.setText("");
						cellName.setText("");
					}
				}
			};
		}
		this.comboRecordType.addItemListener(recordTypeListener);

		if (prmtTaxItemTypeListener == null) {
			prmtTaxItemTypeListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					prmtTaxItemType_dataChanged(eventObj);
				}
			};
		}
		this.prmtTaxItemType.addDataChangeListener(prmtTaxItemTypeListener);

		if (prmtCompanyListener == null) {
			prmtCompanyListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					prmtCompany_dataChanged(eventObj);
				}
			};
		}
		prmtCompany.addDataChangeListener(prmtCompanyListener);
	}

	/**
	 * 
	 * @param recordTypeEnum
	 */
	private void setControl(RecordTypeEnum recordTypeEnum) {
		// Only the Account record type uses an account configuration; for any other type its value
		// and text are cleared and it is made not required, so checkRequired skips it.
		if (RecordTypeEnum.Account.equals(recordTypeEnum)) {
			prmtAccountConfig.setEnabled(true);
			prmtAccountConfig.setRequired(true);
			this.txtAccountConfig.setRequired(true);
			this.txtAccountConfig.setEnabled(true);
		} else {
			prmtAccountConfig.setValue(null);
			prmtAccountConfig.setEnabled(false);
			prmtAccountConfig.setRequired(false);
			this.txtAccountConfig.setText("");
			this.txtAccountConfig.setEnabled(false);
			this.txtAccountConfig.setRequired(false);
		}
	}

	protected void prmtTaxItemType_dataChanged(DataChangeEvent e) {
		// A change to an equal value is ignored, so setting the same tax type again does not
		// rebuild the list or drop the chosen account configuration.
		if (FormulaWizardUIHelper.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
		try {
			this.initAccountConfigFilter();
			// Passing false lets the rebuilt list default to TaxDeclare when it offers that type.
			setRecordTypeProperties(false);
		} catch (Exception ex) {
			this.handUIException(ex);
		}
		// The old account configuration may not match the new filter, so it is cleared; this runs
		// even if the rebuild above failed.
		this.prmtAccountConfig.setValue(null);
		this.txtAccountConfig.setText("");
	}

	protected void prmtCompany_dataChanged(DataChangeEvent e) {
		if (FormulaWizardUIHelper.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
		try {
			// A company change only narrows the picker again; the account configuration already
			// chosen is kept.
			this.initAccountConfigFilter();
		} catch (Exception ex) {
			this.handUIException(ex);
		}
	}

	/**
	 * 过滤套账配置
	 * 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void initAccountConfigFilter() throws EASBizException, BOSException {
		// The filter always requires relation.state 2 and taxTypeItem.sign 1, then adds an account
		// type condition and a company condition. Each comes from the prompt when it holds a
		// value, or otherwise from the report context's "editData" object.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("relation.state", "2", CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.sign", "1"));

		// 税种选择
		if (!FormulaWizardUIHelper.isEmpty(prmtTaxItemType.getValue())) {
			TaxItemTypeInfo taxType = null;

			// A String value is a tax item type number and is looked up remotely; otherwise the
			// value is used as the tax item type itself.
			if (prmtTaxItemType.getValue() instanceof String) {
				taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(" where number ='" + ((String) prmtTaxItemType.getValue()).replace("'", "''") + "'");
			} else {
				taxType = (TaxItemTypeInfo) prmtTaxItemType.getValue();
			}

			try {
				// The tax item type is mapped to its account type, and the picker is limited to
				// that account type's id; if this lookup throws, the error is shown and the filter
				// keeps no account type condition.
				AccountTypeInfo accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(
						"where taxTypeItem.id = '" + taxType.getId().toString() + "'");

				filter.getFilterItems().add(new FilterItemInfo("accountType.id", accountType.getId().toString(), CompareType.EQUALS));
			} catch (EASBizException e) {
				this.handUIException(e);
			} catch (BOSException e) {
				this.handUIException(e);
			}
		} else {// 如果明细账没有选择税种，从公式的上下文中取税种信息
			IObjectValue info = null;
			if (this.getRptContext() != null) {
				info = (IObjectValue) this.getRptContext().getPropertyAdapter().getReportProperty("editData");
				if (info != null) {
					TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo) info.get("taxType");
					if (taxTypeInfo != null) {
						// Unlike the branch above, a failed lookup here is not caught and passes
						// to the caller's handler.
						AccountTypeInfo accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(
								"where taxTypeItem.id = '" + taxTypeInfo.getId().toString() + "'");
						filter.getFilterItems().add(new FilterItemInfo("accountType.id", String.valueOf(accountType.getId()), CompareType.EQUALS));
					}
				}
			}

		}

		// 过滤当前执行组织
		if (!FormulaWizardUIHelper.isEmpty(prmtCompany.getValue())) {
			// A company object filters by id, while a raw String value is taken as a company
			// number and filters by number.
			if (prmtCompany.getValue() instanceof com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) {
				com.dornemex.eas.basedata.org.CompanyOrgUnitInfo companyOrgUnitInfo = (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) prmtCompany.getValue();
				filter.getFilterItems().add(new FilterItemInfo("company.id", String.valueOf(companyOrgUnitInfo.getId()), CompareType.EQUALS));// 套账配置的执行组织是关联单位
			} else if (prmtCompany.getValue() instanceof String) {
				String numberString = String.valueOf(prmtCompany.getValue());
				filter.getFilterItems().add(new FilterItemInfo("company.number", numberString, CompareType.EQUALS));
			}
		} else {// 如果明细账没有选择当前执行组织，从公式的上下文中取当前执行组织信息
			IObjectValue info = null;
			if (this.getRptContext() != null) {
				info = (IObjectValue) this.getRptContext().getPropertyAdapter().getReportProperty("editData");
				if (info != null) {
					// With no company in the prompt, the "companyOrgUnit" of the report's edit
					// data is used when it is present.
					CompanyOrgUnitInfo companyOrgUnitInfo = (CompanyOrgUnitInfo) info.get("companyOrgUnit");
					if (companyOrgUnitInfo != null) {
						filter.getFilterItems().add(new FilterItemInfo("company.id", String.valueOf(companyOrgUnitInfo.getId()), CompareType.EQUALS));// 套账配置的执行组织是关联单位
					}
				}
			}

		}

		view.setFilter(filter);
		prmtAccountConfig.setEntityViewInfo(view);
	}

	/**
	 * Rebuilds the record-type combo for the current tax item type and restores a valid selection.
	 * With no tax type every enum value is offered, one specific tax type id gets five annual or
	 * quarterly types, and any other gets Account, DraftItem and TaxDeclare.
	 */
	private void setRecordTypeProperties(boolean isFirstOpen) throws EASBizException, BOSException {
		// The current selection is read before removeAllItems clears the combo, because it is
		// needed afterwards to pick the new selection.
		RecordTypeEnum recordTypeEnum = getSelectedRecordType();
		TaxItemTypeInfo taxItemType = null;
		if (prmtTaxItemType.getValue() instanceof String) {
			if (!"".equals(prmtTaxItemType.getValue())) {
				taxItemType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(" where number ='" + ((String) prmtTaxItemType.getValue()).replace("'", "''") + "'");
			}
		} else {
			taxItemType = (TaxItemTypeInfo) prmtTaxItemType.getValue();
		}
		List recordTypeList = new ArrayList();
		comboRecordType.removeAllItems();

		RecordTypeEnum tempRecordTypeEnum = null;
		if (taxItemType == null) {
			recordTypeList = Arrays.asList(RecordTypeEnum.getEnumList().toArray());
			for (int i = 0; i < recordTypeList.size(); i++) {
				tempRecordTypeEnum = (RecordTypeEnum) recordTypeList.get(i);
				comboRecordType.addItem(getRptFormulaEnumEntry(tempRecordTypeEnum));
			}

		} else if ("Xip1b7mfPS7gU0ETqMBAL9uK96Y=".equals(String.valueOf(taxItemType.getId()))) {// 该税种提供年度和季度的记录类型
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.Account));
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.AnnualDraftItem));
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.QuarterlyDraftItem));
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.AnnualTaxDeclare));
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.QuarterlyTaxDeclare));
			recordTypeList.add(RecordTypeEnum.Account);
			recordTypeList.add(RecordTypeEnum.AnnualDraftItem);
			recordTypeList.add(RecordTypeEnum.QuarterlyDraftItem);
			recordTypeList.add(RecordTypeEnum.AnnualTaxDeclare);
			recordTypeList.add(RecordTypeEnum.QuarterlyTaxDeclare);
		} else {
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.Account));
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.DraftItem));
			comboRecordType.addItem(getRptFormulaEnumEntry(RecordTypeEnum.TaxDeclare));
			recordTypeList.add(RecordTypeEnum.Account);
			recordTypeList.add(RecordTypeEnum.DraftItem);
			recordTypeList.add(RecordTypeEnum.TaxDeclare);
		}

		// Example: the old selection AnnualDraftItem is not in [Account, DraftItem, TaxDeclare],
		// so it falls back to the first entry, Account.
		if (!recordTypeList.contains(recordTypeEnum)) {
			recordTypeEnum = (RecordTypeEnum) recordTypeList.get(0);
		}

		// 首次打开该页面，不需要给默认值(Account)，因为会导致后面设置值(RecordTypeEnum.TaxDeclare)无效,若list中已经包含申报记录类型，则默认取申报记录类型
		if (!isFirstOpen && recordTypeList.contains(RecordTypeEnum.TaxDeclare)) {
			recordTypeEnum = RecordTypeEnum.TaxDeclare;
		}

		RptFormulaEnumEntry entry = getRptFormulaEnumEntry(recordTypeEnum);
		comboRecordType.setSelectedItem(entry);
		// The base record type text is set to the chosen type's alias.
		this.txtRecordType.setText(recordTypeEnum.getAlias());

	}

	/**
	 * The combo may hold a formula entry, the enum itself or its name as a String; any other item,
	 * or no selection, yields null.
	 */
	private RecordTypeEnum getSelectedRecordType() {
		RecordTypeEnum recordTypeEnum = null;
		// 判断selectItem的类型
		if (comboRecordType.getSelectedItem() instanceof RptFormulaEnumEntry) {
			recordTypeEnum = RecordTypeEnum.getEnum(((RptFormulaEnumEntry) comboRecordType.getSelectedItem()).getName());
		} else if (comboRecordType.getSelectedItem() instanceof RecordTypeEnum) {
			recordTypeEnum = (RecordTypeEnum) comboRecordType.getSelectedItem();
		} else if (comboRecordType.getSelectedItem() instanceof String) {
			recordTypeEnum = RecordTypeEnum.getEnum(comboRecordType.getSelectedItem().toString());
		}
		return recordTypeEnum;
	}

	private RptFormulaEnumEntry getRptFormulaEnumEntry(RecordTypeEnum recordType) {
		SysContext.getSysContext().getLocale().getLanguage();
		// The entry is keyed by the enum name, and the same alias is used as the local name and
		// description for all three locales.
		RptFormulaEnumEntry entry = new RptFormulaEnumEntry(recordType.getName(), null);
		String[] local = new String[] { "zh_CN", "zh_TW", "en_US" };
		for(int i=0; i<local.length; i++) {
			entry.setLocalName(local[i], recordType.getAlias());
			entry.setDescription(local[i], recordType.getAlias());
		}
		return entry;
	}

	public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
		// "okey" finishes only when both checks pass, in this order; "cancel" finishes without
		// checks; any other command does nothing.
		if ("okey".equals(e.getActionCommand())) {
			if (checkPeriodValue()) {
				if (checkRequired()) {
					super.actionFinish_actionPerformed(e);
				}
			}
		} else if ("cancel".equals(e.getActionCommand())) {
			super.actionFinish_actionPerformed(e);
		}
	}

	/**
	 * 校验期间幅度
	 * 
	 * @return
	 */
	private boolean checkPeriodValue() {
		// Empty text is accepted; otherwise the text must parse as an integer of 0 or more. For
		// example "3" passes, while "-1" and "abc" show PeriodValue_Error and return false.
		String periodValueString = txtPeriodValue.getText();
		if ("".equals(periodValueString)) {
			return true;
		} else {
			try {
				int periodValue = Integer.valueOf(periodValueString);
				if (periodValue >= 0) {
					return true;
				} else {
					MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "PeriodValue_Error", TDUtils.getLocale()));
					return false;
				}
			} catch (Exception e) {
				MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "PeriodValue_Error", TDUtils.getLocale()));
				return false;
			}
		}
	}

	/**
	 * 校验必填的字段
	 * 
	 * @return
	 */
	protected boolean checkRequired() {
		// Joins the labels of the missing fields, where the account configuration counts only
		// while it is required. For example, a blank sheet and a blank cell give the SheetName and
		// CellName labels joined, with the first character dropped by substring(1), inside the
		// wizard message.
		String msg = "";
		StringBuffer buildMsg = new StringBuffer();

		if (prmtAccountConfig.isRequired() && (prmtAccountConfig.getValue() == null || "".equals(prmtAccountConfig.getValue()))) {
			buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "AccountConfig", TDUtils.getLocale()));
		}

		if ("".equals(sheetName.getText().trim())) {
			buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "SheetName", TDUtils.getLocale()));
		}

		if ("".equals(cellName.getText().trim())) {
			buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "CellName", TDUtils.getLocale()));
		}

		if (buildMsg.length() > 0) {
			msg = TDUtils.getString("com.dornemex.eas.fi.gr.cslrpt.cslcommon.CSLCOMMONAutoGenerateResource", "0_FormulaWizardUI", TDUtils.getLocale(),
					new Object[] { buildMsg.toString().substring(1) });
		}

		if (buildMsg.length() > 0 && msg.length() > 0) {
			// When a message is built the user is asked to confirm, and answering yes lets
			// finishing go ahead even though fields are missing.
			return MsgBox.isYes(MsgBox.showConfirm2(msg));
		} else {
			// With no missing fields the check passes; missing fields with an empty message return
			// false.
			if (buildMsg.length() == 0) {
				return true;
			} else {
				return false;
			}
		}
	}

}
