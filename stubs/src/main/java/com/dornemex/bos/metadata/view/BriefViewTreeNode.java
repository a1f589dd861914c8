// Stand-in for the platform's com.dornemex.bos.metadata.view.BriefViewTreeNode.
package com.dornemex.bos.metadata.view;

/** A node of the metadata browser tree holding its brief info and its children. */
public class BriefViewTreeNode implements IBriefViewTreeNode
{
    private final MetaDataBriefInfo info;
    private final java.util.List<IBriefViewTreeNode> children = new java.util.ArrayList<IBriefViewTreeNode>();
    public BriefViewTreeNode(MetaDataBriefInfo info) { this.info = info; }
    public MetaDataBriefInfo getBriefInfo() { return info; }
    public String getName() { return info == null ? null : info.getName(); }
    public java.util.List<IBriefViewTreeNode> getChildren() { return children; }
    public void add(IBriefViewTreeNode child) { children.add(child); }
    public String toString() { return info == null ? "" : info.toString(); }
}
