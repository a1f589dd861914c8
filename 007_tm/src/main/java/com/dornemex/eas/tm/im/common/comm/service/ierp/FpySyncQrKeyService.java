/*
 * Synchronises QR-code keys for a set of tax numbers. The tax numbers come from the "taxNos"
 * parameter as one semicolon-separated string. The response data array is turned into a list of
 * strings combining each key with its tax number. That list is stored in the invoke action map
 * under "qrList", and the whole map is then handed to the invoice-scan facade to be written back.
 */
package com.dornemex.eas.tm.im.common.comm.service.ierp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.InvoiceScanFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.FpyServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 同步二维码密钥
 *
 */
public class FpySyncQrKeyService extends FpyBaseService {

    public FpySyncQrKeyService(Context ctx, PwyInvokeParam invokeParam) {
        super(ctx, invokeParam);
    }

    public FpySyncQrKeyService(Context ctx, TaxTransLogInfo pwyLog) {
        super(ctx, pwyLog);
    }

    @Override
    protected void verify() throws EASBizException, BOSException {

    }

    @Override
    protected Map getPwyData() throws EASBizException, BOSException {
        // The caller must supply "taxNos". A missing value is null, and calling split on it throws
        // a NullPointerException.
        Map params = this.getInvokeParam().getParams();
        String strTaxNos = (String) params.get("taxNos");
        // Putting the split values into a set drops duplicates. For example, "T1;T2;T1" becomes
        // {T1, T2} before the request data is built, and an empty string gives a set holding one
        // empty entry.
        Set taxNos = new HashSet(Arrays.asList(strTaxNos.split(";")));
        return FpyServiceHelper.getSyncQrKeyData(getInvokeParam().getRemoteServiceInfo(), taxNos);
    }

    @Override
    protected boolean isNeedReverse() {
        return true;
    }

    @Override
    protected void resolveSuccess() {
        try {
            JSONObject jsonObject = new JSONObject(getInvokeParam().getRevMsg());
            JSONArray dataJsonArray = jsonObject.getJSONArray("data");
            JSONObject dataJson = null;
            List qrList = new ArrayList();
            for (int i = 0, size = dataJsonArray.length(); i < size; i++) {
                dataJson = dataJsonArray.getJSONObject(i);
                // Despite its name, taxNo holds a combined entry. For example, qrKey "k9" and
                // taxNo "T1" produce "k9_T1".
                String taxNo = dataJson.getString("qrKey") + "_" + dataJson.getString("taxNo");
                qrList.add(taxNo);
            }
            // The list is stored in the same map that handleSuccess forwards, so it reaches
            // syncQrKeyReWrite under the key "qrList".
            getInvokeParam().getInvokeActionMap().put("qrList", qrList);
        } catch (JSONException e) {
            // A missing data array or field becomes the unknown-code result with the parser's
            // message, and no list is stored.
            setReturn(getUnKownCode(), e.getMessage());
        }
    }

    @Override
    protected void handleSuccess() throws EASBizException, BOSException {
        // Passes the entire invoke action map, including qrList and any other entries it holds,
        // rather than building a separate parameter map.
        InvoiceScanFacadeFactory.getLocalInstance(getCtx()).syncQrKeyReWrite(getInvokeParam().getInvokeActionMap());
    }

    @Override
    public String getPwyCzlx() {
        // Operation code that identifies this call.
        return "fpy002";
    }

}
