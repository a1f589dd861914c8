// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialCollection.
package com.dornemex.eas.basedata.master.material;

public class MaterialCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public MaterialCollection() { super(); }
    public boolean add(MaterialInfo item) { return addObject(item); }
    public boolean addCollection(MaterialCollection item) { return addObjectCollection(item); }
    public boolean remove(MaterialInfo item) { return removeObject(item); }
    public MaterialInfo get(int index) { return (MaterialInfo) getObject(index); }
    public boolean contains(MaterialInfo item) { return containsObject(item); }
}
