/*
 * Builds a per-tax-rate summary of issued invoices in two temp-table stages. _createTempTable
 * drops the caller's earlier table, sums invoice entry amounts per rate code into a fixed-column
 * table, then updateMakeInvoice regroups those sums with a rollup and pivots them into a second
 * table with one row per amount field and one column per rate, swapping the name in params and
 * dropping the first table. _query pages through whichever table params then names, adding a row
 * count and invoice counts from getMakeInvoiceDetail. getQuerySelect builds the WHERE clause
 * shared by both queries, written against the alias i.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.TaxPlateCollection;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class MakeInvoiceReportFacadeControllerBean extends AbstractMakeInvoiceReportFacadeControllerBean
{
    private static final String PARAM_NUMBER = "VATM009";
    private static final String TABLE_FIELD_PREFIX = "FIELD";
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceReportFacadeControllerBean");
    private static final String EAS_RESOURCE = "com.dornemex.eas.tm.im.app.MakeInvoceReportResource";
    /**
     * FTAXRATE comes first; the rest set the column order of the first temp table, and every entry
     * except FTAXRATE becomes one row of the pivoted table, with the name also serving as the
     * resource key of that row's label.
     */
    private static final String[] sumFields = {"FTAXRATE","FNOTAXAMT1","FNOTAXAMT2","FNOTAXAMT3","FNOTAXAMT4","FNOTAXAMT5","FTAXAMT1","FTAXAMT2","FTAXAMT3","FTAXAMT4","FTAXAMT5"};
    /**
     * Only letters, digits, underscore, # and $ are allowed, because the table name is pasted
     * straight into SQL text.
     */
    private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("[A-Za-z0-9_#$]+");

/**
 * A null name is returned unchanged so a first run with no earlier table passes; any other name
 * that does not fully match throws.
 */
private static String checkTableName(String tableName) throws BOSException {
	if(tableName != null && !TABLE_NAME_PATTERN.matcher(tableName).matches())
		throw new BOSException("Invalid temp table name");
	return tableName;
}
    
@Override
protected RptParams _createTempTable(Context ctx, RptParams params) throws BOSException, EASBizException {
    dropTempTable(checkTableName(params.getString("tempTable")),ctx) ;   
    String tempTable = null;
    // The new name must be stored in params before insertBillData, which reads it from there
    // rather than from this local.
    tempTable =createTempTable(ctx,getCreateTempTable()) ;
    params.setString("tempTable", tempTable);
    insertBillData(ctx,params);
   // After this step params may name the pivoted table instead of the one just created.
   updateMakeInvoice(ctx,params);
	return params;
}

/**
 * 往临时表中插入开票数据
 * @param ctx
 * @param params
 * @throws EASBizException
 * @throws BOSException
 */
private void insertBillData(Context ctx, RptParams params) throws EASBizException, BOSException {
	String tempTable = (String)params.getString("tempTable");
	StringBuffer insertSQL = new StringBuffer();
	// Only nine columns are filled; FNOTAXAMT5 and FTAXAMT5 keep their default 0 in this table.
	insertSQL.append("insert into ").append(tempTable).append(" ")
		.append(" (FTaxRate, FNoTaxAmt1, FNoTaxAmt2, FNoTaxAmt3,FNoTaxAmt4, ")
	    .append(" FTaxAmt1, FTaxAmt2,FTaxAmt3,FTaxAmt4) ");
	String selectSQL = getSelectDataSQL(ctx,tempTable,params);
	// The select's column order must match the nine names listed above, since the two are joined
	// with nothing between them.
	String sql = insertSQL + selectSQL;
	logger.info("向临时表插入数据SQL："+sql);
	executeUpdate(ctx,sql,null);
}

/**
 * 取开票数据合计
 * @param ctx
 * @param tempTableName
 * @param params
 * @return
 * @throws BOSException
 * @throws EASBizException
 */
