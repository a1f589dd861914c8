/*
 * Turns a download request for the invoice pool into the parameter list that the server-side
 * download service builds. The request's "type" and "formDataMap" are passed on, and the outcome
 * goes into the caller's result map.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.app.service.IMBizService;
import com.dornemex.eas.tm.im.util.invoice.PoolDownloadInvoiceServerService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoolDownloadInvoiceService extends IMBizService {

    /**
     * 生成发票池下载发票参数
     * @param ctx
     * @param result
     * @param params 包含type与formDataMap
     * @throws EASBizException
     * @throws BOSException
     */
    public void buildPwyParam(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		try {
			String type = (String)params.get("type");
			Map formData = (Map)params.get("formDataMap");
			// The form data is passed on under the key "formData", not "formDataMap".
			Map param = new HashMap();
			param.put("type", type);
			param.put("formData", formData);
			PoolDownloadInvoiceServerService service = new PoolDownloadInvoiceServerService();
			List paramList = service.buildDownloadInvoice(ctx, param);
			result.put("result", paramList);
		} catch (Exception e) {
			result.put("errorMsg", e.getMessage());
		}
    }
}
