/*
 * Static factory for IBankAccount objects under the type string "A73FF0DC". BOSObjectFactory
 * builds them either remotely, with an optional object context, or locally from a Context or a
 * session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BankAccountFactory
{
    /**
     * The private constructor blocks instantiation, so callers use the static methods.
     */
    private BankAccountFactory(){}
    public static IBankAccount getRemoteInstance() throws BOSException
    {
        try {
            // The same BOSException is rethrown as is. The cast fails with ClassCastException if
            // the created object is not an IBankAccount.
            return (IBankAccount) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A73FF0DC"), IBankAccount.class);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccount getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            // Works like getRemoteInstance, but the given context is also handed to
            // BOSObjectFactory.
            return (IBankAccount) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A73FF0DC"), IBankAccount.class, objectCtx);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccount getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (IBankAccount) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A73FF0DC"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccount getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (IBankAccount) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A73FF0DC"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
}
