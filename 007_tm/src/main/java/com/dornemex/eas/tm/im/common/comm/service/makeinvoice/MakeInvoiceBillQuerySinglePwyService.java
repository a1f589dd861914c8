/*
 * Queries the result of a single invoice over the web flow. The caller's parameters are posted
 * unchanged to "/m7/bill/invoice/code/query" under operation type "9010". On success, the reply
 * goes to the rewrite facade's single-query download, and the returned map is kept on the invoke
 * parameters. getErrorList and getInvokeActionMap then report this one call in the same shapes as
 * the paged query, so callers can handle both through MakeInvoiceBillQueryBaseService.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:开票结果查询
 */
public class MakeInvoiceBillQuerySinglePwyService extends MakeInvoiceBillQueryBaseService {

    public MakeInvoiceBillQuerySinglePwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }
    
    public MakeInvoiceBillQuerySinglePwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    /* (non-Javadoc)
     * 直接使用调用参数作为报文数据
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
        return "/m7/bill/invoice/code/query";
    }

    @Override
    public String getPwyCzlx() {
        return "9010";
    }
    
    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
       //调用开票回写接口
        Map params = new HashMap();
        // The facade receives the raw reply text under "retInfo" and the org id under "orgid", the
        // same keys the paged query uses.
        params.put("retInfo", this.getInvokeParam().getRevMsg());
        params.put("orgid", this.getInvokeParam().getOrgId());
        Map retValue = BizInterfaceFactory.getMakeInvoiceReWriteFacade(this.getCtx()).billSingleQueryDownload(params);
        getInvokeParam().setInvokeActionMap(retValue);
    }

    /* (non-Javadoc)
     * 
     * @see com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceBillQueryBaseService#getErrorList()
     */
    @Override
    public List getErrorList() {
        List errorList = new ArrayList();
        // The list is empty on success and holds exactly one description otherwise.
        if(!this.isSuccess())
            errorList.add(this.getInvokeParam().getDescription());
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
        // Precondition: handleSuccess must already have stored the result map, because it is read
        // here without a null check and looked up by org id.
        MakeInvoiceDownloadResult result= (MakeInvoiceDownloadResult)this.getInvokeParam().getInvokeActionMap().get(this.getInvokeParam().getOrgId());
        resultList.add(result);
        // Always a one-element list under "result", matching the paged query's shape for its first
        // page.
        retValue.put("result",resultList);
        return retValue;
    }
}
