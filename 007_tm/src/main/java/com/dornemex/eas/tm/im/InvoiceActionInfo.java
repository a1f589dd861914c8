/*
 * Serializable concrete invoice-action value object whose fields come from
 * AbstractInvoiceActionInfo.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class InvoiceActionInfo extends AbstractInvoiceActionInfo implements
		Serializable {
	public InvoiceActionInfo() {
	}

	protected InvoiceActionInfo(String pkField) {
		super(pkField);
	}
}
