/*
 * Base class for services that send the disk-style request to the address stored in the interface
 * setting. getPwyData builds a head map from the operation type, auth code and tid. It then adds
 * the "sfrz" authentication data taken from the setting and the subclass's "sjd" payload. The JSON
 * helpers at the end read response fields and return null instead of throwing when a key is
 * missing or has the wrong type.
 */
package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

import org.apache.log4j.Logger;

public abstract class VehicleDiskPwyService extends AbstractVehiclePwyService {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice.VehicleDiskPwyService");

	public VehicleDiskPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public VehicleDiskPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	protected Map getPwyData() throws EASBizException, BOSException {
		// The "sfrz" and "sjd" entries are added into the map that getHead returns, so that map
		// has to accept new entries.
		Map jsonMap = getPwyHead();
		jsonMap.put("sfrz", getPwySfrz());
		Map pwySjd = getPwySjd();
		jsonMap.put("sjd", pwySjd);
		return jsonMap;
	}
	
	protected Map getPwyHead(){
		// The first character of the operation type is dropped, for example "V6" becomes "6". An
		// empty operation type would make substring throw.
		String czlx = getPwyCzlx().substring(1, getPwyCzlx().length());//需要去除第一位
		String authCode = getAuthcode();
		String tid = getTid();
		return getPwyHelper().getHead(czlx, authCode, tid);
	}
	
	protected Map getPwySfrz(){
		return getPwyHelper().getSfrzForMakeInvoice(getInvokeParam().getSetting());
	}
	
	@Override
	public String getBaseURL() throws EASBizException, BOSException {
		// This requires the setting to be set on the invoke parameters before the URL is built.
		return this.getInvokeParam().getSetting().getHttpAddress();
	}

	public abstract Map getPwySjd() throws EASBizException, BOSException;

	@Override
	public abstract String getPwyCzlx();
	
	/**
	 * The auth code and tid are empty strings unless a subclass overrides these methods.
	 */
	public String getAuthcode() {
		return "";
	}
	
	public String getTid() {
		return "";
	}
	
	/**
	 * The result is null when the key is absent, and also when its value is not a JSON object, in
	 * which case the error is logged.
	 */
	protected JSONObject getJSONObject(JSONObject data, String key){
		JSONObject value = null;
		if(data.has(key)){
			try {
				value = data.getJSONObject(key);
			} catch (JSONException e) {
				logger.error(e.getMessage(),e);
			}
		}
		return value;
	}
	
	protected String getStringValue(JSONObject data, String key){
		String value =null;
		
		if(data.has(key)){
			String valueStr = null;
			try {
				valueStr = data.getString(key);
				// An empty string or the literal text "null" counts as absent, so {"k":"null"}
				// gives null here.
				if(valueStr != null && valueStr.length() > 0 && !"null".equals(valueStr)){
					value = valueStr;
				}
			} catch (JSONException e) {
				logger.error(e.getMessage(),e);
			}
		}
		return value;
	}
}
