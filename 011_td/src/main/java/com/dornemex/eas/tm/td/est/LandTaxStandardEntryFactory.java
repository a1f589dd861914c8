/*
 * Builds ILandTaxStandardEntry objects through BOSObjectFactory in four ways: remote, remote with
 * an object context, local from a Context, and local from a session ID. Each method passes the
 * same type key string, so if that key ever changes, it must change identically in all four.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class LandTaxStandardEntryFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private LandTaxStandardEntryFactory()
    {
    }
    public static ILandTaxStandardEntry getRemoteInstance() throws BOSException
    {
        // The cast means an object of any other type from the factory fails here with
        // ClassCastException.
        return (ILandTaxStandardEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F4179858"), ILandTaxStandardEntry.class);
    }
    
    public static ILandTaxStandardEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ILandTaxStandardEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F4179858"), ILandTaxStandardEntry.class, objectCtx);
    }
    
    public static ILandTaxStandardEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (ILandTaxStandardEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F4179858"));
    }
    
    public static ILandTaxStandardEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ILandTaxStandardEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F4179858"));
    }	
}
