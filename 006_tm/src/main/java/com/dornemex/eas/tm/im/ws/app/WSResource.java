/*
 * Static lookup of web service texts by key in one fixed bundle, through IMUtils with the given
 * context; the private constructor prevents instances.
 */
package com.dornemex.eas.tm.im.ws.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.util.IMUtils;

/** Messages of the invoice web service, in the caller's language. */
public class WSResource {

	public static final String RESOURCE = "com.dornemex.eas.tm.im.ws.WSResource";

	private WSResource() {
	}

	public static String getResource(Context ctx, String key) {
		return IMUtils.getResource(RESOURCE, key, ctx);
	}
}
