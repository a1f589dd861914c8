/*
 * Static factory returning ICarContarchiveEntry objects that BOSObjectFactory creates for the type
 * string "1D244542", the same one CarContarchiveEntry.getType returns. The remote variants take
 * either no context or an object context, and the local ones take a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CarContarchiveEntryFactory
{
    /**
     * The private constructor means the class offers only static methods.
     */
    private CarContarchiveEntryFactory(){}
    public static ICarContarchiveEntry getRemoteInstance() throws BOSException
    {
        try {
            // A BOSException is caught and rethrown unchanged. A created object without
            // ICarContarchiveEntry fails the cast with ClassCastException.
            return (ICarContarchiveEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1D244542"), ICarContarchiveEntry.class);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static ICarContarchiveEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (ICarContarchiveEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1D244542"), ICarContarchiveEntry.class, objectCtx);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static ICarContarchiveEntry getLocalInstance(Context ctx) throws BOSException
    {
        try {
            // Local creation takes the Context first, unlike the remote calls, where the type
            // comes first.
            return (ICarContarchiveEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1D244542"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static ICarContarchiveEntry getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (ICarContarchiveEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1D244542"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
}
