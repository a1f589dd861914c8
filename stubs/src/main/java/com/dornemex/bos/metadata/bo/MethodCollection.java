// Stand-in for the platform's com.dornemex.bos.metadata.bo.MethodCollection.
package com.dornemex.bos.metadata.bo;

public class MethodCollection
{
    private final java.util.List<MethodInfo> list = new java.util.ArrayList<MethodInfo>();
    public int size() { return list.size(); }
    public MethodInfo get(int index) { return list.get(index); }
    public boolean add(MethodInfo item) { return list.add(item); }
}
