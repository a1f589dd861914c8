// Stand-in for the platform's com.dornemex.eas.framework.client.tree.DefaultLNTreeNodeCtrl.
package com.dornemex.eas.framework.client.tree;

import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;

public class DefaultLNTreeNodeCtrl implements ILNTreeNodeCtrl
{
/** Reads a tree's objects through its business interface. */
    private final Object treeInterface;
    public DefaultLNTreeNodeCtrl(Object treeInterface) { this.treeInterface = treeInterface; }
    public IObjectCollection getChildren(FilterInfo filter, SelectorItemCollection selector) throws Exception
    {
        if (!(treeInterface instanceof com.dornemex.eas.framework.ICoreBase)) return new com.dornemex.bos.dao.AbstractObjectCollection();
        EntityViewInfo view = new EntityViewInfo();
        if (filter != null) view.setFilter(filter);
        if (selector != null) view.setSelector(selector);
        return ((com.dornemex.eas.framework.ICoreBase) treeInterface).getCollection(view);
    }
}
