package com.dornemex.eas.tm.td.structure.app;

/**
 * Server side of StructDynTblMap: the generic create, read, update and delete of its base.
 */
public class StructDynTblMapControllerBean extends AbstractStructDynTblMapControllerBean
{
}
