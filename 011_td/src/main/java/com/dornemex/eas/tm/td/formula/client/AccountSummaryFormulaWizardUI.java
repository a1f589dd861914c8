/*
 * Runs a formula wizard whose parameters are a company, tax item type, account config, filter
 * condition, calculation type, select field and unique field. onOpen first runs initControl, which
 * turns the company value and the numbers in the base text fields into entities through remote
 * lookups, hides the filter mask row and sets the enabled state; only then does initListeners
 * attach the handlers. The boxes form a chain: a new tax item type narrows and clears the account
 * config, and a new account config clears the filter, select and unique fields. Each selector is
 * built from the current account config just before it opens, and each pre-change handler turns
 * the map the selector returns into the string the box stores.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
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
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.client.AccountFieldSelector;
import com.dornemex.eas.tm.td.cloud.datamodel.client.FormulaWizardSelector;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Map;

/**
 *汇总表申报金额
 */
public class AccountSummaryFormulaWizardUI extends FormulaWizardUI {

    public AccountSummaryFormulaWizardUI() throws Exception {
        super();
    }

    /**
     * Handler fields are created in initListeners only when still null, so later calls reuse the
     * same instances.
     */
    private DataChangeListener prmtAccountConfigListener;

    private DataChangeListener prmtTaxItemTypeListener;

    private ItemListener calTypeListener;

    private PreChangeListener prmtFilterConditionPreChangeListener;

    private PreChangeListener prmtSelectFieldPreChangeListener;

    private PreChangeListener prmtUniqueFieldPreChangeListener;

    private SelectorListener prmtFilterConditionSelectorListener;

    private SelectorListener prmtSelectFieldSelectorListener;

    private SelectorListener prmtUniqueFieldSelectorListener;

    /**
     * Prompt boxes come from getParamComponent, and the matching txt fields come from
     * getBaseParamComponent; the txt fields hold the numbers or text that loadData resolves.
     */
    private KDBizPromptBox prmtTaxItemType;

    private KDBizPromptBox prmtAccountConfig;

    private KDBizPromptBox prmtFilterCondition; //筛选条件;

    private KDComboBox cbCalType;

    private KDBizPromptBox prmtSelectField;

    private KDBizPromptBox prmtUniqueField;

    private KDBizPromptBox prmtCompanyOrgUnit; //公司组织

    /**
     * Holds the mask string of the filter condition. It is hidden, but
     * prmtFilterCondition_preChange writes it and prmtFilterCondition_willShow reads it back.
     */
    private KDTextField txtfilterConditionMask;

    private KDTextField txtTaxItemType;

    private KDTextField txtCompanyOrgUnit;//公司


    private KDTextField txtAccountConfig;

    private KDTextField txtFilterCondition;

    private KDTextField txtSelectField;

    private KDTextField txtUniqueField;

    private KDTextField labelfilterConditionMask;


    protected void onOpen() {
        this.initControl();

        // Listeners are attached only after initControl, so the values set while loading are not
        // handled by the clearing handlers.
        this.initListeners();
    }

