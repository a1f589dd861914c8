/*
 * Describes one configured check that compares a left formula with a right formula for a company,
 * tax item type and year/month, and records its result. paserFormula(ctx) reads both formula
 * strings from the check definition, parses them, and walks each tree, registering every function
 * call as a Formula in detailFormulaMap. A formula that cannot be parsed marks the check as
 * unavailable and records a description instead of throwing. The evaluated sides, their
 * descriptions, the risk level and the result code are held as plain fields set by callers, and
 * any code other than 1 reads back as FAIL.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.info;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.rpt.excelformula.ExcelFormulaPaserHelper;
import com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.formula.fillFormula.Formula;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CheckVo implements Serializable{
	private static final long serialVersionUID = 8000735829463684875L;
	private CheckTypeEnum checkType=null;
	private TaxDraftRecordInfo reportInfo;
	private CheckBaseInfo checkInfo;
	private boolean isAvailable=true;
	private String id=null;
	public CheckVo(){
		// Every instance gets its id from BOSUuid.create at construction, so the id is non-null
		// unless setId later replaces it.
		this.setId(BOSUuid.create("88888888").toString());
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPeriodNumber(){
		// Month values below 10 are zero-padded: month 5 gives the year followed by 05, and month
		// 11 gives the year followed by 11. With a four-digit year the result is always six
		// characters.
		StringBuffer sb=new StringBuffer();
		if(this.month<10){
			sb.append(this.year).append("0").append(this.month);
		}else{
			sb.append(this.year).append(this.month);
		}
		return sb.toString();
	}
	private String description=null;
	
	public CheckBaseInfo getCheckInfo() {
		return checkInfo;
	}
	public void setCheckInfo(CheckBaseInfo checkInfo) {
		this.checkInfo = checkInfo;
	}
	public boolean isAvailable() {
		return isAvailable;
	}
	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}
	private int checkResultCode;
	public int getCheckResultCode() {
		return checkResultCode;
	}
	public CheckResultStateEnum getCheckResultState(){
		// The unset code 0, and any value other than 1 or 2, also maps to FAIL.
		if(this.checkResultCode==1){
			return CheckResultStateEnum.PASS;
		}else if(this.checkResultCode==2){
			return CheckResultStateEnum.FAIL;
		}else{
			return CheckResultStateEnum.FAIL;
		}
	}
	public void setCheckResultCode(int checkResultCode) {
		this.checkResultCode = checkResultCode;
	}
	private Object lValue;
	private Object rValue;
	
	public Object getlValue() {
		return lValue;
	}
	public void setlValue(Object lValue) {
		this.lValue = lValue;
	}
	public Object getrValue() {
		return rValue;
	}
	public void setrValue(Object rValue) {
		this.rValue = rValue;
	}
	public CheckTypeEnum getCheckType() {
		return checkType;
	}
	public void setCheckType(CheckTypeEnum checkType) {
		this.checkType = checkType;
	}
	public TaxDraftRecordInfo getReportInfo() {
		return reportInfo;
	}
	public void setReportInfo(TaxDraftRecordInfo reportInfo) {
		this.reportInfo = reportInfo;
	}
	private TaxItemTypeInfo taxType=null;
	private CompanyOrgUnitInfo company=null;
	private int year;
	private int month;
	public TaxItemTypeInfo getTaxType() {
		return taxType;
	}
	public void setTaxType(TaxItemTypeInfo taxType) {
		this.taxType = taxType;
	}
	public CompanyOrgUnitInfo getCompany() {
		return company;
	}
	public void setCompany(CompanyOrgUnitInfo company) {
		this.company = company;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public void paserFormula(Context ctx) throws BOSException{
		// setCheckInfo must be called first, because getCheckInfo is dereferenced here without a
		// check.
		String lFormula=this.getCheckInfo().getLFormula();
		lExpression=this.paserFormula(ctx,lFormula);
		// If parsing failed, lExpression is null and the walk registers nothing, since null
		// matches none of the instanceof branches.
		paserFormulaExpression(lExpression);
		String rFormula=this.getCheckInfo().getRFormula();
		// The right side is still parsed when the left side failed. A second failure simply sets
		// the same unavailable state again.
		rExpression=this.paserFormula(ctx,rFormula);
		paserFormulaExpression(rExpression);
	}
	/**
	 * Any exception from the parser is caught. The method then returns null, clears isAvailable
	 * and sets a description saying the formula is invalid, so callers must test isAvailable
	 * rather than expect an exception.
	 */
	protected Expression paserFormula(Context ctx,String formula) throws BOSException{
		Expression expression=null;
		try{
			expression=ExcelFormulaPaserHelper.parse(formula);
		}catch (Exception e) {
			this.setAvailable(false);
			this.setDescription("公式不合法");
		}
		return expression;
	}
	private Expression lExpression;
	private Expression rExpression;
	public Expression getlExpression() {
		return lExpression;
	}
	public void setlExpression(Expression lExpression) {
		this.lExpression = lExpression;
	}
	public Expression getrExpression() {
		return rExpression;
	}
	public void setrExpression(Expression rExpression) {
		this.rExpression = rExpression;
	}
	private RiskLevelEnum riskLevel=null;
	private BigDecimal range=null;
	
	public RiskLevelEnum getRiskLevel() {
		return riskLevel;
	}
	public void setRiskLevel(RiskLevelEnum riskLevel) {
		this.riskLevel = riskLevel;
	}
	public BigDecimal getRange() {
		return range;
	}
	public void setRange(BigDecimal range) {
		this.range = range;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	private String lValueDesc;
	private String rValueDesc;
	
	public String getlValueDesc() {
		return lValueDesc;
	}
	public void setlValueDesc(String lValueDesc) {
		this.lValueDesc = lValueDesc;
	}
	public String getrValueDesc() {
		return rValueDesc;
	}
	public void setrValueDesc(String rValueDesc) {
		this.rValueDesc = rValueDesc;
	}
	
	/**
	 * Entries are keyed by the upper-cased text of the function call, so identical calls that
	 * differ only in letter case share one entry, and the Formula built later replaces the earlier
	 * one.
	 */
	private Map detailFormulaMap=new HashMap();
	// Walks the expression tree and registers every function call as a Formula, keyed by its upper-cased text
	protected Expression paserFormulaExpression(Expression expression){
		if (expression instanceof FunctionExpr) {
          FunctionExpr fExpr=(FunctionExpr) expression;  
          // Each Formula is given this CheckVo along with the call. The call's own arguments are
          // not walked, so a function nested inside another function's arguments is not registered
          // separately.
          Formula formula=new Formula(this,fExpr);
          detailFormulaMap.put(formula.getFunctionExpr().toString().toUpperCase(), formula);
        }else if (expression instanceof BinaryOperationExpr) {
        	BinaryOperationExpr bExpr=(BinaryOperationExpr)expression;
        	// Walks the left side and then the right side, writing each result back. Every branch
        	// returns its own argument, so the tree keeps its shape and only nested calls get
        	// registered.
        	Expression expr=paserFormulaExpression(bExpr.left);
        	bExpr.left=expr;
        	expr=paserFormulaExpression(bExpr.right);
        	bExpr.right=expr;
        }else if (expression instanceof UnaryOperationExpr) {
        	UnaryOperationExpr uExpr=(UnaryOperationExpr)expression;
        	Expression expr=paserFormulaExpression(uExpr.operand);
        	uExpr.operand=expr;
		}
		// Nodes that are not function, binary or unary expressions, such as constants, are
		// returned untouched.
		return expression;
	}
}
