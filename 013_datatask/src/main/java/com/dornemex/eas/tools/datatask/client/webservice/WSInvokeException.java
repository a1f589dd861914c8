/*
 * An AxisFault subtype raised for failed data-exchange web-service calls. The cause constructor
 * copies the cause's message into the fault, and passes a null message when the cause is null.
 */
package com.dornemex.eas.tools.datatask.client.webservice;

import org.apache.axis.AxisFault;

/**
 * Fault a data-exchange web-service operation reports when the server side call fails.
 */
public class WSInvokeException extends AxisFault
{
    private static final long serialVersionUID = 1L;

    public WSInvokeException()
    {
    }
    public WSInvokeException(String message)
    {
        super(message);
    }
    public WSInvokeException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
