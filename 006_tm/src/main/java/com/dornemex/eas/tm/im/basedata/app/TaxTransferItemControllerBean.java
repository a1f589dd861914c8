/*
 * Server bean for tax transfer items: all behaviour comes from
 * AbstractTaxTransferItemControllerBean, and it declares only a logger.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class TaxTransferItemControllerBean extends AbstractTaxTransferItemControllerBean
{
    @SuppressWarnings("unused")
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.TaxTransferItemControllerBean");
}
