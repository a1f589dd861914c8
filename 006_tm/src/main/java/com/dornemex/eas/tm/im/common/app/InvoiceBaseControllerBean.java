/*
 * Empty subclass; all behaviour comes unchanged from AbstractInvoiceBaseControllerBean.
 */
package com.dornemex.eas.tm.im.common.app;

public class InvoiceBaseControllerBean extends AbstractInvoiceBaseControllerBean
{
}
