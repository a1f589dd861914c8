/*
 * Builds an invoice check-statistics comparison report in a temporary table. For each tax number,
 * period and status it places figures from the EAS check ledger (T_TM_CheckAbs) beside figures
 * supplied by the tax bureau. _createTempTable runs a fixed sequence: seed level-1 rows per tax
 * number, company and invoice type, fill EAS sums, add level-2 subtotals per type, write bureau
 * figures, compute differences on subtotals, then add level-3 totals and a level-4 grand total.
 * Each step finds the table through params "tempTable"; three steps read "conditionParams", a map
 * from tax number to a map of inputs. _query pages through the result and createTableHeader builds
 * its three-row header.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.google.gson.internal.LinkedTreeMap;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TjbbStatusEnum;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvStatisticCompareFacadeControllerBean extends AbstractInvStatisticCompareFacadeControllerBean {
private static final long serialVersionUID = 1L;
/**
 * Logs SQL text at error level for the seeding inserts, the EAS updates, the main query and the
 * table DDL.
 */
private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.ps.app.InvStatisticCompareFacadeControllerBean");

	/**
	 * Builds the whole report table in one call. Each step below works only on rows written by the
	 * earlier ones, so their order cannot be changed freely.
	 */
	@SuppressWarnings("unchecked")
	protected RptParams _createTempTable(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		// Every later call in this method uses the context returned here, not the caller's one.
		ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);

		// Drops the table named by an earlier run with the same params before a new one is
		// created.
		dropTempTable(params.getString("tempTable"),ctx);
		
		String tempTable = null;
		// The name returned by createTempTable is the one later steps use, not the literal name in
		// the DDL text.
		tempTable = createTempTable(ctx, this.getCreateTempTable(tempTable, params));

		// Each later step reads the table name back from params, so it must be stored before any
		// of them run.
		params.setString("tempTable", tempTable);
		
		insertOrgUnitData(ctx, params);
		
		// EAS figures only update existing rows and never insert, so the level-1 rows must already
		// be seeded.
		updateEASData(ctx, params);
		
		// Subtotals sum the level-1 EAS columns, so they must follow the EAS update. Bureau
		// figures are written afterwards so that the subtotal rows receive them too.
		insertSubTotalData(ctx, params);
		
		updateTaxBureauData(ctx, params);
		
		// Differences are taken on level-2 rows and need both EAS and bureau figures in place.
		updateDiffData(ctx, params);
		
		// Totals also sum the difference columns, so they must follow updateDiffData.
		insertTotalData(ctx, params);
		
		// The grand total reads the level-3 rows, so it must run last.
		insertSumData(ctx, params);
		
		RptTableHeader header = createTableHeader(ctx, params);
		// The caller gets the header back in the same params object that carries the table name.
		params.setObject("header", header);
		return params;
	}
	
	/**
	 * Walks the condition map and seeds rows for every company listed under each tax-number key.
	 * The period, status and company ids are taken from that key's own value map.
	 */
	protected void insertOrgUnitData(Context ctx, RptParams params) throws EASBizException, BOSException{
		String tempTable = params.getString("tempTable");
		Map conditionParams = (Map) params.getObject("conditionParams");
		Map pwyParams = new HashMap();
		String taxNo = "";
		String orgId  = "";
		String periodNumber  = "";		
		String tjbbStatus = "";
		
		List<TjbbStatusEnum> tjbbEnum = TjbbStatusEnum.getEnumList();
		
		// Each key is a tax number. Its value map supplies "skssq", "tjbbStatus" and "orgList".
		for(Object key:conditionParams.keySet()){
			if(key != null){
				taxNo = key.toString();
			}
			else{
				taxNo = null;
			}
			// The value map is fetched with the key's string form. This equals the key itself when
			// the keys are strings.
			pwyParams = (Map) conditionParams.get(taxNo);
			
			String skssq = (String) pwyParams.get("skssq");
			tjbbStatus = (String) pwyParams.get("tjbbStatus");
			
			// Only the first ';'-separated segment is used as the period, e.g. skssq
			// "202401;202412" gives "202401".
			String[] date = skssq.split(";");
			 
			periodNumber = date[0];
			
			List orgList =(List)  pwyParams.get("orgList");
			
			// The raw status value is replaced by the alias of the first enum constant whose value
			// equals it. If none matches, the raw value is kept.
			for(TjbbStatusEnum status:tjbbEnum){
				if(status.getValue().equals(tjbbStatus)){
					tjbbStatus = status.getAlias();
					break;
				}
			}
			
			for(int i=0;i<orgList.size(); i++){
				// An org entry is either a CompanyOrgUnitInfo or a LinkedTreeMap (the map type
				// Gson builds for JSON objects), which is read through its "id" entry.
				if(orgList.get(i) instanceof CompanyOrgUnitInfo){
					orgId = ((CompanyOrgUnitInfo)orgList.get(i)).getId().toString();
				}
				else if(orgList.get(i) instanceof LinkedTreeMap<?,?>){
					orgId = ((LinkedTreeMap<?,?>) orgList.get(i)).get("id").toString();
				}
				
				// A null key, or the text "null", is stored as two spaces in FTN and FTaxNo.
				if(taxNo == null || "null".equals(taxNo)){
					taxNo = "  ";
				}
				// Each company receives four seeded rows, one per invoice type.
				insertOrgData(ctx,tempTable,taxNo,orgId,periodNumber,tjbbStatus);
				
			}
		}	
	}
	
	/**
	 * Inserts one level-1 row per invoice type for a tax number and company: special VAT (flag 1),
	 * digital special (flag 8), toll (flag 15) and vehicle (flag from TMInvoiceType). The measure
	 * columns are left at their default 0.
	 */
	protected void insertOrgData(Context ctx,String tempTable,String taxNo,String orgId,String periodNumber,String tjbbStatus) throws EASBizException, BOSException{
		//增值税专用发票
		StringBuffer insertSQL = new StringBuffer();
		
		// This column list is shared by all four statements, and its order must match the select
		// list built by getSelectDataSQL.
		insertSQL.append(" insert into  ").append(tempTable)
		.append(" (FTN, FID, FLevel, FTaxNo, FPeriod, FStatus, FInvoiceType, FTypeFlag, FCompanyID ) "); 
		
		String selectSQL = getSelectDataSQL(ctx,tempTable,"1343913D",false,taxNo,orgId,periodNumber,tjbbStatus);
		
		// Concatenating the StringBuffer with a String uses its text, so the prefix is reused
		// unchanged for each type.
		String sql = insertSQL+selectSQL;
		
		logger.error("向临时表插入数据SQL："+sql);
		//插入数据
		executeUpdate(ctx, sql, null);
		
		//数电专票
		selectSQL = getSelectDataSQL(ctx,tempTable,"1343913D",true,taxNo,orgId,periodNumber,tjbbStatus);
		
		sql = insertSQL+selectSQL;
		
		logger.error("向临时表插入数据SQL："+sql);
		//插入数据
		executeUpdate(ctx, sql, null);
		
		//通行费票
		selectSQL = getSelectDataSQL(ctx,tempTable,"0329A272",false,taxNo,orgId,periodNumber,tjbbStatus);
		
		sql = insertSQL+selectSQL;
		
		executeUpdate(ctx, sql, null);
		
		logger.error("向临时表插入数据SQL："+sql);
		//机动车
		selectSQL = getSelectDataSQL(ctx,tempTable,PoolConstant.BOSTYPE_VEHICLEINVOICE,false,taxNo,orgId,periodNumber,tjbbStatus);
		
		sql = insertSQL+selectSQL;
		
		logger.error("向临时表插入数据SQL："+sql);
		//插入数据
		executeUpdate(ctx, sql, null);
	}
	
	/**
	 * Returns a SELECT with no FROM that yields one row of literals. bosType and isElecSpecial
	 * choose the label and type flag: "1343913D" gives flag 8 when isElecSpecial is true and 1
	 * otherwise. An unrecognised bosType leaves an empty label and flag 0.
	 */
	protected String getSelectDataSQL(Context ctx,String tempTable,String bosType,Boolean isElecSpecial,String taxNo,String orgId,String periodNumber,String tjbbStatus) throws BOSException, EASBizException{
		StringBuffer selectSQL = new StringBuffer();
		
		String invoiceType = "";
		
		String typeFlag = "0";
		
		if("1343913D".equals(bosType)){
			if(isElecSpecial){
				invoiceType = "增值税电子专用发票（含数电专票）";
				typeFlag = "8";
			}
			else{
				invoiceType = "增值税专用发票";
				typeFlag = "1";
			}
		}
		else if("0329A272".equals(bosType)){
			invoiceType = "通行费电子发票";
			typeFlag = "15";
		}
		else if(PoolConstant.BOSTYPE_VEHICLEINVOICE.equals(bosType)){
			invoiceType = TMInvoiceType.INVOICETYPE_VEHICLE.getAlias();
			typeFlag = TMInvoiceType.INVOICETYPE_VEHICLE.getValue();
		}
		
		// FTN and FTaxNo both hold the tax number, and FLevel 1 marks a company detail row. The
		// period goes in unquoted through periodLiteral because FPeriod is an int column. Tax
		// number, status and company id are quote-escaped.
		selectSQL.append(" select '"+escapeLiteral(taxNo)+"' as FTN," 
							+"newbosid('55555555') as FID," 
							+"1 as FLevel,"
							+"'"+escapeLiteral(taxNo)+"' as FTaxNo, " 
							+periodLiteral(periodNumber)+" as FPeriod,"
							+"'"+escapeLiteral(tjbbStatus)+"' as FStatus," 
							+" '"+invoiceType+"' as FInvoiceType, " 
							+typeFlag+" as FTypeFlag,"
							+" '"+escapeLiteral(orgId)+"' as FCompanyID"
							);
		
		return selectSQL.toString();
	}
	
	/**
	 * Gathers company ids and the status alias per tax-number key in the same way as
	 * insertOrgUnitData. It then runs one EAS update per invoice type.
	 */
	protected void updateEASData(Context ctx, RptParams params) throws EASBizException, BOSException{
		String tempTable = params.getString("tempTable");
		
		Map conditionParams = (Map) params.getObject("conditionParams");
		Map pwyParams = new HashMap();
		String taxNo = "";
		// The set is created once before the key loop, so ids accumulate and a later key's update
		// also receives earlier keys' companies. The join on FTaxNo and FCompanyID in
		// updateInvoiceData still limits changes to rows seeded under the current tax number.
		Set orgIds = new HashSet();
		String periodNumber  = "";		
		String tjbbStatus = "";
		
		List<TjbbStatusEnum> tjbbEnum = TjbbStatusEnum.getEnumList();
		
		for(Object key:conditionParams.keySet()){
			if(key != null){
				taxNo = key.toString();
			}else{
				taxNo = null;
			}
			pwyParams = (Map) conditionParams.get(taxNo);
			
			String skssq = (String) pwyParams.get("skssq");
			tjbbStatus = (String) pwyParams.get("tjbbStatus");
			
			String[] date = skssq.split(";"); 
			 
			periodNumber = date[0];
			
			List orgList =(List)  pwyParams.get("orgList");
			String orgId = null;
			for(int i=0;i<orgList.size(); i++){
				if(orgList.get(i) instanceof CompanyOrgUnitInfo){
					orgId = ((CompanyOrgUnitInfo)orgList.get(i)).getId().toString();
				}
				else if(orgList.get(i) instanceof LinkedTreeMap<?,?>){
					orgId = ((LinkedTreeMap<?,?>) orgList.get(i)).get("id").toString();
				}
				
				orgIds.add(orgId);
			}
			
			for(TjbbStatusEnum status:tjbbEnum){
				if(status.getValue().equals(tjbbStatus)){
					tjbbStatus = status.getAlias();
					break;
				}
			}
			
			// A null key is passed on as an empty string.
			if(taxNo == null)
				taxNo = "";

			updateTempData(ctx,tempTable,taxNo,orgIds,periodNumber,tjbbStatus);
		}
	}
	
	/**
	 * Issues four separate updates in the same type order that insertOrgData seeds rows. Each
	 * update touches only rows whose FTypeFlag matches its own type.
	 */
	protected void  updateTempData(Context ctx,String tempTable,String taxNo,Set orgIds,String periodNumber,String tjbbStatus) throws EASBizException, BOSException{
		//增值税专用发票
		updateInvoiceData(ctx, tempTable, "1343913D", false, taxNo, orgIds, periodNumber, tjbbStatus);
		//更新数电专票
		updateInvoiceData(ctx, tempTable, "1343913D", true, taxNo,orgIds, periodNumber, tjbbStatus);
		//更新通行费发票
		updateInvoiceData(ctx, tempTable, "0329A272", false, taxNo, orgIds, periodNumber, tjbbStatus);
		//更新机动车发票
		updateInvoiceData(ctx, tempTable, PoolConstant.BOSTYPE_VEHICLEINVOICE, false, taxNo, orgIds, periodNumber, tjbbStatus);
	}
	
	/**
	 * Copies the aggregated figures onto each matching temp row through a correlated subquery. tmp and t
	 * are the same table, and they are matched on fid.
	 */
	protected void updateInvoiceData(Context ctx,String tempTable,String bosType,Boolean isElecSpecial,String taxNo,Set orgIds,String periodNumber,String tjbbStatus) throws BOSException, EASBizException{
		// Sets six columns at once from a row-valued subquery that joins the table to itself and
		// to the EAS aggregate.
		StringBuffer updateSQL = new StringBuffer();
		
		updateSQL.append(" update ").append(tempTable).append(" as tmp ");
		updateSQL.append(" set (FDeductQty,FDeductAmount,FDeductEffTaxAmt,FNoDeductQty,FNoDeductAmount,FNoDeductEffTaxAmt) ");
		updateSQL.append(" = ( ");
		updateSQL.append(" select  easData.FDeductQty,easData.FDeductAmount,easData.FDeductEffTaxAmt,easData.FNoDeductQty,easData.FNoDeductAmount,easData.FNoDeductEffTaxAmt ");
		
		// Marks where the FROM clause starts so that the whole join text can be copied into the
		// EXISTS test below.
		int joinStart = updateSQL.length();
		updateSQL.append(" from ").append(tempTable).append(" as t ");
		updateSQL.append(" inner join ( ");
			String selectSQL = getSelectDataSQL(ctx, tempTable, bosType, isElecSpecial, taxNo, orgIds, periodNumber, tjbbStatus);
		updateSQL.append(selectSQL);
		updateSQL.append(" ) as easData ");
		updateSQL.append(" on t.FTaxNo = easData.FTaxNo ");
		updateSQL.append(" and t.FPeriod = easData.FPeriod ");
		updateSQL.append(" and t.FStatus = easData.FStatus ");
		updateSQL.append(" and t.FTypeFlag = easData.FTypeFlag ");
		updateSQL.append(" and t.FCompanyID = easData.FCompanyID ");
		
		// Ties the subquery to the row being updated, so each row receives the aggregate matching
		// its own tax number, period, status, type flag and company.
		updateSQL.append(" where tmp.fid = t.fid ");
		// The copy is taken before the closing parenthesis is appended, so it ends exactly at the
		// correlation clause.
		String joinSQL = updateSQL.substring(joinStart);
		updateSQL.append(" ) ");
		// Limits the update to rows that have a matching aggregate. Without it, a subquery
		// returning no row would set the six columns to null instead of leaving their default 0.
		updateSQL.append(" where exists ( select 1 ").append(joinSQL).append(" ) ");
		
		logger.error("bosType:"+bosType+",更新临时表发票数据SQL："+updateSQL.toString());
		executeUpdate(ctx, updateSQL.toString(), null);
	}
	
	/**
	 * Builds the EAS aggregate: checked ledger rows of the chosen invoice types, companies and
	 * period, grouped by period number and company.
	 */
	protected String getSelectDataSQL(Context ctx,String tempTable,String bosType,Boolean isElecSpecial,String taxNo,Set orgIds,String periodNumber,String tjbbStatus) throws BOSException, EASBizException{
		StringBuffer selectSQL = new StringBuffer();
		
		String typeFlag  = "";
		String invoiceType = "";
		
		// invoiceType is placed between the quotes of in('...'). The value "2','27" therefore
		// produces in('2','27') and matches two codes, while the other types match one code.
		if("1343913D".equals(bosType)){
			if(isElecSpecial){
				typeFlag =  "8";
				invoiceType = "2','27";
			}
			else{
				typeFlag =  "1";
				invoiceType = "4";
			}
		}
		else if("0329A272".equals(bosType)){
			typeFlag ="15";
			invoiceType = "15";
		}
		else if(PoolConstant.BOSTYPE_VEHICLEINVOICE.equals(bosType)){
			typeFlag = TMInvoiceType.INVOICETYPE_VEHICLE.getValue();
			invoiceType = TMInvoiceType.INVOICETYPE_VEHICLE.getValue();
		}
		
		// Tax number, status and type flag are constant literals, so there is one result row per
		// period and company, and the join in updateInvoiceData can match on all five keys. Rows
		// with FCheckPurpose '0' feed the deduct columns and rows with '1' feed the non-deduct
		// ones; any other purpose counts in neither. For example, three purpose-'0' rows with
		// amounts 100, 200 and 50 give FDeductQty 3 and FDeductAmount 350. The WHERE test on
		// TAXPERIOD.FNUMBER drops ledger rows whose period id finds no period, because their
		// FNUMBER is null.
		selectSQL.append(" select '"+ escapeLiteral(taxNo) +"' as FTaxNo, "
								+ "TAXPERIOD.FNUMBER as FPeriod,"
								+"'"+escapeLiteral(tjbbStatus)+"' as FStatus,"
								+ typeFlag +" as FTypeFlag, "
								+"CHECKABS.FCompanyID as FCompanyID,")
		.append(" sum(case when FCheckPurpose = '0' then 1 else 0 end) as FDeductQty,") // 抵扣数量
		.append(" sum(case when FCheckPurpose = '0' then FAmount else 0 end) as FDeductAmount,") // 抵扣金额
		.append(" sum(case when FCheckPurpose = '0' then FEffectiveTaxAmt else 0 end) as FDeductEffTaxAmt,") // 抵扣税额
		.append(" sum(case when FCheckPurpose = '1' then 1 else 0 end) as FNoDeductQty,") // 台账库未抵扣数量
		.append(" sum(case when FCheckPurpose = '1' then FAmount else 0 end) as FNoDeductAmount,") // 台账库未抵扣金额
		.append(" sum(case when FCheckPurpose = '1' then FEffectiveTaxAmt else 0 end) as FNoDeductEffTaxAmt") // 台账库未抵扣税额
		.append(" from T_TM_CheckAbs as CHECKABS")
		.append(" LEFT OUTER JOIN T_BD_Period AS TAXPERIOD ON CHECKABS.FTaxPeriodID = TAXPERIOD.FID")
		.append(" where CHECKABS.FinvoiceType in('"+invoiceType+"') and CHECKABS.FCheckState = '1' "
				+ "and CHECKABS.FInvoiceState in ('0','7') ") // 已勾选发票
		.append(" and CHECKABS.FCompanyID  in "+ IMUtils.getInStringFromSet(escapeLiterals(orgIds))) // 组织
		.append(" and TAXPERIOD.FNUMBER = '"+escapeLiteral(periodNumber)+"' ") // 勾选期间
			// 统计分组条件
		.append(" group by  TAXPERIOD.FNUMBER,CHECKABS.FCompanyID ");
		
		return selectSQL.toString();
	}
	
	/**
	 * Adds one level-2 row per FTN, tax number, period, status and type flag, summing the EAS
	 * columns of that type's level-1 rows over all companies. For example, two companies with
	 * FDeductQty 3 and 5 give a subtotal of 8. FCompanyID is not inserted and stays null. The
	 * bureau columns start at 0 until updateTaxBureauData runs.
	 */
	protected void insertSubTotalData(Context ctx, RptParams params) throws EASBizException, BOSException{
		String tempTable = params.getString("tempTable");
		
		StringBuffer sql = new StringBuffer();
		
		String subTotal = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "SubTotal",ctx.getLocale());
		
		sql.append(" insert into  ").append(tempTable)
		.append(" (FTN, FID, FLevel, FTaxNo, FPeriod, FStatus, FInvoiceType, FTypeFlag, FDeductQty, "
				+ "FDeductAmount, FDeductEffTaxAmt, FNoDeductQty, FNoDeductAmount, FNoDeductEffTaxAmt) "); 
		
		// The FInvoiceType label comes from the resource key "SubTotal" in the context locale.
		sql.append(" select FTN,newbosid('55555555') as FID,2 AS Flevel,FTaxNo,FPeriod,FStatus,'"+subTotal+"' as FInvoiceType, FTypeFlag, ");
		sql.append(" SUM(FDeductQty) as FDeductQty ,SUM(FDeductAmount) as FDeductAmount , SUM(FDeductEffTaxAmt) as FDeductEffTaxAmt, ");
		sql.append(" SUM(FNoDeductQty) as FNoDeductQty ,SUM(FNoDeductAmount) as FNoDeductAmount , SUM(FNoDeductEffTaxAmt) as FNoDeductEffTaxAmt ");
		
		sql.append(" from ").append(tempTable);
		sql.append(" where flevel = 1 ");
		sql.append(" group by FTN,FTaxNo, FPeriod, FStatus, FTypeFlag ");
		
		executeUpdate(ctx, sql.toString(), null);
		
	}
	
	/**
	 * For each tax-number key, reads the period from the first segment of skssq and the bureau
	 * figures from "tjInfo", then writes them onto the report rows. A null key is passed on as an
	 * empty string.
	 */
	protected void updateTaxBureauData(Context ctx, RptParams params) throws EASBizException, BOSException {
		String tempTable = params.getString("tempTable");
		Map conditionParams = (Map) params.getObject("conditionParams");
		Map pwyParams = new HashMap();
		String taxNo = "";
		String periodNumber  = "";		
		String tjInfo = "";
		
		for(Object key:conditionParams.keySet()){
			if(key != null){
				taxNo = key.toString();
			}
			else{
				taxNo = null;
			}
			pwyParams = (Map) conditionParams.get(taxNo);
			
			String skssq = (String) pwyParams.get("skssq");
			
			String[] date = skssq.split(";"); 
			 
			periodNumber = date[0];
			
			tjInfo = (String) pwyParams.get("tjInfo");
			
			if(taxNo == null)
				taxNo = "";

			insertTaxNoData(ctx,tempTable,taxNo,periodNumber,tjInfo);
		}
	}
	
	/**
	 * Writes bureau figures onto existing rows by UPDATE and never inserts rows. It returns
	 * without changes when IMUtils.isEmpty reports tjInfo as empty.
	 */
	protected void insertTaxNoData(Context ctx,String tempTable,String taxNo,String periodNumber,String tjInfo) throws EASBizException, BOSException{
		
		if(IMUtils.isEmpty(tjInfo)){
			return;
		}
		
		// Entries are separated by ';', and each has the form
		// code=deductQty=deductAmount=deductTax=noDeductQty=noDeductAmount=noDeductTax. For
		// example, "01=3=350=45.5=1=80=10.4" sets FTaxDeductQty 3 and FTaxNoDeductAmount 80 on
		// flag-1 rows.
		String[] invoiceInfos = tjInfo.split(";");
		
		String invoiceType = "";
		int typeFlag = 0 ;
		
		BigDecimal taxDeductQty = BigDecimal.ZERO;
		BigDecimal taxDeductAmount = BigDecimal.ZERO;
		BigDecimal taxDeductEffTaxAmt = BigDecimal.ZERO;
		BigDecimal taxNoDeductQty = BigDecimal.ZERO;
		BigDecimal taxNoDeductAmount = BigDecimal.ZERO;
		BigDecimal taxNoDeductEffTaxAmt = BigDecimal.ZERO;
		
		StringBuffer sql = new StringBuffer();
		
		for(int i=0;i<invoiceInfos.length;i++){
			String[] invoiceInfo = invoiceInfos[i].split("=");
			
			invoiceType = invoiceInfo[0];
			// Bureau codes map to report flags as 01→1, 08→8, 14→15 and 03→12. An entry with any
			// other code is skipped, and its figures are dropped.
			if("01".equals(invoiceType)){
				typeFlag = 1;
			}
			else if("08".equals(invoiceType)){
				typeFlag = 8;
			}
			else if("14".equals(invoiceType)){
				typeFlag = 15;
			}
			else if("03".equals(invoiceType)){
				typeFlag = 12;
			}
			else{
				continue;
			}
			
			// An entry with fewer than seven parts throws ArrayIndexOutOfBoundsException, and
			// non-numeric text throws NumberFormatException. Neither is caught here. Because every
			// value is parsed as a BigDecimal, only numeric text is concatenated unquoted into the
			// SQL.
			taxDeductQty = new BigDecimal(invoiceInfo[1]);
			taxDeductAmount = new BigDecimal(invoiceInfo[2]);
			taxDeductEffTaxAmt = new BigDecimal(invoiceInfo[3]);
			taxNoDeductQty = new BigDecimal(invoiceInfo[4]);
			taxNoDeductAmount = new BigDecimal(invoiceInfo[5]);
			taxNoDeductEffTaxAmt = new BigDecimal(invoiceInfo[6]);
			
			// The buffer is cleared for each entry so that each execute call carries a single
			// statement.
			sql.setLength(0);
			sql.append(" update " + tempTable + " set FTaxDeductQty = " + taxDeductQty + " ,");
			sql.append(" FTaxDeductAmount = " + taxDeductAmount + " ,");
			sql.append(" FTaxDeductEffTaxAmt = " + taxDeductEffTaxAmt + " ,");
			
			sql.append(" FTaxNoDeductQty = " + taxNoDeductQty + " ,");
			sql.append(" FTaxNoDeductAmount = " + taxNoDeductAmount + " ,");
			sql.append(" FTaxNoDeductEffTaxAmt = " + taxNoDeductEffTaxAmt + " ");
			
			// There is no FLevel or FStatus filter, so every company's level-1 row and the level-2
			// subtotal for this tax number, period and flag all receive the same figures, across
			// every status.
			sql.append(" where FTaxNo = '" + escapeLiteral(taxNo) + "' and FPeriod = " + periodLiteral(periodNumber) + " and fTypeFlag = " + typeFlag + " ;");
			
			executeUpdate(ctx, sql.toString(), null);
		}
	}
	
	/**
	 * Computes EAS minus bureau for all six measures on level-2 rows only, treating null as 0. For
	 * example, FDeductQty 8 and FTaxDeductQty 6 give FDiffDeductQty 2. Level-1 rows keep a
	 * difference of 0.
	 */
	protected void updateDiffData(Context ctx, RptParams params) throws EASBizException, BOSException {
		String tempTable = params.getString("tempTable");
		
		StringBuffer sql = new StringBuffer();
		
		sql.append(" update " + tempTable + " set ");
		sql.append(" FDiffDeductQty = isnull(FDeductQty,0) - isnull(FTaxDeductQty,0) ,");
		sql.append(" FDiffDeductAmount = isnull(FDeductAmount,0) - isnull(FTaxDeductAmount,0) ,");
		sql.append(" FDiffDeductEffTaxAmt = isnull(FDeductEffTaxAmt,0) - isnull(FTaxDeductEffTaxAmt,0) ,");
		
		sql.append(" FDiffNoDeductQty = isnull(FNoDeductQty,0) - isnull(FTaxNoDeductQty,0) ,");
		sql.append(" FDiffNoDeductAmount = isnull(FNoDeductAmount,0) - isnull(FTaxNoDeductAmount,0) ,");
		sql.append(" FDiffNoDeductEffTaxAmt = isnull(FNoDeductEffTaxAmt,0) - isnull(FTaxNoDeductEffTaxAmt,0) ");
		
		sql.append(" where FLevel = 2");
		
		executeUpdate(ctx, sql.toString(), null);
	}
	
	/**
	 * Adds one level-3 row per FTN, tax number, period and status, summing all eighteen measure
	 * columns of its level-2 rows over every type. For example, difference subtotals of 2 for flag
	 * 1 and -1 for flag 8 give a total of 1. FTypeFlag 999 places this row after flags 1, 8 and 15
	 * in _query's ordering.
	 */
	protected void insertTotalData(Context ctx, RptParams params) throws EASBizException, BOSException{
		String tempTable = params.getString("tempTable");
		
		StringBuffer sql = new StringBuffer();
		
		String total = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "SumTotal",ctx.getLocale());
		
		sql.append(" insert into  ").append(tempTable)
		.append(" (FTN, FID, FLevel, FTaxNo, FPeriod, FStatus, FInvoiceType, FTypeFlag, "
				+ " FDeductQty, FDeductAmount, FDeductEffTaxAmt, "
				+ " FNoDeductQty, FNoDeductAmount, FNoDeductEffTaxAmt,"
				+ " FTaxDeductQty, FTaxDeductAmount, FTaxDeductEffTaxAmt, "
				+ " FTaxNoDeductQty, FTaxNoDeductAmount, FTaxNoDeductEffTaxAmt, "
				+ " FDiffDeductQty, FDiffDeductAmount, FDiffDeductEffTaxAmt, "
				+ " FDiffNoDeductQty, FDiffNoDeductAmount, FDiffNoDeductEffTaxAmt )"); 
		
		// The label comes from the resource key "SumTotal". FCompanyID is not inserted and stays
		// null.
		sql.append(" select FTN,newbosid('55555555') as FID,3 AS Flevel,FTaxNo,FPeriod,FStatus,'"+total+"' as FInvoiceType,999 as FTypeFlag, ");
		sql.append(" SUM(FDeductQty) as FDeductQty ,SUM(FDeductAmount) as FDeductAmount , SUM(FDeductEffTaxAmt) as FDeductEffTaxAmt, ");
		sql.append(" SUM(FNoDeductQty) as FNoDeductQty ,SUM(FNoDeductAmount) as FNoDeductAmount , SUM(FNoDeductEffTaxAmt) as FNoDeductEffTaxAmt, ");
		sql.append(" SUM(FTaxDeductQty) as FTaxDeductQty ,SUM(FTaxDeductAmount) as FTaxDeductAmount , SUM(FTaxDeductEffTaxAmt) as FTaxDeductEffTaxAmt,  ");
		sql.append(" SUM(FTaxNoDeductQty) as FTaxNoDeductQty ,SUM(FTaxNoDeductAmount) as FTaxNoDeductAmount , SUM(FTaxNoDeductEffTaxAmt) as FTaxNoDeductEffTaxAmt, ");
		sql.append(" SUM(FDiffDeductQty) as FDiffDeductQty ,SUM(FDiffDeductAmount) as FDiffDeductAmount , SUM(FDiffDeductEffTaxAmt) as FDiffDeductEffTaxAmt,  ");
		sql.append(" SUM(FDiffNoDeductQty) as FDiffNoDeductQty ,SUM(FDiffNoDeductAmount) as FDiffNoDeductAmount , SUM(FDiffNoDeductEffTaxAmt) as FDiffNoDeductEffTaxAmt ");
		
		sql.append(" from ").append(tempTable);
		sql.append(" where flevel = 2 ");
		sql.append(" group by FTN,FTaxNo, FPeriod, FStatus ");
		
		executeUpdate(ctx, sql.toString(), null);
	}

	/**
	 * Adds a single level-4 grand-total row summing every level-3 row, whatever its tax number,
	 * period or status.
	 */
	protected void insertSumData(Context ctx, RptParams params) throws EASBizException, BOSException {
		String tempTable = params.getString("tempTable");
		
		StringBuffer sql = new StringBuffer();
		
		// An aggregate without GROUP BY returns one row of nulls even over zero input rows. This
		// check stops an empty report from getting a grand-total row.
		sql.append("SELECT FID from  ").append(tempTable).append(" where flevel = 3;");
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
		
		try{
			if(rs.next())
			{
				String sumTotal = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Total",ctx.getLocale());
				
				sql.setLength(0);
				sql.append(" insert into  ").append(tempTable)
				.append(" (FID, FLevel,  FInvoiceType, FTypeFlag, FTaxNo, "
						+ " FDeductQty, FDeductAmount, FDeductEffTaxAmt, "
						+ " FNoDeductQty, FNoDeductAmount, FNoDeductEffTaxAmt,"
						+ " FTaxDeductQty, FTaxDeductAmount, FTaxDeductEffTaxAmt, "
						+ " FTaxNoDeductQty, FTaxNoDeductAmount, FTaxNoDeductEffTaxAmt, "
						+ " FDiffDeductQty, FDiffDeductAmount, FDiffDeductEffTaxAmt, "
						+ " FDiffNoDeductQty, FDiffNoDeductAmount, FDiffNoDeductEffTaxAmt ) "); 
				
				// The grand-total row uses flag 9999 and a single-space tax number. FTN, FPeriod,
				// FStatus and FCompanyID stay null. Its label comes from the resource key "Total".
				sql.append(" select newbosid('55555555') as FID,4 AS Flevel,'"+sumTotal+"' as FInvoiceType,9999 as FTypeFlag, ' ',");
				sql.append(" SUM(FDeductQty) as FDeductQty ,SUM(FDeductAmount) as FDeductAmount , SUM(FDeductEffTaxAmt) as FDeductEffTaxAmt, ");
				sql.append(" SUM(FNoDeductQty) as FNoDeductQty ,SUM(FNoDeductAmount) as FNoDeductAmount , SUM(FNoDeductEffTaxAmt) as FNoDeductEffTaxAmt, ");
				sql.append(" SUM(FTaxDeductQty) as FTaxDeductQty ,SUM(FTaxDeductAmount) as FTaxDeductAmount , SUM(FTaxDeductEffTaxAmt) as FTaxDeductEffTaxAmt,  ");
				sql.append(" SUM(FTaxNoDeductQty) as FTaxNoDeductQty ,SUM(FTaxNoDeductAmount) as FTaxNoDeductAmount , SUM(FTaxNoDeductEffTaxAmt) as FTaxNoDeductEffTaxAmt, ");
				sql.append(" SUM(FDiffDeductQty) as FDiffDeductQty ,SUM(FDiffDeductAmount) as FDiffDeductAmount , SUM(FDiffDeductEffTaxAmt) as FDiffDeductEffTaxAmt,  ");
				sql.append(" SUM(FDiffNoDeductQty) as FDiffNoDeductQty ,SUM(FDiffNoDeductAmount) as FDiffNoDeductAmount , SUM(FDiffNoDeductEffTaxAmt) as FDiffNoDeductEffTaxAmt ");
				
				sql.append(" from ").append(tempTable);
				sql.append(" where flevel = 3 ");
				
				executeUpdate(ctx, sql.toString(), null);
			}
		}catch (SQLException e) {
			// An SQLException from reading the row set is rethrown wrapped in a BOSException.
			throw new BOSException(e);
		}
	}
	
	/**
	 * Declares the report columns in the same order as _query's select list, then stacks three
	 * label rows above them.
	 */
	protected RptTableHeader createTableHeader(Context ctx, RptParams params) throws BOSException, EASBizException {
		RptTableHeader header = new RptTableHeader();
		RptTableColumn col = null;

		// FTN, FID, FLevel and FCompanyID are hidden helper columns. FSelect stays visible and is
		// filled with an empty string by _query.
		col = new RptTableColumn("FTN");
		col.setWidth(-1);
		col.setHided(true);
		header.addColumn(col);

		// 选择
		col = new RptTableColumn("FSelect");
		col.setWidth(40);
		header.addColumn(col);

		col = new RptTableColumn("FID");
		col.setWidth(0);
		col.setHided(true);
		header.addColumn(col);

		col = new RptTableColumn("FLevel");
		col.setWidth(-1);
		col.setHided(true);
		header.addColumn(col);
		
		col = new RptTableColumn("FTaxNo");
		col.setWidth(120);
		header.addColumn(col);
		
		// 勾选期间
		col = new RptTableColumn("FPeriod");
		col.setWidth(80);
		header.addColumn(col);
		
		col = new RptTableColumn("FStatus");
		col.setWidth(80);
		header.addColumn(col);
		
		// 发票类型
		col = new RptTableColumn("FInvoiceType");
		col.setWidth(200);
		header.addColumn(col);

		// 所属组织
		col = new RptTableColumn("FCompanyID");
		col.setWidth(0);
		col.setHided(true);
		header.addColumn(col);
		
		col = new RptTableColumn("FCompanyName");
		col.setWidth(150);
		header.addColumn(col);
		
		col = new RptTableColumn("FDiffDeductQty");
		col.setWidth(100);
		// The pattern allows up to ten optional decimals, matching the scale of the Decimal(28,
		// 10) columns in the temp table.
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		col = new RptTableColumn("FDiffDeductAmount");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);
		
		col = new RptTableColumn("FDiffDeductEffTaxAmt");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		col = new RptTableColumn("FDiffNoDeductQty");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		col = new RptTableColumn("FDiffNoDeductAmount");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		col = new RptTableColumn("FDiffNoDeductEffTaxAmt");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		
		// 台账库可控.勾选状态.抵扣数量
		col = new RptTableColumn("FDeductQty");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 台账库可控.勾选状态.抵扣金额
		col = new RptTableColumn("FDeductAmount");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 台账库可控.勾选状态.抵扣税额
		col = new RptTableColumn("FDeductEffTaxAmt");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 台账库可控.未勾选状态.数量
		col = new RptTableColumn("FNoDeductQty");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 台账库可控.未勾选状态.金额
		col = new RptTableColumn("FNoDeductAmount");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 台账库可控.未勾选状态.税额
		col = new RptTableColumn("FNoDeductEffTaxAmt");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 税局.勾选状态.抵扣数量
		col = new RptTableColumn("FTaxDeductQty");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 税局.勾选状态.抵扣金额
		col = new RptTableColumn("FTaxDeductAmount");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 税局.勾选状态.抵扣税额
		col = new RptTableColumn("FTaxDeductEffTaxAmt");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 税局.未勾选状态.数量
		col = new RptTableColumn("FTaxNoDeductQty");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 税局.未勾选状态.金额
		col = new RptTableColumn("FTaxNoDeductAmount");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);

		// 税局.未勾选状态.税额
		col = new RptTableColumn("FTaxNoDeductEffTaxAmt");
		col.setWidth(100);
		col.setFormatPattern("%r-[=]{#,##0.##########}f");
		header.addColumn(col);
		
		String taxNo_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "TaxNo",ctx.getLocale());
		String period_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Period",ctx.getLocale());
		String status_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Status",ctx.getLocale());
		
		String invoiceType_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "InvoiceType",ctx.getLocale());
		String company_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "CompanyName",ctx.getLocale());
		
		String taxBureau = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "TaxBureau",ctx.getLocale());
		String difference = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Difference",ctx.getLocale());
		
		String qty_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Qty",ctx.getLocale());
		String amount_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Amount",ctx.getLocale());
		String effTaxAmt_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "EffTaxAmt",ctx.getLocale());
		
		String deduct_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "Deduct",ctx.getLocale());
		String noDeduct_alias = IMUtils.getString("com.dornemex.eas.tm.im.ps.InvStatisticCompareResource", "NoDeduct",ctx.getLocale());
		
		// The first row names the groups (difference, "EAS Cloud", tax bureau), the second splits
		// each group into deduct and non-deduct, and the third names quantity, amount and tax.
		// Non-measure columns repeat the same text in all three rows. The groups follow the column
		// order: differences, then EAS, then bureau.
		Object[][] labels = new Object[][] { 
				{"FTN", "选择","FID","FLevel",taxNo_alias,period_alias,status_alias,invoiceType_alias,
					"FCompanyID",company_alias,difference,difference,difference,difference,difference,difference,
					"EAS Cloud","EAS Cloud","EAS Cloud","EAS Cloud","EAS Cloud","EAS Cloud",
					taxBureau,taxBureau,taxBureau,taxBureau,taxBureau,taxBureau},
				{"FTN", "选择","FID","FLevel",taxNo_alias,period_alias,status_alias,invoiceType_alias,
					"FCompanyID",company_alias,deduct_alias,deduct_alias,deduct_alias,noDeduct_alias,noDeduct_alias,noDeduct_alias,
					deduct_alias,deduct_alias,deduct_alias,noDeduct_alias,noDeduct_alias,noDeduct_alias,
					deduct_alias,deduct_alias,deduct_alias,noDeduct_alias,noDeduct_alias,noDeduct_alias},
				{"FTN", "选择","FID", "FLevel",taxNo_alias,period_alias,status_alias,invoiceType_alias,
					"FCompanyID",company_alias,qty_alias,amount_alias,effTaxAmt_alias,
					qty_alias,amount_alias,effTaxAmt_alias,qty_alias,amount_alias,effTaxAmt_alias,
					qty_alias,amount_alias,effTaxAmt_alias,qty_alias,amount_alias,effTaxAmt_alias } };
		header.setLabels(labels, true);
		return header;
	}

	/**
	 * Reads the finished table one page at a time, adding each row's company name, and returns the
	 * rows under "rowset".
	 */
	protected RptParams _query(Context ctx, RptParams params,int from,int len) throws BOSException, EASBizException {
		ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
		RptRowSet rs = null;
		String tempTable = params.getString("tempTable");

		StringBuffer sql = new StringBuffer();
		
		// FSelect is an empty placeholder. The company name comes through a left join, so subtotal
		// and total rows, which have no FCompanyID, get a null name.
		sql.append(" select temp.FTN as FTN,'' as FSelect, temp.FID  as FID,temp.FLevel as FLevel,temp.FTaxNo as FTaxNo , "
				 + "temp.FPeriod as FPeriod, temp.FStatus as FStatus, "
				 + "temp.FInvoiceType as FinvoiceType, "
				 + "temp.FCompanyID as FCompanyID,"
				 + "COMPANY.FName_l2 as  FCompanyName, ")
							
				 .append(" FDiffDeductQty, FDiffDeductAmount, FDiffDeductEffTaxAmt, ")
				 .append(" FDiffNoDeductQty, FDiffNoDeductAmount, FDiffNoDeductEffTaxAmt, ")
				 .append(" FDeductQty, FDeductAmount, FDeductEffTaxAmt, ")
				 .append(" FNoDeductQty, FNoDeductAmount, FNoDeductEffTaxAmt,")
				 
				 .append(" FTaxDeductQty, FTaxDeductAmount, FTaxDeductEffTaxAmt, ")
				 .append(" FTaxNoDeductQty, FTaxNoDeductAmount, FTaxNoDeductEffTaxAmt ")
				 
							
		 		 .append(" from ").append(tempTable).append(" as temp")
		 		 .append(" LEFT OUTER JOIN T_ORG_Company AS COMPANY ON temp.FCompanyID = COMPANY.FID")
		         .append(" order by FTaxNo desc, FPeriod asc, FStatus asc,FTypeFlag asc,FLevel asc");

		 // Rows sort by tax number descending, then period, status, type flag and level. Within
		 // one type, company rows (level 1) therefore come before that type's subtotal (level 2).
		 logger.error("查询勾选统计SQL："+sql.toString());
		
		// from and len are passed through for paging.
		rs = executeQuery(sql.toString(), null,from,len,ctx);
		RptParams pp = new RptParams();
		pp.setObject("rowset", rs);
		return pp;
	}

	/**
	 * Ignores its tempTable argument and always returns DDL for TempInvStaComTable. Every measure
	 * column defaults to 0, so seeded rows, and rows no update reaches, read as zero. FPeriod is
	 * an int, matching the output of periodLiteral.
	 */
	protected String getCreateTempTable(String tempTable, RptParams params) {
		StringBuffer sql = new StringBuffer();
		
		sql.append("Create Table TempInvStaComTable(");
		
		sql.append("FTN varchar(80),");
		sql.append("FSelect Int,");
		sql.append("FID varchar(44),");
		sql.append("FLevel int,");
		sql.append("FTaxNo varchar(80),");
		sql.append("FPeriod int,");
		sql.append("FStatus nvarchar(100),");
		sql.append("FTypeFlag int,");
		sql.append("FInvoiceType nvarchar(100),");
		sql.append("FCompanyID varchar(44),");
		
		sql.append("FDiffDeductQty Decimal(28, 10)  default 0,");
		sql.append("FDiffDeductAmount Decimal(28, 10)  default 0,");
		sql.append("FDiffDeductEffTaxAmt Decimal(28, 10)  default 0,");
		sql.append("FDiffNoDeductQty Decimal(28, 10)  default 0,");
		sql.append("FDiffNoDeductAmount Decimal(28, 10)  default 0,");
		sql.append("FDiffNoDeductEffTaxAmt Decimal(28, 10)  default 0,");
		
		sql.append("FDeductQty Decimal(28, 10)  default 0,");
		sql.append("FDeductAmount Decimal(28, 10)  default 0,");
		sql.append("FDeductEffTaxAmt Decimal(28, 10)  default 0,");
		sql.append("FNoDeductQty Decimal(28, 10)  default 0,");
		sql.append("FNoDeductAmount Decimal(28, 10)  default 0,");
		sql.append("FNoDeductEffTaxAmt Decimal(28, 10)  default 0,");
		
		sql.append("FTaxDeductQty Decimal(28, 10)  default 0,");
		sql.append("FTaxDeductAmount Decimal(28, 10)  default 0,");
		sql.append("FTaxDeductEffTaxAmt Decimal(28, 10)  default 0,");
		sql.append("FTaxNoDeductQty Decimal(28, 10)  default 0,");
		sql.append("FTaxNoDeductAmount Decimal(28, 10)  default 0,");
		sql.append("FTaxNoDeductEffTaxAmt Decimal(28, 10)  default 0");
		
		sql.append(");");
		logger.error("创建临时表SQL："+sql.toString());
		return sql.toString();
	}

	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal, e.g. a'b becomes a''b.
	 * Null is returned unchanged, and concatenation at the call sites then writes the text null
	 * between the quotes.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Escapes every element into a new set, keeping null elements as null. Values that are equal
	 * after escaping collapse into one entry.
	 */
	private static Set escapeLiterals(Set values) {
		Set result = new HashSet();
		for (Object value : values) {
			result.add(value == null ? null : escapeLiteral(value.toString()));
		}
		return result;
	}

	/**
	 * Trims and parses the period and returns its canonical integer text, e.g. " 202401 " gives
	 * "202401" and "007" gives "7". Non-numeric text or a value beyond the int range raises
	 * BOSException. A null argument throws NullPointerException from trim, which is not wrapped.
	 */
	private static String periodLiteral(String periodNumber) throws BOSException {
		try {
			return String.valueOf(Integer.parseInt(periodNumber.trim()));
		} catch (NumberFormatException e) {
			throw new BOSException(e);
		}
	}

}