private String getSelectDataSQL(Context ctx,String tempTableName,RptParams params) throws BOSException,EASBizException{
	StringBuffer selectSQL = new StringBuffer();
	// Rate code: a zero rate with DutyFree becomes 101, a zero rate with NoTaxation becomes 102, a
	// null rate becomes 103, and any other rate is kept; getNewCreateTempTable later turns these
	// codes into named columns.
	selectSQL.append("select (CASE WHEN e.FTaxRate=0 and e.FPreferentialPolicies='DutyFree' THEN 101 WHEN e.FTaxRate=0 and e.FPreferentialPolicies='NoTaxation' THEN 102");
	selectSQL.append(" ELSE isnull(e.FTaxRate,103) END) as FTaxRate,");
	// Buckets 1 and 2 take lines with positive FpriceTax, or negative ones of row type 2, split by
	// FIsDelete=1 versus FSTATUS '4'; buckets 3 and 4 take the other negative lines under the same
	// split. Each sum is independent, so a line meeting both conditions counts in both buckets.
	selectSQL.append(" sum(CASE WHEN e.FpriceTax>0 and i.FIsDelete=1 THEN e.FNoTaxAmt WHEN e.FpriceTax<0 and i.FIsDelete =1 and e.FBILLROWTYPE=2 THEN e.FNoTaxAmt ELSE 0 END ) as FNoTaxAmt1,"); 
	selectSQL.append(" sum(CASE WHEN e.FpriceTax>0 and i.FSTATUS ='4' THEN e.FNoTaxAmt  WHEN e.FpriceTax<0 and i.FSTATUS ='4' and e.FBILLROWTYPE=2 THEN e.FNoTaxAmt ELSE 0 END ) as FNoTaxAmt2,");
	selectSQL.append(" sum(CASE WHEN e.FpriceTax<0 and i.FIsDelete=1 and e.FBILLROWTYPE!=2 THEN e.FNoTaxAmt ELSE 0 END ) as FNoTaxAmt3,");
	selectSQL.append(" sum(CASE WHEN e.FpriceTax<0 and i.FSTATUS ='4'  and e.FBILLROWTYPE!=2 THEN e.FNoTaxAmt ELSE 0 END ) as FNoTaxAmt4,");

	// Tax amounts use the same four conditions as the untaxed sums above, applied to FTaxAmt.
	selectSQL.append(" sum(CASE WHEN e.FpriceTax>0 and i.FIsDelete=1 THEN e.FTaxAmt WHEN e.FpriceTax<0 and i.FIsDelete =1 and e.FBILLROWTYPE=2 THEN e.FTaxAmt ELSE 0 END ) as FTaxAmt1,");
	selectSQL.append(" sum(CASE WHEN e.FpriceTax>0 and i.FSTATUS ='4'  THEN e.FTaxAmt WHEN e.FpriceTax<0 and i.FSTATUS ='4' and e.FBILLROWTYPE=2 THEN e.FTaxAmt ELSE 0 END ) as FTaxAmt2,");
	selectSQL.append(" sum(CASE WHEN e.FpriceTax<0 and i.FIsDelete=1 and e.FBILLROWTYPE!=2 THEN e.FTaxAmt ELSE 0 END ) as FTaxAmt3,");
	selectSQL.append(" sum(CASE WHEN e.FpriceTax<0 and i.FSTATUS ='4'  and e.FBILLROWTYPE!=2 THEN e.FTaxAmt ELSE 0 END ) as FTaxAmt4");
	selectSQL.append(" from T_IM_MakeInvoiceEntry e inner join  T_IM_MakeInvoice i on i.FID=e.FMakeInvoiceID ");
	// The join on invoice code and number lets the date filter below use the detail table's
	// invoice date.
	selectSQL.append(" INNER JOIN T_IM_InvoiceDetail invoiceDetail on invoiceDetail.FInvoiceCode = i.FInvoiceNumber and invoiceDetail.FInvoiceNo = i.FInvoiceNo ");
	// getQuerySelect starts with "where 1 = 1", so every later filter can begin with " and "; the
	// true flag makes it remap invoice type codes.
	selectSQL.append(getQuerySelect(params,ctx,true));

	String dateFromStr = (String)params.getString("startDate");
	if(dateFromStr!=null&&!"".equals(dateFromStr)){
		// Single quotes are doubled so the value stays one SQL string literal.
		selectSQL.append(" and invoiceDetail.FInvoiceDate >= to_date('").append(dateFromStr.replace("'", "''")).append("')");
	}
	String dateToStr = (String)params.getString("endDate");
	if(dateToStr!=null&&!"".equals(dateToStr)){
		// Appending the last second of the day makes the whole end date fall within the range.
		dateToStr = dateToStr + " 23:59:59"; 
		selectSQL.append(" and invoiceDetail.FInvoiceDate <= to_date('").append(dateToStr.replace("'", "''")).append("')");
	}
	// The grouping repeats the whole CASE expression, because rows are grouped by the computed
	// code and not by the raw rate.
	selectSQL.append(" group by (CASE WHEN e.FTaxRate=0 and e.FPreferentialPolicies='DutyFree' THEN 101 WHEN e.FTaxRate=0 and e.FPreferentialPolicies='NoTaxation' THEN 102 ");
	selectSQL.append("  ELSE isnull(e.FTaxRate,103) END) order by FTaxRate desc ");
	logger.info("取数SQL："+selectSQL.toString());
	return selectSQL.toString();
}

