// Stand-in for the platform's com.dornemex.eas.base.btp.client.BTPBillListImpl.
package com.dornemex.eas.base.btp.client;

public class BTPBillListImpl
{
/** The bill conversion (BOTP/DAP) side of a bill list screen. */
    protected final com.dornemex.eas.framework.client.CoreBillListUI listUI;
    public BTPBillListImpl(com.dornemex.eas.framework.client.CoreBillListUI listUI) { this.listUI = listUI; }
    public com.dornemex.eas.framework.client.CoreBillListUI getListUI() { return listUI; }
    /** The list's main organisation: the session's company. */
    public com.dornemex.eas.basedata.org.OrgUnitInfo getMainOrgInfo() { return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentFIUnit(); }
    public boolean isNeedShowBOTPRule() { return listUI != null && listUI.isNeedShowBOTPRule(); }
    public boolean isSupportMultiDAP() { return listUI != null && listUI.isSupportMultiDAP(); }
    /** After vouchers were made: the list is refreshed. */
    public void afterDAPTrans(com.dornemex.bos.metadata.bot.BOTMappingInfo mapping, com.dornemex.bos.metadata.bot.BOTRelationCollection relations) throws Exception { if (listUI != null) listUI.refreshList(); }
    /** Shows the bills made from these (by their relations): the stand-in records no relations, so it tells so. */
    public void traceDown(com.dornemex.eas.framework.CoreBillBaseCollection bills, String entryKey, java.util.Map uiContext) throws Exception
    {
        com.dornemex.eas.util.client.MsgBox.showInfo(listUI, "No bills were made from the selected bills.");
    }
}
