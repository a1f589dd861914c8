/*
 * A serializable pair of a message and an untyped payload, returned by the data task tool's server
 * calls; callers cast getData to whatever the call sends.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

/**
 * Result of a server call of the data task tool: a message ("error" marks a failure) and the
 * payload (a file size, a file chunk, a map of files...).
 */
public class ReturnInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String msg;
    private Object data;

    /**
     * Leaves msg and data null until the setters fill them.
     */
    public ReturnInfo()
    {
    }
    public ReturnInfo(String msg, Object data)
    {
        this.msg = msg;
        this.data = data;
    }
    public String getMsg()
    {
        return msg;
    }
    public void setMsg(String msg)
    {
        this.msg = msg;
    }
    public Object getData()
    {
        return data;
    }
    public void setData(Object data)
    {
        this.data = data;
    }
}
