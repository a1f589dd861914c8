// Stand-in for the platform's com.dornemex.bos.metadata.view.MetaDataBriefInfo.
package com.dornemex.bos.metadata.view;

public class MetaDataBriefInfo
{
    /** A metadata object in the metadata tree: its key, kind, name, alias and (for entities) type. */
    private String fullName;
    private String alias;
    private com.dornemex.bos.util.BOSObjectType metaDataType;
    private com.dornemex.bos.util.BOSObjectType boType;
    public MetaDataBriefInfo(String fullName, String alias, com.dornemex.bos.util.BOSObjectType metaDataType, com.dornemex.bos.util.BOSObjectType boType)
    {
        this.fullName = fullName; this.alias = alias; this.metaDataType = metaDataType; this.boType = boType;
    }
    public MetaDataBriefInfo() { }
    public void setPackageName(String pkg) { fullName = pkg + "." + (fullName == null || fullName.indexOf('.') < 0 ? fullName == null ? "" : fullName : getName()); }
    public void setName(String name) { int i = fullName == null ? -1 : fullName.lastIndexOf('.'); fullName = i < 0 ? name : fullName.substring(0, i + 1) + name; }
    public void setAlias(String alias) { this.alias = alias; }
    public void setMetaDataType(com.dornemex.bos.util.BOSObjectType type) { metaDataType = type; }
    public String getFullName() { return fullName; }
    public String getName() { return fullName == null ? null : fullName.substring(fullName.lastIndexOf('.') + 1); }
    public String getAlias() { return alias; }
    public com.dornemex.bos.util.BOSObjectType getMetaDataType() { return metaDataType; }
    public com.dornemex.bos.util.BOSObjectType getBOType() { return boType; }
    public com.dornemex.bos.metadata.IMetaDataPK getMetaDataPK() { return new com.dornemex.bos.metadata.MetaDataPK(fullName); }
    public String toString() { return alias != null ? alias : getName(); }
    /** The object's states by name (its "boType" among them). */
    public StateManager getStateManager() { return new StateManager(); }
    public class StateManager
    {
        public Object getStateValue(String key) { return "boType".equals(key) ? boType : "metaDataType".equals(key) ? metaDataType : null; }
    }
}
