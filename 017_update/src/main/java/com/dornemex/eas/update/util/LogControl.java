/*
 * Wraps one shared log4j Logger named "UpdaterEngine" that passes every level. startLog attaches a
 * file appender writing to a file name not yet in use, the instance methods prefix each message
 * with a command name, and endLog closes and detaches the appender. The appender is found again
 * only by its fixed name, so each startLog is meant to be paired with one endLog.
 */
package com.dornemex.eas.update.util;

import java.io.File;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public final class LogControl {
	public static final int LOG_LEVEL_DEBUG = 2;
	public static final int LOG_LEVEL_INFO = 3;
	public static final int LOG_LEVEL_WARN = 4;
	public static final int LOG_LEVEL_ERROR = 5;
	public static final int LOG_LEVEL_FATAL = 6;
	/**
	 * Static and public, so every instance and any other caller write through the same logger and
	 * its appenders.
	 */
	public static Logger log = Logger.getLogger("UpdaterEngine");

	static {
		// Nothing is filtered at logger level; every call reaches the attached appenders.
		log.setLevel(Level.ALL);
	}

	private LogControl(String path,String logName) throws Exception{
		// String.valueOf turns a null path into the text "null".
		String logFilePath = new StringBuffer(String.valueOf(path)).append("/").append(logName).toString();
		Layout layout = new PatternLayout("[%d{yyyy-MM-dd HH:mm:ss} %p]%m%n");
		// now setup the appender.

		File logFile = new File(new StringBuffer(logFilePath).append(".updater.log").toString());
		int i = 1;
		// Existing logs are never reused: for path "/tmp" and name "run" it tries
		// "/tmp/run.updater.log", then "/tmp/run_1.updater.log", "_2" and so on until a file does
		// not exist.
		while (logFile.exists()){
			logFile = new File(new StringBuffer(logFilePath).append("_").append(i).append(".updater.log").toString());
			i ++;
		}

		// Append is false, but the loop has already picked a name that did not exist.
		FileAppender append = new FileAppender(layout,logFile.getCanonicalPath(),false);
		append.setName("UpdateEngineLogFileAppend");
		log.addAppender(append);

	}
	
	public static LogControl startLog(String path,String logName) throws Exception{
		return new LogControl(path,logName);
	}
	
	public void endLog(){
		// Relies on the appender name set in the constructor.
		Appender append = log.getAppender("UpdateEngineLogFileAppend");
		append.close();
		log.removeAppender(append);
	}
	
	/**
	 * Messages take the form "command: message"; a null command prints as "null".
	 */
	public void debug(String commandName, Object message) {
		log.debug(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString());
	}

	public void debug(String commandName, Object message, Throwable t) {
		log.debug(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString(), t);
	}

	/**
	 * This overload joins with ":" and no space, unlike the others.
	 */
	public void info(String commandName, Object message) {
		log.info(new StringBuffer(String.valueOf(commandName)).append(":").append(message)
				.toString());
	}

	public void info(String commandName, Object message, Throwable t) {
		log.info(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString(), t);
	}

	public void warn(String commandName, Object message) {
		log.warn(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString());
	}

	public void warn(String commandName, Object message, Throwable t) {
		log.warn(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString(), t);
	}

	public void error(String commandName, Object message) {
		log.error(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString());
	}

	public void error(String commandName, Object message, Throwable t) {
		log.error(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString(), t);
	}

	public void fatal(String commandName, Object message) {
		log.fatal(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString());
	}

	public void fatal(String commandName, Object message, Throwable t) {
		log.fatal(new StringBuffer(String.valueOf(commandName)).append(": ").append(message)
				.toString(), t);
	}	
	
}
