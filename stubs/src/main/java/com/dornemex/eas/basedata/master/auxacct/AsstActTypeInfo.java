// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo.
package com.dornemex.eas.basedata.master.auxacct;

public class AsstActTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public String getRealtionDataObject() { return getString("realtionDataObject"); }
    public void setRealtionDataObject(String item) { setString("realtionDataObject", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("DFBA4D3D"); }
}
