/*
 * Asks the cloud side for a public key. The request data is built from the remote service info
 * alone, with no extra parameters. resolveSuccess pulls data.publicKey out of the response message
 * and stores it in the invoke action map. handleSuccess then passes that key, together with the
 * service number, to the invoice-scan facade to be written back.
 */
package com.dornemex.eas.tm.im.common.comm.service.ierp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.InvoiceScanFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.FpyServiceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票易获取云端公钥接口
 *
 */
public class FpyInitCloudService extends FpyBaseService {
    public FpyInitCloudService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public FpyInitCloudService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    /**
     * No checks are made before the call, because the request needs nothing beyond the remote
     * service info.
     */
    @Override
    protected void verify() throws EASBizException, BOSException {

    }

    @Override
    protected Map getPwyData() throws EASBizException, BOSException {
        return FpyServiceHelper.getInitCloudData(getInvokeParam().getRemoteServiceInfo());
    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }

    @Override
    protected void resolveSuccess() {
        try {
            // Expects a response shaped like {"data":{"publicKey":"..."}}. If data or publicKey is
            // missing, a JSONException is thrown.
            JSONObject jsonObject = new JSONObject(getInvokeParam().getRevMsg());
            JSONObject dataJson = jsonObject.getJSONObject("data");
            String publicKey = dataJson.getString("publicKey");
            getInvokeParam().getInvokeActionMap().put("publicKey", publicKey);
        } catch (JSONException e) {
            // A malformed response is turned into the unknown-code result with the parser's
            // message, instead of throwing.
            setReturn(getUnKownCode(), e.getMessage());
        }
    }

    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        Map param = new HashMap();
        param.put("serviceNumber", this.getInvokeParam().getRemoteServiceInfo().getNumber());
        // Reads the key that resolveSuccess stored. If it was never stored, null is passed to
        // initCloudReWrite.
        param.put("publicKey", this.getInvokeParam().getInvokeActionMap().get("publicKey"));

        InvoiceScanFacadeFactory.getLocalInstance(getCtx()).initCloudReWrite(param);
    }

    @Override
    public String getPwyCzlx() {
        // Operation code that identifies this call.
        return "fpy001";
    }

}
