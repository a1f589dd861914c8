package com.dornemex.eas.tm.im.common.comm.constant;

/**
 * 日志 操作 常量
 */
public class LogActionType {
    /**
     * 重试
     */
    public static final int RETRY = 0;
    /**
     * 成功
     */
    public static final int CONFIRMSUCCESS = 1;
    /**
     * 失败
     */
    public static final int CONFIRMFAILURE = 2;
    /**
     * 标记完成
     */
    public static final int MARKCOMPLETE = 3;
}
