/*
 * Subclass adding only a logger, so every facade call runs the parent bean's behavior.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

public class ContractPerformanceFacadeControllerBeanEx extends ContractPerformanceFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractPerformanceFacadeControllerBeanEx");
}
