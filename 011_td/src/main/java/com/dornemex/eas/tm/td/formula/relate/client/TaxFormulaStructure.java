/*
 * Base type for a formula that can be opened from a report. It keeps the formula's name, text,
 * parameters, hosting report and UI context, and defines a two-step open. Instances come from
 * getFormulaInstance, which maps a FormulaHint name to a subclass, or from the string constructor,
 * which splits the text itself. open calls structure and then openUI, both empty here, so
 * subclasses override them and can rely on structure having run before openUI.
 */
package com.dornemex.eas.tm.td.formula.relate.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.FormulaHint;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.ReportException;
import com.dornemex.eas.fi.rpt.RptSheetParamInfo;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.util.SysUtil;

import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 描述: 表达式解析
 * 功能：提供表达式结果解析、获取结果等
 */
public class TaxFormulaStructure {
    public String formulaType = null;//公式、函数、语句
    public String formulaBody = null;//表达式的主体
    public String formula = null;
    public ReportBaseInfo report = null;
    public RptSheetParamInfo rptSheetParam = null;
    /**
     * Fixed-size list over the hint's parameter array when built from a hint; stays null when
     * built from a string.
     */
    public List parameter = null;
    //界面传递参数
    UIContext uiContext = null;

    /**
     * Starts as true and has no setter here, so only subclasses can change it.
     */
    protected boolean isCanshow = true;

    public void setUIContext(UIContext uiContext) {
        this.uiContext = uiContext;
    }

    public UIContext getUIContext() {
        return uiContext;
    }

    public String type;
    public CoreUIObject parentUI;
    public CompanyOrgUnitInfo companyOrg;

    boolean ledgerSuccess = true;


    /**
     * 重置表达式域
     *
     * @param sformula 表达式
     */
    public TaxFormulaStructure(String sformula) {
        this.formula = sformula;

        // StringTokenizer treats runs of "(" as one delimiter and drops leading ones. So
        // "getTdReportDataByRule(A,B)" gives type "getTdReportDataByRule" and body "A,B)", while
        // "f(g(x))" gives body "g" only.
        StringTokenizer stringTokenizer = new StringTokenizer(this.formula, "(");
        if (stringTokenizer.hasMoreElements()) {
            this.formulaType = stringTokenizer.nextToken();
        }

        if (stringTokenizer.hasMoreElements()) {
            this.formulaBody = stringTokenizer.nextToken();
        }
    }

    public TaxFormulaStructure() {
    }

    public static TaxFormulaStructure getFormulaInstance(FormulaHint hint) {
        TaxFormulaStructure struct = null;
        // The name is compared ignoring case; any other name is passed to SysUtil.abort with a
        // ReportException instead of building a structure.
        if (hint.name.equalsIgnoreCase("getTdReportDataByRule")) {//按规则取税务底稿数据
            struct = new GetTdReportDataByRuleFormulaStructure(hint);
        } else {//其它公式
            SysUtil.abort(new ReportException(ReportException.COMMON_EXCEPTION,
                    new String[]{RptUtil.getResourceSince51("PleaseChooseFormula2")}));
        }
        return struct;
    }

    public TaxFormulaStructure(FormulaHint hint) {
        this.formulaType = hint.name;
        // Arrays.asList wraps hint.params without copying, so the list cannot grow or shrink and
        // reflects the array's contents.
        this.parameter = Arrays.asList(hint.params);
        // formula takes hint.toString(), which is also what this object's toString returns for
        // display.
        this.formula = hint.toString();
    }

    public void structure() throws Exception {
        //由子类实现
    }

    public void openUI() throws Exception {
        //由子类实现
    }

    /**
     * The order matters: structure computes what openUI displays, so openUI alone would work on
     * unset state.
     */
    public void open() throws Exception {
        structure();
        openUI();
    }

    /**
     * 返回字符串
     * 表达式
     */
    public String toString() {
        return formula;
    }

    /**
     * @return Returns the report.
     */
    public ReportBaseInfo getReport() {
        return report;
    }

    /**
     * @param report The report to set.
     */
    public void setReport(ReportBaseInfo report) {
        this.report = report;
    }

    /**
     * @return Returns the rptSheetParam.
     */
    public RptSheetParamInfo getRptSheetParam() {
        return rptSheetParam;
    }

    /**
     * @param rptSheetParam The rptSheetParam to set.
     */
    public void setRptSheetParam(RptSheetParamInfo rptSheetParam) {
        this.rptSheetParam = rptSheetParam;
    }

    /**
     * @return Returns the formula.
     */
    public String getFormula() {
        return formula;
    }

    /**
     * @param formula The formula to set.
     */
    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * @return Returns the formulaBody.
     */
    public String getFormulaBody() {
        return formulaBody;
    }

    /**
     * @param formulaBody The formulaBody to set.
     */
    public void setFormulaBody(String formulaBody) {
        this.formulaBody = formulaBody;
    }

    /**
     * @return Returns the formulaType.
     */
    public String getFormulaType() {
        return formulaType;
    }

    /**
     * @param formulaType The formulaType to set.
     */
    public void setFormulaType(String formulaType) {
        this.formulaType = formulaType;
    }

    public CoreUIObject getParentUI() {
        return parentUI;
    }

    public void setParentUI(CoreUIObject parentUI) {
        this.parentUI = parentUI;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List getParameter() {
        return parameter;
    }

    public void setParameter(List parameter) {
        this.parameter = parameter;
    }

    public boolean isCanshow() {
        return isCanshow;
    }
}
