/*
 * Builds a per-company, per-month income invoice summary in a temporary table and serves it page
 * by page. _createTempTable must run first: it recreates the table and inserts one zeroed detail
 * row (FIndex 0) per selected company and valid month. It then fills those rows with counts and
 * sums from T_IM_IncomeInvoice and appends a single grand-total row (FIndex 1). _query later reads
 * the table whose name was stored back into the params. Every SQL builder walks sumFields, so
 * create, update, sum and select statements list those columns in the same order.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceReportFacadeControllerBean extends AbstractIncomeInvoiceReportFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.IncomeInvoiceReportFacadeControllerBean");
    
    /**
     * The 22 aggregate columns: all but the last three count invoices per code value, and the last
     * three sum money. The UPDATE pairs its SET and SELECT lists by position, and the subquery
     * aliases must use these exact names, so a new entry needs a matching SUM alias in
     * updateInvoiceTypeData.
     */
    private static final String[] sumFields = new String[] { 
        "FInvoiceType_0","FInvoiceType_1","FInvoiceType_2",
        "FAuthenticateStatus_0","FAuthenticateStatus_1","FAuthenticateStatus_2",
        "FStatus_0","FStatus_1","FStatus_2","FStatus_3","FStatus_4","FStatus_5",
        "FResourceType_0","FResourceType_1","FResourceType_2",
        "FIsAccept_0","FIsAccept_1",
        "FIsReceive_0","FIsReceive_1",
        "FTotalAmount","FTotalTax","FTotalAmountTax"
    };
    
    
    @Override
    protected RptParams _createTempTable(Context ctx, RptParams params)
            throws BOSException, EASBizException {
        // Drops the table named in the params by an earlier run; a null name passes checkTableName
        // unchanged.
        dropTempTable(checkTableName(params.getString("tempTable")),ctx);
		String tempTable = null;
		tempTable = createTempTable(ctx, getCreateTempTable(tempTable, params));
		
		// The name must be stored before the three steps below, because each one reads it back
		// from params. They run in this order because the counts need the inserted rows and the
		// totals need the filled counts.
		params.setString("tempTable", tempTable);
		
		//插入基础数据
		insertBillData(ctx, params);
		//计算发票类型相关数据
		updateInvoiceTypeData(ctx,params);
		//插入合计
		insertTotalData(ctx,params);
        
		return params;
    }
    
    //插入合计
    private void insertTotalData(Context ctx, RptParams params) throws BOSException, EASBizException {
        // The label for the total row comes from a resource bundle in the caller's locale and is
        // written into FCompanyName.
        String tempTable = checkTableName(params.getString("tempTable"));
        String totalCount_alias = IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "TotalCount", ctx.getLocale());
        
        StringBuffer sql = new StringBuffer();
		sql.append("insert into ").append(tempTable);
	    sql.append(" ( FID,FIndex,FCompanyName,");
	    sql.append(getSumFieldsSelectSQL(null));
	    sql.append(" ) ");
	    // The total row gets a new id and FIndex 1, and each sum column sums only the detail rows.
	    // For example, detail rows with FTotalAmount 100 and 50 give a total of 150.
	    sql.append(" (SELECT "+"newbosid('88888888')"+",1,'").append(totalCount_alias).append("',");
	    sql.append(getSumFieldsSumSQL());
	    sql.append(" FROM ").append(tempTable).append(" WHERE FIndex = 0)");
	    executeUpdate(ctx, sql.toString(), null);
    }
    
    protected RptParams _query(Context ctx, RptParams params, int from, int len)
            throws BOSException, EASBizException {
    	
	    // The context is replaced by one obtained from EASEjbFactory for this class before any
	    // query runs.
	    ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
	    RptRowSet rs = null;
	    String tempTable = checkTableName(params.getString("tempTable"));  
	    
	    StringBuffer sql = new StringBuffer();
	    sql.append(" SELECT FID, FIndex, FCompanyID, FCompanyNumber, FCompanyName, FYear, FPeriod, ");
	    sql.append(getSumFieldsSelectSQL(null));
	    // The paged rowset holds only detail rows, sorted by company number with the newest year
	    // and period first; from and len are handed to executeQuery for paging.
	    sql.append(" FROM ").append(tempTable).append(" WHERE FINDEX = 0");
	    sql.append(" ORDER BY FIndex asc,FCompanyNumber asc,FYear desc,FPeriod desc;");
	    rs = executeQuery(sql.toString(), null, from, len , ctx);
	    RptParams pp = new RptParams();
	    pp.setObject("rowset", rs);
	    
	    sql.setLength(0);
	    sql.append(" SELECT FID, FIndex, FCompanyID, FCompanyNumber, FCompanyName, FYear, FPeriod, ");
	    sql.append(getSumFieldsSelectSQL(null));
	    // The total row is read separately and without paging, so it is returned with every page.
	    sql.append(" FROM ").append(tempTable).append(" WHERE FINDEX = 1");
	    rs = executeQuery(sql.toString(), null, ctx);
        pp.setObject("totalset", rs);
	    
	    RptRowSet countRs = null;
	    int totalCount=0;  
	    sql.setLength(0);
		// Counts every row in the temp table, whatever its FIndex; if no row comes back,
		// totalCount stays 0.
		sql.append("select count(*) as totalCount from ").append(tempTable);
		countRs = executeQuery(sql.toString(), null, ctx);
		if(countRs.next()){
			totalCount = countRs.getInt("totalCount");
		}
		//设置临时表记录总数
		pp.setInt("totalCount", totalCount);
		
	    return pp;
    }

    /**
     * 按选中的公司和期间范围插入基础数据
     * @param ctx
     * @param params
     * @throws EASBizException
     * @throws BOSException
     */
    private void insertBillData(Context ctx, RptParams params) throws EASBizException,BOSException {
    	// companyIds is read as a Set of id strings, and the period bounds as yyyyMM integers,
    	// matching how the loop below splits them.
    	String tempTable = checkTableName(params.getString("tempTable"));
    	Set<String> companyIds = (Set<String>) params.getObject("companyIds");
    	int periodFrom = params.getInt("periodFrom");
    	int periodTo = params.getInt("periodTo");
    	Connection conn = null;
    	
    	//查询选中的业务组织数据
    	EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Loads only the companies whose ids are in the selected set, so each detail row can carry
        // that company's number and name.
        filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
        view.setFilter(filter);
        CompanyOrgUnitCollection orgColl = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
        
        PreparedStatement ps = null;
        try {
			conn = EJBFactory.getConnection(ctx);
			ps = conn.prepareStatement(getInsertSQL(tempTable));
			
			CompanyOrgUnitInfo company = null;
			int year, period,periodNow;
			//循环组织，循环期间（yyyyMM），插入数据
			int size = orgColl.size();
			for(int i = 0; i<size; i++){
				company = orgColl.get(i);
				// Walks every integer between the bounds, not just real months. For four-digit
				// year Y, from Y11 to (Y+1)02 it visits Y11 and Y12, skips Y13 through (Y+1)00 at
				// the month check, then visits (Y+1)01 and (Y+1)02. A period shorter than six
				// digits makes substring throw, and that error is wrapped in a BOSException.
				for(periodNow = periodFrom;periodNow <= periodTo;periodNow++){
					year = Integer.parseInt((periodNow + "").substring(0,4));
					period = Integer.parseInt((periodNow + "").substring(4,6));
					
					if(period>12 || period<1) continue;
					
					ps.setString(1,BOSUuid.create("88888888").toString());
					// FIndex 0 marks a detail row; its sum columns keep their default 0 until
					// updateInvoiceTypeData fills them.
					ps.setInt(2,0);
					ps.setString(3,company.getId().toString());
					ps.setString(4,company.getNumber());
					ps.setString(5,company.getName());
					ps.setInt(6,year);
					ps.setInt(7,period);
					ps.addBatch();
				}
			}
			// A single batch is sent after both loops. Any failure here or in the loops is
			// rethrown as a BOSException, and the statement and connection are released in finally
			// either way.
			ps.executeBatch();
			
		} catch (Exception e) {
			throw new BOSException(e);
		} finally {
			SQLUtils.cleanup(ps);
			SQLUtils.cleanup(conn);
		}
    }
    
    /**
     * Seven placeholders, in the order insertBillData binds them: id, index, company id, number,
     * name, year, period.
     */
    private String getInsertSQL(String tempTable) {
		StringBuffer insertSQL = new StringBuffer();
		insertSQL.append("insert into ").append(tempTable);
		insertSQL.append(" (FID,FIndex,FCompanyID,FCompanyNumber,FCompanyName,FYear,FPeriod)");
		insertSQL.append("\n VALUES(?,?,?,?,?,?,?)");
		return insertSQL.toString();
	}
    
    //计算发票类型的相关数据
    private void updateInvoiceTypeData(Context ctx, RptParams params) throws EASBizException, BOSException {
    	String tempTable = checkTableName(params.getString("tempTable"));
    	Set<String> companyIds = (Set<String>) params.getObject("companyIds");
    	int periodFrom = params.getInt("periodFrom");
    	int periodTo = params.getInt("periodTo");
    	
    	StringBuffer sql = new StringBuffer();
    	
    	// Correlated update: each temp row takes the aggregates of the invoice group with the same
    	// company, year and month, or zeros when no such group exists.
    	sql.append("UPDATE ").append(tempTable).append(" as tempTbl ");
    	sql.append("\n SET ( ");
    	sql.append(getSumFieldsSelectSQL(null)).append(" ) =");
    	
    	// Built from the same sumFields loop as the SET list, so SET column k receives aggregate
    	// k.
    	sql.append("\n (SELECT ");
    	for(int i=0;i<sumFields.length;i++){
    		if(i>0) sql.append(",");
    		sql.append("isnull(invoice.").append(sumFields[i]).append(",0)");
    	}
    	sql.append("\n FROM");
    	// Groups invoices by company and by the calendar year and month of FBizDate, which gives
    	// the FYear and FPeriod values the temp rows are joined on.
    	sql.append("\n (SELECT FCompanyId,year(FBizDate) as FYear,month(FBizDate) as FPeriod,");
    	// Each CASE sum counts the invoices in a group that carry one code. For example,
    	// FInvoiceType values '0', '0' and '1' give FInvoiceType_0 = 2 and FInvoiceType_1 = 1. The
    	// accept and receive flags are compared as numbers and the other codes as strings.
    	sql.append("\n   SUM(CASE WHEN FInvoiceType = '0' THEN 1 ELSE 0 END) as FInvoiceType_0,");
    	sql.append("\n   SUM(CASE WHEN FInvoiceType = '1' THEN 1 ELSE 0 END) as FInvoiceType_1,");
    	sql.append("\n   SUM(CASE WHEN FInvoiceType = '2' THEN 1 ELSE 0 END) as FInvoiceType_2, ");
    	sql.append("\n   SUM(CASE WHEN FAuthenticateStatus = '0' THEN 1 ELSE 0 END) as FAuthenticateStatus_0,");
    	sql.append("\n   SUM(CASE WHEN FAuthenticateStatus = '1' THEN 1 ELSE 0 END) as FAuthenticateStatus_1,");
    	sql.append("\n   SUM(CASE WHEN FAuthenticateStatus = '2' THEN 1 ELSE 0 END) as FAuthenticateStatus_2,");
    	sql.append("\n   SUM(CASE WHEN FStatus = '0' THEN 1 ELSE 0 END) as FStatus_0,");
    	sql.append("\n   SUM(CASE WHEN FStatus = '1' THEN 1 ELSE 0 END) as FStatus_1,");
    	sql.append("\n   SUM(CASE WHEN FStatus = '2' THEN 1 ELSE 0 END) as FStatus_2,");
    	sql.append("\n   SUM(CASE WHEN FStatus = '3' THEN 1 ELSE 0 END) as FStatus_3,");
    	sql.append("\n   SUM(CASE WHEN FStatus = '4' THEN 1 ELSE 0 END) as FStatus_4,");
    	sql.append("\n   SUM(CASE WHEN FStatus = '5' THEN 1 ELSE 0 END) as FStatus_5,");
    	sql.append("\n   SUM(CASE WHEN FResourceType = '0' THEN 1 ELSE 0 END) as FResourceType_0,");
    	sql.append("\n   SUM(CASE WHEN FResourceType = '1' THEN 1 ELSE 0 END) as FResourceType_1,");
    	sql.append("\n   SUM(CASE WHEN FResourceType = '2' THEN 1 ELSE 0 END) as FResourceType_2,");
    	sql.append("\n   SUM(CASE WHEN FIsAccept = 0 THEN 1 ELSE 0 END) as FIsAccept_0,");
    	sql.append("\n   SUM(CASE WHEN FIsAccept = 1 THEN 1 ELSE 0 END) as FIsAccept_1,");
    	sql.append("\n   SUM(CASE WHEN FIsReceive = 0 THEN 1 ELSE 0 END) as FIsReceive_0,");
    	sql.append("\n   SUM(CASE WHEN FIsReceive = 1 THEN 1 ELSE 0 END) as FIsReceive_1,");
    	sql.append("\n   SUM(FAmount) as FTotalAmount,");
    	sql.append("\n   SUM(FTax) as FTotalTax,");
    	sql.append("\n   SUM(FAmountTax) as FTotalAmountTax");
    	sql.append("\n   FROM T_IM_IncomeInvoice ");
    	// One ? placeholder per company id, bound from this array in the same order; three ids
    	// yield "in (?,?,?)".
    	Object[] companyIdParams = companyIds.toArray();
    	StringBuffer companyIdHolders = new StringBuffer();
    	for(int i=0;i<companyIdParams.length;i++){
    		if(i>0) companyIdHolders.append(",");
    		companyIdHolders.append("?");
    	}
    	sql.append("\n WHERE FCompanyId in (").append(companyIdHolders).append(") ");
    	// year*100+month turns a business date into the same yyyyMM integer as the bounds; a date
    	// in month 3 of year Y becomes Y*100+3.
    	sql.append("\n  AND year(FBizDate)*100+month(FBizDate)>=").append(periodFrom);
    	sql.append("\n  AND year(FBizDate)*100+month(FBizDate)<=").append(periodTo);
    	sql.append("\n GROUP BY FCompanyId,year(FBizDate),month(FBizDate) ) invoice ");
    	// The RIGHT JOIN keeps every temp row, and the FID condition picks the single joined row
    	// that belongs to the row being updated.
    	sql.append("\n RIGHT JOIN ").append(tempTable).append(" temp ");
    	sql.append("\n ON  invoice.FCompanyId = temp.FCompanyId");
    	sql.append("\n AND invoice.FYear = temp.FYear");
    	sql.append("\n AND invoice.FPeriod = temp.FPeriod WHERE tempTbl.FID = temp.FID)");
    	
    	logger.info("更新发票类型统计数据："+sql.toString());
    	executeUpdate(ctx, sql.toString(), companyIdParams);
    }
    
    //创建临时表的SQL
    private String getCreateTempTable(String tempTable, RptParams params) {
    	StringBuffer sql = new StringBuffer();
		// The DDL text names the table TempReportTable; the name kept for later steps is the one
		// createTempTable returns.
		sql.append("Create Table TempReportTable(");
		sql.append("FID varchar(44),");
		sql.append("FIndex int ,");
		sql.append("FCompanyID varchar(44),");
		sql.append("FCompanyNumber varchar(80),");
		sql.append("FCompanyName nvarchar(255),");
		sql.append("FYear int,");
		sql.append("FPeriod int,");
		sql.append(getSumFieldsCreateSQL());
		sql.append(");");
		logger.info("创建临时表SQL："+sql.toString());
		return sql.toString();
    }
    
    private String getSumFieldsCreateSQL() {
    	StringBuffer sql = new StringBuffer();
    	// Each sum column is Decimal(28,10), not null with default 0, so rows inserted with only
    	// the seven key columns start at zero.
    	String decimalDefStr = " Decimal(28,10) not null default 0";
    	for(int i=0;i<sumFields.length;i++){
    		sql.append(sumFields[i]).append(decimalDefStr);
    		if(i!=sumFields.length-1) sql.append(",");
    	}
    	return sql.toString();
    }
    
    /**
     * Joins the column names with commas and no trailing comma. A prefix such as "t" yields
     * t.FInvoiceType_0 and so on, and null gives bare names.
     */
    private String getSumFieldsSelectSQL(String prefix) {
    	StringBuffer sql = new StringBuffer();
    	for(int i=0;i<sumFields.length;i++){
    		if(prefix!=null) sql.append(prefix).append(".");
    		sql.append(sumFields[i]);
    		if(i!=sumFields.length-1) sql.append(",");
    	}
    	return sql.toString();
    }
    
    /**
     * Allows only letters and digits as Character.isLetterOrDigit defines them, plus '_', '#' and
     * '$'. Any other character throws a BOSException; null is returned unchanged.
     */
    private static String checkTableName(String tableName) throws BOSException {
    	if(tableName != null){
    		for(int i=0;i<tableName.length();i++){
    			char c = tableName.charAt(i);
    			if(!Character.isLetterOrDigit(c) && c != '_' && c != '#' && c != '$'){
    				throw new BOSException("Invalid table name: " + tableName);
    			}
    		}
    	}
    	return tableName;
    }
    
    private String getSumFieldsSumSQL() {
    	StringBuffer sql = new StringBuffer();
    	for(int i=0;i<sumFields.length;i++){
    		// Emits sum(isnull(col,0)) per column in sumFields order, matching the column list
    		// that insertTotalData writes to.
    		sql.append("sum(isnull(").append(sumFields[i]).append(",0))");
    		if(i!=sumFields.length-1) sql.append(",");
    	}
    	return sql.toString();
    }
    
    
}
