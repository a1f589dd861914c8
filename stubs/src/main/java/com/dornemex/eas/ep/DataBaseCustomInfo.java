// Stand-in for the platform's com.dornemex.eas.ep.DataBaseCustomInfo.
package com.dornemex.eas.ep;

public class DataBaseCustomInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    // A user-defined base-data object: its business type is set per record rather than by its class.
    private com.dornemex.bos.util.BOSObjectType customType;
    public DataBaseCustomInfo() { super(); }
    public void setBOSType(com.dornemex.bos.util.BOSObjectType type) { this.customType = type; }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return customType != null ? customType : super.getBOSType(); }
}