    private void initControl() {

        // The company is resolved first and apart from loadData, so a lookup failure there does
        // not stop the other boxes from being fetched.
        this.initCompanyF7();

        prmtTaxItemType = (KDBizPromptBox) this.getParamComponent("taxItemType");
        prmtAccountConfig = (KDBizPromptBox) this.getParamComponent("accountConfig");
        prmtFilterCondition = (KDBizPromptBox) this.getParamComponent("filterCondition");
        cbCalType = (KDComboBox) this.getParamComponent("calType");
        prmtSelectField = (KDBizPromptBox) this.getParamComponent("selectField");
        prmtUniqueField = (KDBizPromptBox) this.getParamComponent("uniqueField");
        txtfilterConditionMask = (KDTextField) getParamComponent("filterConditionMask");

        txtTaxItemType = (KDTextField) this.getBaseParamComponent("taxItemType");
        txtAccountConfig = (KDTextField) this.getBaseParamComponent("accountConfig");
        txtFilterCondition = (KDTextField) this.getBaseParamComponent("filterCondition");
        txtSelectField = (KDTextField) this.getBaseParamComponent("selectField");
        txtUniqueField = (KDTextField) this.getBaseParamComponent("uniqueField");
        labelfilterConditionMask = (KDTextField) getBaseParamComponent("filterConditionMask");

        // A lookup failure is shown to the user, but hiding the mask row and initDataStatus still
        // run, so the dialog opens in a consistent state.
        try {
            this.loadData();
        } catch (Exception e) {
            this.handUIException(e);
        }


        //此处屏蔽FilterMask控件
        Component[] components = txtfilterConditionMask.getParent().getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof KDLabel) {
                KDLabel lab = (KDLabel) components[i];
                if (TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "FilterMask", null).equals(lab.getText())) {
                    lab.setVisible(false);
                    break;
                }
            }
        }
        txtfilterConditionMask.setVisible(false);
        labelfilterConditionMask.setVisible(false);

        this.initDataStatus();
    }


    private void initCompanyF7() {
        prmtCompanyOrgUnit = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");
        txtCompanyOrgUnit = (KDTextField) this.getBaseParamComponent("companyOrgUnit");
        CompanyOrgUnitInfo companyOrgUnitInfo = null;
        // The stored value is either a company number as a String or a CompanyOrgUnitInfo. An
        // empty string becomes null; any other string is looked up by number, with single quotes
        // doubled so that O'B is queried as O''B.
        if (prmtCompanyOrgUnit.getValue() instanceof String) {
            if ("".equals(prmtCompanyOrgUnit.getValue())) {
                prmtCompanyOrgUnit.setValue(null);
            } else {
                try {
                    companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where Number ='" + ((String) prmtCompanyOrgUnit.getValue()).replace("'", "''") + "'");
                } catch (EASBizException e) {
                    this.handUIException(e);
                } catch (BOSException e) {
                    this.handUIException(e);
                }
            }
        } else {
            companyOrgUnitInfo = (CompanyOrgUnitInfo) prmtCompanyOrgUnit.getValue();
        }
        // The value is cleared before the box is set to non-editable, single selection and no
        // history, then set again only if a company was resolved; the name is copied to the text
        // field unless it is empty.
        prmtCompanyOrgUnit.setValue(null);
        prmtCompanyOrgUnit.setEditable(false);
        prmtCompanyOrgUnit.setEnabledMultiSelection(false);
        prmtCompanyOrgUnit.setHistoryRecordEnabled(false);

        if (companyOrgUnitInfo != null) {
            prmtCompanyOrgUnit.setValue(companyOrgUnitInfo);
            if (!"".equals(companyOrgUnitInfo.getName())) {
                txtCompanyOrgUnit.setText(companyOrgUnitInfo.getName());
            }
        }
    }


    private void loadData() throws EASBizException, BOSException {
        // The base text field holds a tax item type number. The first record with that number
        // becomes the box value; if none is found, both are cleared and a localized BOSException
        // is thrown, which also skips the account config lookup below.
        String taxItemTypeNumber = txtTaxItemType.getText();
        if (!StringUtils.isEmpty(taxItemTypeNumber)) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("number", taxItemTypeNumber, CompareType.EQUALS));
            view.setFilter(filter);
            TaxItemTypeCollection taxTypeColl = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeCollection(view);
            if (taxTypeColl == null || taxTypeColl.size() <= 0) {
                prmtTaxItemType.setValue(null);
                txtTaxItemType.setText(null);
                throw new BOSException(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "InvalidTaxType", SysContext.getSysContext().getLocale()));
            } else {
                prmtTaxItemType.setValue(taxTypeColl.get(0));
            }
        }

        String accountConfigNumber = txtAccountConfig.getText();
        if (!StringUtils.isEmpty(accountConfigNumber)) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("number", accountConfigNumber, CompareType.EQUALS));
            view.setFilter(filter);
            AccountConfigCollection accountConfigColl = AccountConfigFactory.getRemoteInstance().getAccountConfigCollection(view);
            // When the account config number is unknown, the filter condition is cleared too,
            // because a filter is only meaningful against its account config.
            if (accountConfigColl == null || accountConfigColl.size() <= 0) {
                prmtAccountConfig.setValue(null);
                txtAccountConfig.setText(null);

                prmtFilterCondition.setValue(null);
                txtFilterCondition.setText(null);
                throw new BOSException(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "FormulaAccountConfigNotFound", SysContext.getSysContext().getLocale()));
            } else {
                prmtAccountConfig.setValue(accountConfigColl.get(0));
            }
        }
    }


    private void initDataStatus() {
        // The filter, select and unique fields are enabled only when an account config is chosen;
        // with none chosen, the method returns before the calculation type is read.
        boolean accountConfigIsNull = FormulaWizardUIHelper.isEmpty(prmtAccountConfig.getValue());

        prmtFilterCondition.setEnabled(!accountConfigIsNull);
        txtFilterCondition.setEnabled(!accountConfigIsNull);
        prmtSelectField.setEnabled(!accountConfigIsNull);
        txtSelectField.setEnabled(!accountConfigIsNull);
        prmtUniqueField.setEnabled(!accountConfigIsNull);
        txtUniqueField.setEnabled(!accountConfigIsNull);

        if (accountConfigIsNull) {
            return;
        }
        RptFormulaEnumEntry calType = (RptFormulaEnumEntry) cbCalType.getSelectedItem();

        // The calculation type name then adjusts the select field: "0" enables it and makes it
        // required, "1" disables it and makes it optional, and any other name keeps the state set
        // above.
        if ("0".equals(calType.getName())) {
            prmtSelectField.setEnabled(true);
            txtSelectField.setEnabled(true);
            prmtSelectField.setRequired(true);
            txtSelectField.setRequired(true);
        } else if ("1".equals(calType.getName())) {
            prmtSelectField.setEnabled(false);
            txtSelectField.setEnabled(false);
            prmtSelectField.setRequired(false);
            txtSelectField.setRequired(false);
        }
    }


    private void initListeners() {
        if (this.prmtTaxItemTypeListener == null)
            this.prmtTaxItemTypeListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent eventObj) {
                    prmtTaxItemType_dataChanged(eventObj);
                }
            };
        this.prmtTaxItemType.addDataChangeListener(this.prmtTaxItemTypeListener);


        if (this.prmtAccountConfigListener == null)
            this.prmtAccountConfigListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent eventObj) {
                    prmtAccountConfig_dataChanged(eventObj);
                }
            };
        this.prmtAccountConfig.addDataChangeListener(this.prmtAccountConfigListener);
        if (calTypeListener == null) {
            calTypeListener = new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent eventObj) {
                    calType_dataChanged(eventObj);
                }
            };
        }
        this.cbCalType.addItemListener(calTypeListener);


        if (this.prmtFilterConditionPreChangeListener == null)
            this.prmtFilterConditionPreChangeListener = new PreChangeListener() {
                public void preChange(PreChangeEvent e) {
                    try {
                        prmtFilterCondition_preChange(e);
                        // setResult(1) is reached only when the handler returns normally; on an
                        // exception the error is shown and the result is left unset. The same
                        // pattern is used for the select and unique fields.
                        e.setResult(1);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        this.prmtFilterCondition.addPreChangeListener(this.prmtFilterConditionPreChangeListener);
        if (this.prmtSelectFieldPreChangeListener == null)
            this.prmtSelectFieldPreChangeListener = new PreChangeListener() {
                public void preChange(PreChangeEvent e) {
                    try {
                        prmtSelectField_preChange(e);
                        e.setResult(1);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        this.prmtSelectField.addPreChangeListener(this.prmtSelectFieldPreChangeListener);

        if (this.prmtUniqueFieldPreChangeListener == null)
            this.prmtUniqueFieldPreChangeListener = new PreChangeListener() {
                public void preChange(PreChangeEvent e) {
                    try {
                        prmtUniqueField_preChange(e);
                        e.setResult(1);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        this.prmtUniqueField.addPreChangeListener(this.prmtUniqueFieldPreChangeListener);


        if (this.prmtFilterConditionSelectorListener == null)
            this.prmtFilterConditionSelectorListener = new SelectorListener() {
                // Selector listeners rebuild the popup right before it is shown, so it always
                // reflects the current account config and stored value.
                public void willShow(SelectorEvent e) {
                    try {
                        prmtFilterCondition_willShow(e);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        this.prmtFilterCondition.addSelectorListener(this.prmtFilterConditionSelectorListener);
        if (this.prmtSelectFieldSelectorListener == null)
            this.prmtSelectFieldSelectorListener = new SelectorListener() {
                public void willShow(SelectorEvent e) {
                    try {
                        prmtSelectField_willShow(e);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        this.prmtSelectField.addSelectorListener(this.prmtSelectFieldSelectorListener);
        if (this.prmtUniqueFieldSelectorListener == null)
            this.prmtUniqueFieldSelectorListener = new SelectorListener() {
                public void willShow(SelectorEvent e) {
                    try {
                        prmtUniqueField_willShow(e);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        this.prmtUniqueField.addSelectorListener(this.prmtUniqueFieldSelectorListener);
    }


    protected void prmtFilterCondition_willShow(SelectorEvent e) {
        // Without an account config, the selector already on the box is left as it is.
        if (FormulaWizardUIHelper.isEmpty(prmtAccountConfig.getValue())) {
            return;
        }
        AccountConfigInfo accountConfigInfo = (AccountConfigInfo) prmtAccountConfig.getValue();
        FilterInfo filterInfo = new FilterInfo();
        // The box data is the SQL text produced earlier by prmtFilterCondition_preChange. It is
        // parsed back into a FilterInfo so the selector opens with the current filter; a parse
        // error is shown and an empty filter is used. The mask is applied only when a filter
        // string exists.
        String filterStr = (String) prmtFilterCondition.getData();
        String filterMaskStr = txtfilterConditionMask.getText();
        if (!StringUtils.isEmpty(filterStr)) {
            try {
                filterInfo = new FilterInfo(filterStr);
            } catch (ParserException ex) {
                handUIException(ex);
            }

            if (!StringUtils.isEmpty(filterMaskStr)) {
                filterInfo.setMaskString(filterMaskStr);
            }
        }
        FormulaWizardSelector selector = new FormulaWizardSelector(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource", "Filter", null), accountConfigInfo, filterInfo);
        prmtFilterCondition.setSelector(selector);
    }


    protected void prmtSelectField_willShow(SelectorEvent e) throws EASBizException, BOSException {
        if (FormulaWizardUIHelper.isEmpty(prmtAccountConfig.getValue())) {
            return;
        }
        AccountConfigInfo accountConfigInfo = (AccountConfigInfo) prmtAccountConfig.getValue();
        // The stored value is a key string made by
        // FormulaWizardUIHelper.getAccountConfigEntryKeys; it is mapped back to entries so the
        // selector opens with them preselected.
        String selectField = (String) prmtSelectField.getValue();
        ArrayList<AccountConfigEntryInfo> selected = FormulaWizardUIHelper.loadAccountConfigEntryByKeys(accountConfigInfo, selectField, true);
        AccountFieldSelector selector = new AccountFieldSelector(accountConfigInfo, selected, false, true);
        prmtSelectField.setSelector(selector);
    }


    protected void prmtUniqueField_willShow(SelectorEvent e) throws EASBizException, BOSException {
        if (FormulaWizardUIHelper.isEmpty(prmtAccountConfig.getValue())) {
            return;
        }
        AccountConfigInfo accountConfigInfo = (AccountConfigInfo) prmtAccountConfig.getValue();
        String uniqueField = (String) prmtUniqueField.getValue();
        ArrayList<AccountConfigEntryInfo> selected = FormulaWizardUIHelper.loadAccountConfigEntryByKeys(accountConfigInfo, uniqueField, true);
        // The two boolean flags are passed in the reverse order from the select field selector.
        AccountFieldSelector selector = new AccountFieldSelector(accountConfigInfo, selected, true, false);
        prmtUniqueField.setSelector(selector);
    }


    protected void prmtFilterCondition_preChange(PreChangeEvent e) {
        // A map with a "filterInfo" entry is stored as its SQL, and its mask goes into the hidden
        // field. A map without it stores null and clears the mask. Any other data stores null and
        // leaves the mask unchanged.
        if (e.getData() != null && e.getData() instanceof Map) {
            Map map = (Map) e.getData();
            FilterInfo filterInfo = (FilterInfo) map.get("filterInfo");
            if (filterInfo != null) {
                e.setData(filterInfo.toSql());
                txtfilterConditionMask.setText(filterInfo.getMaskString());
            } else {
                e.setData(null);
                txtfilterConditionMask.setText("");
            }
        } else {
            e.setData(null);
        }
    }


    protected void prmtSelectField_preChange(PreChangeEvent e) {
        // The selected entries in the map's "selected" list are turned into one key string; a
        // missing or empty list, or data that is not a map, stores null.
        if (e.getData() != null && e.getData() instanceof Map) {
            Map map = (Map) e.getData();
            ArrayList<AccountConfigEntryInfo> selected = (ArrayList) map.get("selected");
            if (selected != null && selected.size() > 0) {
                e.setData(FormulaWizardUIHelper.getAccountConfigEntryKeys(selected));
            } else {
                e.setData(null);
            }
        } else {
            e.setData(null);
        }
    }


    protected void prmtUniqueField_preChange(PreChangeEvent e) {
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        if (e.getData() != null && e.getData() instanceof Map) {
            Map map = (Map) e.getData();
            ArrayList<AccountConfigEntryInfo> selected = (ArrayList) map.get("selected");
            if (selected != null && selected.size() > 0) {
                e.setData(FormulaWizardUIHelper.getAccountConfigEntryKeys(selected));
            } else {
                e.setData(null);
            }
        } else {
            e.setData(null);
        }
    }


    protected void prmtTaxItemType_dataChanged(DataChangeEvent e) {
        // An event whose new value equals the old one is ignored, so setting the same tax item
        // type again keeps the dependent fields.
        if (FormulaWizardUIHelper.isEqual(e.getNewValue(), e.getOldValue())) {
            return;
        }

        try {
            // The account config filter is rebuilt before the dependent fields are cleared below,
            // so the next account config popup lists only configs of the new tax type.
            this.initAccountConfigFilter();
        } catch (Exception ex) {
            this.handUIException(ex);
        }
        this.initDataStatus();

        prmtAccountConfig.setValue(null);
        txtAccountConfig.setText("");
        prmtFilterCondition.setValue(null);
        txtFilterCondition.setText("");
        prmtSelectField.setValue(null);
        txtSelectField.setText("");
        prmtUniqueField.setValue(null);
        txtUniqueField.setText("");
        txtfilterConditionMask.setText("");
    }


    private void initAccountConfigFilter() throws EASBizException, BOSException {

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();

        //税种
        if (!FormulaWizardUIHelper.isEmpty(prmtTaxItemType.getValue())) {
            TaxItemTypeInfo taxType = (TaxItemTypeInfo) prmtTaxItemType.getValue();

            AccountTypeInfo accountType = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo("where taxTypeItem.id = '" + taxType.getId().toString() + "'");
            filter.getFilterItems().add(new FilterItemInfo("accountType.id", accountType.getId().toString(), CompareType.EQUALS));
        }
        view.setFilter(filter);

        prmtAccountConfig.setEntityViewInfo(view);
    }


    protected void prmtAccountConfig_dataChanged(DataChangeEvent e) {
        // A String old value means the box still held the raw number from loading, so a change is
        // processed even when isEqual would treat the values as equal. The dependent fields are
        // then cleared, since they refer to fields of the previous config.
        if ((e.getOldValue() instanceof String) || !FormulaWizardUIHelper.isEqual(e.getNewValue(), e.getOldValue())) {
            this.initDataStatus();

            prmtFilterCondition.setValue(null);
            txtFilterCondition.setText("");
            prmtSelectField.setValue(null);
            txtSelectField.setText("");
            prmtUniqueField.setValue(null);
            txtUniqueField.setText("");
            txtfilterConditionMask.setText("");
        }
    }

    protected void calType_dataChanged(ItemEvent e) {
        // Only SELECTED events are handled; Swing also sends a DESELECTED event for the item being
        // left, which would otherwise run this twice.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            RptFormulaEnumEntry calType = (RptFormulaEnumEntry) e.getItem();

            // Name "1" clears the select field before initDataStatus disables it, so no stale
            // field stays stored behind a disabled box.
            if ("1".equals(calType.getName())) {
                prmtSelectField.setValue(null);
                txtSelectField.setText("");
            }
            initDataStatus();
        }
    }
}
