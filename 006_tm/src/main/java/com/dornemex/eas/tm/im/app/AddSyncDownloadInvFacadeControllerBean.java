/*
 * Runs an incremental invoice download for a set of companies against the Pwy service and reports
 * the outcome to the caller as one BMC message. _addSync works on a copy of the context, keeps
 * companies that have a tax number and a RecInvoice Pwy setting, and builds one batch-number
 * request per tax number. handleDownloadAddSync collects the batches, downloadWithMultithread
 * fetches them in parallel, and then each batch is parsed, saved and acknowledged in turn. Each
 * DownloadTask records a log id or an error on its own AddSyncMsg. All report text goes into one
 * StringBuffer that is sent at the end.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.InvoicePoolService;
import com.dornemex.eas.tm.common.invoicePool.utils.converter.AbstractConverter;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.ITaxTransLog;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.AddSyncMsg;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.ObjectUtils;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class AddSyncDownloadInvFacadeControllerBean extends AbstractAddSyncDownloadInvFacadeControllerBean
{
    private static Logger logger = Logger.getLogger(AddSyncDownloadInvFacadeControllerBean.class);

    /**
     * Minutes handleAddSyncSingle waits for a batch's download log to get a reply; 10 gives a
     * limit of 600,000 ms.
     */
    private int TIME_OUT = 10;

    /**
     * Always returns an empty map; results reach the user only through the BMC message. The early
     * exits for a null range and for no usable tax numbers still send a message, and the second
     * one carries the per-company reasons gathered by getCompanyIds.
     */
    protected Map _addSync(Context ctx, IObjectCollection companyRange) throws BOSException, EASBizException
    {
        logger.error("enter method _addSync.");
        Context newCtx = null;
        StringBuffer errorBuffer = new StringBuffer();
        Map ret = new HashMap();
        try
        {
            // The copy keeps the caller's context unchanged. When the copy's caller matches the
            // literal below, the fixed user id replaces it, and the copy always gets that id as
            // its UserInfo.
            newCtx = (Context) ObjectUtils.createCopy(ctx);
            String userId = "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F";// 硬编码用户id
            if ("00000000-0000-0000-0000-00000000000013B7DE7F".equals(newCtx.getCaller().toString()))
            {
                newCtx.setCaller(new ObjectUuidPK(userId));
            }
            UserInfo userInfo = new UserInfo();
            userInfo.setId(BOSUuid.read(userId));
            newCtx.put("UserInfo", userInfo);
            newCtx.setUserName("user");
        }
        catch (CloneNotSupportedException e1)
        {
            throw new BOSException(e1);
        }
        if (companyRange == null)
        {
            sendBMCMsg(newCtx, IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                    "companyNotNull", newCtx.getLocale()));
            return ret;
        }

        Set companyIDs = getCompanyIds(newCtx, companyRange, errorBuffer);
        List paramList = buildIncomePwyParam(newCtx, companyIDs);
        if (paramList.isEmpty())
        {
            sendBMCMsg(newCtx, errorBuffer.toString());
            return ret;
        }
        // The title goes after any company errors, so the per-batch lines written later appear
        // under it.
        errorBuffer.append("\r\n").append(
                IMUtils
                        .getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "downloadMsgTitle",
                                newCtx.getLocale())).append("\r\n");
        // Turns the action params into invoke params; one that fails to build is flagged with
        // isError and reported at the end.
        List list = PwyServiceFacadeFactory.getLocalInstance(newCtx).buildPwyParam(paramList);
        handleDownloadAddSync(ctx, newCtx, errorBuffer, list);
        sendBMCMsg(newCtx, errorBuffer.toString());
        logger.error("exit method _addSync.");
        return ret;
    }

    /**
     * 处理增量下载 三步下载，第一步获取增量锁定批次号列表，第二步通过多线程根据批次号下载，第三步将批次信息进行入库解析并回执
     * 
     * @param errorBuffer
     * @throws BOSException
     * @throws EASBizException
     */
    private void handleDownloadAddSync(Context ctx, Context newCtx, StringBuffer errorBuffer, List list)
            throws BOSException, EASBizException
    {
        // Build errors are kept apart and appended after all batch lines.
        List errorMsg = new ArrayList();
        PwyInvokeParam invokeParam = null;
        Map invokeActionMap = null;
        List<AddSyncMsg> addSyncList = new ArrayList<AddSyncMsg>();
        for (int i = 0; i < list.size(); i++)
        {
            invokeParam = (PwyInvokeParam) list.get(i);
            if (invokeParam.isError())
            {
                errorMsg.add(invokeParam.getExceptionMsg());
            }
            else
            {
                // First step: one synchronous call per tax number returns that tax number's
                // batches in invokeActionMap under addSyncList.
                IPwyService pwyService = PwyServiceHelper.getPwyService(newCtx, invokeParam);
                pwyService.invoke();
                Map pwyData = (Map) invokeParam.getParams().get("pwyData");
                if (!pwyService.isSuccess())
                {
                    // A failed call is reported as the tax number followed by the service
                    // description.
                    errorBuffer.append((String) pwyData.get("taxNo")).append("：");
                    errorBuffer.append(pwyService.getInvokeParam().getDescription());
                    errorBuffer.append("\r\n");
                }
                else
                // 批次号存入
                {
                    invokeActionMap = pwyService.getInvokeParam().getInvokeActionMap();
                    if (invokeActionMap != null)
                    {
                        List<AddSyncMsg> singleAddSyncList = (List<AddSyncMsg>) invokeActionMap.get("addSyncList");
                        // A successful call that returns no batches is reported for its tax number
                        // and adds nothing to the download list.
                        if (singleAddSyncList.size() == 0)
                        {
                            errorBuffer.append((String) pwyData.get("taxNo")).append("：");
                            errorBuffer.append(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                                    "BatchNoIsNULL", newCtx.getLocale()));
                            errorBuffer.append("\r\n");
                        }
                        else
                        {
                            addSyncList.addAll(singleAddSyncList);
                        }
                    }
                }
            }
        }

        // Second step: this blocks until every batch's task has set either a log id or a message
        // on its AddSyncMsg.
        if (addSyncList.size() != 0)
        {
            downloadWithMultithread(addSyncList, newCtx); // 多线程处理
        }

        // Third step runs on this thread one batch at a time, so each batch's wait for its log
        // reply adds to the total run time.
        for (int i = 0; i < addSyncList.size(); i++)
        {
            handleAddSyncSingle(newCtx, errorBuffer, addSyncList, i);
        }
        errorBuffer.append(IMUtils.buildErrorMsg(errorMsg));

    }

    /**
     * Reports, saves and acknowledges one batch. A batch without a log id failed in DownloadSingle
     * and is reported with its batch number and message. Otherwise the method polls the log until
     * a reply arrives, converts each invoice, may send status-change warnings, and sends a receipt
     * whose status comes from the saved and downloaded counts. Exceptions are caught, so one bad
     * batch does not stop the rest.
     */
    private void handleAddSyncSingle(Context newCtx, StringBuffer errorBuffer, List<AddSyncMsg> addSyncList, int i)
            throws BOSException, EASBizException
    {
        AddSyncMsg msg = addSyncList.get(i);
        String batchNo = msg.getBatchNo();
        String logId = msg.getLogID();
        String taxNo = msg.getTaxNo();
        if (StringUtils.isEmpty(logId))
        {
            errorBuffer.append(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                    "downloadMsg", newCtx.getLocale(), new Object[] { msg.getTaxNo(),
                            batchNo + ":" + msg.getMsg() }));
            errorBuffer.append("\r\n");
            return;
        }
        long start = System.currentTimeMillis();

        try
        {
            ITaxTransLog iTaxTransLog = TaxTransLogFactory.getLocalInstance(newCtx);
            TaxTransLogInfo log = iTaxTransLog.getTaxTransLogInfo(new ObjectUuidPK(logId));
            // The service writes the reply into the log after the download call returns, so the
            // log is reread every 2 seconds until its reply is non-empty or TIME_OUT minutes pass.
            while (StringUtils.isEmpty(log.getRevMsg())) // 等待下载结果写入日志
            {

                if (System.currentTimeMillis() - start > TIME_OUT * 60 * 1000)
                {
                    logger.error("handleAddSyncSingle time out");
                    break;
                }
                Thread.sleep(2 * 1000); // 每2秒轮询一次
                log = iTaxTransLog.getTaxTransLogInfo(new ObjectUuidPK(logId));
            }

            JSONObject queryResultJson = new JSONObject(log.getRevMsg());
            String errorCode = queryResultJson.getString("errcode");
            String description = queryResultJson.getString("description");
            // Only errcode 0000 counts as success; any other code reports the service's
            // description as the batch message.
            if ("0000".equals(errorCode))
            {
                JSONArray invoiceArray = queryResultJson.getJSONArray("data");
                TaxNoSumResult sumRet = null;
                Map params = msg.getParams();
                if (params.get("sumRet") instanceof TaxNoSumResult)
                {
                    sumRet = (TaxNoSumResult) params.get("sumRet");
                }
                Map<String, CompanyOrgUnitInfo> companyMap = IncomeInvoicePwyHelper.matchPwySettingCompany(sumRet);
                DownloadInvoiceParams downloadParams = new DownloadInvoiceParams(DownloadInvoiceType.ADD);
                downloadParams.putAll(params);
                downloadParams.put("batchNo", batchNo);
                downloadParams.setCompanyMap(companyMap);
                String invoiceType = null;
                int syncTotalNum = 0;
                int downloadSum = invoiceArray.length();
                Object obj = null;
                List invoiceList = new ArrayList();
                int size = invoiceArray.length();
                // syncTotalNum counts invoices for which parseInvoice returned a non-empty id.
                // Every model a converter produces is kept for the status-change check, whether or
                // not an id came back.
                for (int j = 0; j < size; j++)
                {
                    JSONObject jsonObject = invoiceArray.getJSONObject(j);
                    // invoiceType ends up holding the last invoice's type, which the summary line
                    // shows; it stays null for an empty batch.
                    invoiceType = jsonObject.getString("invoiceType");
                    AbstractConverter converter = InvoicePoolService.getConverter(newCtx, downloadParams,
                            jsonObject, invoiceType);
                    String id = converter.parseInvoice(); // 解析发票信息
                    if (converter.getModel() != null)
                    {
                        obj = converter.getModel();
                        invoiceList.add(obj);
                    }
                    if (!StringUtils.isEmpty(id)) // 保存数据库成功
                    {
                        syncTotalNum++;
                    }

                }

                Map imTempParams = IMFacadeFactory.getLocalInstance(newCtx).getIMTempParamByKey(
                        new String[] { "isSendBMCMessage" });

                BillBaseInfo invoiceInfo = null;
                Object statusChaged = null;
                // Status-change warnings are built only when the temp parameter isSendBMCMessage
                // is "1".
                if (imTempParams != null
                        && "1".equals((String) imTempParams.get("isSendBMCMessage")))
                {
                    String title = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                            "INVOICESTATUS_CHANGE_WARNING", newCtx.getLocale());
                    StringBuffer bmcMsg = new StringBuffer();
                    int size1 = invoiceList.size();
                    for (int j = 0; j < size1; j++)
                    {
                        invoiceInfo = (BillBaseInfo) invoiceList.get(j);
                        statusChaged = invoiceInfo.get("statusChaged");
                        // The flag is read through its text, so only a value whose string is
                        // "true" in any letter case adds a line.
                        if (statusChaged != null && Boolean.parseBoolean(statusChaged.toString()))
                        {
                            if (invoiceInfo instanceof InvoiceBaseInfo)
                            {
                                // 进项（分公司，发票代码_发票号码，原始状态，改变后的状态）
                                bmcMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                                        "STATUS_WARNING_CONTENT", newCtx.getLocale(), new Object[] {
                                                invoiceInfo.getCompany().getName(),
                                                invoiceInfo.get("invoiceCode") + "_"
                                                        + invoiceInfo.get("invoiceNo"),
                                                invoiceInfo.get("oldStatus"),
                                                invoiceInfo.get("CurStatus") }));
                            }
                            else
                            {
                                // 销项（分公司，发票代码_发票号码，原始状态，改变后的状态）
                                bmcMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                                        "STATUS_WARNING_CONTENT", newCtx.getLocale(), new Object[] {
                                                invoiceInfo.getCompany().getName(),
                                                invoiceInfo.get("invoiceCode") + "_"
                                                        + invoiceInfo.get("invoiceNumber"),
                                                invoiceInfo.get("oldStatus"),
                                                invoiceInfo.get("CurStatus") }));
                            }
                        }
                    }
                    if (bmcMsg.length() > 0)
                    {
                        // The warning goes to the caller. When the caller is not the fixed user it
                        // also goes to that user, so that user receives it exactly once.
                        IMUtils.sendBMCMsg(newCtx, bmcMsg.toString(), title, MsgBizType.FORWARN, newCtx
                                .getCaller().toString());

                        // 系统用户消息组
                        if (!"256c221a-0106-1000-e000-10d7c0a813f413B7DE7F".equals(newCtx.getCaller().toString())) //硬编码用户id
                        {
                            IMUtils.sendBMCMsg(newCtx, bmcMsg.toString(), title, MsgBizType.FORWARN,
                                    "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F");
                        }
                    }
                }

                // The summary line shows the saved count and the unsaved count; for example, 10
                // downloaded with 7 saved shows 7 and 3.
                msg.setMsg(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                        "downloadMsgDetail", newCtx.getLocale(), new Object[] {
                                batchNo,
                                TMInvoiceType.getEnum(invoiceType),
                                Integer.valueOf(syncTotalNum),
                                Integer.valueOf(downloadSum - syncTotalNum) }));
                if (!StringUtils.isEmpty(batchNo)) // 回執
                {
                    // Status rules: a non-empty batch with none saved gives 3, a batch with some
                    // saved gives 4, and a batch with all saved gives 1, including an empty batch
                    // (0 of 0). For example, 10 downloaded with 7 saved gives 4. The last branch,
                    // more saved than downloaded, only logs and returns, so it sends no receipt
                    // and adds no report line.
                    String status = "2";
                    if (syncTotalNum == 0 && downloadSum != 0)
                    {
                        status = "3";
                    }
                    else if (syncTotalNum < downloadSum)
                    {
                        status = "4";
                    }
                    else if (syncTotalNum == downloadSum)
                    {
                        status = "1";
                    }
                    else
                    {
                        logger.error("sync fail，taxNo=" + taxNo + ",batchNo=" + batchNo + ",downloadSum="
                                + downloadSum + ",syncTotalNum=" + syncTotalNum);
                        return;
                    }
                    // taxNo and consumerType match the values sent in this batch's earlier
                    // requests.
                    Map tempParam = new HashMap();
                    tempParam.put("taxNo", taxNo);
                    tempParam.put("batchNo", batchNo);
                    tempParam.put("status", status);
                    tempParam.put("syncTotalNum", syncTotalNum);
                    tempParam.put("consumerType", "EAS");
                    callReceipt(newCtx, tempParam, msg.getOrgId());
                }
            }
            else
            {
                msg.setMsg(description);
            }
        }
        catch (Exception e)
        {
            // Any failure, including a reply that does not parse as JSON, becomes this batch's
            // message in the report.
            msg.setMsg(e.getMessage());
            logger.error("AddSyncDownloadInvFacadeControllerBean: parse error " + e.getMessage(), e);
        }
        // Each batch adds one line here, except the batches that returned early above.
        errorBuffer.append(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "downloadMsg",
                newCtx.getLocale(), new Object[] { msg.getTaxNo(), msg.getMsg() }));
        errorBuffer.append("\r\n");
    }

    /**
     * Sends one batch's acknowledgement under the batch's org id. A build error is only logged,
     * and the invoke result is not checked, so a failed receipt never changes the report.
     */
    private void callReceipt(Context ctx, Map tempParam, String orgId) throws BOSException, EASBizException
    {
        List paramList = new ArrayList();
        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_ADD_SYNC_RECEIPT,
                TransSrcSystemEnum.easgui, orgId, tempParam);
        paramList.add(actionParam);
        List list = PwyServiceFacadeFactory.getLocalInstance(ctx).buildPwyParam(paramList);
        PwyInvokeParam invokeParam = (PwyInvokeParam) list.get(0);
        if (invokeParam.isError())
        {
            logger.error("AddSyncDownloadInvFacadeControllerBean callReceipt: "
                    + invokeParam.getExceptionMsg());
            return;
        }
        IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
        pwyService.invoke();
    }

    /**
     * 多线程增量下载发票
     * 
     * @throws BOSException
     */
    protected void downloadWithMultithread(List<AddSyncMsg> addSyncList, Context ctx) throws BOSException
    {
        ExecutorService service = null;

        try
        {
            // Pool size is the batch count capped at 8: for example, 3 batches use 3 threads and
            // 20 batches use 8. The latch starts at the batch count, and each task counts it down
            // once.
            int defaultThreadPoolSize = 8;
            int size = addSyncList.size();
            int threadPoolsize = size > defaultThreadPoolSize ? defaultThreadPoolSize : size;
            service = Executors.newFixedThreadPool(threadPoolsize);
            CountDownLatch latch = new CountDownLatch(size);
            AddSyncMsg addSyncMsg = null;
            for (int i = 0; i < size; i++)
            {
                addSyncMsg = addSyncList.get(i);
                DownloadTask task = new DownloadTask(ctx, addSyncMsg, latch);
                service.execute(task);
            }
            // Waits with no time limit. Tasks count down in finally, so a task that fails still
            // releases the wait.
            latch.await();
        }
        catch (Exception e)
        {
            // An interrupted wait or a rejected task is rethrown as a BOSException.
            throw new BOSException(e);
        }
        finally
        {
            if (service != null)
            {
                // The pool belongs to this call only; shutdown stops it from taking new tasks and
                // lets tasks already running finish.
                service.shutdown();
            }
        }
    }

    /**
     * 获取公司
     * 
     * @param newCtx
     * @param companyRange
     * @param errorBuffer
     * @throws EASBizException
     * @throws BOSException
     */
    public static Set<String> getCompanyIds(Context newCtx, IObjectCollection companyRange,
            StringBuffer errorBuffer) throws EASBizException, BOSException
    {
        // Keeps the ids of companies that have a tax number and a RecInvoice Pwy setting. Each
        // rejected entry adds a line to errorBuffer, except entries without an id, which are
        // skipped silently. The set drops duplicate ids.
        Set<String> companySet = new HashSet<String>();
        Iterator<IObjectValue> companyIterator = companyRange.iterator();
        while (companyIterator.hasNext())
        {
            IObjectValue companyInfo = companyIterator.next();
            if (null != companyInfo.get("id"))
            {
                String id = companyInfo.get("id").toString();
                CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(newCtx)
                        .getCompanyOrgUnitInfo(new ObjectUuidPK(id));
                // An id that is not a company is reported under its name from the full org unit.
                if (company == null)
                {
                    FullOrgUnitInfo orgUnit = FullOrgUnitFactory.getLocalInstance(newCtx)
                            .getFullOrgUnitInfo(new ObjectUuidPK(id));

                    errorBuffer.append(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                            "isNoCompany", newCtx.getLocale(), new Object[] { orgUnit.getName() }));
                    errorBuffer.append("\r\n");
                    logger.error("company is null,id=" + id);
                    continue;
                }
                if (!StringUtils.isEmpty(company.getTaxNumber()))
                {
                    PwySettingInfo pwyInfo = (PwySettingInfo) PwySettingFactory.getLocalInstance(newCtx)
                            .getPwySetting(id, OPTypeEnum.RecInvoice, null, null);
                    if (pwyInfo == null)
                    {
                        errorBuffer.append(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                                "pwySettingIsNull", newCtx.getLocale(), new Object[] { company.getName() }));
                        errorBuffer.append("\r\n");
                        continue;
                    }
                    companySet.add(id);
                }
                else
                {
                    errorBuffer.append(IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource",
                            "taxNumberIsNull", newCtx.getLocale(), new Object[] { company.getName() }));
                    errorBuffer.append("\r\n");
                }
            }
        }
        return companySet;
    }

    /**
     * Builds one batch-number request per tax number in the sum results for these companies. Each
     * request is sent under its sum result's default company and asks only for page 1, with up to
     * 200 batches per page.
     */
    private List buildIncomePwyParam(Context ctx, Set companyIDs) throws EASBizException, BOSException
    {
        PwyServiceType msgType = PwyServiceType.OPR_INV_ADD_SYNC_BATCHNO;

        List paramList = new ArrayList();
        PwyActionParam actionParam = null;
        Map<String, TaxNoSumResult> resultMap = PwySettingFactory.getLocalInstance(ctx)
                .getTaxNoSumResult(companyIDs);
        Map tempParam = null;
        Map newPwyData = null;
        for (String taxNo : resultMap.keySet())
        {
            tempParam = new HashMap();
            newPwyData = new HashMap();
            newPwyData.put("taxNo", taxNo);
            newPwyData.put("dataType", "1");
            newPwyData.put("syncStatusList", "2,3,4");
            // 获取增量下载批次，每页200条
            newPwyData.put("currentPage", Integer.valueOf(1));
            newPwyData.put("pageSize", Integer.valueOf(200));
            newPwyData.put("consumerType", "EAS");
            tempParam.put("sumRet", resultMap.get(taxNo));
            tempParam.put("pwyData", newPwyData);
            actionParam = new PwyActionParam(msgType, TransSrcSystemEnum.easgui, resultMap.get(taxNo)
                    .getDefaultCompany().getId().toString(), tempParam);
            paramList.add(actionParam);
        }
        return paramList;
    }

    /**
     * 发发票增量下载结果消息通知
     * 
     * @param newCtx
     * @param msg
     * @throws EASBizException
     * @throws BOSException
     */
    private void sendBMCMsg(Context newCtx, String msg) throws EASBizException, BOSException
    {
        String title = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "TITLE", newCtx
                .getLocale());
        // An empty report is replaced by the SUCCESS text, so the caller is still notified.
        if (StringUtils.isEmpty(msg))
        {
        	msg = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "SUCCESS", newCtx.getLocale());
        }
        IMUtils.sendBMCMsg(newCtx, msg, title, newCtx.getCaller().toString());
    }

    /**
     * Runs DownloadSingle for one batch on a pool thread; all tasks share one Context. An
     * exception is only logged and leaves the AddSyncMsg without a log id, so the batch is
     * reported as failed later. The latch is counted down on every path.
     */
    class DownloadTask implements Runnable
    {
        private Context ctx = null;
        private CountDownLatch latch = null;
        private AddSyncMsg addSyncMsg = null;

        public DownloadTask(Context ctx, AddSyncMsg addSyncMsg, CountDownLatch latch)
        {
            this.ctx = ctx;
            this.latch = latch;
            this.addSyncMsg = addSyncMsg;
        }

        public void run()
        {
            try
            {
                DownloadSingle(ctx, addSyncMsg);
            }
            catch (Exception e)
            {
                logger.error("AddSyncDownloadInvFacadeControllerBean,e=" + e.getMessage(), e);
            }
            finally
            {
                latch.countDown();
            }
        }
    }

    /**
     * Requests the download of one batch and writes only to its own AddSyncMsg. On success the log
     * id is stored for handleAddSyncSingle to poll. In every other case the service description
     * becomes the batch message, which leaves the log id empty.
     */
    public void DownloadSingle(Context ctx, AddSyncMsg addSyncMsg) throws EASBizException, BOSException
    {
        List paramList = new ArrayList();
        Map tempParam = new HashMap();
        Map newPwyData = new HashMap();
        newPwyData.put("taxNo", addSyncMsg.getTaxNo());
        newPwyData.put("dataType", "1");
        String batchNo = addSyncMsg.getBatchNo();
        newPwyData.put("batchNo", batchNo);
        newPwyData.put("consumerType", "EAS");
        tempParam.put("pwyData", newPwyData);
        tempParam.put("sumRet", addSyncMsg.getParams().get("sumRet"));
        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_ADD_SYNC_DOWNLOAD,
                TransSrcSystemEnum.easgui, addSyncMsg.getOrgId(), tempParam);
        paramList.add(actionParam);
        List list = PwyServiceFacadeFactory.getLocalInstance(ctx).buildPwyParam(paramList);
        PwyInvokeParam invokeParam = (PwyInvokeParam) list.get(0);
        IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
        pwyService.invoke();
        if (pwyService.isSuccess() && invokeParam.getPwyLog().getId() != null)
        {
            addSyncMsg.setLogID(invokeParam.getPwyLog().getId().toString());
        }
        else
        {
            addSyncMsg.setMsg(invokeParam.getDescription());
        }
    }
}
