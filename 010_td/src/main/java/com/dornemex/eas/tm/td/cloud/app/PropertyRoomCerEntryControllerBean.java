/*
 * Concrete bean whose only addition to its abstract parent is a class-named log4j logger, so all
 * of its behavior is inherited.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class PropertyRoomCerEntryControllerBean extends AbstractPropertyRoomCerEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.PropertyRoomCerEntryControllerBean");
}
