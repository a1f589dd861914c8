/*
 * Builds a getEstCalculateRecordData expression with eleven parameters. Template positions 0 to 3
 * and 10 are copied as they are. Positions 4 and 5 take the record's group and land numbers.
 * Positions 6 to 9 depend on the tax code in position 3 and, for ESTNUMBER, on the method in
 * position 7. A value that is not a record returns the template unchanged.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import com.dornemex.eas.tm.td.est.util.EstConstant;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * 取税种计算记录参数
 * 
 */
public class FillEstCalculateRecordFormula extends AbstractFillFormula implements IFillFormula{

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.fillFormula.FillEstCalculateRecordFormula");
	@Override
	public FunctionExpr fillFormulaParameter(Context ctx,
			FunctionExpr functionExpr,Object value){
		if(! (value instanceof EstCalculateRecordInfo)) {
			return functionExpr; 
		}
		EstCalculateRecordInfo recordInfo = (EstCalculateRecordInfo)value;
		FunctionExpr param = new FunctionExpr(Formula.ESTCALCULATERECORD);
		List paramList = param.parameters;
		// A null reference becomes "", so a record with no land, group or estate still yields
		// string parameters.
		String landData = getObjectKeyValue(recordInfo.getLandData(), "number");	//地块
		String group = getObjectKeyValue(recordInfo.getRealEstateGroup(), "number");	//不动产组
		String realEstate =getObjectKeyValue(recordInfo.getRealEstate(), "number");		//不动产
		String rentalEstate =getObjectKeyValue(recordInfo.getRentalEstate(), "number");	//租赁物业
		String contractNumber =isNullEmpty(recordInfo.getContractNumber());				//合同号
		// One instance is reused for every blank position.
		StringExpr empty =  new StringExpr("");
		//模板明细分录参数
		paramList.add(0,functionExpr.parameters.get(0));
		paramList.add(1,functionExpr.parameters.get(1));
		paramList.add(2,functionExpr.parameters.get(2));
		// Position 3 must be a StringExpr, because its value chooses the branch below.
		StringExpr tax =  (StringExpr)functionExpr.parameters.get(3);	//税种
		paramList.add(3,tax);	
		paramList.add(4,new StringExpr(group));
		paramList.add(5,new StringExpr(landData));
		if(EstConstant.ESTNUMBER.equals(tax.value)) {
			paramList.add(6,new StringExpr(realEstate));	//不动产
			// For ESTNUMBER the method is taken from template position 7, and only RENT keeps the
			// rental estate and contract number; other methods blank both.
			StringExpr taxMethod = (StringExpr)functionExpr.parameters.get(7);			//取数口径
			paramList.add(7,taxMethod);	
			if(EstConstant.RENT.equals(taxMethod.value)) {	//征收方式为出租
				paramList.add(8,new StringExpr(rentalEstate));
				paramList.add(9,new StringExpr(contractNumber));
			} else {
				paramList.add(8,empty);
				paramList.add(9,empty);
			}
		} else if(EstConstant.VATNUMBER.equals(tax.value)) {
			// The template must hold at least eleven parameters. Position 10 names the data field
			// and decides whether the contract number is kept.
			String dataField =  ((StringExpr)functionExpr.parameters.get(10)).value;//dataField字段
			paramList.add(6,new StringExpr(realEstate));	//不动产
			paramList.add(7,(StringExpr)functionExpr.parameters.get(7));//taxMethod
			paramList.add(8,new StringExpr(rentalEstate));//租赁物业
			if(EstConstant.TAXBASIS.equals(dataField) || EstConstant.TAXAMOUNT.equals(dataField)) {
				//查询应缴增值税额/计税依据时，合同号为空即查询所有合同号对应税种计算记录
				paramList.add(9,empty);
			} else {
				paramList.add(9,new StringExpr(contractNumber));
			}
		} else { //其他税种，这些参数填空
			paramList.add(6,empty);
			paramList.add(7,empty);
			paramList.add(8,empty);
			paramList.add(9,empty);
		} 
		//增加dataField参数
		paramList.add(10,functionExpr.parameters.get(10));
		return param;
	}
	
	@Override
	public String getFormulaDescription(Context ctx, FunctionExpr functionExpr) {
		return null;
	}

}
