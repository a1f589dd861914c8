/*
 * Decodes a vehicle certificate QR code through the web-style service at a fixed interface path,
 * with operation type "QR1000". The caller's parameter map is sent as the request payload. On
 * success, each field under the response's "data" object is copied into the invoke action map,
 * which is where the caller reads the decoded values.
 */
package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 机动车销售统一发票功能
 */
public class VehicleCertificateQrDecodePwyService extends VehicleWebPwyService {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehicleCertificateQrDecodePwyService");
	
	public VehicleCertificateQrDecodePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public VehicleCertificateQrDecodePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		// The payload is the invoke parameters' map, passed on without adding any head or "sjd"
		// wrapper.
		return getInvokeParam().getParams();
	}
	
	@Override
	protected void resolveSuccess() {
		JSONObject resultJson = null;
		try {
			// The raw response text stored on the invoke parameters is parsed here, so it must
			// already be set when resolveSuccess runs.
			resultJson = new JSONObject(getInvokeParam().getRevMsg());
			JSONObject dataJson = resultJson.getJSONObject("data");
			if(dataJson != null){
				String name =null;
				for (Iterator it = dataJson.keys(); it.hasNext(); ) {
					name=(String) it.next();
					// Values are copied as parsed JSON values, so nested objects stay JSONObject
					// instances in the map.
					getInvokeParam().getInvokeActionMap().put(name, dataJson.get(name));
				}
				
			}
		} catch (Exception e) {
			// Any parse or copy failure is logged and turned into an unknown-code return with the
			// exception message. Keys copied before the failure stay in the map.
			logger.error(e.getMessage(),e);
			setReturn(getUnKownCode(),e.getMessage());
		} 

	}
	
	@Override
	public String getPwyCzlx() {
		return "QR1000";
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/m5/bill/motorvehicle/certificate/qr/decode";
	}

}
