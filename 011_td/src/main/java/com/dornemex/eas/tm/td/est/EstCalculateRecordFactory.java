/*
 * Static factory for IEstCalculateRecord, built the same way as ESTFacadeFactory but with its own
 * type code. It offers remote instances, optionally bound to an object context, and local
 * instances for a given context or session id, each cast to the interface.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EstCalculateRecordFactory
{
	/**
	 * A private constructor means no instance can be created outside this class.
	 */
	private EstCalculateRecordFactory()
    {
    }
    public static com.dornemex.eas.tm.td.est.IEstCalculateRecord getRemoteInstance() throws BOSException
    {
        // The same type code string is repeated in all four methods. Changing one without the
        // others would make them resolve to different types.
        return (com.dornemex.eas.tm.td.est.IEstCalculateRecord) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9E3F8034"), com.dornemex.eas.tm.td.est.IEstCalculateRecord.class);
    }
    public static com.dornemex.eas.tm.td.est.IEstCalculateRecord getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IEstCalculateRecord) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9E3F8034"), com.dornemex.eas.tm.td.est.IEstCalculateRecord.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.est.IEstCalculateRecord getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IEstCalculateRecord) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9E3F8034"));
    }
    public static com.dornemex.eas.tm.td.est.IEstCalculateRecord getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.est.IEstCalculateRecord) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9E3F8034"));
    }
}
