/*
 * Handles the server-side electronic invoice call, type code "100", which posts to
 * /bill/hx/invoice/add at the HTTP address in the invoke parameter's setting. getPwyData picks the
 * red or the normal request builder from the invoice's red flag. resolveSuccess stores the
 * returned invoice number and code on the log. handleSuccess parses the reply again and writes the
 * number, code, pdfurl and serialnum back through MakeInvoiceFactory's local instance. Unlike the
 * client variant, it turns off encryption and the token and keeps no device fields.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MakeInvoiceElectricServerPwyService extends ElectricPwyService{

    public MakeInvoiceElectricServerPwyService(Context ctx,PwyInvokeParam invokeParam) {
        super(ctx,invokeParam);
    }

    public MakeInvoiceElectricServerPwyService(Context ctx,TaxTransLogInfo pwyLog) {
        super(ctx,pwyLog);
    }

    /**
     * A red invoice (isIsRedVoice true) goes to getSjd4ServerRedEleInvoice and any other to
     * getSjd4ServerEleInvoice. A null getInvoice result fails here with a NullPointerException.
     */
    protected Map getPwyData() throws EASBizException, BOSException{
        MakeInvoiceInfo info = getInvoice();
        if(info.isIsRedVoice()){
            return getPwyHelper().getSjd4ServerRedEleInvoice(getCtx(),info);
        }
        return getPwyHelper().getSjd4ServerEleInvoice(getCtx(),info);
    }

    protected int getDefaultRetryTimes(){
        return 3;
    }

    public String getDefaultInterfacePath(){
        return "/bill/hx/invoice/add";
    }

    public String getPwyCzlx(){
        return "100";
    }

    @Override
    public String getSuccessCode() {
        return "0000";
    }

    @Override
    public String getAuthcode() {
        return "";
    }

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

    /**
     * Appends the token only when isNeedToken is true and a token is present, so u with token t
     * becomes u?access_token=t. Because isNeedToken returns false in this class, the parent's URL
     * comes back unchanged unless a subclass overrides it.
     */
    public String getPwyURL() throws EASBizException, BOSException{
        String url = super.getPwyURL();
        if(isNeedToken() && getInvokeParam().getToken() != null){
            url = url + "?access_token="+getInvokeParam().getToken();
        }
        return url;
    }

    /**
     * Reads the address straight from the setting, so the setting must already be on the invoke
     * parameter or this throws a NullPointerException.
     */
    public String getBaseURL(){
        return getInvokeParam().getSetting().getHttpAddress();
    }

    protected boolean isNeedEncrypt(){
        return false;
    }

    public boolean isNeedToken(){
        return false;
    }

    @Override
    protected void resolveSuccess() {
        // A parse failure sets the unknown return code with the message. Unlike the client
        // variant, nothing is logged and no device data is read.
        try{
            JSONObject resultJson = new JSONObject(getInvokeParam().getRevMsg());
            JSONObject invoiceJson = resultJson.getJSONObject("data");
            getInvokeParam().getPwyLog().setInvoiceNum(invoiceJson.getString("invoicenum"));
            getInvokeParam().getPwyLog().setInvoiceCode(invoiceJson.getString("invoicecode"));
        }catch(Exception e){
            setReturn(getUnKownCode(),e.getMessage());
        }
    }

    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        // Only a JSONException is wrapped into a BOSException; other exceptions, such as those
        // from the make call, propagate as thrown.
        try{
            JSONObject value = new JSONObject(getInvokeParam().getRevMsg());
            JSONObject invoiceJson = value.getJSONObject("data");
            String invoiceNo = invoiceJson.getString("invoicenum");
            String invoiceNum = invoiceJson.getString("invoicecode");
            String pdfurl = invoiceJson.getString("pdfurl");
            String sn = invoiceJson.getString("serialnum");
            Map param = new HashMap();
            param.put("invoiceNo",invoiceNo);
            param.put("invoiceNum",invoiceNum);
            param.put("pdfurl",pdfurl);
            param.put("sn",sn);
            //回写
            MakeInvoiceFactory.getLocalInstance(getCtx()).make(new ObjectUuidPK(getInvoice().getId().toString()),param);
        }catch (JSONException e) {
            throw new BOSException(e);
        }
    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }

    /**
     * Returns null; this class builds its request data in getPwyData instead.
     */
    @Override
    public Map getPwySjd() throws EASBizException, BOSException {
        return null;
    }

}
