/*
 * Hands out IBDSyncRuleSegment objects through BOSObjectFactory. Each of its four static methods
 * builds a BOSObjectType from one shared type string and casts what comes back to
 * IBDSyncRuleSegment. The remote variants also pass the interface class, one adding a caller-given
 * object context. The local variants bind to a Context or to a session ID.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BDSyncRuleSegmentFactory {
    /**
     * Private so the class serves only through its static methods.
     */
    private BDSyncRuleSegmentFactory() {

    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRuleSegment getRemoteInstance() throws BOSException {
        return (IBDSyncRuleSegment) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("A01990B4"), IBDSyncRuleSegment.class);
    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRuleSegment getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException {
        return (IBDSyncRuleSegment) BOSObjectFactory
                .createRemoteBOSObjectWithObjectContext(new BOSObjectType(
                        "A01990B4"), IBDSyncRuleSegment.class, objectCtx);
    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRuleSegment getLocalInstance(Context ctx)
            throws BOSException {
        return (IBDSyncRuleSegment) BOSObjectFactory.createBOSObject(ctx,
                new BOSObjectType("A01990B4"));
    }

    @SuppressWarnings("unchecked")
    public static IBDSyncRuleSegment getLocalInstance(String sessionID)
            throws BOSException {
        return (IBDSyncRuleSegment) BOSObjectFactory.createBOSObject(sessionID,
                new BOSObjectType("A01990B4"));
    }
}
