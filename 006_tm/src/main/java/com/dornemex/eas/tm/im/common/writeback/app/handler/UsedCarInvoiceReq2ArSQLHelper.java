/*
 * Builds the SQL strings used when a used-car invoice request writes back to other-receivable
 * bills. Every statement reaches the affected receivable entries through the request entries'
 * FSourceBillEntryId. getUsedCar2ArInitSelectSQL fills a working table with those entries, and
 * getUpdateUsedCarInvoiceReq2ArSQL then recomputes remaining quantity and amount on that table.
 * createWriteBackVerifySQL reports source entries whose remaining values have the wrong sign, and
 * the two flag methods check relation records and set the header flag. The request ID is placed
 * inside quoted literals, and the table names given by the caller are spliced in as they stand.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

public class UsedCarInvoiceReq2ArSQLHelper {
	/**
	 * Line separator appended after each clause so the generated text stays readable; SQL treats
	 * it as ordinary whitespace.
	 */
	public static final String NEWLINE = "\n";

	/**
	 * 查询其他应收，初始化ar其他单，用作回写
	 */
	public static String getUsedCar2ArInitSelectSQL(String destId, String tableName) {
		// Produces INSERT INTO tableName followed by three SELECTs with the same column list from
		// getArInitSelectFieldSQL, so the working table's columns must match that list in count
		// and order.
		StringBuffer sql = new StringBuffer();
		sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);	
		
		// 申请单分录关联的全部其他应收分录
		sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
		sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are on ar.fid = are.fparentid").append(NEWLINE);
		// The first branch takes every linked receivable entry with no status or sales-order
		// condition; the next two add approved status and a company match through the sales order.
		sql.append(" WHERE are.fid in (").append(getUsedCar2ArIDsSQL(destId)).append(")").append(NEWLINE);

		// UNION, not UNION ALL, drops rows repeated across branches, so an entry matched by the
		// first branch and by a later one is inserted once.
		sql.append(" UNION ").append(NEWLINE);
		
		// 销售单集中平衡
		sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
		sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ").append(NEWLINE);
		// These inner joins keep only receivable entries whose FCoreBillEntryId points at a sales
		// order entry.
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" where are.FID in (").append(getUsedCar2ArIDsSQL(destId)).append(")").append(NEWLINE);	
		// 仅对已经审批的状态进行回写
		sql.append(" and ar.FBillStatus = ").append(3).append(NEWLINE);	
		// 销售单集中平衡，卡控到抬头组织一致
		sql.append(" and (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);	
		sql.append(" UNION ").append(NEWLINE);
		
		// 销售单非集中平衡
		sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
		sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
		sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ").append(NEWLINE);
		sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
		sql.append(" where are.FID in (").append(getUsedCar2ArIDsSQL(destId)).append(")").append(NEWLINE);	
		// 仅对已经审批的状态进行回写
		sql.append(" and ar.FBillStatus = ").append(3).append(NEWLINE);	
		// 销售单非集中平衡，卡控到分录组织一致
		sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID) ").append(NEWLINE);	
		return sql.toString();
	}

	/**
	 * Column list shared by all three branches; the receivable entry ID is renamed
	 * FSourceBillEntryId so later statements can join the working table on it.
	 */
	private static String getArInitSelectFieldSQL() {
		StringBuffer sql = new StringBuffer();
		sql.append(" are.FID as FSourceBillEntryId,are.FCoreBillEntryId as FCoreBillEntryId,").append(NEWLINE);
		sql.append(" are.FQuantity,are.FBaseQty,are.FRecievePayAmount,are.FRecievePayAmountLocal,")
				.append(NEWLINE);
		sql.append(" ar.FAuditDate,ar.FBillStatus,are.FSeq").append(NEWLINE);
		return sql.toString();
	}

	/**
	 * Returns a subquery, not a full statement, listing the source entry ID of every entry on
	 * request destID; the init select above embeds it inside IN (...).
	 */
	public static String getUsedCar2ArIDsSQL(String destID) {
		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT destEntry.FSourceBillEntryId FROM T_IM_UsedCarInvoiceReqEntry destEntry");
		sql.append(" WHERE destEntry.FParentID = '").append(destID).append("'");

		return sql.toString();
	}

	/**
	 * 合并单据已开票状态，可开票数量，可开票金额等SQL语句
	 * 
	 * @param destId
	 *            目标单据ID
	 * @param tableName
	 *            初始化table表名
	 * @param srcTable
	 *            源单据头
	 * @param srcEntryTable
	 *            源单据分录
	 * @param bizDirection
	 *            动作类型，提交还是收回操作
	 * @param disposeType
	 *            回写类型
	 */
	public static String getUpdateUsedCarInvoiceReq2ArSQL(String destId,
			String tableName, String srcTable, String srcEntryTable,
			int bizDirection, int disposeType) {
		// Builds a correlated UPDATE: for each working-table row t, the subquery reads the same
		// row as tmp and joins the source entry for its full quantity and amounts. It then
		// subtracts what request entries already claim.
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE ").append(tableName).append(" as t ")
				.append(NEWLINE);
		sql.append("SET (FUnQty,FUnBaseQty,FUnAmount,FUnAmountLocal ) = (")
				.append(NEWLINE);
		sql.append(
				" SELECT srcEntryTable.FQuantity-COALESCE(preReq.FQty,0),srcEntryTable.FBaseQty-COALESCE(preReq.FQty,0),")
				.append(NEWLINE);
		sql.append(
				" srcEntryTable.FRecievePayAmount-COALESCE(preReq.FAmount,0),srcEntryTable.FRecievePayAmountLocal-COALESCE(preReq.FAmount,0)")
				.append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
		sql.append("INNER JOIN ").append(srcEntryTable)
				.append(" srcEntryTable on srcEntryTable.fid = tmp.FSourceBillEntryId")
				.append(NEWLINE);
		// preReq sums FQuantity and FPriceIncludingTax of all used-car request entries pointing at
		// each source entry. The LEFT JOIN with COALESCE(...,0) leaves the full source value when
		// no request references it. Example: source FQuantity 10 with requests of 3 and 2 gives
		// FUnQty 5.
		sql.append("LEFT JOIN (").append(NEWLINE);
		sql.append(" SELECT destEntry.FSourceBillEntryId,").append(NEWLINE);
		sql.append(" SUM(destEntry.FQuantity) as FQty,").append(NEWLINE);
		sql.append(" SUM(destEntry.FPriceIncludingTax) as FAmount")
				.append(NEWLINE);
		sql.append(" FROM ").append(tableName).append(" tmp ")
				.append(NEWLINE);
		sql.append(" INNER JOIN " + srcEntryTable
				+ " srcEntry ON tmp.FSourceBillEntryId = srcEntry.FId")
				.append(NEWLINE);
		sql.append(" INNER JOIN " + srcTable
				+ " src on src.fid = srcEntry.fparentid").append(NEWLINE);
		
		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReqEntry destEntry  on destEntry.FSourceBillEntryId = srcEntry.fid ").append(NEWLINE);

		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReq dest ON dest.FID = destEntry.FParentID").append(NEWLINE);

		sql.append(" WHERE 1=1").append(NEWLINE);
		
		// 排除自身单据
		if (bizDirection != 0 && disposeType == 5) {
			sql.append(" and dest.FID <> '")
					.append(destId).append("'");
		}

		// 按分录ID分组
		sql.append(" GROUP BY destEntry.FSourceBillEntryId ").append(NEWLINE);

		sql.append(" ) preReq  ON tmp.FSourceBillEntryId = preReq.FSourceBillEntryId")
				.append(NEWLINE);
		// Closes the row-value subquery; matching tmp to t by FSourceBillEntryId is what gives
		// each row its own totals.
		sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )")
				.append(NEWLINE);
		return sql.toString();
	}
	
	/**
	 * Collects rows that flag inconsistent source entries on request destId. FErrType 1 means the
	 * remaining request quantity has the opposite sign to the entry quantity, or is non-zero when
	 * the quantity is zero; FErrType 2 applies the same test to the amount. Example: FQuantity 5
	 * with FUnInvoiceReqQty -1 yields a type 1 row.
	 */
	public static String createWriteBackVerifySQL(String destId,String tablename,String srcTable,String srcEntryTable){
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT 1 as FErrType, dest.FSourceBillType as sourceBillType,src.FNumber as srcNumber, srcEntry.FSeq as srcSeq, dest.FNumber as destNumber, destEntry.FSeq as destSeq").append(NEWLINE);
		sql.append("FROM "+srcTable+" src").append(NEWLINE);
		sql.append("INNER JOIN "+srcEntryTable+" srcEntry ON src.FID=srcEntry.FParentID").append(NEWLINE);
		sql.append("INNER JOIN T_IM_UsedCarInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId=srcEntry.FID").append(NEWLINE);
		sql.append("INNER JOIN T_IM_UsedCarInvoiceReq dest ON dest.FID=destEntry.FParentID").append(NEWLINE);
		sql.append("WHERE dest.FID ='").append(destId).append("'").append(NEWLINE);		
		sql.append("AND ((srcEntry.FUnInvoiceReqQty < 0 and srcEntry.FQuantity>0) ").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqQty > 0 and srcEntry.FQuantity<0)").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqQty <> 0 and srcEntry.FQuantity=0))").append(NEWLINE);
		if(sql.length()>0){
			// UNION ALL keeps the rows of both checks, so one entry can appear once per error
			// type.
			sql.append("UNION ALL").append(NEWLINE);
		}
		
		sql.append("SELECT 2 as FErrType, dest.FSourceBillType as sourceBillType,src.FNumber as srcNumber, srcEntry.FSeq as srcSeq, dest.FNumber as destNumber, destEntry.FSeq as destSeq").append(NEWLINE);
		sql.append("FROM " + srcEntryTable +" srcEntry").append(NEWLINE);
		sql.append("INNER JOIN " +srcTable +" src ON src.FID=srcEntry.FParentID ").append(NEWLINE);
		sql.append("INNER JOIN T_IM_UsedCarInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId=srcEntry.FID ").append(NEWLINE);//根据明细来
		sql.append("INNER JOIN T_IM_UsedCarInvoiceReq dest ON dest.FID=destEntry.FParentID ").append(NEWLINE);
		sql.append("WHERE dest.FID ='").append(destId).append("'").append(NEWLINE);		
		sql.append("AND ((srcEntry.FUnInvoiceReqAmount < 0 and srcEntry.FRecievePayAmount>0) ").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqAmount > 0 and srcEntry.FRecievePayAmount<0)").append(NEWLINE);
		sql.append("OR (srcEntry.FUnInvoiceReqAmount <> 0 and srcEntry.FRecievePayAmount=0))").append(NEWLINE);		
		return sql.toString();
	}
	
	/**
	 * 查询其他应收单的BOTP关系记录
	 */
	public static String getSelectSrcInvoiceFlagSQL(String destId,
			String tableName, String srcTable, String srcEntryTable,
			String srcBosType,int bizDirection) {
		// Returns one row per type-0 BOTP relation record whose source is a receivable bill
		// feeding request destId, with srcBosType as the source entity and the quoted destination
		// entity; an empty result means no such record exists.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT 1 FROM T_BOT_Relation").append(NEWLINE);
		sql.append("WHERE FSRCENTITYID ='").append(srcBosType)
				.append("' and FDESTENTITYID ='")
				.append("0CADF79B").append("'")
				.append(NEWLINE);

		sql.append("AND FTYPE = 0").append(NEWLINE);
		sql.append("AND FSRCOBJECTID  in (");
		sql.append(" SELECT FParentID FROM ").append(srcEntryTable)
				.append(NEWLINE);
		sql.append(" WHERE FID in (");
		sql.append(" SELECT FSourceBillEntryId FROM T_IM_UsedCarInvoiceReqEntry");
		sql.append(" WHERE FParentID = '").append(destId).append("')");
		sql.append(")");
		
		// With bizDirection 1, the relation to destId itself is excluded, so only links to other
		// destinations are found.
		if (bizDirection == 1) {
			sql.append(" and FDESTOBJECTID <> '")
					.append(destId).append("'")
					.append(NEWLINE);
		}		
		
		return sql.toString();
	}

	/**
	 * 更新其他应收单状态
	 */
	public  static String getUpdateSrcInvoiceFlagSQL(String destId,
			String tableName, int isMakeInvoiceReq, String srcTable,
			String srcEntryTable) {
		// Sets FIsUsedCarInvoiceReq to isMakeInvoiceReq on every header in srcTable that owns an
		// entry referenced by request destId; the nested IN goes from request entries to source
		// entry IDs to parent IDs.
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE "+srcTable+" AS t1 SET ").append(NEWLINE);
		sql.append("FIsUsedCarInvoiceReq=").append(isMakeInvoiceReq).append(NEWLINE);
		sql.append("WHERE t1.fid IN (").append(NEWLINE);
		sql.append(" SELECT FParentID FROM ").append(srcEntryTable).append(NEWLINE);
		sql.append(" WHERE FID in (");
		sql.append(" SELECT FSourceBillEntryId FROM T_IM_UsedCarInvoiceReqEntry");
		sql.append(" WHERE FParentID = '").append(destId).append("')");
		sql.append(")");
		return sql.toString();
	}

}
