/*
 * Supports the invoice-scan flow: it initializes the remote cloud service once under a mutex,
 * resolves each taxpayer's QR key, builds QR URLs for generation records, and handles the
 * buyer-title callback. The QR key is looked up in three tiers: the static in-memory qrCache, then
 * the QrKeyRelation table, then a cloud call. qrCache is shared by all callers and threads, so
 * syncQrKey must run before getQrKeyFromCache can return a key for a new tax number. The callback
 * parses JSON, finds generation records by bill number, and refuses bills that are already
 * invoiced or requested. It then writes buyer details onto the source bills and queues a success
 * or failure entry to the transaction log.
 */
package com.dornemex.eas.tm.im.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.basedata.InvoiceScanException;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordCollection;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordFactory;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordInfo;
import com.dornemex.eas.tm.im.basedata.QrKeyRelationCollection;
import com.dornemex.eas.tm.im.basedata.QrKeyRelationFactory;
import com.dornemex.eas.tm.im.basedata.QrKeyRelationInfo;
import com.dornemex.eas.tm.im.common.comm.LocalServiceFactory;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransDestSystemEnum;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.LogService;
import com.dornemex.eas.tm.im.common.comm.service.util.CommUtil;
import com.dornemex.eas.tm.im.common.comm.service.util.FpyServiceHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMMutexHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.ws.model.ResultData;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.log4j.Logger;

/**
 * 类名：InvoiceScanUtil
 * 描述：拉起扫描发票时的工具类
 */
public class InvoiceScanUtil {

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.util.InvoiceScanUtil");

    public static final String INVOICESCAN_RESOURCE = "com.dornemex.eas.tm.im.basedata.InvoiceScanResource";

    public static final String lockSrcString = "_InvoiceScan_";
    
    /**
     * Maps tax number to QR key. It is filled by batchFetchQrKey, loadQrKey and invokeSyncQrKey
     * and read by getQrKeyFromCache; ConcurrentHashMap rejects null keys and values, so a null tax
     * number or key would throw on put.
     */
    public static Map<String, String> qrCache = new ConcurrentHashMap<String, String>();

    /**
     * 描述：初始化容器服务接口
     * @param ctx
     * @param company 公司
     * @param param 扩展参数
     * @throws EASBizException 
     * @throws BOSException 
     */
    public static void initCloud(Context ctx,CompanyOrgUnitInfo company,Map param) throws EASBizException, BOSException{
        //获取远程容器服务信息
        RemoteServiceInfo remoteServiceInfo = FpyServiceHelper.getRemoteService(ctx);
        //已初始化则直接返回
        if(ServiceStateEnum.INITED.equals(remoteServiceInfo.getState())){
            // Skips taking the mutex when the service is already initialized; invokeInitCloud
            // repeats this check under the lock because another caller may finish initialization
            // in between.
            return;
        }
        
        // The lock is keyed by the remote service id, so concurrent initializations of the same
        // service run one at a time.
        try{
            //加悲观锁
            IMMutexHelper.requestMutex(ctx, remoteServiceInfo.getId().toString());
            //调用云服务初始化接口
            invokeInitCloud(ctx,company,param);
        }finally{
            // Runs in finally so the mutex is released even when the cloud call throws.
            IMMutexHelper.releaseMutex(ctx, remoteServiceInfo.getId().toString());
        }
    }

