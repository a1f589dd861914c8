/*
 * Downloads income invoices from the platform's query endpoint page by page and gathers the
 * results per company. After a successful reply, resolveSuccess reads the page counts.
 * handleSuccess then passes the raw reply to the rewrite facade and keeps the per-company map it
 * returns as the action map, and invokePages fetches the remaining pages. With at most two pages,
 * the next page is requested by a chained service that receives the running map as "totalMap".
 * With more pages, pages 2 onward are requested on a thread pool and their results are merged into
 * the first page's map.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.DownloadResult;
import com.dornemex.eas.tm.im.common.comm.msg.result.IncomeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.msg.result.PoolDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/*
 *
 * 进项发票下载
 */
public class WebDownloadPwyService extends PoolWebPwyService {
    /**
     * Used both by the calling thread and by pool threads to log failed company lookups and failed
     * pages.
     */
    private static Logger logger = Logger.getLogger(
            "com.dornemex.eas.tm.im.common.comm.service.pool.WebDownloadPwyService");

    /**
     * Holds the service built for the following page in the sequential chain; only invokeNextPage
     * sets it, since the threaded path uses a local variable of the same name.
     */
    private WebDownloadPwyService nextService = null;
    /**
     * Both counts are copied from the last reply by resolveSuccess and stay 0 when the reply is
     * not "0000". In that case invokeNextPage moves currentPage to 1, finds it above 0 and
     * requests nothing.
     */
    private int totalPage = 0;
    private int currentPage = 0;

