/*
 * Obtains ISpecificInformationEntry service objects from BOSObjectFactory in four ways: remote
 * with or without an object context, and local from a Context or a session ID. All four build the
 * same BOSObjectType code, so any change to that code must be made in each method.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SpecificInformationEntryFactory
{
    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private SpecificInformationEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ISpecificInformationEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificInformationEntry) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("506D2A5F"), com.dornemex.eas.tm.im.ISpecificInformationEntry.class);
    }
    
    public static com.dornemex.eas.tm.im.ISpecificInformationEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificInformationEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("506D2A5F"), com.dornemex.eas.tm.im.ISpecificInformationEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ISpecificInformationEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class and rely on the cast. A mismatched type code
        // therefore fails at runtime with ClassCastException rather than at compile time.
        return (com.dornemex.eas.tm.im.ISpecificInformationEntry) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("506D2A5F"));
    }
    public static com.dornemex.eas.tm.im.ISpecificInformationEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ISpecificInformationEntry) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("506D2A5F"));
    }
}
