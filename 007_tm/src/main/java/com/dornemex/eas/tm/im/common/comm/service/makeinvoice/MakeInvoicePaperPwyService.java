/*
 * Issues a paper invoice, type code "3", and counts a reply as successful on code "0". The request
 * data comes from getMakeInvoiceSjd for the resolved invoice. resolveSuccess takes the first entry
 * of the reply's lists array and the device_info object. It stores fphm and fpdm on the log, and
 * the device fields plus an optional pdfurl in the shared params map. handleSuccess builds its
 * write-back only from those stored values, so it depends on resolveSuccess having run first on
 * the same invoke parameter.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 开具纸质发票PWY接口调用Service
 */
public class MakeInvoicePaperPwyService extends PaperPwyService{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoicePaperPwyService");

    public MakeInvoicePaperPwyService(Context ctx,PwyInvokeParam invokeParam) {
        super(ctx,invokeParam);
    }

    public MakeInvoicePaperPwyService(Context ctx,TaxTransLogInfo pwyLog) {
        super(ctx,pwyLog);
    }

    @Override
    public Map getPwySjd() throws BOSException {
        return getPwyHelper().getMakeInvoiceSjd(getInvoice(),getCtx());
    }

    @Override
    public String getPwyCzlx() {
        return "3";
    }

    @Override
    protected int getDefaultRetryTimes() {
        return 3;
    }

    /**
     * Trims a non-empty tax number of the company set by getPwySetting, returns an empty one
     * unchanged, and returns an empty string when no company is set.
     */
    @Override
    public String getTid() {
        if(getInvokeParam().getCompany() != null){
            String taxNo = getInvokeParam().getCompany().getTaxNumber();
            if(!StringUtils.isEmpty(taxNo)){
                taxNo = taxNo.trim();
            }
            return taxNo;
        }
        return "";
    }

    @Override
    public String getSuccessCode() {
        return "0";
    }

    @Override
    protected void resolveSuccess() {
        // Here device_info is always required, unlike the electronic client variant. An empty
        // lists array fails before anything is stored. A reply without device_info fails after
        // fphm and fpdm are already on the log. Both cases end in the catch and set the unknown
        // return code.
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(getInvokeParam().getRevMsg());
            JSONArray jsonArray = resultJson.getJSONArray("lists");
            JSONObject invoiceJson = jsonArray.getJSONObject(0);
            getInvokeParam().getPwyLog().setInvoiceNum(invoiceJson.getString("fphm"));
            getInvokeParam().getPwyLog().setInvoiceCode(invoiceJson.getString("fpdm"));
            JSONObject device =  resultJson.getJSONObject("device_info");
            Map params = getInvokeParam().getParams();
            if(params == null){
                params = new HashMap();
                getInvokeParam().setParams(params);
            }
            getInvokeParam().getParams().put("card_no",device.getString("card_no"));
            getInvokeParam().getParams().put("subid",device.getString("subid"));
            getInvokeParam().getParams().put("taxcode",device.getString("taxcode"));
            // pdfurl is optional and is copied only when the first list entry has it.
            if(invoiceJson.has("pdfurl")){
                getInvokeParam().getParams().put("pdfurl",invoiceJson.getString("pdfurl"));
            }
        }catch(Exception e){
            setReturn(getUnKownCode(),e.getMessage());
        }
    }

    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        // No reply parsing happens here: invoiceNo takes the log's invoice num (fphm) and
        // invoiceNum takes the log's invoice code (fpdm). Exceptions from the make call are not
        // caught.
        Map param = new HashMap();
        param.put("invoiceNo",getInvokeParam().getPwyLog().getInvoiceNum());
        param.put("invoiceNum",getInvokeParam().getPwyLog().getInvoiceCode());
        if(getInvokeParam().getParams() != null){
            param.put("card_no",getInvokeParam().getParams().get("card_no"));
            param.put("subid",getInvokeParam().getParams().get("subid"));
            param.put("taxcode",getInvokeParam().getParams().get("taxcode"));
            // pdfurl is put only when resolveSuccess stored it, so the key is absent rather than
            // null otherwise.
            if(getInvokeParam().getParams().containsKey("pdfurl")){
                param.put("pdfurl",getInvokeParam().getParams().get("pdfurl"));
            }
        }
        //回写
        BizInterfaceFactory.getMakeInvoice(getCtx()).make(new ObjectUuidPK(getInvoice().getId()
                .toString()),param);
    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }
}
