/*
 * Collects the filter conditions for a tax item data analysis report: companies, a year and month
 * range, tax type, record type, report, account, building taxes group, report sheet and its row
 * and column items. Change listeners tie the fields together, so picking a company, tax type,
 * record type or sheet clears the fields below it and rebuilds their F7 filters. loadFields
 * detaches those listeners, loads the fields, reattaches them and applies the first filters.
 * getCustomCondition and setCustomCondition move every field to and from RptParams under shared
 * keys, and verify requires a company and a tax type before the report runs.
 */
package com.dornemex.eas.tm.td.structure.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.client.TaxReportItemSelector;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public class TaxItemDataAnalysisConditionUI extends
		AbstractTaxItemDataAnalysisConditionUI {
	private static final Logger logger = CoreUIObject
			.getLogger(TaxItemDataAnalysisConditionUI.class);
	/**
	 * Each listener is kept in a field so removeListener can detach the same instance before
	 * loadFields attaches a new one.
	 */
	private DataChangeListener companyChangeListener = null;
    private ItemListener recordTypeListener = null;
    private DataChangeListener taxTypeLinstener = null;
    private DataChangeListener reportSheetChangeListener = null;
	
	public TaxItemDataAnalysisConditionUI() throws Exception {
		super();
	}
	
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		this.loadFields();
		// initControl and setDefaultValue run after loadFields has attached the listeners, so the
		// default record type set here can reach recordType_dataChanged.
		initControl();
		this.setDefaultValue();
	}

    protected void initControl() {
        this.initItemF7(prmtRowItem);
        this.initItemF7(prmtColumnItem);
        
        NewCompanyF7 companySelector = new NewCompanyF7(this);
        companySelector.setShowAssistantOrg(false);
        companySelector.setIsCUFilter(false);
        companySelector.setShowVirtual(true);
        companySelector.setContainSealUp(false);
        companySelector.setNeedAddAssistant(true);
        companySelector.setMultiSelect(true);
        // Company selection is multi-select and limited by this permission item, so prmtCompany
        // can hold several companies.
        companySelector.setPermissionItem("td_TaxItemDataAnalysis_view");
        
        prmtCompany.setSelector(companySelector);
        prmtCompany.setHistoryRecordEnabled(false);
        
        // prmtReport also takes several values; getCustomCondition passes whatever the box holds.
        prmtReport.setEnabledMultiSelection(true);
    }
	
	/**
	 * Sets up a row/column item F7 whose selector is built from the chosen report sheet.
	 */
	protected void initItemF7(final KDBizPromptBox box) {
		box.setEditable(false);
		box.setRefresh(false);
		box.addSelectorListener(new SelectorListener() {
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();

				// The sheet value may be a TaxReportSheetInfo or plain text; text is treated as a
				// sheet number and looked up, and a failed lookup leaves sheetInfo null.
				Object value = prmtReportSheet.getValue();
				TaxReportSheetInfo sheetInfo = null;
				if (value != null) {
					if (value instanceof TaxReportSheetInfo) {
						sheetInfo = (TaxReportSheetInfo) prmtReportSheet
								.getValue();
					} else if (!StringUtils.isEmpty(value.toString())) {
						try {
							sheetInfo = StructureUtils
									.getTaxReportSheetByNumber(null, value
											.toString());
						} catch (BOSException e1) {
							handUIException(e1);
						}
					}
				}

				// With no sheet the user is told to enter one, focus moves to the sheet box and
				// abort stops willShow, so the item selector is not built.
				if (sheetInfo == null) {
					MsgBox
							.showInfo(TDUtils
									.getString(
											"com.dornemex.eas.tm.td.structure.TaxStructureResource",
											"INPUTREPORTSHEET", TDUtils
													.getLocale()));
					prmtReportSheet.requestFocus();
					SysUtil.abort();
				}

				ReportItemDimensionEnum itemDimension = null;
				TaxReportItemInfo itemInfo = null;
				List rptItemSelected = new ArrayList();
				// The box's current items, one TaxReportItemInfo or a List, are copied into
				// rptItemSelected and handed to the new selector.
				value = f7Box.getValue();
				if (value != null) {
					if (value instanceof TaxReportItemInfo) {
						itemInfo = (TaxReportItemInfo) value;
						rptItemSelected.add(itemInfo);
					} else if (value instanceof List) {
						List list = (List) value;
						for (int i = 0; i < list.size(); i++) {
							rptItemSelected.add(list.get(i));
						}
					}
				}

				// The dimension comes from the component name; a box named neither way passes a
				// null dimension.
				if (f7Box.getName().equals("prmtRowItem")) {
					itemDimension = ReportItemDimensionEnum.ROW;
				} else if (f7Box.getName().equals("prmtColumnItem")) {
					itemDimension = ReportItemDimensionEnum.COLUMN;
				}
				// A new selector is built on every opening, so it always reflects the sheet chosen
				// at that moment.
				TaxReportItemSelector selector = new TaxReportItemSelector(sheetInfo,
						itemDimension, rptItemSelected);
				selector.setEnabledMultiSelection(true);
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
	
	public void loadFields() {
        // detach listeners so loading the fields does not fire the change handlers
        removeListener();
        
		super.loadFields();
		
        initListeners();
		this.setFilter();
	}
	
	protected void setDefaultValue() {
		Calendar cale = Calendar.getInstance();
		int year = cale.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January becomes 1; both ends of the range start at the
		// current year and month.
		int month = cale.get(Calendar.MONTH)+1;
		
		this.spinBeginYear.setValue(year);
		this.spinEndYear.setValue(year);
		this.spinBeginPeriod.setValue(month);
		this.spinEndPeriod.setValue(month);
		
		this.cbRecordType.setSelectedItem(RecordTypeEnum.TaxDeclare);
		this.cbDraftRecordType.setSelectedItem(DraftRecordTypeEnum.normalRecord);
	}
	
    /**
     * Each check skips a listener that was never created, so calling this before initListeners is
     * harmless.
     */
    private void removeListener() {
        if (this.companyChangeListener != null) {
            this.prmtCompany.removeDataChangeListener(this.companyChangeListener);
        }
        if (this.taxTypeLinstener != null) {
            this.prmtTaxType.removeDataChangeListener(this.taxTypeLinstener);
        }
        if (this.recordTypeListener != null) {
            this.cbRecordType.removeItemListener(this.recordTypeListener);
        }
        if (this.reportSheetChangeListener != null) {
            this.prmtReportSheet.removeDataChangeListener(this.reportSheetChangeListener);
        }
    }
	
	
    /**
     * Every handler is created fresh and stored, replacing the instances removeListener detached.
     */
    private void initListeners() {
        this.companyChangeListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                // Events whose new and old values are equal by TDCloudUtil.isEqual are dropped, so
                // resetting a field to its value does no clearing.
                if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
                    return ;
                }
                
                company_dataChanged(e);
            }
        };
        this.prmtCompany.addDataChangeListener(this.companyChangeListener);
        
        this.taxTypeLinstener = new DataChangeListener() {
        	public void dataChanged(DataChangeEvent e) {
                if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
                    return ;
                }
                
                taxType_dataChanged(e);
            }
        };
        this.prmtTaxType.addDataChangeListener(this.taxTypeLinstener);
        
        this.recordTypeListener = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// This listener has no equality check, so every item event from cbRecordType runs
				// the handler.
				recordType_dataChanged(e);
			}
		};
        this.cbRecordType.addItemListener(this.recordTypeListener);
        
        this.reportSheetChangeListener = new DataChangeListener(){
        	public void dataChanged(DataChangeEvent e) {
                if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
                    return ;
                }
                
        		reportSheet_dataChanged(e);
            }
        };
        this.prmtReportSheet.addDataChangeListener(this.reportSheetChangeListener);
    }

    /**
     * A building taxes group or report picked for other companies no longer applies, so both are
     * cleared and their filters rebuilt.
     */
    protected void company_dataChanged(DataChangeEvent e) {
    	this.prmtBuildingTaxesGroup.setValue(null);
    	this.setBuildingTaxesGroupFilter();
    	
    	this.prmtReport.setValue(null);
    	this.setReportFilter();
    }

	/**
	 * Builds the report F7 filter from company, tax type and record type; each null field adds no
	 * item, so with all three empty the filter has no items.
	 */
	protected void setReportFilter() {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		
		Object company = this.prmtCompany.getValue();
		TaxItemTypeInfo taxType = (TaxItemTypeInfo)this.prmtTaxType.getValue();
		RecordTypeEnum recordType = (RecordTypeEnum)this.cbRecordType.getSelectedItem();
		
		if (company != null) {
			// Company may hold several values; its ids go into a HashSet with INCLUDE, so
			// duplicate ids collapse to one. For example, two selected companies give a set of two
			// ids.
			List ids = StructureUtils.getF7Value(company);
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",new HashSet(ids), CompareType.INCLUDE));
		}
		if (taxType != null) {
			filter.getFilterItems().add(new FilterItemInfo("taxType.id",taxType.getId().toString(), CompareType.EQUALS));
		}
		if (recordType != null) {
			filter.getFilterItems().add(new FilterItemInfo("recordType",recordType.getValue(), CompareType.EQUALS));
		}
		
		view.setFilter(filter);
		
		this.prmtReport.setEntityViewInfo(view);
	}
	
	/**
	 * Packs each end of the range as year*100+month, so year Y with month 7 gives Y*100+7 and the
	 * values sort in time order, month 12 of one year before month 1 of the next.
	 */
	private Map<String, Integer> getPeriodMap(){
		int yearFrom = (Integer)this.spinBeginYear.getValue();
		int monthFrom = (Integer)this.spinBeginPeriod.getValue();
		int yearTo = (Integer)this.spinEndYear.getValue();
		int monthTo = (Integer)this.spinEndPeriod.getValue();
		Map<String, Integer> periodMap = new HashMap<String, Integer>();
		periodMap.put("periodFrom", yearFrom*100+monthFrom);
		periodMap.put("periodTo", yearTo*100+monthTo);
		return periodMap;
	}

	/**
	 * The sheet, row and column items, account, building group and report all depend on tax type,
	 * so they are cleared; setReportFilter comes after initRecordType so it reads the rebuilt
	 * record type.
	 */
	protected void taxType_dataChanged(DataChangeEvent e) {
		this.clearItemConfig();
		this.setReportSheetF7Filter();
		
		this.prmtAccount.setValue(null);
		
		this.prmtBuildingTaxesGroup.setValue(null);
		this.initBuildingTaxesGroupF7();
		
		this.initRecordType();
		
		this.setAccountConfigFilter();

		this.prmtReport.setValue(null);
		this.setReportFilter();
	}

	/**
	 * Rebuilds the record type choices for the selected tax type, keeping the
	 * current choice when it is still available.
	 */
	protected void initRecordType() {
		// The selection is captured before the list is emptied so it can be restored afterwards.
		RecordTypeEnum recordTypeEnum = (RecordTypeEnum)this.cbRecordType.getSelectedItem();
		TaxItemTypeInfo taxType = (TaxItemTypeInfo)this.prmtTaxType.getValue();
		
		this.cbRecordType.removeAllItems();
		List recordTypeList = new ArrayList();
		// One specific tax type id gets the annual and quarterly record types; every other tax
		// type, and a null one, gets Account, DraftItem and TaxDeclare.
		if (taxType != null && "Xip1b7mfPS7gU0ETqMBAL9uK96Y=".equals(taxType.getId().toString())) {
			this.cbRecordType.addItem(RecordTypeEnum.Account);
			this.cbRecordType.addItem(RecordTypeEnum.AnnualDraftItem);
			this.cbRecordType.addItem(RecordTypeEnum.QuarterlyDraftItem);
			this.cbRecordType.addItem(RecordTypeEnum.AnnualTaxDeclare);
			this.cbRecordType.addItem(RecordTypeEnum.QuarterlyTaxDeclare);
			recordTypeList.add(RecordTypeEnum.Account);
			recordTypeList.add(RecordTypeEnum.AnnualDraftItem);
			recordTypeList.add(RecordTypeEnum.QuarterlyDraftItem);
			recordTypeList.add(RecordTypeEnum.AnnualTaxDeclare);
			recordTypeList.add(RecordTypeEnum.QuarterlyTaxDeclare);
			
		} else {
			this.cbRecordType.addItem(RecordTypeEnum.Account);
			this.cbRecordType.addItem(RecordTypeEnum.DraftItem);
			this.cbRecordType.addItem(RecordTypeEnum.TaxDeclare);
			recordTypeList.add(RecordTypeEnum.Account);
			recordTypeList.add(RecordTypeEnum.DraftItem);
			recordTypeList.add(RecordTypeEnum.TaxDeclare);
			
		}
		
		// When the old choice is absent from the new list, including when it was null, the first
		// entry, Account, is selected instead.
		if (!recordTypeList.contains(recordTypeEnum)) {
			recordTypeEnum = (RecordTypeEnum)recordTypeList.get(0);
		}
		
		this.cbRecordType.setSelectedItem(recordTypeEnum);
	}

	private void initBuildingTaxesGroupF7() {
		RecordTypeEnum recordTypeEnum = (RecordTypeEnum)this.cbRecordType.getSelectedItem();
		TaxItemTypeInfo taxType = (TaxItemTypeInfo)this.prmtTaxType.getValue();
		
		if(taxType!=null) {
			// The group box is enabled only when the record type is TaxDeclare and the tax type
			// has this exact id; a null tax type leaves it disabled.
			if(RecordTypeEnum.TaxDeclare.equals(recordTypeEnum) && taxType.getId().toString().equals("ZCyrvv6oAnPgU0ETqMCc49uK96Y=")) {
				this.prmtBuildingTaxesGroup.setEnabled(true);
			}else {
				this.prmtBuildingTaxesGroup.setEnabled(false);
			}
		}else {
			this.prmtBuildingTaxesGroup.setEnabled(false);
		}
	}

	private void clearItemConfig(){
		// clear the sheet without triggering its change handler
		this.prmtReportSheet.removeDataChangeListener(reportSheetChangeListener);
		this.prmtReportSheet.setValue(null);
    	// Row and column items are cleared here by hand because the sheet handler that would clear
    	// them is detached.
    	this.prmtRowItem.setValue(null);
    	this.prmtColumnItem.setValue(null);
    	// Reattached so later user changes to the sheet still clear the row and column items.
    	this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
	}
	protected void recordType_dataChanged(ItemEvent e) {
		// Report sheets are filtered by record type, so the sheet and its items are cleared before
		// the sheet filter is rebuilt for the new type.
		this.clearItemConfig();
		this.setReportSheetF7Filter();
		
		this.initAccountConfigF7();
		
		this.initBuildingTaxesGroupF7();
		
		this.prmtReport.setValue(null);
    	this.setReportFilter();
	}

	/**
	 * Clears the account F7 and enables it only for the account record type.
	 */
	private void initAccountConfigF7() {
		
		this.prmtAccount.setValue(null);
		
		// A null record type also disables the account box.
		RecordTypeEnum recordTypeEnum = (RecordTypeEnum)this.cbRecordType.getSelectedItem();
		if(RecordTypeEnum.Account.equals(recordTypeEnum)){
			this.prmtAccount.setEnabled(true);
		}else{
			this.prmtAccount.setEnabled(false);
		}
		
	}
	
	protected void reportSheet_dataChanged(DataChangeEvent e) {
		// Row and column items belong to one sheet, so any sheet change empties them.
		this.prmtRowItem.setValue(null);
    	this.prmtColumnItem.setValue(null);
	}

	private void setFilter(){
		// Called from loadFields after the listeners are attached, so every filtered F7 starts
		// with a filter.
		StructureUtils.setTaxTypeFilter(this.prmtTaxType);
		this.setAccountConfigFilter();
		this.setReportSheetF7Filter();
		this.setBuildingTaxesGroupFilter();
	}

	/**
	 * Filters the report sheet F7 by tax type, record type and state.
	 */
	protected void setReportSheetF7Filter() {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// A tax type and a record type are each added only when set; the state condition is always
		// added.
		Object value = prmtTaxType.getValue();
		if (value != null && value instanceof TaxItemTypeInfo) {
			TaxItemTypeInfo taxType = (TaxItemTypeInfo) value;
			filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxType.getId().toString(),CompareType.EQUALS));
		}
		
		value = cbRecordType.getSelectedItem();
		if (value != null && value instanceof RecordTypeEnum) {
			RecordTypeEnum recordType = (RecordTypeEnum)value;
			filter.getFilterItems().add(new FilterItemInfo("recordType", recordType.getValue(),CompareType.EQUALS));
		}
		
		filter.getFilterItems().add(new FilterItemInfo("state", "2",CompareType.EQUALS));
		
		view.setFilter(filter);

		prmtReportSheet.setEntityViewInfo(view);
	}

	/**
	 * Filters the account F7 by the selected tax type.
	 */
	protected void setAccountConfigFilter() {
		TaxItemTypeInfo taxType = (TaxItemTypeInfo)prmtTaxType.getValue();
		
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		FilterInfo info = new FilterInfo();
		if(taxType != null){
			// With no tax type the filter has no items.
			info.getFilterItems().add(new FilterItemInfo("taxTypeItem.id",taxType.getId().toString(),CompareType.EQUALS));
		}
		entityViewInfo.setFilter(info);
		this.prmtAccount.setEntityViewInfo(entityViewInfo);
	}
	
	protected void setBuildingTaxesGroupFilter(){
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		FilterInfo info = new FilterInfo();
		// This filter uses a fixed state value and none of the other fields, so it needs
		// rebuilding only when the view is reset.
		info.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
		entityViewInfo.setFilter(info);
		this.prmtBuildingTaxesGroup.setEntityViewInfo(entityViewInfo);
	}

	@Override
	public void onInit(RptParams initParams) throws Exception {
	}

	@Override
	public RptParams getCustomCondition() {
		RptParams para = new RptParams();
		
		// Each key here must match the key setCustomCondition reads; values are stored as the
		// controls return them.
		para.setObject("company", this.prmtCompany.getValue());
		para.setObject("yearFrom", this.spinBeginYear.getValue());
		para.setObject("monthFrom", this.spinBeginPeriod.getValue());
		para.setObject("yearTo", this.spinEndYear.getValue());
		para.setObject("monthTo", this.spinEndPeriod.getValue());
		para.setObject("taxType", this.prmtTaxType.getValue());
		para.setObject("recordType", this.cbRecordType.getSelectedItem());
		para.setObject("report", this.prmtReport.getValue());
		para.setObject("subRecordType", this.cbDraftRecordType.getSelectedItem());
		para.setObject("account", this.prmtAccount.getValue());
		para.setObject("buildingTaxesGroup", this.prmtBuildingTaxesGroup.getValue());
		para.setObject("reportSheet", this.prmtReportSheet.getValue());
		para.setObject("rowItem", this.prmtRowItem.getValue());
		para.setObject("columnItem", this.prmtColumnItem.getValue());
		
		return para;
	}

	@Override
	public void setCustomCondition(RptParams params) {
		// The order matters because listeners stay attached: setting company, tax type or record
		// type clears the fields below them, so those fields are restored only after their
		// parents.
		this.prmtCompany.setValue(params.getObject("company"));
		this.spinBeginYear.setValue(params.getObject("yearFrom"));
		this.spinBeginPeriod.setValue(params.getObject("monthFrom"));
		this.spinEndYear.setValue(params.getObject("yearTo"));
		this.spinEndPeriod.setValue(params.getObject("monthTo"));
		this.prmtTaxType.setValue(params.getObject("taxType"));
		this.cbRecordType.setSelectedItem(params.getObject("recordType"));
		this.prmtReport.setValue(params.getObject("report"));
		this.cbDraftRecordType.setSelectedItem(params.getObject("subRecordType"));
		this.prmtAccount.setValue(params.getObject("account"));
		this.prmtBuildingTaxesGroup.setValue(params.getObject("buildingTaxesGroup"));
		this.prmtReportSheet.setValue(params.getObject("reportSheet"));
		this.prmtRowItem.setValue(params.getObject("rowItem"));
		this.prmtColumnItem.setValue(params.getObject("columnItem"));
	}

	@Override
	public void clear() {
		// Listeners are attached, so nulling company and tax type also runs their change handlers;
		// setDefaultValue then restores the current period and default record types.
		this.prmtCompany.setValue(null);
		this.prmtTaxType.setValue(null);
		this.prmtReport.setValue(null);
		this.prmtAccount.setValue(null);
		this.prmtBuildingTaxesGroup.setValue(null);
		
		this.prmtReportSheet.setValue(null);
		this.prmtRowItem.setValue(null);
		this.prmtColumnItem.setValue(null);
		
		this.setDefaultValue();
	}

	@Override
	public boolean verify() {
		StringBuffer sb = new StringBuffer();
        if (prmtCompany.getValue() == null) {
            // Each missing field adds a separator and its name; substring(1) later drops the first
            // separator. With both missing the message reads company name, separator, tax type,
            // then the not-null text.
            sb.append("\u3001");
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "CompanyName",TDUtils.getLocale()));
        }
        
        if (prmtTaxType.getValue() == null) {
            sb.append("\u3001");
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "TaxType",TDUtils.getLocale()));
        }
        
        if (sb.length() > 0) {
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NotNull",TDUtils.getLocale()));
            MsgBox.showWarning(sb.substring(1));
            // abort stops the caller when a field is missing, so true is returned only when both
            // company and tax type are set.
            SysUtil.abort();
        }
        
		return true;
	}

}
