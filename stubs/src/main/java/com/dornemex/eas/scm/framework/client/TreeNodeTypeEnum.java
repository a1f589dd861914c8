// Stand-in for the platform's com.dornemex.eas.scm.framework.client.TreeNodeTypeEnum.
package com.dornemex.eas.scm.framework.client;

public class TreeNodeTypeEnum
{
}
