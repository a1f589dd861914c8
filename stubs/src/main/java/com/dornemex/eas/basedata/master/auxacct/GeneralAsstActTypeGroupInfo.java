// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupInfo.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeGroupInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public GeneralAsstActTypeGroupInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("DB4A6A04"); }
    public ShareTacticEnum getShareTactic() { return ShareTacticEnum.getEnum(getString("shareTactic")); }
    public void setShareTactic(ShareTacticEnum item) { setString("shareTactic", item == null ? null : item.getValue()); }
}
