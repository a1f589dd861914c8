// Stand-in for the platform's com.dornemex.shr.compensation.FixAdjustSalaryFactory: the factory of fix adjust salary records.
package com.dornemex.shr.compensation;

public class FixAdjustSalaryFactory
{
    public static IFixAdjustSalary getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return (IFixAdjustSalary) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("A1B2C3D4"), IFixAdjustSalary.class);
    }
    public static IFixAdjustSalary getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (IFixAdjustSalary) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("A1B2C3D4"));
    }
}
