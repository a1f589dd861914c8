/*
 * Server-side controller bean for these entry records that adds only a logger to its abstract
 * parent.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class LandUseCerOtherBackDataEntryControllerBean extends AbstractLandUseCerOtherBackDataEntryControllerBean
{

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.LandUseCerOtherBackDataEntryControllerBean");

}
