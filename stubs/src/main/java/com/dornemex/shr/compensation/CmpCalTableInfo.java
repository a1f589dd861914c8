// Stand-in for the platform's com.dornemex.shr.compensation.CmpCalTableInfo: a row of payroll calculation tables.
package com.dornemex.shr.compensation;

public class CmpCalTableInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public String getDescription() { return getString("description"); }
    public void setDescription(String item) { setString("description", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("A1B2C3D5"); }
}
