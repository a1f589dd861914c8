/*
 * Outcome of running a requestor: the requestor's name, an optional UpdateException and a result
 * Map, plus a status string. Callers such as UpdateClient check getException() after an engine run
 * and then read getResult(). Status starts as success and changes only through setException or
 * setStatus.
 */
package com.dornemex.eas.update;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类用于封装运行IRequestor后的结果。没有设置Exception 及表示执行成功。
 */
public class RequestorResult
{
    /**
     * 执行成功
     */
    public static final String STATUS_SUCCESS = "success";
    /**
     * 执行失败
     */
    public static final String STATUS_FAILED = "failed";

    /**
     * 默认该执行的状态为成功状态
     */
    private String status = STATUS_SUCCESS;

    private String name;

    private UpdateException exc;

    private Map res;

    public RequestorResult(String requestorName)
    {
        name = requestorName;
    }

    /**
     * 获得IRequestor 的名字
     * 
     * @return
     */
    public String getRequestorName()
    {
        return name;
    }

    /**
     * 设置 IRequestor 的名字
     * 
     * @param requestorName
     */
    public void setRequestorName(String requestorName)
    {
        this.name = requestorName;
    }

    /**
     * 获取执行命令的相关异常。
     * 
     * @return
     */
    public UpdateException getException()
    {
        return exc;
    }

    /**
     * UpdaterCommand 一旦设置有Exception ， 则为执行失败， 否则为执行成功
     * 
     * @param exception
     */
    public void setException(UpdateException exception)
    {
        this.exc = exception;
        // Status is recomputed on every call, so passing null after a failure switches the result
        // back to success.
        this.status = (exc == null ? STATUS_SUCCESS : STATUS_FAILED);
    }

    /**
     * 获取执行命令后服务器的运行结果
     * 
     * @return
     */
    public Map getResult()
    {
        // Never returns null: an unset result yields a fresh empty HashMap that is not stored, so
        // writes to it are lost.
        return res == null ? new HashMap() : res;
    }

    /**
     * 设置执行命令后，服务器的运行结果
     * 
     * @param result
     */
    public void setResult(Map result)
    {
        this.res = result;
    }

    public boolean isSuccess()
    {
        // The comparison ignores case, so a status of "SUCCESS" passed to setStatus still counts
        // as success; any other string, null included, means failure.
        return STATUS_SUCCESS.equalsIgnoreCase(status);
    }

    /**
     * 获取 执行结果的状态 成功或失败。
     * 
     * @return
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * 设置 执行结果的状态 成功或失败。
     * 
     * @param status
     */
    public void setStatus(String status)
    {
        this.status = status;
    }
}
