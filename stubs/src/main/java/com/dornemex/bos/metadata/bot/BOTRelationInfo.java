// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTRelationInfo.
package com.dornemex.bos.metadata.bot;

public class BOTRelationInfo implements java.io.Serializable
{
    // One BOTP relation: a source bill (type, id) and the destination bill made from it.
    private String srcEntityID, srcObjectID, destEntityID, destObjectID;
    public String getSrcEntityID() { return srcEntityID; }
    public void setSrcEntityID(String v) { srcEntityID = v; }
    public String getSrcObjectID() { return srcObjectID; }
    public void setSrcObjectID(String v) { srcObjectID = v; }
    public String getDestEntityID() { return destEntityID; }
    public void setDestEntityID(String v) { destEntityID = v; }
    public String getDestObjectID() { return destObjectID; }
    public void setDestObjectID(String v) { destObjectID = v; }
    private String operatorID;
    private int type;
    private java.util.Date date;
    public String getOperatorID() { return operatorID; }
    public void setOperatorID(String v) { operatorID = v; }
    public int getType() { return type; }
    public void setType(int v) { type = v; }
    public java.util.Date getDate() { return date; }
    private boolean isEffected = true;
    public boolean isIsEffected() { return isEffected; }
    public void setIsEffected(boolean v) { isEffected = v; }
    public void setDate(java.util.Date v) { date = v; }
    private Object id;
    private final java.util.List<BOTRelationEntryInfo> relationEntries = new java.util.ArrayList<BOTRelationEntryInfo>();
    public Object getId() { return id; }
    public void setId(Object id) { this.id = id; }
    /** Entry-level links of the relation (source entry to destination entry). */
    public java.util.List<BOTRelationEntryInfo> getRelationEntries() { return relationEntries; }
}
