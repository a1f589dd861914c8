/*
 * Builds SQL text for writing invoice-request, vehicle-request, used-car-request and invoicing
 * totals back onto sale order entries through the other-receivable (AR) bills linked to them, and
 * checks the result. A caller-named work table is first seeded by an init builder with one
 * zero-filled row per affected sale order entry. An update builder then adds the quantities and
 * amounts already taken by other documents. The verify builder joins that table to the source
 * entry tables, and verifyWriteBack turns its first result row into an exception. The update and
 * verify statements only read or change rows already in the work table, so an init statement has
 * to run first.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.Set;

/**
 * Holds only static methods. Apart from verifyWriteBack, which reads a row set, each one only
 * concatenates and returns SQL text and runs nothing itself.
 */
public final class InvoiceReq2SaleOrderSQLHelper {
	/**
	 * Added after most clauses so the statement stays readable. Fragments appended without it all
	 * begin with a space, which keeps the keywords apart.
	 */
	public final static String NEWLINE ="\n";
	
	/**
	 * 开票申请作为回写源：初始化销售订单开票申请回写其它应收单insert SQL
	 */
	public static String getInvoiceReq2OtherBillInitSQL(String destId, String tableName) {
		// Each query has two branches that differ only in the company match. Central-balance
		// orders match the AR bill's company to the order header's company, and other orders match
		// it to the entry's company.
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
		/*------针对开票申请单的其他应收单-------*/
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		// Seeds the four counters at zero. INSERT INTO names no columns, so these values fill the
		// work table in its own column order after the entry ID.
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		// The subquery returns the AR entry IDs that the request's entries point to, so the match
		// is on the AR entry ID are.FID, not on the header ID.
		sql.append(" WHERE are.FID  in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
		sql.append(" AND (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);
		// One AR entry per sale order entry is enough to add it. Grouping keeps a single row even
		// when several AR entries under the request share that order entry.
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		// FIsCentralBalance is 1 in one branch and 0 in the other, so the branches cannot overlap.
		// UNION would remove any duplicate rows anyway, since every column except the entry ID is
		// 0.
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		sql.append(" WHERE are.FID  in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
		sql.append(" AND (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * 车辆请款核销生成的应收单作为源单：初始化销售订单车辆请款回写其它应收单insert SQL
	 */
	public static String getVehicleInvoiceReq2OtherBillInitSQL(String destId, String tableName) {
		// Same two-branch insert as the invoice-request version. Only the subquery that supplies
		// AR entry IDs changes, here taken from vehicle request entries.
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
		/*------针对车辆请款核销单的其他应收单-------*/
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		sql.append(" WHERE are.FID  in (").append(getVehicle2ArIDsSQL(destId)).append(")").append(NEWLINE);
		sql.append(" AND (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		sql.append(" WHERE are.FID  in (").append(getVehicle2ArIDsSQL(destId)).append(")").append(NEWLINE);
		sql.append(" AND (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * 获取车辆请款核销业务单据中生成的其他应收单ID
	 */
	public static String getVehicle2ArIDsSQL(String destID) {
		StringBuffer sql = new StringBuffer();
		// Returns a subquery, not a value, and it is embedded inside IN (...) by the caller.
		// destID is placed between single quotes as a single header ID, so it must be one ID with
		// no quote characters.
		sql.append(" SELECT destEntry.FSourceBillEntryId FROM T_IM_VehicleInvoiceReqEntry destEntry");
		sql.append(" WHERE destEntry.FParentID = '").append(destID).append("'");
		return sql.toString();
	}
	
	/**
	 * 二手车请款作为回写源：初始化销售订单二手车请款回写其它应收单insert SQL
	 */
	public static String getUsedCarInvoiceReq2OtherBillInitSQL(String destId, String tableName) {
		// Same two-branch insert again, with the AR entry IDs taken from used-car request entries
		// under destId.
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		sql.append(" WHERE are.FID  in (").append(getUsedCar2ArIDsSQL(destId)).append(")").append(NEWLINE);
		sql.append(" AND (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		sql.append(" WHERE are.FID  in (").append(getUsedCar2ArIDsSQL(destId)).append(")").append(NEWLINE);
		sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * 获取二手车业务单据中生成的其他应收单ID
	 */
	public static String getUsedCar2ArIDsSQL(String destID) {
		StringBuffer sql = new StringBuffer();
		// The used-car counterpart of getArIDsSQL. Its rows are the AR entry IDs referenced by the
		// request header's entries.
		sql.append(" SELECT destEntry.FSourceBillEntryId FROM T_IM_UsedCarInvoiceReqEntry destEntry");
		sql.append(" WHERE destEntry.FParentID = '").append(destID).append("'");
		return sql.toString();
	}
	
	/**
	 * 开票作为回写源：按其他应收单ID初始化销售订单回写insert SQL
	 */
	public static String getInvoice2OtherBillInitSQL(String destId, String tableName) {
		// Here destId can carry several IDs. InvoiceReserveUtils.parseString2Set splits it into a
		// set, and CollectionUtil.convertSet2String rejoins the set with commas for the IN list.
		Set<String> bizIDs = InvoiceReserveUtils.parseString2Set(destId);
		
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		// Unlike the request builders, this one filters on the AR header ID ar.FID. Every entry of
		// each listed AR bill is therefore included.
		sql.append(" WHERE ar.FID  in (").append(CollectionUtil.convertSet2String(bizIDs, ",", true)).append(")").append(NEWLINE);
		sql.append(" AND (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrderEntry soe ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.fid");
		sql.append(" INNER JOIN T_AR_OtherBill ar ON are.FParentId = ar.FID");
		sql.append(" WHERE ar.FID  in (").append(CollectionUtil.convertSet2String(bizIDs, ",", true)).append(")").append(NEWLINE);
		sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)").append(NEWLINE);
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * 升级：初始化源单已申请数量金额SQL
	 */
	public static String getSaleOrderUpgradeInitSQL(String destId, String tableName,String filterSql) {
		// Used for a bulk upgrade rather than a single document. It seeds entries whose AR bill
		// has FIsMakeInvoiced or FisMakeInvoiceReq set to 1, plus entries referenced by any
		// invoice-request entry.
		StringBuffer sql = new StringBuffer();
		
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrder so ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe  ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill ar on are.FParentId=ar.FID").append(NEWLINE);
		sql.append(" WHERE (ar.FIsMakeInvoiced = 1 or ar.FisMakeInvoiceReq = 1) ").append(NEWLINE);
		sql.append(" and (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);
		// filterSql must be a subquery or list of sale order IDs. When it is null or empty, no
		// order filter is added and every matching order in the database is seeded.
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and so.fid in (").append(filterSql).append(")").append(NEWLINE);
		}
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT soe.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrder so ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe  ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FCoreBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill ar on are.FParentId=ar.FID").append(NEWLINE);
		sql.append(" WHERE (ar.FIsMakeInvoiced = 1 or ar.FisMakeInvoiceReq = 1) ").append(NEWLINE);
		sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)").append(NEWLINE);
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" and so.fid in (").append(filterSql).append(")").append(NEWLINE);
		}
		sql.append(" GROUP BY soe.FID").append(NEWLINE);
		
		// This third branch needs no AR bill at all: it picks sale order entries that
		// invoice-request entries reference directly. For example, an entry found by both the AR
		// branch and this branch yields the same (id,0,0,0,0) row, and UNION keeps one copy.
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT srcEntry.FID as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" 0,0,0,0").append(NEWLINE);
		sql.append(" FROM T_SD_SaleOrder src ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry srcEntry on src.fid = srcEntry.fparentid").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_MakeInvoiceReqEntry destEntry on destEntry.FSourceBillEntryId = srcEntry.fid").append(NEWLINE);
		if(!StringUtils.isEmpty(filterSql)){
			sql.append(" where src.fid in (").append(filterSql).append(")").append(NEWLINE);
		}
		// This clause has no leading space. It still parses because the join line before it, and
		// the optional where line, both end with NEWLINE.
		sql.append("group by srcEntry.FID");
		return sql.toString();
	}
	
	/**
	 * 获取应收单ID
	 */
	public static String getArIDsSQL(String destID) {
		StringBuffer sql = new StringBuffer();
		// Same pattern as the vehicle and used-car ID helpers, reading invoice-request entries.
		// Its result feeds both getInvoiceReq2OtherBillInitSQL branches.
		sql.append(" SELECT destEntry.FSourceBillEntryId FROM T_IM_MakeInvoiceReqEntry destEntry");
		sql.append(" WHERE destEntry.FParentID = '").append(destID).append("'");
		return sql.toString();
	}
	
	/**
	 * (别人的)开票申请作为回写源：更新源单数量金额到销售订单的其它应收单SQL
	 */
	public static String getUpdateInvoiceReq2ArSQL(String destId, String tableName,
			int bizDirection, int disposerType) {
		StringBuffer sql = new StringBuffer();
		// Uses a row-value SET (...) = (SELECT ...) correlated on t.FSourceBillEntryId. Each
		// work-table row therefore receives its own four sums from the matching preReq row.
		sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
		sql.append("SET (FQty,FBaseQty,FAmount,FAmountLocal ) = (").append(NEWLINE);
		// preReq is LEFT JOINed, so an entry with no other requests gets NULL sums. ISNULL turns
		// those into 0, and the row keeps its current values instead of becoming NULL.
		sql.append(" SELECT t.FQty+ISNULL(preReq.FQty,0),t.FBaseQty+ISNULL(preReq.FBaseQty,0), ").append(NEWLINE);
		sql.append(" t.FAmount+ISNULL(preReq.FAmount,0),t.FAmountLocal+ISNULL(preReq.FAmountLocal,0) ").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append(" LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT  soe.fid as FSourceBillEntryId,").append(NEWLINE);
		sql.append(" SUM(CASE WHEN destEntry.FUnitID = soe.FUnitID THEN destEntry.FQty").append(NEWLINE);
		sql.append(" WHEN destEntry.FUnitID is null THEN destEntry.FQty").append(NEWLINE);
		// The quantity stays as entered when the units match or the request has no unit. Otherwise
		// it is rebuilt from the base quantity: base 12, conversion rate 6, precision 2 gives
		// ROUND(2.00000000,2) = 2.00. If no multi-unit row exists, the division yields NULL and
		// SUM skips that entry.
		sql.append(" ELSE ROUND(DECIMAL(destEntry.FBaseQty/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
		sql.append(" SUM(destEntry.FBaseQty) as FBaseQty,").append(NEWLINE);
		sql.append(" SUM(CASE WHEN dest.FCurrencyID = so.FCurrencyID then destEntry.FPriceIncludingTax").append(NEWLINE);
		// With a different currency, the local amount is converted with the AR bill's rate, or 1
		// if the rate is null. For example, local 700 at rate 7 gives 100.00 when FConvertMode is
		// 0 or missing, and 4900.00 for any other mode, rounded to the AR currency's precision.
		sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
		sql.append(" SUM(destEntry.FPriceIncludingTaxLocal) as FAmountLocal").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp1 ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe ON tmp1.FSourceBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry srcEntry on srcEntry.FCoreBillEntryId = soe.FId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill src ON srcEntry.FParentId=src.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_MakeInvoiceReqEntry destEntry on destEntry.FSourceBillEntryId = srcEntry.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_MakeInvoiceReq dest ON dest.fid = destEntry.FParentID").append(NEWLINE);
		sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
		sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FMeasureUnitID ").append(NEWLINE);
		sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyID").append(NEWLINE);
		// The exchange rule is looked up for AR currency to company base currency, in the
		// company's base exchange table. LEFT JOIN leaves aux null when none exists, which falls
		// into the divide branch.
		sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
		sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
		// Request headers in status 3 are left out of the totals.
		sql.append(" WHERE dest.FStatus <> 3").append(NEWLINE);
		// The request being processed is excluded only in this combination. For example,
		// bizDirection 1 with disposerType 2 adds the clause, while bizDirection 0, or
		// disposerType 5, counts destId's own entries too.
		if (bizDirection != 0 && disposerType == 2) {
			sql.append(" AND destEntry.FParentID <> '" + destId + "'").append(NEWLINE);
		}
		sql.append(" GROUP BY  soe.fid ").append(NEWLINE);
		sql.append(" ) preReq on tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * (别人的)车辆请款核销作为回写源：更新车辆请款核销数量到销售订单的其它应收单SQL
	 */
	public static String getUpdateVehicleInvoiceReq2ArQtySQL(String destId, String tableName,
			int bizDirection, int disposerType) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
		// Only the two quantity columns change here. The amounts come from
		// getUpdateVehicleInvoiceReq2ArAmtSQL, so both statements are needed for a full vehicle
		// write-back.
		sql.append("SET (FQty,FBaseQty) = (").append(NEWLINE);
		sql.append(" SELECT t.FQty+ISNULL(preReq.FQty,0),t.FBaseQty+ISNULL(preReq.FBaseQty,0)").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append(" LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT  soe.fid as FSourceBillEntryId,").append(NEWLINE);
		// Quantities are read from the AR entry (srcEntry.FQuantity/FBaseQty), not from the
		// request entry, using the same unit rule as the invoice-request update.
		sql.append(" SUM(CASE WHEN srcEntry.FMeasureUnitID = soe.FUnitID THEN srcEntry.FQuantity").append(NEWLINE);
		sql.append(" WHEN srcEntry.FMeasureUnitID is null THEN srcEntry.FQuantity").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL(srcEntry.FBaseQty/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
		sql.append(" SUM(srcEntry.FBaseQty) as FBaseQty").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp1 ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe ON tmp1.FSourceBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry srcEntry on srcEntry.FCoreBillEntryId = soe.FId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill src ON srcEntry.FParentId=src.FID ").append(NEWLINE);
		sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FMeasureUnitID ").append(NEWLINE);
		// Because of IN, an AR entry counts once however many vehicle request entries point at it.
		// Without the disposerType 5 clause, the subquery has no WHERE and any vehicle request
		// entry qualifies.
		sql.append(" where srcEntry.fid in (");
		sql.append("   select destEntry.FSourceBillEntryId from T_IM_VehicleInvoiceReqEntry destEntry  ").append(NEWLINE);
		if (bizDirection != 0 && disposerType == 5) {
			sql.append(" where destEntry.FParentID <> '" + destId + "'").append(NEWLINE);
		}
		sql.append(" ) GROUP BY  soe.fid ").append(NEWLINE);
		sql.append(" ) preReq on tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * (别人的)车辆请款核销作为回写源：更新车辆请款核销金额到销售订单的其它应收单SQL
	 */
	public static String getUpdateVehicleInvoiceReq2ArAmtSQL(String destId, String tableName,
			int bizDirection, int disposerType) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
		// The amount half of the vehicle write-back. It joins the request entries directly, so
		// each request entry referencing an AR entry adds its own amount.
		sql.append("SET (FAmount,FAmountLocal ) = (").append(NEWLINE);
		sql.append(" SELECT t.FAmount+ISNULL(preReq.FAmount,0),t.FAmountLocal+ISNULL(preReq.FAmountLocal,0) ").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append(" LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT  soe.fid as FSourceBillEntryId,").append(NEWLINE);
		// The currency test compares the AR bill with the sale order, and the amount summed is the
		// request entry's tax-inclusive price. There is no header status filter in this query.
		sql.append(" SUM(CASE WHEN src.FCurrencyID = so.FCurrencyID then destEntry.FPriceIncludingTax").append(NEWLINE);
		sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
		sql.append(" SUM(destEntry.FPriceIncludingTaxLocal) as FAmountLocal").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp1 ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe ON tmp1.FSourceBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry srcEntry on srcEntry.FCoreBillEntryId = soe.FId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill src ON srcEntry.FParentId=src.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_VehicleInvoiceReqEntry destEntry on destEntry.FSourceBillEntryId = srcEntry.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_VehicleInvoiceReq dest ON dest.fid = destEntry.FParentID").append(NEWLINE);
		sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
		sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyID").append(NEWLINE);
		sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
		sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
		// This is the only WHERE in the subquery. When bizDirection is 0 or disposerType is not 5,
		// every vehicle request entry linked to the seeded entries is summed.
		if (bizDirection != 0 && disposerType == 5) {
			sql.append(" where destEntry.FParentID <> '" + destId + "'").append(NEWLINE);
		}
		sql.append(" GROUP BY  soe.fid ").append(NEWLINE);
		sql.append(" ) preReq on tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * (别人的)二手车请款核销作为回写源：更新二手车请款数量到销售订单的其它应收单SQL
	 */
	public static String getUpdateUsedCarInvoiceReq2ArQtySQL(String destId, String tableName,
			int bizDirection, int disposerType) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
		// Quantity half of the used-car write-back. getUpdateUsedCarInvoiceReq2ArAmtSQL fills the
		// amounts.
		sql.append("SET (FQty,FBaseQty) = (").append(NEWLINE);
		sql.append(" SELECT t.FQty+ISNULL(preReq.FQty,0),t.FBaseQty+ISNULL(preReq.FBaseQty,0)").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append(" LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT  soe.fid as FSourceBillEntryId,").append(NEWLINE);
		// Quantity is taken from the request entry's FQuantity. FBaseQty converts it with the AR
		// entry unit's rate, and FQty is derived from that base quantity when the units differ.
		sql.append(" SUM(CASE WHEN srcEntry.FMeasureUnitID = soe.FUnitID THEN destEntry.FQuantity").append(NEWLINE);
		sql.append(" WHEN srcEntry.FMeasureUnitID is null THEN destEntry.FQuantity").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL((destEntry.FQuantity*mmu.FBaseConvsRate)/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
		sql.append(" SUM(destEntry.FQuantity*ISNULL(mmu.FBaseConvsRate, 1)) as FBaseQty").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp1 ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe ON tmp1.FSourceBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry srcEntry on srcEntry.FCoreBillEntryId = soe.FId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill src ON srcEntry.FParentId=src.FID ").append(NEWLINE);
		// This joined destEntry supplies FQuantity. The IN subquery below declares its own
		// destEntry alias, so its optional exclusion filters only the AR entry IDs.
		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReqEntry destEntry  on destEntry.FSourceBillEntryId = srcEntry.fid ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReq dest ON dest.FID = destEntry.FParentID").append(NEWLINE);
		sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FMeasureUnitID ").append(NEWLINE);
		sql.append(" where srcEntry.fid in (");
		sql.append("   select destEntry.FSourceBillEntryId from T_IM_UsedCarInvoiceReqEntry destEntry  ").append(NEWLINE);
		// With bizDirection non-zero and disposerType 6, AR entries referenced only by destId's
		// entries drop out. An AR entry also referenced by another request stays in, together with
		// all its joined request entries.
		if (bizDirection != 0 && disposerType == 6) {
			sql.append(" where destEntry.FParentID <> '" + destId + "'").append(NEWLINE);
		}
		sql.append(" ) GROUP BY  soe.fid ").append(NEWLINE);
		sql.append(" ) preReq on tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * (别人的)二手车请款核销作为回写源：更新二手车请款金额到销售订单的其它应收单SQL
	 */
	public static String getUpdateUsedCarInvoiceReq2ArAmtSQL(String destId, String tableName,
			int bizDirection, int disposerType) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
		// Amount half of the used-car write-back, built on the same currency rule as the vehicle
		// version.
		sql.append("SET (FAmount,FAmountLocal ) = (").append(NEWLINE);
		sql.append(" SELECT t.FAmount+ISNULL(preReq.FAmount,0),t.FAmountLocal+ISNULL(preReq.FAmountLocal,0) ").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append(" LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT  soe.fid as FSourceBillEntryId,").append(NEWLINE);
		// Both the foreign and local sums start from the request's FPriceIncludingTax. In the
		// other-currency branch, that price is divided or multiplied by the AR rate, e.g. 700 at
		// rate 7 gives 100.00 in mode 0.
		sql.append(" SUM(CASE WHEN src.FCurrencyID = so.FCurrencyID then destEntry.FPriceIncludingTax").append(NEWLINE);
		sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FPriceIncludingTax)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL((destEntry.FPriceIncludingTax)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
		sql.append(" SUM(destEntry.FPriceIncludingTax) as FAmountLocal").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp1 ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe ON tmp1.FSourceBillEntryId = soe.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry srcEntry on srcEntry.FCoreBillEntryId = soe.FId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill src ON srcEntry.FParentId=src.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReqEntry destEntry on destEntry.FSourceBillEntryId = srcEntry.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReq dest ON dest.fid = destEntry.FParentID").append(NEWLINE);
		sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
		sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyID").append(NEWLINE);
		sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
		sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
		// disposerType 6 matches the used-car quantity builder. Both statements must receive the
		// same arguments so that quantities and amounts exclude the same request.
		if (bizDirection != 0 && disposerType == 6) {
			sql.append(" where destEntry.FParentID <> '" + destId + "'").append(NEWLINE);
		}
		sql.append(" GROUP BY  soe.fid ").append(NEWLINE);
		sql.append(" ) preReq on tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}
	
	
	/**
	 * (别人的)开票申请保存到源单：更新源单数量金额到销售订单的其它应收单SQL
	 */
	public static String getUpdateInvoive2OtherBillSQL(String destId, String tableName,
			int bizDirection, int disposerType) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
		// The roles are reversed here: srcEntry and src are the sale order entry and order, while
		// destEntry and dest are its AR entries and bills. The sums therefore come from AR
		// entries.
		sql.append("SET (FQty,FBaseQty,FAmount,FAmountLocal ) = (").append(NEWLINE);
		sql.append(" SELECT t.FQty+ISNULL(preReq.FQty,0),t.FBaseQty+ISNULL(preReq.FBaseQty,0), ").append(NEWLINE);
		sql.append(" t.FAmount+ISNULL(preReq.FAmount,0),t.FAmountLocal+ISNULL(preReq.FAmountLocal,0) ").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append(" LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT  srcEntry.fid as FSourceBillEntryId,").append(NEWLINE);
		// The unit rule compares the AR entry unit with the sale order unit. The conversion row is
		// looked up for the sale order entry's material and unit.
		sql.append(" SUM(CASE WHEN destEntry.FMeasureUnitID = srcEntry.FUnitID THEN destEntry.FQuantity").append(NEWLINE);
		sql.append(" WHEN destEntry.FMeasureUnitID is null THEN destEntry.FQuantity").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL(destEntry.FBaseQty/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
		sql.append(" SUM(destEntry.FBaseQty) as FBaseQty,").append(NEWLINE);
		// The receive/pay amounts of the AR entries are summed. The currency test compares the AR
		// bill with the sale order, and currency precision and exchange mode come from the sale
		// order's currency and company.
		sql.append(" SUM(CASE WHEN dest.FCurrencyID = src.FCurrencyID then destEntry.FRecievePayAmount").append(NEWLINE);
		sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FRecievePayAmountLocal)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
		sql.append(" ELSE ROUND(DECIMAL((destEntry.FRecievePayAmountLocal)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
		sql.append(" SUM(destEntry.FRecievePayAmountLocal) as FAmountLocal").append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp1 ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry srcEntry ON tmp1.FSourceBillEntryId = srcEntry.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder src ON src.FId=srcEntry.FParentId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry destEntry on destEntry.FCoreBillEntryId = srcEntry.FId").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBill dest ON destEntry.FParentId=dest.FID").append(NEWLINE);
		sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
		sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FUnitID ").append(NEWLINE);
		sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyOrgUnitID").append(NEWLINE);
		sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
		sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
		// An AR bill counts only if the relation table links it to an invoice and either its
		// FInvoicedAmt is non-zero or that invoice's FStatus is '1', '2' or '3'.
		sql.append(" WHERE exists(").append(NEWLINE);
		sql.append("  select 1 from t_im_makeinvoice t2  ");
		sql.append("  inner join  t_im_makeinvoicerelation t1 on t1.FINVOICEBILLID = t2.fid ");
		sql.append("  where dest.fid = t1.fbizbillid and (");
		sql.append("  dest.FInvoicedAmt <> 0");
		sql.append("  or  ");
		sql.append("  t2.FStatus in ('1','2','3')  ");
		sql.append(" )");
		sql.append(")");
		// With bizDirection non-zero and disposerType 3, the AR bills listed in destId are left
		// out. destId is parsed into a set as in getInvoice2OtherBillInitSQL.
		if (bizDirection != 0 && disposerType == 3) {
			Set<String> bizIDs = InvoiceReserveUtils.parseString2Set(destId);
			sql.append(" AND dest.FID  not in  (" + CollectionUtil.convertSet2String(bizIDs, ",", true) + ")").append(NEWLINE);
		}
		sql.append(" GROUP BY srcEntry.fid ").append(NEWLINE);
		sql.append(" ) preReq on tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * 写回校验
	 */
	public static String createWriteBackVerifySQL(String destId, String tablename, String srcTable, String srcEntryTable) {
		// The source tables are supplied by the caller, and the join to the work table limits the
		// check to entries touched in this run. Each returned row carries FErrType 2, the source
		// bill number and the entry sequence.
		StringBuffer sql = new StringBuffer();
	
		//金额
		sql.append("SELECT 2 as FErrType, src.FNumber as srcNumber, srcEntry.FSeq as srcSeq").append(NEWLINE);
		sql.append("FROM " + srcEntryTable + " srcEntry").append(NEWLINE);
		sql.append("INNER JOIN " + srcTable + " src ON src.FID=srcEntry.FParentID ").append(NEWLINE);
		sql.append("INNER JOIN " + tablename + " tmp ON tmp.FSourceBillEntryId=srcEntry.FID").append(NEWLINE);
		sql.append("WHERE ").append(NEWLINE);
		// An entry is flagged when its remaining un-requested local amount has the opposite sign
		// to its local tax amount, or is non-zero while that amount is 0. For example, tax amount
		// 100 with remaining -20 is returned, while remaining 0 is never returned.
		sql.append(" ((srcEntry.FUnInvoiceReqAmountLocal < 0 and srcEntry.FLocalTaxAmount>0) ").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal > 0 and srcEntry.FLocalTaxAmount<0)").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal <> 0 and srcEntry.FLocalTaxAmount=0))").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * The row set must be positioned before its first row, and this method consumes at most one
	 * row. An empty row set returns normally.
	 */
	public static void verifyWriteBack(Context ctx, IRowSet rs) throws SQLException, EASBizException {
		StringBuffer errorMsg = new StringBuffer();
		// The failure header is read from the InvoiceWBResource bundle in the context locale. The
		// detail lines are appended after it.
		errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "OrderWriteBackFailure", ctx.getLocale())).append(NEWLINE);
		boolean isError = false;
		String srcAlias = "";
		// only the first offending row is reported
		if (rs.next()) {
			isError = true;
			// FErrType 1 adds the quantity-over text and 2 adds the amount-over text. Any other
			// value adds no type line, but the detail line and the exception still follow.
			switch (rs.getInt("FErrType")) {
			case 1:
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "WriteBackQtyOver", ctx.getLocale())).append(NEWLINE);
				break;
			case 2:
				errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "WriteBackAmountOver", ctx.getLocale())).append(NEWLINE);
				break;
			}
			// The sale order alias, bill number and entry sequence fill the placeholders of
			// WriteBackOrderDetailErrorMsg. This gives the message the offending order entry.
			srcAlias = ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "SaleOrderBill", ctx.getLocale());
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", 
					"WriteBackOrderDetailErrorMsg", ctx.getLocale(), new Object[]{srcAlias, rs.getString("srcNumber"), rs.getInt("srcSeq")})).append(NEWLINE);
		}
		// The whole message is passed as the single argument of IMException.ERRORMSG, so it
		// reaches the caller as one text.
		if (isError) {
			throw new IMException(IMException.ERRORMSG, new Object[]{errorMsg.toString()});
		}
	}
}
