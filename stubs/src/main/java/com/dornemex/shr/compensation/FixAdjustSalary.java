// Stand-in for the platform's com.dornemex.shr.compensation.FixAdjustSalary: fix adjust salary records (stored through its controller bean).
package com.dornemex.shr.compensation;

public class FixAdjustSalary extends com.dornemex.eas.framework.CoreBase implements IFixAdjustSalary
{
    public FixAdjustSalary() { super(); }
    public FixAdjustSalary(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("A1B2C3D4"); }
}
