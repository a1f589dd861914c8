/*
 * Resolves a getTdReportDataByRule formula on a tax report into one stored tax draft record, then
 * opens that record read-only in its own window. structure reads the seven string parameters and
 * steps back the requested number of periods from the current report's period. It then picks the
 * company by number, or falls back to the report's own company, and queries for a matching draft.
 * openUI shows the record found. The two steps share state through the parsed fields and
 * targetReport, so structure must run before openUI, which the inherited open method ensures.
 */
package com.dornemex.eas.tm.td.formula.relate.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.FormulaHint;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import javax.swing.SwingUtilities;

public class GetTdReportDataByRuleFormulaStructure extends TaxFormulaStructure {
    private String companyNumber ;
    private String taxItemType ;
    private String recordType ;
    private String accountConfig ;
    private String periodValue ;
    private String sheetName ;
    private String cellName ;
    /**
     * Set by structure to the first matching draft record and handed to the window by openUI; left
     * unchanged if structure returns early.
     */
    private TaxDraftRecordInfo targetReport;

    public GetTdReportDataByRuleFormulaStructure(String formula) {
        super(formula);
    }

    public GetTdReportDataByRuleFormulaStructure(FormulaHint hint) {
        super(hint);
    }
    
    
    /**
     * Parameters are taken by position from the hint, so the list must hold at least seven entries
     * and each must be a String, or the get or the cast throws.
     */
    public void structure() throws Exception {
        //Example :getTdReportDataByRule(companyNumber,
        //                              taxItemType,
        //                              recordType,
        //                              accountConfig,
        //                              periodValue,
        //                              sheetName,
        //                              cellName)
        companyNumber = (String) (parameter.get(0));
        taxItemType = (String) (parameter.get(1));
        recordType = (String) (parameter.get(2));
        accountConfig = (String) (parameter.get(3));
        periodValue = (String) (parameter.get(4));
        sheetName = (String) (parameter.get(5));
        cellName = (String) (parameter.get(6));
        // The hosting report must be a TaxDraftRecordInfo, because its period and company are the
        // defaults for the lookup.
        TaxDraftRecordInfo seftInfo = (TaxDraftRecordInfo) getReport();
        //1.转换取数期间
        //1.1计算取数期间
        if("".equals(periodValue)){
            periodValue = "0";
        }
        int value = Integer.parseInt(periodValue);
        String periodID = seftInfo.getRptPeriod().getId().toString();
        PeriodInfo prePeriod = seftInfo.getRptPeriod();
        RecordTypeEnum recordTypeEnum = RecordTypeEnum.getEnum(recordType);
        // Each pass moves one period back from periodID, and one further back when that previous
        // period is an adjustment period. For example, with an offset of 2, where the period
        // before the start is ordinary and the one before that is an adjustment period, the first
        // pass lands one back and the second lands three back. A zero or negative offset skips the
        // loop and keeps the report's own period.
        for (int i = 0; i < value; i++) {
            prePeriod = PeriodUtils.getPrePeriodInfo(null, new ObjectUuidPK(periodID));
            //为空直接返回
            if (prePeriod == null) return;
            if (prePeriod.isIsAdjustPeriod()) {
                prePeriod = PeriodUtils.getPrePeriodInfo(null, new ObjectUuidPK(prePeriod.getId().toString()));
            }
            periodID = prePeriod.getId().toString();
        }

        //2.转换法人
        String companyID = seftInfo.getCompanyOrgUnit().getId().toString();
        // A non-empty company number replaces the report's company with the first company whose
        // number matches; with no match the report's company is kept.
        if (companyNumber != null && !"".equals(companyNumber)) {
            EntityViewInfo ev = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("number", companyNumber, CompareType.EQUALS));
            ev.setFilter(filter);
            CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitCollection(ev);
            if (coll != null && coll.size() > 0) {
                companyID = coll.get(0).getId().toString();
            }
        }

        //3.获取财务税金调整表
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Period, company and record type must match exactly; the tax item type narrows the query
        // only when given, and the account number only for Account records.
        filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id", prePeriod.getId().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyID, CompareType.EQUALS));
        if(!StringUtils.isEmpty(taxItemType)){
            filter.getFilterItems().add(new FilterItemInfo("taxType.number", taxItemType, CompareType.EQUALS));
        }
        filter.getFilterItems().add(new FilterItemInfo("recordType", recordTypeEnum.getValue(), CompareType.EQUALS));
        if(recordTypeEnum.equals(RecordTypeEnum.Account)){
            filter.getFilterItems().add(new FilterItemInfo("relateAccount.number", accountConfig, CompareType.EQUALS));
        }
        ev.setFilter(filter);
        TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordCollection(ev);
        // No matching draft: TaxFindLedger shows the exception as a warning and opens nothing.
        if (rtpcoll == null || rtpcoll.size() == 0) {
            // The message names the company by the given number when there is one, even if that
            // number matched no company; otherwise it uses the report company's name.
            String company = StringUtils.isEmpty(companyNumber) ? seftInfo.getCompanyOrgUnit().getName() : companyNumber;
            throw new TDException(TDException.ERROR_MSG, new Object[]{EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource",
                    "ReportNotExists", new Object[]{company, prePeriod.getNumber() + ""})});
        }
        // When several drafts match, the first one returned is taken.
        targetReport = rtpcoll.get(0);
    }



    /**
     * Hands targetReport to the window as its InitDataObject, so structure must have run first;
     * the owner is read from the UI context, so setUIContext has to be called before this.
     */
    public void openUI() throws Exception {
        UIContext uiContext = new UIContext(getUIContext().get("Owner"));
        //UI启动时需要设置元数据对象，工厂会判断查询信息中是否已包含源对象并获得该对象的状态以决定UI显示的按钮状态
        uiContext.put("InitDataObject", this.targetReport);
        //创建UI对象
        final IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getTaxDraftRptUI(), uiContext, null, OprtState.VIEW);
        //显示UI
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                uiWindow.show();
            }
        });
    }
    
    /**
     * Finds the tax item type by number and pairs its short name with the record type's enum name;
     * TDUtils maps that pair to the UI class that openUI creates.
     */
    protected String getTaxDraftRptUI() throws EASBizException,BOSException{
        RecordTypeEnum recordTypeEnum = RecordTypeEnum.getEnum(this.recordType);
        // 转义单引号，防止拼接查询条件时被注入
        String taxItemNumber = taxItemType == null ? null : taxItemType.replace("'", "''");
        TaxItemTypeInfo taxItemTypeInfo = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(" where number='"+taxItemNumber+"'");
        String taxFlag = taxItemTypeInfo.getSimName();
        String recordType = recordTypeEnum.getName();
        return TDUtils.getTaxDraftRptUI(taxFlag, recordType);
    }
    

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getTaxItemType() {
        return taxItemType;
    }

    public void setTaxItemType(String taxItemType) {
        this.taxItemType = taxItemType;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getAccountConfig() {
        return accountConfig;
    }

    public void setAccountConfig(String accountConfig) {
        this.accountConfig = accountConfig;
    }

    public String getPeriodValue() {
        return periodValue;
    }

    public void setPeriodValue(String periodValue) {
        this.periodValue = periodValue;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }
}
