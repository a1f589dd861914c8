/*
 * Static factory that obtains IBankAccountCEntry implementations from BOSObjectFactory, always
 * naming the type string "FF21E0CC". It can create them remotely, with or without an object
 * context, or locally from a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BankAccountCEntryFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private BankAccountCEntryFactory(){}
    public static IBankAccountCEntry getRemoteInstance() throws BOSException
    {
        try {
            // The catch rethrows the same BOSException, so callers see the factory's exception as
            // is. A created object that does not implement IBankAccountCEntry fails at the cast
            // with ClassCastException.
            return (IBankAccountCEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FF21E0CC"), IBankAccountCEntry.class);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccountCEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (IBankAccountCEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FF21E0CC"), IBankAccountCEntry.class, objectCtx);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccountCEntry getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (IBankAccountCEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FF21E0CC"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccountCEntry getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (IBankAccountCEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FF21E0CC"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
}
