/*
 * Builds a balance-analysis report in a temporary table and pages through it. Each source bill
 * (other receivable bills, invoice-request bills, or both, as chosen by the "srcBillType" param)
 * is joined through T_IM_MakeInvoiceRelation to its invoices. The rows are grouped by relation
 * group ID, with one extra row per group holding the group's difference. _createTempTable runs the
 * build in a fixed order: collect matching group IDs, insert source rows and negated invoice rows,
 * add per-group sums, flip the invoice rows back, then optionally drop zero groups. It stores the
 * table name in params under "tempTable"; _query reads that name back to return one ordered page
 * and a total row count.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.sql.util.UUTN;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.framework.report.util.SqlParams;
import com.dornemex.eas.scm.util.app.db.KsqlUtil;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceAnalysicSrcBillEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class BalanceAnalysisReportFacadeControllerBean extends AbstractBalanceAnalysisReportFacadeControllerBean
{
    private static final long serialVersionUID = 1L;

	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.BalanceAnalysisReportFacadeControllerBean");

    
    /**
     * Rebuilds the report table from scratch on each call and hands the caller back the same
     * params object, now holding the new table name and the header. Every step after the table is
     * created reads the name from params, so setting "tempTable" has to come before the inserts.
     */
    protected RptParams _createTempTable(Context ctx, RptParams params) throws BOSException, EASBizException
    {
    	// Every later statement in this build runs against the context returned here, not the one
    	// passed in.
    	ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
    	// Drops the table named by an earlier build, if the caller passed its name back in params,
    	// before a new one is made.
    	this.dropTempTable(params.getString("tempTable"), ctx);
        
        String tempTable = null;
        // getCreateTempTable ignores the null name given here; the name that counts is the one
        // createTempTable returns.
        tempTable = this.createTempTable(ctx, getCreateTempTable(tempTable, params));
        params.setString("tempTable", tempTable);
        
        // Source and invoice rows must all be in place before the per-group sums, since
        // insertFooterData sums whatever the table holds.
        insertBillData(ctx, params);
        // Runs while invoice rows still carry negated amounts, so each group sum equals source
        // total minus invoiced total. For example, source 1000 and invoice 800 are stored as 1000
        // and -800, giving a difference row of 200.
        insertFooterData(ctx, params);
        // Turns the invoice rows back to positive after the sums are taken; in the example above
        // the invoice row shows 800 and the difference row stays 200.
        updateTempTableData(ctx, params);
        
        // Runs last so that difference rows are also checked when deciding which groups to drop.
        this.deleteZeroRecord(ctx, params);
        
        // The header is stored in params under "header" for the caller to read.
        RptTableHeader header = createTableHeader(ctx, params);
        params.setObject("header", header);
        
        return params;
    }
    
    /**
     * Lays out seventeen columns in the same order as the _query select list. Id and key columns
     * get width 0 and are hidden, so they stay in each row without being shown. Adding or moving a
     * column here means changing the select in _query and both label rows to match.
     */
    private RptTableHeader createTableHeader(Context ctx, RptParams params) 
    	throws BOSException, EASBizException
	{
		RptTableHeader header = new RptTableHeader();
        RptTableColumn col = null; 
        
        // Hidden columns keep their raw column names as labels, because the user never sees them.
        col = new RptTableColumn("FID");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FBillID");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FGroupID");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FIndex");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FCompanyID");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FCompanyName");
        col.setWidth(150);
        header.addColumn(col);
        col = new RptTableColumn("FBillType");
        col.setWidth(150);
        header.addColumn(col);
        col = new RptTableColumn("FCustomerID");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FCustomerName");
        col.setWidth(150);
        header.addColumn(col);

        col = new RptTableColumn("FCOSTCENTERNAME");
        col.setWidth(0);
        col.setHided(true);
        header.addColumn(col);
        col = new RptTableColumn("FBizDate");
        col.setWidth(100);
        header.addColumn(col);
        col = new RptTableColumn("FBillNumber");
        col.setWidth(170);
        header.addColumn(col);
        col = new RptTableColumn("FInvoiceNo");
        col.setWidth(150);
        header.addColumn(col);
        col = new RptTableColumn("FRelationType");
        col.setWidth(100);
        header.addColumn(col);
        
        // The three amount columns share one display pattern that allows up to ten decimals,
        // matching the Decimal(28, 10) columns of the report table.
        col = new RptTableColumn("FAmount");
        col.setWidth(100);
        col.setFormatPattern("%r-[=]{#,##0.##########}f");
        header.addColumn(col);
        col = new RptTableColumn("FTaxAmt");
        col.setWidth(100);
        col.setFormatPattern("%r-[=]{#,##0.##########}f");
        header.addColumn(col);
        col = new RptTableColumn("FPriceTax");
        col.setWidth(100);
        col.setFormatPattern("%r-[=]{#,##0.##########}f");
        header.addColumn(col);
        
        // Visible labels are looked up for the context's locale from one resource bundle. The same
        // keys are used by the other report SQL builders here.
        String company_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","Company", ctx.getLocale());
        String billType_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","BillType", ctx.getLocale());
        String customer_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","Customer", ctx.getLocale());
        String bizDate_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","BizDate", ctx.getLocale());
        String billNumber_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","BillNumber", ctx.getLocale());
        String invoiceNumber_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","InvoiceNumber", ctx.getLocale());
        String relationType_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","RelationType", ctx.getLocale());
        String amout_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","Amout", ctx.getLocale());
        String taxAmont_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","TaxAmont", ctx.getLocale());
        String totalAmount_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","TotalAmount", ctx.getLocale());
        
        // Both label rows are identical, and each must hold exactly one entry per column, in the
        // order the columns were added above.
        header.setLabels(new Object[][] { 
                { "FID", "FBillID", "FGroupID", "FIndex", "FCompanyID",
                    company_alias, billType_alias,
                    "FCustomerID",customer_alias,
                    "FCOSTCENTERNAME", bizDate_alias, billNumber_alias, invoiceNumber_alias,
                    relationType_alias, amout_alias, 
                    taxAmont_alias, totalAmount_alias
                }, 
                { "FID", "FBillID", "FGroupID", "FIndex", "FCompanyID",
                    company_alias, billType_alias,
                    "FCustomerID",customer_alias,
                    "FCOSTCENTERNAME", bizDate_alias, billNumber_alias, invoiceNumber_alias,
                    relationType_alias, amout_alias, 
                    taxAmont_alias, totalAmount_alias
                 }
        }, true);
        
        return header;
	}
    
    /**
     * Group IDs that pass the user's filters are gathered into a second temp table first. Both
     * inserts then join that table and pull every bill of a matching group, including bills that
     * would not pass the filters themselves.
     */
    private void insertBillData(Context ctx, RptParams params) 
    	throws EASBizException, BOSException
    {    	
    	// 首先将符合条件的单据的所有关系插入一个临时表
    	// 以后从这个表取得关联的单据插入另外一个临时报表
    	
    	String tmpGroupIDTable = createGroupIDTempTable(ctx, params);
    	
    	// Each insert returns at once when srcBillType excludes its kind. A null srcBillType lets
    	// both run.
    	insertOtherBillData(ctx, tmpGroupIDTable, params);
    	insertReqBillData(ctx, tmpGroupIDTable, params);
    }
    
    /**
     * Adds the other-receivable-bill groups to the report table: the bills with FIndex '000000'
     * and their invoices with FIndex '111111'. It is skipped only when srcBillType is
     * MAKEINVOICEREQ.
     */
    private void insertOtherBillData(Context ctx, String tmpGroupIDTable, RptParams params)
    	throws EASBizException, BOSException
    {
    	MakeInvoiceAnalysicSrcBillEnum srcBillType = (MakeInvoiceAnalysicSrcBillEnum)params.getObject("srcBillType");
    	// Nothing is inserted for other bills when only invoice requests were asked for.
    	if(MakeInvoiceAnalysicSrcBillEnum.MAKEINVOICEREQ.equals(srcBillType))
    	{
    		return;
    	}
    	
    	// 取得其它应收单数据
    	String tempTable = params.getString("tempTable");
    	
    	StringBuffer insertSQL = new StringBuffer();
    	// The eighteen insert columns must match, in order, the outer select list built by
    	// getSelectDataSQL4OtherBill.
    	insertSQL.append("insert into ").append(tempTable).append(" ")
    		.append(" (FID, FBillID, FGroupID, FOperateTime, FIndex, FCompanyID, FCompanyName, FBillType, ")
    		.append(" FCustomerID, FCustomerName, FBizDate, FBillNumber, FInvoiceNo, ")
    		.append(" FRelationType, FCostCenterName, FAmount, FTaxAmt, FPriceTax) ");
    	
    	String selectSQL = getSelectDataSQL4OtherBill(ctx, tmpGroupIDTable, params);
    	
    	// The select text starts with a space, so plain concatenation still yields valid SQL.
    	String sql = insertSQL + selectSQL;
    	
    	logger.info("向临时表插入应收单数据SQL：" + sql);
    	
        this.executeUpdate(ctx, sql, null);
    }
    
    /**
     * Adds the invoice-request groups: request bills with FIndex '222222' and their invoices with
     * FIndex '333333'. It is skipped only when srcBillType is OTHERBILL, the one case in which
     * getSelectDataSQL4ReqBill would return null.
     */
    private void insertReqBillData(Context ctx, String tmpGroupIDTable, RptParams params)
    	throws EASBizException, BOSException
    {
    	MakeInvoiceAnalysicSrcBillEnum srcBillType = (MakeInvoiceAnalysicSrcBillEnum)params.getObject("srcBillType");
    	// This early return keeps a null select from ever being appended to the insert.
    	if(MakeInvoiceAnalysicSrcBillEnum.OTHERBILL.equals(srcBillType))
    	{
    		return;
    	}
    	
    	// 取得开票申请单数据
    	String tempTable = params.getString("tempTable");
    	
    	// 构造总插入到临时报表的查询SQL，仅重组查询数据SQL，插入SQL不变
    	StringBuffer insertSQL = new StringBuffer();
    	insertSQL.append("insert into ").append(tempTable).append(" ")
    		.append(" (FID, FBillID, FGroupID, FOperateTime, FIndex, FCompanyID, FCompanyName, FBillType, ")
    		.append(" FCustomerID, FCustomerName, FBizDate, FBillNumber, FInvoiceNo, ")
    		.append(" FRelationType, FCostCenterName, FAmount, FTaxAmt, FPriceTax) ");
    	
    	String selectSQL = getSelectDataSQL4ReqBill(ctx, tmpGroupIDTable, params);
    	
    	String sql = insertSQL + selectSQL;
    	
    	logger.info("向临时表插入开票申请单数据SQL：" + sql);
    	
        this.executeUpdate(ctx, sql, null);
    }
    
    /**
     * Adds one difference row per FGroupID and FOperateTime pair, holding the sum of that pair's
     * amounts. The rows it does not list (bill id, company, customer and the rest) stay empty, and
     * only FBillType carries the localised difference label.
     */
    private void insertFooterData(Context ctx, RptParams params)
    	throws EASBizException, BOSException
    {
    	String tempTable = params.getString("tempTable");
    	
    	String diffAmount_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","DiffAmount", ctx.getLocale()); 
    	
    	StringBuffer sql = new StringBuffer();
    	// FIndex is set to '999999' so that the ascending FIndex sort in _query puts each group's
    	// difference row after all its bill rows.
    	sql.append(" insert into ").append(tempTable)
    		.append(" (FID, FBillType, FGroupID, FOperateTime, FAmount, FTaxAmt, FPriceTax, FIndex) ");
    	sql.append(" select newbosid('66666666') as FID, '")
    		.append(diffAmount_alias).append("' as FBillType, FGroupID, FOperateTime, SUM(FAmount) as FAmount, ");
    	sql.append(" SUM(FTaxAmt) as FTaxAmt, SUM(FPriceTax) as FPriceTax, '999999' as FIndex from ")
    		.append(tempTable);
    	// Grouping also by FOperateTime keeps the sum row's FOperateTime, which _query sorts on
    	// first. A group whose rows have different operate times gets one sum row per time.
    	sql.append(" group by FGroupID, FOperateTime ");
    	
    	this.executeUpdate(ctx, sql.toString(), null);
    }
    
    /**
     * Multiplies the amounts of the invoice rows (FIndex '111111' and '333333') by -1, undoing the
     * negation used in their selects. It must run only once per build and only after
     * insertFooterData, or the difference rows or the shown invoice amounts would come out wrong.
     */
    private void updateTempTableData(Context ctx, RptParams params)
    	throws EASBizException, BOSException
    {
    	String tempTable = params.getString("tempTable");
    	
    	// Source rows ('000000', '222222') and difference rows ('999999') are left as they are.
    	String updateSQL = "update " + tempTable + " set FAmount = -1*FAmount, FTaxAmt = -1*FTaxAmt, " +
    			" FPriceTax = -1*FPriceTax where FIndex = '111111' OR FIndex = '333333'";
    	
    	this.executeUpdate(ctx, updateSQL, null);
    }

    /**
     * Builds the select for the other-bill groups. An outer query gives each row a fresh FID and
     * wraps a union of two parts: the bills themselves with positive totals, and the invoices
     * linked to them with negated totals. Both parts inner join the group-ID table, so only groups
     * found by createGroupIDTempTable appear.
     */
    private String getSelectDataSQL4OtherBill(Context ctx, String tmpGroupIDTable, RptParams params)
    	throws BOSException, EASBizException
    {
    	String otherbill_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","OtherBill", ctx.getLocale()); 
    	String makeinvoicebill_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","MakeInvoiceBill", ctx.getLocale());
    	String simMakeInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","SIMMakeInvoice", ctx.getLocale());
    	
    	StringBuffer selectSQL = new StringBuffer();
		
		// The group-ID table can hold the same group more than once, because each half of its
		// query and each bill kind add rows without deduplication. The distinct on each part is
		// what keeps those repeats from becoming duplicate report rows. For other bills, FPriceTax
		// takes obill.FAmount while FAmount takes FTotalAmount.
		selectSQL
.append(" select newbosid('55555555') as FID, FBillID, FGroupID, FOperateTime, FIndex, FCompanyID, FCompanyName, FBillType, FCustomerID, FCustomerName, FBizDate, ")
		.append(
				" FBillNumber, FInvoiceNo, FRelationType, FCostCenterName, FAmount, FTaxAmt, FPriceTax from (")
		.append("\n").append(
				" select distinct to_char(obill.FID) as FBillID, relation.FGroupID as FGroupID, relation.FOperateTime as FOperateTime, '000000' as FIndex, ")
		.append(" ").append(
				" to_char(obill.FCompanyID) as FCompanyID, orgUnit.FName_l2 as FCompanyName, '").append(
				otherbill_alias).append("' as FBillType, ").append("\n")
		.append("  ").append(
				" obill.FAsstActID as FCustomerID, obill.FAsstActName_L2 as FCustomerName, ").append("\n")
		.append("  ").append(
				" obill.FBizDate as FBizDate, to_char(obill.FNumber) as FBillNumber,  to_char(obill.FInvoiceNo) as FInvoiceNo, ").append("\n")
		.append(" ").append(
				" '' as FRelationType, to_char(costCenter.FName_l2) as FCostCenterName, obill.FTotalAmount as FAmount, obill.FTotalTax as FTaxAmt, ")
		.append("\n").append(" ").append(" obill.FAmount as FPriceTax ")
		.append("\n").append(" from ").append(" T_AR_OtherBill obill ")
		.append("\n").append(
				" inner join T_IM_MakeInvoiceRelation relation on relation.FBizBillID = obill.FID ")
		.append("\n").append(
				" inner join T_IM_MakeInvoice mkbill on mkbill.FID = relation.FInvoiceBillID ")
		.append("\n").append(
				"  ").append(
				" inner join ").append(tmpGroupIDTable).append(
				" tmp on tmp.FGroupID = relation.FGroupID ").append("\n")
		.append(" ").append(
				" left outer join T_ORG_BaseUnit orgUnit on orgUnit.FID = obill.FCompanyID ").append("\n")
		.append("  ").append(
				" left outer join T_ORG_BaseUnit costCenter on costCenter.FID = obill.FCostCenterID ").append("\n")
		.append(" where relation.FGroupID is not null ").append("\n")
		.append(" union all ").append("\n");
		
    	
    	// Invoice part. FBizType '2' selects the SIM invoice label, and any other value the plain
    	// invoice label. FCurrentAccountType '1' takes the customer name, '2' the supplier name,
    	// and anything else the company name. FSrcSystem codes '1' to '5' map to the localised
    	// InvoiceSrcSystem aliases, and other codes give an empty relation type. Amounts are
    	// negated here for the group sums and flipped back later by updateTempTableData.
    	selectSQL
		.append(" select distinct to_char(mkbill.FID) as FBillID, relation.FGroupID as FGroupID, relation.FOperateTime as FOperateTime, '111111' as FIndex, ")
		.append(" ").append("\n")
		.append(" to_char(mkbill.FCompanyID) as FCompanyID, orgUnit.FName_l2 as FCompanyName, ")
		.append("\n")
		.append(" case mkbill.FBizType when '2' then '")
		.append(simMakeInvoice_alias)
		.append("' ")
		.append("\n")
		.append(" else '")
		.append(makeinvoicebill_alias)
		.append("' end ")
		.append("\n")
		.append(" as FBillType, ")
		.append("\n")
		.append(" '' as FCustomerID, ").append("\n")
		.append(" case mkbill.FCurrentAccountType when '1' then customer.FName_l2 when '2' then supplier.FName_l2 else curracctCompany.FName_l2 end as FCustomerName, ").append("\n")	
		.append(" mkbill.FApplicateDate as FBizDate, to_char(mkbill.FNumber) as FBillNumber, to_char(mkbill.FInvoiceNo) as FInvoiceNo, ")
		.append("\n")
    	.append(" case mkbill.FSrcSystem when '1' then '")
    	.append(InvoiceSrcSystem.MANUAL.getAlias(ctx.getLocale())).append("' when '2' then '")
    	.append(InvoiceSrcSystem.SYSTEM.getAlias(ctx.getLocale())).append("' when '3' then '")
    	.append(InvoiceSrcSystem.EXCEL.getAlias(ctx.getLocale())).append("' when '4' then '")
    	.append(InvoiceSrcSystem.REDINVOICE.getAlias(ctx.getLocale())).append("' when '5' then '")
    	.append(InvoiceSrcSystem.DOWNLOAD.getAlias(ctx.getLocale())).append("' else '' end as FRelationType, ")
		.append("\n")
		.append("'' as FCostCenterName, ")
		.append("\n")
		.append(" -1*mkbill.FNoTaxAmtTotal as FAmount, -1*mkbill.FTaxAmtTotal as FTaxAmt, -1*mkbill.FPriceTaxTotal as FPriceTax ")
		.append("\n")
		.append(" from ").append(" T_IM_MakeInvoice mkbill ").append("\n")
		.append(
				" inner join T_IM_MakeInvoiceRelation relation on mkbill.FID = relation.FInvoiceBillID ")
		.append("\n").append(
				" inner join T_AR_OtherBill obill on obill.FID = relation.FBizBillID ")
		.append("\n").append(
				"  ").append(" inner join ").append(tmpGroupIDTable)
		.append(" tmp on tmp.FGroupID = relation.FGroupID ").append("\n")
		.append(" ").append(
				" left outer join T_ORG_BaseUnit orgUnit on orgUnit.FID = mkbill.FCompanyID ").append("\n")
		.append(" ").append(
				" left outer join T_BD_Customer customer on customer.FID = mkbill.FCurrAcctCustomerID ")
		.append("\n")
		.append(" ")
		.append(
				" left outer join T_BD_Supplier supplier on supplier.FID = mkbill.FCurrAcctSupplierID ")
		.append("\n")
		.append(" ")
		.append(
				" left outer join T_ORG_BaseUnit curracctCompany on curracctCompany.FID = mkbill.FCurrAcctCompanyID ")
		.append("\n")
		.append(" where relation.FGroupID is not null ").append("\n")
		.append(" ) tbl ").append("\n");
    	
    	// The returned text ends after the derived-table alias, so callers can append it directly
    	// to an insert column list.
    	logger.info("取数SQL：" + selectSQL.toString());
    	
		return selectSQL.toString();
    }
    
    /**
     * Builds the same two-part select as getSelectDataSQL4OtherBill for invoice-request groups. It
     * returns null when srcBillType is OTHERBILL, which its only caller already rules out.
     */
    private String getSelectDataSQL4ReqBill(Context ctx, String tmpGroupIDTable, RptParams params)
    	throws BOSException, EASBizException
    {
    	MakeInvoiceAnalysicSrcBillEnum srcBillType = (MakeInvoiceAnalysicSrcBillEnum)params.getObject("srcBillType");
    	// A null return here would make the caller's concatenated SQL invalid. That is why
    	// insertReqBillData checks the same condition first.
    	if(MakeInvoiceAnalysicSrcBillEnum.OTHERBILL.equals(srcBillType))
    	{
    		return null;
    	}
    	
    	// Both label pairs are needed because the request part and the invoice part each choose a
    	// SIM or plain label by mkbill.FBizType.
    	String reqbill_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","MakeInvoiceReqBill", ctx.getLocale()); 
    	String makeinvoicebill_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","MakeInvoiceBill", ctx.getLocale());
    	String simMakeInvoiceReq_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","SIMMakeInvoiceReq", ctx.getLocale());
    	String simMakeInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.rpt.MakeInvoiceAnalysisRptResource","SIMMakeInvoice", ctx.getLocale());

    	StringBuffer selectSQL = new StringBuffer();
    	
    	// Request rows take their amounts from the request's price excluding tax, tax and price
    	// including tax, and leave the cost center empty. The invoice number is cut with SUBSTRING
    	// before to_char. The invoice part below mirrors the other-bill version except that it
    	// joins T_IM_MakeInvoiceReq.
    	selectSQL
		.append(" select newbosid('55555555') as FID, FBillID, FGroupID, FOperateTime, FIndex, FCompanyID, FCompanyName, FBillType, FCustomerID, FCustomerName, FBizDate, ")
		.append(
				" FBillNumber, FInvoiceNo, FRelationType, FCostCenterName, FAmount, FTaxAmt, FPriceTax from (")
		.append("\n").append(
				" select distinct to_char(reqBill.FID) as FBillID, relation.FGroupID as FGroupID, relation.FOperateTime as FOperateTime, '222222' as FIndex, ")
		.append(" ").append(
				" to_char(reqBill.FCompanyID) as FCompanyID, orgUnit.FName_l2 as FCompanyName, ")
		.append("\n")
		.append(" case mkbill.FBizType when '2' then '")
		.append(simMakeInvoiceReq_alias)
		.append("' ")
		.append("\n")
		.append(" else '")
		.append(reqbill_alias)
		.append("' end ")
		.append("\n")
		.append(" as FBillType, ")
		.append("\n")
		.append("  ").append(
				" reqBill.FAsstActID as FCustomerID, reqBill.FAsstActName as FCustomerName, ").append("\n")
		.append("  ").append(
				" reqBill.FBizDate as FBizDate, to_char(reqBill.FNumber) as FBillNumber,  to_char(SUBSTRING (reqBill.FInvoiceNo,0,4000)) as FInvoiceNo, ").append("\n")
		.append(" ").append(
				" '' as FRelationType, '' as FCostCenterName, reqBill.FPriceExcludingTax as FAmount, reqBill.FTax as FTaxAmt, ")
		.append("\n").append(" ").append(" reqBill.FPriceIncludingTax as FPriceTax ")
		.append("\n").append(" from ").append(" T_IM_MakeInvoiceReq reqBill ")
		.append("\n").append(
				" inner join T_IM_MakeInvoiceRelation relation on relation.FBizBillID = reqBill.FID ")
		.append("\n").append(
				" inner join T_IM_MakeInvoice mkbill on mkbill.FID = relation.FInvoiceBillID")
						
		.append("\n").append(
				"  ").append(
				" inner join ").append(tmpGroupIDTable).append(
				" tmp on tmp.FGroupID = relation.FGroupID ").append("\n")
		.append(" ").append(
				" left outer join T_ORG_BaseUnit orgUnit on orgUnit.FID = reqBill.FCompanyID ").append("\n")
		.append(" where relation.FGroupID is not null ").append("\n")
		.append(" union all ").append("\n")
		
		.append(" select distinct to_char(mkbill.FID) as FBillID, relation.FGroupID as FGroupID, relation.FOperateTime as FOperateTime, '333333' as FIndex, ")
		.append(" ").append("\n")
		.append(" to_char(mkbill.FCompanyID) as FCompanyID, orgUnit.FName_l2 as FCompanyName, ")
		.append("\n")
		.append(" case mkbill.FBizType when '2' then '")
		.append(simMakeInvoice_alias)
		.append("' ")
		.append("\n")
		.append(" else '")
		.append(makeinvoicebill_alias)
		.append("' end ")
		.append("\n")
		.append(" as FBillType, ")
		.append("\n")
		.append(" '' as FCustomerID, ").append("\n")
		.append(" case mkbill.FCurrentAccountType when '1' then customer.FName_l2 when '2' then supplier.FName_l2 else curracctCompany.FName_l2 end as FCustomerName, ").append("\n")	
		.append(" mkbill.FApplicateDate as FBizDate, to_char(mkbill.FNumber) as FBillNumber, to_char(mkbill.FInvoiceNo) as FInvoiceNo, ")
		.append("\n")
		.append(" case mkbill.FSrcSystem when '1' then '")
    	.append(InvoiceSrcSystem.MANUAL.getAlias(ctx.getLocale())).append("' when '2' then '")
    	.append(InvoiceSrcSystem.SYSTEM.getAlias(ctx.getLocale())).append("' when '3' then '")
    	.append(InvoiceSrcSystem.EXCEL.getAlias(ctx.getLocale())).append("' when '4' then '")
    	.append(InvoiceSrcSystem.REDINVOICE.getAlias(ctx.getLocale())).append("' when '5' then '")
    	.append(InvoiceSrcSystem.DOWNLOAD.getAlias(ctx.getLocale())).append("' else '' end as FRelationType, ")
		.append("\n")
		.append("'' as FCostCenterName, ")
		.append("\n")
		.append(" -1*mkbill.FNoTaxAmtTotal as FAmount, -1*mkbill.FTaxAmtTotal as FTaxAmt, -1*mkbill.FPriceTaxTotal as FPriceTax ")
		.append("\n")
		.append(" from ").append(" T_IM_MakeInvoice mkbill ").append("\n")
		.append(
				" inner join T_IM_MakeInvoiceRelation relation on mkbill.FID = relation.FInvoiceBillID ")
		.append("\n").append(
				" inner join T_IM_MakeInvoiceReq reqBill on reqBill.FID = relation.FBizBillID ")
		.append("\n").append(
				"  ").append(" inner join ").append(tmpGroupIDTable)
		.append(" tmp on tmp.FGroupID = relation.FGroupID ").append("\n")
		.append(" ").append(
				" left outer join T_ORG_BaseUnit orgUnit on orgUnit.FID = mkbill.FCompanyID ").append("\n")
		.append(" ").append(
				" left outer join T_BD_Customer customer on customer.FID = mkbill.FCurrAcctCustomerID ")
		.append("\n")
		.append(" ")
		.append(
				" left outer join T_BD_Supplier supplier on supplier.FID = mkbill.FCurrAcctSupplierID ")
		.append("\n")
		.append(" ")
		.append(
				" left outer join T_ORG_BaseUnit curracctCompany on curracctCompany.FID = mkbill.FCurrAcctCompanyID ")
		.append("\n")
		.append(" where relation.FGroupID is not null ").append("\n")
		.append(" ) tbl ").append("\n");
		    	
    	logger.info("取数SQL：" + selectSQL.toString());
    	
		return selectSQL.toString();
    }
    
    /**
     * Creates the one-column table that holds matching group IDs. Its FGroupID width matches the
     * report table's FGroupID column. The name given in the create statement is replaced by the
     * one the utility returns, which is what every later statement uses.
     */
    private String createGroupIDTmpTable(Context ctx) throws BOSException
    {
        // FGroupID is not null, which fits the "relation.FGroupID is not null" filter in every
        // query that fills it.
        String createSQL = "Create Table TempReportTable(FGroupID nvarchar(500) not null);";
        String tempTable = KsqlUtil.createTempTableWithNewTx(ctx, createSQL);    	

        return tempTable;
    }
    
    /**
     * Fills the group-ID table with both kinds' matching groups and returns its name. A builder
     * that returns null or empty text for an excluded kind adds nothing.
     */
    private String createGroupIDTempTable(Context ctx, RptParams params)
    	throws BOSException, EASBizException
    {
		// The table is created even when both kinds are excluded. The later joins then find no
		// groups and the report stays empty.
		String tmpGroupIDTable = createGroupIDTmpTable(ctx);
		
		// 取其它应收单的组ID
		SqlParams sqlParams = new SqlParams();
		// The builder appends its bind values to sqlParams in the same order it writes each "?",
		// so this SqlParams must go with exactly this statement.
		String otherBillInsertSql = getGroupIDTempTable4OtherBill(ctx, params, sqlParams);
		if(!StringUtils.isEmpty(otherBillInsertSql))
		{
			String finalSQL = "insert into " + tmpGroupIDTable + " (FGroupID) select tbl.FGroupID from(" + otherBillInsertSql + ") tbl";
			this.executeUpdate(ctx, finalSQL, sqlParams);
		}
		
		// A fresh SqlParams is needed because reusing the first would put the other-bill values in
		// front of the request-bill placeholders.
		sqlParams = new SqlParams();
		String reqBillInsertSql = getGroupIDTempTable4ReqBill(ctx, params, sqlParams);
		if(!StringUtils.isEmpty(reqBillInsertSql))
		{
			String finalSQL = "insert into " + tmpGroupIDTable + " (FGroupID) select tbl.FGroupID from(" + reqBillInsertSql + ") tbl";
			this.executeUpdate(ctx, finalSQL, sqlParams);
		}
		
		return tmpGroupIDTable;
    }
    
    
    /**
     * Returns a query over two halves, each yielding group IDs. The first half filters on the
     * other bill's company, customer, number and invoice number. The second half filters on the
     * linked invoice's company, current-account customer, number and invoice number. The date
     * range applies afterwards to FBizDate, which is the bill's business date in the first half
     * and the invoice's application date in the second. A group is therefore picked if either side
     * matches.
     */
    protected String getGroupIDTempTable4OtherBill(Context ctx, RptParams params, SqlParams sqlParams)
	{
		MakeInvoiceAnalysicSrcBillEnum srcBillType = (MakeInvoiceAnalysicSrcBillEnum)params.getObject("srcBillType");
    	if(MakeInvoiceAnalysicSrcBillEnum.MAKEINVOICEREQ.equals(srcBillType))
    	{
    		return null;
    	}
    	
    	StringBuffer selectSQL = new StringBuffer();
		
        String companyIds = params.getString("companyIds");
        // customerFrom and customerTo are used as two exact IDs, not as a range. If both hold the
        // same ID, the set keeps one entry and the filter becomes "in (?)".
        Set<String> customerSet= new HashSet<String>();
        String customerFromID = params.getString("customerFrom");
        if(customerFromID != null)
        {
        	customerSet.add(customerFromID);
        }
        String customerToID = params.getString("customerTo");
        if(customerToID != null)
        {
        	customerSet.add(customerToID);
        }
        
        String billNumber = params.getString("billNumber");
        String invoiceNo = params.getString("invoiceNo");
        
		// Only FGroupID is read by the caller. The other columns exist so that the outer date
		// filter can refer to FBizDate.
		selectSQL.append(" select FGroupID, FCompanyID, FCustomerID, FBizDate, FBillNumber, FInvoiceNo from ( ");
		selectSQL.append(" select relation.FGroupID as FGroupID, to_char(obill.FCompanyID) as FCompanyID, to_char(obill.FAsstActID) as FCustomerID, ");
		selectSQL.append(" obill.FBizDate as FBizDate, to_char(obill.FNumber) as FBillNumber, '' as FInvoiceNo ");
		selectSQL.append(" from T_AR_OtherBill obill ");
		selectSQL.append(" inner join T_IM_MakeInvoiceRelation relation on relation.FBizBillID = obill.FID ");
		selectSQL.append(" inner join T_IM_MakeInvoice mkbill on mkbill.FID = relation.FInvoiceBillID ");
		selectSQL.append(" where relation.FGroupID is not null ");
        
        // 公司
        if(companyIds != null)
        {
            // The company param is text such as "('C1','C2')". It is parsed into values and bound
            // one placeholder each, in the order the SQL is written.
            selectSQL.append(" and obill.FCompanyID in ").append(toInPlaceholders(splitInString(companyIds), sqlParams));
        }
        
        // 客户
        if(customerSet.size() > 0)
        {
            // Customer IDs are bound in HashSet iteration order, which is fine because each "?"
            // receives the value added at the same moment.
            selectSQL.append(" and obill.FAsstActID in ").append(toInPlaceholders(customerSet, sqlParams));
        }
        
        // 单据编号
        if(billNumber != null && !"".equals(billNumber))
        {
            // Bill number and invoice number match as substrings: the value is wrapped in '%' and
            // bound, not written into the SQL.
            selectSQL.append(" and obill.FNumber like ?");
            
            sqlParams.addString("%" +  billNumber + "%");
        }
        
        //　发票号
        if(invoiceNo != null && !"".equals(invoiceNo))
        {
            selectSQL.append(" and obill.FInvoiceNo like ?");
            
            sqlParams.addString("%" +  invoiceNo + "%");
        }
        
		// Unless no-invoice business is to be shown, a source bill counts only when its linked
		// invoice has an invoice number.
		if(!params.getBoolean("isShowNoInvoice")){
			selectSQL.append(" and mkbill.FInvoiceNo is not null ");
		}
		
		// Every filter of the second half adds its own bind values again, so sqlParams ends up
		// holding the first half's values followed by the second half's.
		selectSQL.append(" union all ");
        selectSQL.append(" select relation.FGroupID as FGroupID, to_char(mkbill.FCompanyID) as FCompanyID, ");
        selectSQL.append(" '' as FCustomerID, ");
        selectSQL.append(" mkbill.FApplicateDate as FBizDate, to_char(mkbill.FNumber) as FBillNumber, '' as FInvoiceNo ");
        selectSQL.append(" from T_IM_MakeInvoice mkbill ");
        selectSQL.append(" inner join T_IM_MakeInvoiceRelation relation on mkbill.FID = relation.FInvoiceBillID ");
        selectSQL.append(" inner join T_AR_OtherBill obill on obill.FID = relation.FBizBillID ");
        selectSQL.append(" where relation.FGroupID is not null ");
        
        // 公司
        if(companyIds != null)
        {
            selectSQL.append(" and mkbill.FCompanyID in ").append(toInPlaceholders(splitInString(companyIds), sqlParams));
        }
        
        // 客户
        if(customerSet.size() > 0)
        {
            // On the invoice side the customer filter checks the invoice's current-account
            // customer instead of the bill's assist account.
            selectSQL.append(" and mkbill.FCURRACCTCUSTOMERID in ").append(toInPlaceholders(customerSet, sqlParams));
        }
        
        // 单据编号
        if(billNumber != null && !"".equals(billNumber))
        {
            selectSQL.append(" and mkbill.FNumber like ?");
            
            sqlParams.addString("%" +  billNumber + "%");
        }
        
        // 发票号
        if(invoiceNo != null && !"".equals(invoiceNo))
        {
            selectSQL.append(" and mkbill.FInvoiceNo like ?");
            
            sqlParams.addString("%" + invoiceNo + "%");
        }
        
        // 未勾选显示未开票业务，则开票信息不能没有发票
        if(!params.getBoolean("isShowNoInvoice")){
			selectSQL.append(" and mkbill.FInvoiceNo is not null ");
		}
        
        // The date conditions go after the derived table, so they apply to both halves at once.
        selectSQL.append(" ) t ");
        
        selectSQL.append(" where 1 = 1 ");
        
        // 单据日期
        String dateFrom = params.getString("dateFrom");
        if(dateFrom != null && !"".equals(dateFrom))
        {
            // The date texts are written into the SQL with single quotes doubled, not bound as
            // parameters.
            selectSQL.append(" and FBizDate >= to_date('").append(dateFrom.replace("'", "''")).append("')");
        }
        
        String dateTo = params.getString("dateTo");
        if(dateTo != null && !"".equals(dateTo))
        {
        	// Adding " 23:59:59" makes the upper bound cover the whole last day, so a bill dated
        	// late on that day still matches.
        	dateTo += " 23:59:59";
            selectSQL.append(" and FBizDate <= to_date('").append(dateTo.replace("'", "''")).append("')");
        }
        
        logger.info("根据条件获取所有的groupID：" + selectSQL.toString());
        
        return selectSQL.toString();
	}
    
    /**
     * Mirrors getGroupIDTempTable4OtherBill for invoice requests: the same two-half group query
     * and the same order of filters and bind values, with the request bill in place of the other
     * bill. It returns null when srcBillType is OTHERBILL.
     */
    protected String getGroupIDTempTable4ReqBill(Context ctx, RptParams params, SqlParams sqlParams)
	{
		MakeInvoiceAnalysicSrcBillEnum srcBillType = (MakeInvoiceAnalysicSrcBillEnum)params.getObject("srcBillType");
    	if(MakeInvoiceAnalysicSrcBillEnum.OTHERBILL.equals(srcBillType))
    	{
    		return null;
    	}
    	
    	StringBuffer selectSQL = new StringBuffer();
		
        String companyIds = params.getString("companyIds");
        // As for other bills, the customer range is reduced to a set of at most two exact IDs.
        Set<String> customerSet= new HashSet<String>();
        String customerFromID = params.getString("customerFrom");
        if(customerFromID != null)
        {
        	customerSet.add(customerFromID);
        }
        String customerToID = params.getString("customerTo");
        if(customerToID != null)
        {
        	customerSet.add(customerToID);
        }
        
        String billNumber = params.getString("billNumber");
        String invoiceNo = params.getString("invoiceNo");
        
		selectSQL.append(" select FGroupID, FCompanyID, FCustomerID, FBizDate, FBillNumber, FInvoiceNo from ( ");
		selectSQL.append(" select relation.FGroupID as FGroupID, to_char(reqBill.FCompanyID) as FCompanyID, to_char(reqBill.FAsstActID) as FCustomerID, ");
		selectSQL.append(" reqBill.FBizDate as FBizDate, to_char(reqBill.FNumber) as FBillNumber, '' as FInvoiceNo ");
		selectSQL.append(" from T_IM_MakeInvoiceReq reqBill ");
		selectSQL.append(" inner join T_IM_MakeInvoiceRelation relation on relation.FBizBillID = reqBill.FID ");
		selectSQL.append(" inner join T_IM_MakeInvoice mkbill on mkbill.FID = relation.FInvoiceBillID ");
		selectSQL.append(" where relation.FGroupID is not null ");
        
        // 公司
        if(companyIds != null)
        {
            selectSQL.append(" and reqBill.FCompanyID in ").append(toInPlaceholders(splitInString(companyIds), sqlParams));
        }
        
        // 客户
        if(customerSet.size() > 0)
        {
            selectSQL.append(" and reqBill.FAsstActID in ").append(toInPlaceholders(customerSet, sqlParams));
        }
        
        // 单据编号
        if(billNumber != null && !"".equals(billNumber))
        {
            selectSQL.append(" and reqBill.FNumber like ?");
            
            sqlParams.addString("%" +  billNumber + "%");
        }
        
        //　发票号
        if(invoiceNo != null && !"".equals(invoiceNo))
        {
            selectSQL.append(" and reqBill.FInvoiceNo like ?");
            
            sqlParams.addString("%" +  invoiceNo + "%");
        }
        
		if(!params.getBoolean("isShowNoInvoice")){
			selectSQL.append(" and mkbill.FInvoiceNo is not null ");
		}

		// Invoice-side half. Its filters check the invoice's own company, customer, number and
		// invoice number.
		selectSQL.append(" union all ");
        selectSQL.append(" select relation.FGroupID as FGroupID, to_char(mkbill.FCompanyID) as FCompanyID, ");
        selectSQL.append(" '' as FCustomerID, ");
        selectSQL.append(" mkbill.FApplicateDate as FBizDate, to_char(mkbill.FNumber) as FBillNumber, '' as FInvoiceNo ");
        selectSQL.append(" from T_IM_MakeInvoice mkbill ");
        selectSQL.append(" inner join T_IM_MakeInvoiceRelation relation on mkbill.FID = relation.FInvoiceBillID ");
        selectSQL.append(" inner join T_IM_MakeInvoiceReq reqBill on reqBill.FID = relation.FBizBillID ");
        selectSQL.append(" where relation.FGroupID is not null ");
        
        // 公司
        if(companyIds != null)
        {
            selectSQL.append(" and mkbill.FCompanyID in ").append(toInPlaceholders(splitInString(companyIds), sqlParams));
        }
        
        // 客户
        if(customerSet.size() > 0)
        {
            // Customer values are bound a second time for this half, after every value added by
            // the first half.
            selectSQL.append(" and mkbill.FCURRACCTCUSTOMERID in ").append(toInPlaceholders(customerSet, sqlParams));
        }
        
        // 单据编号
        if(billNumber != null && !"".equals(billNumber))
        {
            selectSQL.append(" and mkbill.FNumber like ?");
            
            sqlParams.addString("%" +  billNumber + "%");
        }
        
        // 发票号
        if(invoiceNo != null && !"".equals(invoiceNo))
        {
            selectSQL.append(" and mkbill.FInvoiceNo like ?");
            
            sqlParams.addString("%" + invoiceNo + "%");
        }
        
        // 未勾选显示未开票业务，则开票信息不能没有发票
        if(!params.getBoolean("isShowNoInvoice")){
			selectSQL.append(" and mkbill.FInvoiceNo is not null ");
		}
        
        selectSQL.append(" ) t ");
        
        selectSQL.append(" where 1 = 1 ");
        
        // 单据日期
        String dateFrom = params.getString("dateFrom");
        if(dateFrom != null && !"".equals(dateFrom))
        {
            selectSQL.append(" and FBizDate >= to_date('").append(dateFrom.replace("'", "''")).append("')");
        }
        
        String dateTo = params.getString("dateTo");
        if(dateTo != null && !"".equals(dateTo))
        {
        	// Widens the upper date bound to the end of that day, as the other-bill version does.
        	dateTo += " 23:59:59";
            selectSQL.append(" and FBizDate <= to_date('").append(dateTo.replace("'", "''")).append("')");
        }
        
        logger.info("根据条件获取所有的groupID：" + selectSQL.toString());
        
        return selectSQL.toString();
	}
    
    /**
     * Parses a parenthesised, comma-separated list of optionally quoted values into plain strings.
     * For example "('A1', 'B''2', C3)" becomes [A1, B'2, C3]. Empty items are dropped, so "()"
     * gives an empty list.
     */
    private static List<String> splitInString(String inString)
    {
        String s = inString.trim();
        // The outer parentheses are removed only when both are present. A bare list such as
        // "A1,A2" is split as it stands.
        if(s.startsWith("(") && s.endsWith(")"))
        {
            s = s.substring(1, s.length() - 1);
        }
        List<String> values = new ArrayList<String>();
        String[] items = s.split(",");
        for(int i = 0; i < items.length; i++)
        {
            String v = items[i].trim();
            // Strips one pair of enclosing single quotes and turns doubled quotes back into single
            // ones. A value of just "'" stays as it is because it is shorter than two characters.
            if(v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
            {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            // Items that are blank after trimming and unquoting, such as those from ",," or "''",
            // are skipped.
            if(v.length() > 0)
            {
                values.add(v);
            }
        }
        return values;
    }
    
    /**
     * Turns a collection into an in-list of "?" markers and appends each value to sqlParams in the
     * same order. For example [X, Y] gives "(?,?)" with X then Y added.
     */
    private static String toInPlaceholders(Collection<String> values, SqlParams sqlParams)
    {
        StringBuffer sb = new StringBuffer("(");
        // An empty collection still yields "(?)" bound to an empty string, so the in-list syntax
        // stays valid and the placeholder count still matches the bind values.
        if(values.isEmpty())
        {
            sb.append("?");
            sqlParams.addString("");
        }
        else
        {
            boolean first = true;
            // Values are bound in the collection's iteration order, which is the same order their
            // markers are written.
            for(String v : values)
            {
                if(!first)
                {
                    sb.append(",");
                }
                sb.append("?");
                sqlParams.addString(v);
                first = false;
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Unless "isShowZero" is set, removes every group that holds a row whose amount, tax and
     * price-with-tax are all zero. The group's other rows go too. Because it runs after the
     * difference rows exist, a fully settled group also disappears. For example, a bill of
     * 500/65/565 invoiced as 500/65/565 gives a 0/0/0 difference row, so the whole group is
     * deleted.
     */
    private void deleteZeroRecord(Context ctx, RptParams params)
    	throws BOSException, EASBizException
    {
        String tempTable = params.getString("tempTable");
        
        boolean isShowZero = params.getBoolean("isShowZero");
        // params.getBoolean decides here; a true value keeps zero groups in the report.
        if(!isShowZero)
        {
            // 删除金额、税额、价税合计均为0的记录所在的整组
            StringBuffer sb = new StringBuffer();
            
            // The subquery reads the same table the delete targets, so it picks out whole groups
            // by ID rather than single rows.
            sb.append(" delete from ").append(tempTable).append(" where fgroupid in (");
            sb.append(" select fgroupid from ").append(tempTable).append(" where famount = 0 and ftaxamt = 0 and fpricetax = 0 )");
            
            this.executeUpdate(ctx, sb.toString(), null);
        }
    }

    /**
     * Returns one page of report rows under "rowset" and the table's full row count under
     * "totalCount". If "tempTable" is not a recognised temp table name, it returns empty params
     * with neither key set.
     */
    protected RptParams _query(Context ctx, RptParams params, int from, int len) throws BOSException, EASBizException
    {
    	ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
    	
    	RptParams pp = new RptParams();

        RptRowSet rs = null;
        
        String tempTable = params.getString("tempTable");
        
        // Only a name that UUTN accepts as a temp table is ever put into the query text below.
        if (!UUTN.isTempTable(tempTable)){
            return pp;
        }
        
        StringBuffer sql = new StringBuffer();

        // Rows come newest operate time first. Within a group they run by FIndex: source bills,
        // then invoices, then the '999999' difference row. FBizDate is sent as formatted text, not
        // as a date.
        sql
        .append(" select FID, FBillID, FGroupID, FIndex, FCompanyID, FCompanyName, FBillType, ")
        .append(" FCustomerID, FCustomerName, FCOSTCENTERNAME, to_char(FBizDate,'YYYY-MM-dd') as FBizDate, FBillNumber, FInvoiceNo, ")
        .append(" FRelationType, FAmount, FTaxAmt, FPriceTax from ").append(tempTable)
        .append(" order by FOperateTime desc, FGroupID asc, FIndex asc, FBillType asc, FBillNumber asc;");
        
        // from and len pick the page window, and they count difference rows as well as bill rows.
        rs = this.executeQuery(sql.toString(), null, from, len, ctx);

        pp.setObject("rowset", rs);
        
        //count
        RptRowSet countRs = null;
        int totalCount = 0;
                                                       
        sql.setLength(0);
        // The count covers every row in the table, difference rows included, so it matches the
        // paging in the query above.
        sql.append("select count(*) as totalCount from ").append(tempTable);
        countRs = this.executeQuery(sql.toString(), null, ctx);
        if (countRs.next())
        {
            // The long count is narrowed to an int.
            totalCount = Long.valueOf(countRs.getLong("totalCount")).intValue();
        }
        pp.setInt("totalCount", totalCount);
        
        return pp;
    }
    
    /**
     * Returns the create statement for the report table. Column names here must match the insert
     * lists and the _query select. Neither argument affects the result.
     */
    private String getCreateTempTable(String tempTable, RptParams params)
    {
        StringBuffer sql = new StringBuffer();
        sql.append("Create Table TempReportTable(");
        
        sql.append("FID varchar(44),");
        sql.append("FBillID varchar(80),");
        sql.append("FGroupID nvarchar(500),");
        sql.append("FOperateTime datetime,");
        // FIndex defaults to '000000', the same code the other-bill rows use. Every insert in this
        // class still sets it explicitly.
        sql.append("FIndex varchar(10) not null default '000000',");
        sql.append("FCompanyID nvarchar(80),");
        sql.append("FCompanyName nvarchar(80),");
        sql.append("FBillType nvarchar(80),");
        sql.append("FCustomerID nvarchar(80),");
        
        sql.append("FCustomerName nvarchar(255),");
        sql.append("FBizDate datetime,");
        sql.append("FBillNumber nvarchar(80),");
        sql.append("FInvoiceNo nvarchar(2000),");
        sql.append("FRelationType nvarchar(80),");
        sql.append("FCostCenterName nvarchar(100), ");
        
        // The amount columns are not null with default 0, so the sums, the sign flip and the
        // zero-group check always work on numbers. Ten decimal places match the header's display
        // pattern.
        sql.append("FAmount Decimal(28, 10) not null default 0,");
        sql.append("FTaxAmt Decimal(28, 10) not null default 0,");
        sql.append("FPriceTax Decimal(28, 10) not null default 0");
        sql.append(");");

        logger.info("创建临时表SQL：" + sql.toString());
        
        return sql.toString();
    }
}
