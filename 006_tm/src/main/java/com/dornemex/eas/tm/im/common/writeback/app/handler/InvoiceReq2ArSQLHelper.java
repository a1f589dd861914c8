/*
 * Builds SQL text, without running it, that writes invoice request quantities and amounts back
 * onto receivable entries (T_AR_OtherBillEntry) through a temporary table. The caller creates the
 * table with getCreateTempTableSQL and fills it with one of the three INSERT builders.
 * getUpdateInvoiceReq2SrcSQL then turns each row into remaining figures, and getUpdateSrcBillSQL
 * copies those figures into the source entry table, so each step needs the one before it already
 * run. getInvoiceReq2OrderSelectSQL and getCurrentAssignDataSelectSQL return read queries whose
 * keys come from the temp rows. Bill IDs are escaped through quoteLiteral, while table names are
 * concatenated exactly as given.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

public final class InvoiceReq2ArSQLHelper {
    /**
     * Fragments are joined either by this separator or by their own leading spaces, so a fragment
     * added without one of them will fuse with the previous token.
     */
    public final static String NEWLINE = "\n";

    /**
     * 创建临时表SQL
     * */
    public static String getCreateTempTableSQL(String temptable){
        // The nine columns are declared in the exact order of getArInitSelectFieldSQL's select
        // list, because the INSERT builders use no column list and map values by position;
        // reordering either side silently puts values into the wrong columns.
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ").append(NEWLINE);  // 创建表
        sql.append(temptable).append(NEWLINE);        // 临时表名称
        sql.append("(").append(NEWLINE);
        sql.append("FSourceBillEntryId VARCHAR(44),").append(NEWLINE);
        sql.append("FCoreBillEntryId VARCHAR(44),").append(NEWLINE);
        // The four FUn* columns first receive the receivable entry's full quantity and amounts and
        // only become remaining figures after getUpdateInvoiceReq2SrcSQL runs.
        sql.append("FUnQty DECIMAL(21,8),").append(NEWLINE);
        sql.append("FUnBaseQty DECIMAL(21,8),").append(NEWLINE);
        sql.append("FUnAmount DECIMAL(21,8),").append(NEWLINE);
        sql.append("FUnAmountLocal DECIMAL(21,8),").append(NEWLINE);
        sql.append("FAuditTime DateTime,").append(NEWLINE);
        sql.append("FBillStatus int ,");
        sql.append("FSeq int").append(NEWLINE);
        sql.append(")").append(NEWLINE);
        return sql.toString();
    }


    /**
     * 从应收单初始化数据
     * @param destId 发票申请单ID
     * @param tableName 临时表名
     * */
    public static String getArInitSelectSQL(String destId,String tableName){
        StringBuffer sql = new StringBuffer();
        // Compared against ar.FBillStatus in the second and third branches only; the first branch
        // loads entries of any status.
        int SaleOrderARCentralBalance = 3;
        // The request's entries point straight at receivable entries here, so are.fid is matched
        // against their FSourceBillEntryId.
        sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
        sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
        sql.append(" INNER JOIN T_AR_OtherBillEntry are on ar.fid = are.fparentid").append(NEWLINE);
        sql.append(" WHERE are.fid in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
        // UNION, not UNION ALL: all selected columns come from ar and are, so an entry reached by
        // several branches produces identical rows that collapse into one, keeping one temp row
        // per FSourceBillEntryId.
        sql.append(" UNION ").append(NEWLINE);
        // 集中结算的销售订单：应收单公司与订单公司一致
        sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
        sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ").append(NEWLINE);
        sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ").append(NEWLINE);
        sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
        sql.append(" where are.FID in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
        sql.append(" and ar.FBillStatus = ").append(SaleOrderARCentralBalance).append(NEWLINE);
        sql.append(" and (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ").append(NEWLINE);
        sql.append(" UNION ").append(NEWLINE);
        // 非集中结算的销售订单：应收单公司与订单分录公司一致
        sql.append(" SELECT ").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM T_AR_OtherBill ar ").append(NEWLINE);
        sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ").append(NEWLINE);
        sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ").append(NEWLINE);
        sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ").append(NEWLINE);
        sql.append(" where are.FID in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
        sql.append(" and ar.FBillStatus = ").append(SaleOrderARCentralBalance).append(NEWLINE);
        sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID) ").append(NEWLINE);
        return sql.toString();
    }

    /**
     * Shared select list for every INSERT builder; it maps FQuantity, FBaseQty and the two amounts
     * onto FUnQty, FUnBaseQty, FUnAmount and FUnAmountLocal, and FAuditDate onto FAuditTime.
     */
    private static String getArInitSelectFieldSQL(){
        StringBuffer sql = new StringBuffer();
        sql.append(" are.FID as FSourceBillEntryId,are.FCoreBillEntryId as FCoreBillEntryId,").append(NEWLINE);
        sql.append(" are.FQuantity,are.FBaseQty,are.FRecievePayAmount,are.FRecievePayAmountLocal,").append(NEWLINE);
        sql.append(" ar.FAuditDate,ar.FBillStatus,are.FSeq").append(NEWLINE);
        return sql.toString();

    }
    /**
     * Subquery listing the source entry IDs carried by the entries of one invoice request; callers
     * match it against receivable entry IDs or sales order entry IDs depending on what the request
     * was made from.
     */
    private static String getArIDsSQL(String destID){
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FSourceBillEntryId FROM T_IM_MakeInvoiceReqEntry");
        sql.append(" WHERE FParentID = '").append(quoteLiteral(destID)).append("'");
        return sql.toString();
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, e.g. ab'c becomes
     * ab''c. A null comes back as null, which StringBuffer.append writes as the text null, giving
     * FParentID = 'null'.
     */
    private static String quoteLiteral(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 从销售订单初始化数据
     * @param destId 发票申请单ID
     * @param tableName 临时表名
     * */
    public static String getOrderInitSelectSQL(String destId,String tableName){
       // Here the request entries' FSourceBillEntryId are sales order entry IDs; every receivable
       // entry whose FCoreBillEntryId is one of those order entries is loaded, so one order line
       // can bring in entries from several receivables.
       StringBuffer sql = new StringBuffer();
        int SaleOrderARCentralBalance = 3;
        sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
        // The optimizer hint names index IX_AR_OTHE_CMBCID for the ARE alias.
        sql.append(" SELECT /*+index(ARE IX_AR_OTHE_CMBCID)*/").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM  T_AR_OtherBill ar");
        sql.append(" INNER JOIN T_AR_OtherBillEntry are  ON are.FParentId=ar.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ");
        sql.append(" WHERE soe.FID in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
        sql.append(" and ar.FBillStatus = ").append(SaleOrderARCentralBalance);
        // With central balance the receivable's company must equal the order header's company; the
        // second branch below instead compares with the order entry's company when central balance
        // is 0.
        sql.append(" and (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ");
        sql.append(" UNION ").append(NEWLINE);
        // 非集中结算的销售订单：应收单公司与订单分录公司一致
        sql.append(" SELECT /*+index(ARE IX_AR_OTHE_CMBCID)*/").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM  T_AR_OtherBill ar");
        sql.append(" INNER JOIN T_AR_OtherBillEntry are  ON are.FParentId=ar.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ");
        sql.append(" WHERE soe.FID in (").append(getArIDsSQL(destId)).append(")").append(NEWLINE);
        sql.append(" and ar.FBillStatus = ").append(SaleOrderARCentralBalance);
        sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)");
        return sql.toString();
    }

    /**
     * 从应收单关联的销售订单初始化数据
     * @param destId 应收单ID
     * @param tableName 临时表名
     * */
    public static String getBillInitSelectSQL(String destId,String tableName){
        StringBuffer sql = new StringBuffer();

        // destId is a receivable ID. The receivable's entries lead to their order entries, and all
        // receivable entries on those order lines are loaded, including those of other
        // receivables. Unlike the other two loaders, no FBillStatus filter is applied.
        sql.append(" INSERT INTO ").append(tableName).append(NEWLINE);
        sql.append(" SELECT /*+index(ARE IX_AR_OTHE_CMBCID)*/").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM  T_AR_OtherBill ar");
        sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ");
        sql.append(" WHERE soe.FID in (SELECT FCoreBillEntryId FROM T_AR_OtherBillEntry").append(NEWLINE);
        sql.append("    WHERE FParentID ='").append(quoteLiteral(destId)).append("')");
        sql.append(" and  (so.FIsCentralBalance = 1 and ar.FCompanyId = so.FCompanyOrgUnitID) ");
        sql.append(" UNION ").append(NEWLINE);
        // 非集中结算的销售订单：应收单公司与订单分录公司一致
        sql.append(" SELECT /*+index(ARE IX_AR_OTHE_CMBCID)*/").append(getArInitSelectFieldSQL()).append(NEWLINE);
        sql.append(" FROM  T_AR_OtherBill ar");
        sql.append(" INNER JOIN T_AR_OtherBillEntry are ON are.FParentId=ar.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrderEntry soe on are.FCoreBillEntryId=soe.FID ");
        sql.append(" INNER JOIN T_SD_SaleOrder so ON so.FId=soe.FParentId ");
        sql.append(" WHERE soe.FID in (SELECT FCoreBillEntryId FROM T_AR_OtherBillEntry").append(NEWLINE);
        sql.append("    WHERE FParentID ='").append(quoteLiteral(destId)).append("')");
        sql.append(" and (so.FIsCentralBalance = 0 and ar.FCompanyId = soe.FCompanyOrgUnitID)");
        return  sql.toString();
    }

    /**
     * Replaces each temp row's remaining figures with the source entry totals minus what invoice
     * requests already hold. The scalar subquery needs one temp row per FSourceBillEntryId, which
     * the UNION load provides. A row with no counted request entries keeps the source entry's
     * full quantities and amounts.
     */
    public static String getUpdateInvoiceReq2SrcSQL(String destId,String tableName,String srcTable,String srcEntryTable,int bizDirection,int disposeType){
        // 由发票申请单分录汇总而来的抵减数据
        StringBuffer sql = new StringBuffer();

        // The UPDATE has no WHERE, so every temp row is recomputed; the subquery is tied back to
        // the row being updated by the closing where t.FSourceBillEntryId =
        // tmp.FSourceBillEntryId.
        sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
        sql.append("SET (FUnQty,FUnBaseQty,FUnAmount,FUnAmountLocal ) = (").append(NEWLINE);
        // Example: source FQuantity 10 and counted request entries of 3 and 4 in the entry's unit
        // give preReq.FQty 7 and FUnQty 3.
        sql.append(" SELECT srcEntryTable.FQuantity-ISNULL(preReq.FQty,0),srcEntryTable.FBaseQty-ISNULL(preReq.FBaseQty,0),");
        sql.append(" srcEntryTable.FRecievePayAmount-ISNULL(preReq.FAmount,0),srcEntryTable.FRecievePayAmountLocal-ISNULL(preReq.FAmountLocal,0) ");
        sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
        sql.append("INNER JOIN ").append(srcEntryTable).append(" srcEntryTable on srcEntryTable.fid = tmp.FSourceBillEntryId").append(NEWLINE);
        // preReq sums, per source entry, the request entries that count against it; it is grouped
        // by FSourceBillEntryId so it matches at most one row per temp row.
        sql.append("LEFT JOIN (").append(NEWLINE);
        sql.append(" SELECT destEntry.FSourceBillEntryId,").append(NEWLINE);
        sql.append(" SUM(CASE WHEN destEntry.FUnitID = srcEntry.FMeasureUnitID THEN destEntry.FQty").append(NEWLINE);
        sql.append(" WHEN destEntry.FUnitID is null THEN destEntry.FQty").append(NEWLINE);
        // A request entry in the source unit, or with no unit, contributes FQty directly;
        // otherwise its base quantity is divided by the material's conversion rate and rounded to
        // FQtyPrecision, e.g. base 24 at rate 12 gives 2.
        sql.append(" ELSE ROUND(DECIMAL(destEntry.FBaseQty/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
        sql.append(" SUM(destEntry.FBaseQty) as FBaseQty,").append(NEWLINE);
        sql.append(" SUM(CASE WHEN dest.FCurrencyID = src.FCurrencyID then destEntry.FPriceIncludingTax").append(NEWLINE);
        // Same currency takes the request's tax-inclusive amount as is. Otherwise the local amount
        // is converted back with the source bill's exchange rate (1 when null): divided when the
        // convert mode is null or 0, multiplied otherwise, and rounded to the source currency's
        // precision. Example: local 700 at rate 7 gives 100.
        sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
        sql.append(" ELSE ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
        sql.append(" SUM(destEntry.FPriceIncludingTaxLocal) as FAmountLocal").append(NEWLINE);
        sql.append(" FROM ").append(tableName).append(" tmp ").append(NEWLINE);
        sql.append(" INNER JOIN "+srcEntryTable+" srcEntry ON tmp.FSourceBillEntryId = srcEntry.FId").append(NEWLINE);
        sql.append(" INNER JOIN "+srcTable+" src on src.fid = srcEntry.fparentid").append(NEWLINE);
        sql.append(" INNER JOIN T_IM_MakeInvoiceReqEntry destEntry  on destEntry.FSourceBillEntryId = srcEntry.fid ").append(NEWLINE);
        sql.append(" INNER JOIN T_IM_MakeInvoiceReq dest ON dest.FID = destEntry.FParentID").append(NEWLINE);
        sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
        sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FMeasureUnitID ").append(NEWLINE);
        // The company's base currency and base exchange table select which t_bd_exchangeaux row
        // supplies the convert mode; the LEFT JOIN lets a missing row fall back to mode 0.
        sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyID").append(NEWLINE);
        sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
        sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
        sql.append(" WHERE 1=1").append(NEWLINE);

        // Only when bizDirection is non-zero and disposeType is 1 is the request destId itself
        // excluded, so its own entries are not deducted; in every other case they count.
        if(bizDirection!=0&&disposeType==1){
            sql.append(" and dest.FID <> '").append(quoteLiteral(destId)).append("'");
        }
        // Requests with FStatus 3 are never counted, whatever the other flags are.
        sql.append(" and dest.FStatus <> 3").append(NEWLINE);
        sql.append(" GROUP BY destEntry.FSourceBillEntryId ").append(NEWLINE);
        sql.append(" ) preReq  ON tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
        sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);

        return sql.toString();
    }

    /**
     * The parameters bizDirection and srcTable play no part in the generated text.
     */
    public static String getUpdateSrcBillSQL(int bizDirection,String tableName,String srcTable,String srcEntryTable){

        // 源单数据更新
        StringBuffer sql = new StringBuffer();

        // Update arEntry
        sql.append("UPDATE "+srcEntryTable+" AS t SET (").append(NEWLINE);
        sql.append("FInvoiceReqQty,FInvoiceReqBaseQty,FUnInvoiceReqQty,FUnInvoiceReqBaseQty,").append(NEWLINE);
        sql.append("FInvoiceReqAmount,FInvoiceReqAmountLocal,FUnInvoiceReqAmount,FUnInvoiceReqAmountLocal)=").append(NEWLINE);
        sql.append("(SELECT ").append(NEWLINE);
        // Requested figures are the total minus what remains, e.g. FQuantity 10 with FUnQty 3
        // writes FInvoiceReqQty 7 and FUnInvoiceReqQty 3; the remaining figures are copied as they
        // are.
        sql.append(" t.FQuantity- tmp.FUnQty,").append(NEWLINE);
        sql.append(" t.FBaseQty - tmp.FUnBaseQty,").append(NEWLINE);
        sql.append(" tmp.FUnQty,").append(NEWLINE);
        sql.append(" tmp.FUnBaseQty,").append(NEWLINE);
        sql.append(" t.FRecievePayAmount - tmp.FUnAmount,").append(NEWLINE);
        sql.append(" t.FRecievePayAmountLocal - tmp.FUnAmountLocal,").append(NEWLINE);
        sql.append(" tmp.FUnAmount,").append(NEWLINE);
        sql.append(" tmp.FUnAmountLocal").append(NEWLINE);
        sql.append(" FROM "+tableName+" tmp where tmp.FSourceBillEntryId = t.FID )").append(NEWLINE);
        // Only entries present in the temp table are touched, so the correlated subquery always
        // finds a row; it relies on there being one temp row per FSourceBillEntryId.
        sql.append(" WHERE t.FID in (select FSourceBillEntryId from ").append(tableName).append(")");
        return sql.toString();
    }

    /**
     * 计算以单对单或者以订单对订单的情况,反写数据
     * */
    public static String getInvoiceReq2OrderSelectSQL(String destId,String tableName, String srcTable, String srcEntryTable,int bizDirection,int disposeType){
        // 由发票申请单分录汇总而来的抵减数据
        StringBuffer sql = new StringBuffer();

        // Returns one row per source entry with request totals; here the source entries are the
        // temp rows' FCoreBillEntryID values, looked up in srcEntryTable.
        sql.append(" SELECT destEntry.FSourceBillEntryId,").append(NEWLINE);
        // The source unit column here is FUnitID. A null request unit makes the comparison
        // unknown, so such entries take the base-quantity conversion branch.
        sql.append(" SUM(CASE WHEN destEntry.FUnitID = srcEntry.FUnitID THEN destEntry.FQty").append(NEWLINE);
        sql.append(" ELSE ROUND(DECIMAL(destEntry.FBaseQty/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
        sql.append(" SUM(destEntry.FBaseQty) as FBaseQty,").append(NEWLINE);
        sql.append(" SUM(CASE WHEN dest.FCurrencyID = src.FCurrencyID then destEntry.FPriceIncludingTax").append(NEWLINE);
        sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
        sql.append(" ELSE ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
        sql.append(" SUM(destEntry.FPriceIncludingTaxLocal) as FAmountLocal").append(NEWLINE);
        // Grouping the temp rows by FCoreBillEntryID first keeps each core entry once, so several
        // receivable entries on the same line do not multiply the sums.
        sql.append(" FROM  (SELECT FCoreBillEntryID from "+tableName+" group by FCoreBillEntryID) tmp").append(NEWLINE);
        sql.append(" INNER JOIN "+srcEntryTable+" srcEntry ON tmp.FCoreBillEntryID = srcEntry.FId").append(NEWLINE);
        sql.append(" INNER JOIN "+srcTable+" src on src.fid = srcEntry.fparentid").append(NEWLINE);
        sql.append(" INNER JOIN T_IM_MakeInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId = srcEntry.fid").append(NEWLINE);
        sql.append(" INNER JOIN T_IM_MakeInvoiceReq dest ON dest.FID = destEntry.FParentID").append(NEWLINE);
        sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
        sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FUnitID ").append(NEWLINE);
        // The company comes from the source header's FCompanyOrgUnitID, and its base currency and
        // exchange table pick the conversion row.
        sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyOrgUnitID").append(NEWLINE);
        sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
        sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
        sql.append(" WHERE 1=1").append(NEWLINE);

        // The current request is excluded only when bizDirection is non-zero and disposeType is 2,
        // mirroring the disposeType 1 rule in getUpdateInvoiceReq2SrcSQL.
        if(bizDirection!=0&&disposeType==2){
            sql.append(" and dest.FID <> '").append(quoteLiteral(destId)).append("'").append(NEWLINE);
        }
        sql.append(" AND dest.FStatus <> 3").append(NEWLINE);
        sql.append(" GROUP BY destEntry.FSourceBillEntryId ").append(NEWLINE);
        return sql.toString();
    }

    /**
     *当前签字单据行反写数据查询
     * */
    public static String getCurrentAssignDataSelectSQL(String destId,String tableName,String FCoreBillEntryId){
        StringBuffer sql = new StringBuffer();

        // Returns the temp rows of one core entry with their remaining figures; destId does not
        // appear in the generated text.
        sql.append(" SELECT FSourceBillEntryId,FCoreBillEntryId,FBillStatus,").append(NEWLINE);
        sql.append(" FUnQty,FUnBaseQty,FUnAmount,FUnAmountLocal").append(NEWLINE);
        sql.append(" FROM " + tableName + " tmp ").append(NEWLINE);
        sql.append(" WHERE FCoreBillEntryId = '").append(quoteLiteral(FCoreBillEntryId)).append("'").append(NEWLINE);
        // Rows come back oldest audit time first, with ties ordered by entry sequence.
        sql.append(" Order by FAuditTime,FSeq").append(NEWLINE);

        return sql.toString();
    }
}
