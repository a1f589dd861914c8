/*
 * Concrete bean that takes all its behaviour from AbstractVehicleInvoiceReqBaseControllerBean and
 * adds only a static log4j logger.
 */
package com.dornemex.eas.tm.im.common.app;

import org.apache.log4j.Logger;

public class VehicleInvoiceReqBaseControllerBean extends AbstractVehicleInvoiceReqBaseControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqBaseControllerBean");
}
