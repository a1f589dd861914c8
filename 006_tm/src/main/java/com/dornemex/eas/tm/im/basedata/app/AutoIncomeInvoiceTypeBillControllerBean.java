/*
 * Server bean for the automatic income-invoice type bill; its behaviour is inherited from the
 * abstract bean.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class AutoIncomeInvoiceTypeBillControllerBean extends AbstractAutoIncomeInvoiceTypeBillControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.AutoIncomeInvoiceTypeBillControllerBean");

}
