/*
 * Base class for income-invoice calls to web endpoints. It takes its base URL from the common
 * setting and requires a token and encryption by default. The token is passed as an access_token
 * query parameter. Subclasses such as the token service switch both off.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

public abstract class IncomeInvoiceWebPwyService extends IncomeInvoicePwyService {	
    
    /**
     * 构造函数
     * @param ctx
     * @param invokeParam
     */
    public IncomeInvoiceWebPwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

    /**
     * 构造函数
     * @param ctx
     * @param pwyLog
     */
    public IncomeInvoiceWebPwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}	
    /**
     * 获取票e云请求地址
     */
    public String getPwyURL() throws EASBizException, BOSException {
        String url = super.getPwyURL();
        // The token is appended only when this service needs one and it has already been obtained.
        // For example, with token "abc", ".../x" becomes ".../x?access_token=abc". Without a
        // token, the plain URL is used.
        if(isNeedToken()&&getInvokeParam().getToken()!=null)
            url += "?access_token="+getInvokeParam().getToken();
        return url;
    }
   
    public String getBaseURL() {
        return PwyServiceHelper.getBaseUrl(getInvokeParam().getCommSettingInfo());
    }

    protected boolean isNeedEncrypt() {
        return true;
    }
    /**
     * 是否需要Token
     */
    public boolean isNeedToken() {
        return true;
    }
    
    
}