    /**
     * 描述：指定单据类型，生成记录的Key
     * 格式：属性值_属性值_
     * @param info 单据
     * @param propList 取值的属性名
     * @return
     */
    public static String buildKey(IObjectValue info,List<String> propList ){
        // Each property adds its value (or the referenced object's id) followed by "_"; a null
        // value still adds the separator, so props [company, billNo] with company id X and null
        // billNo give "X__".
        StringBuffer retValue = new StringBuffer();
        for(int i=0;i<propList.size();i++){
            String prop = propList.get(i);
            Object obj = info.get(prop);
            if(obj instanceof IObjectValue){
                retValue.append(((IObjectValue) obj).get("id").toString());
            }else if(obj!=null){
                retValue.append(obj.toString());
            }
            retValue.append("_");
        }
        return retValue.toString();
    }
    /**
      * 描述：根据公司以及渠道，获取二维码信息
      * @param ctx
      * @throws EASBizException 
      * @throws BOSException 
     */
    public static void syncQrKey(Context ctx, CompanyOrgUnitInfo company, Map param) throws EASBizException, BOSException {
        //加载缓存
        if(qrCache.size()==0){
            // An empty cache triggers one full table load; after that, only missing tax numbers
            // are looked up individually.
            batchFetchQrKey(ctx);
        }
        //根据纳税人识别号，重新加载一次缓存
        if(!qrCache.containsKey(company.getTaxNumber())){
            // Per-taxpayer reload picks up rows saved after the bulk load.
            loadQrKey(ctx,company.getTaxNumber());
        }
        //从发票云获取二维码信息
        if (!qrCache.containsKey(company.getTaxNumber())) {
            // Reached only when neither memory nor the table has a key for this tax number.
            invokeSyncQrKey(ctx,company,param);
        }
    }

    /**
     * 描述：根据纳税人识别号，从缓存中获取二维码key
     * @param ctx
     * @param taxNumber 纳税人识别号 
     * @return
     * @throws EASBizException 
     * @throws BOSException 
     */
    public static String getQrKeyFromCache(Context ctx,String taxNumber) throws EASBizException, BOSException{
       // No loading happens here, so this returns null for any tax number that syncQrKey has not
       // populated.
       return qrCache.get(taxNumber);
    }
    
    /**
     * 描述：根据BOS单据类型，返回开票申请单据类型
     * @param bosType
     * @return 
     * @throws InvoiceScanException
     */
    public static MakeInvoiceReqBillTypeEnum getBillType(String bosType) throws InvoiceScanException {

        // Only the two listed BOS type strings are accepted; any other value, including null,
        // throws EXP_BOSTYPE_NOTSUPPORT.
        MakeInvoiceReqBillTypeEnum billType = null;
        if("AC368D2D".equals(bosType)){
            billType = MakeInvoiceReqBillTypeEnum.MakeInvoiceReq;
        }else if("FC910EF3".equals(bosType)){
            billType = MakeInvoiceReqBillTypeEnum.OtherReceiveBill;
        }else{
            throw new InvoiceScanException(InvoiceScanException.EXP_BOSTYPE_NOTSUPPORT,new String[]{bosType});
        }
        return billType;
    }
    
