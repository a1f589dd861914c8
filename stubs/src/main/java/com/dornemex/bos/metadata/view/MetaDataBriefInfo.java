// Stand-in for the platform's com.dornemex.bos.metadata.view.MetaDataBriefInfo.
package com.dornemex.bos.metadata.view;

public class MetaDataBriefInfo
{
    /** A metadata object in the metadata tree: its key, kind, name, alias and (for entities) type. */
    private final String fullName;
    private final String alias;
    private final com.dornemex.bos.util.BOSObjectType metaDataType;
    private final com.dornemex.bos.util.BOSObjectType boType;
    public MetaDataBriefInfo(String fullName, String alias, com.dornemex.bos.util.BOSObjectType metaDataType, com.dornemex.bos.util.BOSObjectType boType)
    {
        this.fullName = fullName; this.alias = alias; this.metaDataType = metaDataType; this.boType = boType;
    }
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
