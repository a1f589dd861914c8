/*
 * Server bean for item-dimension entry lines that declares only a logger and keeps all inherited
 * behaviour.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class ItemDimensionEntryControllerBean extends AbstractItemDimensionEntryControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimensionEntryControllerBean");
}
