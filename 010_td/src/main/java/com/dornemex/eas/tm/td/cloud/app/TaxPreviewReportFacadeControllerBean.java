/*
 * Builds a tax-filing preview report in two phases that share a temp table whose name travels in
 * params. _createTempTable first drops the previous table and loads the chosen company IDs into an
 * org temp table. It then fills a report table with one row per company, tax note and year-month
 * from the province tax timetable. Finally it links each row to an archived draft record where one
 * exists. _query later pages through that table with localized names and also returns a total
 * count. Both phases replace the context through EASEjbFactory before touching the database.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.util.app.DbUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxPreviewReportFacadeControllerBean extends AbstractTaxPreviewReportFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.cloud.app.TaxPreviewReportFacadeControllerBean");
    
    @Override
    protected RptParams _createTempTable(Context ctx, RptParams params) throws BOSException, EASBizException {
    	// Every database call below uses the context returned here, which is why _query repeats
    	// this step.
    	ctx = EASEjbFactory.getCtx(getClass().getName(), ctx);
    	// The name left by an earlier run is checked before the drop, so a non-null name must look
    	// like an identifier before it reaches SQL.
    	dropTempTable(checkTableName(params.getString("tempTable")), ctx);
    	
		//创建财务组织数据临时表并添加数据
		String orgTempTableName = createTempTable(ctx, getCreateOrgTable());
		insertOrgData(ctx, orgTempTableName,  params);
    	
		
    	String tempTable = null;
    	tempTable = createTempTable(ctx, getCreateTempTable());
    	// The table name is stored in params before anything else so that _query can find the same
    	// table later.
    	params.setString("tempTable", tempTable);
    	insertData(ctx, tempTable, orgTempTableName, params); //查询报表
    	// The update has to run after the insert, because it matches draft records against the
    	// rows just inserted.
    	updateData(ctx,tempTable,params);		//找是否有可更新的申报记录
		
    	return params;
    }

	private void insertData(Context ctx, String tempTableName ,String orgTempTableName, RptParams params) throws BOSException {
		StringBuffer insertSQL = new StringBuffer();
		// The column order here must match the select list in getSelectSQL, since the two are
		// joined into one INSERT ... SELECT.
		insertSQL.append("insert into ").append(tempTableName).append(" ").append(" (FID,FCompanyID,FTaxNotesID,FProvinceID,FYear,FMonth) ");
		String selectSQL = getSelectSQL(orgTempTableName,params);
		String sql = insertSQL+selectSQL;
		DbUtil.execute(ctx, sql);
	}
	
	private void updateData(Context ctx, String tempTableName ,RptParams params) throws BOSException {
    DbUtil.execute(ctx, getUpdateRptSQL(tempTableName));
	}
	/**
	 * A correlated subquery. For each row a, it looks for a draft record with the same company,
	 * the note's record type, the same year, and a period equal to the row's month. Only notes
	 * with FState 0 and records with draft status 3 count. A row with no match gets a null FRptID.
	 */
	private String getUpdateRptSQL(String tempTableName) {
		StringBuffer updateSQL = new StringBuffer();
		
		updateSQL.append(" update ").append(tempTableName).append(" as a ");
		updateSQL.append(" set (FRptID) =");
		updateSQL.append(" ( select record.fid from ").append(tempTableName).append(" b ");
		updateSQL.append(" inner join T_TD_TaxNotes taxnotes on taxnotes.FID = b.FTaxNotesID");
		updateSQL.append(" inner join T_TD_TaxDraftRecord record on record.fcompanyOrgUnitID = b.fcompanyID");
		updateSQL.append(" and record.FRecordType=taxnotes.FRecordType and record.fyear = b.fyear and record.fperiod = b.fmonth");
		updateSQL.append(" where taxnotes.FState=0 and record.fdraftstatus = 3  ");	//存在单据并且已归档
		updateSQL.append(" and a.fid =b.fid)");
		
		return updateSQL.toString();
	}

	private String getSelectSQL(String orgTempTableName, RptParams params) {
		StringBuffer selectSQL = new StringBuffer();
		// FID is produced per row by the database function newbosid.
		selectSQL.append(" select newbosid('88888888') as FID,orgTemp.FCompanyID,taxtime.FTaxNotesID,taxtime.FProvinceID, ");
		selectSQL.append(" taxtime.FYear,taxtime.FMonth");
		selectSQL.append(" FROM ").append(orgTempTableName).append(" orgTemp ");
		selectSQL.append(" inner join t_tm_taxbase taxbase on orgTemp.FCompanyID = taxbase.FCOMPANYID");
		selectSQL.append(" inner join T_TD_TaxTimeTable taxtime on taxtime.FPROVINCEID = taxbase.FREGISTPROVINCE");
		selectSQL.append(" inner join T_TD_TaxNotes taxnotes on taxtime.FTaxNotesID = taxnotes.fid");
		selectSQL.append(" where taxnotes.FState=0 and taxtime.FState=0 and taxbase.FSTATE=1");
		
		//前端传参必须完整  
		String dateFrom = params.getString("dateFrom");
		// dateFrom must be year-month text split on '-'. The two parts become Y*100+M, so month 11
		// of year Y encodes as Y*100+11, which sorts after Y*100+9 and before (Y+1)*100+1. Both
		// bounds are inclusive. A null or non-numeric value throws before any SQL runs.
		Object[] dateArr = dateFrom.split("-");
    	int year = Integer.parseInt(dateArr[0].toString());
    	int month = Integer.parseInt(dateArr[1].toString());
		selectSQL.append(" and  taxtime.FYear*100+taxtime.FMonth").append(">=").append(year*100+month);
		
		String dateTo = params.getString("dateTo");
		dateArr = dateTo.split("-");
    	year = Integer.parseInt(dateArr[0].toString());
    	month = Integer.parseInt(dateArr[1].toString());
    	selectSQL.append(" and  taxtime.FYear*100+taxtime.FMonth").append("<=").append(year*100+month);
		return selectSQL.toString();
	}

	private void insertOrgData(Context ctx, String orgTempTableName, RptParams params) throws BOSException {
		// companyIds must be a Set in params. Each ID becomes a one-parameter row of the batch
		// insert; with no IDs the org table stays empty and the inner join yields no report rows.
		Set companyIds = (Set)params.getObject("companyIds");
		List paramsList = new ArrayList();
		Iterator idIter = companyIds.iterator();
		Object values[] = null;
		while (idIter.hasNext()) {
			values = new Object[1];
			values[0] = idIter.next();
			paramsList.add(values);
		}
		StringBuffer sql = new StringBuffer();
		sql.append(" insert into ").append(orgTempTableName).append(" ").append(" (FCompanyID) values ( ? )");
		DbUtil.executeBatch(ctx, sql.toString(), paramsList);
	}
	
    /**
     * from and len page only the main query. The total counts every row of the temp table, without
     * that query's joins or date filter. If the count query returns no row, the total stays 0.
     */
    protected RptParams _query(Context ctx, RptParams params, int from, int len) throws BOSException, EASBizException{
    	ctx = EASEjbFactory.getCtx(getClass().getName(), ctx);
    	
        RptRowSet rs = null;
        String tempTable = checkTableName(params.getString("tempTable"));
    	rs = executeQuery(getQuerySelectSQL(ctx, tempTable, params), null, from, len, ctx);
        RptParams pp = new RptParams();
        pp.setObject("rowset", rs);
        RptRowSet countRs = null;
        int totalCount = 0;
        StringBuffer sql = new StringBuffer();
        sql.append("select count(*) as totalCount from ").append(tempTable);
        countRs = executeQuery(sql.toString(), null, ctx);
        if(countRs.next()){
        	totalCount = countRs.getInt("totalCount");
        }
        pp.setInt("totalCount", totalCount);
        return pp;
    }
    
	/**
	 * Names are concatenated into SQL, so a non-null name must start with a letter, underscore or
	 * # and continue with letters, digits, _, # or $. A null name is returned unchanged.
	 */
	private static String checkTableName(String tableName) throws BOSException {
		if (tableName != null && !tableName.matches("[A-Za-z_#][A-Za-z0-9_#$]*")) {
			throw new BOSException("invalid temp table name");
		}
		return tableName;
	}

	private String getQuerySelectSQL(Context ctx, String tempTableName, RptParams params) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT a.FID as FID,a.FCompanyID as FCompanyID,FTaxNotesID,");
		// The locale string is appended to pick the matching localized name column of company,
		// note and province.
		sql.append(" company.fname_").append(ctx.getLocale().toString()).append(" as FCompanyName,");
		sql.append(" notes.FName_").append(ctx.getLocale().toString()).append(" as FTaxNotesName,FProvinceID, ");
		sql.append(" province.FName_").append(ctx.getLocale().toString()).append(" as FProvinceName,");
		// The left join keeps rows with no linked draft record, and isnull turns their declare
		// flags into 0. FScottareAmt is always 0 in this query.
		sql.append(" a.FYear as FYear,a.FMonth as FMonth,isnull(record.FIsDeclare,0) as FIsDeclare,isnull(record.FIsScottare,0) as FIsScottare,0 as FScottareAmt");
		sql.append(" from ").append(tempTableName).append(" a ");
		sql.append(" inner join t_org_company company on company.fid = a.fcompanyid");
		sql.append(" inner join T_TD_TaxNotes notes on notes.fid = a.FTaxNotesID");
		sql.append(" inner join T_BD_Province province on province.fid = a.FProvinceID");
		sql.append(" left join T_TD_TaxDraftRecord record on record.fid = a.FRptID");
		sql.append(" where 1=1 ");
		
		//前端传参必须完整  
		String dateFrom = params.getString("dateFrom");
		Object[] dateArr = dateFrom.split("-");
    	int year = Integer.parseInt(dateArr[0].toString());
    	int month = Integer.parseInt(dateArr[1].toString());
		sql.append(" and  a.FYear*100+a.FMonth").append(">=").append(year*100+month);
		
		String dateTo = params.getString("dateTo");
		dateArr = dateTo.split("-");
    	year = Integer.parseInt(dateArr[0].toString());
    	month = Integer.parseInt(dateArr[1].toString());
    	sql.append(" and  a.FYear*100+a.FMonth").append("<=").append(year*100+month);
    	
		// Rows are sorted newest year first, but months within a year run in ascending order.
		sql.append(" order by a.fyear desc, a.fmonth asc, a.FCompanyID asc;");
		return sql.toString();
	}

	/**
	 * The DDL goes through createTempTable, and the callers use the name it returns rather than
	 * the literal in this text.
	 */
	private String getCreateOrgTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("Create Table TempOrgTable(");
		sql.append("FCompanyID varchar(44)");
		sql.append(");");
		return sql.toString();
	}
	
	private String getCreateTempTable() {
		StringBuffer sql = new StringBuffer();
		sql.append("Create Table TempReportTable(");
		sql.append("FID varchar(44),");
		sql.append("FCompanyID varchar(44),");
		sql.append("FTaxNotesID varchar(44),");
		sql.append("FProvinceID varchar(44),");
		sql.append("FYear int,");
		sql.append("FMonth int,");
		sql.append("FRptID varchar(44),");
		sql.append("FIsDeclare int,");
		sql.append("FIsScottare int,");
		// The insert never names FScottareAmt, so the default fills it with 0. FIsDeclare and
		// FIsScottare stay unset, and the query reads those values from the draft record instead.
		sql.append("FScottareAmt Decimal(28, 10) not null default 0");
		sql.append(");");
		return sql.toString();
	}
}
