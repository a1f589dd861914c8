/*
 * Assembles the request body shared by the used-car services. The helper builds a head map from
 * the operation type, auth code and tid, and the "sfrz" identity map and "sjd" data map are then
 * added to it. Subclasses supply the operation type and the sjd data, while the auth code and tid
 * default to empty strings. Two lenient JSON readers return null instead of throwing.
 */
package com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 功能：开票Service。<p>
 *
 */
public abstract class UsedCarDiskPwyService extends AbstractUsedCarPwyService{
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice.UsedCarDiskPwyService");

	public UsedCarDiskPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public UsedCarDiskPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * 获取开票请求数据。
	 */
	protected Map getPwyData() throws EASBizException, BOSException  {
		// The sfrz and sjd entries are put into the same map that the helper returned for the
		// head, so that map must accept puts.
		Map jsonMap = getPwyHead();
		jsonMap.put("sfrz", getPwySfrz());
		Map pwySjd = getPwySjd();
		jsonMap.put("sjd", pwySjd);
		return jsonMap;
	}
	
	/**
	 * 二手车云接口head其它字段
	 */
	protected Map getPwyHead(){
		// The leading character is dropped, so "U43" becomes "43" and "U6" becomes "6"; an empty
		// operation type would make substring throw.
		String czlx = getPwyCzlx().substring(1,getPwyCzlx().length());
		String authCode = getAuthcode();
		String tid = getTid();
		return getPwyHelper().getHead(czlx,authCode,tid);
	}
	
	/**
	 * 二手车认证信息。
	 * @return
	 */
	protected Map getPwySfrz(){
		// The identity data comes from the setting held on the invoke parameters, the same setting
		// that supplies the request URL.
		return getPwyHelper().getSfrzForMakeInvoice(getInvokeParam().getSetting());
	}
	/**
	 * 二手车开票请求URL，取自配置中的HTTP地址。
	 */
	public String getBaseURL() throws EASBizException, BOSException{
		return getInvokeParam().getSetting().getHttpAddress();
	}

	/**
	 * 获取请求的sjd数据。
	 */
	public abstract Map getPwySjd() throws EASBizException, BOSException;
	
	public abstract String getPwyCzlx();
	
	public String getAuthcode() {
		return "";
	}

	public String getTid() {
		return "";
	}
	

	protected JSONObject getJSONObject(JSONObject data,String key){
		JSONObject value = null;
    	// The result is null when the key is missing or the value is not a JSON object; the
    	// JSONException is logged, not thrown.
    	if(data.has(key))
    	{
        	try {
        		value = (JSONObject)data.getJSONObject(key);
			} catch (JSONException e) { 
				logger.error(e.getMessage(),e);
			}
    	}
		return value;
	}

	protected String getStringValue(JSONObject data,String key){
		String value = null;
    	if(data.has(key))
    	{
        	try {
        		String valueStr = data.getString(key);
        		// A missing key, an empty string and the literal text "null" are all returned as
        		// null.
        		if(valueStr!=null && valueStr.length()>0 && !"null".equals(valueStr))
        		{
        			value = valueStr;
        		}
			} catch (JSONException e) { 
				logger.error(e.getMessage(),e);
			}
    	}
		return value;
	}
	
	
}
