/*
 * Adds a size-rolled file appender and a matching non-additive logger to the running Log4j 2
 * configuration at run time, so a named logger writes to its own file under the instance's logs
 * directory.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.util.StringUtils;

import java.nio.charset.Charset;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.DefaultRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.TriggeringPolicy;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class Log4j2Util {
	
	/**
	 * 添加滚动文件日志配置，log保存到/logs/目录下
	 * @param appenderName
	 * @param loggerName
	 * @param fileName 相对于/logs/的文件名，比如文件名xx.log,路径为/logs/xx.log
	 * @param logLevel
	 * @param fileSize
	 * @param fileCount
	 */
	public static void addRollFileLogConfig(String appenderName, String loggerName, String fileName,org.apache.logging.log4j.Level logLevel,  String fileSize,String fileCount) {
		// EAS_INSTANCE_HOME is preferred, and EAS_HOME is used when it is unset or empty.
		String instHome = System.getProperty("EAS_INSTANCE_HOME");
        if (StringUtils.isEmpty(instHome)) {
            instHome = System.getProperty("EAS_HOME");
        }
        String fileFullName = instHome + "/logs/" + fileName;
		LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
		Configuration config = ctx.getConfiguration();
		// Each line holds a millisecond timestamp, the level padded to six characters, the message
		// and a newline, written in UTF-8.
		PatternLayout layout = PatternLayout.newBuilder().withCharset(Charset.forName("UTF-8")).withConfiguration(config)
				.withPattern("[%d{yyyy-MM-dd HH:mm:ss.SSS} %-6p] %m %n")
			    .build();
		
		// fileSize is a Log4j size string such as 10MB, and fileCount caps the numbered backups,
		// so a count of 10 keeps name.1 to name.10.
		TriggeringPolicy sizePolicy = SizeBasedTriggeringPolicy.createPolicy(fileSize);
		DefaultRolloverStrategy indexPolicy = DefaultRolloverStrategy.newBuilder().withMax(fileCount).build();
		
	    RollingFileAppender appender = RollingFileAppender.newBuilder()
	    	    .setName(appenderName)   // name
	    		.setImmediateFlush(true)
	    	    .withFileName(fileFullName)  // 要写入的日志文件的名称
	    	    .withFilePattern(fileFullName + ".%i") // 备份文件，%i为索引。
	    	    .setLayout(layout) // 设置输出格式
	    	    .withPolicy(sizePolicy) //设置策略，当日志内容达到指定大小时，就滚动生成新的日志文件
	    	    .withStrategy(indexPolicy) //设置备份文件的生成和删除策略
	    	    .build(); // builds the appender
	    // The appender is started before it is added, so it can take events as soon as the logger
	    // refers to it.
	    appender.start();
	    
	    //将appender添加到配置
	    config.addAppender(appender);
	    
	    AppenderRef ref = AppenderRef.createAppenderRef(appenderName,logLevel, null );
	    // Additivity false keeps these events out of parent loggers and their appenders; the same
	    // level is set on the logger and on its appender reference.
	    LoggerConfig logConfig = LoggerConfig.newBuilder()
                .withLoggerName(loggerName)
                .withAdditivity(false)
				.withLevel(logLevel)
                .withRefs(new AppenderRef[]{ref})
                .withConfig(config)
                .build();
	    //add the appender to the LoggerConfig
	    logConfig.addAppender(appender, logLevel, null );
	    //add the log config to Configuration
	    config.addLogger(loggerName, logConfig);

		// The new appender and logger take effect only when updateLoggers pushes the changed
		// configuration to the existing loggers.
		ctx.updateLoggers(config);
	}

}
