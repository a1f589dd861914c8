package com.dornemex.eas.tm.td.structure.app;

/**
 * Server side of DetailItemDataEntry: the generic create, read, update and delete of its base.
 */
public class DetailItemDataEntryControllerBean extends AbstractDetailItemDataEntryControllerBean
{
}