/**
 * 取数查询条件
 * @param params
 * @return
 * @throws EASBizException 
 * @throws BOSException 
 */
private String getQuerySelect(RptParams params,Context ctx, boolean isMakeInvoice) throws EASBizException, BOSException{
	StringBuffer selectSQL = new StringBuffer();
	selectSQL.append(" where 1 = 1 ");
	Set<String> taxPlateIds = (Set<String>)params.getObject("taxPlateIds");
	if(taxPlateIds!=null&&!taxPlateIds.isEmpty()){
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",taxPlateIds,CompareType.INCLUDE));
		view.setFilter(filter);
		TaxPlateCollection taxPlateColl = TaxPlateFactory.getLocalInstance(ctx).getTaxPlateCollection(view);
		String plateNoStr = null;
		Set taxNumberSet = new HashSet();
		SelectorItemCollection selector = new SelectorItemCollection();
		// Only pwyData.taxNumber is loaded for each plate, which is all the loop below reads.
		selector.add("pwyData.taxNumber");
		for(int i=0,size=taxPlateColl.size();i<size;i++){
			// Each plate number is followed by "','", so plates A and B give "A','B','".
			plateNoStr = (plateNoStr == null ? "" : plateNoStr) + taxPlateColl.get(i).getPlateNo() + "','";
			TaxPlateInfo info = TaxPlateFactory.getLocalInstance(ctx).getTaxPlateInfo(new ObjectUuidPK(taxPlateColl.get(i).getId()),selector);
			taxNumberSet.add(info.getPwyData().getTaxNumber());
		}
		//如果选中纳税主体不一致，则提示
		if(taxNumberSet.size()!=1)
			throw new IMException(IMException.MIRPT_CHECK);
		if(!StringUtils.isEmpty(plateNoStr))
			selectSQL.append(" and i.FPlateNo in ('").append(plateNoStr.substring(0,plateNoStr.length()-3)).append("')");
	}
	String invoiceType = (String)params.getString("invoiceType");
	if(isMakeInvoice && invoiceType!=null)
		invoiceType = invoiceType.replace("26", "4").replace("27", "5").replace("0", "1").replace("2", "0").replace("51", "2")
		.replace("61", "3");
	if(invoiceType!=null&&!"".equals(invoiceType)){
		// A comma list becomes a quoted list, so "1,4" gives in ('1','4').
		invoiceType = invoiceType.replace("'", "''").replaceAll(",", "','");
		selectSQL.append(" and i.FInvoiceType in ('").append(invoiceType).append("')");
	}
	String dateFromStr = (String)params.getString("startDate");
	if(dateFromStr!=null&&!"".equals(dateFromStr)){
		// The alias i means T_IM_MakeInvoice in getSelectDataSQL and T_IM_InvoiceDetail in
		// getMakeInvoiceDetail, so this same clause filters either table.
		selectSQL.append(" and i.FInvoiceDate >= to_date('").append(dateFromStr.replace("'", "''")).append("')");
	}
	String dateToStr = (String)params.getString("endDate");
	if(dateToStr!=null&&!"".equals(dateToStr)){
		dateToStr = dateToStr + " 23:59:59"; 
		selectSQL.append(" and i.FInvoiceDate <= to_date('").append(dateToStr.replace("'", "''")).append("')");
	}
	return selectSQL.toString();  
}

