/*
 * Each call builds a new trace logger; all of them share one cached log4j logger.
 */
package com.dornemex.eas.tm.common.logger;

public class TMLoggerFactory {


    public static TMTraceLogger getTraceLogger(String clazzName) {
        TMTraceLogger logger = new TMTraceLogger(clazzName);
        return logger;
    }
    
}
