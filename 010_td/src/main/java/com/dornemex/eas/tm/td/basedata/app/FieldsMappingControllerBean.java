package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of FieldsMapping: the generic create, read, update and delete of its base.
 */
public class FieldsMappingControllerBean extends AbstractFieldsMappingControllerBean
{
}
