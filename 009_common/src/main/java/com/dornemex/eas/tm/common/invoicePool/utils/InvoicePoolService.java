/*
 * Downloads invoices for a business bill from a remote invoice service into the invoice pool,
 * batch-updates pool invoice fields, and keeps voucher details on pooled invoices in step with the
 * bill's vouchers. A download gets an access token, posts a query by bill number and, on result
 * code "0000", clears the bill's existing pool entries. It then turns each returned record into a
 * pool invoice through a converter chosen by its type code, queues a BOTP link per saved invoice
 * and builds the links at the end. Voucher sync either starts from the business bill, or walks
 * BOTP links upstream from a payment bill to its business bills. Every public entry point opens
 * its own InvoicePoolSqlExecutor and closes it in a finally block.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.VoucherTypeInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.TMTaxTransLogInfo;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.AbstractConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.ExtendInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.FinancialInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.FullElectricInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.IncomeInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.IncomeInvoiceDiskConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.MachineInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.OtherInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.PlaneInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.PurchaseInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.QuotaInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.SecondHandCarInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.ShipInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.TaxiInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.TollInvoiceCheckConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.TollInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.TollInvoiceDiskConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.TrainInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.TrainRefundVoucherConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.VehicleInvoiceCheckConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.VehicleInvoiceConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.VehicleInvoiceDiskConverter;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;
import com.dornemex.eas.tm.common.utils.TMTaxTransLogUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 发票池对外服务接口
 */
public class InvoicePoolService {
    
    /**
     * 日志对象
     */
    private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("InvoicePoolService");
    
