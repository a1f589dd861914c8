package com.dornemex.eas.tm.td.cloud.app;

/**
 * Server side of VATArchivesEntrysTow: the generic create, read, update and delete of its base.
 */
public class VATArchivesEntrysTowControllerBean extends AbstractVATArchivesEntrysTowControllerBean
{
}
