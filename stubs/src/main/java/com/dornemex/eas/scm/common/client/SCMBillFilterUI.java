// Stand-in for the platform's com.dornemex.eas.scm.common.client.SCMBillFilterUI.
package com.dornemex.eas.scm.common.client;

public class SCMBillFilterUI extends com.dornemex.eas.base.commonquery.client.CustomerQueryPanel
{
/** A bill filter panel. */
    public SCMBillFilterUI() throws Exception { super(); }
    /** Shows the conditions of a saved query. */
    public void loadData(com.dornemex.bos.metadata.entity.EntityViewInfo view) { }
    /** The prompt box of the main business organisation (none in the base panel). */
    public com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox getMainBizOrgF7() { return null; }
    protected String getPropertyOfMainBizOrg() { return null; }
    /** After the main business organisation changed (nothing to do in the base panel). */
    public void mainOrgChanged() { }
}
