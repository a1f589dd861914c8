/*
 * Concrete bean that defines no methods, only a class-level log4j logger; every operation is
 * inherited from AbstractUsedCarInvoiceReqEntryControllerBean.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class UsedCarInvoiceReqEntryControllerBean extends AbstractUsedCarInvoiceReqEntryControllerBean 
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.UsedCarInvoiceReqEntryControllerBean");
}
