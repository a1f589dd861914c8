/*
 * Static factory for ITaxBaseBankEntry business objects. It offers a remote proxy, a remote proxy
 * bound to a given object Context, or a local object created from a Context or a session ID. All
 * four methods pass the same BOSObjectType id string, so that id must be changed in every method
 * at once.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxBaseBankEntryFactory
{
    /**
     * Private, so callers use only the static methods.
     */
    private TaxBaseBankEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("47F25CAC"), com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry.class);
    }
    /**
     * Same as getRemoteInstance, except that objectCtx is handed to the remote creation call.
     */
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("47F25CAC"), com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("47F25CAC"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseBankEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("47F25CAC"));
    }
}
