// Stand-in for the platform's com.dornemex.shr.compensation.CmpCalTableFactory: the factory of payroll calculation tables.
package com.dornemex.shr.compensation;

public class CmpCalTableFactory
{
    public static ICmpCalTable getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return (ICmpCalTable) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("A1B2C3D5"), ICmpCalTable.class);
    }
    public static ICmpCalTable getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (ICmpCalTable) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("A1B2C3D5"));
    }
}
