/*
 * Sets the web defaults for make-invoice calls: the base URL from PwyServiceHelper and the comm
 * setting, encrypted requests, a required token and success code "0000". getPwyURL appends the
 * stored token as an access_token query parameter only when a token is needed and one has been
 * set. For example, u with token t becomes u?access_token=t.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

public abstract class MakeInvoiceWebPwyService extends MakeInvoicePwyService{

    public MakeInvoiceWebPwyService(Context ctx,PwyInvokeParam invokeParam) {
        super(ctx,invokeParam);
    }

    public MakeInvoiceWebPwyService(Context ctx,TaxTransLogInfo pwyLog) {
        super(ctx,pwyLog);
    }

    public String getPwyURL() throws EASBizException, BOSException{
        String url = super.getPwyURL();
        if(isNeedToken() && getInvokeParam().getToken() != null){
            url = url + "?access_token="+getInvokeParam().getToken();
        }
        return url;
    }

    public String getBaseURL(){
        return PwyServiceHelper.getBaseUrl(getInvokeParam().getCommSettingInfo());
    }

    protected boolean isNeedEncrypt(){
        return true;
    }

    public boolean isNeedToken(){
        return true;
    }

    public String getSuccessCode() {
        return "0000";
    }
}
