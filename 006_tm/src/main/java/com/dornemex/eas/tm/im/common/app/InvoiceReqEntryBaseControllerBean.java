/*
 * Empty subclass; all behaviour comes unchanged from AbstractInvoiceReqEntryBaseControllerBean.
 */
package com.dornemex.eas.tm.im.common.app;

public class InvoiceReqEntryBaseControllerBean extends AbstractInvoiceReqEntryBaseControllerBean
{
}