private void updateMakeInvoice(Context ctx, RptParams params) throws BOSException,EASBizException{
	ctx = EASEjbFactory.getCtx(this.getClass().getName(),ctx);
	RptRowSet rs = null;
    String tempTable = (String)params.getString("tempTable");
    StringBuffer sql = new StringBuffer();
    //判断有无多税率开票
    String taxRate = params.getString("taxRate");
    if(taxRate!=null){
    	// only numeric tax-rate lists are allowed in the SQL
    	taxRate = taxRate.replaceAll("[^0-9.,]", "");
    }
    if(taxRate!=null&&!"".equals(taxRate)){
		// With a rate list given, any code not in the list is folded into 103 and summed with the
		// other rates there.
		sql.append(" select (CASE WHEN FTaxRate in (").append(taxRate).append(") THEN FTaxRate ELSE 103 END)");
    }else{
    	sql.append(" select ");
	}
    // Buckets 3 and 4 are reported as absolute values, while FNoTaxAmt5 is computed from the
    // signed sums as 2 minus 1 minus 3 plus 4.
    sql.append(" FTaxRate, sum(FNoTaxAmt1) as FNoTaxAmt1, sum(FNoTaxAmt2) as FNoTaxAmt2, ABS(sum(FNoTaxAmt3)) as FNoTaxAmt3,ABS(sum(FNoTaxAmt4)) as FNoTaxAmt4,sum(FNoTaxAmt2-FNoTaxAmt1-FNoTaxAmt3+FNoTaxAmt4) as FNoTaxAmt5,");
    sql.append(" sum(FTaxAmt1) as FTaxAmt1, sum(FTaxAmt2) as FTaxAmt2,ABS(sum(FTaxAmt3)) as FTaxAmt3,ABS(sum(FTaxAmt4)) as FTaxAmt4,sum(FTaxAmt2-FTaxAmt1-FTaxAmt3+FTaxAmt4) as FTaxAmt5");
    sql.append(" from ").append(tempTable);
    if(taxRate!=null&&!"".equals(taxRate)){
		// WITH ROLLUP adds a grand-total row whose FTaxRate is null, which later becomes the plain
		// FIELD column.
		sql.append(" group by (CASE WHEN FTaxRate in (").append(taxRate).append(") THEN FTaxRate ELSE 103 END) with rollup order by FTaxRate desc;");
	}else{
		sql.append(" group by FTaxRate  with rollup order by FTaxRate desc;");
	}
	rs = executeQuery(sql.toString(),null,ctx);	
	ArrayList taxPlateList = new ArrayList();
	// One FTAXRATE value is collected per result row, the rollup's null included, and their order
	// becomes the column order of the pivoted table.
	while(rs.next()){
		for(int i=0; i<rs.getColumnCount(); i++){
			if("FTAXRATE".equals(rs.getColumnName(i).toUpperCase()))
				taxPlateList.add(rs.getObject(i));
		}
	}
	// Rewinding lets insertNewBillData read the same rows again.
	rs.reset();
	// If the regrouping returns no rows, the first table stays and params keep its name.
	if(taxPlateList.size()!=0){
		String newTempTable = null;
		newTempTable =createTempTable(ctx,getNewCreateTempTable(taxPlateList));
		params.setString("tempTable", newTempTable);
		insertNewBillData(ctx,params,rs);
		// The old table is dropped only after the new one has been created and filled.
		dropTempTable(tempTable,ctx);
	}
}

@Override
protected RptParams _query(Context ctx, RptParams params,int from, int len) throws BOSException, EASBizException {
	ctx = EASEjbFactory.getCtx(this.getClass().getName(),ctx);
	RptRowSet rs = null;
    // The name is checked because it is pasted into the three queries below.
    String tempTable = checkTableName((String)params.getString("tempTable"));
	StringBuffer sql = new StringBuffer();
	sql.append(" SELECT * ");
	sql.append(" FROM ").append(tempTable);
	// The paged rows go into rowset, a second unpaged read of the same table into totalset, and
	// the row count into totalCount.
	rs = executeQuery(sql.toString(), null, from,len,ctx);	
	RptParams pp = new RptParams();
	pp.setObject("rowset", rs);
	sql.setLength(0);
	sql.append(" SELECT * ");
	sql.append(" FROM ").append(tempTable);
	rs = executeQuery(sql.toString(), null, ctx);	
	pp.setObject("totalset", rs);
	RptRowSet countRs =null;
	int totalCount =0;
	sql.setLength(0);
	sql.append("select count(*) as totalCount from ").append(tempTable);
	countRs = (RptRowSet)executeQuery(sql.toString(), null,ctx);
	if(countRs.next())
		totalCount =countRs.getInt("totalCount");
	pp.setInt("totalCount", totalCount);
	pp.setObject("details", getMakeInvoiceDetail(ctx,params));
	return pp;
}

/**
 *	处理要插入的数据 
 */
private void insertNewBillData(Context ctx, RptParams params,RptRowSet rs) throws EASBizException, BOSException{
	String tempTable = (String)params.getString("tempTable");
	StringBuffer insertSQL = new StringBuffer();
	// One insert is built per sumFields entry except FTAXRATE, giving ten rows that are all sent
	// together as one batch joined by ";".
	for(int i=0;i<sumFields.length;i++){
		if(!"FTAXRATE".equals(sumFields[i])){
			StringBuffer filedValue= new StringBuffer();
			// The first value is the row label, read from the resource bundle under the field
			// name, and it fills the item column.
			filedValue.append("'").append(EASResource.getString(EAS_RESOURCE,sumFields[i])).append("',");
			while(rs.next()){
				for(int j=0; j<rs.getColumnCount(); j++){
					if(sumFields[i].equals(rs.getColumnName(j))){
						// One value is added per result row, so the number of values matches the
						// rate columns built from those same rows; null becomes 0, and other
						// values are rounded half-up to scale 10 to fit Decimal(28,10).
						filedValue.append(rs.getBigDecimal(i)==null?"0":rs.getBigDecimal(i).setScale(10, BigDecimal.ROUND_HALF_UP).toPlainString()).append(",");
					}
				}
			}
			// The substring drops the trailing comma left by the last value.
			insertSQL.append("insert into ").append(tempTable).append(" values (").append(filedValue.substring(0, filedValue.length()-1)).append(");");
			// Reset so the next field scans the rows from the start.
			rs.reset();
		}
	}
	executeUpdate(ctx, insertSQL.toString(), null);
}

