/*
 * Queries invoice results page by page, chaining one service per page. Each instance sends the
 * caller's parameters to "/m7/bill/invoice/items/query". resolveSuccess records the page counters
 * from the reply. handleSuccess then hands the reply to the rewrite facade, keeps what it returns,
 * and builds and invokes a service for the next page. The first instance heads that linked chain,
 * and getErrorList and getInvokeActionMap walk it to gather errors and results from every page.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:开票结果查询
 */
public class MakeInvoiceBillQueryPwyService extends MakeInvoiceBillQueryBaseService {
    //下一页的查询服务
    private MakeInvoiceBillQueryPwyService nextService = null; 
    //总页数
    private int totalPage = 0;
    //当前页数
    private int currentPage = 0;
    public MakeInvoiceBillQueryPwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }
    
    public MakeInvoiceBillQueryPwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    /* (non-Javadoc)
     * 查询明细
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.WebPwyService#getPwyData()
     */
    @Override
    protected Map getPwyData() throws EASBizException, BOSException {
        return this.getInvokeParam().getParams();
    }
    
    @Override
    protected boolean isNeedReverse() {
        return true;
    }
    
    @Override
    public String getDefaultInterfacePath() {
        return "/m7/bill/invoice/items/query";
    }

    @Override
    public String getPwyCzlx() {
        return "9001";
    }
    
    @Override
    protected void resolveSuccess(){
        JSONObject retJson = null;
        try {
            retJson = new JSONObject(this.getInvokeParam().getRevMsg());
            // The counters are set only on errcode "0000"; otherwise both stay 0, so handleSuccess
            // computes 1 <= 0 and starts no further page.
            if("0000".equals(retJson.get("errcode"))){
                totalPage = retJson.getInt("totalPage");
                currentPage = retJson.getInt("currentPage");
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is recorded under the unknown code with a fixed
            // message.
            this.setReturn(getUnKownCode(), "JSON parse ERROR");
        }
    }
    
    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
       //调用开票回写接口
        Map params = new HashMap();
        params.put("retInfo", this.getInvokeParam().getRevMsg());
        params.put("orgid", this.getInvokeParam().getOrgId());
        // The facade receives the raw reply under "retInfo" and the org id under "orgid";
        // getInvokeActionMap later looks up this page's result in the returned map by org id.
        Map retValue = BizInterfaceFactory.getMakeInvoiceReWriteFacade(this.getCtx()).billQueryDownload(params);
        getInvokeParam().setInvokeActionMap(retValue);
        // Worked example: a reply with currentPage 1 and totalPage 3 raises currentPage to 2, so a
        // page-2 service is invoked. That service asks for page 3, and the page-3 service stops
        // because 4 > 3.
        currentPage++;
        if(currentPage <= totalPage){
            //第一页是当前服务处理的，其他明细在下一个服务中处理
            params = new HashMap();
            // The next page reuses all the original query parameters and overrides only "pageNo".
            params.putAll(this.getInvokeParam().getParams());
            params.put("pageNo", currentPage);
            // The next page gets its own invoke parameter object built from this one with init
            // set, and it is resolved through PwyServiceHelper. The cast requires the helper to
            // return this same class for these parameters.
            PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(getInvokeParam());
            invokeParam.setParams(params);
            invokeParam.setInit(true);
            nextService = (MakeInvoiceBillQueryPwyService)PwyServiceHelper.getPwyService(this.getCtx(), invokeParam);
            // The call is recursive: the next service's handleSuccess may invoke the page after
            // it. All remaining pages are therefore fetched before this method returns, one
            // nesting level per page.
            nextService.invoke();
        }
    }
    public MakeInvoiceBillQueryPwyService getNextService() {
        return nextService;
    }

    /**
     * Replaces the link to the next page, which changes the chain that getErrorList and
     * getInvokeActionMap walk.
     */
    public void setPwyService(MakeInvoiceBillQueryPwyService nextService) {
        this.nextService = nextService;
    }

    /* (non-Javadoc)
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceBillQueryBaseService#getErrorList()
     */
    @Override
    public List getErrorList() {
        // Example: if page 1 succeeds and page 2 fails, the list holds only page 2's description,
        // and it is empty when every page succeeded.
        List errorList = new ArrayList();
        if(!this.isSuccess())
            errorList.add(this.getInvokeParam().getDescription());
        MakeInvoiceBillQueryPwyService nextService = this.getNextService();
        while(nextService != null){
            if(!nextService.isSuccess())
                errorList.add(nextService.getInvokeParam().getDescription());
            nextService = nextService.getNextService();
        }
        return errorList;
    }

    /* (non-Javadoc)
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceBillQueryBaseService#getInvokeActionMap()
     */
    @Override
    public Map getInvokeActionMap() {
        Map retValue = new HashMap();
        List resultList = new ArrayList();
        MakeInvoiceDownloadResult result= (MakeInvoiceDownloadResult)this.getInvokeParam().getInvokeActionMap().get(this.getInvokeParam().getOrgId());
        resultList.add(result);
        MakeInvoiceBillQueryPwyService nextService = this.getNextService();
        MakeInvoiceDownloadResult invokeResult = null;
        // Pages whose invoke parameters hold no result map are skipped. Every lookup uses the
        // head's org id, and the list follows page order starting with this page.
        while(nextService != null){
            //将下一个服务的明细添加到返回结果中 
            Map invokeActionMap = nextService.getInvokeParam().getInvokeActionMap();
            if(invokeActionMap != null){
                invokeResult = (MakeInvoiceDownloadResult)invokeActionMap.get(this.getInvokeParam().getOrgId());
                resultList.add(invokeResult);
            }
            nextService = nextService.getNextService();
        }
        // The caller reads the per-page results under the key "result".
        retValue.put("result",resultList);
        return retValue;
    }
}
