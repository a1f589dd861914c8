/*
 * Unchecked exception for a failed call of the invoice service, wrapping a cause or carrying only
 * a message.
 */
package com.dornemex.eas.tm.im.ws.client;

/** A call of the invoice web service that failed; the cause is the remote or transport error. */
public class WSInvokeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WSInvokeException(Throwable cause) {
		// The message is taken from the cause; a null cause gives a null message.
		super(cause == null ? null : cause.getMessage(), cause);
	}

	public WSInvokeException(String message) {
		super(message);
	}
}
