// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTRelationEntryInfo: one entry-level link of a bill relation.
package com.dornemex.bos.metadata.bot;

public class BOTRelationEntryInfo implements java.io.Serializable
{
    private Object id;
    private String srcEntryID;
    private String destEntryID;
    public Object getId() { return id; }
    public void setId(Object id) { this.id = id; }
    public String getSrcEntryID() { return srcEntryID; }
    public void setSrcEntryID(String v) { srcEntryID = v; }
    public String getDestEntryID() { return destEntryID; }
    public void setDestEntryID(String v) { destEntryID = v; }
}
