// Stand-in for the platform's com.dornemex.eas.base.btp.client.BTPBillEditImpl.
package com.dornemex.eas.base.btp.client;

/** The bill conversion (BOTP/DAP) side of a bill edit screen. */
public class BTPBillEditImpl
{
    protected final com.dornemex.eas.framework.client.CoreBillEditUI editUI;
    public BTPBillEditImpl(com.dornemex.eas.framework.client.CoreBillEditUI editUI) { this.editUI = editUI; }
    /** The control unit the conversion runs for, and the main organisation: the session's. */
    public Object getCUForBOTP() { return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentCtrlUnit(); }
    public com.dornemex.eas.basedata.org.OrgUnitInfo getMainOrgInfo() { return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentFIUnit(); }
    public boolean isNeedShowBOTPRule() { return false; }
    public boolean isSupportMultiDAP() { return false; }
    public void afterDAPTrans(com.dornemex.bos.metadata.bot.BOTMappingInfo mapping, com.dornemex.bos.metadata.bot.BOTRelationCollection relations) throws Exception { }
    /** Opens the making of this bill from source bills (the stand-in has no conversion rules, so it tells so). */
    public void createFrom(com.dornemex.bos.Context ctx, java.util.Map params) throws Exception
    {
        com.dornemex.eas.util.client.MsgBox.showInfo(editUI, "No conversion rules lead to this bill.");
    }
}
