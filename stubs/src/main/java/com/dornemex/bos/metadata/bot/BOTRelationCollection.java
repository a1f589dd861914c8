// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTRelationCollection.
package com.dornemex.bos.metadata.bot;

public class BOTRelationCollection implements java.io.Serializable
{
    private final java.util.List<BOTRelationInfo> list = new java.util.ArrayList<BOTRelationInfo>();
    public int size() { return list.size(); }
    public BOTRelationInfo get(int index) { return list.get(index); }
    public boolean add(BOTRelationInfo item) { return list.add(item); }
    public boolean isEmpty() { return list.isEmpty(); }
}
