/*
 * Declares a client-side income invoice interface with no methods.
 */
package com.dornemex.eas.tm.im.util.invoice.interfaces;

public interface IIncomeInvoiceClientService
{
}
