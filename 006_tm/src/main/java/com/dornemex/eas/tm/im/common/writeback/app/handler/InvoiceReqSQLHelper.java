/*
 * Builds the SQL text that writes invoice-request quantities and amounts back into the source bill
 * entries, plus one method that reads the verification result. The steps share a temp table keyed
 * by source entry ID: it is created, seeded with zero rows for each source entry the request
 * references, filled with totals summed over the requests that pass the status and direction
 * filters, and then copied into the source entries, with leftover differences cleared. A
 * verification query then looks for entries whose remaining values cross their limit, and
 * verifyWriteBack turns any hit into an exception. Further builders reset relation rows, check
 * them and set the source header's invoice-request flag; the sales-order entry table takes
 * different column names throughout.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class InvoiceReqSQLHelper {
    public static final String NEWLINE="\n";

    /**
     * 获取创建临时表SQL
     * @param  temptable 临时表名
     */
    public static String getCreateTempTableSQL(String temptable) {
        // Temp table with one row per source entry: FSourceBillEntryId holds the 44-character ID,
        // and the four DECIMAL(21,8) columns hold the totals that getUpdateInvoiceReq2SrcSQL fills
        // in.
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ").append(NEWLINE);
        sql.append(temptable).append(NEWLINE);
        sql.append("(").append(NEWLINE);
        sql.append("FSourceBillEntryId VARCHAR(44),").append(NEWLINE);
        sql.append("FQty DECIMAL(21,8),").append(NEWLINE);
        sql.append("FBaseQty DECIMAL(21,8),").append(NEWLINE);
        sql.append("FAmount DECIMAL(21,8),").append(NEWLINE);
        sql.append("FAmountLocal DECIMAL(21,8)").append(NEWLINE);
        sql.append(")").append(NEWLINE);
        return sql.toString();
    }

    /**
     * 获取初始化临时表SQL
     * 根据开票申请单分录找到源单
     * @param destId 目标单据Id
     * @param tableName 临时表
     * @param srcTable  源单头表
     * @param srcEntryTable  源单分录表
     */
    public static String getInitSelectSQL(String destId,String tableName,String srcTable,String srcEntryTable) {
        StringBuffer sql = new StringBuffer();
        sql.append("INSERT INTO ").append(tableName).append(NEWLINE);
        sql.append("SELECT srcEntry.FID as FSourceBillEntryId,").append(NEWLINE);
        // The totals start at zero; the temp table must be seeded by this insert before
        // getUpdateInvoiceReq2SrcSQL runs, because that update only touches rows that already
        // exist.
        sql.append("0,0,0,0").append(NEWLINE);
        sql.append("FROM "+srcTable+" src ").append(NEWLINE);
        sql.append("INNER JOIN "+srcEntryTable+" srcEntry on src.fid = srcEntry.fparentid").append(NEWLINE);
        sql.append("INNER JOIN T_IM_MakeInvoiceReqEntry destEntry on destEntry.FSourceBillEntryId = srcEntry.fid").append(NEWLINE);
        sql.append("WHERE destEntry.FParentID ='").append(destId).append("'").append(NEWLINE);
        // The inner join on request entries can return the same source entry several times when
        // several request lines point at it; GROUP BY keeps one temp row per source entry.
        sql.append("GROUP BY srcEntry.FID");
        return sql.toString();
    }

    /**
     * 回写开票申请单到源单
     * 1.填充当前已回写的值
     * @param destId
     * @param tableName
     * @param srcTable
     * @param srcEntryTable
     * @param bizDirection
     * @param disposeType
     */
    public static String getUpdateInvoiceReq2SrcSQL(String destId,String tableName
            ,String srcTable,String srcEntryTable,int bizDirection,int disposeType){
        StringBuffer sql = new StringBuffer();
        // Correlated update: each temp row is set from the subquery row with the same
        // FSourceBillEntryId, and the LEFT JOIN with ISNULL writes 0 for entries that no
        // qualifying request line references.
        sql.append("UPDATE ").append(tableName).append(" as t ").append(NEWLINE);
        sql.append("SET (FQty,FBaseQty,FAmount,FAmountLocal ) = (").append(NEWLINE);
        sql.append(" SELECT ISNULL(preReq.FQty,0),ISNULL(preReq.FBaseQty,0),").append(NEWLINE);
        sql.append(" ISNULL(preReq.FAmount,0),ISNULL(preReq.FAmountLocal,0) ").append(NEWLINE);
        sql.append(" FROM ").append(tableName).append(" tmp").append(NEWLINE);
        sql.append("LEFT JOIN (").append(NEWLINE);
        sql.append(" SELECT destEntry.FSourceBillEntryId,").append(NEWLINE);
        // Quantities already in the source unit are summed as they are; others are rebuilt from
        // base quantity, e.g. FBaseQty 12 with FBaseConvsRate 6 and FQtyPrecision 0 gives
        // ROUND(2.0, 0) = 2.
        if("T_SD_SaleOrderEntry".equalsIgnoreCase(srcEntryTable))
            sql.append(" SUM(CASE WHEN destEntry.FUnitID = srcEntry.FUnitID THEN destEntry.FQty").append(NEWLINE);
        else
            sql.append(" SUM(CASE WHEN destEntry.FUnitID = srcEntry.FMeasureUnitID THEN destEntry.FQty").append(NEWLINE);

        sql.append(" WHEN destEntry.FUnitID is null THEN destEntry.FQty").append(NEWLINE);
        sql.append(" ELSE ROUND(DECIMAL(destEntry.FBaseQty/mmu.FBaseConvsRate,21,8),mmu.FQtyPrecision) end) as FQty,").append(NEWLINE);
        sql.append(" SUM(destEntry.FBaseQty) as FBaseQty,").append(NEWLINE);
        // Same currency sums the request column directly; otherwise the local amount is converted.
        // With FConvertMode 0 or absent, local 700 and FExchangeRate 7 gives 700 / 7 = 100; any
        // other mode multiplies, giving 4900. A null rate counts as 1.
        sql.append(" SUM(CASE WHEN dest.FCurrencyID = src.FCurrencyID then destEntry.FPriceIncludingTax").append(NEWLINE);
        sql.append(" WHEN ISNULL(aux.FConvertMode,0)=0 THEN ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)/ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision)").append(NEWLINE);
        sql.append(" ELSE ROUND(DECIMAL((destEntry.FPriceIncludingTaxLocal)*ISNULL(src.FExchangeRate, 1),21,8),currency.FPrecision) END) as FAmount,").append(NEWLINE);
        sql.append(" SUM(destEntry.FPriceIncludingTaxLocal) as FAmountLocal").append(NEWLINE);
        sql.append(" FROM ").append(tableName).append(" tmp ").append(NEWLINE);
        sql.append(" INNER JOIN "+srcEntryTable+" srcEntry ON tmp.FSourceBillEntryId = srcEntry.FId ").append(NEWLINE);
        sql.append(" INNER JOIN "+srcTable+" src on src.fid = srcEntry.fparentid").append(NEWLINE);
        sql.append(" INNER JOIN T_IM_MakeInvoiceReqEntry destEntry on destEntry.FSourceBillEntryId = srcEntry.fid").append(NEWLINE);
        sql.append(" INNER JOIN T_IM_MakeInvoiceReq dest ON dest.FID = destEntry.FParentID").append(NEWLINE);
        sql.append(" INNER JOIN T_BD_Currency currency on currency.fid = src.FCurrencyID").append(NEWLINE);
        if("T_SD_SaleOrderEntry".equalsIgnoreCase(srcEntryTable)){
            sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FUnitID ").append(NEWLINE);
            sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyOrgUnitID").append(NEWLINE);
        }
        else{
            sql.append(" LEFT JOIN T_BD_MultiMeasureUnit mmu ON mmu.FMaterialID = srcEntry.FMaterialID and mmu.FMeasureUnitID = srcEntry.FMeasureUnitID ").append(NEWLINE);
            sql.append(" INNER JOIN T_ORG_Company company ON company.FID = src.FCompanyID").append(NEWLINE);
        }

        // The exchange aux row is matched on source currency, the company's base currency and its
        // base exchange table; when none matches, ISNULL sends the amount down the divide branch.
        sql.append(" LEFT JOIN t_bd_exchangeaux aux ON aux.FSOURCECURRENCYID = src.FCurrencyID").append(NEWLINE);
        sql.append("  AND aux.FTARGETCURRENCYID = company.FBaseCurrencyID and aux.FExchangeTableId = company.FBaseExgTableID").append(NEWLINE);
        sql.append(" WHERE 1=1").append(NEWLINE);
        // Only when bizDirection is non-zero and disposeType is 1 are the current request's own
        // lines left out of the totals; in every other case they are counted along with the other
        // requests.
        if (bizDirection != 0 && disposeType == 1)
            sql.append(" and dest.FID <> '").append(destId).append("'").append(NEWLINE);
        // 不取废弃的单据
        sql.append(" and dest.FStatus <> 3").append(NEWLINE);
        // Totals are summed across all requests that pass the filters, grouped per source entry,
        // so each temp row ends up with one set of cumulative values.
        sql.append(" GROUP BY destEntry.FSourceBillEntryId ").append(NEWLINE);
        sql.append(" ) preReq  ON tmp.FSourceBillEntryId = preReq.FSourceBillEntryId").append(NEWLINE);
        sql.append("where t.FSourceBillEntryId = tmp.FSourceBillEntryId )").append(NEWLINE);
        return sql.toString();
    }

    /**
     * 回写已回使用对应的临时表重新填充
     * @param bizDirection 回写方向
     * @param tableName 临时表名
     * @param srcTable  源表单表头
     * @param srcEntryTable  源表单分录表
     * @return 更新源单分录数量、金额字段SQL
     */
    public static String getUpdateSrcBillSQL( int bizDirection,String tableName,String srcTable,String srcEntryTable ){
        // Sets the four invoiced and four uninvoiced fields on every source entry listed in the
        // temp table; the remaining values are the entry's own totals minus the cumulative ones,
        // e.g. quantity 10 and tmp.FQty 4 give invoiced 4 and uninvoiced 6.
        StringBuffer sql = new StringBuffer();

        // 如果类型为销售订单，处理字段有特别处理
        sql.append("UPDATE "+srcEntryTable+" AS t SET (").append(NEWLINE);
        sql.append("FInvoiceReqQty,FInvoiceReqBaseQty,FUnInvoiceReqQty,FUnInvoiceReqBaseQty,").append(NEWLINE);
        sql.append("FInvoiceReqAmount,FInvoiceReqAmountLocal,FUnInvoiceReqAmount,FUnInvoiceReqAmountLocal)=").append(NEWLINE);
        sql.append("(SELECT ").append(NEWLINE);
        // Sales-order entries keep quantity in FQty and amounts in FTaxAmount and FLocalTaxAmount;
        // other source entries use FQuantity and FRecievePayAmount with its local counterpart.
        if ("T_SD_SaleOrderEntry".equalsIgnoreCase(srcEntryTable)) {
            sql.append(" tmp.FQty,").append(NEWLINE);
            sql.append(" tmp.FBaseQty,").append(NEWLINE);
            sql.append(" t.FQty- tmp.FQty,").append(NEWLINE);
            sql.append(" t.FBaseQty - tmp.FBaseQty,").append(NEWLINE);
            sql.append(" tmp.FAmount,").append(NEWLINE);
            sql.append(" tmp.FAmountLocal,").append(NEWLINE);
            sql.append(" t.FTaxAmount - tmp.FAmount,").append(NEWLINE);
            sql.append(" t.FLocalTaxAmount - tmp.FAmountLocal").append(NEWLINE);
        } else {
            sql.append(" tmp.FQty,").append(NEWLINE);
            sql.append(" tmp.FBaseQty,").append(NEWLINE);
            sql.append(" t.FQuantity- tmp.FQty,").append(NEWLINE);
            sql.append(" t.FBaseQty - tmp.FBaseQty,").append(NEWLINE);
            sql.append(" tmp.FAmount,").append(NEWLINE);
            sql.append(" tmp.FAmountLocal,").append(NEWLINE);
            sql.append(" t.FRecievePayAmount - tmp.FAmount,").append(NEWLINE);
            sql.append(" t.FRecievePayAmountLocal - tmp.FAmountLocal").append(NEWLINE);
        }
        sql.append(" FROM "+tableName+" tmp WHERE tmp.FSourceBillEntryId = t.FID )").append(NEWLINE);
        // Limits the update to entries in the temp table, so the correlated subquery always finds
        // a row and never writes nulls into unrelated entries.
        sql.append(" WHERE t.FID in (select FSourceBillEntryId from "+tableName+")");
        return sql.toString();
    }


    /**
     * 已回写大于前向"已回写数量"、"已回写金额"的情况
     * 两者差异 已回写等于单据上限，未回写定为0
     *
     * @param bizDirection   传递方向
     * @param tableName      临时表名
     * @param srcTable  源表单表头
     * @param srcEntryTable  源表单分录表
     * @return String[]=[qtySQL,amountSQL]
     */
    public static String[] getUpdateSrcBillDifferSQL(int bizDirection, String tableName
            , String srcTable,String srcEntryTable) {
        // Full quantity and amount columns of the source entry; these become the invoiced values
        // when an entry is snapped to fully invoiced.
        String qtyField = "FQuantity";
        String amountField = "FRecievePayAmount";
        if("T_SD_SaleOrderEntry".equalsIgnoreCase(srcEntryTable)){
            qtyField = "FQty";
            amountField = "FTaxAmount";
        }

        List<String> sqls = new ArrayList<String>();
        StringBuffer sql = new StringBuffer();
        // When the base-unit remainder is already 0 but the unit remainder is not, such as a
        // leftover from the rounded unit conversion, the entry is treated as fully invoiced:
        // invoiced quantity becomes the full quantity and the remainder becomes 0.
        sql.append(" UPDATE ").append(srcEntryTable).
                append(" SET FInvoiceReqQty=" + qtyField + ",FUnInvoiceReqQty=0 WHERE " +
                        "FUnInvoiceReqBaseQty = 0 and FUnInvoiceReqQty <>0");
        sql.append(" and FID in (").append("SELECT FSourceBillEntryId from ").append(tableName).append(")");
        sqls.add(sql.toString());
        sql.setLength(0);
        // Does the same for amounts, using the local remaining amount as the test; the two
        // statements come back in the order quantity, then amount.
        sql.append(" UPDATE ").append(srcEntryTable).
                append(" SET FInvoiceReqAmount=" + amountField + ",FUnInvoiceReqAmount=0 WHERE FUnInvoiceReqAmountLocal = 0 and FUnInvoiceReqAmount <>0");
        sql.append(" and FID in (").append("SELECT FSourceBillEntryId from ").append(tableName).append(")");
        sqls.add(sql.toString());
        String[] strSqls = new String[sqls.size()];
        return sqls.toArray(strSqls);
    }

    /**
     * 验证回写的SQL：已回写大于前向"已回写数量"、"已回写金额"
     * destId,tablename,srcTable,srcEntryTable
     */
    public static String createWriteBackVerifySQL(String destId,String tablename,String srcTable,String srcEntryTable) {
        // Each row names one over-limit entry of request destId, with FErrType 1 for quantity and
        // 2 for amount, plus the bill numbers and line sequences used in the error message.
        StringBuffer sql = new StringBuffer();
        //数量|基本数量大于上限
        sql.append("SELECT 1 as FErrType, dest.FSourceBillType as sourceBillType,src.FNumber as srcNumber, srcEntry.FSeq as srcSeq, dest.FNumber as destNumber, destEntry.FSeq as destSeq").append(NEWLINE);
        sql.append("FROM " + srcTable + " src").append(NEWLINE);
        sql.append("INNER JOIN " + srcEntryTable + " srcEntry ON src.FID=srcEntry.FParentID").append(NEWLINE);
        sql.append("INNER JOIN T_IM_MakeInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId=srcEntry.FID").append(NEWLINE);
        sql.append("INNER JOIN T_IM_MakeInvoiceReq dest ON dest.FID=destEntry.FParentID").append(NEWLINE);
        sql.append("WHERE dest.FID ='").append(destId).append("'").append(NEWLINE);
        // A remainder whose sign is opposite to the entry's base quantity, or a non-zero remainder
        // when the base quantity is 0, means more was requested than exists, e.g. base 10 with 12
        // requested leaves -2 and is reported; negative entries are checked the same way in the
        // other direction.
        sql.append("AND ((srcEntry.FUnInvoiceReqBaseQty < 0 and srcEntry.FBaseQty>0) ").append(NEWLINE);
        sql.append("OR (srcEntry.FUnInvoiceReqBaseQty > 0 and srcEntry.FBaseQty<0)").append(NEWLINE);
        sql.append("OR (srcEntry.FUnInvoiceReqBaseQty <> 0 and srcEntry.FBaseQty=0))").append(NEWLINE);

        if (sql.length() > 0) {
            // UNION ALL keeps quantity and amount failures for the same entry as separate rows.
            sql.append("UNION ALL").append(NEWLINE);
        }

        //金额大于上限
        sql.append("SELECT 2 as FErrType, dest.FSourceBillType as sourceBillType,src.FNumber as srcNumber, srcEntry.FSeq as srcSeq, dest.FNumber as destNumber, destEntry.FSeq as destSeq").append(NEWLINE);
        sql.append("FROM " + srcEntryTable + " srcEntry").append(NEWLINE);
        sql.append("INNER JOIN " + srcTable + " src ON src.FID=srcEntry.FParentID ").append(NEWLINE);
        sql.append("INNER JOIN T_IM_MakeInvoiceReqEntry destEntry ON destEntry.FSourceBillEntryId=srcEntry.FID ").append(NEWLINE);
        sql.append("INNER JOIN T_IM_MakeInvoiceReq dest ON dest.FID=destEntry.FParentID ").append(NEWLINE);
        sql.append("WHERE dest.FID ='").append(destId).append("'").append(NEWLINE);
        // 字段处理不一样
        if ("T_SD_SaleOrderEntry".equalsIgnoreCase(srcEntryTable)) {
            sql.append("AND ((srcEntry.FUnInvoiceReqAmountLocal < 0 and srcEntry.FLocalTaxAmount>0) ").append(NEWLINE);
            sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal > 0 and srcEntry.FLocalTaxAmount<0)").append(NEWLINE);
            sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal <> 0 and srcEntry.FLocalTaxAmount=0))").append(NEWLINE);
        } else {
            sql.append("AND ((srcEntry.FUnInvoiceReqAmountLocal < 0 and srcEntry.FRecievePayAmountLocal>0) ").append(NEWLINE);
            sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal > 0 and srcEntry.FRecievePayAmountLocal<0)").append(NEWLINE);
            sql.append("OR (srcEntry.FUnInvoiceReqAmountLocal <> 0 and srcEntry.FRecievePayAmountLocal=0))").append(NEWLINE);
        }
        return sql.toString();
    }



    /**
     * 开票申请单回写源验证
     * @param ctx
     * @param rs    待验证内容
     * @throws SQLException
     * @throws EASBizException
     */
    public static void verifyWriteBack(Context ctx, IRowSet rs) throws SQLException, EASBizException {
        // The message starts with the general failure text and gains a type line and a detail
        // line; it is thrown only when the row set has at least one row.
        StringBuffer errorMsg = new StringBuffer();
        errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "InvoiceReqWriteBackFailure", ctx.getLocale())).append(NEWLINE);
        boolean isError = false;

        String srcAlias = "";
        String destAlias = "";
        // Only the first row is read, so the message describes one entry even when the query
        // returns several; an empty row set returns without throwing.
        if (rs.next()) {
            isError = true;

            // An FErrType other than 1 or 2 adds no type line, but the detail line is still added
            // and the exception is still thrown.
            switch (rs.getInt("FErrType")) {
                case 1:
                    errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "WriteBackQtyOver", ctx.getLocale())).append(NEWLINE);
                    break;
                case 2:
                    errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "WriteBackAmountOver", ctx.getLocale())).append(NEWLINE);
                    break;
                default:
            }


            String sourceBillType = rs.getString("sourceBillType");

            // The source alias comes from the bill-type enum keyed by the stored FSourceBillType;
            // the request alias is a fixed resource text.
            srcAlias = MakeInvoiceReqBillTypeEnum.getEnum(sourceBillType).getAlias();
            destAlias = ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "MakeInvoiceReq", ctx.getLocale());
            errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource", "WriteBackDetailErrorMsg", ctx.getLocale(), new Object[]{
                    srcAlias, rs.getString("srcNumber"), Integer.valueOf(rs.getInt("srcSeq")), destAlias, rs.getString("destNumber"), Integer.valueOf(rs.getInt("destSeq"))
            })).append(NEWLINE);
        }
        if (isError) {
            throw new IMException(IMException.ERRORMSG, new Object[]{errorMsg.toString()});
        }
    }

    /**
     * 重置BOTRelation状态
     * @param destId 单据Id
     * @param temptable 临时表名
     * @param srcBosType 源单BOSType
     */
    public static String getUpdateBOTRelatoinSQL(String destId,String temptable,String srcBosType){
        // Sets FType to 99 on every relation row from the given source entity type to the fixed
        // target entity ID for request destId.
        StringBuffer sql = new StringBuffer();
        sql.append("UPDATE T_BOT_Relation set FType = 99").append(NEWLINE);
        sql.append("WHERE FSRCENTITYID ='").append(srcBosType).append("' and FDESTENTITYID ='").append("AC368D2D").append("'").append(NEWLINE);
        sql.append("and FDESTOBJECTID ='").append(destId).append("'").append(NEWLINE);
        return sql.toString();
    }

    /**
     * 源单自已是否有对应的已开票申请单检查
     * @param destId    目标单据Id
     * @param tableName 临时表名
     * @param srcTable  源单表头
     * @param srcEntryTable     源单分录表
     * @param srcBosType 源单BosType
     * @return 查询SQL
     */
    public static String getSelectSrcInvoiceFlagSQL(String destId,String tableName, String srcTable, String srcEntryTable ,String srcBosType,int bizDirection) {
        StringBuffer sql = new StringBuffer();
        // The query returns rows only while relation rows of type 0 remain between the given
        // source entity type and the fixed target entity ID for any source header whose entries
        // this request references; an empty result means none remain.
        sql.append("SELECT 1 FROM T_BOT_Relation").append(NEWLINE);
        sql.append("WHERE FSRCENTITYID ='").append(srcBosType).append("'");
        sql.append(" and FDESTENTITYID ='").append("AC368D2D").append("'").append(NEWLINE);
        sql.append("AND FTYPE = 0").append(NEWLINE);
        sql.append("AND FSRCOBJECTID  in (");
        sql.append(" SELECT FParentID FROM ").append(srcEntryTable).append(NEWLINE);
        sql.append(" WHERE FID in (");
        sql.append(" SELECT FSourceBillEntryId FROM T_IM_MakeInvoiceReqEntry");
        sql.append(" WHERE FParentID = '").append(destId).append("')");
        sql.append(")");
        // When bizDirection is 1, relations that point at this request itself are ignored, so only
        // other requests count.
        if (bizDirection == 1)
            sql.append(" and FDESTOBJECTID <> '").append(destId).append("'").append(NEWLINE);

        return sql.toString();
    }

    /**
     * 更新源表单是否已申请开票
     * @param destId    目标单据Id
     * @param tableName 临时表名
     * @param isMakeInvoiceReq 是否开票申请 直接使用0,1
     * @param srcTable  源单表头
     * @param srcEntryTable     源单分录表
     */
    public static String getUpdateSrcInvoiceFlagSQL(String destId, String tableName,int isMakeInvoiceReq, String srcTable, String srcEntryTable) {
        StringBuffer sql = new StringBuffer();
        // isMakeInvoiceReq is written into the SQL as a number, and every source header owning an
        // entry that request destId references gets the same value.
        sql.append("UPDATE " + srcTable + " AS t1 SET ").append(NEWLINE);
        sql.append("FIsMakeInvoiceReq=").append(isMakeInvoiceReq).append(NEWLINE);
        sql.append("WHERE t1.fid IN (").append(NEWLINE);
        sql.append(" SELECT FParentID FROM ").append(srcEntryTable).append(NEWLINE);
        sql.append(" WHERE FID in (");
        sql.append(" SELECT FSourceBillEntryId FROM T_IM_MakeInvoiceReqEntry");
        sql.append(" WHERE FParentID = '").append(destId).append("')");
        sql.append(")");
        return sql.toString();
    }
}
