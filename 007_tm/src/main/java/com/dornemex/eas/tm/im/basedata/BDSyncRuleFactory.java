/*
 * Hands out IBDSyncRule objects through BOSObjectFactory. Each of the four static methods builds a
 * BOSObjectType from the same type string and casts the result to IBDSyncRule. The remote variants
 * also pass the interface class, and one of them adds a caller-given object context. The local
 * variants bind the object to a Context or to a session ID.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BDSyncRuleFactory {
    /**
     * Private so that the class is used only through its static methods.
     */
    private BDSyncRuleFactory() {

    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRule getRemoteInstance() throws BOSException {
        return (IBDSyncRule) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("4B34C97F"), IBDSyncRule.class);
    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRule getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException {
        return (IBDSyncRule) BOSObjectFactory
                .createRemoteBOSObjectWithObjectContext(new BOSObjectType(
                        "4B34C97F"), IBDSyncRule.class, objectCtx);
    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRule getLocalInstance(Context ctx) throws BOSException {
        return (IBDSyncRule) BOSObjectFactory.createBOSObject(ctx,
                new BOSObjectType("4B34C97F"));
    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRule getLocalInstance(String sessionID)
            throws BOSException {
        return (IBDSyncRule) BOSObjectFactory.createBOSObject(sessionID,
                new BOSObjectType("4B34C97F"));
    }
}
