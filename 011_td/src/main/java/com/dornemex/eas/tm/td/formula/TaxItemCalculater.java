/*
 * Looks up one stored tax report value for each formula parameter in a batch. The value is chosen
 * by report sheet, row item and column item, filtered by company, record type, tax type, period,
 * account setting and real estate group, and written to the parameter's back filler. execute
 * builds a ParamsInfo per sheet parameter with the report's edit data and calls innerExecute.
 * innerExecute resolves the period either as a backward offset or as a period number. It fills
 * missing company, tax type and group from the report and finds the sheet's physical table. It
 * then runs one parameterized query against that table and takes its first row.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureDynamicTableManager;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaxItemCalculater extends AbstractBatchCalculater {
	public TaxItemCalculater(ICalculateContextProvider contextProvider) {
		super();
		this.contextProvider = contextProvider;
	}
    
	/**
	 * Parameters are evaluated in array order, and all of them share the same report edit data.
	 */
	@Override
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
	
    	IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
    	int querySize = paramArray.size();
    	ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
    	for(int i=0 ; i<querySize;i++){
    		Parameter params = paramArray.getParameter(i);
    		ParamsInfo formulaParam = new ParamsInfo();
    		formulaParam.buildTaxItemParam(params);
    		formulaParam.setInfo(info);
    		innerExecute(formulaParam);
    	}
	}

	protected void innerExecute(ParamsInfo param) {
		
	    /*
	     * 输入参数：公司编码、税种类型编码、数据类型、
	     * 账套属性、楼地产组、期间（可为四位年+两位月）、
	     * 表编码、行项目编码、列项目编码
	     */
		
    	ReportBaseInfo seftInfo = param.getInfo();
		String companyNumber = param.getCompany();
		String taxTypeNumber =  param.getTaxItemType();
    	RecordTypeEnum recordTypeEnum = RecordTypeEnum.getEnum(param.getRecordType());
   	String accountNumber =  param.getAccountConfig();
		String buildingTaxesGroupNumber =  param.getBuildingTaxesGroup();
     	String periodValue =  param.getPeriodValue();
	    String reportSheetNumber =  param.getReportSheet();
	    String rowItemNumber =  param.getRowItem();
	   	String columnItemNumber =  param.getColumnItem();    
    	boolean isPeriodOff = true; //是否按期间偏移，否则直接使用期间编码

    	// Sheet, row and column item numbers are all required. If any is missing, the cell is
    	// empty and no query runs.
    	if(StringUtils.isEmpty(reportSheetNumber)
    			||StringUtils.isEmpty(rowItemNumber)
    			||StringUtils.isEmpty(columnItemNumber)){
    		param.getBackFiller().setValue("");
    		return;    		
    	}
        	try {
    		if("".equals(periodValue))
    			periodValue="0";
    		
    		String periodID = null;
    		// A six-character value is taken as a period number, for example "202403" for a
    		// four-digit year and two-digit month, and matched on period.FNumber. Any other
    		// length, such as "2" or "-1", is parsed as an offset. A negative offset leaves the
    		// report period unchanged.
    		if(periodValue.length() != 6){
        		int valueOff =Integer.parseInt(periodValue);
            	periodID= ((PeriodInfo)seftInfo.get("rptPeriod")).getId().toString();
        		PeriodInfo prePeriod = (PeriodInfo)seftInfo.get("rptPeriod");    	    		
            	// Each step moves to the previous period, and skips one more when that one is an
            	// adjustment period. A missing period yields the localized bad-function text.
            	for(int i=0;i<valueOff;i++){
                    //获取上一期间                		
            		prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));
    				//上一期间不存在
    				if(prePeriod == null){
    					String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists", ctx.getLocale());
    					String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION", ctx.getLocale(), new Object[]{destPeriodIsNotExists});
    					param.getBackFiller().setValue(badFuntion);
    					return ;
    				}  	    		
            		if(prePeriod.isIsAdjustPeriod()){ //如果是调整期，再取前一个期间
            			prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(prePeriod.getId().toString()));
    					//上一期间不存在
    					if(prePeriod == null){
    						String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists", ctx.getLocale());
    						String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION", ctx.getLocale(), new Object[]{destPeriodIsNotExists});
    						param.getBackFiller().setValue(badFuntion);
    						return ;
    					}  	    				
            		}
            		periodID = prePeriod.getId().toString();  	    				
            	}
    		}else{
    			isPeriodOff = false;
    		}
    		// Company, tax type and real estate group fall back to the report's own values when
    		// the parameter leaves them empty.
    		if(StringUtils.isEmpty(companyNumber)
    				&&seftInfo!=null&&seftInfo.get("companyOrgUnit")!=null)
    			companyNumber = ((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getNumber();
    		if(StringUtils.isEmpty(taxTypeNumber)
    				&&seftInfo!=null&&seftInfo.get("taxType")!=null)
    			taxTypeNumber = ((TaxItemTypeInfo)seftInfo.get("taxType")).getNumber();
    		if(StringUtils.isEmpty(buildingTaxesGroupNumber)
    				&&seftInfo!=null&&seftInfo.get("buildingTaxesGroup")!=null)
    			buildingTaxesGroupNumber = ((RealEstateGroupInfo)seftInfo.get("buildingTaxesGroup")).getNumber();
    		
    		// Values live in a per-sheet physical table. An unknown sheet or a sheet with no table
    		// yields an empty cell.
    		TaxReportSheetInfo sheetInfo = StructureUtils.getTaxReportSheetByNumber(ctx, reportSheetNumber);
    		if(sheetInfo == null){
	    		param.getBackFiller().setValue("");
	    		return;
    		}
    		String tblName = StructureDynamicTableManager.getPhysicalTblName(ctx, sheetInfo.getId().toString());
        	if(StringUtils.isEmpty(tblName)){
	    		param.getBackFiller().setValue("");
	    		return;
        	}

        	// Values are added to paramList in the same order the placeholders are appended below.
        	// Keep the two in step when adding conditions.
        	List paramList = new ArrayList();
    		StringBuffer sql = new StringBuffer();
    		// FValue2 is used when present, otherwise FValue1 converted to text, so FValue is read
    		// back as a string.
    		sql.append("SELECT ISNULL(FValue2,TOCHAR(FValue1)) as FValue,FValueType FROM ").append(tblName).append(" as tbl ").append("\n");
    		sql.append("LEFT JOIN T_ORG_Company company on company.fid = tbl.FCompanyID ").append("\n");
    		sql.append("LEFT JOIN T_TM_TaxItemType taxType on taxType.fid = tbl.FTaxTypeID ").append("\n");
    		sql.append("LEFT JOIN T_BD_Period period on period.fid = tbl.FPeriodID ").append("\n");
    		// The account join is added only when the account filter below uses its alias.
    		if(!StringUtils.isEmpty(accountNumber)){
    			sql.append("LEFT JOIN T_TM_AccountConfig account on account.fid = tbl.FAccountConfigID ").append("\n");
    		}
    		sql.append("LEFT JOIN T_TD_RealEstateGroup taxesGroup on taxesGroup.fid = tbl.FBuildingTaxesGroupID ").append("\n");
    		sql.append("LEFT JOIN T_TD_TaxReportSheet reportSheet on reportSheet.fid = tbl.FSheetID ").append("\n");
    		sql.append("LEFT JOIN T_TD_TaxReportItem rowItem on rowItem.fid = tbl.FRowItemID ").append("\n");
    		sql.append("LEFT JOIN T_TD_TaxReportItem columnItem on columnItem.fid = tbl.FColumnItemID ").append("\n");
    		sql.append("WHERE 1=1 ");
    		
    		sql.append("AND company.FNumber = ? ");
    		sql.append("AND tbl.FRecordType = ? ");
    		paramList.add(companyNumber);
    		paramList.add(recordTypeEnum.getValue());
    		if(!StringUtils.isEmpty(taxTypeNumber)){
    			sql.append("AND taxType.FNumber = ? ");
    			paramList.add(taxTypeNumber);
    		}
    		// An offset resolves to a period id matched on the table column. A six-character
    		// period value is matched by period number through the join.
    		if(isPeriodOff){
    			sql.append("AND tbl.FPeriodID = ? ");
    			paramList.add(periodID);
    		}else{
    			sql.append("AND period.FNumber = ? ");
    			paramList.add(periodValue);
    		}
    		if(!StringUtils.isEmpty(accountNumber)){
    			sql.append("and account.FNumber = ? ");
    			paramList.add(accountNumber);
    		}
    		// With no group given, only rows without a group match, so group-specific rows are not
    		// picked up by accident.
    		if(!StringUtils.isEmpty(buildingTaxesGroupNumber)){
    			sql.append("and taxesGroup.FNumber = ? ");
    			paramList.add(buildingTaxesGroupNumber);
    		}else{
    			sql.append("and taxesGroup.FNumber is null ");
    		}
    		sql.append("and reportSheet.FNumber = ? ");
			sql.append("and rowItem.FNumber = ? ");
    		sql.append("and columnItem.FNumber = ? ");
    		// Several rows can match, and only the first is read, so the highest FDraftRecordType
    		// wins.
    		sql.append("ORDER BY tbl.FDraftRecordType DESC ");
			paramList.add(reportSheetNumber);
    		paramList.add(rowItemNumber);
    		paramList.add(columnItemNumber);
    		
    		IRowSet rs = DbUtil.executeQuery(ctx,sql.toString(),paramList.toArray());
    		Object value = null;
    		String valueType = null;
    		if (rs.next()) {
    			value = rs.getObject("FValue");
    			valueType = rs.getString("FValueType");
    			// MONEY text is parsed into a BigDecimal so the cell shows decimals, for example
    			// "12.50" gives 12.50. Other types are returned as fetched.
    			if("MONEY".equals(valueType)){
    	    		param.getBackFiller().setValue(new BigDecimal((String)value));		//金额映射为bigDecimal类型，能看见小数点
    			}else{
        			param.getBackFiller().setValue(value);
    			}
    		}else{
	    		param.getBackFiller().setValue("");
			}
			
    	}catch (Exception e) {
    		param.getBackFiller().setException(e);
    		return;
    	}
    }
}
