package com.dornemex.eas.tm.td.structure.app;

/**
 * Server side of DetailItemData: the generic create, read, update and delete of its base.
 */
public class DetailItemDataControllerBean extends AbstractDetailItemDataControllerBean
{
}
