/*
 * Server bean for item dimension merge entries that adds nothing to its abstract parent except a
 * logger field.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class ItemDimMergeEntryControllerBean extends AbstractItemDimMergeEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemDimMergeEntryControllerBean");
}
