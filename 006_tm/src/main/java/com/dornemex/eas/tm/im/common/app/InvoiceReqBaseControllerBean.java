/*
 * Empty subclass; all behaviour comes unchanged from AbstractInvoiceReqBaseControllerBean.
 */
package com.dornemex.eas.tm.im.common.app;

public class InvoiceReqBaseControllerBean extends AbstractInvoiceReqBaseControllerBean
{
}
