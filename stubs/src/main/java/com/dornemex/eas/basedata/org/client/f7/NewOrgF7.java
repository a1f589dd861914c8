// Stand-in for the platform's com.dornemex.eas.basedata.org.client.f7.NewOrgF7.
package com.dornemex.eas.basedata.org.client.f7;

public class NewOrgF7 extends NewCompanyF7
{
/** The organisation chooser of prompt boxes: offers the session's organisation (the stand-in has one). */
    public NewOrgF7() { super(); }
    public NewOrgF7(Object owner) { super(owner); }
    public void setNeedAddOrgRange(boolean b) { }
    public void setNeedConsiderFaultTree(boolean b) { }
    /** Adds the "show all units" check box to the chooser (the stand-in's chooser lists one unit). */
    public void showCheckBoxOfShowingAllOUs() { }
}
