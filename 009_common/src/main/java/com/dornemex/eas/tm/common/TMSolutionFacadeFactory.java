/*
 * Creates ITMSolutionFacade instances through BOSObjectFactory. Remote instances are bound to the
 * interface, optionally with an object context. Local instances come from a Context or a session
 * id. Each uses the type code that TMSolutionFacade reports.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMSolutionFacadeFactory
{
   /**
    * The private constructor leaves the class usable only through its static methods.
    */
   private TMSolutionFacadeFactory()
   {
   }
   
    public static ITMSolutionFacade getRemoteInstance() throws BOSException
    {
        return (ITMSolutionFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D2F81D2C"), ITMSolutionFacade.class);
    }
    
    public static ITMSolutionFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITMSolutionFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D2F81D2C"), ITMSolutionFacade.class, objectCtx);
    }
    
    public static ITMSolutionFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class, so the cast relies on the object created for
        // this type implementing ITMSolutionFacade.
        return (ITMSolutionFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D2F81D2C"));
    }
    
    public static ITMSolutionFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITMSolutionFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D2F81D2C"));
    }
    
}
