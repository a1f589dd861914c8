// Stand-in for the platform's com.dornemex.bos.metadata.bo.ParameterCollection.
package com.dornemex.bos.metadata.bo;

public class ParameterCollection
{
    private final java.util.List<ParameterInfo> list = new java.util.ArrayList<ParameterInfo>();
    public int size() { return list.size(); }
    public ParameterInfo get(int index) { return list.get(index); }
    public boolean add(ParameterInfo item) { return list.add(item); }
}
