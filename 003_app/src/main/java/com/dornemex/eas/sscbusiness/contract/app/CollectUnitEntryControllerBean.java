/*
 * Concrete bean that adds no behavior to AbstractCollectUnitEntryControllerBean and gives it a
 * public no-argument constructor.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import org.apache.log4j.Logger;

public class CollectUnitEntryControllerBean extends AbstractCollectUnitEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.CollectUnitEntryControllerBean");

    public CollectUnitEntryControllerBean()
    {
    }
}
