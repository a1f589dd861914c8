// Stand-in for the platform's com.dornemex.eas.base.message.BMCMessageCollection
package com.dornemex.eas.base.message;

public class BMCMessageCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public BMCMessageCollection() { super(); }
    public boolean add(BMCMessageInfo item) { return addObject(item); }
    public boolean addCollection(BMCMessageCollection item) { return addObjectCollection(item); }
    public boolean remove(BMCMessageInfo item) { return removeObject(item); }
    public BMCMessageInfo get(int index) { return (BMCMessageInfo) getObject(index); }
    public boolean contains(BMCMessageInfo item) { return containsObject(item); }
}
