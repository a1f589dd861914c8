/*
 * Gets an access token for the web invoicing calls, type code "9003", by posting credentials to
 * /base/oauth/token. The credentials come from the invoke parameter's setting when one is set,
 * otherwise from its client id and secret. The request itself is sent without encryption and
 * without a token. A reply with errcode "0000" leaves access_token on the invoke parameter, where
 * MakeInvoiceWebPwyService.getPwyURL later appends it.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

/**
 * 金税盘PWY接口调用Service,用于获取TOKEN
 */
public class MakeInvoiceGetTokenPwyService extends MakeInvoiceWebPwyService {


    public MakeInvoiceGetTokenPwyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public MakeInvoiceGetTokenPwyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    public String getDefaultInterfacePath() {
        return "/base/oauth/token";
    }

    protected Map getPwyData() throws EASBizException, BOSException {
        if(getInvokeParam().getSetting() != null){
            return PwyHelper.getSfrz(getInvokeParam().getSetting());
        }
        return PwyHelper.getSfrz(getInvokeParam().getClientId(),getInvokeParam().getClientSecret());
    }

    protected boolean isNeedEncrypt(){
        return false;
    }

    /**
     * A reply with any other errcode leaves the stored token unchanged. A parse error sets the
     * unknown return code instead of throwing.
     */
    public void resolveSuccess() {
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(getInvokeParam().getRevMsg());
            String errcode = resultJson.getString("errcode");
            if ("0000".equals(errcode)) {
                String token = resultJson.getString("access_token");
                getInvokeParam().setToken(token);
            }
        } catch (Exception e) {
            setReturn(getUnKownCode(), e.getMessage());
        }
    }

    public String getPwyCzlx(){
        return "9003";
    }

    public boolean isNeedToken(){
        return false;
    }
}
