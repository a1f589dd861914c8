/*
 * Handles the client-side electronic invoice call, type code "110", on top of ElectricPwyService.
 * The request data comes from the helper's getSjd4ClientEleInvoice for the single invoice that
 * getInvoice resolves. resolveSuccess records the returned invoice number and code on the
 * transaction log. When the reply says is_duplicate is false, it also keeps the device_info
 * card_no, subid and taxcode in the invoke parameter's shared params map. handleSuccess parses the
 * same reply again, adds any device values left in params, and writes the result back to the
 * invoice through the make call.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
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
 * 开具客户端电子发票PWY接口调用Service
 */
public class MakeInvoiceElectricClientPwyService extends ElectricPwyService{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceElectricClientPwyService");

    public MakeInvoiceElectricClientPwyService(Context ctx,PwyInvokeParam invokeParam) {
        super(ctx,invokeParam);
    }

    public MakeInvoiceElectricClientPwyService(Context ctx,TaxTransLogInfo pwyLog) {
        super(ctx,pwyLog);
    }

    /**
     * Passes whatever getInvoice returns to the helper; if billId names zero invoices or several,
     * that value is null.
     */
    @Override
    public Map getPwySjd() throws BOSException {
        return getPwyHelper().getSjd4ClientEleInvoice(getInvoice(),getCtx());
    }

    @Override
    public String getPwyCzlx() {
        return "110";
    }

    @Override
    protected int getDefaultRetryTimes() {
        return 3;
    }

    @Override
    public String getSuccessCode() {
        return "0000";
    }

    @Override
    public String getAuthcode() {
        return "";
    }

    /**
     * Uses the company that getPwySetting put on the invoke parameter and trims the tax number
     * when it is not empty, so " 123 " becomes "123". An empty tax number is returned unchanged,
     * and with no company the result is an empty string.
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
    protected void resolveSuccess() {
        // The invoice number and code go onto the log before the device check, so a failure
        // further down still leaves them stored.
        try{
            JSONObject resultJson = new JSONObject(getInvokeParam().getRevMsg());
            JSONObject invoiceJson = resultJson.getJSONObject("data");
            getInvokeParam().getPwyLog().setInvoiceNum(invoiceJson.getString("invoicenum"));
            getInvokeParam().getPwyLog().setInvoiceCode(invoiceJson.getString("invoicecode"));
            // Device fields are copied only when the reply carries is_duplicate and it is false.
            // For a duplicate reply, or one without the flag, params keep whatever they held
            // before.
            if(resultJson.has("is_duplicate") && !resultJson.getBoolean("is_duplicate")){
                JSONObject device =  resultJson.getJSONObject("device_info");
                Map params = getInvokeParam().getParams();
                // Creates and attaches a params map when none exists, so the puts below and the
                // later read in handleSuccess work on the same map.
                if(params == null){
                    params = new HashMap();
                    getInvokeParam().setParams(params);
                }
                getInvokeParam().getParams().put("card_no",device.getString("card_no"));
                getInvokeParam().getParams().put("subid",device.getString("subid"));
                getInvokeParam().getParams().put("taxcode",device.getString("taxcode"));
            }
        }catch(Exception e){
            // Any parse failure, such as a missing data object, is logged and turned into the
            // unknown return code with the exception message instead of being thrown.
            logger.error(e.getMessage(),e);
            setReturn(getUnKownCode(),e.getMessage());
        }
    }


    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        // Reads the reply rather than the log, so pdfurl and serialnum, which resolveSuccess does
        // not keep, are available. The key invoiceNo receives invoicenum and the key invoiceNum
        // receives invoicecode.
        try{
            JSONObject resultJson = new JSONObject(getInvokeParam().getRevMsg());
            JSONObject invoiceJson = resultJson.getJSONObject("data");
            String invoiceNo = invoiceJson.getString("invoicenum");
            String invoiceNum = invoiceJson.getString("invoicecode");
            String pdfurl = invoiceJson.getString("pdfurl");
            String sn = invoiceJson.getString("serialnum");
            Map param = new HashMap();
            param.put("invoiceNo",invoiceNo);
            param.put("invoiceNum",invoiceNum);
            param.put("pdfurl",pdfurl);
            param.put("sn",sn);
            // Device values are added only when a params map exists; keys that resolveSuccess
            // never set come through as null.
            if(getInvokeParam().getParams() != null){
                param.put("card_no",getInvokeParam().getParams().get("card_no"));
                param.put("subid",getInvokeParam().getParams().get("subid"));
                param.put("taxcode",getInvokeParam().getParams().get("taxcode"));
            }
            //回写
            BizInterfaceFactory.getMakeInvoice(getCtx()).make(new ObjectUuidPK(getInvoice().getId()
                    .toString()),param);
        }catch(Exception e){
            // Every failure, including the NullPointerException from a null getInvoice result,
            // surfaces as a BOSException that wraps the cause.
            throw new BOSException(e);
        }

    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }

}
