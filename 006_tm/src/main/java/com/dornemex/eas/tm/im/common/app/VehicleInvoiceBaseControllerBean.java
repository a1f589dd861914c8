/*
 * Empty subclass; all behaviour comes unchanged from AbstractVehicleInvoiceBaseControllerBean.
 */
package com.dornemex.eas.tm.im.common.app;

public class VehicleInvoiceBaseControllerBean extends AbstractVehicleInvoiceBaseControllerBean
{
}
