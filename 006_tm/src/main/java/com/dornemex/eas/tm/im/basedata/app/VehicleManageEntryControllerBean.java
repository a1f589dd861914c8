/*
 * Concrete entry controller bean that adds only a named logger to its abstract parent.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class VehicleManageEntryControllerBean extends AbstractVehicleManageEntryControllerBean
{
    private static Logger logger = org.apache.log4j.Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.VehicleManageEntryControllerBean");
}
