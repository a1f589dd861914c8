/*
 * Creates a new IMTraceLogger for the given class name on every call, with no caching.
 */
package com.dornemex.eas.tm.im.common.logger;

public class IMLoggerFactory {

	public static IMTraceLogger getTraceLogger(String clazzName) {
		IMTraceLogger logger = new IMTraceLogger(clazzName);
		return logger;
	}
}