    /**
     * 外部可调接口<br>
     * 按业务单据编号下载发票并写入发票池<br>
     * 
     * @param ctx
     * @param params  抽象类CreateInvoiceParams
     * @throws EASBizException
     * @throws BOSException
     */
    public static void downLoadInvoice(Context ctx, CreateInvoiceParams params) throws EASBizException, BOSException {
        // The timer only feeds the elapsed-milliseconds figure written into the trace lines at
        // start and end.
        LowTimer lt = new LowTimer();
        // When transmission logging is off, tmPwyLog stays null, and every later log update is
        // guarded by a null check on it.
        boolean isWriteLog = TMTaxTransLogUtil.isSupportTaxTransLog();
        InvoicePoolSqlExecutor dao = null;
        TMTaxTransLogInfo tmPwyLog = null;
        try {
            //去除发票下载情况下的数据权限
            ctx.put("disablePermissionForKScript", true);
            // Trace output is written at error level throughout this class, so these lines appear
            // under the strictest logger threshold.
            InvoicePoolService.logger.error(" downLoadInvoice:" + lt.msValue() + " ms-" + params.toString());
            // The executor is created inside the try, so the finally block closes it on the early
            // return, the error paths and the normal end alike.
            dao = new InvoicePoolSqlExecutor(ctx);
            // 处理没有piaozoneUrl情况
            String baseURL = params.getPiaozoneUrl();
            // A request without its own service URL falls back to the base URL held by the
            // executor.
            if (baseURL == null) {
                baseURL = dao.getBaseURL();
                InvoicePoolService.logger.error(" downLoadInvoice: piaozoneUrl is null get baseUrl ： " + baseURL);
            }
            
            // Client id and secret are passed unchanged to the token request below.
            String id = params.getClientId();
            String secret = params.getClientSecret();
            
            // 业务单据类型
            String bizBillTypeID = params.getBizBillTypeID();
            // The business bill type id is mapped to its entity type, which becomes the source
            // side of every BOTP link queued below; srcObjectID and bizBillID both hold the bill
            // id.
            String srcEntityID = dao.getBizBillBosType(bizBillTypeID);
            String srcObjectID = params.getBizBillID();
            String billNumber = params.getBillNumber();
            String bizBillID = params.getBizBillID();
            
            List<Map> entryInfoList = params.getEntryInfoList();
            FullOrgUnitInfo companyInfo = null;
            String companyID = "";
            // Only the first entry's companyID is used here, for the token request and the log
            // record; with no entries or an empty id, companyInfo stays null.
            if (entryInfoList != null && entryInfoList.size() > 0) {
                Map map = entryInfoList.get(0);
                companyID = (String)map.get("companyID");
                if (!StringUtils.isEmpty(companyID)) {
                    companyInfo = new FullOrgUnitInfo();
                    companyInfo.setId(BOSUuid.read(companyID));
                }
            }
            
            // 获取AccessToken
            Map tokenMap = TMCommonUtil.getAccessToken(ctx, baseURL, id, secret, companyInfo, isWriteLog);
            // 判断是否能获取到AccessToken
            if (!tokenMap.containsKey("access_token")) {
                // A missing token ends the download without an exception; no log record has been
                // created yet, and the finally block still restores permissions and closes the
                // executor.
                InvoicePoolService.logger.error(" downLoadInvoice:errMsg " + tokenMap.get("errMsg"));
                InvoicePoolService.logger.error(" downLoadInvoice:resultJson " + lt.msValue() + " ms-"
                        + tokenMap.get("resultJson"));
                return;
            }
            String accessToken = (String)tokenMap.get("access_token");
            
            // The token travels in the query string, which is why the logged URL is built
            // separately without it.
            String queryURL = baseURL + "/m4/bill/fpzs/expense/invoices/query/standard?access_token=" + accessToken;
            
            Map queryParamMap = new HashMap();
            // The remote query is keyed only by bill number; the bill id is used locally for
            // deletion and linking.
            queryParamMap.put("billNumber", billNumber);
            // 请求参数
            String queryParam = Kson.getGson().toJson(queryParamMap);
            
            // 保存请求记录
            if (isWriteLog) {
                // The log record is created and saved before the request is sent, so the outgoing
                // message is kept even if the HTTP call throws.
                Map param = new HashMap();
                param.put("ctx", ctx);
                Map tmPwyLogMap = TMTaxTransLogUtil.createPwyLog(param);
                // createPwyLog may return no map or no record, and then nothing is logged for this
                // download.
                if (tmPwyLogMap != null && tmPwyLogMap.get("tmPwyLog") != null) {
                    tmPwyLog = (TMTaxTransLogInfo)tmPwyLogMap.get("tmPwyLog");
                    tmPwyLog.setCompany(companyInfo);
                    // 记录的地址不含access_token
                    tmPwyLog.setUrl(baseURL + "/m4/bill/fpzs/expense/invoices/query/standard");
                    tmPwyLog.setOperType("2");
                    tmPwyLog.setSendMsg(queryParam);
                    // Send time and update time share one timestamp taken just before the request.
                    Timestamp ts = new Timestamp(System.currentTimeMillis());
                    tmPwyLog.setSendTime(ts);
                    tmPwyLog.setLogType("9007");
                    tmPwyLog.setSrcSystem("1");
                    tmPwyLog.setDestSystem("1");
                    tmPwyLog.setUpdateTime(ts);
                    tmPwyLog.setLogDetail(bizBillID);
                    tmPwyLog.setInvoiceNumber(billNumber);
                    tmPwyLogMap.put("tmPwyLog", tmPwyLog);
                    TMTaxTransLogUtil.updatePwyLog(tmPwyLogMap);
                }
            }
            
            // A failing HTTP call propagates into the catch block, which marks the log record and
            // rethrows.
            String queryResult = HttpClientUtil.doPost(queryURL, queryParam);
            
            // The response is put on the in-memory record only; it reaches storage through one of
            // the later updatePwyLog calls.
            if (tmPwyLog != null) {
                tmPwyLog.setRevMsg(queryResult);
                tmPwyLog.setRevTime(new Timestamp(System.currentTimeMillis()));
            }
            
            // A response that is not valid JSON throws here and is handled by the catch block.
            JSONObject queryResultJson = new JSONObject(queryResult);
            InvoicePoolService.logger
                    .error(" downLoadInvoice   queryResultJson: " + queryResultJson.toString());
            // Only "0000" leads to deletion and import; any other code is logged, and the method
            // returns normally with the old pool entries untouched.
            String errorCode = queryResultJson.getString("errcode");
            if ("0000".equals(errorCode)) {
                // Existing invoices and BOTP links of this bill are deleted only after a successful
                // query. This call opens and closes its own executor, separate from dao.
                deleteInvoicePool(ctx, srcObjectID);
                // 处理结果
                if (tmPwyLog != null) {
                    // The log is finalized as successful before conversion starts; if a converter
                    // later throws, the catch block overwrites this with status "3".
                    tmPwyLog.setLogStatus("4");
                    tmPwyLog.setUpdateTime(new Timestamp(System.currentTimeMillis()));
                    Map param = new HashMap();
                    param.put("ctx", ctx);
                    param.put("tmPwyLog", tmPwyLog);
                    TMTaxTransLogUtil.updatePwyLog(param);
                }
                
                // 设置来源类型为PWYDOWNLOAD
                params.setSourceType(TMSourceType.PWYDOWNLOAD);
                
                // 保存公司ID
                entryInfoList = params.getEntryInfoList();
                // Builds two lookups keyed by serialNo for the converters, which receive params.
                // Example: entries {serialNo "1", entryID "E1", companyID "C1"} and {serialNo "2",
                // entryID "E2", companyID "C2"} give companyIDs {1→C1, 2→C2} and entryIDs {1→E1,
                // 2→E2}. A repeated serialNo keeps the later entry.
                if (entryInfoList != null) {
                    Map companyIDs = new HashMap();
                    Map entryIDs = new HashMap();
                    for (int i = 0; i < entryInfoList.size(); i++) {
                        Map map = entryInfoList.get(i);
                        String serialNo = (String)map.get("serialNo");
                        String entryID = (String)map.get("entryID");
                        companyID = (String)map.get("companyID");
                        companyIDs.put(serialNo, companyID);
                        entryIDs.put(serialNo, entryID);
                    }
                    
                    params.put("companyIDs", companyIDs);
                    params.put("entryIDs", entryIDs);
                }
                
                // These holders are reused on every loop pass; each pass builds a fresh converter
                // for its record.
                AbstractConverter converter = null;
                String invoiceType = null;
                String invoiceId = null;
                Object invoice = null;
                BillBaseInfo model = null;
                List invoiceList = new ArrayList();
                
                // An absent or empty data array takes the no-data branch, but the old pool entries
                // have already been deleted by then.
                JSONArray invoiceArray = queryResultJson.getJSONArray("data");
                if (invoiceArray != null && invoiceArray.length() > 0) {
                    //遍历返回的发票列表
                    int size =  invoiceArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = invoiceArray.getJSONObject(i);
                        InvoicePoolService.logger.error(" downLoadInvoice   jsonObject: "
                                                        + jsonObject.toString());
                        // The type code is read as a string and compared against string literals
                        // in getConverter; a missing key throws and aborts the whole download.
                        invoiceType = jsonObject.getString("invoiceType");
                        converter = getConverter(ctx, params, jsonObject, invoiceType);
                        // parseInvoice returns the saved invoice id. A null id means no BOTP link
                        // is queued, while the model, if any, is still collected for the status
                        // message.
                        invoiceId = converter.parseInvoice();
                        if (invoiceId != null) {
                            // Links are only queued here; dao.buildBotpRelations after the branch
                            // creates them all at once, so the executor must stay open until then.
                            dao.addBotpList(srcEntityID, srcObjectID, converter.getBosType(), invoiceId);
                        }
                        if (converter.getModel() != null) {
                            invoice = converter.getModel();
                            invoiceList.add(invoice);
                        }
                    }
                    
                    // The status-change message runs only when the parameter isSendBMCMessage is
                    // exactly "1"; a null map or any other value skips it.
                    Map imTempParams = TMCommonUtil.getIMTempParamByKey(ctx,
                            new String[] {"isSendBMCMessage"});
                    if (imTempParams != null
                            && "1".equals((String)imTempParams.get("isSendBMCMessage"))) {
                        
                        String title = TMResourceUtil.getString(
                                "com.dornemex.eas.tm.common.TMResource",
                                "INVOICESTATUS_CHANGE_WARNING", ctx);
                        StringBuffer bmcMsg = new StringBuffer();
                        
                        // The set removes repeated company ids so each company is loaded once;
                        // every collected model must have a company with an id, or this loop
                        // throws.
                        HashSet companyIds = new HashSet();
                        HashMap compangCache = new HashMap();
                        int size1 = invoiceList.size();
                        for (int i = 0; i < size1; i++) {
                            model = (BillBaseInfo)invoiceList.get(i);
                            companyIds.add(model.getCompany().getId().toString());
                        }
                        
                        CompanyOrgUnitInfo company = null;
                        // One INCLUDE query loads all the companies at once, and compangCache maps
                        // company id to name for the message lines below.
                        EntityViewInfo viewInfo = new EntityViewInfo();
                        FilterInfo filter = new FilterInfo();
                        filter.getFilterItems().add(
                                new FilterItemInfo("id", companyIds, CompareType.INCLUDE));
                        viewInfo.setFilter(filter);
                        CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx)
                                .getCompanyOrgUnitCollection(viewInfo);
                        for (int i = 0, size2 = coll.size(); i < size2; i++) {
                            company = coll.get(i);
                            compangCache.put(company.getId().toString(), company.getName());
                        }
                        
                        // Only models whose statusChaged value parses as true add a line. Pool
                        // invoices supply their number from invoiceNo and other models from
                        // invoiceNumber, so code "A" and number "B" appear as "A_B".
                        Object statusChaged = null;
                        for (int i = 0, size3 = invoiceList.size(); i < size3; i++) {
                            model = (BillBaseInfo)invoiceList.get(i);
                            statusChaged = model.get("statusChaged");
                            if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString())) {// 如果状态发生改变才录入提示文案
                                if (model instanceof InvoiceBaseInfo) {
                                    bmcMsg.append(TMResourceUtil.getString(
                                            "com.dornemex.eas.tm.common.TMResource",
                                            "STATUS_WARNING_CONTENT", ctx.getLocale(),
                                            new Object[] {
                                                    compangCache.get(model.getCompany().getId()
                                                            .toString()),
                                                    model.get("invoiceCode") + "_"
                                                            + model.get("invoiceNo"),
                                                    model.get("oldStatus"),
                                                    model.get("CurStatus")}));
                                } else { // 非InvoiceBaseInfo的发票号码取invoiceNumber
                                    bmcMsg.append(TMResourceUtil.getString(
                                            "com.dornemex.eas.tm.common.TMResource",
                                            "STATUS_WARNING_CONTENT", ctx.getLocale(),
                                            new Object[] {
                                                    compangCache.get(model.getCompany().getId()
                                                            .toString()),
                                                    model.get("invoiceCode") + "_"
                                                            + model.get("invoiceNumber"),
                                                    model.get("oldStatus"),
                                                    model.get("CurStatus")}));
                                }
                            }
                        }
                        // 有消息才发BMC消息
                        if (bmcMsg.length() > 0) {
                            // The message goes to the caller, and then also to the fixed user id
                            // in the literal unless the caller is that id, so that id never
                            // receives two copies.
                            TMCommonUtil.sendBMCMsg(ctx, bmcMsg.toString(), title,
                                    MsgBizType.FORWARN, ctx.getCaller().toString());
                            if (!"256c221a-0106-1000-e000-10d7c0a813f413B7DE7F".equals(ctx
                                    .getCaller().toString())) {
                                // 调用者不是该固定用户时，再给该用户发送一份
                                TMCommonUtil.sendBMCMsg(ctx, bmcMsg.toString(), title,
                                        MsgBizType.FORWARN,
                                        "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F");
                            }
                        }
                    }
                } else {
                    // A successful response with no records gets the same log status, "3", as the
                    // exception path.
                    InvoicePoolService.logger.error(" downLoadInvoice: no data " + queryResultJson);
                    if (tmPwyLog != null) {
                        tmPwyLog.setLogStatus("3");
                        tmPwyLog.setUpdateTime(new Timestamp(System.currentTimeMillis()));
                        Map param = new HashMap();
                        param.put("ctx", ctx);
                        param.put("tmPwyLog", tmPwyLog);
                        TMTaxTransLogUtil.updatePwyLog(param);
                    }
                }
                // 连接源 目标单
                dao.buildBotpRelations();
            } else {
                InvoicePoolService.logger.error(" downLoadInvoice: errorCode " + queryResultJson);
            }
        } catch (Exception e) {
            // All exceptions end here. After the log record is marked, an EASBizException is
            // rethrown unchanged and any other exception is wrapped in a BOSException.
            InvoicePoolService.logger.error(e);
            if (tmPwyLog != null) {
                tmPwyLog.setLogStatus("3");
                tmPwyLog.setUpdateTime(new Timestamp(System.currentTimeMillis()));
                Map param = new HashMap();
                param.put("ctx", ctx);
                param.put("tmPwyLog", tmPwyLog);
                TMTaxTransLogUtil.updatePwyLog(param);
            }
            if (e instanceof EASBizException) {
                throw (EASBizException)e;
            } else {
                throw new BOSException(e);
            }
            
        } finally {
            //恢复数据权限
            ctx.remove("disablePermissionForKScript");
            // The permission-bypass flag put into ctx at the start is removed here, whatever the
            // outcome, so it cannot leak into later work on the same context.
            InvoicePoolService.logger.error(" downLoadInvoice: " + lt.msValue() + " ms-end");
            if (dao != null) {
                dao.close();
            }            
        }
    }
    
    /**
     * 删除业务单据关联的发票池中的发票及BOTP关系
     * @param ctx
     * @param bizBillID 业务单据ID
     * @throws BOSException 
     */
    public static void deleteInvoicePool(Context ctx, String bizBillID) throws BOSException{
        // Looks up every pool invoice linked to the bill and deletes those invoices together with
        // their BOTP links, using its own executor.
        LowTimer lt = new LowTimer();
        InvoicePoolSqlExecutor dao = null;
        try {
            logger.error(" deleteInvoicePool:" + lt.msValue() + " ms-" + bizBillID);
            dao = new InvoicePoolSqlExecutor(ctx);
            // The ids come back as a map; when it is empty, no delete statement runs.
            Map invoiceIds = dao.getAllInvoiceIds(bizBillID);
            if (!invoiceIds.isEmpty()) {//根据获得的Map集合删除发票
                dao.deleteInvoiceAndBOTP(bizBillID, invoiceIds);
            }
        } catch (BOSException e) {
            // Errors are logged and rethrown unchanged; the executor is still closed in finally.
            logger.error(e);
            throw e;
        } finally {
            logger.error(" deleteInvoicePool:" + lt.msValue() + " ms-end");
            if (dao != null) {
                dao.close();
            }
        }
        
    }
    
    /**
     * 外部可调接口<br>
     * 批量修改发票池中的发票信息<br>
     * @param ctx
     * @param paramsList 需要修改的发票及其属性值
     * @throws BOSException 
     */
    public static void updateInvoiceInfo(Context ctx, List<InvoiceBizParams> paramsList) throws BOSException {
        // Turns each business parameter set into one InvoiceUpdateParams row and writes them all
        // in a single batch at the end.
        LowTimer lt = new LowTimer();
        InvoicePoolSqlExecutor dao = null;
        try {
            logger.error(" updateInvoiceInfo:" + lt.msValue() + " ms-" + paramsList.toString());
            // Support for income invoices is read once before the loop and applies to every item.
            boolean support = IncomeInvoiceHelper.isSupport();
            dao = new InvoicePoolSqlExecutor(ctx);
            String type, tableName;
            InvoiceBizParams bizParams;
            InvoiceUpdateParams updateParams;
            String invoiceID;
            List<InvoiceUpdateParams> updataParamsList = new ArrayList<InvoiceUpdateParams>();
            Map<String, String> info;
            // The formatter is created for each call because SimpleDateFormat keeps internal state
            // and must not be shared across threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 收单日期，必须要把date转化成String
            for (int i = 0; i < paramsList.size(); i++) {
                bizParams = paramsList.get(i);
                type = bizParams.getType();
                // The business type code picks the pool table, and the type-to-table mapping lives
                // in TMPwyHelperUtils.
                tableName = getTableNameByType(type);
                //不支持收入发票时跳过收入发票
                if ("T_IM_IncomeInvoice".equals(tableName) && !support) {
                    // Income invoice items are dropped without a row when income invoices are not
                    // supported, so the rest of the batch still goes through.
                    continue;
                }
                // The invoice id is looked up in the chosen table from the item's parameters; the
                // update row is keyed by table name and that id.
                info = dao.getInvoiceInfo(tableName, bizParams);
                invoiceID = info.get("invoiceID");
                updateParams = new InvoiceUpdateParams();
                updateParams.setTableName(tableName);
                updateParams.setInvoiceID(invoiceID);
                //1.款项录入
                updateParams.setIsPayment(bizParams.getIsPayment());
                //2.抵扣
                updateParams.setIsDeduct(bizParams.getIsDeduct());
                // Field values are copied as they come, null included; whatever batchUpdateInvoice
                // does with nulls applies to every item.
                updateParams.setDeductTaxAmt(bizParams.getDeductTaxAmt());
                //3.收入类型
                updateParams.setIncomeTypeID(bizParams.getIncomeTypeID());
                //4.转出
                updateParams.setTransferAmount(bizParams.getTransferAmount());
                updateParams.setTransferItemID(bizParams.getTransferItemID());
                //5.收单
                updateParams.setIsAccept(bizParams.getIsAccept());
                Date acceptInvoiceDate = bizParams.getAcceptInvoiceDate();
                // A null acceptance date leaves the field unset; otherwise it becomes a
                // "yyyy-MM-dd HH:mm:ss" string.
                if (acceptInvoiceDate != null) {
                    updateParams.setAcceptInvoiceDate(dateFormat.format(acceptInvoiceDate));
                }
                updateParams.setAcceptUserID(bizParams.getAcceptUserID());
                
                updataParamsList.add(updateParams);
            }
            // The batch is sent once after the loop, so a failing lookup for any item prevents the
            // whole update.
            dao.batchUpdateInvoice(updataParamsList);
        } catch (BOSException e) {
            logger.error(e);
            throw e;
        } finally {
            logger.error(" updateInvoiceInfo:" + lt.msValue() + " ms-end");
            if (dao != null) {
                dao.close();
            }
        }
    }
    
    /**
     * 发票凭证同步接口<br>
     * 按业务单据更新其关联发票的凭证信息<br>
     * 
     * @param ctx
     * @param bizBillID 源单ID
     * @param coll      凭证集合
     * @param operation 操作方式
     * @throws BOSException 
     */
    public static void updateVoucherInfo(Context ctx, String bizBillID, IObjectCollection coll,
            String operation) throws BOSException {
        // Direct voucher events on a business bill go through the BizAccountBill rules of the
        // shared method.
        updateVoucherInfoBizAccount(ctx, bizBillID, coll, operation, "BizAccountBill");
    }
    
    /**
     * 发票凭证同步接口<br>
     * 根据来源单据类型更新发票相关的凭证信息<br>
     * 
     * @param ctx
     * @param bizBillID 源单ID
     * @param coll      凭证集合
     * @param operation 操作方式
     * @param srcBill   来源单据类型
     * @throws BOSException 
     */
    public static void updateVoucherInfoBizAccount(Context ctx, String bizBillID,
            IObjectCollection coll, String operation, String srcBill) throws BOSException {
        // Syncs the bill's pool invoices with the voucher set. BizAccountBill events always
        // rewrite from the bill's vouchers; PaymentBill events change invoices only while the bill
        // has no vouchers of its own.
        LowTimer lt = new LowTimer();
        InvoicePoolSqlExecutor dao = null;
        try {
            logger.error(" updateVoucherInfoBiz:" + lt.msValue() + " ms-" + bizBillID);
            dao = new InvoicePoolSqlExecutor(ctx);
            // With no linked invoices the method returns before reading any voucher data.
            Map invoiceIds = dao.getAllInvoiceIds(bizBillID);
            if (invoiceIds.isEmpty()) {
                logger.error("[updateVoucherInfoBiz]bizBillID:" + bizBillID
                        + " invoiceIds size is zero");
                return;
            }
            
            InvoiceUpdateParams params = new InvoiceUpdateParams();
            // voucherMap holds the bill's current vouchers by id and is edited in place below;
            // oldVoucherMap is read before the update so the income helper can compare old and
            // new.
            Map<String, VoucherInfo> voucherMap = dao.getVoucherInfos(bizBillID);
            Map<String, String> oldVoucherMap = dao.getBillVoucherMap(invoiceIds);
            
            // This flag is computed before coll is merged into voucherMap, so it reflects only the
            // vouchers already on the bill.
            boolean isBizBillHasVoucher = voucherMap.isEmpty() ? false : true;
            // 来源单据为BizAccountBill时按业务单据凭证处理，为PaymentBill时仅在业务单据无凭证时处理
            if ("BizAccountBill".equals(srcBill)) {
                
                // On "update", coll vouchers replace same-id entries and are added otherwise. On
                // "delete", their ids are dropped from the map. Any other operation rebuilds from
                // the bill's current vouchers as they are.
                if ("update".equals(operation)) {
                    combineVoucherMap(coll, voucherMap, srcBill);
                } else if ("delete".equals(operation)) {
                    for (int i = 0; i < coll.size(); i++) {
                        VoucherInfo voucherInfo = (VoucherInfo)coll.getObject(i);
                        String id = voucherInfo.getId().toString();
                        if (voucherMap.containsKey(id)) {
                            voucherMap.remove(id);
                        }
                    }
                }
                // The remaining vouchers decide the new values; an empty map clears voucher fields
                // and sets isBusiness to "0".
                createInvoiceUpdateParams(voucherMap, params);
                
            } else if ("PaymentBill".equals(srcBill)) {
                // 业务单据凭证为空，PaymentBill生成凭证时更新
                if (isBizBillHasVoucher) {
                    // Once the business bill has vouchers of its own, payment-bill vouchers do not
                    // touch its invoices.
                    logger.error("[updateVoucherInfoBizAccount] PaymentBill-isBizBillHasVoucher is true:"
                            + bizBillID);
                    return;
                } else {
                    if ("update".equals(operation)) {
                        // Existing ids are kept on a PaymentBill merge, and resetVoucherNumber
                        // then merges the invoices' stored number list with the new numbers.
                        combineVoucherMap(coll, voucherMap, srcBill);
                        createInvoiceUpdateParams(voucherMap, params);
                        resetVoucherNumber(dao, invoiceIds, coll, params);
                    } else if ("delete".equals(operation)) {
                        // The stored number list comes from the invoices themselves; when it is
                        // empty there is nothing to remove and no update is written.
                        String oldVoucherNumber = dao.getVoucherNumber(invoiceIds);
                        if (StringUtils.isEmpty(oldVoucherNumber)) {
                            return;
                        }
                        deletePaymentVoucher(oldVoucherNumber, dao, coll, params);
                    }
                }
            }
            // Pool invoices and the income-invoice side receive the same params, and the pool
            // update comes first.
            dao.updateVoucherInfo(invoiceIds, params);
            IncomeInvoiceHelper.updateVoucherInfo(ctx, bizBillID, params, oldVoucherMap);
        } catch (BOSException e) {
            logger.error(e);
            throw e;
        } finally {
            logger.error(" updateVoucherInfo:" + lt.msValue() + " ms-end");
            if (dao != null) {
                dao.close();
            }
        }
    }
    
    /**
     * 发票凭证同步接口<br>
     * 由款项录入单据找到上游业务单据，再更新其关联发票的凭证信息<br>
     * 
     * @param ctx
     * @param bizBillID 款项录入单据ID
     * @param coll      凭证集合
     * @param operation 操作方式
     * @throws BOSException 
     */
    public static void updateVoucherInfoPayment(Context ctx, String bizBillID, IObjectCollection coll,
            String operation) throws BOSException {
        // Finds the business bills upstream of a payment bill and runs the PaymentBill voucher
        // rules on each of them.
        Set<String> bizAccountBills = new HashSet<>();
        
        // 根据款项录入id 查找BOTP关联，找到上游业务单据
        bizAccountBills = findBizAccountBills(ctx, bizBillID);
        
        // When no business bill is found upstream, the event is logged and ignored.
        if (bizAccountBills.size() == 0) {
            logger.error("[updateVoucherInfoPayment]bizBillID:" + bizBillID
                    + " bizAccountBill size is zero");
            return;
        }
        
        Iterator<String> it = bizAccountBills.iterator();
        String bizAccountBillID = null;
        // Each business bill is handled on its own with the same coll and operation; an exception
        // on one stops the remaining ones.
        while (it.hasNext()) {
            bizAccountBillID = it.next();
            updateVoucherInfoBizAccount(ctx, bizAccountBillID, coll, operation, "PaymentBill");
        }
        
    }
    
    /**
     * Walks BOTP links upstream level by level from the given bill, returning every match found at
     * the first level that has one.
     */
    private static Set<String> findBizAccountBills(Context ctx, String bizBillID)
            throws BOSException {
        
        IRowSet rs = null;
        String srcBillBosType = null;
        String srcBillID = null;
        Set<String> destIDSet = new HashSet<>();
        // The search frontier starts as the given bill alone and is replaced by the source bills
        // found at each level.
        destIDSet.add(bizBillID);
        // 业务单据
        Set<String> bizAccountBills = new HashSet<>();
        // 需要查找的业务单据bostype
        Set<String> bizAccountBostype = new HashSet<>();
        // Only source bills whose entity type is one of these four codes count as business bills.
        bizAccountBostype.add("C57003BC");
        bizAccountBostype.add("92F938DD");
        bizAccountBostype.add("30BD2798");
        bizAccountBostype.add("4A44F49F");
        
        // The configured level count caps the walk, so cyclic or very deep link chains end after
        // that many queries.
        int loopTimes = getLoopTimesParam(ctx);
        
        InvoicePoolSqlExecutor dao = null;
        dao = new InvoicePoolSqlExecutor(ctx);
        try {
            // 逐级向上游查找，直到找到业务单据或达到查找次数
            while (loopTimes > 0 && destIDSet.size() != 0) {
                rs = dao.getSrcBills(destIDSet);
                // The frontier is cleared after the query so it holds only the sources read from
                // this result.
                destIDSet.clear();
                
                while (rs.next()) {
                    srcBillBosType = rs.getString("FSRCENTITYID"); // 来源单据bostype
                    srcBillID = rs.getString("FSRCOBJECTID"); // 来源单据ID
                    destIDSet.add(srcBillID);
                    if (bizAccountBostype.contains(srcBillBosType)) {// 判断来源单据是否为指定单据
                        bizAccountBills.add(srcBillID);
                    }
                }
                if (bizAccountBills.size() > 0) {
                    return bizAccountBills;
                }
                loopTimes = loopTimes - 1;
            }
            return bizAccountBills;
        } catch (SQLException e) {
            logger.error(" updateVoucherInfoPayment:" + e.getMessage() + " ms-end");
            return bizAccountBills;
        } finally {
            if (dao != null) {
                dao.close();
            }
        }
    }
    
    /**
     * Folds the vouchers in coll into voucherMap in place, and the caller then uses the changed
     * map.
     */
    public static void combineVoucherMap(IObjectCollection coll,
            Map<String, VoucherInfo> voucherMap, String srcBill) {
        String voucherID;
        String voucherPeriodID;
        String voucherTypeID;
        String voucherNumber;
        
        VoucherInfo voucher = null;
        PeriodInfo periodInfo = null;
        VoucherTypeInfo voucherTypeInfo = null;
        
        // Every element of coll is cast to VoucherInfo, so the collection must hold only vouchers.
        for (int i = 0; i < coll.size(); i++) {
            VoucherInfo voucherInfo = (VoucherInfo)coll.getObject(i);
            voucherID = voucherInfo.getId().toString();
            voucherPeriodID = voucherInfo.getPeriod().getId().toString();
            voucherTypeID = voucherInfo.getVoucherType().getId().toString();
            voucherNumber = voucherInfo.getNumber();
            // An id already in the map is replaced for BizAccountBill and kept otherwise; ids not
            // yet present are added. Each voucher must carry an id, a period and a voucher type.
            if (voucherMap.containsKey(voucherID)) {
                voucher = voucherMap.get(voucherID);
                if ("BizAccountBill".equals(srcBill)) {
                    voucher = voucherInfo;
                    voucherMap.put(voucherID, voucherInfo);
                }
            } else {
                voucherMap.put(voucherID, voucherInfo);
            }
        }
        
    }
    
    /**
     * Sets the invoice voucher fields from a voucher map: numbers joined by ";" in bookedDate sort
     * order, with id, period and type taken from the voucher that sorts last.
     */
    public static void createInvoiceUpdateParams(Map<String, VoucherInfo> voucherMap,
            InvoiceUpdateParams params) {
        String voucherID = null;
        String voucherPeriodID = null;
        String voucherTypeID = null;
        StringBuffer voucherNumber = new StringBuffer();
        if (voucherMap.size() > 0) {
            // The map values are copied into a VoucherCollection so they can be sorted by the
            // bookedDate property.
            VoucherCollection voucherCollection = new VoucherCollection();
            for (VoucherInfo voucher : voucherMap.values()) {
                voucherCollection.add(voucher);
            }
            voucherCollection.sort("bookedDate");
            VoucherInfo voucherInfo = null;
            int size = voucherCollection.size();
            // Example: V1 "001" sorts before V2 "002"; the loop leaves voucherID as V2's id and
            // builds "001;002".
            for (int i = 0; i < size; i++) {
                voucherInfo = voucherCollection.get(i);
                voucherID = voucherInfo.getId().toString();
                voucherPeriodID = voucherInfo.getPeriod().getId().toString();
                voucherTypeID = voucherInfo.getVoucherType().getId().toString();
                if (voucherNumber.length() > 0) {
                    // 如果已经存在凭证编号，新增凭证用分号分隔
                    voucherNumber.append(";");
                }
                voucherNumber.append(voucherInfo.getNumber());
                
            }
            // isBusiness "1" marks invoices that have a voucher; the empty branch writes "0" and
            // nulls, which clears them.
            params.setIsBusiness("1");
            params.setVoucherID(voucherID);
            params.setVoucherPeriodID(voucherPeriodID);
            params.setVoucherTypeID(voucherTypeID);
            params.setVoucherNumber(voucherNumber.toString());
        } else {
            
            params.setIsBusiness("0");
            params.setVoucherID(null);
            params.setVoucherPeriodID(null);
            params.setVoucherTypeID(null);
            params.setVoucherNumber(null);
        }
        
    }
    
    /**
     * Replaces the new voucher number string in params with the invoices' stored list after
     * removing replaced numbers and appending new ones not already present.
     */
    public static void resetVoucherNumber(InvoicePoolSqlExecutor dao, Map invoiceIds,
            IObjectCollection coll, InvoiceUpdateParams params) {
        
        StringBuffer sb = new StringBuffer();
        // Without a new number nothing is merged and params stays as it is.
        if (!StringUtils.isEmpty(params.getVoucherNumber())) {
            String oldVoucherNumber = dao.getVoucherNumber(invoiceIds);
            ArrayList<String> oldVoucherNumberList = new ArrayList<String>();
            String[] oldVoucherNumberArr = null;
            if (!StringUtils.isEmpty(oldVoucherNumber)) {
                // The stored string is split on ";" into a growable list; an empty stored value
                // starts from an empty list.
                oldVoucherNumberArr = oldVoucherNumber.split(";");
                oldVoucherNumberList = new ArrayList<String>(Arrays.asList(oldVoucherNumberArr));
            }
            String[] voucherNumberArr = params.getVoucherNumber().split(";");
            int length = 0;
            String old = null;
            int size = coll.size();
            // Each coll element carrying an oldVoucherNumber removes one matching entry, the first
            // one, from the stored list.
            for (int i = 0; i < size; i++) {
                if (coll.getObject(i).get("oldVoucherNumber") != null) {
                    old = (String)coll.getObject(i).get("oldVoucherNumber");
                    if (!StringUtils.isEmpty(old)) {
                        oldVoucherNumberList.remove(old);
                    }
                }
            }
            
            length = voucherNumberArr.length;
            // Example: stored "001;002", one coll element with oldVoucherNumber "002", new numbers
            // "003" gives [001], then [001, 003], then "001;003".
            for (int i = 0; i < length; i++) {
                if (!oldVoucherNumberList.contains(voucherNumberArr[i])) {
                    oldVoucherNumberList.add(voucherNumberArr[i]);
                }
            }
            int size1 = oldVoucherNumberList.size();
            for (int i = 0; i < size1; i++) {
                if (sb.length() > 0) {
                    // 如果已经存在凭证编号，新增凭证用分号分隔
                    sb.append(";");
                }
                sb.append(oldVoucherNumberList.get(i));
            }
            
        }
        // sb stays empty only when no new number was present, and then params is left unchanged.
        if (sb.length() > 0) {
            params.setVoucherNumber(sb.toString());
        }
        
    }
    
    /**
     * Drops the deleted vouchers' numbers from the stored list and points the invoice at the
     * voucher whose number is now last, or clears the voucher fields.
     */
    public static void deletePaymentVoucher(String oldVoucherNumber, InvoicePoolSqlExecutor dao,
            IObjectCollection coll, InvoiceUpdateParams params) {
        String[] voucherNumberArr = oldVoucherNumber.split(";");
        ArrayList<String> voucherNumberList = new ArrayList<String>();
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and cannot remove entries.
        voucherNumberList = new ArrayList<String>(Arrays.asList(voucherNumberArr));
        Iterator<String> it = null;
        
        int size = coll.size();
        for (int i = 0; i < size; i++) {
            VoucherInfo voucherInfo = (VoucherInfo)coll.getObject(i);
            // The iterator removes every entry equal to a deleted voucher's number, not just the
            // first one.
            if (voucherNumberList.contains(voucherInfo.getNumber())) {
                it = voucherNumberList.iterator();
                while (it.hasNext()) {
                    if (it.next().equals(voucherInfo.getNumber())) {
                        it.remove();
                    }
                }
            }
        }
        
        if (voucherNumberList.size() > 0) {
            // Example: stored "001;002;003", deleted "003" leaves [001, 002]; voucher "002" is
            // looked up and the number becomes "001;002".
            String lastVoucherNumber = voucherNumberList.get(voucherNumberList.size() - 1);
            // An empty last entry skips both branches, leaving params as constructed.
            if (!StringUtils.isEmpty(lastVoucherNumber)) {
                Map<String, String> voucherInfo = dao.getVoucherInfoByNumber(lastVoucherNumber);
                // If no voucher matches the last number, the voucher fields are cleared just as
                // when the list is empty.
                if (!voucherInfo.isEmpty()) {
                    params.setIsBusiness("1");
                    params.setVoucherID(voucherInfo.get("FID"));
                    params.setVoucherPeriodID(voucherInfo.get("FPeriodID"));
                    params.setVoucherTypeID(voucherInfo.get("FVoucherTypeID"));
                    
                    StringBuffer sb = new StringBuffer();
                    int size1 = voucherNumberList.size();
                    for (int i = 0; i < size1; i++) {
                        if (sb.length() > 0) {
                            // 如果已经存在凭证编号，新增凭证用分号分隔
                            sb.append(";");
                        }
                        sb.append(voucherNumberList.get(i));
                    }
                    params.setVoucherNumber(sb.toString());
                } else {
                    params.setIsBusiness("0");
                    params.setVoucherID(null);
                    params.setVoucherPeriodID(null);
                    params.setVoucherTypeID(null);
                    params.setVoucherNumber(null);
                }
            }
        } else {
            params.setIsBusiness("0");
            params.setVoucherID(null);
            params.setVoucherPeriodID(null);
            params.setVoucherTypeID(null);
            params.setVoucherNumber(null);
        }
        
    }
    
    /**
     * Reads PayMentVoucherBOTPLoopTimes as an integer and falls back to 5 on any failure.
     */
    public static int getLoopTimesParam(Context ctx) {
        // 获取控制参数中的查找次数
        int loopTimes = 5;
        // A null map, a missing or null value, or a value that is not a number all throw and are
        // caught below, giving 5.
        try {
            Map result = new HashMap();
            result = TMCommonUtil.getIMTempParamByKey(ctx,
                    new String[] {"PayMentVoucherBOTPLoopTimes"});
            if (!result.isEmpty()) {// 判空
                String value = null;
                value = (String)result.get("PayMentVoucherBOTPLoopTimes");
                // A zero or negative value stops findBizAccountBills before its first query, so it
                // returns no bills.
                loopTimes = Integer.valueOf(value).intValue();// 转为查找次数
            }
            return loopTimes;
        } catch (Throwable e) {
            return loopTimes;
        }
    }
    
    public static String getTableNameByType(String type) {
        // Delegates the mapping of type code to table name to TMPwyHelperUtils.
        return TMPwyHelperUtils.getTableNameByType(type);
    }
    
    /**
     * 根据发票类型获取对应的发票转换类
     * 
     * @param ctx
     * @param params
     * @param jsonObject
     * @param invoiceType
     * @return
     * @throws TMException
     */
    public static AbstractConverter getConverter(Context ctx, CreateInvoiceParams params,
            JSONObject jsonObject, String invoiceType) throws TMException {
        // Chooses a converter from the invoice type code; for some codes the download source type
        // picks a variant.
        AbstractConverter converter = null;
        DownloadInvoiceType srcType = null;
        DownloadInvoiceParams downloadParams = null;
        if (params instanceof DownloadInvoiceParams) {
            downloadParams = (DownloadInvoiceParams)params;
            // srcType is set only for DownloadInvoiceParams; other parameter types get the default
            // converter of each code.
            srcType = downloadParams.getSrcType();
        }
        if (RIMUtil.isRIMWeb(downloadParams)) {
            // The RIM check runs first, gets downloadParams even when it is null, and when it
            // passes, the type codes below are not consulted.
            converter = RIMUtil.getConverter(ctx, params, jsonObject, invoiceType);
        } else if ("1".equals(invoiceType) || "2".equals(invoiceType) || "3".equals(invoiceType)
                || "4".equals(invoiceType) || "5".equals(invoiceType)) {// 收入发票
            // 来源类型不同，转换类不一样
            if (DownloadInvoiceType.DISK.equals(srcType)) {
                // The cast holds because srcType can be DISK only when params is a
                // DownloadInvoiceParams.
                converter = new IncomeInvoiceDiskConverter(ctx, (DownloadInvoiceParams)params,
                        jsonObject);
            } else {
                converter = new IncomeInvoiceConverter(ctx, params, jsonObject);
            }
        } else if ("7".equals(invoiceType) || "17".equals(invoiceType) || "23".equals(invoiceType)) {// 机打发票
            converter = new MachineInvoiceConverter(ctx, params, jsonObject);
        } else if ("8".equals(invoiceType)) {// 出租车发票
            converter = new TaxiInvoiceConverter(ctx, params, jsonObject);
        } else if ("9".equals(invoiceType)) {// 火车票
            converter = new TrainInvoiceConverter(ctx, params, jsonObject);
        } else if ("10".equals(invoiceType)) {// 飞机行程单
            converter = new PlaneInvoiceConverter(ctx, params, jsonObject);
        } else if ("11".equals(invoiceType)) {// 其他发票
            converter = new OtherInvoiceConverter(ctx, params, jsonObject);
        } else if ("12".equals(invoiceType)) {// 机动车发票
            // 来源类型不同，转换类不一样
            if (DownloadInvoiceType.DISK.equals(srcType)) {
                // Code "12" has three converters: DISK, CHECK, and a default for every other or
                // null source type.
                converter = new VehicleInvoiceDiskConverter(ctx, (DownloadInvoiceParams)params,
                        jsonObject);
            } else if (DownloadInvoiceType.CHECK.equals(srcType)) {// 勾选
                converter = new VehicleInvoiceCheckConverter(ctx, (DownloadInvoiceParams)params,
                        jsonObject);
            } else {
                converter = new VehicleInvoiceConverter(ctx, params, jsonObject);
            }
        } else if ("13".equals(invoiceType)) {// 二手车发票
            converter = new SecondHandCarInvoiceConverter(ctx, params, jsonObject);
        } else if ("14".equals(invoiceType)) {// 定额发票
            converter = new QuotaInvoiceConverter(ctx, params, jsonObject);
        } else if ("15".equals(invoiceType)) {// 过路费发票
            // 来源类型不同，转换类不一样
            if (DownloadInvoiceType.DISK.equals(srcType)) {
                // Code "15" picks its converter by the same DISK, CHECK and default split as code
                // "12".
                converter = new TollInvoiceDiskConverter(ctx, (DownloadInvoiceParams)params,
                        jsonObject);
            } else if (DownloadInvoiceType.CHECK.equals(srcType)) {// 勾选
                converter = new TollInvoiceCheckConverter(ctx, (DownloadInvoiceParams)params,
                        jsonObject);
            } else {
                converter = new TollInvoiceConverter(ctx, params, jsonObject);
            }
        } else if ("16".equals(invoiceType) || "20".equals(invoiceType)) {// 船票
            converter = new ShipInvoiceConverter(ctx, params, jsonObject);
        } else if ("19".equals(invoiceType)) {// 收购发票
            converter = new PurchaseInvoiceConverter(ctx, params, jsonObject);
        } else if ("25".equals(invoiceType)) {// 财政票据
            converter = new FinancialInvoiceConverter(ctx, params, jsonObject);
        } else if ("24".equals(invoiceType)) {// 火车退票凭证
            converter = new TrainRefundVoucherConverter(ctx, params, jsonObject);
        } else if ("27".equals(invoiceType) || "26".equals(invoiceType)) {// 全电发票
            converter = new FullElectricInvoiceConverter(ctx, params, jsonObject);
        } else if ("11".equals(invoiceType)) {
            converter = new OtherInvoiceConverter(ctx, params, jsonObject);
        } else {
            // Any code not matched above, including a null type, falls through to
            // ExtendInvoiceConverter.
            converter = new ExtendInvoiceConverter(ctx, params, jsonObject);
        }
        
        // Every non-RIM branch creates a new converter; the RIM branch returns whatever RIMUtil
        // supplies.
        return converter;
    }
    
}
