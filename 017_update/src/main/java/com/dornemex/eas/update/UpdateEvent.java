/*
 * Serializable value delivered to UpdateListener callbacks, with a task name, a message and an
 * error flag all fixed at construction. UpdateClient builds one from each server log entry before
 * notifying its listeners.
 */
package com.dornemex.eas.update;

import java.io.Serializable;

/**
 * 实现 UpdateLog 事件传播接口的 类。
 */
public class UpdateEvent implements Serializable
{

    private static final long serialVersionUID = 4050759377814237744L;

    private String eventName;

    private String eventMessage;

    private boolean error;

    public UpdateEvent(String name, String msg, boolean err)
    {
        this.eventName = name;
        this.eventMessage = msg;
        this.error = err;
    }

    public String getEventName()
    {
        return eventName;
    }

    public String getMessage()
    {
        return eventMessage;
    }

    public boolean isError()
    {
        return error;
    }
}
