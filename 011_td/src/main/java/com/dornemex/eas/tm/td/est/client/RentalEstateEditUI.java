/*
 * Drives the edit form for a rental estate record, which has header fields, a contract grid and a
 * tax grid, and adds validation, numbering, copy, and server-side enable and disable actions. Each
 * loadFields pass detaches the change listeners, binds editData, assigns a number, sets button
 * state, applies cell locks and default formulas, sets the F7 filters and then reattaches the
 * listeners. While the listeners are attached, cell edits recompute rents and totals, a company
 * change narrows the real estate picker, and a real estate change rebuilds the tax rows from that
 * estate's group. beforeStoreFields gathers the header and grid checks before a save can proceed.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.est.CalcFormulaFactory;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.ContractEntryCollection;
import com.dornemex.eas.tm.td.est.ContractEntryInfo;
import com.dornemex.eas.tm.td.est.ContractEntryStateEnum;
import com.dornemex.eas.tm.td.est.ContractTaxEntryInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.EstTaxCycleEnum;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tm.td.est.RentTypeEnum;
import com.dornemex.eas.tm.td.est.RentalEstateFactory;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import com.dornemex.eas.tm.td.est.TaxCycleEnum;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.tm.td.est.client.util.EstClientUtils;
import com.dornemex.eas.tm.td.est.util.EstConstant;
import com.dornemex.eas.tm.td.est.util.EstUtils;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Implements IPermSupport4EditUI through getPermInterface, getPermItem, getPermMainBizOrg and
 * getValueObject at the end of the class, which hand the permission layer the remote interface, a
 * fixed item name, the company picker and the bound data.
 */
