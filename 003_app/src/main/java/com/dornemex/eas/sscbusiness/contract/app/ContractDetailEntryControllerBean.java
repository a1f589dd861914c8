/*
 * Server-side bean for contract detail entries that adds no behaviour of its own to its inherited
 * controller and only declares a logger.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

public class ContractDetailEntryControllerBean extends AbstractContractDetailEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractDetailEntryControllerBean");
}
