/*
 * Carries a command name, its Properties parameters and any UpdateException from running it to
 * UpdateCommandListener callbacks. All three are set once in the constructor, with no setters, and
 * the getters return the stored references unchanged, nulls included.
 */
package com.dornemex.eas.update;

import java.util.Properties;

/**
 *  改类实现了ICommandRequestor 参数传播的事件。
 *  其包含了命令参数及命令运行时的错误信息。
 */
public class CommandEvent
{
    private String cName;

    private Properties params;

    private UpdateException exc;

    public CommandEvent(String commandName, Properties commandParam, UpdateException ee)
    {
        this.cName = commandName;
        this.params = commandParam;
        this.exc = ee;
    }

    public String getCommandName()
    {
        return cName;
    }

    public Properties getParams()
    {
        return params;
    }

    /**
     * 获得相关指定指定的参数。
     * 
     * @param paramName
     * @return
     */
    public String getParam(String paramName)
    {
        // Looks up a single parameter; a missing key yields null, and an event built with null
        // parameters throws NullPointerException here.
        return params.getProperty(paramName);
    }

    /**
     * 获得执行命令的异常信息。
     * 
     * @return
     */
    public UpdateException getException()
    {
        return exc;
    }

}
