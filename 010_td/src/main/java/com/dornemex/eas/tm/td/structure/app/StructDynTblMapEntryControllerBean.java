package com.dornemex.eas.tm.td.structure.app;

/**
 * Server side of StructDynTblMapEntry: the generic create, read, update and delete of its base.
 */
public class StructDynTblMapEntryControllerBean extends AbstractStructDynTblMapEntryControllerBean
{
}
