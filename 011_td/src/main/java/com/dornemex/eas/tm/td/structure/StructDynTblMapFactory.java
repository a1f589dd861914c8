/*
 * Obtains IStructDynTblMap business objects from BOSObjectFactory using one BOSObjectType code,
 * which is repeated in all four methods. The remote forms cast to the interface class they pass
 * in, one of them with an object context. The local forms create the object for a given Context or
 * session id.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class StructDynTblMapFactory
{
    /**
     * This private constructor is the only one, so the class is never instantiated and its members
     * are used statically.
     */
    private StructDynTblMapFactory()
    {
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMap getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMap) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A8CA89CC"),com.dornemex.eas.tm.td.structure.IStructDynTblMap.class);
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMap getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMap) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A8CA89CC"),com.dornemex.eas.tm.td.structure.IStructDynTblMap.class , objectCtx);
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMap getLocalInstance(Context ctx) throws BOSException
    {
        // The local form passes no interface class, unlike the remote calls above; it relies on
        // the type code alone.
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMap) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A8CA89CC"));
    }
    public static com.dornemex.eas.tm.td.structure.IStructDynTblMap getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IStructDynTblMap) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A8CA89CC"));
    }
}
