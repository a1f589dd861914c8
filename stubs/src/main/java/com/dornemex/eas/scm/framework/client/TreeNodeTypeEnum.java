// Stand-in for the platform's com.dornemex.eas.scm.framework.client.TreeNodeTypeEnum.
package com.dornemex.eas.scm.framework.client;

/** The kinds of property nodes of an entity tree. */
public enum TreeNodeTypeEnum
{
    normal, datetime, org, storage_org;
}
