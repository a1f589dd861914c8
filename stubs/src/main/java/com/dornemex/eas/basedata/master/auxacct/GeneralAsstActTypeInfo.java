// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeInfo.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public GeneralAsstActTypeInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A03"); }
}