    /**
     * Builds "<qrUrl>?k=key,billNo,amount,timestamp,md5&lx=2" and stores it on recordInfo without
     * saving the record; the current-millis timestamp makes each generated URL differ.
     */
    public static void generateQrUrl(Context ctx,QrGenerateRecordInfo recordInfo) throws EASBizException, BOSException {
        RemoteServiceInfo remoteService = FpyServiceHelper.getRemoteService(ctx);
        // MD5(key + 反转后的key)
        String md5Value = DigestUtils.md5Hex(recordInfo.getQrKey()+ new StringBuilder(recordInfo.getQrKey()).reverse().toString());
        long timestamps = System.currentTimeMillis();
        StringBuilder qrUrl = new StringBuilder();
        qrUrl.append(remoteService.getQrUrl());
        qrUrl.append("?k=").append(recordInfo.getQrKey()).append(",");
        qrUrl.append(recordInfo.getBillNo()).append(",");
        // toPlainString keeps the amount out of scientific notation, e.g. 1E+3 is written as 1000.
        qrUrl.append(recordInfo.getTotalAmount().toPlainString()).append(",");
        qrUrl.append(timestamps).append(",");
        qrUrl.append(md5Value);
        qrUrl.append("&lx=2");
        
        recordInfo.setQrUrl(qrUrl.toString());
    }
    /**
     * 描述：初始化云端服务
     * @param ctx
     * @param company 
     * @throws EASBizException 
     * @throws BOSException 
     */
    private static void invokeInitCloud(Context ctx, CompanyOrgUnitInfo company ,Map param) throws EASBizException, BOSException{
        //获取远程容器服务信息
        RemoteServiceInfo remoteServiceInfo = FpyServiceHelper.getRemoteService(ctx);
        //已初始化则直接返回
        if(ServiceStateEnum.INITED.equals(remoteServiceInfo.getState())){
            // Second check under the mutex, so a service initialized while this caller waited is
            // not initialized again.
            return;
        }
        LocalServiceInfo localServiceInfo = remoteServiceInfo.getLocalService();
        // The local account id is generated only on the UNINIT to INITED transition, so repeated
        // calls keep the first id.
        if(localServiceInfo!=null){
            //该远程容器服务处于未初始化状态，需要先生成accountid
            if(ServiceStateEnum.UNINIT.equals(localServiceInfo.getState())){
                // The account id and INITED state are saved before the cloud call, so they persist
                // even if the call below fails.
                localServiceInfo.setAccountId(CommUtil.nextId());
                localServiceInfo.setState(ServiceStateEnum.INITED);
                LocalServiceFactory.getLocalInstance(ctx).save(localServiceInfo);
            }
        }
        
        //调用接口
        boolean isFromWeb = param.get("isFromWeb") == null ?false : (Boolean)param.get("isFromWeb");
        //标识来源系统
        TransSrcSystemEnum ownerSystem = isFromWeb ? TransSrcSystemEnum.easweb : TransSrcSystemEnum.easgui ;
        PwyServiceType serviceType = PwyServiceType.OPR_INV_INVOICE_SCAN_INITCLOUD;    
        // A missing "isFromWeb" entry defaults to the GUI source system; the param map itself must
        // be non-null because it is read directly.
        PwyActionParam actionParam = new PwyActionParam(serviceType,ownerSystem, company.getId().toString(),null,null);
        actionParam.setParams(new HashMap());
        // The facade prepares invocation data from the action; the helper resolves the concrete
        // service that performs the call.
        PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
        IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
        pwyService.invoke();
        // A failed call throws EXP_INITCLOUD_FAILURE carrying the service's description text.
        if(!pwyService.isSuccess())
        {
            throw new InvoiceScanException(InvoiceScanException.EXP_INITCLOUD_FAILURE,new Object[]{pwyService.getInvokeParam().getDescription()});
        }
    }
    
