/*
 * Server-side bean for settlement bill entries, adding only a logger to its abstract base.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

public class SettlementBillEntryControllerBean extends AbstractSettlementBillEntryControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.SettlementBillEntryControllerBean");
}
