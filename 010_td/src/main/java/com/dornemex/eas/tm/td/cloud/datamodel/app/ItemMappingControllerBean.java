package com.dornemex.eas.tm.td.cloud.datamodel.app;

/**
 * Server side of ItemMapping: the generic create, read, update and delete of its base.
 */
public class ItemMappingControllerBean extends AbstractItemMappingControllerBean
{
}
