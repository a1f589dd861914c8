package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of OrgToAccountRelation: the generic create, read, update and delete of its base.
 */
public class OrgToAccountRelationControllerBean extends AbstractOrgToAccountRelationControllerBean
{
}
