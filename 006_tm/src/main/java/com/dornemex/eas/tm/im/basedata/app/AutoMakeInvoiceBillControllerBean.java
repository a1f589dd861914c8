/*
 * Server bean for the automatic make-invoice bill; its behaviour comes from the abstract bean.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class AutoMakeInvoiceBillControllerBean extends AbstractAutoMakeInvoiceBillControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceBillControllerBean");

}
