/*
 * Builds IIncomeTax instances through BOSObjectFactory for remote calls, remote calls with a
 * Context, or local use by Context or session ID. Each of the four methods repeats the same type
 * string.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTaxFactory
{
    private IncomeTaxFactory()
    {
    }
    public static IIncomeTax getRemoteInstance() throws BOSException
    {
        // The remote overloads also supply the interface class, unlike the local ones.
        return (IIncomeTax) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D293908D"), IIncomeTax.class);
    }
    public static IIncomeTax getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IIncomeTax) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D293908D"), IIncomeTax.class, objectCtx);
    }
    public static IIncomeTax getLocalInstance(Context ctx) throws BOSException
    {
        return (IIncomeTax) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D293908D"));
    }
    public static IIncomeTax getLocalInstance(String sessionID) throws BOSException
    {
        return (IIncomeTax) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D293908D"));
    }
}
