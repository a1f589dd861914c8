// Stand-in for the platform's com.dornemex.bos.metadata.view.IBriefViewTreeNode.
package com.dornemex.bos.metadata.view;

public interface IBriefViewTreeNode
{
    /** A node of the metadata browser tree: a package or a metadata object, with its children. */
    MetaDataBriefInfo getBriefInfo();
    String getName();
    java.util.List<IBriefViewTreeNode> getChildren();
    /** Tree access over getChildren (the list a node keeps: removals stay). */
    default int getChildCount() { return getChildren().size(); }
    default IBriefViewTreeNode getChildAt(int i) { return getChildren().get(i); }
    default void remove(int i) { getChildren().remove(i); }
    default void remove(IBriefViewTreeNode child) { getChildren().remove(child); }
    default MetaDataBriefInfo getMetaDataObjectBriefInfo() { return getBriefInfo(); }
    default String getAlias() { return getBriefInfo() == null ? getName() : getBriefInfo().getAlias(); }
    default com.dornemex.bos.util.BOSObjectType getMetaDataType() { return getBriefInfo() == null ? null : getBriefInfo().getMetaDataType(); }
}
