/*
 * Writes source-to-target relations between AP other bills and the AP invoices named by each
 * bill's invoice codes and numbers. doUpgrade reads bills that have both codes and numbers and no
 * relation yet to any AP invoice type, splits both on ";" and pairs them by position. Each pair is
 * searched in every AP invoice table with one UNION ALL query. Each match adds an update row,
 * grouped by the invoice's BOS type because each type has its own table and columns, and a
 * relation row. The updates then run as one batch per type, followed by one insert batch, and any
 * exception marks the trace unprocessed and is rethrown as BOSException.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.utils.TMConstant;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AP2IIRelationUpgrade extends AbstractDataUpgrade
{
    private static Logger logger = Logger.getLogger(AP2IIRelationUpgrade.class);
    
    @Override
    protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException
    {                
        try
        {
            IRowSet rs = DbUtil.executeQuery(ctx, this.getUpdateRangeSql());
            // Keyed by invoice BOS type; each list holds the update rows for that type's table.
            Map<String,List> allUpdateParams = new HashMap<String,List>();
            List updateParams = null;
            List insertBOTParams = new ArrayList();
            
            // One timestamp, taken once, for every relation row inserted in this run.
            Date date = new Date(System.currentTimeMillis());
            //下面是该升级对应的数据
            String srcEntityID = null;
            String destEntityID = null;
            String srcObjectID = null;
            String destObjectID = null;
            String bizBillNumber = null;
            String bizVoucherID = null;
            String bizVoucherNumber = null;
            String bizVoucherPeriodID = null;
            String bizVoucherTypeID = null;
            String invoiceCode = null;
            String invoiceNumber = null;
            int reBusiness = 0;
            while(rs.next())
            {
                // Same source entity id as the NOT IN filter in getUpdateRangeSql, so bills given
                // a relation here are left out on a later run.
                srcEntityID = "48DA3A71";
                srcObjectID = rs.getString("srcObjectID");
                bizBillNumber = rs.getString("bizBillNumber");
                bizVoucherID = rs.getString("bizVoucherID");
                // 1 when the bill has a voucher id, otherwise 0.
                reBusiness = bizVoucherID == null?0:1;
                bizVoucherNumber = rs.getString("bizVoucherNumber");
                bizVoucherPeriodID = rs.getString("bizVoucherPeriodID");
                bizVoucherTypeID = rs.getString("bizVoucherTypeID");
                // The range query returns only bills with non-null codes and numbers, so split has
                // a value to work on; trailing empty parts are dropped, so "A;B;" gives two codes.
                String []invoiceCodes = rs.getString("invoiceCodes").split(";");
                String []invoiceNumbers = rs.getString("invoiceNumbers").split(";");
                // A count mismatch skips the whole bill: codes "A;B" with numbers "1" log an error
                // and nothing is written for that bill.
                if( invoiceCodes.length != invoiceNumbers.length ){
                    logger.error("AP2IIRelationUpgrade invoiceCodes.length != invoiceNumbers.length,billID: "+ srcObjectID);
                    continue;
                }
                
                int size = invoiceNumbers.length;
                for(int i=0;i<size;i++){
                    invoiceCode = invoiceCodes[i];
                    invoiceNumber = invoiceNumbers[i];
                    
                    // The parameters repeat number then code for each SELECT in the union,
                    // matching the placeholder order.
                    IRowSet rowSet = DbUtil.executeQuery(ctx, this.getInvoiceSql(invoiceCode, invoiceNumber), this.getInvoiceParams(invoiceCode, invoiceNumber));
                    // Only the first matching invoice is used.
                    if (rowSet.next()) 
                    {
                        destObjectID = rowSet.getString("FID");
                        // The target type is read from the id itself and selects the table to
                        // update.
                        destEntityID = BOSUuid.read(destObjectID).getType().toString();

                        if(!TMPwyHelperUtils.getAPInvoiceBosTypeSet().contains(destEntityID)){
                            logger.error("AP2IIRelationUpgrade not support this invoiceType,billID: "+destObjectID);
                            // Skips only this code and number pair; the loop goes on with the next
                            // pair.
                            continue;
                        }
                        updateParams = allUpdateParams.get(destEntityID);
                        if(updateParams==null){
                            updateParams =  new ArrayList();
                            allUpdateParams.put(destEntityID, updateParams);
                        }
                        //第一步 更新具体的发票类型
                        updateParams.add(new Object[] {PoolConstant.TYPEID_APOTHERBILL,bizBillNumber, reBusiness, bizVoucherID, bizVoucherNumber, bizVoucherPeriodID, bizVoucherTypeID, destObjectID });
                        //第二步 插入BOtp
                        insertBOTParams.add(new Object[] { srcEntityID, destEntityID, srcObjectID, destObjectID, date });
                    }
                }
            }
            // Relation rows are added only together with update rows, so when the map is empty
            // there is nothing to insert either.
            if(allUpdateParams.size()>0){
                for (Map.Entry<String, List> entry : allUpdateParams.entrySet())
                {
                    updateParams = entry.getValue();
                    if ( updateParams != null && updateParams.size()>0)
                    {
                        DbUtil.executeBatch(ctx, this.getUpdateSql(entry.getKey()), updateParams);
                    }
                }
                // The inserts run after all updates.
                DbUtil.executeBatch(ctx, this.getInsertBOTSql(), insertBOTParams);
            }
            
            info.setIsProcessed(true);
            
            logger.debug("upgrade success");
        }
        catch (Exception e)
        {
            info.setIsProcessed(false);
            
            logger.error(e);
            
            throw new BOSException(e);    
        }
    }
    
    //用发票代码、号码去查找对应单据的
    private String getInvoiceSql(String invoiceCode, String invoiceNumber) throws SQLException, BOSException
    {
        // Builds one SELECT per AP invoice type joined by UNION ALL; getInvoiceParams sizes its
        // array from the same set at two values per SELECT, so three types need six values.
        StringBuffer sql = new StringBuffer();
        String bosType = null;
        List<String> destEntityIDs = new ArrayList<String>(TMPwyHelperUtils.getAPInvoiceBosTypeSet());
        int size = destEntityIDs.size();
        for (int i=0;i<size;i++) {
            bosType = destEntityIDs.get(i);
            if(i>0){
                sql.append(" UNION ALL ");
            }
            sql.append(this.getSelectInvoiceSql(bosType, invoiceCode, invoiceNumber));
        }
        return sql.toString();
    }

    private Object[] getInvoiceParams(String invoiceCode, String invoiceNumber)
    {
        int size = TMPwyHelperUtils.getAPInvoiceBosTypeSet().size();
        Object[] params = new Object[size * 2];
        // Each slot pair is number then code: two types give [number, code, number, code].
        for (int i = 0; i < size; i++) {
            params[i * 2] = invoiceNumber;
            params[i * 2 + 1] = invoiceCode;
        }
        return params;
    }

    private String getSelectInvoiceSql(String bosType, String invoiceCode, String invoiceNumber)
    {
        // Type "1343913D" reads T_IM_IncomeInvoice by FInvoiceNumber; other types use the table
        // mapped in INVOICE_TABLE_MAP and its FInvoiceNo column. Both forms take number first and
        // code second.
        String selectSql = null;
        if("1343913D".equals(bosType)){
            selectSql = " SELECT FID FROM T_IM_IncomeInvoice WHERE FInvoiceNumber = ? and FInvoiceCode = ?";
        }else{
            String tableName = TMConstant.INVOICE_TABLE_MAP.get(bosType);
            selectSql = " SELECT FID FROM " + tableName + " WHERE FInvoiceNo = ? and FInvoiceCode = ?";
        }
        return selectSql;
    }

    private String getUpdateSql(String bosType)
    {
        // Both forms take the same eight values in the same order, though the two tables name the
        // business flag and voucher columns differently.
        String updateSql = null;
        if("1343913D".equals(bosType)){
            updateSql = "UPDATE T_IM_INCOMEINVOICE SET FBIZBILLTYPEID=?,FBIZBILLNUMBER=?,FREBUSINESS=?,FBIZVOUCHERID=?,FBIZVOUCHERNUMBER=?,FBIZVOUCHERPERIODID=?,FBIZVOUCHERTYPEID=? WHERE fid =?";
        }else{
            String tableName = TMConstant.INVOICE_TABLE_MAP.get(bosType);
            updateSql = "UPDATE " + tableName + " SET FBIZBILLTYPEID=?,FBIZBILLNUMBER=?,FISBUSINESS=?,FVOUCHERID=?,FVOUCHERNUMBER=?,FVOUCHERPERIODID=?,FVOUCHERTYPEID=? WHERE fid =?";
        }
        return updateSql;
    }
    

    private String getInsertBOTSql()
    {
        // The id is generated by newbosid in the database and the operator, effected flag and type
        // are fixed, which leaves five placeholders.
        return "INSERT INTO T_BOT_RELATION (fid,FSRCENTITYID ,FDESTENTITYID ,FSRCOBJECTID ,FDESTOBJECTID ,FDATE ,FOPERATORID ,fiseffected, ftype) VALUES (newbosid('59302EC6'), ?, ?, ?, ?, ?,'DataUpgrade',1,0)";
    }
    
    private String getUpdateRangeSql()
    {
        // The left join keeps bills without a voucher, with null voucher fields; the NOT IN
        // excludes any bill that already has a relation to any AP invoice type, even if only some
        // of its invoices were linked.
        StringBuffer sql = new StringBuffer();
        
        sql.append("SELECT AP.FID as srcObjectID, ")
        .append(" AP.FNUMBER as bizBillNumber, ")
        .append(" AP.FINVOICECODE as invoiceCodes, ")
        .append(" AP.FINVOICENUMBER as invoiceNumbers, ")
        .append(" AP.FVOUCHERID as bizVoucherID, ")
        .append(" Voucher.FNUMBER as bizVoucherNumber, ")
        .append(" Voucher.FPERIODID as bizVoucherPeriodID, ")
        .append(" Voucher.FVOUCHERTYPEID as bizVoucherTypeID ")
        .append(" FROM T_AP_OtherBill AP ")
        .append(" LEFT JOIN T_GL_Voucher Voucher ON AP.FVOUCHERID = Voucher.FID ") 
        .append(" WHERE AP.FINVOICENUMBER IS NOT NULL ")
        .append(" AND AP.FINVOICECODE IS NOT NULL ")
        .append(" AND AP.FID NOT IN (SELECT FSRCOBJECTID FROM T_BOT_RELATION WHERE FSRCENTITYID = '48DA3A71' and FDESTENTITYID  in "+IMUtils.getInStringFromSet(TMPwyHelperUtils.getAPInvoiceBosTypeSet()) +") ");
        return sql.toString();
    }
}
