package com.dornemex.eas.tm.im.common.comm.log;

/**
 * 异步执行类型
 */
public class AsyncExecuteType {
    // 日志记录
    public static final String logType = "log";
}
