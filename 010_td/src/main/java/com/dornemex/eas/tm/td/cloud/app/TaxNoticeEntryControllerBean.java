/*
 * Entry bean that adds only a logger to what it inherits.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class TaxNoticeEntryControllerBean extends AbstractTaxNoticeEntryControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxNoticeEntryControllerBean");
}
