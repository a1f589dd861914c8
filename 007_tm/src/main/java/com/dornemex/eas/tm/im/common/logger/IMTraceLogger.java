/*
 * Configures AbstractLogger for IM trace output by supplying a fixed logger name, appender name
 * and log file name through three overrides. The class name given to the constructor goes straight
 * to the base class.
 */
package com.dornemex.eas.tm.im.common.logger;

import com.dornemex.eas.tm.common.logger.AbstractLogger;

public class IMTraceLogger extends AbstractLogger{

	public IMTraceLogger(String clazzName) {
		super(clazzName);
	}
	protected String getLoggerName() {
		return "com.dornemex.eas.tm.im.trace";
	}

	protected String getAppenderName() {
		return "imTrace";
	}

	protected String getFileName() {
		return "IMTrace.log";
	}

}