public class RentalEstateEditUI extends AbstractRentalEstateEditUI implements IPermSupport4EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(RentalEstateEditUI.class);
    
    /**
     * Written only by initNumber, and only ever set to true here. initActionEnableByState copies
     * it into txtNumber's editable flag, so initNumber has to run first; loadFields keeps that
     * order.
     */
    protected boolean isNumberEditable = false;
    
    /**
     * Column keys of the contract grid. TB_TAXCYCLE and TB_TX_TAXCYCLE share the key "taxCycle"
     * but address different tables: contract cells hold a TaxCycleEnum (rent payment cycle), tax
     * cells hold an EstTaxCycleEnum.
     */
    private static final String TB_CONTRACTNUMBER = "contractNumber";
    private static final String TB_CUSTOMER = "customer";
    private static final String TB_LEASEHOLDER = "leaseholder";
    private static final String TB_TAXNUMBER = "taxNumber";
    private static final String TB_STATE = "state";
    private static final String TB_SIGNDATE = "signDate";
    private static final String TB_FIRSTDATE = "firstDate";
    private static final String TB_LASTDATE = "lastDate";
    private static final String TB_TOTALAMOUNT = "totalAmount";
    private static final String TB_CURRENCY = "currency";
    private static final String TB_MONTHRENT = "monthRent";
    private static final String TB_TAXCYCLE = "taxCycle";
    private static final String TB_RENTTYPE = "rentType";
    private static final String TB_FIRSTRENT = "firstRent";
    private static final String TB_LASTRENT = "lastRent";

    /**
     * Column keys of the tax grid; note that TB_TX_DEDUCTDATE maps to the "deductRate" column,
     * which holds a rate.
     */
    private static final String TB_TX_TAXITEMTYPE = "taxItemType";
    private static final String TB_TX_TAXRATE = "taxRate";
    private static final String TB_TX_DEDUCTDATE = "deductRate";
    private static final String TB_TX_TAXCYCLE = "taxCycle";
    private static final String TB_TX_FIRSTPAYMENTMONTH = "firstPaymentMonth";
    private static final String TB_TX_CALCFORMULA = "calcFormula";
    
    /**
     * The listener objects are created lazily, once, in initListeners and then kept, so
     * removeListeners can detach the very same instances on every reload and no handler gets
     * attached twice.
     */
    private KDTEditAdapter entryTableChange = null;
    private KDTEditAdapter taxEntryTableChange = null;
    
    private DataChangeListener prmtCompanyListener;
    
    private ChangeListener entrySelectListener;
    
    private DataChangeListener prmtRealEstateListener;
    
    /**
     * uiHelper and btnMap are set in the constructor; btnMap feeds uiHelper.initBtnStatus each
     * time button state is recomputed.
     */
    private EditUIHelper uiHelper = null;
    private Map btnMap;
    
    /**
     * output class constructor
     */
    public RentalEstateEditUI() throws Exception
    {
        super();
        // btnMap keys are action names and its values the inherited action objects;
        // initActionEnableByState passes the whole map, with a lock flag, to
        // uiHelper.initBtnStatus.
        uiHelper = new EditUIHelper(this);
        btnMap = new HashMap();
        btnMap.put("actionRemove", actionRemove);
        btnMap.put("actionCancel", actionCancel);
        btnMap.put("actionCancelCancel", actionCancelCancel);
        btnMap.put("actionEdit", actionEdit);
        btnMap.put("actionSave", actionSave);
        btnMap.put("actionCopy", actionCopy);
        btnMap.put("actionAddLine", actionAddLine);
        btnMap.put("actionRemoveLine", actionRemoveLine);
        btnMap.put("actionInsertLine", actionInsertLine);
    }

    public void onLoad() throws Exception
    {
    	// Both grids are parsed before super.onLoad runs; the column editors and renderers are
    	// installed afterwards by initEntryEditor, once the base class has finished loading.
    	kdtContractEntry.checkParsed();
    	kdtContractTaxEntry.checkParsed();
        super.onLoad();
        btnAuditResult.setVisible(false);
        txtRentalArea.setMinimumValue(BigDecimal.ZERO);
        this.initEntryEditor();
    }
    
    protected void beforeStoreFields(ActionEvent e) throws Exception
    {
        // 页面文本字段去除首尾空格
        EstClientUtils.textFieldTrim(getComponents());
        
        // Labels of missing header fields go into notNullSB in a fixed order (company, number,
        // real estate, name), and the not-null suffix is appended only when at least one label was
        // added.
        StringBuffer msgSB = new StringBuffer();
        StringBuffer notNullSB = new StringBuffer();
        // 页面必录字段非空校验
        if (prmtCompany.getValue() == null) {
            notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Company"));
        }
        if (txtNumber.getText().isEmpty()) {
            notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Number"));
        }
        if (prmtRealEstate.getValue() == null) {
            notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "RealEstate"));
        }
        if (txtName.getText().isEmpty()) {
            notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Name"));
        }
        if (notNullSB.length() > 0) {
            notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "NOTNULL"));
        }
        // 页面必录字段数值校验
        String largerZeroSB = EstClientUtils.largerZero(new Object[]{contRentalArea}, false);
        if (notNullSB.length() > 0) {
            // substring(1) drops the first character of the joined labels before they are shown; a
            // newline then separates them from any positive-value message from largerZero.
            msgSB.append(notNullSB.toString().substring(1)).append("\n");
        }
        if (largerZeroSB.length() > 0) {
            msgSB.append(largerZeroSB);
        }
        // Header problems stop the save here, before any grid check runs, so grid errors are
        // reported only once the header is complete.
        if (msgSB.length() > 0) {
            MsgBox.showWarning(msgSB.toString());
            SysUtil.abort();
        }

        // Field errors from both grids are collected into one list and shown together in a single
        // detail dialog. A duplicate contract number or duplicate tax item type instead shows its
        // own warning and aborts from inside the check, so the list is never displayed in that
        // case.
        ArrayList errorList = new ArrayList();
        this.checkEntry(errorList);
        this.checkTaxEntry(errorList);
        
        if (errorList.size() > 0)
        {
            String saveError = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Msg_SaveError");
            MsgBox.showDetailAndOK(this, saveError, TDUtils.buildErrorMsg(errorList), 8188);
            SysUtil.abort();
        }
    }
    
    /**
     * Strips every comma and returns "" for null or empty input; for example "12,345.60" becomes
     * "12345.60".
     */
    protected String transmitNumber(String number) {
        if (number == null || number.length() == 0) {
             return "";
        } else {
             return number.replace(",", "");
        }
    }
    
    protected void initDataStatus() {
        super.initDataStatus();
        // initActionEnableByState reads editData.getState(), so it is skipped while no data object
        // is bound.
        if (editData == null) {
            return;
        }
        this.initActionEnableByState();
    }
    

    /**
     * 初始化分录编辑器
     */
    private void initEntryEditor()
    {
        // 租赁合同编号
        KDTextField txtContractNumber = new KDTextField();
        // The contract number, leaseholder name and taxpayer number cells share the same setup: a
        // plain text editor capped at 80 characters.
        txtContractNumber.setMaxLength(80);
        kdtContractEntry.getColumn(TB_CONTRACTNUMBER).setEditor(new KDTDefaultCellEditor(txtContractNumber));
        // 租赁户名称
        KDTextField txtLeaseholder = new KDTextField();
        txtLeaseholder.setMaxLength(80);
        kdtContractEntry.getColumn(TB_LEASEHOLDER).setEditor(new KDTDefaultCellEditor(txtLeaseholder));
        // 纳税人识别号
        KDTextField txtTaxNumber = new KDTextField();
        txtTaxNumber.setMaxLength(80);
        kdtContractEntry.getColumn(TB_TAXNUMBER).setEditor(new KDTDefaultCellEditor(txtTaxNumber));
        // 租赁户
        KDBizPromptBox customer = EstClientUtils.getF7Box("com.dornemex.eas.basedata.master.cssp.app.F7CustomerQuery");
        // Customer and currency cells take F7 pickers and are drawn through getNameRander; amounts
        // use two decimals (PRECISION_2) and the enum columns use enum editors built from the
        // named enum classes.
        kdtContractEntry.getColumn(TB_CUSTOMER).setEditor(new KDTDefaultCellEditor(customer));
        kdtContractEntry.getColumn(TB_CUSTOMER).setRenderer(EstClientUtils.getNameRander());
        // 合同状态
        EstClientUtils.setEnumEditor(kdtContractEntry, TB_STATE, "com.dornemex.eas.tm.td.est.ContractEntryStateEnum");
        // 签订日期、首期日、末期日
        EstClientUtils.setDateEditor(kdtContractEntry, TB_SIGNDATE);
        EstClientUtils.setDateEditor(kdtContractEntry, TB_FIRSTDATE);
        EstClientUtils.setDateEditor(kdtContractEntry, TB_LASTDATE);
        // 合同总金额
        EstClientUtils.setBigDecimalEditor(kdtContractEntry, TB_TOTALAMOUNT, EstConstant.PRECISION_2);
        // 币别
        KDBizPromptBox currency = EstClientUtils.getF7Box("com.dornemex.eas.basedata.assistant.app.CurrencyQuery");
        kdtContractEntry.getColumn(TB_CURRENCY).setEditor(new KDTDefaultCellEditor(currency));
        kdtContractEntry.getColumn(TB_CURRENCY).setRenderer(EstClientUtils.getNameRander());
        // 不含税月租金标准
        EstClientUtils.setBigDecimalEditor(kdtContractEntry, TB_MONTHRENT, EstConstant.PRECISION_2);
        // 租金支付周期
        EstClientUtils.setEnumEditor(kdtContractEntry, TB_TAXCYCLE, "com.dornemex.eas.tm.td.est.TaxCycleEnum");
        // 收租方式
        EstClientUtils.setEnumEditor(kdtContractEntry, TB_RENTTYPE, "com.dornemex.eas.tm.td.est.RentTypeEnum");
        // 首期租金
        EstClientUtils.setBigDecimalEditor(kdtContractEntry, TB_FIRSTRENT, EstConstant.PRECISION_2);
        // 末期租金
        EstClientUtils.setBigDecimalEditor(kdtContractEntry, TB_LASTRENT, EstConstant.PRECISION_2);

        // 税种
        KDBizPromptBox taxItemType = EstClientUtils.getF7Box("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");
        kdtContractTaxEntry.getColumn(TB_TX_TAXITEMTYPE).setEditor(new KDTDefaultCellEditor(taxItemType));
        kdtContractTaxEntry.getColumn(TB_TX_TAXITEMTYPE).setRenderer(EstClientUtils.getNameRander());
        // 税率
        EstClientUtils.setRateEditor(kdtContractTaxEntry, TB_TX_TAXRATE, EstConstant.PRECISION_4);
        // 扣除率
        EstClientUtils.setRateEditor(kdtContractTaxEntry, TB_TX_DEDUCTDATE, EstConstant.PRECISION_4);
        // 缴税周期
        EstClientUtils.setEnumEditor(kdtContractTaxEntry, TB_TX_TAXCYCLE, "com.dornemex.eas.tm.td.est.EstTaxCycleEnum");
        // 首付款所在月
        EstClientUtils.setEnumEditor(kdtContractTaxEntry, TB_TX_FIRSTPAYMENTMONTH, "com.dornemex.eas.tm.td.est.MonthEnum");
        // 计算公式
        KDBizPromptBox calcFormula = EstClientUtils.getF7Box("com.dornemex.eas.tm.td.est.app.CalcFormulaF7Query");
        // This column-wide formula editor has no filter; taxItemTypeChanged later gives each row
        // its own editor restricted to formulas of that row's tax item type. The renderer shows
        // the formula's $displayExpr$ property.
        kdtContractTaxEntry.getColumn(TB_TX_CALCFORMULA).setEditor(new KDTDefaultCellEditor(calcFormula));
        kdtContractTaxEntry.getColumn(TB_TX_CALCFORMULA).setRenderer(EstClientUtils.getRander("$displayExpr$"));
    }
    
    /**
     * 初始化合同节点以及税费节点录入要求
     * @throws BOSException 
     */
    private void initEntryCellRequire() throws BOSException {
        // 税费节点处理
        /*
         * 缴税周期为“一次性”或“按租金支付周期”时，锁定首付款所在月
         */
        int rowCount = kdtContractTaxEntry.getRowCount();
        // For tax rows, the first payment month is locked for ONCE and ASRENTCYCLE and unlocked
        // for any other cycle. Unlike a manual cycle edit, this pass keeps any month already
        // stored. taxItemTypeChanged then runs per row and may make one remote call for a default
        // formula when the formula cell is empty.
        for (int i = 0; i < rowCount; i++) {
            IRow row = kdtContractTaxEntry.getRow(i);
            EstTaxCycleEnum taxCycle = (EstTaxCycleEnum)row.getCell(TB_TX_TAXCYCLE).getValue();
            if (EstTaxCycleEnum.ONCE.equals(taxCycle) || EstTaxCycleEnum.ASRENTCYCLE.equals(taxCycle)) {
                EstClientUtils.setCellLocked(row, TB_TX_FIRSTPAYMENTMONTH, true);
            } else {
                EstClientUtils.setCellLocked(row, TB_TX_FIRSTPAYMENTMONTH, false);
            }
            this.taxItemTypeChanged(row);
        }
        
        // 合同节点处理
        /*
         * 按租金支付周期及首期日处理收租方式
         */
        rowCount = kdtContractEntry.getRowCount();
        // Contract rows go through handleRentType so the rent type lock matches each row's cycle
        // and first date after loading or after tax rows are rebuilt.
        for (int i = 0; i < rowCount; i++) {
            IRow row = kdtContractEntry.getRow(i);
            this.handleRentType(row);
        }
        // Only the tax grid is repainted; the contract grid changes here are style locks set
        // through the cells themselves.
        kdtContractTaxEntry.repaint();
    }
    
    public void loadFields() {
        // Listeners are detached before super.loadFields so that binding editData into the
        // controls does not run the company, real estate or cell-edit handlers;
        // prmtRealEstate_dataChanged, for one, would remove the tax rows just loaded.
        this.removeListeners();
        super.loadFields();
        
        // initNumber must precede initActionEnableByState, because it sets isNumberEditable, which
        // that method copies into txtNumber.
        this.initNumber();
        
        this.initActionEnableByState();
        
        try {
            // This runs for loaded data as well. Each tax row goes through taxItemTypeChanged,
            // which writes the server default formula only into rows that have no formula yet.
            this.initEntryCellRequire();
        } catch (BOSException e) {
            this.handUIException(e);
        }
        
        // Filters are applied after binding so they use the company just loaded, and the listeners
        // are reattached last, after every programmatic change above.
        this.initRealEstateFilter();
        this.initCompanyFilter();
        
        this.initListeners();
    }
    
    private void initListeners() {

        // Created only on the first call; the add that follows runs on every loadFields and is
        // matched by the remove in removeListeners.
        if (entryTableChange == null)
        {
            entryTableChange = new KDTEditAdapter()
            {
                public void editStopped(KDTEditEvent e)
                {
                    try
                    {
                        // Exceptions from the contract-grid handler are reported through
                        // handUIException rather than leaving the table's edit event.
                        kdtEntries_ChangedStopped(e);
                    }
                    catch (Exception exc)
                    {
                        handUIException(exc);
                    }
                }
            };
        }
        kdtContractEntry.addKDTEditListener(entryTableChange);

        if (taxEntryTableChange == null)
        {
            taxEntryTableChange = new KDTEditAdapter()
            {
                public void editStopped(KDTEditEvent e)
                {
                    try
                    {
                        kdtTaxEntries_ChangedStopped(e);
                    }
                    catch (Exception exc)
                    {
                        // The tax-grid handler also logs the exception before reporting it, unlike
                        // the contract-grid handler.
                        logger.error(exc);
                        handUIException(exc);
                    }
                }
            };
        }
        kdtContractTaxEntry.addKDTEditListener(taxEntryTableChange);

        if (prmtCompanyListener == null) {
            prmtCompanyListener = new DataChangeListener() {
                
                @Override
                public void dataChanged(DataChangeEvent eventObj) {
                    prmtCompany_dataChanged(eventObj);
                }
            };
        }
        prmtCompany.addDataChangeListener(prmtCompanyListener);
        
        // Switching tabs reruns initActionEnableByState, because the add, insert and remove line
        // actions work on whichever grid getDetailTable finds on screen.
        if (entrySelectListener == null) {
            entrySelectListener = new ChangeListener() {
                
                public void stateChanged(ChangeEvent e) {
                    initActionEnableByState();
                }
            };
        }
        kDTabbedPane1.addChangeListener(entrySelectListener);
        
        if (prmtRealEstateListener == null) {
            prmtRealEstateListener = new DataChangeListener() {
                
                @Override
                public void dataChanged(DataChangeEvent eventObj) {
                    prmtRealEstate_dataChanged(eventObj);
                }
            };
        }
        prmtRealEstate.addDataChangeListener(prmtRealEstateListener);
    }

    protected void prmtCompany_dataChanged(DataChangeEvent e) {
        // Does nothing unless the company really changed. The real estate is cleared and its
        // picker filtered on the new company's id; a null or non-company value leaves the filter
        // empty. Unlike initRealEstateFilter, this filter has no state condition.
        if (TDUtils.isEqual(e.getNewValue(), e.getOldValue())) return;
        this.prmtRealEstate.setValue(null);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        if (e.getNewValue() != null && e.getNewValue() instanceof CompanyOrgUnitInfo) {
            CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)e.getNewValue();
            filter.getFilterItems().add(new FilterItemInfo("company.id", info.getId().toString(), CompareType.EQUALS));
        }
        view.setFilter(filter);
        this.prmtRealEstate.setEntityViewInfo(view);
        this.prmtRealEstate.setValue(null);
    }
    
    protected void prmtRealEstate_dataChanged(DataChangeEvent e) {
        if (TDUtils.isEqual(e.getNewValue(), e.getOldValue())) return;
        // Any real change removes every tax row, including rows typed by hand, before the new
        // group's rows are added; clearing the real estate therefore leaves the tax grid empty.
        this.kdtContractTaxEntry.removeRows();
        if (e.getNewValue() == null) return;
        RealEstateInfo realEstateInfo = (RealEstateInfo)e.getNewValue();
        if (realEstateInfo != null) {
            try {
                // The group is fetched with getRealEstateGroupSelector so its entries and their
                // tax item types arrive in one remote call; the chosen real estate must carry a
                // group for getId to succeed.
                RealEstateGroupInfo realEstateGroupInfo = RealEstateGroupFactory.getRemoteInstance().getRealEstateGroupInfo(new ObjectUuidPK(realEstateInfo.getRealEstateGroup().getId().toString()), this.getRealEstateGroupSelector());
                if (realEstateGroupInfo != null) {
                    RealEstateGroupEntryCollection realEstateGroupEntryCollection = realEstateGroupInfo.getEntry();
                    for (int i = 0, j = realEstateGroupEntryCollection.size(); i < j; ++i) {
                        RealEstateGroupEntryInfo realEstateGroupEntryInfo = realEstateGroupEntryCollection.get(i);
                        // Only entries accepted by checkTaxItemType become rows. Each copies the
                        // tax item type, tax rate, tax cycle and first payment month; no deduct
                        // rate or formula is copied, and the formula is filled by the default
                        // lookup in initEntryCellRequire.
                        if (checkTaxItemType(realEstateGroupEntryInfo)) {
                            ContractTaxEntryInfo contractTaxEntryInfo = new ContractTaxEntryInfo();
                            contractTaxEntryInfo.setTaxItemType(realEstateGroupEntryInfo.getTaxItemType());
                            contractTaxEntryInfo.setTaxRate(realEstateGroupEntryInfo.getTaxRate());
                            contractTaxEntryInfo.setTaxCycle(realEstateGroupEntryInfo.getTaxCycle());;
                            contractTaxEntryInfo.setFirstPaymentMonth(realEstateGroupEntryInfo.getFirstPaymentMonth());
                            IRow row = this.kdtContractTaxEntry.addRow();
                            // The new-line event fires before loadLineFields, in the same order as
                            // actionAddLine_actionPerformed.
                            getUILifeCycleHandler().fireOnAddNewLine(kdtContractTaxEntry, contractTaxEntryInfo);
                            this.dataBinder.loadLineFields(this.kdtContractTaxEntry, row, contractTaxEntryInfo);
                        }
                    }
                }
                // Runs once after all rows are added, so every new row gets its month lock and a
                // default formula in the same pass.
                this.initEntryCellRequire();
            } catch (EASBizException e1) {
                this.handUIException(e1);
            } catch (BOSException e1) {
                this.handUIException(e1);
            }
        }
    }
    
    /**
     * Selects the group's own fields, all entry fields and the full tax item type of each entry;
     * checkTaxItemType and the row copy read from all three levels.
     */
    private SelectorItemCollection getRealEstateGroupSelector() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("entry.*"));
        sic.add(new SelectorItemInfo("entry.taxItemType.*"));
        return sic;
        
    }
    
    /**
     * Three fixed tax item type ids are compared. The first is accepted only when the entry's tax
     * method is TaxMethodEnum.RENT; the other two are accepted regardless of method; every other
     * id is rejected. The entry must have a tax item type, since its id is read unconditionally.
     */
    private boolean checkTaxItemType(RealEstateGroupEntryInfo realEstateGroupEntryInfo) {
        if ("ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(realEstateGroupEntryInfo.getTaxItemType().getId().toString())) {
            if (TaxMethodEnum.RENT.equals(realEstateGroupEntryInfo.getTaxMethod())) {
                return true;
            } else {
                return false;
            }
        } else if ("Xip0em3cA6rgU0ETqMAGKduK96Y=".equals(realEstateGroupEntryInfo.getTaxItemType().getId().toString())
                || "ZCyrvv6mAnPgU0ETqMCc49uK96Y=".equals(realEstateGroupEntryInfo.getTaxItemType().getId().toString())) {
            return true;
        }
        return false;
    }
    
    protected void initRealEstateFilter() {
        // Without a company the picker's filter is left as it is; otherwise real estates are
        // limited to that company's id with state "1".
        if (prmtCompany.getValue() == null) {
            return;
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        CompanyOrgUnitInfo info = (CompanyOrgUnitInfo)this.prmtCompany.getValue();
        filter.getFilterItems().add(new FilterItemInfo("company.id", info.getId().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
        view.setFilter(filter);
        prmtRealEstate.setEntityViewInfo(view);
    }
    
    protected void initCompanyFilter() {
        try {
            // Delegates the company picker filter to uiHelper; failures are shown rather than
            // thrown, so loadFields still goes on to reattach the listeners.
            this.uiHelper.setMainBizOrgFilter();
        } catch (EASBizException e1) {
            this.handUIException(e1);
        } catch (BOSException e1) {
            this.handUIException(e1);
        }
    }


    private void removeListeners() {
        // The null checks cover the first loadFields, which runs before initListeners has created
        // any listener.
        if (this.entryTableChange != null) this.kdtContractEntry.removeKDTEditListener(this.entryTableChange);
        if (this.taxEntryTableChange != null) this.kdtContractTaxEntry.removeKDTEditListener(this.taxEntryTableChange);
        if (this.prmtCompanyListener != null) this.prmtCompany.removeDataChangeListener(this.prmtCompanyListener);
        if (this.entrySelectListener != null) this.kDTabbedPane1.removeChangeListener(this.entrySelectListener);
        if (this.prmtRealEstateListener != null) this.prmtRealEstate.removeDataChangeListener(this.prmtRealEstateListener);
    }
    
    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        // The edit event gives the row and column indexes; the column key selects which branch
        // handles the change.
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        // 获取当前行
        IRow row = kdtContractEntry.getRow(rowIndex);
        // 当前列的字段
        String fieldName = kdtContractEntry.getColumnKey(colIndex);
        
        if (TB_CUSTOMER.equals(fieldName)) {
            // 租赁户
            if (TDUtils.isEqual(e.getValue(), e.getOldValue())) return;
            Object obj = row.getCell("customer").getValue();
            if (obj != null && obj instanceof CustomerInfo) {
                CustomerInfo customer = (CustomerInfo) obj;
                // 带出租赁户名称、纳税人识别号
                row.getCell("leaseholder").setValue(customer.getName());
                row.getCell("taxNumber").setValue(customer.getTaxRegisterNo());
            }
            if (obj == null) {
                // 清空租赁户名称、纳税人识别号
                row.getCell("leaseholder").setValue(null);
                row.getCell("taxNumber").setValue(null);
            }
        } else if (TB_MONTHRENT.equals(fieldName)) {
            // 不含税月租金标准变化时重算首期、末期租金及合同总金额
            totalAmtReCalc(row);
        } else if (TB_FIRSTRENT.equals(fieldName) || TB_LASTRENT.equals(fieldName)) {
            // 首期、末期租金手工修改后重算合同总金额
            BigDecimal monthRent = (BigDecimal)row.getCell(TB_MONTHRENT).getValue();
            BigDecimal firstRent = (BigDecimal)row.getCell(TB_FIRSTRENT).getValue();
            BigDecimal lastRent = (BigDecimal)row.getCell(TB_LASTRENT).getValue();
            if (monthRent == null) monthRent = BigDecimal.ZERO;
            if (firstRent == null) firstRent = BigDecimal.ZERO;
            if (lastRent == null) lastRent = BigDecimal.ZERO;
            Date firstDate = (Date)row.getCell(TB_FIRSTDATE).getValue();
            Date lastDate = (Date)row.getCell(TB_LASTDATE).getValue();
            // The multiplier is monthSpan - 2 because the first and last months are paid through
            // firstRent and lastRent. With a span of 1 the first and last rent cells are locked by
            // totalAmtReCalc, so this branch is normally reached only with spans of 2 or more.
            int monthSpan = EstUtils.getMonthSpan(firstDate, lastDate);
            // 合同总金额
            BigDecimal totalAmt = monthRent.multiply(new BigDecimal(monthSpan - 2)).setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP).add(firstRent).add(lastRent);
            
            row.getCell(TB_TOTALAMOUNT).setValue(totalAmt);
        } else if (TB_FIRSTDATE.equals(fieldName)) {
            // 首期日
            Date end = (Date)row.getCell(TB_LASTDATE).getValue();
            // A first date later than the last date is refused and the old value restored; equal
            // dates are accepted. handleRentType runs in both branches, after any restore, so it
            // sees the date actually kept.
            if (((Date)e.getValue()).after(end)) {
                MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_ContractDate"));
                row.getCell(TB_FIRSTDATE).setValue(e.getOldValue());
            } else {
                this.totalAmtReCalc(row);
            }
            this.handleRentType(row);
        } else if (TB_LASTDATE.equals(fieldName)) {
            // 末租日
            Date start = (Date)row.getCell(TB_FIRSTDATE).getValue();
            // Mirrors the first-date check. handleRentType is not called here because rent type
            // depends only on the payment cycle and the first date.
            if (((Date)e.getValue()).before(start)) {
                MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_ContractDate"));
                row.getCell(TB_LASTDATE).setValue(e.getOldValue());
            } else {
                this.totalAmtReCalc(row);
            }
        } else if (TB_TAXCYCLE.equals(fieldName)) {
            // A payment cycle change can force or release the rent type lock, but it does not
            // touch any amount.
            this.handleRentType(row);
        }
    }

    /**
     * 按照租金支付周期处理收租方式
     * @param row
     */
    private void handleRentType(IRow row) {
        // When the cycle is MONTH or the first date is a first day per EstUtils.isFirstDay, rent
        // type is set to LAST and locked. Otherwise the cell is only unlocked and keeps its
        // current value.
        TaxCycleEnum cycle = (TaxCycleEnum)row.getCell(TB_TAXCYCLE).getValue();
        Date start = (Date)row.getCell(TB_FIRSTDATE).getValue();
        if (TaxCycleEnum.MONTH.equals(cycle) || EstUtils.isFirstDay(start)) {
            row.getCell(TB_RENTTYPE).setValue(RentTypeEnum.LAST);
            row.getCell(TB_RENTTYPE).getStyleAttributes().setLocked(true);
        } else {
            row.getCell(TB_RENTTYPE).getStyleAttributes().setLocked(false);
        }
    }
    
    /**
     * 按不含税月租金标准重算首期租金、末期租金及合同总金额。
     * 计算公式：不含税月租金标准 * （跨越月数 - 2） + 首期租金 + 末期租金
     * @param row
     */
    private void totalAmtReCalc(IRow row) {
        // Without a month rent nothing is recomputed, so hand-entered first, last and total
        // amounts stay as they are.
        BigDecimal monthRent = (BigDecimal)row.getCell(TB_MONTHRENT).getValue();
        if (monthRent == null) {
            return;
        }
        Date firstDate = (Date)row.getCell(TB_FIRSTDATE).getValue();
        Date lastDate = (Date)row.getCell(TB_LASTDATE).getValue();
        int monthSpan = EstUtils.getMonthSpan(firstDate, lastDate);
        // 首期、末期同月
        if (monthSpan == 1) {
            
            // When first and last dates fall in the same month, all three amounts equal the month
            // rent (3000 gives 3000, 3000 and 3000) and both rent cells are locked so they cannot
            // drift from it.
            row.getCell(TB_FIRSTRENT).setValue(monthRent);
            row.getCell(TB_LASTRENT).setValue(monthRent);
            row.getCell(TB_TOTALAMOUNT).setValue(monthRent);
            row.getCell(TB_FIRSTRENT).getStyleAttributes().setLocked(true);
            row.getCell(TB_LASTRENT).getStyleAttributes().setLocked(true);
            return;
        }
        // 首期末期跨月
        if (monthSpan >= 2) {
            // 首期租金
            BigDecimal afterDays = EstUtils.getAfterDays(firstDate);
            // The first and last rents are the month rent scaled by day fractions from EstUtils,
            // rounded half-up to two places. Example: rent 3000, span 3, fractions 0.5 and 0.4516
            // give 1500.00 and 1354.80, and a total of 3000.00 + 1500.00 + 1354.80 = 5854.80.
            BigDecimal firstRent = afterDays.multiply(monthRent).setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP);
            
            BigDecimal beforeDays = EstUtils.getBeforeDays(lastDate);
            BigDecimal lastRent = beforeDays.multiply(monthRent).setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP);
            
            row.getCell(TB_FIRSTRENT).setValue(firstRent);
            row.getCell(TB_LASTRENT).setValue(lastRent);
            
            // The total reads back the rounded values just written to the cells, so it matches
            // exactly what the user sees; a span of 2 multiplies by zero and the total is just
            // first plus last.
            BigDecimal totalAmt = monthRent.multiply(new BigDecimal(monthSpan - 2)).setScale(EstConstant.PRECISION_2, RoundingMode.HALF_UP).add((BigDecimal)row.getCell(TB_FIRSTRENT).getValue()).add((BigDecimal)row.getCell(TB_LASTRENT).getValue());
            row.getCell(TB_TOTALAMOUNT).setValue(totalAmt);
            
            // Unlocked so the user can adjust the partial-month rents; such edits are handled by
            // the first/last rent branch, which then recomputes only the total.
            row.getCell(TB_FIRSTRENT).getStyleAttributes().setLocked(false);
            row.getCell(TB_LASTRENT).getStyleAttributes().setLocked(false);
            
        }
    }

    protected void kdtTaxEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        // 获取当前行
        IRow row = kdtContractTaxEntry.getRow(rowIndex);
        // 当前列的字段
        String fieldName = kdtContractTaxEntry.getColumnKey(colIndex);
        
        if (TB_TX_TAXITEMTYPE.equals(fieldName)) {
            // 税种
            if (!TDUtils.isEqual(e.getValue(), e.getOldValue())) {
                row.getCell(TB_TX_CALCFORMULA).setValue(null);
            }
            this.taxItemTypeChanged(row);
        }
        if (TB_TX_TAXCYCLE.equals(fieldName)) {
            // 缴税周期
            /* 
             * 缴税周期为“一次性”或“按租金支付周期”时，锁定并清空首付款所在月
             */
            if (EstTaxCycleEnum.ONCE.equals(row.getCell(TB_TX_TAXCYCLE).getValue()) || EstTaxCycleEnum.ASRENTCYCLE.equals(row.getCell(TB_TX_TAXCYCLE).getValue())) {
                EstClientUtils.setCellLocked(row, TB_TX_FIRSTPAYMENTMONTH, true);
                row.getCell(TB_TX_FIRSTPAYMENTMONTH).setValue(null);
            } else {
                EstClientUtils.setCellLocked(row, TB_TX_FIRSTPAYMENTMONTH, false);
            }
            this.kdtContractTaxEntry.repaint();
        }
    }
    
    private void taxItemTypeChanged(IRow row) throws BOSException {
        // Does nothing for an empty cell. Otherwise it builds a formula filter on this tax item
        // type and state "1", and it fills params with the same criteria for the server-side
        // default lookup.
        Object obj = row.getCell(TB_TX_TAXITEMTYPE).getValue();
        if (obj != null && obj instanceof TaxItemTypeInfo) {
            TaxItemTypeInfo taxItemType = (TaxItemTypeInfo)obj;
            String taxItemTypeId = taxItemType.getId().toString();
            EntityViewInfo entityViewInfo = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            Map params = new HashMap();
            // 税费计算公式表过滤
            filter.getFilterItems().add(new FilterItemInfo("taxItemType.id", taxItemTypeId));
            params.put("taxItemType", taxItemTypeId);
            // The same id that checkTaxItemType admits only with TaxMethodEnum.RENT also adds
            // taxMethod "2" to both the picker filter and the default-lookup parameters.
            if ("ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(taxItemTypeId)) {
                filter.getFilterItems().add(new FilterItemInfo("taxMethod", "2", CompareType.EQUALS));
                params.put("taxMethod", "2");
            }
            filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
            
            entityViewInfo.setFilter(filter);
            KDBizPromptBox calcBox = EstClientUtils.getF7Box("com.dornemex.eas.tm.td.est.app.CalcFormulaF7Query");
            calcBox.setEntityViewInfo(entityViewInfo);
            // Setting the editor on the cell gives this row its own filtered picker, overriding
            // the unfiltered column editor from initEntryEditor.
            row.getCell(TB_TX_CALCFORMULA).setEditor(new KDTDefaultCellEditor(calcBox));
            // 计算公式默认取一个
            if (row.getCell(TB_TX_CALCFORMULA).getValue() == null) {
                CalcFormulaInfo calc = CalcFormulaFactory.getRemoteInstance().getDefaultCalcFormula(params);
                row.getCell(TB_TX_CALCFORMULA).setValue(calc);
            }
        }
    }

    private void initActionEnableByState() {
        // The cancel and re-enable buttons and menu items are made visible first, and
        // initBtnStatus then decides per action, with btnMap naming each one.
        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);
        menuItemCancel.setVisible(true);
        menuItemCancelCancel.setVisible(true);
        txtNumber.setEditable(isNumberEditable);
        EstStateEnum state = editData.getState();
        boolean isLight = false;

        // Only FORBIDDEN sets the lock flag; any other state, or none at all, passes false to
        // initBtnStatus.
        if (EstStateEnum.FORBIDDEN.equals(state))//作废状态全锁死
        { 
            isLight = true;
        }
        this.uiHelper.initBtnStatus(btnMap, isLight);
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
        // Works on whichever grid getDetailTable returns; with no detail data nothing is added.
        KDTable table = getDetailTable();
    
        if(table != null){
            IObjectValue detailData = createNewDetailData(table);
            if(detailData != null){
                IRow row;
                if (detailData instanceof ContractEntryInfo) {
                    // A new contract row goes on top of the grid, with its dates continuing from
                    // the current top row's last date through resetDate; tax rows are appended at
                    // the bottom.
                    if (table.getRowCount3() > 0) {
                        resetDate(table.getRow(0),detailData);
                    }
                    row = table.addRow(0);
                } else {
                    row = table.addRow();
                }
                getUILifeCycleHandler().fireOnAddNewLine(table,detailData);
                this.dataBinder.loadLineFields(table, row, detailData);
            }
        }

    }
    
    public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception {
        KDTable table = getDetailTable();
        // Contract rows get continuing dates before insertion, exactly as in
        // actionAddLine_actionPerformed, taken from the top row whatever the selection.
        IObjectValue detailData = createNewDetailData(table);
        if(detailData instanceof ContractEntryInfo) {
            if (table.getRowCount3() > 0) {
                resetDate(table.getRow(0), detailData);
            }
        }
        // With a selection, the new row is inserted at the top index of the current selection
        // block; without one it is appended to the end of the grid.
        if(table.getSelectManager().size()>0) {
            if(detailData != null) {
            	int top = table.getSelectManager().get().getTop();
                getUILifeCycleHandler().fireOnAddNewLine(table,detailData);
                IRow row = table.addRow(top);
                this.dataBinder.loadLineFields(table, row, detailData);
            }
        }else {
            IRow row = table.addRow();
            this.dataBinder.loadLineFields(table, row, detailData);
        }
    }
    
    public void actionRemoveLine_actionPerformed(ActionEvent e)
            throws Exception {
        super.actionRemoveLine_actionPerformed(e);
    }
    /**
     * The new period starts the day after the previous last date and ends one day short of a month
     * later; a previous last date on day 31 gives day 1 of the next month through the last day of
     * that month. Date normalises day overflow into the following month.
     */
    private void resetDate(IRow preRow, IObjectValue detailData) {
        ContractEntryInfo info = (ContractEntryInfo)detailData;
        Date preEndDate = (Date)preRow.getCell(TB_LASTDATE).getValue();
        Date newBeginDate = new Date(preEndDate.getTime());
        newBeginDate.setDate(newBeginDate.getDate() + 1);
        Date newEndDate = new Date(newBeginDate.getTime());
        newEndDate.setMonth(newEndDate.getMonth() + 1);
        newEndDate.setDate(newEndDate.getDate() - 1);
        info.setSignDate(newBeginDate);
        info.setFirstDate(newBeginDate);
        info.setLastDate(newEndDate);
    }
    
    /**
	 * 初始化编码
	 */
    private void initNumber() {
        try {
            // The coding rule is looked up for editData under the current control unit. With no
            // rule the number field becomes editable and no number is generated.
            String companyID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
            CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, companyID);
            if (codingRule == null) {//如果没有
                isNumberEditable = true;
                return;
            }
            
            // Modifiability only ever enables editing; isNumberEditable is never set back to false
            // in this class.
            if (codingRule.isIsModifiable()) {//如果允许手动修改编码
                isNumberEditable = true;
            }
            // A number is fetched only when the rule assigns on add and the field is still blank,
            // so a number already bound from saved data is kept on every reload.
            if (codingRule.isIsAddView() && txtNumber.getText().trim().isEmpty()) {
                //如果是新增时就申请分配编码
                txtNumber.setText(iCodingRuleManager.getNumber(editData, companyID));
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * output createNewData method
     */
    protected IObjectValue createNewData()
    {
        // New records start in state USING with the current user as creator and the current
        // control unit.
        RentalEstateInfo info = new RentalEstateInfo();
        try
        {
            // Company comes from the permission lookup for "ert_rentalEstate_view"; on failure the
            // error is shown and the company stays unset, which beforeStoreFields later reports.
            info.setCompany(TDPermissionUtil.getPermissionCompany("ert_rentalEstate_view"));
        }
        catch (EASBizException e)
        {
            this.handUIException(e);
        }
        catch (BOSException e)
        {
            this.handUIException(e);
        }
        info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        info.setState(EstStateEnum.USING);
        // 首期日为当天
        info.getContractEntry().add((ContractEntryInfo)this.createNewDetailData(this.kdtContractEntry));
        // Each new record starts with one default contract row and one default tax row, both built
        // by createNewDetailData.
        info.getContractTaxEntry().add((ContractTaxEntryInfo)this.createNewDetailData(this.kdtContractTaxEntry));
        return info;
    }
    protected IObjectValue createNewDetailData(KDTable table) {
        // Any table other than kdtContractEntry receives a tax entry.
        if (table.equals(kdtContractEntry)) {
            ContractEntryInfo entryInfo = new ContractEntryInfo();
            Date now = new Date();
            entryInfo.setSignDate(now);    // 签订日期
            entryInfo.setFirstDate(now);   // 首期日
            // The last date is one month on, minus a day: a start on the 10th ends on the 9th of
            // the next month. Day 31 before a 30-day month overflows into the following month and
            // then steps back a day.
            Date end = new Date();
            end.setMonth(end.getMonth() + 1);
            end.setDate(end.getDate() - 1);
            entryInfo.setLastDate(end);    // 末租日
            entryInfo.setTaxCycle(TaxCycleEnum.MONTH);
            entryInfo.setRentType(RentTypeEnum.LAST);
            entryInfo.setState(ContractEntryStateEnum.EFFECTIVE);
            return entryInfo;
        } else {
            ContractTaxEntryInfo taxEntryInfo = new ContractTaxEntryInfo();
            // Defaults to ASRENTCYCLE, so the first payment month of a fresh tax row is locked
            // during initEntryCellRequire.
            taxEntryInfo.setTaxCycle(EstTaxCycleEnum.ASRENTCYCLE);
            return taxEntryInfo;
        }
    }
    
    protected KDTable getDetailTable() {
        // The grid is chosen by whichever panel is showing; if neither is, the contract grid is
        // the default.
        if (kDPanel1.isShowing()) {
            return kdtContractEntry;
        }
        if (kDPanel2.isShowing()) {
            return kdtContractTaxEntry;
        }
        return kdtContractEntry;
    }
    
    private void checkEntry(ArrayList errorList) {
        String entryName = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "EntryRentName");
        int rowCount = kdtContractEntry.getRowCount();
        // 记录合同编号
        HashMap numberMap = new HashMap();
        kdtContractEntry.getHead().getRow(0);
        Map<Integer, String> reqMap = EstClientUtils.getRequiredColName(kdtContractEntry);
        kdtContractEntry.getColumnIndex(TB_CONTRACTNUMBER);
        for (int i = 0; i < rowCount; i++) {
            IRow row = kdtContractEntry.getRow(i);
            // Contract numbers must be unique within the grid; a repeat shows a warning and aborts
            // at once. HashMap accepts null keys, so two rows without a number also count as a
            // repeat.
            if (numberMap.containsKey(row.getCell(TB_CONTRACTNUMBER).getValue())) {
                MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource",
                        "RentNumber_Exit"));
                SysUtil.abort();
            } else {
                numberMap.put(row.getCell(TB_CONTRACTNUMBER).getValue(), row
                        .getCell(TB_CONTRACTNUMBER).getValue());
            }
            // 得到每一列的必录字段对应标题，若为空，按行添加到错误信息
            for (Integer j : reqMap.keySet()) {
                // reqMap maps column indexes to header titles of the required columns; each empty
                // required cell adds one error with the row number (1-based) and the column title.
                if (row.getCell(j).getValue() == null) {
                    errorList.add(EASResource.getString(
                            "com.dornemex.eas.tm.td.est.ESTResource",
                            "Error_EntryFieldsNull", new Object[]{entryName,
                                    i + 1, reqMap.get(j)}));
                }
            }
        }
        // The date overlap check runs after the field checks, and its errors go into the same
        // list.
        this.checkRentDateConflict(errorList);
    }

    private void checkTaxEntry(ArrayList errorList) {
        String entryName = EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "EntryTaxName");
        int rowCount = kdtContractTaxEntry.getRowCount();
        TaxItemTypeInfo taxItemType = null;
        // 记录税种
        Map taxItemTypeMap = new HashMap();
        // Labels for error messages come from the header row, looked up by the column indexes
        // fetched next.
        KDTRow head = kdtContractTaxEntry.getHead().getRow(0);

        int taxItemTypeIndex = kdtContractTaxEntry.getColumnIndex(TB_TX_TAXITEMTYPE);
        int monthIndex = kdtContractTaxEntry.getColumnIndex(TB_TX_FIRSTPAYMENTMONTH);
        int taxRateIndex = kdtContractTaxEntry.getColumnIndex(TB_TX_TAXRATE);
        int taxPaymentCycleIndex = kdtContractTaxEntry.getColumnIndex(TB_TX_TAXCYCLE);
        int calcFormulaIndex = kdtContractTaxEntry.getColumnIndex(TB_TX_CALCFORMULA);
        
        for (int i = 0; i < rowCount; i++) {
            IRow row = kdtContractTaxEntry.getRow(i);
            
            // An empty tax item type is reported as an error; a filled one is checked for repeats.
            if (row.getCell(TB_TX_TAXITEMTYPE).getValue() == null) {
                errorList.add(EASResource.getString(
                        "com.dornemex.eas.tm.td.est.ESTResource",
                        "Error_EntryFieldsNull", new Object[] {entryName,
                                i + 1, head.getCell(taxItemTypeIndex).getValue()}));
            } else {
                taxItemType = (TaxItemTypeInfo) row.getCell(TB_TX_TAXITEMTYPE).getValue();
                // Tax item types are compared by number, so two rows with the same type show a
                // warning and abort at once.
                if (taxItemTypeMap.containsKey(taxItemType.getNumber())) {
                    MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource",
                            "TAXITEMTYPR_EXIST"));
                    SysUtil.abort();
                } else {
                    taxItemTypeMap.put(taxItemType.getNumber(), taxItemType);
                }
            }
            
            if (row.getCell(TB_TX_TAXRATE).getValue() == null) {
                errorList.add(EASResource.getString(
                        "com.dornemex.eas.tm.td.est.ESTResource",
                        "Error_EntryFieldsNull", new Object[] {entryName,
                                i + 1, head.getCell(taxRateIndex).getValue()}));
            }

            if (row.getCell(TB_TX_TAXCYCLE).getValue() == null) {
                errorList.add(EASResource.getString(
                        "com.dornemex.eas.tm.td.est.ESTResource",
                        "Error_EntryFieldsNull", new Object[] {entryName,
                                i + 1, 
                                head.getCell(taxPaymentCycleIndex).getValue()}));
            }

            // The month counts as missing when it holds MonthEnum.Null or Java null, and only
            // when the cell is unlocked.
            if (!row.getCell(TB_TX_FIRSTPAYMENTMONTH).getStyleAttributes().isLocked() && 
                    (row.getCell(TB_TX_FIRSTPAYMENTMONTH).getValue() == null
                    || MonthEnum.Null.equals(row.getCell(TB_TX_FIRSTPAYMENTMONTH).getValue()))) {
                errorList.add(EASResource.getString(
                        "com.dornemex.eas.tm.td.est.ESTResource",
                        "Error_EntryFieldsNull", new Object[] {entryName,
                                i + 1, head.getCell(monthIndex).getValue()}));
            }
            
            // Each empty rate, cycle, month or formula cell adds its own message, so one row can
            // produce several errors.
            if (row.getCell(TB_TX_CALCFORMULA).getValue() == null) {
                errorList.add(EASResource.getString(
                        "com.dornemex.eas.tm.td.est.ESTResource",
                        "Error_EntryFieldsNull", new Object[] {entryName,
                                i + 1, head.getCell(calcFormulaIndex).getValue()}));
            }
        }
    }
    
    private void checkRentDateConflict(ArrayList errorList) {

        // Works on editData's contract collection rather than the grid cells. After sorting by
        // firstDate, each adjacent pair is compared.
        ContractEntryCollection contractEntry = this.editData.getContractEntry();
        TDUtils.sort(contractEntry, "firstDate", false);
        for (int i = 0; i < contractEntry.size() - 1; i++) {
            ContractEntryInfo after = contractEntry.get(i);
            ContractEntryInfo before = contractEntry.get(i + 1);
            // Pairs where either contract is TERMINATION are skipped, so a terminated contract may
            // overlap any other.
            if (ContractEntryStateEnum.TERMINATION.equals(after.getState()) || ContractEntryStateEnum.TERMINATION.equals(before.getState())) continue;
            // A pair passes only when the entry at i starts strictly after the entry at i + 1
            // ends; a start equal to the other's last date counts as a conflict and names both
            // contract numbers.
            if (after.getFirstDate().after(before.getLastDate())) continue;
            errorList.add(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource",
                            "Error_DuplicatedDate", new Object[] {before.getContractNumber(), after.getContractNumber()}));
        }
    }

    /**
     * 设置复制对象的字段
     */
    protected void setFieldsNull(AbstractObjectValue newData)
    {
        // The copy gets "copy" appended to its number and "Copy" to its name, the current user as
        // creator, a new create time, no last-update data, the current control unit and state
        // USING.
        RentalEstateInfo editData = (RentalEstateInfo) newData;
        editData.setNumber(editData.getNumber() + "copy");
        editData.setName(editData.getName() + "Copy");
        editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        editData.setLastUpdateUser(null);
        Timestamp tt = new Timestamp(System.currentTimeMillis());
        editData.setCreateTime(tt);
        editData.setLastUpdateTime(null);
        editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        editData.setState(EstStateEnum.USING);
        // 清空分录信息
        ContractEntryCollection entryColl = editData.getContractEntry();
        // Removing index 0 len times empties the collection, because the indexes shift after each
        // removal.
        int len = entryColl.size();
        for (int i = 0; i < len; i++) {
            entryColl.removeObject(0);
        }
        ContractEntryInfo entryInfo = new ContractEntryInfo();
        Date now = new Date();
        entryInfo.setFirstDate(now);    // 首期日
        Date end = new Date();
        end.setMonth(end.getMonth() + 1);
        end.setDate(end.getDate() - 1);
        entryInfo.setLastDate(end);    // 末租日
        entryInfo.setTaxCycle(TaxCycleEnum.MONTH);
        // The copy's one contract row uses RentTypeEnum.FIRST and sets no sign date; the copied
        // tax entries are kept.
        entryInfo.setRentType(RentTypeEnum.FIRST);
        entryInfo.setState(ContractEntryStateEnum.EFFECTIVE);
        entryColl.add(entryInfo);
        String companyID = editData.getCU().getId().toString();
        try {
            // A number from TDUtils.getNewNumber replaces the "copy" number only when it is not
            // empty; errors are shown and the suffixed number stays.
            String number = TDUtils.getNewNumber(editData, companyID);
            if (!StringUtils.isEmpty(number)) {
                editData.setNumber(number);
            }
        } catch (Exception e) {
            this.handUIException(e);
        }
    }
    
    public void actionSave_actionPerformed(ActionEvent e)
            throws Exception {
        super.actionSave_actionPerformed(e);
        
        // After a save of an existing record, USING switches the form to VIEW and any other or
        // missing state to EDIT; in ADDNEW the operation state is left unchanged.
        if (!getOprtState().equals(OprtState.ADDNEW)) {
            if (editData.getState() != null) {
                if (EstStateEnum.USING.equals(editData.getState())) {
                    setOprtState("VIEW");
                }else{
                    setOprtState("EDIT");
                }
            }else{
                setOprtState("EDIT");
            }
        }
        // The saved object is rebound and loadFields reruns, rebuilding locks, formulas, filters
        // and listeners on the saved data.
        setDataObject(editData);
        this.loadFields();
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {

        super.actionEdit_actionPerformed(e);
        this.initActionEnableByState();

    }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        super.actionRemove_actionPerformed(e);
    }
    
    /**
     * 启用
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e)
            throws Exception {
        // The single bill id is sent as a set because the server's cancelCancel accepts a batch of
        // ids.
        String billId = (editData.getId()).toString();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(billId);
        // If modifySaveOrExit returns false for pending edits, the action stops before any lock is
        // taken.
        if (!this.uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave, this.isModifySave())) {
            return;
        }
        try {
            // releaseLock in the finally block runs whether tryLock, the server call or the reload
            // throws.
            TDUtils.tryLock(ids);
            ArrayList<String> errors = RentalEstateFactory.getRemoteInstance().cancelCancel(new HashSet<String>(ids));
            // Only the first error returned by the server is shown; with none, the bill is
            // reloaded from the server.
            if (errors.size() > 0) {
                MsgBox.showWarning(this, errors.get(0));
            } else {
                MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
                IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
                //重新查询当前单据，更新界面并赋状态
                setDataObject(getValue(pk));
                // Same state-to-mode rule as after a save: USING means VIEW, anything else means
                // EDIT.
                if (editData.getState() != null) {
                    if (EstStateEnum.USING.equals(editData.getState())) {
                        setOprtState("VIEW");
                    }else{
                        setOprtState("EDIT");
                    }
                }else{
                    setOprtState("EDIT");
                }
                // 查询、设置初始单据引用值
                this.loadFields();
                // initOldData receives the reloaded editData after loadFields, once the form
                // matches the server copy.
                this.initOldData(this.editData);
            }
        } finally {
            TDUtils.releaseLock(ids);
        }
    }
    

    /**
     * 停用
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        String billId = (editData.getId()).toString();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(billId);
        // Unlike re-enabling, disabling has no unsaved-edits check; it locks the bill, calls
        // cancel and, on success, reloads through refresh.
        try {
            TDUtils.tryLock(ids);
            ArrayList<String> errors = RentalEstateFactory.getRemoteInstance().cancel(new HashSet<String>(ids));
            if (errors.size() > 0) {
                MsgBox.showWarning(this, errors.get(0));
            } else {
                MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
                IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
                // refresh leaves the operation state as it was.
                this.refresh(pk);
            }
        } finally {
            TDUtils.releaseLock(ids);
        }
    }
    
    /**
     * 重新查询当前单据，更新界面并赋状态
     * @param pk
     */
    private void refresh(IObjectPK pk) throws Exception  {
        // Rebinds the server copy, reruns loadFields and passes the reloaded editData to
        // initOldData.
        this.setDataObject(getValue(pk));
        this.loadFields();
        this.initOldData(this.editData);
    }
    
    protected IObjectPK getOrgPK(ItemAction action) {
        IObjectPK pk = null;
        try {
            // The org key is resolved in order: uiHelper, then the Company entry of the main org
            // context, then the base class. An exception from uiHelper is logged and shown, then
            // the next source is tried.
            pk = this.uiHelper.getOrgPK();
        } catch (Exception e) {
            logger.error(e);
            this.handUIException(e);
        }
        if (pk != null) {
            return pk;
        }
        if (this.getMainOrgContext() != null && this.getMainOrgContext().get(this.getMainBizOrgType()) != null) {
            pk = new ObjectUuidPK(((OrgUnitInfo)this.getMainOrgContext().get(this.getMainBizOrgType())).getId().toString());
            return pk;
        }
        return super.getOrgPK(action);
    }
    
    protected OrgType getMainBizOrgType() {
        // Company is the main business org type; getMainOrgContext is read with this key in
        // getOrgPK.
        return OrgType.Company;
    }
    protected ICoreBase getBizInterface() throws Exception
    {
        return RentalEstateFactory.getRemoteInstance();
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // The business org property is "company" for every orgType passed in.
        return "company";
    }
    
    /**
     * 提供权限控制接口
     */
    public ICoreBase getPermInterface() throws Exception
    {
        return getBizInterface();
    }
    
    /**
     * 提供权限控制方案
     */
    public String getPermItem(String status)
    {
        // Returns the same permission item for every status.
        return "ert_rentalEstate_new";
    }
    
    /**
     * 提供权限控制主业务组
     */
    public KDBizPromptBox getPermMainBizOrg()
    {
        // Permissions are scoped by the company picker's value.
        return prmtCompany;
    }
    
    /**
     * 提供权限控制Editbale接口
     */
    public IObjectValue getValueObject()
    {
        // Hands the permission layer the currently bound editData.
        return this.editData;
    }
}
