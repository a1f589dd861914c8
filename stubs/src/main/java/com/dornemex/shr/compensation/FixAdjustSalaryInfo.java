// Stand-in for the platform's com.dornemex.shr.compensation.FixAdjustSalaryInfo: a row of fix adjust salary records.
package com.dornemex.shr.compensation;

public class FixAdjustSalaryInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public String getDescription() { return getString("description"); }
    public void setDescription(String item) { setString("description", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("A1B2C3D4"); }
}
