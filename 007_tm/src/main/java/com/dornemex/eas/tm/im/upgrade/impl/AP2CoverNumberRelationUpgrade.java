/*
 * Links expensed payment bills picked by a trace record's filter to invoices in the invoice pool,
 * together with their image cover numbers. doUpgrade turns the record's define config and query
 * into a SQL subquery of bill ids. buildInvoiceInfoRelationByPWY then has checkPwySetting confirm
 * that every company of those bills has a pool setting, and only after that walks the bills. For
 * each bill its ";"-separated invoice codes and numbers are paired and looked up through
 * IncomeInvoiceServerService, the serial numbers found are saved as the bill's relation, and the
 * invoice status is updated for bill status 2 or 3. Any failure marks the trace unprocessed and is
 * rethrown as BOSException.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.invoice.IncomeInvoiceServerService;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class AP2CoverNumberRelationUpgrade extends AbstractDataUpgrade
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.upgrade.impl.AP2CoverNumberRelationUpgrade");
	
	/**供应商费用化付款单BOSType*/
	private static final String TYPEID_APOTHERBILL = "9Rg2HWkfSP6nrCBS+MJLEEUgBI8=";

    @Override
    protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException
    {
        try
        {
            // An empty define config is rejected before any SQL is built; the IMException is
            // caught below, so the caller sees it wrapped in a BOSException with isProcessed set
            // to false.
            if (StringUtils.isEmpty(info.getDefineConfig()))
            {
                throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
            }
            String filterSql = this.buildFilterSql(ctx, info);
            
            this.buildInvoiceInfoRelationByPWY(ctx, filterSql);
            
            // Set only after every bill has been handled; a failure on any bill reaches the catch,
            // which sets it to false.
            info.setIsProcessed(true);
            
            logger.debug("upgrade success");
        }
        catch (Exception e)
        {
            info.setIsProcessed(false);
            
            logger.error(e.getMessage(), e);
            
            throw new BOSException(e);    
        }
    }
    
    protected void buildInvoiceInfoRelationByPWY(Context ctx, String filterSql) throws BOSException
    {
        IncomeInvoiceServerService service;
        try {
            // The pool setting check covers the same bill set before any relation is saved, so a
            // company without a setting stops the whole run before this method writes anything.
            this.checkPwySetting(ctx, filterSql);
            service = new IncomeInvoiceServerService();
            // One row per bill; the inner joins drop bills without a company or an image map row,
            // and bills with status 4 or -1 are excluded.
            IRowSet rs = DbUtil.executeQuery(ctx, this.getInvoiceInfoSql(filterSql));
            
            String billId ;
            String bizBillNumber;
            String companyId;
            String taxNumber;
            String coverNumber;
            String invoiceCode;
            String []invoiceCodes;
            String invoiceNumber;
            String []invoiceNumbers;
            PoolInvoiceInfo invoiceInfo;
            List codeNumber;
            
            int billStatus=-1;
            
            ArrayList<String> fidArray;
            
            while (rs.next())
            {
                billId = rs.getString("billId");
                bizBillNumber = rs.getString("bizBillNumber");
                //单据状态
                billStatus = rs.getInt("billStatus");
                
                companyId = rs.getString("companyId");
                //税号
                taxNumber = rs.getString("taxNumber");
                //影像封面ID
                coverNumber = rs.getString("coverNumber");
                
                //票据代码
                invoiceCode = rs.getString("invoiceCode");
                // A null column gives an empty array; otherwise the value is split on ";".
                invoiceCodes = invoiceCode==null?new String[0]:invoiceCode.split(";");
                //票据号码
                invoiceNumber = rs.getString("invoiceNumber");
                invoiceNumbers = invoiceNumber==null?new String[0]:invoiceNumber.split(";");
                invoiceInfo = null;
                // The key list and serial list are rebuilt for each bill, so duplicates are
                // removed only within one bill.
                codeNumber = new ArrayList();
                String invCode;
                fidArray = new ArrayList<String>();
                // The numbers drive the loop and codes are paired by position, a missing code
                // becoming "": codes "A;B" with numbers "1;2;3" give the keys A_1, B_2 and _3.
                for (int i = 0; i < invoiceNumbers.length; i++)
                {
                    invCode = "";
                    if(invoiceCodes.length>i){
                        invCode=invoiceCodes[i];
                    }
                    String key = invCode + "_" + invoiceNumbers[i];
                    
                    // A code and number pair repeated within the bill is looked up only once, so
                    // its serial number is not added twice.
                    if(!codeNumber.contains(key)){
                        codeNumber.add(key);
                        //获取发票信息
                        invoiceInfo = service.getInvoiceInfo(ctx, invCode, invoiceNumbers[i]);
                        if(invoiceInfo!=null ){
                            // Invoices that are not found, or are found without a serial number,
                            // add nothing.
                            if(!StringUtils.isEmpty(invoiceInfo.getSerialNo())){
                                fidArray.add(invoiceInfo.getSerialNo());
                            }
                        }
                    }
                }
                try {
                    Map paramMap = new HashMap();
                    paramMap.put("ctx", ctx);
                    paramMap.put("bizBillType", TYPEID_APOTHERBILL);
                    paramMap.put("bizBillNumber", bizBillNumber);
                    paramMap.put("billId", billId);
                    paramMap.put("companyId", companyId);
                    paramMap.put("taxNumber", taxNumber);
                    // The cover number key is left out of the map when the image number is empty.
                    if(!StringUtils.isEmpty(coverNumber)){
                        paramMap.put("coverNumber", coverNumber);
                    }
                    
                    // An empty serial list is only logged; saveInvoiceStatus is still called with
                    // it.
                    if(fidArray.size()==0){
                        logger.error("fidArray is null.");
                    }
                    
                    //保存关联关系
                    service.getPoolSyncService().saveInvoiceStatus(paramMap, fidArray);

                    //更新发票状态为已关联状态
                    if(2==billStatus){
                        service.getPoolSyncService().updateInvoiceStatus(paramMap, "30");
                    }else if(3==billStatus){
                        service.getPoolSyncService().updateInvoiceStatus(paramMap, "60");
                    }
                } catch (Exception e) {
                    // The inner wrap keeps only the message and the outer catch wraps it again, so
                    // the first failing bill ends the loop.
                    logger.error("saveInvoiceStatus/updateInvoiceStatus error,e=" + e);
                    throw new BOSException(e.getMessage());
                }
            
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BOSException(e.getMessage());
        }
        
    }
    /**
     * 检查所选单据对应的公池设置
     */
    private void checkPwySetting(Context ctx, String filterSql)
            throws BOSException {
        // Uses the same joins and status filters as getInvoiceInfoSql, so it checks exactly the
        // companies whose bills will be processed.
        StringBuffer sql = new StringBuffer();
        
        sql.append("SELECT OTHERBILL.FCompanyID as companyId, ")
        .append("  COMPANY.FName_l2 as companyName ")
        .append("FROM T_AP_OTHERBILL OTHERBILL ")
        .append("INNER JOIN T_ORG_Company AS COMPANY ON OTHERBILL.FCompanyID = COMPANY.FID ")
        .append("INNER JOIN T_WSC_BILLIMAGEMAP AS BILLIMAGE ON OTHERBILL.FID = BILLIMAGE.FBILLID ")
        .append("where OTHERBILL.FBillStatus !=4 "+" and OTHERBILL.FBillStatus !=-1 ")
        .append(" and OTHERBILL.FID in(")
        .append(filterSql).append(")");
        logger.error("AP2CoverNumberRelationUpgradePwySettingCheck:" + sql.toString());
        try {
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
            
            String companyId = null;
            String companyName = null;
            // The map keeps one name per company id for the message, and the set gives each
            // company a single pool setting lookup.
            HashMap<String, String> companyMap = new HashMap<String, String>();
            Set<String> companyIds = new HashSet<String>();
            StringBuffer companyNames = new StringBuffer();
            
            while (rs.next()) {
                companyId = rs.getString("companyId");
                companyName = rs.getString("companyName");
                
                companyMap.put(companyId, companyName);
                companyIds.add(companyId);
            }
            
            IncomeInvoiceServerService service = new IncomeInvoiceServerService();
            
            PwySettingInfo pwyInfo = null;
            for (String compangid : companyIds) {
                //获取公司对应的公池设置
                pwyInfo = service.getPwySettint(ctx, compangid);
                
                // A company with no pool setting has its name appended, followed by "、" as
                // separator.
                if (pwyInfo == null) {
                    companyNames.append(companyMap.get(compangid)).append("、");
                }
            }
            
            // The trailing separator is cut off: missing names X and Y build "X、Y、", thrown as
            // "X、Y: " plus the CHECK_PWYSETTING text; the catch below rethrows it as a
            // BOSException carrying that message.
            if (companyNames.length() > 0) {
                throw new IMException(IMException.ERRORMSG,
                        new Object[] { companyNames.toString().substring(0,
                                companyNames.toString().length() - 1)
                                + ": "
                                + ResourceBase.getString(
                                        "com.dornemex.eas.tm.im.PwySettingResource",
                                        "CHECK_PWYSETTING", ctx.getLocale()) });
            }

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BOSException(e.getMessage());
        }
        
    }
    /**
     * 获取发票信息sql
     */
    private String getInvoiceInfoSql(String filterSql)
    {
        // The column aliases match the names read in buildInvoiceInfoRelationByPWY; filterSql is
        // pasted inside FID in (...), so it must produce bill ids.
        StringBuffer sql = new StringBuffer();
        
        sql.append("SELECT OTHERBILL.FID as billId, ")
        .append("OTHERBILL.FNumber as bizBillNumber, ")
        .append("OTHERBILL.FBillStatus as billStatus, ")
        .append("OTHERBILL.FCompanyID as companyId, ")
        .append("COMPANY.FTaxNumber as taxNumber, ")
        .append("OTHERBILL.FInvoiceCode as invoiceCode, ")
        .append("OTHERBILL.FInvoiceNumber as invoiceNumber, ")
        .append("BILLIMAGE.FIMAGENUMBER as coverNumber ")
        .append("FROM T_AP_OTHERBILL OTHERBILL ")
        .append("INNER JOIN T_ORG_Company AS COMPANY ON OTHERBILL.FCompanyID = COMPANY.FID ")
        .append("INNER JOIN T_WSC_BILLIMAGEMAP AS BILLIMAGE ON OTHERBILL.FID = BILLIMAGE.FBILLID ")
        .append("where OTHERBILL.FBillStatus !=4 "+" and OTHERBILL.FBillStatus !=-1 ")
        .append(" and OTHERBILL.FID in(")
        .append(filterSql).append(")");

        logger.error("AP2CoverNumberRelationUpgrade:" + sql.toString());
        return sql.toString();
    }
    
    protected String buildFilterSql(Context ctx, DataUpgradeTraceInfo info) throws BOSException
    {
        // Builds the filter from the trace record's define config and query; the returned text is
        // embedded in the IN clause of both queries above.
        String sql = IMSQLUtil.structureFilter(ctx, info.getDefineConfig(), info.getQuery());
        
        return sql;
    }
}