private String getCreateTempTable(){
	StringBuffer sql = new StringBuffer();
	// The fixed name is passed to createTempTable, and the name it returns is what params stores.
	sql.append("Create Table TempMakeInvoiceReportTable(");
	String decimalDefStr = " Decimal(28,10) not null default 0";
	// Each sumFields entry becomes a Decimal(28,10) column defaulting to 0, so columns left out of
	// the insert read 0.
	for(int i=0;i<sumFields.length;i++){
		sql.append(sumFields[i]).append(decimalDefStr) ;
		if(i!=sumFields.length-1)
			sql.append(",") ;
	}
	sql.append(");");
	return sql.toString();  
}

private String getNewCreateTempTable(ArrayList taxPlateList){
	StringBuffer sql = new StringBuffer();
	sql.append("Create Table TempNewMakeInvoiceReportTable(");
	String decimalDefStr = " Decimal(28,10) not null default 0";
	// item holds the row label text, up to 44 characters.
	sql.append(" item nvarchar(44),");
	//DutyFree：免税，NoTaxation：不征税，Other:其他
	for(int i=0;i<taxPlateList.size();i++){
		// A null rate, from the rollup total row, gives a column named just FIELD.
		if(taxPlateList.get(i)==null)
			sql.append(TABLE_FIELD_PREFIX).append(decimalDefStr) ;
		else{
			BigDecimal columnName = (BigDecimal)taxPlateList.get(i);
			// Codes 101–103 must be checked before the generic branch. Otherwise they would become
			// FIELD10100 and so on. A rate in percent keeps its decimals: 0.13 gives FIELD13, 0.015
			// gives FIELD1_5.
			if(columnName.compareTo(new BigDecimal("101"))==0)
				sql.append("DutyFree").append(decimalDefStr);
			else if(columnName.compareTo(new BigDecimal("102"))==0)
				sql.append("NoTaxation").append(decimalDefStr);
			else if(columnName.compareTo(new BigDecimal("103"))==0)
				sql.append("other").append(decimalDefStr);
			else
				sql.append(TABLE_FIELD_PREFIX).append(columnName.multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString().replace('.', '_')).append(decimalDefStr);
		}
		// Commas go between columns but not after the last one.
		if(i!=taxPlateList.size()-1)
			sql.append(",") ;
	}
	sql.append(");");
	logger.info("创建临时表SQL："+sql.toString());
	return sql.toString();  
}

/**
 * Counts invoices in T_IM_InvoiceDetail into four sums by the sign of FTotalPriceTax and by
 * FStatus '0' versus FIsDelete=1; invoiceQty2 uses >= 0, so a zero total is counted there, while
 * invoiceQty1 needs a total above 0.
 */
public RptRowSet getMakeInvoiceDetail(Context ctx,RptParams params) throws EASBizException, BOSException{
	StringBuffer selectSQL = new StringBuffer();
	//正数，没有作废
	selectSQL.append("select sum(CASE WHEN FTotalPriceTax>0 and FStatus='0' THEN 1 ");
	selectSQL.append(" ELSE 0 END) as invoiceQty1,");
	selectSQL.append(" sum(CASE WHEN FTotalPriceTax>=0 and FIsDelete=1 THEN 1 ELSE 0 END ) as invoiceQty2,");
	selectSQL.append(" sum(CASE WHEN FTotalPriceTax<0 and FStatus='0' THEN 1 ELSE 0 END ) as invoiceQty3,");
	//发票负数
	selectSQL.append(" sum(CASE WHEN FTotalPriceTax<0 and FIsDelete=1 THEN 1 ELSE 0 END ) as invoiceQty4");
	selectSQL.append(" from T_IM_InvoiceDetail i  ");
	// Passing false leaves the invoice type codes unmapped for this table.
	selectSQL.append(getQuerySelect(params,ctx,false));
	logger.info("取数SQL："+selectSQL.toString());
	return (RptRowSet)executeQuery(selectSQL.toString(), null,ctx);
}
}
