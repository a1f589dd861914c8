// Stand-in for the platform's com.dornemex.eas.framework.client.tree.ILNTreeNodeCtrl.
package com.dornemex.eas.framework.client.tree;

public interface ILNTreeNodeCtrl
{
    /** The tree's objects (each with its "parent"), filtered. */
    com.dornemex.bos.dao.IObjectCollection getChildren(com.dornemex.bos.metadata.entity.FilterInfo filter, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws Exception;
}
