// Stand-in for the platform's com.dornemex.eas.fi.gl.VoucherCollection
package com.dornemex.eas.fi.gl;

public class VoucherCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public VoucherCollection() { super(); }
    public boolean add(VoucherInfo item) { return addObject(item); }
    public boolean addCollection(VoucherCollection item) { return addObjectCollection(item); }
    public boolean remove(VoucherInfo item) { return removeObject(item); }
    public VoucherInfo get(int index) { return (VoucherInfo) getObject(index); }
    public boolean contains(VoucherInfo item) { return containsObject(item); }
}
