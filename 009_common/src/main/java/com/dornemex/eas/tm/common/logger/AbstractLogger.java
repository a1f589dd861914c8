/*
 * Base for loggers that write to their own rolling file: each subclass supplies an appender name,
 * a logger name and a file name, and the constructor creates or reuses the log4j logger for them.
 * Loggers are cached by appender name in a shared cache service, so the file setup through
 * Log4j2Util runs only when that cache has no entry. Each message is prefixed with the class name
 * given at construction, and info and debug output is gated by the static level, which starts at
 * ERROR.
 */
package com.dornemex.eas.tm.common.logger;

import com.dornemex.bos.framework.cache.CustomCacheService;
import com.dornemex.eas.tm.common.utils.Log4j2Util;
import com.dornemex.eas.tm.common.utils.LogCheckUtil;
import com.dornemex.util.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Logger;

public abstract class AbstractLogger {
	/**
	 * Cache keyed by appender name and shared by all instances; a hit skips the appender
	 * registration entirely.
	 */
	private static CustomCacheService loggerMap = new CustomCacheService("TM.LoggerMap");
	protected final static int ERROR = 0;
	protected final static int INFO = 1;
	protected final static int DEBUG = 2;
	
	/**
	 * Global threshold for all subclasses: at ERROR (0) only error calls write, INFO (1) adds
	 * info, and DEBUG (2) adds debug as well.
	 */
	public static int level = ERROR;
    
    private static final String LEFT = "[";
    private static final String RIGHT = "]";
    private String clazzName = "";
    private Logger logger = null;
    public AbstractLogger(String clazzName) {
        this.clazzName = clazzName;
        // Runs from the constructor, so the subclass getters used here must not depend on subclass
        // fields, which are not yet set.
        initLogger();
    }

    protected void initLogger() {
    	logger = (Logger)(loggerMap.get(getAppenderName()));
    	if(logger == null) {
    		// Files go under a tm subfolder of the logs directory, e.g. TMTrace.log becomes
    		// logs/tm/TMTrace.log.
    		String fileName = "tm/" + this.getFileName();
			Log4j2Util.addRollFileLogConfig(getAppenderName(), getLoggerName(), fileName, this.getLevel(), this.getFileSize(), this.getFileCount());
			logger = Logger.getLogger(getLoggerName());
			loggerMap.put(getAppenderName(), logger);
    	}
    }
    
    /**
     * Error output is never gated by level.
     */
    public void error(Object message) {
        logger.error(handleMessage(message));
    }

    /**
     * 可以在日志后面加异常的堆栈信息
     * @param message
     * @param e
     */
    public void error(String message, Throwable e) {
        logger.error(handleMessage(message, e));
    }
    

    public void info(Object message){
		if(level < INFO){
			return;
		}
        logger.info(handleMessage(message));
    }

    public void debug(Object message) {
		if(level < DEBUG){
			return;
		}
        logger.debug(handleMessage(message));
    }
    
    /**
     * Level given to both the appender and the logger config; the static level above still decides
     * which calls reach the logger.
     */
    protected org.apache.logging.log4j.Level getLevel() {
    	return org.apache.logging.log4j.Level.DEBUG;
    }
    
    /**
     * Size at which the file rolls over; subclasses can override it and the backup count below.
     */
    public String getFileSize() {
    	return "10MB";
    }
    
    public String getFileCount() {
    	return "10";
    }


    protected abstract String getAppenderName();
    

    protected abstract String getFileName();

    protected abstract String getLoggerName();

    
    protected String handleMessage(String message, Throwable e) {
        StringBuffer errorMsg = new StringBuffer();
		// Only the message text goes through LogCheckUtil.validLog; the stack trace is appended as
		// printed.
		if (!StringUtils.isEmpty(message)) {
			String error = LogCheckUtil.validLog(message);
			errorMsg.append(error);
		}
		if (e != null) {
    		StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			try {
				e.printStackTrace(pw);
				errorMsg.append(sw.toString());
			} finally {
				pw.close();
			}
        }
		// The result is "[" + class name + "]" + text, so a class name of Foo gives a line
		// starting with [Foo].
		return new StringBuilder().append(LEFT).append(this.clazzName).append(RIGHT).append(errorMsg.toString()).toString();
    }

    /**
     * @param message
     * @return
     */
    protected String handleMessage(Object message) {
    	String error;
		// A null message logs just the bracketed class name, a Throwable logs its full stack
		// trace, and anything else is passed through validLog after toString.
		if (message == null) {
			error = "";
		} else if (message instanceof Throwable) {
			Throwable t = (Throwable) message;
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			try {
				t.printStackTrace(pw);
				error = sw.toString();
			}
			finally {
				pw.close();
			}
		} else {
			error = LogCheckUtil.validLog(message.toString());
		}
		return new StringBuilder().append(LEFT).append(this.clazzName).append(RIGHT).append(error).toString();
    }
    
    public Logger getLogger() {
        return logger;
    }
    
    /**
     * @param logger The logger to set.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

}
