/*
 * Builds SQL text for a batch job that links sale orders to the invoice-related bills raised
 * against them, stages the results in a temp table and returns data for a write-back. The
 * statements chain through that table. First it is created, then filled with one row per
 * sale-order and downstream-bill pair with the requested amount, then each row gets order and
 * invoice data from a configured destination table. After that the rows can be read joined to a
 * source table, the bills they name can be selected, and a parameterised update can be run on one
 * bill at a time. Every method is static and builds a fresh buffer, so calls share nothing but
 * NEWLINE and the table name the caller passes in.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.eas.tm.im.common.writeback.InvoiceDisposerConfigInfo;
import com.dornemex.util.StringUtils;

import java.text.MessageFormat;

public class Invoice2SaleOrderUpgradeSQLHelper {
	
	/**
	 * Appended after most fragments. Fragments that skip it still begin with a space or follow a
	 * comma, so the tokens stay apart.
	 */
	public static final String NEWLINE = "\n";
	
	/**
	 * 创建临时表
	 * @param temptable
	 * @return
	 */
	public static String getCreateTempTableSQL(String temptable){
		// The columns and their order here must agree with the INSERT column list in
		// getSaleOrderUpgradeInitSelectSQL and the columns read in getUpdateInitDataSQL and
		// getSelectTempTableSQL.
		StringBuffer sql = new StringBuffer();
		
        sql.append("CREATE TABLE ").append(NEWLINE);
        sql.append(temptable).append(NEWLINE);
        sql.append("(").append(NEWLINE);
        
        // No NEWLINE here, but the trailing comma keeps this column apart from FSrcID.
        sql.append("FID VARCHAR(44),");
        //发票申请时关联的销售订单
        sql.append("FSrcID VARCHAR(44),").append(NEWLINE);
        
        //销售订单临时表中本地金额 FAmount（含税金额）
        sql.append("FAmount DECIMAL(21,8),").append(NEWLINE);
        
        //销售订单审核时间
        sql.append("FAuditTime DateTime,").append(NEWLINE);
        
        // Holds the fid of the downstream bill. Depending on the union arm, that is an invoice
        // request header or an AR other bill.
        sql.append("FDestID VARCHAR(44),").append(NEWLINE);
        // Left empty by the initial insert and filled later by getUpdateInitDataSQL from
        // destConfig's mapped invoice number and code fields.
        sql.append("FInvoiceNumber nclob(10000),").append(NEWLINE);
        sql.append("FInvoiceCode nclob(10000),").append(NEWLINE);
        sql.append("FInvoiceAmount DECIMAL(21,8),").append(NEWLINE);
        sql.append("FInvoiceDate DateTime,").append(NEWLINE);
        //销售订单已申请开票金额
        sql.append("FInvoiceReqAmount DECIMAL(21,8)").append(NEWLINE);
        sql.append(")").append(NEWLINE);
      
        return sql.toString();
	}
	
	/**
	 * 查询初始化销售订单临时表数据sql
	 * @param tablename  临时表名称
	 * @param destId
	 * @param filterSql  销售订单子查询条件
	 * @return
	 */
	public static String getSaleOrderUpgradeInitSelectSQL(String tablename, String destId, String filterSql) {
		StringBuffer sql = new StringBuffer();
		// Only four columns are listed, so every union arm below must return exactly four values
		// in this order: id, sale order, downstream bill, amount. The amount goes into
		// FInvoiceReqAmount by position, whatever its alias.
		sql.append(" INSERT INTO ").append(tablename).append(NEWLINE);
		sql.append(" (FID,FSrcID,FDestID,FInvoiceReqAmount) ");
		sql.append(getInitInvoiceReq2OrderSelectSQL(tablename, destId, filterSql));
		// UNION rather than UNION ALL, so identical rows across arms are merged. Each arm
		// generates its own FID value per row.
		sql.append(" union ");
		sql.append(getInitInvoice2OrderSelectSQL(tablename, destId, filterSql));
		sql.append(" union ");
		sql.append(getInitInvoiceReq2ArSelectSQL(tablename, destId, filterSql));
		sql.append(" union ");
		sql.append(getInitVehicleInvoiceReq2ArSelectSQL(tablename, destId, filterSql));
		sql.append(" union ");
		sql.append(getInitUsedCarInvoiceReq2ArSelectSQL(tablename, destId, filterSql));
		return sql.toString();
	}
	
	/**
	 * 开票申请上游为销售订单，查询销售订单对应开票申请金额
	 * @param tablename
	 * @param destId
	 * @param filterSql
	 * @return
	 */
	private static String getInitInvoiceReq2OrderSelectSQL(String tablename, String destId, String filterSql) {
		StringBuffer sql = new StringBuffer();
		// FSrcID is the sale order header and FDestID is the invoice request header that an entry
		// points back to through FSourceBillEntryId.
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		// Summed per order and request pair by the GROUP BY below. An order with two entries
		// requested at 100 and 50 on request R gives one row with amount 150. This SUM has no
		// alias, which is allowed because the INSERT maps it by position.
		sql.append(" SUM(destEntry.FPriceIncludingTaxLocal)").append(NEWLINE);
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_im_makeinvoicereqentry destEntry ON destEntry.FSourceBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_im_makeinvoicereq dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		// An empty filterSql leaves out the condition and takes every linked sale order. Otherwise
		// it is pasted verbatim into IN(...), so it must be a subquery or list of fids. This arm
		// has no earlier WHERE, so it starts one. The other arms append with "and".
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" where src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid ").append(NEWLINE);
		
		return sql.toString();
		
	}
	
	/**
	 * 法人代开上游为销售订单，查询销售订单对应发票金额
	 * @param tablename
	 * @param destId
	 * @param filterSql
	 * @return
	 */
	private static String getInitInvoice2OrderSelectSQL(String tablename, String destId, String filterSql) {
		// Both halves link sale order entries to AR other bill entries through FCoreBillEntryId
		// and sum the bill entries' local receive or pay amount. The halves differ only in which
		// company the bill must belong to.
		StringBuffer sql = new StringBuffer();
		//中央结算场景
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(destEntry.FRecievePayAmountLocal) as FInvoiceReqAmount").append(NEWLINE);
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		// Only AR other bills flagged FIsMakeInvoiced = 1 are counted here. The three
		// request-based builders filter on FisMakeInvoiceReq instead.
		sql.append(" WHERE dest.FIsMakeInvoiced = 1").append(NEWLINE);
		// With central balancing the bill's company must equal the order header's company. The
		// second half below uses the order entry's company when FIsCentralBalance = 0. An order
		// with any other flag value matches neither half.
		sql.append("  and (src.FIsCentralBalance = 1 and dest.FCompanyId = src.FCompanyOrgUnitID) ").append(NEWLINE);
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		//法人代开场景
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(destEntry.FRecievePayAmountLocal) as FInvoiceReqAmount").append(NEWLINE);
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" WHERE dest.FIsMakeInvoiced = 1").append(NEWLINE);
		sql.append("   and (src.FIsCentralBalance = 0 and dest.FCompanyId = srcEntry.FCompanyOrgUnitID)").append(NEWLINE);
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		
		return sql.toString();
		
	}
	
	/**
	 * 代申请发票上游为销售订单，查询销售订单对应发票金额
	 * @param tablename
	 * @param destId
	 * @param filterSql
	 * @return
	 */
	private static String getInitInvoiceReq2ArSelectSQL(String tablename, String destId, String filterSql) {
		// Counts invoice requests raised on AR other bills that were themselves created from the
		// sale order. Request amounts reach the order through the AR bill entry rather than
		// directly.
		StringBuffer sql = new StringBuffer();
		//中央结算
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		// The inner query first sums request entries per AR entry, and this SUM then adds those
		// per order and bill pair. AR entry E1 requested at 30 and 20 and E2 at 40 on the same
		// bill gives 50 + 40 = 90.
		sql.append(" SUM(invoiceReq.FInvoiceReqAmountLocal) as FInvoiceReqAmount");
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN ( ").append(NEWLINE);
		sql.append("  select arEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append("  SUM(reqEntry.FPriceIncludingTaxLocal) as FInvoiceReqAmountLocal").append(NEWLINE);
		sql.append("  FROM t_im_makeinvoicereqentry reqEntry ").append(NEWLINE);
		// Grouping by AR entry before the outer join means several request entries on one AR entry
		// add up instead of multiplying the outer rows.
		sql.append("  INNER JOIN t_ar_otherbillentry arEntry ON reqEntry.FSourceBillEntryId = arEntry.FID").append(NEWLINE);
		sql.append("  GROUP BY arEntry.fid").append(NEWLINE);
		sql.append(" ) invoiceReq on destEntry.FID = invoiceReq.FSourceBillEntryId").append(NEWLINE);
		sql.append(" WHERE ").append(NEWLINE);
		sql.append("  (src.FIsCentralBalance = 1 and dest.FCompanyId = src.FCompanyOrgUnitID) ").append(NEWLINE);
		// No NEWLINE follows, so the filter or GROUP BY appended next depends on its own leading
		// space.
		sql.append(" and dest.FisMakeInvoiceReq= 1");
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		//法人代申请
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(invoiceReq.FInvoiceReqAmountLocal) as FInvoiceReqAmount");
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN ( ").append(NEWLINE);
		sql.append("  select arEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append("  SUM(reqEntry.FPriceIncludingTaxLocal) as FInvoiceReqAmountLocal").append(NEWLINE);
		sql.append("  FROM t_im_makeinvoicereqentry reqEntry ").append(NEWLINE);
		sql.append("  INNER JOIN t_ar_otherbillentry arEntry ON reqEntry.FSourceBillEntryId = arEntry.FID").append(NEWLINE);
		sql.append("  GROUP BY arEntry.fid").append(NEWLINE);
		sql.append(" ) invoiceReq on destEntry.FID = invoiceReq.FSourceBillEntryId").append(NEWLINE);
		sql.append(" WHERE ").append(NEWLINE);
		sql.append("   (src.FIsCentralBalance = 0 and dest.FCompanyId = srcEntry.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" and dest.FisMakeInvoiceReq= 1");
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		
		return sql.toString();
		
	}
	
	/**
	 * 车辆开票申请上游为销售订单，查询销售订单对应发票金额
	 * @param tablename
	 * @param destId
	 * @param filterSql
	 * @return
	 */
	private static String getInitVehicleInvoiceReq2ArSelectSQL(String tablename, String destId, String filterSql) {
		// Same shape and company rules as getInitInvoiceReq2ArSelectSQL. Only the request entry
		// table differs.
		StringBuffer sql = new StringBuffer();
		//中央结算
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(invoiceReq.FInvoiceReqAmountLocal) as FInvoiceReqAmount");
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN ( ").append(NEWLINE);
		sql.append("  select arEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append("  SUM(reqEntry.FPriceIncludingTaxLocal) as FInvoiceReqAmountLocal").append(NEWLINE);
		// Vehicle invoice request entries are the only source of request amounts in this builder.
		sql.append("  FROM t_im_vehicleinvoicereqentry reqEntry ").append(NEWLINE);
		sql.append("  INNER JOIN t_ar_otherbillentry arEntry ON reqEntry.FSourceBillEntryId = arEntry.FID").append(NEWLINE);
		sql.append("  GROUP BY arEntry.fid").append(NEWLINE);
		sql.append(" ) invoiceReq on destEntry.FID = invoiceReq.FSourceBillEntryId").append(NEWLINE);
		sql.append(" WHERE ").append(NEWLINE);
		sql.append("  (src.FIsCentralBalance = 1 and dest.FCompanyId = src.FCompanyOrgUnitID) ").append(NEWLINE);
		sql.append(" and dest.FisMakeInvoiceReq= 1");
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		//法人代申请
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(invoiceReq.FInvoiceReqAmountLocal) as FInvoiceReqAmount");
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN ( ").append(NEWLINE);
		sql.append("  select arEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append("  SUM(reqEntry.FPriceIncludingTaxLocal) as FInvoiceReqAmountLocal").append(NEWLINE);
		sql.append("  FROM t_im_vehicleinvoicereqentry reqEntry ").append(NEWLINE);
		sql.append("  INNER JOIN t_ar_otherbillentry arEntry ON reqEntry.FSourceBillEntryId = arEntry.FID").append(NEWLINE);
		sql.append("  GROUP BY arEntry.fid").append(NEWLINE);
		sql.append(" ) invoiceReq on destEntry.FID = invoiceReq.FSourceBillEntryId").append(NEWLINE);
		sql.append(" WHERE ").append(NEWLINE);
		sql.append(" (src.FIsCentralBalance = 0 and dest.FCompanyId = srcEntry.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" and dest.FisMakeInvoiceReq= 1");
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		
		return sql.toString();
		
	}
	
	
	/**
	 * 二手车开票申请上游为销售订单，查询销售订单对应发票金额
	 * @param tablename
	 * @param destId
	 * @param filterSql
	 * @return
	 */
	private static String getInitUsedCarInvoiceReq2ArSelectSQL(String tablename, String destId, String filterSql) {
		// Same shape again as getInitInvoiceReq2ArSelectSQL, with used-car invoice request entries
		// as the request source.
		StringBuffer sql = new StringBuffer();
		//中央结算
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(invoiceReq.FInvoiceReqAmountLocal) as FInvoiceReqAmount");
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN ( ").append(NEWLINE);
		sql.append("  select arEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append("  SUM(reqEntry.FPriceIncludingTaxLocal) as FInvoiceReqAmountLocal").append(NEWLINE);
		// Used-car request entries replace the general request table. Everything else matches the
		// other two request-based builders.
		sql.append("  FROM T_IM_UsedCarInvoiceReqEntry reqEntry ").append(NEWLINE);
		sql.append("  INNER JOIN t_ar_otherbillentry arEntry ON reqEntry.FSourceBillEntryId = arEntry.FID").append(NEWLINE);
		sql.append("  GROUP BY arEntry.fid").append(NEWLINE);
		sql.append(" ) invoiceReq on destEntry.FID = invoiceReq.FSourceBillEntryId").append(NEWLINE);
		sql.append(" WHERE ").append(NEWLINE);
		sql.append("  (src.FIsCentralBalance = 1 and dest.FCompanyId = src.FCompanyOrgUnitID) ").append(NEWLINE);
		sql.append(" and dest.FisMakeInvoiceReq= 1");
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		//法人代申请
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT newbosid('88888888') as FID,src.fid as FSrcID,dest.fid as FDestID,").append(NEWLINE);
		sql.append(" SUM(invoiceReq.FInvoiceReqAmountLocal) as FInvoiceReqAmount");
		sql.append(" FROM t_sd_saleorderentry srcEntry ").append(NEWLINE);
		sql.append(" INNER JOIN t_sd_saleorder src on srcEntry.FParentId=src.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbillentry destEntry ON destEntry.FCoreBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN t_ar_otherbill dest ON dest.FId=destEntry.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN ( ").append(NEWLINE);
		sql.append("  select arEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append("  SUM(reqEntry.FPriceIncludingTaxLocal) as FInvoiceReqAmountLocal").append(NEWLINE);
		sql.append("  FROM T_IM_UsedCarInvoiceReqEntry reqEntry ").append(NEWLINE);
		sql.append("  INNER JOIN t_ar_otherbillentry arEntry ON reqEntry.FSourceBillEntryId = arEntry.FID").append(NEWLINE);
		sql.append("  GROUP BY arEntry.fid").append(NEWLINE);
		sql.append(" ) invoiceReq on destEntry.FID = invoiceReq.FSourceBillEntryId").append(NEWLINE);
		sql.append(" WHERE ").append(NEWLINE);
		sql.append("  (src.FIsCentralBalance = 0 and dest.FCompanyId = srcEntry.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" and dest.FisMakeInvoiceReq= 1");
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and src.fid in ("+filterSql+")").append(NEWLINE);
		}
		sql.append(" GROUP BY src.FID,dest.fid").append(NEWLINE);
		
		return sql.toString();
		
	}
	
	
	/**
	 * 更新临时表中销售订单金额、审核时间及发票相关数据
	 * @param tablename
	 * @param srcConfig
	 * @param destConfig
	 * @return
	 */
	public static String getUpdateInitDataSQL(String tablename,
			InvoiceDisposerConfigInfo srcConfig,
			InvoiceDisposerConfigInfo destConfig) {
		// Meant to run after the initial insert, once per destination config. Each run only
		// touches rows whose FDestID is a fid in that config's table.
		StringBuffer sql = new StringBuffer();

		// A multi-column UPDATE set from a correlated row subquery. The column list and the
		// subquery's select list must have the same length and order.
		sql.append(" UPDATE ").append(tablename).append(" t SET ");

		// FInvoiceDate comes before FInvoiceAmount here, and the select list below keeps that same
		// order.
		sql.append(" (FAmount,FAuditTime,FInvoiceNumber,FInvoiceCode,FInvoiceDate,FInvoiceAmount) = ");

		// The sale order's local total tax amount and audit time fill FAmount and FAuditTime.
		// FAuditTime is what getSelectTempTableSQL later orders by.
		sql.append(" (SELECT src.FLocalTotalTaxAmount,src.FAuditTime,");
		// The "dest" prefix must match the alias of destConfig's table in the FROM below.
		sql.append(destConfig.getMapField("dest", destConfig.getInvoiceNumber()) + ",");
		sql.append(destConfig.getMapField("dest", destConfig.getInvoiceCode()) + ",");
		sql.append(destConfig.getMapField("dest", destConfig.getInvoiceDate()) + ",");
		sql.append(destConfig.getMapField("dest", destConfig.getInvoiceAmount()));

		// The temp table is read again under the alias tmp so it can be joined to the order and
		// the destination bill while t is being updated.
		sql.append(" FROM ").append(tablename).append(" as tmp");

		sql.append(" INNER JOIN t_sd_saleorder src on src.FID=tmp.FSrcId")
				.append(NEWLINE);

		sql.append(" INNER JOIN ").append(destConfig.getSrcTable()).append(" dest on dest.FID=tmp.FDestId")
				.append(NEWLINE);

		// The temp table is joined again as tmp and matched on FID, so FID must be unique per row
		// for the subquery to return one row. Only rows whose destination bill is in destConfig's
		// table are updated; the run with the other config fills the rest.
		sql.append(" WHERE t.fid=tmp.fid )");
		sql.append(" WHERE t.FDestID in (SELECT FID FROM ").append(destConfig.getSrcTable()).append(")");

		return sql.toString();
	}

	/**
	 * Builds a query that reads fid plus the config's select fields for every bill the temp table
	 * points to. Placeholders {0}, {1}, … are written first and then replaced through
	 * MessageFormat. With fields FA and FB it yields "SELECT fid,FA,FB FROM <table> WHERE fid in (
	 * SELECT FSrcID FROM <tmp>)".
	 */
	public static String getSelectSrcBillSQL(String tablename,
			InvoiceDisposerConfigInfo config) {
		String[] selectFields = config.getSelectFields();
        
        StringBuffer sql = new StringBuffer();

        sql.append(" SELECT fid,");

        int size = selectFields.length;
        
        for(int i=0; i<size; i++){
        	if(i > 0){
        		sql.append(",");
        	}
        	
        	// Each index i matches selectFields[i] in the MessageFormat call below, so the field
        	// order in the config is the column order after fid.
        	sql.append("{").append(i).append("}");
        }

        sql.append(" FROM "+ config.getSrcTable());
		
		sql.append(" WHERE fid in (");
		
		// A source-bill config reads the sale orders (FSrcID). Otherwise it reads the downstream
		// bills (FDestID) from the same temp table.
		if(config.isSourceBill()){
			sql.append(" SELECT FSrcID FROM "+ tablename);
		}else{
			sql.append(" SELECT FDestID FROM "+ tablename);
		}
		
		sql.append(")");
		
        // MessageFormat treats single quotes and braces as syntax. A field string containing
        // either would be altered rather than copied.
        String updateSQL = MessageFormat.format(sql.toString() , selectFields);
        
		return updateSQL;
	}

	/**
	 * Produces a statement for a prepared statement. The bind order is one value per update field,
	 * in getUpdateFields order, then the bill's fid last. Two fields FA and FB give "update
	 * <table> set FA=?,FB=? where fid = ? ", which takes three parameters.
	 */
	public static String getUpdateSrcBillSQL(InvoiceDisposerConfigInfo config) {
		String[] updateFields = config.getUpdateFields();
		
		
        StringBuffer sql = new StringBuffer();

        sql.append("update "+ config.getSrcTable() +" set ");
        
        int size = updateFields.length;
        
        for(int i=0; i<size; i++){
        	
        	if(i > 0){
        		sql.append(",");
        	}
        	
        	// MessageFormat leaves the ? marks as they are, so only the {i} placeholders become
        	// field names.
        	sql.append("{").append(i).append("}=?");
        }
        
        
        sql.append(" where fid = ? ");
        
        String updateSQL = MessageFormat.format(sql.toString() , updateFields);
        
		return updateSQL;
	}

	/**
	 * Reads every temp row back with the invoice values currently stored on the matching bill in
	 * the config's table. The inner join on FSrcID drops temp rows whose sale order is not in that
	 * table.
	 */
	public static String getSelectTempTableSQL(String tablename,
			InvoiceDisposerConfigInfo config) {
		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT tmp.FSrcID,tmp.FDestID,tmp.FInvoiceReqAmount,tmp.FAmount,tmp.FInvoiceNumber,tmp.FInvoiceCode,tmp.FInvoiceDate,tmp.FInvoiceAmount,");
		// The srcInvoice* aliases let callers compare the bill's stored invoice data with the
		// staged tmp values by column name.
		sql.append(config.getMapField("src", config.getInvoiceNumber()) + " as srcInvoiceNumber,");
		sql.append(config.getMapField("src", config.getInvoiceCode()) + " as srcInvoiceCode,");
		sql.append(config.getMapField("src", config.getInvoiceAmount()) + " as srcInvoiceAmount");
		sql.append(" FROM ").append(tablename).append(" as tmp ");
		sql.append(" INNER JOIN ")
				.append(config.getSrcTable())
				.append(" src on src.fid = tmp.FSrcID");
		
		// Rows come back in ascending order of the sale order's audit time, so earlier-audited
		// orders are handled first.
		sql.append(" order by tmp.FAuditTime");

		return sql.toString();
	}
	
}
