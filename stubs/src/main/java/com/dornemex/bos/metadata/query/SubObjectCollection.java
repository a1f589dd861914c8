// Stand-in for the platform's com.dornemex.bos.metadata.query.SubObjectCollection.
package com.dornemex.bos.metadata.query;

public class SubObjectCollection
{
    private final java.util.List<SubObjectInfo> list = new java.util.ArrayList<SubObjectInfo>();
    public void add(SubObjectInfo o) { list.add(o); }
    public int size() { return list.size(); }
    public SubObjectInfo get(int i) { return list.get(i); }
}