    public WebDownloadPwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public WebDownloadPwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }


    /**
     * 获取平台请求数据
     * @return
     */
    public Map getPwyData() {
        // Returns the "pwyData" map held in the params itself, not a copy, so a pageNo written
        // later lands in this service's own request data. The params must contain this map, since
        // containsKey is called on it directly.
        Map map = (Map)this.getInvokeParam().getParams().get("pwyData");

        if(map.containsKey("pageSize")) {
            Object pageSize = map.get("pageSize");
            if(pageSize != null) {
                // Page values may arrive as decimals, such as the number 20.0 or the text "20.0";
                // parsing through Double and truncating stores the int 20 in place of the original
                // entry.
                int pageSizeNum = Double.valueOf(pageSize.toString()).intValue();
                map.put("pageSize",pageSizeNum);
            }
        }

        if(map.containsKey("pageNo")) {
            Object pageNo = map.get("pageNo");
            if(pageNo != null) {
                int pageNoNum = Double.valueOf(pageNo.toString()).intValue();
                map.put("pageNo",pageNoNum);
            }
        }

        return map;
    }

    /**
     * 平台功能默认路径
     * @return
     */
    public String getDefaultInterfacePath() {
        // Endpoint path of the invoice query request.
        return "/m6/bill/invoice/query";
    }

    protected boolean isNeedReverse() {
        return true;
    }

    protected void resolveSuccess() {
        JSONObject retJson = null;
        try {
            retJson = new JSONObject(this.getInvokeParam().getRevMsg());
            // The counts are read only when errcode equals the string "0000"; another code, or a
            // numeric errcode, leaves both unchanged. A reply that is not valid JSON sets the
            // unknown return code with the parser's message instead.
            if("0000".equals(retJson.get("errcode"))) {
                totalPage = retJson.getInt("totalPage");
                currentPage = retJson.getInt("currentPage");
            }
        } catch (JSONException e) {
            setReturn(getUnKownCode(), e.getMessage());
        }
    }

    protected void handleSuccess() throws EASBizException, BOSException {
        // A copy of the params is passed, so the added keys stay out of this service's own params;
        // retInfo carries the raw reply and parserClass names the parser handed to the facade.
        Map params = new HashMap();
        params.putAll(this.getInvokeParam().getParams());
        params.put("retInfo", this.getInvokeParam().getRevMsg());
        params.put("orgid",this.getInvokeParam().getOrgId());
        params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.WebDownloadParser");

        // The facade returns per-company download results; the same map becomes this service's
        // action map and, below, the running total into which later pages are merged.
        Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
        this.getInvokeParam().setInvokeActionMap(retValue);
        this.invokePages(retValue);
    }

    /**
     * 调用其他页数
     * totalMap 中的结果是正确的
     * @param retValue
     * @throws EASBizException
     * @throws BOSException
     */
    protected boolean invokePages(Map retValue) throws EASBizException, BOSException {
        // The result is always false; the choice only decides how later pages are fetched. For
        // example, totalPage 3 goes to the thread pool and totalPage 2 goes page by page.
        if(isInvokeMultithread()) {
            invokePagesWithMultithread(retValue);
        } else {
            invokeNextPage(retValue);
        }
        return false;
    }

    protected boolean isInvokeMultithread() {
        if(totalPage > 2) return true;
        return false;
    }


    /**
     * 调用其他页
     * 递归实现
     * totalMap 中的结果是正确的
     * @param retValue
     * @throws EASBizException
     * @throws BOSException
     */
    protected void invokeNextPage(Map retValue) throws EASBizException, BOSException {
        // Advancing before the check ends the chain: on page 2 of 2, currentPage becomes 3,
        // exceeds totalPage and nothing more is requested.
        currentPage ++;

        if (currentPage <= totalPage) {
            Map pwyData = this.getPwyData();
            pwyData.put("pageNo",currentPage);
            CompanyOrgUnitInfo company = null;
            try {
                // The company's trimmed tax number is sent as buyerTaxNo when present. A failed
                // lookup is only logged, and the page is still requested without it.
                company = BizInterfaceFactory.getCompanyOrgUnit(this.getCtx()).getCompanyOrgUnitInfo(
                        new ObjectUuidPK(this.getInvokeParam().getOrgId()));
                if(!StringUtils.isEmpty(company.getTaxNumber())) {
                    pwyData.put("buyerTaxNo",company.getTaxNumber().trim());
                }
            } catch (Exception ex) {
                logger.error(ex.getMessage(),ex);
            }

            Map newParams = new HashMap();
            newParams.putAll(this.getInvokeParam().getParams());
            newParams.put("pwyData", pwyData);
            // totalMap hands the running per-company results to the next service, which is handled
            // by this same class in turn.
            newParams.put("totalMap", retValue);

            PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(this.getInvokeParam());
            invokeParam.setParams(newParams);
            invokeParam.setInit(true);

            nextService = (WebDownloadPwyService)PwyServiceHelper.getPwyService(this.getCtx(), invokeParam);
            nextService.invoke();
            // The next service's action map is copied back, so the caller ends up with the map
            // from the end of the chain. A failed page is not copied, as its map is empty.
            if (nextService.isSuccess())
                this.getInvokeParam().setInvokeActionMap(nextService.getInvokeParam().getInvokeActionMap());
        }
    }

    /**
     * 多线程调用第二页以后所有页，第一页在此方法外调用
     *
     * @param retValue
     * @throws BOSException
     */
    protected void invokePagesWithMultithread(Map retValue) throws BOSException {
        // Only the first page fans out; a service reaching here with a later currentPage returns
        // at once, so the fan-out happens once.
        if(this.currentPage>1) {
            // 只在第一页调到此方法中，处理一次
            return;
        }
        ExecutorService service = null;
        try {
            int defaultThreadPoolSize = 16; // 默认线程池大小16
            // Pages 2 through totalPage are fetched, so size is totalPage - 1, and the pool is
            // capped at 16 threads. For example, totalPage 20 gives 19 tasks on 16 threads and a
            // latch of 19.
            int size = this.totalPage - 1;
            int threadPoolsize = size > defaultThreadPoolSize ? defaultThreadPoolSize
                    : size;

            service = Executors.newFixedThreadPool(threadPoolsize);
            CountDownLatch latch = new CountDownLatch(size);
            Map totalMap = retValue;
            // 多个线程同时写入，需同步
            List<PwyInvokeParam> resultList = Collections.synchronizedList(new ArrayList<PwyInvokeParam>());
            // 自第二页开始调用接口
            for (int i = 0; i < size; i++) {
                int curPage = i + 2;
                InvokePageTask task = new InvokePageTask(curPage, this
                        .getInvokeParam(), resultList, latch);
                service.execute(task);
            }
            // Each task counts down in a finally block, so the wait ends once every page has
            // either succeeded or failed.
            latch.await();
            // 再次处理结果
            List nextTotalList = new ArrayList();
            PwyInvokeParam invokeParam = null;
            WebDownloadPwyService nextService = null;
            // invokeAfter runs for the successful pages one at a time on this thread, after all
            // requests have finished; only successful pages are in resultList.
            for (int i = 0, length = resultList.size(); i < length; i++) {
                invokeParam = resultList.get(i);
                nextService = (WebDownloadPwyService) PwyServiceHelper
                        .getPwyService(this.getCtx(), invokeParam);
                nextService.invokeAfter();
                nextTotalList.add(invokeParam.getInvokeActionMap());
            }
            DownloadResult totalResult = null;
            DownloadResult result = null;
            Map nextTotalMap = null;
            String companyID = null;
            for(int i=0,length=nextTotalList.size();i<length;i++) {
                nextTotalMap = (Map) nextTotalList.get(i);
                Iterator it = nextTotalMap.keySet().iterator();
                while (it.hasNext()) {
                    companyID = (String) it.next();
                    result = (DownloadResult) nextTotalMap.get(companyID);
                    // Results are combined per company ID. An entry already in the first page's
                    // map absorbs the page result through merge and is then recalculated, while a
                    // new company is added as is. totalMap is the map from handleSuccess, so this
                    // updates the action map in place.
                    if (totalMap.containsKey(companyID)) {
                        // 先归集所有的数据
                        totalResult = (DownloadResult) totalMap.get(companyID);
                        totalResult.merge(result);
                        totalResult.calculate();
                    } else {
                        totalMap.put(companyID, result);

                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including an interrupted wait, is wrapped as a BOSException, and the
            // pool is shut down either way.
            throw new BOSException(e);
        } finally {
            if (service != null) {
                service.shutdown();
            }
        }
    }

    /**
     * Fetches one page on a pool thread. The field invokeParam is the first page's parameter
     * object, shared by all tasks; each run builds its own copy for its request.
     */
    class InvokePageTask implements Runnable {
        private List<PwyInvokeParam> resultList = null;
        private int curPage = 0;
        private PwyInvokeParam invokeParam = null;
        private CountDownLatch latch = null;

        public InvokePageTask(int curPage, PwyInvokeParam invokeParam,
                              List<PwyInvokeParam> resultList, CountDownLatch latch) {
            this.curPage = curPage;
            this.resultList = resultList;
            this.invokeParam = invokeParam;
            this.latch = latch;
        }

        public void run() {
            Map newParams = new HashMap();
            newParams.putAll(invokeParam.getParams());
            // totalMap is cleared, so the page service gets none of the first page's results;
            // merging is left to invokePagesWithMultithread.
            newParams.put("totalMap", null);

            try {
                Map pwyData = new HashMap();
                // pwyData is copied here, unlike in the sequential path, because several threads
                // set different pageNo values at the same time.
                pwyData.putAll((Map)this.invokeParam.getParams().get("pwyData"));
                pwyData.put("pageNo",curPage);

                CompanyOrgUnitInfo company = null;
                try {
                    company = BizInterfaceFactory.getCompanyOrgUnit(getCtx()).getCompanyOrgUnitInfo(
                            new ObjectUuidPK(this.invokeParam.getOrgId()));
                    if(!StringUtils.isEmpty(company.getTaxNumber())) {
                        pwyData.put("buyerTaxNo",company.getTaxNumber().trim());
                    }
                } catch (Exception ex) {
                    logger.error(ex.getMessage(),ex);
                }
                newParams.put("pwyData",pwyData);

                PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(this.invokeParam);
                invokeParam.setParams(newParams);
                // Every page reuses the token of the first page's call.
                invokeParam.setToken(this.invokeParam.getToken());
                invokeParam.setInit(true);

                WebDownloadPwyService nextService = (WebDownloadPwyService)PwyServiceHelper.getPwyService(getCtx(),invokeParam);
                // Only the request is built and sent here; invokeAfter runs later on the calling
                // thread for pages that succeeded.
                nextService.buildPwyParam();
                nextService.invokePwy();

                // A successful page is handed back through the synchronized resultList. Otherwise,
                // an error result holding the page's description goes into the action map of the
                // page's own parameter copy.
                if (nextService.isSuccess()) {
                    resultList.add(nextService.getInvokeParam());
                } else {
                    DownloadResult result = getDownloadResult(newParams);
                    result.setCompany(company);
                    result.getErrMsgList().add(
                            nextService.getInvokeParam().getDescription());
                    invokeParam.getInvokeActionMap().put(invokeParam.getOrgId(),
                                    result);
                }
            } catch (Exception e) {
                logger.error(e.getMessage(),e);
                CompanyOrgUnitInfo company = null;
                try {
                    company = BizInterfaceFactory.getCompanyOrgUnit(getCtx()).getCompanyOrgUnitInfo(
                            new ObjectUuidPK(this.invokeParam.getOrgId()));
                }catch (Exception ex) {
                    logger.error(ex.getMessage(),ex);
                }
                DownloadResult result = getDownloadResult(newParams);
                result.setCompany(company);
                result.getErrMsgList().add(e.getMessage());
                Map actionMap = this.invokeParam.getInvokeActionMap();
                // When the page throws, the error result goes into the shared first-page action
                // map. Several tasks may write it, so access is synchronized, and a result already
                // stored for the org is merged and given the new error messages.
                synchronized (actionMap) {
                    DownloadResult existing = (DownloadResult) actionMap.get(this.invokeParam.getOrgId());
                    if (existing != null) {
                        existing.merge(result);
                        existing.getErrMsgList().addAll(result.getErrMsgList());
                    } else {
                        actionMap.put(this.invokeParam.getOrgId(), result);
                    }
                }
            } finally {
                latch.countDown();
            }
        }
    }

    public DownloadResult getDownloadResult(Map params) {
        DownloadResult result = null;
        // PoolDownloadResult is chosen when IncomeInvoicePwyHelper.isPoolDownload accepts the
        // params; otherwise IncomeInvoiceDownloadResult is used.
        if (IncomeInvoicePwyHelper.isPoolDownload(params)) {
            result = new PoolDownloadResult();
        } else {
            result = new IncomeInvoiceDownloadResult();
        }
        return result;
    }


    public WebDownloadPwyService getNextService() {
        return nextService;
    }

    public void setNextService(WebDownloadPwyService nextService) {
        this.nextService = nextService;
    }


    /**
     * 获取平台操作类型
     * @return
     */
    public String getPwyCzlx() {
        // Operation type code sent to the platform by this service.
        return "PS1908";
    }


    /**
     * 获取询价的数据,平台接口使用
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public List getValues() throws EASBizException, BOSException {
        // Returns null; this service supplies no list of values.
        return null;
    }

}
