/*
 * Builds a tax item analysis report in two phases. _createTempTable picks the report sheets to
 * read and finds each sheet's physical table. It then creates a temp table, fills it from every
 * physical table in parallel using the condition params, and returns the temp table name plus a
 * column header. _query later pages through that temp table, joining reference tables for numbers
 * and localized names, and adds a total row count. The params object carries state between steps:
 * initParams sets tableNameList for insertBillData, and tempTable must be stored before
 * getInsertSQL builds its INSERT.
 */
package com.dornemex.eas.tm.td.structure.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataSyncLock;
import com.dornemex.eas.tm.td.account.engine.thread.QueryDataTask;
import com.dornemex.eas.tm.td.account.engine.thread.ThreadPool;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetCollection;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureDynamicTableManager;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxItemDataAnalysisFacadeControllerBean extends AbstractTaxItemDataAnalysisFacadeControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.structure.rpt.app.TaxItemDataAnalysisFacadeControllerBean");
    
	/**
	 * Resource bundle that buildHead reads column labels from, keyed by column key and the
	 * caller's locale.
	 */
	private static final String RES = "com.dornemex.eas.tm.td.structure.rpt.TaxItemDataAnalysisRptResource";
	
	protected RptParams _createTempTable(Context ctx, RptParams params)
			throws BOSException, EASBizException {
		ctx=EASEjbFactory.getCtx(this.getClass().getName(),ctx);
		
		//如果之前存在临时表，则删除
		String oldTempTable = params.getString("tempTable");
		// A prior query's temp table name is carried back in params, so each rerun first discards
		// the table it filled last time.
		dropTempTable(oldTempTable,ctx);
		
		//初始化参数
		initParams(ctx,params);
		String sql = getCreateTempTable(ctx,params);
		// The stored name is the one returned here, not the literal in the CREATE statement, and
		// getInsertSQL reads it back from params, so this must run before insertBillData.
		String tempTable = super.createTempTable(ctx, sql);
		params.setString("tempTable", tempTable);
		
		insertBillData(ctx,params);
		RptTableHeader header = buildHead(ctx,params);
        //返回给查询方法的参数
        RptParams result = new RptParams();
        result.setString("tempTable", tempTable);
        result.setObject("header", header);
		
		return result;
	}

	/**
	 * Resolves which physical sheet tables to read and stores their names in params under
	 * tableNameList. A chosen reportSheet narrows the list to that one sheet; otherwise all sheets
	 * with state 2 are loaded, narrowed by taxType and recordType when those are given.
	 */
	protected void initParams(Context ctx, RptParams params) throws BOSException,
			EASBizException {
		TaxReportSheetCollection coll = new TaxReportSheetCollection();
		
		TaxReportSheetInfo reportSheet = (TaxReportSheetInfo) params.getObject("reportSheet");
		if(reportSheet!=null){
			coll.add(reportSheet);
		}else{
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new  FilterInfo();
			
			TaxItemTypeInfo taxType = (TaxItemTypeInfo) params.getObject("taxType");
			if(taxType!=null){
				filter.getFilterItems().add(new FilterItemInfo("taxType.id",taxType.getId().toString(),CompareType.EQUALS));
			}
			
			RecordTypeEnum recordType = (RecordTypeEnum) params.getObject("recordType");
			if(recordType!=null){
				filter.getFilterItems().add(new FilterItemInfo("recordType",recordType.getValue(),CompareType.EQUALS));
			}
			
			filter.getFilterItems().add(new FilterItemInfo("state","2",CompareType.EQUALS));
			
			view.setFilter(filter);
			coll = TaxReportSheetFactory.getLocalInstance(ctx).getTaxReportSheetCollection(view);
		}
		List tableNameList = new ArrayList();
		TaxReportSheetInfo sheetInfo = null;
		String tblName = null;
		for(int i=0;i<coll.size();i++){
			sheetInfo = coll.get(i);
			// Sheets whose physical table name comes back empty are skipped, so the list can end
			// up shorter than the sheet collection, or empty.
			tblName = StructureDynamicTableManager.getPhysicalTblName(ctx,sheetInfo.getId().toString());
			if(!StringUtils.isEmpty(tblName)){
				tableNameList.add(tblName);
			}
		}
		params.setObject("tableNameList", tableNameList);
	}
	
	/**
     * 构建表头
     * @param ctx	上下文
     * @param params	参数
     * @return
     * @throws BOSException
     */
	protected RptTableHeader buildHead(Context ctx, RptParams params) throws BOSException {
		// These keys must match, in the same order, the column aliases produced by
		// getQuerySelectSQL, and keysWidth must have one width per key; 21 entries in each.
		String[] keys = {"ID","companyNumber","companyName","periodNumber","taxTypeName","recordType",
						 "reportNumber","reportName","accountNumber","accountName","taxesGroupNumber","taxesGroupName",
						 "subRecordType","reportSheetNumber","reportSheetName","rowItemNumber","rowItemName",
						 "columnItemNumber","columnItemName","valueType","itemValue"};
		// The ID column gets width -1 and is also in hidekeys.
		int[] keysWidth = {-1,150,200,100,100,100,
						   150,200,150,100,150,100,
						   100,150,200,150,200,
						   150,200,100,150};
		// Hidden columns are the IDs and codes; they stay in the row set while the visible columns
		// show names.
		String[] hidekeys = {"ID","companyNumber","reportNumber","accountNumber","taxesGroupNumber","reportSheetNumber","rowItemNumber","columnItemNumber","valueType"};
		List hideKeysList = Arrays.asList(hidekeys);
		RptTableHeader header = new RptTableHeader();
		
		RptTableColumn col = null;
	    int size = keys.length;
		// One header row with one label per column, looked up by key.
		Object[][] labels = new Object[1][size];
		String key = null;
		for(int i=0;i<size;i++){
			key = keys[i];
			col = new RptTableColumn(keys[i]);
			col.setWidth(keysWidth[i]);
			if(hideKeysList.contains(key)){
				col.setHided(true);
			}
			header.addColumn(col);
			
			labels[0][i] = TDUtils.getString(RES,key,ctx.getLocale());
		}
		header.setLabels(labels);
	   
		return header;
	}
	
	/**
	 * Reads one page of rows from the temp table filled by _createTempTable; from and len go
	 * straight to executeQuery as the page window.
	 */
	protected RptParams _query(Context ctx, RptParams params, int from, int len)
			throws BOSException, EASBizException {
		ctx=EASEjbFactory.getCtx(this.getClass().getName(),ctx);
		
		RptRowSet rs = null;
		String tempTable = params.getString("tempTable");
		
		String sql = getQuerySelectSQL(ctx,params);
		rs = executeQuery(sql, null, from, len, ctx);
		
		RptParams result = new RptParams();
		result.setObject("rowset", rs);

		//按照条件重新取一下行数
		RptRowSet countRs = null;
        int totalCount = 0;
        StringBuffer sql1 = new StringBuffer();
        // The count covers the whole temp table, not just the page, and the paging SQL only
        // left-joins it without filtering, so this is the row total the pager needs; it stays 0 if
        // no count row comes back.
        sql1.append("select count(*) as totalCount from ").append(tempTable);
        countRs = executeQuery(sql1.toString(), null, ctx);
        if (countRs.next()) {
            totalCount = countRs.getInt("totalCount");
        }
        result.setInt("totalCount", totalCount);
		
		return result;
	}

	protected String getQuerySelectSQL(Context ctx, RptParams params) throws EASBizException, BOSException {
		String tempTable = params.getString("tempTable");
		
		StringBuffer sql = new StringBuffer();
		// Name columns take a suffix from ctx.getLocale().toString(), so the localized name column
		// for the caller's language is selected; report.FName is read without a suffix.
		sql.append(" SELECT tbl.fid as ID,company.FNumber as companyNumber,company.FName_"+ctx.getLocale().toString()+" as companyName,");
		sql.append(" period.fnumber as periodNumber,taxType.FName_"+ctx.getLocale().toString()+" as taxTypeName,tbl.FRecordType as recordType,");
		sql.append(" report.fnumber as reportNumber,report.FName as reportName,");
		sql.append(" account.fnumber as accountNumber,account.FName_"+ctx.getLocale().toString()+" as accountName,");
		sql.append(" taxesGroup.fnumber as taxesGroupNumber,taxesGroup.FName_"+ctx.getLocale().toString()+" as taxesGroupName,tbl.FDraftRecordType as subRecordType,");
		sql.append(" reportSheet.fnumber as reportSheetNumber,reportSheet.FName_"+ctx.getLocale().toString()+" as reportSheetName,");
		sql.append(" rowItem.fnumber as rowItemNumber,rowItem.FName_"+ctx.getLocale().toString()+" as rowItemName,");
		sql.append(" columnItem.fnumber as columnItemNumber,columnItem.FName_"+ctx.getLocale().toString()+" as columnItemName,");
		// itemValue shows FValue2 when it is not null and otherwise FValue1 converted to text, so
		// text and numeric values end up in one column.
		sql.append(" tbl.FValueType as valueType,ISNULL(tbl.FValue2,TOCHAR(tbl.FValue1)) as itemValue");
		
		sql.append(" FROM ").append(tempTable).append(" as tbl ");
		// Every join is a LEFT JOIN, so a temp row whose referenced record is missing still
		// appears, with null number and name.
		sql.append(" LEFT JOIN T_ORG_Company company on company.fid = tbl.FCompanyID ").append("\n");
		sql.append(" LEFT JOIN T_BD_Period  period on period.fid = tbl.FPeriodID ").append("\n");
		sql.append(" LEFT JOIN T_TM_TaxItemType taxType on taxType.fid = tbl.FTaxTypeID ").append("\n");
		sql.append(" left join T_TD_TaxDraftRecord report on report.fid = tbl.FReportID").append("\n");
		sql.append(" LEFT JOIN T_TM_AccountConfig account on account.fid = tbl.FAccountConfigID ").append("\n");
		sql.append(" LEFT JOIN T_TD_RealEstateGroup taxesGroup on taxesGroup.fid = tbl.FBuildingTaxesGroupID ").append("\n");
		sql.append(" LEFT JOIN T_TD_TaxReportSheet reportSheet on reportSheet.fid = tbl.FSheetID ").append("\n");
		sql.append(" LEFT JOIN T_TD_TaxReportItem rowItem on rowItem.fid = tbl.FRowItemID ").append("\n");
		sql.append(" LEFT JOIN T_TD_TaxReportItem columnItem on columnItem.fid = tbl.FColumnItemID ").append("\n");
		
		return sql.toString();
	}

	/**
	 * Copies matching rows from each sheet table into the temp table. If tableNameList is missing
	 * or empty it returns at once and the temp table stays empty.
	 */
	protected void insertBillData(Context ctx, RptParams params)throws BOSException, EASBizException {
		List tableNameList = (List) params.getObject("tableNameList");
		if(tableNameList==null||tableNameList.size()==0){
			return;
		}
		
		Connection conn = null; 
		QueryDataSyncLock lock = new QueryDataSyncLock();
	    ThreadPool threadPool = ThreadPool.getInstance();
	    try {
	    	int size = tableNameList.size();
			conn=EJBFactory.getConnection(ctx);
			
			String sql = null;
			String tblName = null;
			for(int i=0;i<size;i++){
				tblName = (String) tableNameList.get(i);
				sql = getInsertSQL(params,tblName);
				// All tasks are given the same connection, which is opened once before the loop.
				QueryDataTask thread = new QueryDataTask(lock,tblName,conn,sql);
				// Each table name is registered with the lock before its task is queued, and
				// waitFinish runs only after every task has been queued.
				lock.addLock(tblName);
				threadPool.addTask(thread);
			}

			lock.waitFinish();
		} catch (BOSException e1) {
			throw e1;
		} catch (SQLException e2) {
			throw new BOSException(e2);
		} finally{
			// The shared connection is released only after waitFinish returns, including when an
			// exception is thrown.
			SQLUtils.cleanup(conn);
		}
	}

	/**
	 * Builds an INSERT ... SELECT from one sheet table into the temp table. Its column list and
	 * getSelectField must stay in the same order, 15 columns each. A company, yearFrom, monthFrom,
	 * yearTo and monthTo must be in params; the other filters are added only when set.
	 */
	protected String getInsertSQL(RptParams params, String tblName) {
		String tableName = params.getString("tempTable");
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tableName).append(" ( ");
		sql.append("FID,FCompanyID,FPeriodID,FTaxTypeID,FRecordType,FAccountConfigID,FBuildingTaxesGroupID,FReportID,FSheetID,FRowItemID,FColumnItemID,FValueType,FValue1,FValue2,FDraftRecordType ");
		sql.append(" ) ").append("\r\n");
		sql.append(" SELECT ").append(getSelectField());
		sql.append(" FROM ").append(tblName).append(" as tbl ");
		// Period is joined only so the WHERE clause can compare its year and number.
		sql.append(" LEFT JOIN T_BD_Period  period on period.fid = tbl.FPeriodID ").append("\n");
		
		Object company = params.getObject("company");
		List ids = StructureUtils.getF7Value(company);
		// The company value may hold several selections; getF7Value turns it into an id list that
		// becomes the IN list.
		sql.append(" WHERE tbl.FCompanyID in (").append(CollectionUtil.convertList2String(ids)).append(")");
		
		// Casting a missing value to Integer and unboxing it to int throws NullPointerException,
		// so all four bounds are required.
		int yearFrom = (Integer) params.getObject("yearFrom");
		int monthFrom = (Integer) params.getObject("monthFrom");
		int yearTo = (Integer) params.getObject("yearTo");
		int monthTo = (Integer) params.getObject("monthTo");
		// Year and month are folded into one number, year*100+month: year 10 month 3 gives 1003
		// and year 9 month 12 gives 912. Comparing these numbers therefore orders periods by year,
		// then month, and both bounds are inclusive.
		sql.append(" and period.FPERIODYEAR*100+period.FPERIODNUMBER >= ").append(yearFrom*100+monthFrom);
		sql.append(" and ").append(" period.FPERIODYEAR*100+period.FPERIODNUMBER <= ").append(yearTo*100+monthTo);

		TaxItemTypeInfo taxType = (TaxItemTypeInfo) params.getObject("taxType");
		if(taxType!=null){
			// IDs and enum values are written straight into the SQL text; string ids are quoted,
			// while enum values go in as bare numbers.
			sql.append(" and tbl.FTaxTypeID = '").append(taxType.getId().toString()).append("'");
		}
		
		RecordTypeEnum recordType = (RecordTypeEnum) params.getObject("recordType");
		if(recordType!=null){
			sql.append(" and tbl.FRecordType=").append(recordType.getValue());
		}
		
		// Report, rowItem and columnItem may each hold several selections and become IN lists.
		// Account, building taxes group and report sheet are single values compared with equality.
		Object report = params.getObject("report");
		if(report!=null){
			ids = StructureUtils.getF7Value(report);
			sql.append(" and FReportID in (").append(CollectionUtil.convertList2String(ids)).append(")");
		}
		
		DraftRecordTypeEnum subRecordType = (DraftRecordTypeEnum) params.getObject("subRecordType");
		if(subRecordType!=null){
			sql.append(" and FDraftRecordType = ").append(subRecordType.getValue());
		}
		
		AccountConfigInfo account = (AccountConfigInfo) params.getObject("account");
		if(account!=null){
			sql.append(" and FAccountConfigID = '").append(account.getId().toString()).append("'");
		}
		
		RealEstateGroupInfo buildingTaxesGroup = (RealEstateGroupInfo) params.getObject("buildingTaxesGroup");
		if(buildingTaxesGroup!=null){
			sql.append(" and FBuildingTaxesGroupID = '").append(buildingTaxesGroup.getId().toString()).append("'");
		}
		
		TaxReportSheetInfo  reportSheet= (TaxReportSheetInfo) params.getObject("reportSheet");
		if(reportSheet!=null){
			sql.append(" and FSheetID = '").append(reportSheet.getId().toString()).append("'");
		}
		
		Object rowItem = params.getObject("rowItem");
		if(rowItem!=null){
			ids = StructureUtils.getF7Value(rowItem);
			sql.append(" and FRowItemID in (").append(CollectionUtil.convertList2String(ids)).append(")");
		}
		
		Object columnItem = params.getObject("columnItem");
		if(columnItem!=null){
			ids = StructureUtils.getF7Value(columnItem);
			sql.append(" and FColumnItemID in (").append(CollectionUtil.convertList2String(ids)).append(")");
		}
		
		return sql.toString();
	}

	/**
	 * Field order here must match the INSERT column list in getInsertSQL, because values are
	 * matched by position.
	 */
	private String getSelectField(){
		return "tbl.FID,tbl.FCompanyID,tbl.FPeriodID,tbl.FTaxTypeID,tbl.FRecordType,tbl.FAccountConfigID,tbl.FBuildingTaxesGroupID,tbl.FReportID,tbl.FSheetID,tbl.FRowItemID,tbl.FColumnItemID,tbl.FValueType,tbl.FValue1,tbl.FValue2,tbl.FDraftRecordType ";
	}
	
	/**
     * 获取建表语句
     */
	private String getCreateTempTable(Context ctx, RptParams params)
			throws EASBizException, BOSException {
		// Base name passed to super.createTempTable; _createTempTable keeps the name that call
		// returns.
		String tableName = "TempReportTable";
		
		StringBuffer sb = new StringBuffer();
		sb.append("Create Table ").append(tableName);
		sb.append(" ( ");
		// Only FID is NOT NULL; every other column may be empty, and the left joins in
		// getQuerySelectSQL allow for that.
		sb.append("FID VARCHAR(44) NOT NULL,");
		
		sb.append("FCompanyID VARCHAR(44),");
		sb.append("FPeriodID VARCHAR(44),");
		sb.append("FTaxTypeID VARCHAR(44),");
		sb.append("FRecordType int,");
		
		sb.append("FAccountConfigID VARCHAR(44),");
		sb.append("FBuildingTaxesGroupID VARCHAR(44),");
		
		sb.append("FReportID VARCHAR(44),");
		sb.append("FSheetID VARCHAR(44),");//申报表
		
		sb.append("FRowItemID VARCHAR(44),");
		sb.append("FColumnItemID VARCHAR(44),");
		sb.append("FValueType VARCHAR(20),");
		// FValue1 holds numeric values and FValue2 text values; getQuerySelectSQL merges them into
		// itemValue.
		sb.append("FValue1 NUMERIC(28,16),");
		sb.append("FValue2 NVARCHAR(255),");
		sb.append("FDraftRecordType int");
		sb.append(")");

		return sb.toString();
	}

}
