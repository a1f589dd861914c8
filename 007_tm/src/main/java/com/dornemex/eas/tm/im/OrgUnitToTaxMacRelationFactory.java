/*
 * Static entry points that obtain an IOrgUnitToTaxMacRelation business object from
 * BOSObjectFactory, either remotely or locally. Every one of them names the same object type
 * string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgUnitToTaxMacRelationFactory
{
    /**
     * The constructor is private, so the class is only used through its static methods.
     */
    private OrgUnitToTaxMacRelationFactory()
    {
    }
    /**
     * The remote form takes no context and casts the proxy to the interface it passes along.
     */
    public static com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DFDDBE7C") ,com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation.class);
    }
    /**
     * Like getRemoteInstance, but the remote object is created with the supplied Context as its
     * object context.
     */
    public static com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DFDDBE7C") ,com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation.class, objectCtx);
    }
    /**
     * The local forms create the object in-process, from either a Context or a session ID.
     */
    public static com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DFDDBE7C"));
    }
    public static com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOrgUnitToTaxMacRelation) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DFDDBE7C"));
    }
}
