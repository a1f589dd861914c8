/*
 * Supplies ITaxPlate business objects through BOSObjectFactory, as a remote proxy or as a local
 * object bound to a Context or a session ID. All four methods share one BOSObjectType key string
 * and cast the result to ITaxPlate.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;

public class TaxPlateFactory
{
    private TaxPlateFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.ITaxPlate getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxPlate) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("1BEA82B1"), com.dornemex.eas.tm.im.basedata.ITaxPlate.class);
    }
    public static com.dornemex.eas.tm.im.basedata.ITaxPlate getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxPlate) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("1BEA82B1"), com.dornemex.eas.tm.im.basedata.ITaxPlate.class, objectCtx);
    }
    /**
     * The local variants pass no interface class, so only the cast checks the type, throwing
     * ClassCastException if it does not match.
     */
    public static com.dornemex.eas.tm.im.basedata.ITaxPlate getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxPlate) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("1BEA82B1"));
    }
    public static com.dornemex.eas.tm.im.basedata.ITaxPlate getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.ITaxPlate) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("1BEA82B1"));
    }
}
