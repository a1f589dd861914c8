// Stand-in for the platform's com.dornemex.bos.metadata.resource.BizEnumValueCollection.
package com.dornemex.bos.metadata.resource;

/** The values of a business enum. */
public class BizEnumValueCollection implements java.io.Serializable
{
    private final java.util.List<BizEnumValueInfo> values = new java.util.ArrayList<BizEnumValueInfo>();
    public void add(BizEnumValueInfo v) { values.add(v); }
    public int size() { return values.size(); }
    public java.util.Iterator iterator() { return values.iterator(); }
    public BizEnumValueInfo get(int i) { return values.get(i); }
}
