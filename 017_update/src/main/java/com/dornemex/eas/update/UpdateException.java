/*
 * Checked exception for update client failures, carrying a message, a cause, or both.
 */
package com.dornemex.eas.update;

/**
 * 更新客户端的基础异常：登录、命令执行、文件传输或配置读取失败时抛出。
 */
public class UpdateException extends Exception
{
    private static final long serialVersionUID = 3256446889024057397L;

    public UpdateException(String msg)
    {
        super(msg);
    }

    public UpdateException(Throwable cause)
    {
        // Wrapping reuses the cause's message, and a null cause gives a null message.
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public UpdateException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
