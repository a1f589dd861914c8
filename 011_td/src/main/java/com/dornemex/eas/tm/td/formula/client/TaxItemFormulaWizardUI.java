/*
 * Drives a wizard dialog for building a tax-report formula from a company, tax type, record type,
 * account config, building-tax group, report sheet, and row and column items. Values stored as
 * plain numbers are resolved into business objects when the dialog loads. The controls are then
 * configured, change listeners are attached and the lookup filters are built from the tax type and
 * record type. Choosing a tax type or record type clears the sheet and items chosen under it and
 * rebuilds the dependent filters and options. A sheet change clears its row and column items.
 * Finishing checks the required values and asks for confirmation when some are missing.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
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
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.client.TaxReportItemSelector;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

public class TaxItemFormulaWizardUI extends FormulaWizardUI {
	private KDBizPromptBox companyF7 = null;
	private KDBizPromptBox taxTypeF7 = null;
	private KDComboBox recordType = null;
	private KDBizPromptBox accountConfigF7 = null;
	private KDBizPromptBox buildingTaxesGroupF7 = null;
	private KDBizPromptBox reportSheetF7 = null;
	private KDBizPromptBox rowItemF7 = null;
	private KDBizPromptBox columnItmeF7 = null;
	private KDTextField reportSheetLabel = null;
	private KDTextField rowItemLabel = null;
	private KDTextField columnItmeLabel = null;
	private KDTextField accountConfigLabel = null;
	private KDTextField buildingTaxesGroupLabel = null;
	private KDTextField taxTypeLabel = null;
	private KDTextField recordTypeLabel = null;
	private KDTextField companyLabel = null;

	private DataChangeListener companyChangeListener = null;
	private ItemListener recordTypeListener = null;
	private DataChangeListener taxTypeLinstener = null;
	private DataChangeListener reportSheetChangeListener = null;

	/**
	 * Report object taken from the report context property "editData". When the tax-type box is
	 * empty, getSelectedTaxType falls back to this object's tax type.
	 */
	private IObjectValue editData = null;

	public TaxItemFormulaWizardUI() throws Exception {
		super();
	}

	protected void onOpen() {
		// The company box and its label must be set up first, because innerLoadFields reads and
		// writes them.
		initCompanyF7();
		taxTypeF7 = (KDBizPromptBox) this.getParamComponent("taxItemType");
		recordType = (KDComboBox) this.getParamComponent("recordType");
		accountConfigF7 = (KDBizPromptBox) this.getParamComponent("accountConfig");
		buildingTaxesGroupF7 = (KDBizPromptBox) this.getParamComponent("buildingTaxesGroup");
		reportSheetF7 = (KDBizPromptBox) this.getParamComponent("reportSheet");
		rowItemF7 = (KDBizPromptBox) this.getParamComponent("rowItem");
		columnItmeF7 = (KDBizPromptBox) this.getParamComponent("columnItem");

		reportSheetLabel = (KDTextField) this.getBaseParamComponent("reportSheet");
		rowItemLabel = (KDTextField) this.getBaseParamComponent("rowItem");
		columnItmeLabel = (KDTextField) this.getBaseParamComponent("columnItem");
		accountConfigLabel = (KDTextField) this.getBaseParamComponent("accountConfig");
		buildingTaxesGroupLabel = (KDTextField) this.getBaseParamComponent("buildingTaxesGroup");
		taxTypeLabel = (KDTextField) this.getBaseParamComponent("taxItemType");
		recordTypeLabel = (KDTextField) this.getBaseParamComponent("recordType");

		loadFields();
	}

	public void loadFields() {
		super.loadFields();

		// Resolution runs before initControl because getSelectedTaxType casts the tax-type value
		// to TaxItemTypeInfo. It would fail on a raw number string that has not yet been resolved.
		try {
			innerLoadFields();
		} catch (BOSException e) {
			handUIException(e);
		}
		initControl();
		// Listeners are attached only after initControl and the value resolution, so the initial
		// setup does not trigger the clearing handlers.
		addListener();
		setFilter();
	}

	protected void innerLoadFields() throws BOSException {
		if (this.getRptContext() != null) {
			editData = (IObjectValue) this.getRptContext().getPropertyAdapter().getReportProperty("editData");
		}
		// Each parameter may arrive as a stored number string. It is looked up and replaced by its
		// info object, and its label shows the name. If no match is found, the box is set to null
		// and the label to "".
		if (companyF7.getValue() != null && companyF7.getValue() instanceof String) {
			String companyNumber = (String) companyF7.getValue();
			CompanyOrgUnitInfo companyInfo = StructureUtils.getCompanyByNumber(null, companyNumber);
			companyF7.setValue(companyInfo);
			companyLabel.setText(companyInfo == null ? "" : companyInfo.getName());
		}
		if (taxTypeF7.getValue() != null && taxTypeF7.getValue() instanceof String) {
			String taxTypeNumber = (String) taxTypeF7.getValue();
			TaxItemTypeInfo taxTypeInfo = StructureUtils.getTaxItemTypeByNumber(null, taxTypeNumber);
			taxTypeF7.setValue(taxTypeInfo);
			taxTypeLabel.setText(taxTypeInfo == null ? "" : taxTypeInfo.getName());
		}
		if (reportSheetF7.getValue() != null && reportSheetF7.getValue() instanceof String) {
			String reportSheetNumber = (String) reportSheetF7.getValue();
			TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(null, reportSheetNumber);
			reportSheetF7.setValue(sheetInfo);
			reportSheetLabel.setText(sheetInfo == null ? "" : sheetInfo.getName());
		}
		if (rowItemF7.getValue() != null && rowItemF7.getValue() instanceof String) {
			String reportItemNumber = (String) rowItemF7.getValue();
			TaxReportItemInfo itemInfo = StructureUtils.getTaxReportItemByNumber(null, reportItemNumber);
			rowItemF7.setValue(itemInfo);
			rowItemLabel.setText(itemInfo == null ? "" : itemInfo.getName());
		}
		if (columnItmeF7.getValue() != null && columnItmeF7.getValue() instanceof String) {
			String reportItemNumber = (String) columnItmeF7.getValue();
			TaxReportItemInfo itemInfo = StructureUtils.getTaxReportItemByNumber(null, reportItemNumber);
			columnItmeF7.setValue(itemInfo);
			columnItmeLabel.setText(itemInfo == null ? "" : itemInfo.getName());
		}

	}

	protected void initCompanyF7() {
		companyF7 = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");
		companyLabel = (KDTextField) this.getBaseParamComponent("companyOrgUnit");
		CompanyOrgUnitInfo companyOrgUnitInfo = null;

		// A string value is treated as a company number. An empty string becomes null. Any other
		// string is looked up with single quotes doubled inside the where clause, so a number such
		// as O'B becomes 'O''B'.
		if (companyF7.getValue() instanceof String) {
			if ("".equals(companyF7.getValue())) {
				companyF7.setValue(null);
			} else {
				try {
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance()
							.getCompanyOrgUnitInfo("where Number ='" + ((String) companyF7.getValue()).replace("'", "''") + "'");
				} catch (EASBizException e) {
					handUIException(e);
				} catch (BOSException e) {
					handUIException(e);
				}
			}
		} else {
			companyOrgUnitInfo = (CompanyOrgUnitInfo) companyF7.getValue();
		}
		// The box is cleared and reconfigured as a read-only, single-selection box without history
		// before the resolved company is put back. A failed lookup therefore leaves it empty.
		this.companyF7.setValue(null);
		this.companyF7.setEditable(false);
		this.companyF7.setEnabledMultiSelection(false);
		this.companyF7.setHistoryRecordEnabled(false);
		if (null != companyOrgUnitInfo) {
			this.companyF7.setValue(companyOrgUnitInfo);
			// The label is only overwritten when the company has a non-empty name.
			if (!"".equals(companyOrgUnitInfo.getName())) {
				this.companyLabel.setText(companyOrgUnitInfo.getName());
			}
		}

	}

	protected void initControl() {
		this.initItemF7(this.rowItemF7);
		this.initItemF7(this.columnItmeF7);
		this.initAccountConfigF7();
		this.initRecordType();
		this.initControlsRequired();
	}

	protected void initRecordType() {
		// The current selection and tax type are read before removeAllItems, because clearing the
		// combo discards the selection.
		RecordTypeEnum recordTypeEnum = this.getSelectedRecordType();
		TaxItemTypeInfo taxType = this.getSelectedTaxType();
		recordType.removeAllItems();
		List recordTypeList = new ArrayList();
		// this tax type offers separate annual and quarterly record types
		if (taxType != null
				&& "Xip1b7mfPS7gU0ETqMBAL9uK96Y=".equals(taxType.getId().toString())) {
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.Account));
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.AnnualDraftItem));
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.QuarterlyDraftItem));
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.AnnualTaxDeclare));
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.QuarterlyTaxDeclare));
			recordTypeList.add(RecordTypeEnum.Account);
			recordTypeList.add(RecordTypeEnum.AnnualDraftItem);
			recordTypeList.add(RecordTypeEnum.QuarterlyDraftItem);
			recordTypeList.add(RecordTypeEnum.AnnualTaxDeclare);
			recordTypeList.add(RecordTypeEnum.QuarterlyTaxDeclare);
		} else {
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.Account));
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.DraftItem));
			recordType.addItem(this.getRptFormulaEnumEntry(RecordTypeEnum.TaxDeclare));
			recordTypeList.add(RecordTypeEnum.Account);
			recordTypeList.add(RecordTypeEnum.DraftItem);
			recordTypeList.add(RecordTypeEnum.TaxDeclare);
		}

		// A previous choice the new list doesn't offer falls back to the first entry, Account. For
		// example, DraftItem selected before switching to the special tax type ends up as Account.
		if (!recordTypeList.contains(recordTypeEnum)) {
			recordTypeEnum = (RecordTypeEnum) recordTypeList.get(0);
		}

		RptFormulaEnumEntry entry = this.getRptFormulaEnumEntry(recordTypeEnum);
		recordType.setSelectedItem(entry);
		recordTypeLabel.setText(recordTypeEnum.getAlias());
	}

	protected void initControlsRequired() {

		this.recordType.setRequired(true);
		this.recordTypeLabel.setRequired(true);
		this.reportSheetF7.setRequired(true);
		this.reportSheetLabel.setRequired(true);

		this.rowItemF7.setRequired(true);
		this.rowItemLabel.setRequired(true);
		this.columnItmeF7.setRequired(true);
		this.columnItmeLabel.setRequired(true);

	}

	private RptFormulaEnumEntry getRptFormulaEnumEntry(RecordTypeEnum recordType) {
		SysContext.getSysContext().getLocale().getLanguage();
		// The entry's name is the enum name, which getSelectedRecordType maps back through
		// RecordTypeEnum.getEnum. Its local name and description are set to the alias for each of
		// the three locales.
		RptFormulaEnumEntry entry = new RptFormulaEnumEntry(recordType.getName(), null);
		String[] local = { "zh_CN", "zh_TW", "en_US" };
		for (int i = 0; i < local.length; i++) {
			entry.setLocalName(local[i], recordType.getAlias());
			entry.setDescription(local[i], recordType.getAlias());
		}
		return entry;
	}

	protected void initItemF7(KDBizPromptBox box) {
		// The item boxes cannot be typed into. Their selector is rebuilt on every open, so it
		// always reflects the current report sheet.
		box.setEditable(false);
		box.setRefresh(false);
		box.addSelectorListener(new SelectorListener() {
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				// The report sheet may hold an info object or a number string. A string is
				// resolved here before the selector is built.
				Object value = reportSheetF7.getValue();
				TaxReportSheetInfo sheetInfo = null;
				if (value != null) {
					if (value instanceof TaxReportSheetInfo) {
						sheetInfo = (TaxReportSheetInfo) reportSheetF7.getValue();
					} else {
						if (!isEmpty(value.toString())) {
							try {
								sheetInfo = StructureUtils.getTaxReportSheetByNumber(null, value.toString());
							} catch (BOSException e1) {
								handUIException(e1);
							}
						}
					}
				}
				if (sheetInfo == null) {
					MsgBox.showInfo("请选择表页类型!");
					reportSheetLabel.requestFocus();
					reportSheetF7.requestFocus();
					// With no sheet chosen, the user is told, focus moves to the sheet box, and
					// SysUtil.abort stops the selector from opening.
					SysUtil.abort();
				}

				ReportItemDimensionEnum itemDimension = null;
				List rptItemSelected = new ArrayList();
				value = f7Box.getValue();
				TaxReportItemInfo itemInfo = null;
				// The item currently in the box, when it can be resolved, is passed to the
				// selector as the preselected entry.
				if (value != null) {
					if (value instanceof TaxReportItemInfo) {
						itemInfo = (TaxReportItemInfo) value;
						rptItemSelected.add(itemInfo);
					} else {
						if (!isEmpty(value.toString())) {
							try {
								itemInfo = StructureUtils.getTaxReportItemByNumber(null, value.toString());
								rptItemSelected.add(itemInfo);
							} catch (BOSException e1) {
								handUIException(e1);
							}
						}
					}
				}
				// The dimension is chosen from the component name. A box with any other name
				// leaves it null.
				if (f7Box.getName().equals("rowItem")) {
					itemDimension = ReportItemDimensionEnum.ROW;
				} else if (f7Box.getName().equals("columnItem")) {
					itemDimension = ReportItemDimensionEnum.COLUMN;
				}
				TaxReportItemSelector selector = new TaxReportItemSelector(sheetInfo, itemDimension, rptItemSelected);
				selector.setEnabledMultiSelection(false);
				f7Box.setSelector(selector);
			}
		});
		box.addPreChangeListener(new PreChangeListener() {
			public void preChange(PreChangeEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				e.setResult(1);
			}

		});
	}

	private void addListener() {

		companyChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				// Each guard ignores events whose new and old values are equal by
				// TDCloudUtil.isEqual. Re-setting the same value therefore does not clear the
				// dependent fields.
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
					return;
				company_dataChanged(e);
			}
		};
		this.companyF7.addDataChangeListener(companyChangeListener);

		taxTypeLinstener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
					return;
				taxType_dataChanged(e);
			}
		};
		this.taxTypeF7.addDataChangeListener(taxTypeLinstener);

		recordTypeListener = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				recordType_dataChanged(e);

			}

		};
		this.recordType.addItemListener(recordTypeListener);

		reportSheetChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
					return;
				reportSheet_dataChanged(e);
			}
		};
		this.reportSheetF7.addDataChangeListener(reportSheetChangeListener);
	}

	protected void company_dataChanged(DataChangeEvent e) {
		this.buildingTaxesGroupF7.setValue(null);
		buildingTaxesGroupLabel.setText("");
	}

	protected void taxType_dataChanged(DataChangeEvent e) {
		// Clearing the sheet and items happens first. The account config is then emptied, and the
		// record-type options are rebuilt for the new tax type before the account-config filter is
		// rebuilt.
		this.clearItemConfig();
		this.setReportSheetF7Filter();
		this.accountConfigF7.setValue(null);
		accountConfigLabel.setText("");
		this.initRecordType();
		this.setAccountConfigFilter();
	}

	private RecordTypeEnum getSelectedRecordType() {
		RecordTypeEnum recordTypeEnum = null;
		// The combo may hold a RptFormulaEnumEntry, a RecordTypeEnum or a String, and each is
		// mapped to the enum. Any other value, or none, yields null.
		if (this.recordType.getSelectedItem() instanceof RptFormulaEnumEntry) {
			recordTypeEnum = RecordTypeEnum.getEnum(((RptFormulaEnumEntry) this.recordType.getSelectedItem()).getName());
		} else if (this.recordType.getSelectedItem() instanceof RecordTypeEnum) {
			recordTypeEnum = (RecordTypeEnum) this.recordType.getSelectedItem();
		} else if (this.recordType.getSelectedItem() instanceof String) {
			recordTypeEnum = RecordTypeEnum.getEnum(this.recordType.getSelectedItem().toString());
		}
		return recordTypeEnum;
	}

	private void clearItemConfig() {
		// The sheet listener is detached while the sheet is cleared, so reportSheet_dataChanged
		// does not fire for this reset. It is reattached afterwards.
		reportSheetF7.removeDataChangeListener(reportSheetChangeListener);
		reportSheetF7.setValue(null);
		rowItemF7.setValue(null);
		columnItmeF7.setValue(null);
		reportSheetLabel.setText("");
		rowItemLabel.setText("");
		columnItmeLabel.setText("");
		reportSheetF7.addDataChangeListener(reportSheetChangeListener);
	}

	protected void recordType_dataChanged(ItemEvent e) {
		this.clearItemConfig();
		this.setReportSheetF7Filter();
		// Re-evaluates whether the account config applies to the newly selected record type.
		this.initAccountConfigF7();
		buildingTaxesGroupF7.setValue(null);
		buildingTaxesGroupLabel.setText("");
	}

	/**
	 * The account config is enabled and required only for the Account record type, and kept only
	 * for it, so a loaded one survives. For any other record type it is cleared.
	 */
	private void initAccountConfigF7() {
		RecordTypeEnum recordTypeEnum = this.getSelectedRecordType();
		if (RecordTypeEnum.Account.equals(recordTypeEnum)) {
			accountConfigF7.setEnabled(true);
			accountConfigF7.setRequired(true);
			accountConfigLabel.setEnabled(true);
			accountConfigLabel.setRequired(true);
		} else {
			accountConfigF7.setValue(null);
			accountConfigLabel.setText("");
			accountConfigF7.setEnabled(false);
			accountConfigF7.setRequired(false);
			accountConfigLabel.setEnabled(false);
			accountConfigLabel.setRequired(false);
		}
	}

	protected void reportSheet_dataChanged(DataChangeEvent e) {
		this.rowItemF7.setValue(null);
		this.columnItmeF7.setValue(null);
		this.rowItemLabel.setText("");
		this.columnItmeLabel.setText("");
	}

	private void setFilter() {
		StructureUtils.setTaxTypeFilter(taxTypeF7);
		this.setAccountConfigFilter();
		this.setReportSheetF7Filter();
	}

	protected void setReportSheetF7Filter() {
		EntityViewInfo view = new EntityViewInfo();

		FilterInfo filter = new FilterInfo();
		// Only report sheets matching the selected tax type id and record type value are offered,
		// along with the state condition. Each of the first two conditions is added only when that
		// value is known.
		Object value = this.getSelectedTaxType();
		if (value != null && value instanceof TaxItemTypeInfo) {
			TaxItemTypeInfo taxType = (TaxItemTypeInfo) value;
			filter.getFilterItems()
					.add(new FilterItemInfo("taxType.id", taxType.getId().toString(), CompareType.EQUALS));
		}
		value = this.getSelectedRecordType();
		if (value != null && value instanceof RecordTypeEnum) {
			RecordTypeEnum recordType = (RecordTypeEnum) value;
			filter.getFilterItems()
					.add(new FilterItemInfo("recordType", recordType.getValue(), CompareType.EQUALS));
		}
		filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
		view.setFilter(filter);
		reportSheetF7.setEntityViewInfo(view);
	}

	protected void setAccountConfigFilter() {
		TaxItemTypeInfo taxType = this.getSelectedTaxType();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Without a tax type, the filter has no items.
		if (taxType != null) {
			filter.getFilterItems()
					.add(new FilterItemInfo("taxTypeItem.id", taxType.getId().toString(), CompareType.EQUALS));
		}
		view.setFilter(filter);
		accountConfigF7.setEntityViewInfo(view);
	}

	private TaxItemTypeInfo getSelectedTaxType() {

		// The tax-type box value is cast directly, so it must already be a TaxItemTypeInfo or
		// null. innerLoadFields makes sure of this.
		TaxItemTypeInfo taxType = (TaxItemTypeInfo) this.taxTypeF7.getValue();
		if (taxType == null) {
			// The fallback applies only when editData is a TaxReportTemplateInfo or
			// TaxDraftRecordInfo. Otherwise the result stays null.
			if (editData instanceof TaxReportTemplateInfo) {
				TaxReportTemplateInfo info = (TaxReportTemplateInfo) editData;
				taxType = info.getTaxType();
			} else if (editData instanceof TaxDraftRecordInfo) {
				TaxDraftRecordInfo info = (TaxDraftRecordInfo) editData;
				taxType = info.getTaxType();
			}
		}
		return taxType;
	}

	public static final boolean isEmpty(String s) {
		// Whitespace-only text also counts as empty, so "  " gives true.
		return s == null || s.trim().length() == 0;
	}

	public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
		// Only "okey" is checked before finishing, and "cancel" finishes without checks. Any other
		// command does nothing.
		if ("okey".equals(e.getActionCommand())) {
			if (this.checkRequired()) {
				super.actionFinish_actionPerformed(e);
			}
		} else if ("cancel".equals(e.getActionCommand())) {
			super.actionFinish_actionPerformed(e);
		}
	}

	protected boolean checkRequired() {
		String msg = "";
		StringBuffer buildMsg = new StringBuffer();

		// The account config is checked only while it is required, which is the case for the
		// Account record type. The other three values are always checked, and null or "" counts as
		// missing.
		if (accountConfigF7.isRequired() && (accountConfigF7.getValue() == null ||"".equals(accountConfigF7.getValue()))) {
			buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "AccountConfig", TDUtils.getLocale()));		
		}
		if(reportSheetF7.getValue() == null ||"".equals(reportSheetF7.getValue())){
			buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "ReportSheet", TDUtils.getLocale()));
		}
        if(rowItemF7.getValue() == null ||"".equals(rowItemF7.getValue())){
		    buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "RowItem", TDUtils.getLocale()));
		}
		if(columnItmeF7.getValue() == null ||"".equals(columnItmeF7.getValue())){
		    buildMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "ColumnItme", TDUtils.getLocale()));
		}
		if (buildMsg.length() > 0) {
			// The first character of the joined resource texts is dropped before they fill the
			// message template.
			msg = TDUtils.getString("com.dornemex.eas.fi.gr.cslrpt.cslcommon.CSLCOMMONAutoGenerateResource",
					"0_FormulaWizardUI", TDUtils.getLocale(), new Object[] { buildMsg.toString().substring(1) });
		}

		// With values missing, finishing goes ahead only if the user answers yes. If the resolved
		// message is empty, the result is false. With nothing missing, the result is true.
		if (buildMsg.length() > 0 && msg.length() > 0) {
			return MsgBox.isYes(MsgBox.showConfirm2(msg)) ;
		} else if(buildMsg.length()==0){
			return true;
		}
		return false;
	}

}
