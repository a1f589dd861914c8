/*
 * Builds SQL text for writing vehicle invoice requests back to other-receivable bills. Every
 * method is static, keeps no state and only returns a string for the caller to run.
 * getVehicle2ArInitSelectSQL fills a work table with the receivable entries a request points at,
 * and getUpdateVehicleInvoiceReq2ArSQL then recomputes the remaining figures on that same table's
 * rows. createWriteBackVerifySQL reports entries whose remaining figures have the wrong sign, and
 * the two flag methods query relation records and set a flag on source headers. destId is placed
 * between single quotes and table names are spliced in as given.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

public final class VehicleInvoiceReq2ArSQLHelper {
	/**
	 * The line breaks only format the text; keywords stay apart because of the leading or trailing
	 * spaces in each fragment, including fragments appended without NEWLINE.
	 */
	public static final String NEWLINE = "\n";

	/**
	 * Returns INSERT INTO tableName over a UNION of three SELECTs, each limited to receivable
	 * entries whose FID is in the request's FSourceBillEntryId list. The first SELECT takes those
	 * entries directly. The other two join the core sales order entry and its order, keep only
	 * bills with FBillStatus 3, and differ only in how the bill's company is matched. UNION drops
	 * rows that are identical across branches.
	 */
	public static String getVehicle2ArInitSelectSQL(String destId,
			String tableName) {
		StringBuffer sql = new StringBuffer();
		// The INSERT names no columns, so the selected values land in tableName's columns by
		// position.
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
		sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
		sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are on ar.fid = are.fparentid")
				.append(NEWLINE);
		// The request's entry subquery is inlined as an IN list; when destId has no entries, the
		// list is empty and this branch adds nothing.
		sql.append(" WHERE are.fid in (").append(getVehicle2ArIDsSQL(destId))
				.append(")").append(NEWLINE);
		// 整车发票申请与其它应收（中央结算）
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT ").append(getArInitSelectFieldSQL())
				.append(NEWLINE);
		sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ")
				.append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ")
				.append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ")
				.append(NEWLINE);
		sql.append(" where are.FID in (").append(getVehicle2ArIDsSQL(destId))
				.append(")").append(NEWLINE);
		sql.append(" and ar.FBillStatus = ").append(3).append(NEWLINE);
		sql.append(
				" and (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ")
				.append(NEWLINE);
		// 非中央结算的订单按分录的组织匹配
		sql.append(" UNION ").append(NEWLINE);
		sql.append(" SELECT ").append(getArInitSelectFieldSQL())
				.append(NEWLINE);
		sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ")
				.append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ")
				.append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ")
				.append(NEWLINE);
		sql.append(" where are.FID in (").append(getVehicle2ArIDsSQL(destId))
				.append(")").append(NEWLINE);
		sql.append(" and ar.FBillStatus = ").append(3).append(NEWLINE);
		// Same joins and status filter as the branch above. FIsCentralBalance is tested for 1
		// there and 0 here, so an order reaches at most one of the two branches.
		sql.append(
				" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID) ")
				.append(NEWLINE);
		return sql.toString();
	}

	/**
	 * Shared column list: UNION needs every branch to select the same columns in the same order,
	 * and reusing this one string keeps them aligned.
	 */
	private static String getArInitSelectFieldSQL() {
		StringBuffer sql = new StringBuffer();
		sql.append(
				" are.FID as FSourceBillEntryId,are.FCoreBillEntryId as FCoreBillEntryId,")
				.append(NEWLINE);
		sql.append(
				" are.FQuantity,are.FBaseQty,are.FRecievePayAmount,are.FRecievePayAmountLocal,")
				.append(NEWLINE);
		sql.append(" ar.FAuditDate,ar.FBillStatus,are.FSeq").append(NEWLINE);
		return sql.toString();
	}

	/**
	 * Returns the subquery of source entry ids held on the request's entries, used inside the IN
	 * clauses of the other builders. Example: destID X yields WHERE destEntry.FParentID = 'X'.
	 */
	public static String getVehicle2ArIDsSQL(String destID) {
		StringBuffer sql = new StringBuffer();
		sql.append(
				" SELECT destEntry.FSourceBillEntryId FROM T_IM_VehicleInvoiceReqEntry destEntry");
		sql.append(" WHERE").append(" destEntry.FParentID = '")
				.append(destID + "'");
		return sql.toString();
	}

	/**
	 * Recomputes remaining figures in tableName. Quantities become 0, or stay the full source
	 * quantities for an entry with no request rows. Amounts become the source
	 * entry amount minus the tax-inclusive prices summed over request entries on that source
	 * entry. Example: a source amount of 1000 with request entries of 300 and 200 gives FUnAmount
	 * 500.
	 */
	public static String getUpdateVehicleInvoiceReq2ArSQL(String destId,
			String tableName, String srcTable, String srcEntryTable,
			int bizDirection, int disposeType) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ")
				.append(NEWLINE);
		sql.append("SET (FUnQty,FUnBaseQty,FUnAmount,FUnAmountLocal ) = (")
				.append(NEWLINE);
		// The CASE tests preReq.FSourceBillEntryId, which is null only when the left join found no
		// request entries on that source entry.
		sql.append(" SELECT CASE WHEN preReq.FSourceBillEntryId IS NULL THEN srcEntryTable.FQuantity ELSE 0 END,")
				.append("CASE WHEN preReq.FSourceBillEntryId IS NULL THEN srcEntryTable.FBaseQty ELSE 0 END,")
				.append(" srcEntryTable.FRecievePayAmount-COALESCE(preReq.FAmount,0),srcEntryTable.FRecievePayAmountLocal-COALESCE(preReq.FAmountLocal,0) ");
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append("INNER JOIN ")
				.append(srcEntryTable)
				.append(" srcEntryTable on srcEntryTable.fid = tmp.FSourceBillEntryId")
				.append(NEWLINE);
		sql.append("LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT destEntry.FSourceBillEntryId,").append(NEWLINE);
		sql.append(" SUM(destEntry.FPriceIncludingTax) as FAmount,")
				.append(NEWLINE);
		sql.append(
				" SUM(destEntry.FPriceIncludingTaxLocal) as FAmountLocal")
				.append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp ").append(NEWLINE);
		sql.append(" INNER JOIN " + srcEntryTable
				+ " srcEntry ON tmp.FSourceBillEntryId = srcEntry.FId")
				.append(NEWLINE);
		sql.append(" INNER JOIN " + srcTable
				+ " src on src.fid = srcEntry.fparentid").append(NEWLINE);
		sql.append(
				" INNER JOIN T_IM_VehicleInvoiceReqEntry destEntry  on destEntry.FSourceBillEntryId = srcEntry.fid ")
				.append(NEWLINE);
		sql.append(
				" INNER JOIN T_IM_VehicleInvoiceReq dest ON dest.FID = destEntry.FParentID")
				.append(NEWLINE);
		sql.append(" WHERE 1=1").append(NEWLINE);
		// The current request is left out of the sums only when bizDirection is nonzero and
		// disposeType is 4; otherwise its own entries count too. Example: a source amount of 1000,
		// with this request at 300 and another at 200, gives FUnAmount 700 when excluded and 500
		// when included.
		if (bizDirection != 0) {
			if (disposeType == 4) {
				sql.append(" and dest.FID <> '").append(destId).append("'");
			}
		}
		// Grouping by source entry gives preReq one row per entry, so the left join cannot
		// multiply the rows that feed the correlated subquery.
		sql.append(" GROUP BY destEntry.FSourceBillEntryId ").append(NEWLINE);
		sql.append(" ) preReq  ON tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
		// Correlates the subquery with the row being updated. An entry with no request rows keeps
		// its full source quantities and amounts through the left join to preReq.
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
		return sql.toString();
	}

	/**
	 * Returns rows for the request's source entries whose remaining figures contradict the source.
	 * FErrType 1 compares FUnInvoiceReqBaseQty with FBaseQty, and FErrType 2 compares
	 * FUnInvoiceReqAmountLocal with FRecievePayAmountLocal. A row appears when the remaining value
	 * has the opposite sign, or is nonzero while the source value is 0. Example: FBaseQty 5 with
	 * FUnInvoiceReqBaseQty -1 gives a type 1 row, and so does FBaseQty 0 with 2 remaining.
	 */
	public static String createWriteBackVerifySQL(String destId,
			String tablename, String srcTable, String srcEntryTable) {
		StringBuffer sql = new StringBuffer();
		sql.append(
				"SELECT 1 as FErrType, dest.FSourceBillType as sourceBillType,src.FNumber as srcNumber, srcEntry.FSeq as srcSeq, dest.FNumber as destNumber, destEntry.FSeq as destSeq")
				.append(NEWLINE);
		sql.append("FROM " + srcTable + " src").append(NEWLINE);
		sql.append(
				"INNER JOIN " + srcEntryTable + " srcEntry ON src.FID=srcEntry.FParentID")
				.append(NEWLINE);
		sql.append(
				"INNER JOIN T_IM_VehicleInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId=srcEntry.FID")
				.append(NEWLINE);
		sql.append(
				"INNER JOIN T_IM_VehicleInvoiceReq dest ON dest.FID=destEntry.FParentID")
				.append(NEWLINE);
		sql.append("WHERE dest.FID ='").append(destId).append("'").append(NEWLINE);
		sql.append("AND ((srcEntry.FUnInvoiceReqBaseQty < 0 and srcEntry.FBaseQty>0) ")
				.append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqBaseQty > 0 and srcEntry.FBaseQty<0)")
				.append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqBaseQty <> 0 and srcEntry.FBaseQty=0))")
				.append(NEWLINE);
		if (sql.length() > 0) {
			// UNION ALL keeps a type 1 row and a type 2 row for the same entry as separate rows,
			// so both SELECTs must list the same six columns in the same order.
			sql.append("UNION ALL").append(NEWLINE);
		}
		sql.append(
				"SELECT 2 as FErrType, dest.FSourceBillType as sourceBillType,src.FNumber as srcNumber, srcEntry.FSeq as srcSeq, dest.FNumber as destNumber, destEntry.FSeq as destSeq")
				.append(NEWLINE);
		sql.append("FROM " + srcEntryTable + " srcEntry").append(NEWLINE);
		sql.append("INNER JOIN " + srcTable + " src ON src.FID=srcEntry.FParentID ").append(NEWLINE);
		sql.append(
				"INNER JOIN T_IM_VehicleInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId=srcEntry.FID ")
				.append(NEWLINE);
		sql.append(
				"INNER JOIN T_IM_VehicleInvoiceReq dest ON dest.FID=destEntry.FParentID ")
				.append(NEWLINE);
		sql.append("WHERE dest.FID ='").append(destId).append("'").append(NEWLINE);
		sql.append("AND ((srcEntry.FUnInvoiceReqAmountLocal < 0 and srcEntry.FRecievePayAmountLocal>0) ").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal > 0 and srcEntry.FRecievePayAmountLocal<0)").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal <> 0 and srcEntry.FRecievePayAmountLocal=0))").append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * Returns a query yielding 1 for each FTYPE 0 relation row from srcBosType to the fixed
	 * destination entity id whose source object is the header of a source entry that the request
	 * references. When bizDirection is 1, relation rows whose destination object is this request
	 * are skipped.
	 */
	public static String getSelectSrcInvoiceFlagSQL(String destId,
			String tableName, String srcTable, String srcEntryTable,String srcBosType,int bizDirection) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT 1 FROM T_BOT_Relation").append(NEWLINE);
		sql.append("WHERE FSRCENTITYID ='"+srcBosType+"' and FDESTENTITYID ='"+"B4E229F6"+"'").append(NEWLINE);
		sql.append("AND FTYPE = 0").append(NEWLINE);
		// The nested IN lists go from request entries to source entries and then to their parent
		// headers. The two closing parentheses below end the inner list and then the outer one.
		sql.append("AND FSRCOBJECTID  in (");
		sql.append(" SELECT FParentID FROM ").append(srcEntryTable).append(NEWLINE);
		sql.append(" WHERE FID in (");
		sql.append(" SELECT FSourceBillEntryId FROM T_IM_VehicleInvoiceReqEntry");
		sql.append(" WHERE FParentID = '").append(destId).append("')");
		sql.append(")");
		if (bizDirection ==1) {
			sql.append(" and FDESTOBJECTID <> '").append(destId).append("'").append(NEWLINE);
		}
		return sql.toString();
	}
	
	/**
	 * Sets FisVehicleInvoiceReq to isMakeInvoiceReq on every source header that owns an entry
	 * referenced by the request, using the same nested subquery as the select above.
	 */
	public static String getUpdateSrcInvoiceFlagSQL(String destId, String tableName,
			int isMakeInvoiceReq, String srcTable, String srcEntryTable) {
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE " + srcTable + " AS t1 SET ").append(NEWLINE);
		sql.append("FisVehicleInvoiceReq=").append(isMakeInvoiceReq).append(NEWLINE);
		sql.append("WHERE t1.fid IN (").append(NEWLINE);
		sql.append(" SELECT FParentID FROM ").append(srcEntryTable).append(NEWLINE);
		sql.append(" WHERE FID in (");
		sql.append(" SELECT FSourceBillEntryId FROM T_IM_VehicleInvoiceReqEntry");
		sql.append(" WHERE FParentID = '").append(destId).append("')");
		sql.append(")");
		return sql.toString();
	}
}
