/*
 * Records one user action on a tool: which tool, what operation, the result, a message, the user,
 * the client IP and a time. toString writes it as one tab-separated line in a fixed column order.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;

/**
 * 用户操作日志：安装、启动、卸载、反馈等。
 */
public class UserBehaviorLog implements Serializable
{
    private static final long serialVersionUID = 7492105368046128511L;
    private String toolNumber;
    private String toolName;
    // 操作：安装、启动、卸载……
    private String operation;
    // 结果：成功、失败……
    private String result;
    private String message;
    private String userName;
    private String clientIP;
    /**
     * A raw long; toString prints it as a number, not as a formatted date.
     */
    private long time;

    public String getToolNumber() { return toolNumber; }
    public void setToolNumber(String toolNumber) { this.toolNumber = toolNumber; }
    public String getToolName() { return toolName; }
    public void setToolName(String toolName) { this.toolName = toolName; }
    public String getOperation() { return operation; }
    public void setOperation(String operation) { this.operation = operation; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getClientIP() { return clientIP; }
    public void setClientIP(String clientIP) { this.clientIP = clientIP; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    public String toString()
    {
        // Columns are time, userName, toolNumber, toolName, operation, result and message;
        // clientIP is left out. Values are appended as they are, so nulls print as "null" and a
        // tab inside a value adds a column.
        return new StringBuffer().append(time).append('\t').append(userName).append('\t').append(toolNumber).append('\t')
                .append(toolName).append('\t').append(operation).append('\t').append(result).append('\t').append(message).toString();
    }
}
