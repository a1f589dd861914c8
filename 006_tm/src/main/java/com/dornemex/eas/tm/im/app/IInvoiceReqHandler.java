/*
 * Declares a single handle call that takes no arguments and returns an InvoiceRespInfo.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.tm.im.InvoiceRespInfo;

public interface IInvoiceReqHandler {
	InvoiceRespInfo handle();
}
