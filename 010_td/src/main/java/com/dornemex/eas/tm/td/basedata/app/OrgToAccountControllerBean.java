package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of OrgToAccount: the generic create, read, update and delete of its base.
 */
public class OrgToAccountControllerBean extends AbstractOrgToAccountControllerBean
{
}
