/*
 * Trace logger writing com.dornemex.eas.tm.common.trace through appender tmTrace to
 * logs/tm/TMTrace.log, using the base size and backup count.
 */
package com.dornemex.eas.tm.common.logger;

public class TMTraceLogger extends AbstractLogger{

	public TMTraceLogger(String clazzName){
		super(clazzName);
	}
	


	@Override
	protected String getAppenderName() {
		return "tmTrace";
	}

	@Override
	protected String getLoggerName() {
		return "com.dornemex.eas.tm.common.trace";
	}
	
	@Override
	protected String getFileName() {
		return "TMTrace.log";
	}
}
