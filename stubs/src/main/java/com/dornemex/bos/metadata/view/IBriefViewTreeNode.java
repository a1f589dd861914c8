// Stand-in for the platform's com.dornemex.bos.metadata.view.IBriefViewTreeNode.
package com.dornemex.bos.metadata.view;

public interface IBriefViewTreeNode
{
    /** A node of the metadata browser tree: a package or a metadata object, with its children. */
    MetaDataBriefInfo getBriefInfo();
    String getName();
    java.util.List<IBriefViewTreeNode> getChildren();
}
