/*
 * Resolves report formulas that read one cell from another tax draft record, which is selected
 * with a parameterized SQL query. execute turns each formula parameter into a ParamsInfo that
 * shares the edited report object. innerExecute then walks back the requested number of periods,
 * queries for a matching record, loads it, and writes the cell value, an empty string or an error
 * into the parameter's back filler. The formula can name the company, tax type, record type and
 * related account, and the company and tax type fall back to the edited report's own.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.io.BookIOUtil;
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
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class ReportDataRefByRuleBatchCalculaterNew extends  AbstractBatchCalculater
{
	private static Logger logger =
	    Logger.getLogger("com.dornemex.eas.tm.td.formula.ReportDataRefByRuleBatchCalculaterNew");
	
	public ReportDataRefByRuleBatchCalculaterNew(ICalculateContextProvider contextProvider){
		this.contextProvider=contextProvider;
	}
	/**
	 * The editData report object is read once and attached to every parameter. Exceptions inside
	 * innerExecute go to that parameter's back filler, so the remaining parameters are still
	 * resolved.
	 */
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		
		IReportPropertyAdapter reportAdapter=contextProvider.getReportAdapter();
		int querySize=paramArray.size();
		ReportBaseInfo info=(ReportBaseInfo)reportAdapter.getReportProperty("editData");

		for(int i=0;i<querySize;i++){
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam=new ParamsInfo();
			formulaParam.buildReportDataByRuleParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}
	protected void innerExecute(ParamsInfo param)
	{
		ReportBaseInfo seftInfo=param.getInfo();
		String companyNumber=param.getCompany();
		String taxTypeNumber = param.getTaxItemType();
		// The record type comes from the formula and is bound directly to the FRecordType
		// condition of the query.
		RecordTypeEnum recordType=RecordTypeEnum.getEnum(param.getRecordType());
		String periodValue=param.getPeriodValue();
		String accountConfig=param.getAccountConfig();
		// An empty period offset means the report's own period. A non-numeric value goes to the
		// back filler.
		if (this.isEmpty(periodValue)) periodValue="0";
		try{
		int value = Integer.parseInt(periodValue);;
		
		String periodID=((PeriodInfo)seftInfo.get("rptPeriod")).getId().toString();
		PeriodInfo prePeriod=(PeriodInfo)seftInfo.get("rptPeriod");
			// Each step takes the predecessor of periodID and skips one adjustment period. For
			// offset 1 from a report whose previous period is an adjustment period, the period two
			// back is queried. A missing predecessor writes the localized bad-function message and
			// stops.
			for(int i=0;i<value;i++){
				prePeriod=PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));
				if(prePeriod==null){
					String destPeriodIsNotExists=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists",ctx.getLocale());
					String badFuntion=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION",ctx.getLocale(),new Object[]{destPeriodIsNotExists});
					param.getBackFiller().setValue(badFuntion);
					return ;
				}
				if(prePeriod.isIsAdjustPeriod()){
					prePeriod=PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(prePeriod.getId().toString()));
					if(prePeriod==null){
						String destPeriodIsNotExists=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists",ctx.getLocale());
						String badFuntion=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION",ctx.getLocale(),new Object[]{destPeriodIsNotExists});
						param.getBackFiller().setValue(badFuntion);
						return ;
					}
				}	
				periodID=prePeriod.getId().toString();
			}
			// Placeholders and paramList grow together in the same order, so any new condition
			// must append its ? and its value side by side.
			StringBuffer sql = new StringBuffer();
			List<Object> paramList = new ArrayList<Object>();
			sql.append(" select t.fid as FRptID from T_TD_TaxDraftRecord t");
			sql.append(" left join T_BD_Period rptPeriod on rptPeriod.fid = t.FRptPeriod");
			sql.append(" left join T_ORG_Company company on company.fid = t.FCompanyOrgUnitID");
			sql.append(" left join T_TM_TaxItemType taxItemType on taxItemType.fid = t.FTaxTypeID");
			sql.append(" left join T_TM_AccountConfig account on account.fid = t.FRelateAccountID");
			sql.append(" left join T_TD_RealEstateGroup estGroup on estGroup.fid = t.FBuildingTaxesGroupID");
			
			// Records linked to a real estate group are excluded. The left join leaves
			// estGroup.fid null only for records without one.
			sql.append(" where estGroup.fid is null ");
			
			//参数：会计期间
			sql.append(" and rptPeriod.fid = ?");
		    paramList.add(periodID);
		    //参数：申报表类型
			sql.append(" and t.FRecordType = ?");
			paramList.add(recordType.getValue());
			//参数：纳税主体
			if(!this.isEmpty(companyNumber)){
				sql.append(" and company.fnumber = ?");
				paramList.add(companyNumber);	
			}else{
				sql.append(" and company.fid = ?");
				String companyID=((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId().toString();
				paramList.add(companyID);
			}	
			//参数：税种
			if(!this.isEmpty(taxTypeNumber)){
				sql.append(" and taxItemType.fnumber = ?");
				paramList.add(taxTypeNumber);
			}else if(seftInfo.containsKey("taxType")){
				sql.append(" and taxItemType.fid = ?");
				String taxTypeID=((TaxItemTypeInfo)seftInfo.get("taxType")).getId().toString();
				paramList.add(taxTypeID);
			}
			
			//参数：关联科目
			if(!this.isEmpty(accountConfig)){
				sql.append(" and account.fnumber = ?");
				paramList.add(accountConfig);
			}
			
			// When several records match, descending FDraftRecordType order puts the highest draft
			// record type first, and only that first row is read. No row leaves rptID null, which
			// yields an empty string.
			sql.append(" order by t.FDraftRecordType desc;");
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),paramList.toArray());
			String rptID = null;
			if(rs.next()){
				rptID = rs.getString("FRptID");
			}
			if(rptID == null){
				param.getBackFiller().setValue("");
				return ;
			}
			
			// The full record is loaded with all report selectors. If it is the report being
			// edited, the in-memory editData is read instead, so its current cell values are used.
			TaxDraftRecordInfo info = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordInfo(new ObjectUuidPK(rptID), TDSelectorFactory.getAllReportSelectors());
			if(info.getId().toString().equals(seftInfo.getId().toString())){
				info=(TaxDraftRecordInfo)seftInfo;
			}
			byte[] data=info.getData();
			// The key is SHEET!CELL in upper case, so sheet1 and b2 give SHEET1!B2. A failure
			// while loading cell values reaches the outer catch and is reported through
			// setException.
			String key=(param.getSheetName()+"!"+param.getCellName()).toUpperCase();
			HashMap map=new HashMap();
			map.put(key,null);
			BookIOUtil.loadSomeCellValues(data, map);  
			if(map.get(key)==null){
				param.getBackFiller().setValue("");
				return ;
			}
			param.getBackFiller().setValue(map.get(key));
		}catch (Exception e) {
			param.getBackFiller().setException(e);
		}
    }
}