    /**
     * 描述：批量获取渠道二维码KEY
     * @param ctx
     * @throws BOSException 
     */
    private static void batchFetchQrKey(Context ctx) throws BOSException{
        // Unfiltered query selecting only taxNumber and qrKey; when several rows share a tax
        // number, the last one read wins in the cache.
        EntityViewInfo view = new EntityViewInfo();
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("taxNumber"));
        sic.add(new SelectorItemInfo("qrKey"));
        view.setSelector(sic);
        QrKeyRelationCollection coll = QrKeyRelationFactory.getLocalInstance(ctx).getQrKeyRelationCollection(view);
        QrKeyRelationInfo info = null;
        int size = coll.size();
        for(int i=0;i<size;i++){
            info = coll.get(i);
            qrCache.put(info.getTaxNumber(),info.getQrKey());
        }
    }
    /**
     * 描述：根据公司加载二维码KEY
     * @param ctx
     * @param taxNumber
     * @throws BOSException 
     */
    private static void loadQrKey(Context ctx, String taxNumber) throws BOSException{
        // Same query as batchFetchQrKey narrowed to one tax number; no rows leaves the cache
        // unchanged, so syncQrKey falls through to the cloud call.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("taxNumber",taxNumber,CompareType.EQUALS));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("taxNumber"));
        sic.add(new SelectorItemInfo("qrKey"));
        view.setSelector(sic);
        QrKeyRelationCollection coll = QrKeyRelationFactory.getLocalInstance(ctx).getQrKeyRelationCollection(view);
        QrKeyRelationInfo info = null;
        int size = coll.size();
        for(int i=0;i<size;i++){
            info = coll.get(i);
            qrCache.put(info.getTaxNumber(),info.getQrKey());
        }
    }
    
    /**
     * 描述：调用云服务，请求二维码KEY
     * @param ctx
     * @param company
     * @param param
     * @throws EASBizException 
     * @throws BOSException 
     */
    private static void invokeSyncQrKey(Context ctx, CompanyOrgUnitInfo company, Map param) throws EASBizException, BOSException{
        Map params = new HashMap();
        // Sends the single tax number under the "taxNos" key.
        params.put("taxNos",company.getTaxNumber());
        //调用接口      
        boolean isFromWeb = param.get("isFromWeb") == null ?false : (Boolean)param.get("isFromWeb");
        //标识来源系统
        TransSrcSystemEnum ownerSystem = isFromWeb ? TransSrcSystemEnum.easweb : TransSrcSystemEnum.easgui ;   
        PwyServiceType serviceType = PwyServiceType.OPR_INV_INVOICE_SCAN_SYNCKEY;  
        PwyActionParam actionParam = new PwyActionParam(serviceType,ownerSystem,company.getId().toString(),null,null);
        actionParam.setParams(params);
        PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getLocalInstance(ctx).invoke(actionParam);
        IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
        pwyService.invoke();
        //更新缓存，填充渠道二维码信息缓存
        if(pwyService.isSuccess()){
            // Only the first qrList entry is used, and its key is the text before the first "_",
            // e.g. "K1_abc" gives "K1".
            List qrList = (List) pwyService.getInvokeParam().getInvokeActionMap().get("qrList");
            // A successful call with an empty or absent list adds no cache entry and raises no
            // error.
            if(qrList!=null&&qrList.size()>0){
                String qrKey = qrList.get(0).toString().split("_")[0];
                qrCache.put(company.getTaxNumber(),qrKey);
            }
        }
        else{
            // Any unsuccessful call throws EXP_SYNCKEY_FAILURE with the service description.
            throw new InvoiceScanException(InvoiceScanException.EXP_SYNCKEY_FAILURE,new Object[]{pwyService.getInvokeParam().getDescription()});
        }
    }

    /**
     * 功能描述：解析购方信息
     * @param ctx
     * @param dataJSON
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static String parsePurchaseTitle(Context ctx,String dataJSON) throws EASBizException, BOSException{
        // The log record is created first so both the success and the failure paths can queue it.
        TaxTransLogInfo pwyLog =  TaxTransLogFactory.getLocalInstance(ctx).createNewData();  
        pwyLog.setSrcSystem(TransSrcSystemEnum.easweb);
        pwyLog.setDestSystem(TransDestSystemEnum.ifpy);
        pwyLog.setOperType(TransOperTypeEnum.makeinvoice);
        pwyLog.setUrl("/easportal/openapi/api");
        JSONObject json = null;
        String type = null;
        try{
             pwyLog.setSendMsg(dataJSON);
             pwyLog.setIsSended(true);
             pwyLog.setSendTime(new Timestamp(System.currentTimeMillis()));
            // Malformed JSON or a missing field throws into the catch below, which logs the
            // failure.
            json = new JSONObject(dataJSON);
            type = json.getString("interfaceCode");
            // Rejects callbacks whose interfaceCode is anything other than BUYER.TITLE.
            if (!"BUYER.TITLE".equals(type)) {
                throw new InvoiceScanException(IMException.ERRORMSG,
                        new Object[] { IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_BACKCALL_ERROR",ctx.getLocale()) });
            }
            // The log type is set only after the interface code has been validated.
            pwyLog.setLogType(PwyServiceType.OPR_INV_INVOICE_PURCHASETITLE);
            
            JSONObject billObject = json.getJSONObject("data");
            String billNo = billObject.getString("billNo");
            
            //根据BillNO查询二维码生成记录
            EntityViewInfo viewInfo = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("billNo",billNo,CompareType.EQUALS));
            viewInfo.setFilter(filter);
            // Every generation record with this bill number is processed; finding none is an
            // error.
            QrGenerateRecordCollection coll =  QrGenerateRecordFactory.getLocalInstance(ctx).getQrGenerateRecordCollection(viewInfo);
            if(coll.size()<=0){
                throw new InvoiceScanException(IMException.ERRORMSG,
                        new Object[] { IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_NOTEXIST_RECORD",ctx.getLocale()) });
            }
            
            QrGenerateRecordInfo recordInfo = null;
            String billIds = "";
            for(int i=0;i<coll.size();i++){
                MakeInvoiceReqBillTypeEnum billType = coll.get(i).getBillType();
                billIds = coll.get(i).getBillIDs();
                // A record without bill IDs aborts the whole callback.
                if(IMUtils.isEmpty(billIds)){
                    throw new InvoiceScanException(IMException.ERRORMSG,
                            new Object[] { IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_NOTEXIST_BILL",ctx.getLocale()) });
                }
                // The stored IDs are semicolon-separated and become the set bound to the IN
                // clause.
                HashSet idSet  = stringConverHashSet(billIds);
                //是否已经存在发票
                String srcTable = "";
                String formatSql = "";
                // Other receive bills must have neither an invoice request nor an invoice;
                // make-invoice requests are checked only for invoices.
                if(MakeInvoiceReqBillTypeEnum.OtherReceiveBill.equals(billType)){
                    srcTable = "T_AR_OtherBill";
                    checkOtherbillHasMakeInvoiceReq(ctx,idSet);
                    checkHasMakeInvoice(ctx,idSet,srcTable);
                    // Placeholders {0} to {5} take the buyer fields in order, and {6} takes the id
                    // set for the IN list.
                    formatSql = "UPDATE T_AR_OtherBill set FComInvoiceName = {0},FTaxNo = {1},FOBankAndAcountNum = {2},FAddressAndTel = {3},FRecBillPhone = {4},FRecBillEmail = {5} where FID in ({6})";
                }
                else if(MakeInvoiceReqBillTypeEnum.MakeInvoiceReq.equals(billType)){
                    srcTable = "T_IM_MakeInvoiceReq";
                    checkHasMakeInvoice(ctx,idSet,srcTable);
                    formatSql = "UPDATE T_IM_MakeInvoiceReq set FRecOrgName = {0},FTaxNumber = {1},FBankAccount = {2},FAddress = {3},FRecBillPhone = {4},FRecBillEmail = {5} where FID in ({6})";
                }else{
                    throw new InvoiceScanException(IMException.ERRORMSG,
                            new Object[] { IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_NOTSUPPORT_BILLTYPE",ctx.getLocale()) });
                }
                
                // emptyFormat turns "" and "null" into null, so those fields are written as null.
                String buyerProperty = emptyFormat(billObject.getString("buyerProperty"));
                String buyerName = emptyFormat(billObject.getString("buyerName"));
                String buyerTaxpayerId = emptyFormat(billObject.getString("buyerTaxpayerId"));
                String buyerBankAndAccount = emptyFormat(billObject.getString("buyerBankAndAccount"));
                String buyerAddressAndTel = emptyFormat(billObject.getString("buyerAddressAndTel"));
                //buyerRecipientPhone -》电话(手机号)
                String buyerRecipientPhone = emptyFormat(billObject.getString("buyerRecipientPhone"));
                //buyerRecipientMail -》邮件
                String buyerRecipientMail = emptyFormat(billObject.getString("buyerRecipientMail"));
                
                // The argument order must match the placeholder numbers in formatSql, or values
                // land in the wrong columns.
                TMSqlUtil.executeNotInject(ctx,formatSql, new Object[]{buyerName,buyerTaxpayerId,buyerBankAndAccount,buyerAddressAndTel,buyerRecipientPhone,buyerRecipientMail,idSet});
            }
        }catch (Exception e) {
            // Any failure, including the business checks, is logged with its message and rethrown
            // as a BOSException that carries only the message.
            pwyLog.setLogStatus(LogStatusEnum.FAILURE);
            pwyLog.setRevMsg(ResultData.buildSubmitFailure(e.getMessage()));
            pwyLog.setRevTime(new Timestamp(System.currentTimeMillis()));
            pwyLog.setDescription(e.getMessage());
            new LogService().addLog2Queue(ctx,pwyLog);
            throw new BOSException(e.getMessage());
        }
        
        // Reached only when every record was checked and updated without an exception.
        pwyLog.setLogStatus(LogStatusEnum.FINISH);
        String successRevMsg = ResultData.buildSuccess(IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_PURCHASETITLE_SUBMIT_SUCCESS",ctx.getLocale()));
        pwyLog.setRevMsg(successRevMsg);
        pwyLog.setRevTime(new Timestamp(System.currentTimeMillis()));
        new LogService().addLog2Queue(ctx,pwyLog);
        
        // Returns the same success message that was stored in the log.
        return successRevMsg;
    }
    
    /**
     * An empty set returns without a query, and so does a schema without the request-quantity
     * column.
     */
    private static void checkOtherbillHasMakeInvoiceReq(Context ctx, Set<String> idSet) throws EASBizException, BOSException {
        if(idSet.isEmpty())
            return;
        if(!checkIsField(ctx))
            return;
        StringBuffer sql = new StringBuffer();
        sql.append(" select ar.fid from t_ar_otherbill ar");
        sql.append(" inner join t_ar_otherbillEntry are on  ar.fid = are.FParentID");
        sql.append(" where ar.fid  IN ({0}) ");
        // A match means some entry already has a non-zero requested quantity or amount.
        sql.append(" and (are.FInvoiceReqBaseQty!=0 or are.FInvoiceReqAmountLocal!=0)");
        
        IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx,sql.toString(),new Object[]{idSet});
        try {
            if(rs.next()){
                // This IMException is caught just below and rethrown as a BOSException with the
                // same message.
                throw new IMException(IMException.ERRORMSG,
                        new Object[] { IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_HAS_MAKEINVOICEREQ",ctx.getLocale()) });
            }
        } catch (Exception e) {
            throw new BOSException(e.getMessage());
        }
    }
    private static boolean checkIsField(Context ctx) throws BOSException {
        // Probes the column catalog so the request check runs only where FInvoiceReqBaseQty
        // exists.
        IRowSet rs = DbUtil.executeQuery(ctx, "SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME = 'T_AR_OtherBillEntry' AND KSQL_COL_NAME = 'FInvoiceReqBaseQty'");
        try {
            if(!rs.next()){
                return false;
            }
        } catch (Exception e) {
            throw new BOSException(e.getMessage());
        }
        return true;
    }

    /**
     * Matches bills linked to an invoice when either the source bill has a non-zero FInvoicedAmt
     * or the linked invoice has status 1, 2 or 3; srcTable is placed into the SQL text directly.
     */
    protected static void checkHasMakeInvoice(Context ctx, Set<String> idSet, String srcTable) throws EASBizException, BOSException {
        if(idSet.isEmpty())
            return;
        StringBuffer sql = new StringBuffer();
        sql.append(" select fbizbillid from t_im_makeinvoicerelation t1 ");
        sql.append(" inner join t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid ");
        sql.append(" inner join "+srcTable+" src on t1.fbizbillid = src.fid");
        sql.append(" where t1.fbizbillid  IN ({0}) ");
        sql.append(" and (");
        sql.append(" src.FInvoicedAmt <> 0");
        sql.append(" or  ");
        sql.append(" t2.fid  in  ( SELECT fid FROM  t_im_makeinvoice  where FStatus in ('1','2','3') ) ");
        sql.append(")");
        
        IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx,sql.toString(),new Object[]{idSet});
        try {
            // Any row found means at least one bill is already invoiced, and the error is
            // rewrapped as a BOSException by the catch.
            if(rs.next()){
                throw new IMException(IMException.ERRORMSG,
                        new Object[] { IMUtils.getString(INVOICESCAN_RESOURCE, "MSG_HAS_MAKEINVOICE",ctx.getLocale()) });
            }
        } catch (Exception e) {
            throw new BOSException(e.getMessage());
        }
    }
    
    /**
     * Duplicate IDs collapse in the set; "a;b;" yields {a, b} because split drops trailing empty
     * strings, while "a;;b" also adds an empty string.
     */
    private static HashSet stringConverHashSet(String billIds){
        String [] billIDs = billIds.split(";"); 
        HashSet idSet = new HashSet();
        for(String billID : billIDs){
            idSet.add(billID);
        }
        return idSet;
    }
    
    /**
     * Treats the literal text "null" the same as an empty string, returning null for both.
     */
    private static String emptyFormat(String str){
        if("".equals(str) || "null".equals(str))
            return null;
        return str;
    }

}
