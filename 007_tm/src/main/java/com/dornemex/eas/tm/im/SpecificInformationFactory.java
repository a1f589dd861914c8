/*
 * Supplies ISpecificInformation service objects through BOSObjectFactory: two remote methods, one
 * of them taking an object context, and two local ones keyed by a Context or a session ID. Every
 * method constructs the same BOSObjectType code, which must be kept identical across all four.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SpecificInformationFactory
{
    private SpecificInformationFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ISpecificInformation getRemoteInstance() throws BOSException
    {
        // The remote calls take the interface class as an extra argument, which the local calls do
        // not, and neither remote variant needs a Context.
        return (com.dornemex.eas.tm.im.ISpecificInformation) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("5E6919D3"), com.dornemex.eas.tm.im.ISpecificInformation.class);
    }
    
    public static com.dornemex.eas.tm.im.ISpecificInformation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificInformation) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("5E6919D3"), com.dornemex.eas.tm.im.ISpecificInformation.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ISpecificInformation getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificInformation) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("5E6919D3"));
    }
    public static com.dornemex.eas.tm.im.ISpecificInformation getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificInformation) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("5E6919D3"));
    }
}
