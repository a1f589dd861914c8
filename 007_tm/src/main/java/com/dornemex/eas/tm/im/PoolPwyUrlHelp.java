/*
 * Builds endpoint URLs by appending fixed paths to a base URL read from the first
 * CommunicationSetInfo record. The base is kept in a static field that all callers share, and each
 * lookup overwrites it. If the lookup throws BOSException, the last stored value is returned; at
 * first that is the built-in default.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PoolPwyUrlHelp {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.PoolPwyUrlHelp");
	/**
	 * The default base, replaced whenever a communication setting is read successfully.
	 */
	private static String baseUrl = "https://api.piaozone.com";

	public static String getSaveInvoiceUrl(Context ctx) {
		return getBaseUrl(ctx) + "/m4/fpzs/expense/entry/save";
	}

	public static String getUpdateInvoiceUrl(Context ctx) {
		return getBaseUrl(ctx) + "/m4/fpzs/expense/invoice/status/update";
	}

	public static String getDelInvoiceUrl(Context ctx) {
		return getBaseUrl(ctx) + "/m4/fpzs/expense/invoice/del";
	}

	private static String getBaseUrl(Context ctx) {
		CommunicationSetInfo info =null;
		try {
			// without a context the remote service is asked for the first communication setting
			info = (ctx==null? CommunicationSetFactory.getRemoteInstance():CommunicationSetFactory.getLocalInstance(ctx)).getCommunicationSetCollection().get(0);

			// When isIsPwyDev is true the pwyURL field is used; otherwise pwyDevURL is used.
			if(info.isIsPwyDev()){
				baseUrl = info.getPwyURL();
			}else{
				baseUrl = info.getPwyDevURL();
			}
		} catch (BOSException e) {
			// The error is only printed, so the method still returns whatever base was stored
			// before.
			e.printStackTrace();
		}
		return baseUrl;
	}


	/**
	 * The map form reads the Context under the key "ctx" and returns the base under the key
	 * "baseUrl". A missing ctx goes through the remote path.
	 */
	public static Map getBaseUrl(Map params) {
		Map res = new HashMap();
		Context ctx = (Context)params.get("ctx");
		baseUrl = getBaseUrl(ctx);
		res.put("baseUrl",baseUrl);
		return res;
	}

	public static String getDetailQuery(Context ctx) {
		return getBaseUrl(ctx) + "/m4/fpzs/expense/invoice/detail/query";
	}



	public static String getUserKeyUrl(Context ctx) {
		return getBaseUrl(ctx) + "/m4/fpzs/getUserKey";
	}

	public static String getWebViewImageUrl(Context ctx) {
		// Ends with "userKey=", so callers append the key value directly.
		return getBaseUrl(ctx) + "/m4-web/fpzs/expense/invoice/list?userKey=";
	}
}
