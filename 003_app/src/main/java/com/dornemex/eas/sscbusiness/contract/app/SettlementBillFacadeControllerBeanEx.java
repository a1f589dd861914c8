/*
 * Extends the settlement bill controller without overriding anything, adding only its own logger.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

public class SettlementBillFacadeControllerBeanEx extends SettlementBillFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.SettlementBillFacadeControllerBeanEx");
}
