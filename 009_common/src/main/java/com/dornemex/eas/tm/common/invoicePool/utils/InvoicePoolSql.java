/*
 * Builds SQL text for invoice pool tables, the income invoice table T_IM_INCOMEINVOICE, the
 * T_BOT_Relation rows that link source business bills to target documents, and T_GL_Voucher
 * lookups. Statements come in three forms: ? placeholders bound later by the caller, {n} slots the
 * caller replaces with raw SQL text, and values quoted inline through escapeSql. The two
 * single-invoice update builders append bind values to a caller-owned list in the same order as
 * their placeholders, and return null when no column is set. Whether a table is among the
 * TMConstant.UPDATE_POOL_TABLE_MAP values decides its deduct column name and which extra columns
 * are written or cleared. Nothing is stored between calls.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMConstant;
import com.dornemex.eas.tm.common.utils.TMDateUtil;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.util.StringUtils;

import java.util.List;
import java.util.Map;

public class InvoicePoolSql {
    
    /**
     * Reads one configuration value, the description column of the temp parameter row whose key is
     * the fixed literal; the query takes no bind values.
     */
    public static String getPiaozoneUrl(){
        return "SELECT FDescription From T_DT_DTTempParam WHERE FKey = 'piaozoneUrl'";
    }
    /**
     * Six placeholders are bound in order: relation ID, source entity, source object, destination
     * entity, destination object and operator. The effected flag is always written as 1 and the
     * type as 0, so callers cannot set them.
     */
    public static String getBotpSql(){
        StringBuffer sql =new StringBuffer();
        sql.append(" INSERT INTO T_BOT_Relation ");
        sql.append(" (FID, ");
        sql.append(" FSrcEntityID, ");
        sql.append(" FSrcObjectID, ");
        sql.append(" FDestEntityID, ");
        sql.append(" FDestObjectID, ");
        sql.append(" FOperatorID, ");
        sql.append(" FisEffected, ");
        sql.append(" FType) ");
        sql.append(" values(?,?,?,?,?,?,1,0) ");
        return sql.toString();
    }
    /**
     * One placeholder, the business bill type ID; the caller reads the BOS type column from the
     * matching row.
     */
    public static String getBizBillSql(){
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FBillBosType FROM T_TM_BizBillType ");
        sql.append(" WHERE FID = ?");
        return sql.toString();
    }

    /** 获取要更新的进项票或收入发票的基本信息
     * @return
     */
    public static String getInvoiceInfo(String tableName,boolean isEntry){
        // The table name is spliced in unquoted and unescaped, so it must be a bare table name.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FCompanyID, FID FROM ");
        sql.append(tableName);
        // isEntry picks which column the single placeholder is matched against: true binds an
        // entry ID to FBizBillEntryID, false binds a bill ID to FBizBillID.
        if(isEntry){
            sql.append(" WHERE FBizBillEntryID = ?");
        }else{
            sql.append(" WHERE FBizBillID = ?");
        }
        return sql.toString();
    }
    /**获取进项票或收入发票的目标单据ID
     * @return
     */
    public static String getDestIDsSql(){
        // One placeholder, the source object ID; only relations whose destination entity is among
        // the invoice pool BOS types from getDestEntityID are returned.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FDestEntityID, FDestObjectID FROM T_BOT_Relation ");
        sql.append(" WHERE FSrcObjectID = ?");
        sql.append(" AND ");
        sql.append(" FDestEntityID in ");
        sql.append(getDestEntityID());
        return sql.toString();
    }
    /**根据业务单据ID获取进项票或收入发票的目标单据ID及源单据ID
     * @return
     */
    public static String getDestIDsBatchSql(String bizBillID){
        // Uses the same filter as getDestIDsSql, but the bill ID is written into the text as a
        // quoted literal through escapeSql instead of being bound. FSrcObjectID is also selected
        // so each row can be matched back to its bill.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FDestEntityID, FDestObjectID,FSrcObjectID FROM T_BOT_Relation ");
        sql.append(" WHERE FSrcObjectID = '");
        sql.append(escapeSql(bizBillID));
        sql.append("'");
        sql.append(" AND ");
        sql.append(" FDestEntityID in ");
        sql.append(getDestEntityID());
        return sql.toString();
    }
    /**通过目标单据的ID集合获取源单据ID集合
     * @return
     */
    public static String getSrcIDsSql(){
        // {0} is not a bind placeholder; the caller must replace it with the list of destination
        // object IDs as SQL text before running the statement.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FSRCENTITYID, FSRCOBJECTID FROM T_BOT_Relation ");
        sql.append(" WHERE FDestOBJECTID in ({0})");
        return sql.toString();
    }
    
    /**-----------------------排序凭证拼接的sql------------------------**/
    
    /** 排序凭证--  获取源单据对应的部分凭证，用于排序单据
     * @return
     */
    public static String getSortVoucherInfos(){
        // The subquery collects the voucher IDs linked from the bound source object, limited to
        // the one fixed destination entity literal; rows come back in ascending booked date,
        // earliest first.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FID, FPeriodID, FVoucherTypeID, FNumber, FBookedDate FROM T_GL_Voucher ");
        sql.append(" WHERE FID in ( ");
        sql.append(" SELECT FDestObjectID FROM T_BOT_Relation ");
        sql.append(" WHERE FSrcObjectID = ?");
        sql.append(" AND ");
        sql.append(" FDestEntityID = '2652E01E' ");
        sql.append(" ) Order By FBookedDate ");
        return sql.toString();
    }
    
    /** 排序凭证--  获取源单据对应的部分凭证，用于排序单据
     * @return
     */
    public static String getSortVoucherInfos(String bizBillID){
        // Same query as the overload above, with the ID inlined as an escaped literal so it runs
        // without bind values.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FID, FPeriodID, FVoucherTypeID, FNumber ,FBookedDate FROM T_GL_Voucher ");
        sql.append(" WHERE FID in ( ");
        sql.append(" SELECT FDestObjectID FROM T_BOT_Relation ");
        sql.append(" WHERE FSrcObjectID = '");
        sql.append(escapeSql(bizBillID));
        sql.append("'");
        sql.append(" AND ");
        sql.append(" FDestEntityID = '2652E01E' ");
        sql.append(" ) Order By FBookedDate ");
        return sql.toString();
    }
    /** 更新进项票 的sql
     * @return
     */
    public static String getUpdatePoolSql(InvoiceUpdateParams invoiceUpdateParams, List<Object> paramList){
        // Returns SQL and fills paramList as a side effect. Each non-null field adds one "column =
        // ?" and pushes its value, so list order always matches placeholder order; needUpdate
        // tells whether a comma separator must come first. Example: with only isPayment "1" and
        // deductTaxAmt set, the result is " UPDATE T SET  FIsPayment = ?,  FDeductTaxAmt = ?\r\n
        // WHERE FID = ?" and the params are [1, the amount, invoiceID].
        boolean needUpdate = false; // 为true 则说明有值需要更新
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE ");
        // The table name is spliced unescaped; it also decides the deduct column and the extra
        // columns below.
        sql.append(invoiceUpdateParams.getTableName());  // 更新进项与收入同一个方法。
        sql.append(" SET ");
        // 处理用途
        if(invoiceUpdateParams.getIsPayment() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FIsPayment = ?");
            needUpdate = true;
            // parseInt throws NumberFormatException on non-numeric text such as an empty string.
            // This value is bound as an Integer, whereas isDeduct below is bound as a String.
            paramList.add(Integer.parseInt(invoiceUpdateParams.getIsPayment()));
        }
        // 是否抵扣
        if(invoiceUpdateParams.getIsDeduct() != null){
            if(needUpdate){
                sql.append(", ");
            }
            String isDeduct = invoiceUpdateParams.getIsDeduct();
            // Tables among the UPDATE_POOL_TABLE_MAP values use column fiDeduct, and a "0" is
            // rewritten to "2" before binding; any other table gets FIsDeduct with the raw value.
            if(TMConstant.UPDATE_POOL_TABLE_MAP.containsValue(invoiceUpdateParams.getTableName())){ // 进项票与收入发票 不尽相同
                if("0".equals(isDeduct)){
                    isDeduct = "2";
                }
                sql.append(" fiDeduct = ?");
            }else{
                sql.append(" FIsDeduct = ?");
            }
            needUpdate = true;
            paramList.add(isDeduct);
        }
        // 抵扣税额
        if(invoiceUpdateParams.getDeductTaxAmt() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FDeductTaxAmt = ?");
            needUpdate = true;
            paramList.add(invoiceUpdateParams.getDeductTaxAmt());
        }
        // The income type, transfer and acceptance columns are written only for tables among the
        // UPDATE_POOL_TABLE_MAP values. For other tables these fields are ignored even when set,
        // and they add no parameters.
        if(TMConstant.UPDATE_POOL_TABLE_MAP.containsValue(invoiceUpdateParams.getTableName())){
            // 收入类型ID
            if(invoiceUpdateParams.getIncomeTypeID() != null){
                if(needUpdate){
                    sql.append(", ");
                }
                sql.append(" FIncomeTypeID = ?");
                needUpdate = true;
                paramList.add(invoiceUpdateParams.getIncomeTypeID());
            }
            // 未转入金额
            if(invoiceUpdateParams.getTransferAmount() != null){
                if(needUpdate){
                    sql.append(", ");
                }
                sql.append(" FUnTransferTaxAmt = ?");
                needUpdate = true;
                paramList.add(invoiceUpdateParams.getTransferAmount());
            }
            // 转入明细
            if(invoiceUpdateParams.getTransferItemID() != null){
                if(needUpdate){
                    sql.append(", ");
                }
                sql.append(" FTaxTransferItemID = ?");
                needUpdate = true;
                paramList.add(invoiceUpdateParams.getTransferItemID());
            }
            // 是否确认
            if(invoiceUpdateParams.getIsAccept() != null){
                if(needUpdate){
                    sql.append(", ");
                }
                sql.append(" FIsAccept = ?");
                needUpdate = true;
                paramList.add(Integer.parseInt(invoiceUpdateParams.getIsAccept()));
            }
            // 确认发票日期
            if(invoiceUpdateParams.getAcceptInvoiceDate() != null){
                if(needUpdate){
                    sql.append(", ");
                }
                sql.append(" FAcceptInvoiceDate = ?");
                needUpdate = true;
                // Converted through TMDateUtil.getSqlDate so the bound value is a SQL date rather
                // than the raw field.
                paramList.add(TMDateUtil.getSqlDate(invoiceUpdateParams.getAcceptInvoiceDate()));
            }
            // 确认发票的操作人
            if(invoiceUpdateParams.getAcceptUserID() != null){
                if(needUpdate){
                    sql.append(", ");
                }
                sql.append(" FAcceptUserID = ? ");
                needUpdate = true;
                paramList.add(invoiceUpdateParams.getAcceptUserID());// 操作人ID
            }
        }

        // The line break only separates the SET list from the WHERE clause in the text.
        sql.append("\r\n");
        sql.append(" WHERE FID = ?");
        // The invoice ID is added for the trailing placeholder before needUpdate is checked, so
        // paramList gains this one entry even when the method returns null.
        paramList.add(invoiceUpdateParams.getInvoiceID());
        return needUpdate ? sql.toString() : null;  // 若没有信息需要更新，则返回 null
        
    }
    /**   删除botp数据的sql
     * @return
     */
    public static String getDeleteBOTPSql(){
        // Removes each relation from the bound source object whose destination entity is one of
        // the invoice pool BOS types; relations to other entity types are left in place.
        StringBuffer sql = new StringBuffer();
        sql.append(" DELETE FROM T_BOT_Relation");
        sql.append(" WHERE FSrcObjectID = ?");
        sql.append(" AND ");
        sql.append(" FDestEntityID in ");
        sql.append(getDestEntityID());
        return sql.toString();
    }
    /**
     * Asks TMPwyHelperUtils for the invoice pool BOS types on each call and turns them into SQL
     * text. Every caller here appends the result right after IN, so that text must carry its own
     * parentheses.
     */
    public static String getDestEntityID(){
        List ids = TMPwyHelperUtils.getInvoiePoolBosType();
        return TMCommonUtil.getInStringFromList(ids);
    }
    
    /**批量清空业务单据对应的信息
     * @return
     */
    public static String getClearIncomeInfoSql(){
        // Unlinks income invoices from their business bill and business voucher by setting every
        // link, flag and amount column to null; {0} is left for the caller to fill with the ID
        // list.
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE T_IM_INCOMEINVOICE SET  ");
        sql.append(" FBizBillID = null,");
        sql.append(" FBizBillEntryID = null,");
        sql.append(" FBizBillNumber = null,");
        sql.append(" FBizBillTypeID = null,");
        sql.append(" FIsPayment = null,");
        sql.append(" FIsDeduct = null,");
        sql.append(" FDeductTaxAmt = null,");
        sql.append(" FUnTransferTaxAmt = null,");
        sql.append(" FTaxTransferItemID = null,");
        sql.append(" FReBusiness = null,");
        sql.append(" FBizVoucherID = null,");
        sql.append(" FBizVoucherNumber = null,");
        sql.append(" FBizVoucherPeriodID = null,");
        sql.append(" FBizVoucherTypeID = null");
        sql.append("\r\n");
        sql.append(" WHERE FID in ({0})");
        return sql.toString();
    }
    /** 清空进项票池/蓝票池的信息 清空表名tableName
     * @return
     */
    public static String getClearPoolInfoSql(String tableName){
        // Unlike getClearIncomeInfoSql, this resets FIsPayment, FIsDeduct and FIsBusiness to 0
        // instead of null. The transfer-tax columns are cleared only for tables among the
        // UPDATE_POOL_TABLE_MAP values. Each piece ends with a comma except the last voucher
        // column, so the SET list stays valid in both branches.
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE "+tableName+" SET  ");
        sql.append(" FBizBillID = null,");
        sql.append(" FBizBillEntryID = null,");
        sql.append(" FBizBillNumber = null,");
        sql.append(" FBizBillTypeID = null,");
        sql.append(" FIsPayment = 0,");
        sql.append(" FIsDeduct = 0,");
        sql.append(" FDeductTaxAmt = null,");
        if(TMConstant.UPDATE_POOL_TABLE_MAP.containsValue(tableName)){
            sql.append(" FUnTransferTaxAmt = null,");
            sql.append(" FTaxTransferItemNumber = null,");
            sql.append(" FTaxTransferItemName = null,");
            sql.append(" FTaxTransferItemID = null,");
        }
        sql.append(" FIsBusiness = 0,");
        sql.append(" FVoucherID = null,");
        sql.append(" FVoucherNumber = null,");
        sql.append(" FVoucherPeriodID = null,");
        sql.append(" FVoucherTypeID = null");
        sql.append("\r\n");
        sql.append(" WHERE FID in ({0})");
        return sql.toString();
    }
    /**更新收入发票信息
     * @return
     */
    public static String getUpdateIncomeSql(InvoiceUpdateParams invoiceUpdateParams, List<Object> paramList){
        // Same pattern as getUpdatePoolSql, but the table is fixed to T_IM_INCOMEINVOICE: every
        // field is considered, the column is always FIsDeduct, and "0" is always stored as "2".
        // Example: with only isDeduct "0" set, the result is " UPDATE T_IM_INCOMEINVOICE SET
        // FIsDeduct = ? \r\n WHERE FID = ?" and the params are ["2", invoiceID].
        boolean needUpdate = false; // 为true 则说明有值需要更新
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE T_IM_INCOMEINVOICE SET  ");
        // 处理用途
        if(invoiceUpdateParams.getIsPayment() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FIsPayment = ?");
            needUpdate = true;
            paramList.add(Integer.parseInt(invoiceUpdateParams.getIsPayment()));
        }
        // 是否抵扣
        if(invoiceUpdateParams.getIsDeduct() != null){
            if(needUpdate){
                sql.append(", ");
            }
            String isDeduct = invoiceUpdateParams.getIsDeduct();
            if("0".equals(isDeduct)){
                isDeduct = "2";
            }
            sql.append(" FIsDeduct = ? ");
            needUpdate = true;
            paramList.add(isDeduct);
        }
        // 抵扣税额
        if(invoiceUpdateParams.getDeductTaxAmt() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FDeductTaxAmt = ?");
            needUpdate = true;
            paramList.add(invoiceUpdateParams.getDeductTaxAmt());
        }
        // 收入类型ID
        if(invoiceUpdateParams.getIncomeTypeID() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FIncomeTypeID = ? ");
            needUpdate = true;
            paramList.add(invoiceUpdateParams.getIncomeTypeID());
        }
        // 未转入金额
        if(invoiceUpdateParams.getTransferAmount() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FUnTransferTaxAmt = ? ");
            needUpdate = true;
            paramList.add(invoiceUpdateParams.getTransferAmount());
        }
        // 转入明细
        if(invoiceUpdateParams.getTransferItemID() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FTaxTransferItemID = ?");
            needUpdate = true;
            paramList.add(invoiceUpdateParams.getTransferItemID());
        }
        // 是否确认
        if(invoiceUpdateParams.getIsAccept() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FIsAccept = ? ");
            needUpdate = true;
            paramList.add(Integer.parseInt(invoiceUpdateParams.getIsAccept()));
        }
        // 确认发票日期
        if(invoiceUpdateParams.getAcceptInvoiceDate() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FAcceptInvoiceDate = ? ");
            needUpdate = true;
            paramList.add(TMDateUtil.getSqlDate(invoiceUpdateParams.getAcceptInvoiceDate()));
        }
        // 确认发票的操作人
        if(invoiceUpdateParams.getAcceptUserID() != null){
            if(needUpdate){
                sql.append(", ");
            }
            sql.append(" FAcceptUserID = ? ");
            needUpdate = true;
            paramList.add(invoiceUpdateParams.getAcceptUserID());
        }
        sql.append("\r\n");
        sql.append(" WHERE FID = ?");
        // As in getUpdatePoolSql, the ID is added even when the method then returns null.
        paramList.add(invoiceUpdateParams.getInvoiceID());
        return needUpdate ? sql.toString() : null;  // 若没有信息需要更新，则返回 null
    }
    /**更新收入发票的业务凭证信息
     * @return
     */
    public static String getUpdateIncomeVoucherSql(){
        // The caller fills the six {n} slots as raw SQL text: {0} to {4} must already be SQL
        // literals (quoted where they are strings, or null), and {5} the ID list. Nothing here
        // escapes them.
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE T_IM_INCOMEINVOICE ");
        sql.append(" SET ");
        sql.append(" FReBusiness = {0}");
        sql.append(" , FBizVoucherID = {1}");
        sql.append(" , FBizVoucherPeriodID = {2}");
        sql.append(" , FBizVoucherTypeID = {3}");
        sql.append(" , FBizVoucherNumber = {4}");
        sql.append(" WHERE FID in ({5})");
        return sql.toString();
    }
    /** 更新对应的进项票/收入发票/蓝票池的凭证信息
     * @return
     */
    public static String getUpdateVoucherSql(String tableName){
        // Same slot layout as getUpdateIncomeVoucherSql, but it writes the FIsBusiness and
        // FVoucher columns of the given table, the names the pool tables use; {5} again takes the
        // ID list.
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE ");
        sql.append(tableName);
        sql.append(" SET ");
        sql.append(" FIsBusiness = {0}, ");
        sql.append(" FVoucherID = {1}, ");
        sql.append(" FVoucherPeriodID = {2}, ");
        sql.append(" FVoucherTypeID = {3}, ");
        sql.append(" FVoucherNumber = {4} ");
        sql.append(" WHERE FID in ({5})");
        return sql.toString();
    }
    /** 查询税票/收入发票的凭证单据编码
     * @return
     */
    public static String getVoucherNumberSql(String tableName){
        // Income invoices keep their voucher number in FBizVoucherNumber, while other tables use
        // FVoucherNumber. The alias names the result column FVoucherNumber either way, so callers
        // read one name. The match ignores case, so a lower-case table name also selects the Biz
        // column.
        String fVoucherNumber = "FVoucherNumber";
        if ("T_IM_INCOMEINVOICE".equalsIgnoreCase(tableName)) {
            fVoucherNumber = "FBizVoucherNumber";
        }
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT  ");
        sql.append(fVoucherNumber).append(" FVoucherNumber");
        sql.append(" FROM ").append(tableName);
        sql.append(" WHERE FID = ?");
        return sql.toString();
    }
    public static String getVoucherNumberSql(String tableName,String id){
        // Inline-literal form of the query above; it writes the alias with AS and quotes the
        // escaped ID, so it needs no bind values.
        String fVoucherNumber = "FVoucherNumber";
        if ("t_im_incomeinvoice".equalsIgnoreCase(tableName)) {
            fVoucherNumber = "FBizVoucherNumber";
        }
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT  ");
        sql.append(fVoucherNumber).append(" as FVoucherNumber ");
        sql.append(" FROM ").append(tableName);
        sql.append(" WHERE FID = ");
        sql.append(" '").append(escapeSql(id)).append("'");
        return sql.toString();
    }
    /** 根据单据ID获取 对应税票/收入发票的凭证ID 与 凭证编码。
     * @return
     */
    public static String getBillVoucherSql(String tableName,String id){
        // Picks both voucher columns by table in the same way and aliases them to FVoucherID and
        // FVoucherNumber, so one reader handles income invoices and other invoice tables.
        String fvoucherId = "FVoucherID";
        String fVoucherNumber = "FVoucherNumber";
        if ("t_im_incomeinvoice".equalsIgnoreCase(tableName)) {
            fvoucherId = "FBizVoucherID";
            fVoucherNumber = "FBizVoucherNumber";
        }
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT  ");
        sql.append(fvoucherId).append(" as FVoucherID, ");
        sql.append(fVoucherNumber).append(" as FVoucherNumber ");
        sql.append(" FROM ").append(tableName);
        sql.append(" WHERE FID = ");
        sql.append(" '").append(escapeSql(id)).append("'");
        return sql.toString();
    }
    // --------------------------- 获取凭证信息------------------------------------------------
    /** 根据凭证编码获取凭证信息。
     * @return
     */
    public static String getVoucherInfoByNumber(){
        // Binds one voucher number and returns ID, period, type and number for each voucher row
        // carrying it.
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT  FID, FPeriodID, FVoucherTypeID, FNumber FROM T_GL_Voucher ");
        sql.append(" WHERE FNumber = ?");
        return sql.toString();
    }
    
    /**---------------------------批量更新税票信息-------------------------------------**/
    /**批量更新收入发票的信息
     * @return
     */
    public static String getUpdateIncomeInfoSql(String idStr,Map sqlParams){
        // idStr is spliced right after IN without change, so it must be a complete parenthesized
        // ID list. With an incomeTypeID key, deduction is set per row from FInvoiceType: types '1'
        // and '3' get FIsDeduct '1' and FDeductTaxAmt = FTax, and any other type gets '2' and
        // null. For example, a row of type '3' with FTax 13 gets '1' and 13. Without the key, all
        // three columns are set to null.
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE T_IM_INCOMEINVOICE SET  ");
        if(sqlParams != null && sqlParams.containsKey("incomeTypeID")){
            sql.append(" FIsDeduct = (").append("CASE FInvoiceType WHEN '1' THEN '1' WHEN '3' THEN '1' ELSE '2' END").append("),");
            sql.append(" FDeductTaxAmt = (").append("CASE FInvoiceType WHEN '1' THEN FTax WHEN '3' THEN FTax ELSE null END").append("),");
            sql.append(" FIncomeTypeID = '").append(escapeSql(sqlParams.get("incomeTypeID"))).append("'");
        }else{
            sql.append(" FIsDeduct = null,");
            sql.append(" FDeductTaxAmt = null,");
            sql.append(" FIncomeTypeID = null");
        }
        sql.append("\r\n");
        sql.append(" WHERE FID in ");
        sql.append(idStr);
        return sql.toString();
    }
    
    /**批量更新进项票/销项票的信息
     * @return
     */
    public static String getUpdatePoolInfoSql(String tableName,String idStr,Map sqlParams){
        // Same shape for pool tables with a different rule: invoice type '26' gets FIDeduct '2'
        // and no deduct amount, and every other type gets '1' and FTotalTaxAmount. The table name
        // and idStr are spliced in as given.
        StringBuffer sql = new StringBuffer();
        sql.append(" UPDATE "+tableName+" SET  ");
        if(sqlParams != null && sqlParams.containsKey("incomeTypeID")){
            sql.append(" FIDeduct = (").append("CASE FInvoiceType WHEN '26' THEN '2' ELSE '1' END").append("),");
            sql.append(" FDeductTaxAmt = (").append("CASE FInvoiceType WHEN '26' THEN null ELSE FTotalTaxAmount END").append("),");
            sql.append(" FIncomeTypeID = '").append(escapeSql(sqlParams.get("incomeTypeID"))).append("',");
            // The (String) cast requires the map value to be a String. A non-empty ID also copies
            // the type's name and number from T_TM_IncomeType by subquery. An empty ID sets both
            // to null, while FIncomeTypeID is still written as that quoted value.
            if(!StringUtils.isEmpty((String)sqlParams.get("incomeTypeID"))){
                sql.append(" FIncomeTypeName = (").append("select FName from T_TM_IncomeType where FID = '").append(escapeSql(sqlParams.get("incomeTypeID"))).append("'),");
                sql.append(" FIncomeTypeNumber = (").append("select FNumber from T_TM_IncomeType where FID = '").append(escapeSql(sqlParams.get("incomeTypeID"))).append("')");
            }else{
                sql.append(" FIncomeTypeName = null,");
                sql.append(" FIncomeTypeNumber = null");
            }
        }else{
            sql.append(" FIDeduct = null,");
            sql.append(" FDeductTaxAmt = null,");
            sql.append(" FIncomeTypeID = null,");
            sql.append(" FIncomeTypeName = null,");
            sql.append(" FIncomeTypeNumber = null");
        }
        sql.append("\r\n");
        sql.append(" WHERE FID in ");
        sql.append(idStr);
        return sql.toString();
    }

    // 转义单引号，防止拼接进 SQL 字面量的值破坏语句；null 仍按 "null" 拼接
    private static String escapeSql(Object value){
        // Doubles each single quote so the value stays one literal, e.g. a'b becomes a''b;
        // toString lets any Object be passed.
        return value == null ? null : value.toString().replace("'", "''");
    }
}
