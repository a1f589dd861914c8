// Stand-in for the platform's com.dornemex.eas.basedata.org.client.f7.NewCostCenterF7.
package com.dornemex.eas.basedata.org.client.f7;

public class NewCostCenterF7 extends NewOrgF7
{
/** The cost centre chooser of prompt boxes. */
    public NewCostCenterF7() { super(); }
    public NewCostCenterF7(Object owner) { super(owner); }
}
