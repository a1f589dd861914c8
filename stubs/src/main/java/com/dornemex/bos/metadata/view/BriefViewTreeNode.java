// Stand-in for the platform's com.dornemex.bos.metadata.view.BriefViewTreeNode.
package com.dornemex.bos.metadata.view;

public class BriefViewTreeNode
{
}
