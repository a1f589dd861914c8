/*
 * Requestor for a named server command: getParams exposes the parameters it sends, and execute
 * runs the command and returns a RequestorResult.
 */
package com.dornemex.eas.update.client;

import com.dornemex.eas.update.RequestorResult;

import java.util.Map;

public interface ICommandRequestor extends IRequestor
{

    /**
     * 执行命令，并获取结果
     * 
     * @return
     */
    public abstract RequestorResult execute();

    /**
     * 获取当前求种的参数列表
     * 
     * @return
     */
    public abstract Map getParams();
}
