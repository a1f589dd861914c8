/*
 * Hands out IStructDynTblMapEntry business objects through BOSObjectFactory. All four methods name
 * the same BOSObjectType code, so a change to that code must be made in each of them. The two
 * remote forms also pass the interface class, and one of them adds a caller-supplied object
 * context. The two local forms build the object from a Context or from a session id.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class StructDynTblMapEntryFactory
{
    /**
     * The private constructor keeps the class from being instantiated, so only the static methods
     * are used.
     */
    private StructDynTblMapEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6D7FCE06"),com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry.class);
    }
    /**
     * Same as getRemoteInstance, except that the given Context is passed through to the factory.
     */
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6D7FCE06"),com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry.class , objectCtx);
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6D7FCE06"));
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMapEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6D7FCE06"));
    }
}
