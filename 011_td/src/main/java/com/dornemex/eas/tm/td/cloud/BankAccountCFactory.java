/*
 * Static factory returning IBankAccountC objects from BOSObjectFactory for the type string
 * "C2AD5346". It has two remote variants, one of which takes an object context, and two local ones
 * built from a Context or a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BankAccountCFactory
{
    /**
     * The private constructor means no instances are created outside this class.
     */
    private BankAccountCFactory(){}
    public static IBankAccountC getRemoteInstance() throws BOSException
    {
        try {
            // Each catch rethrows the BOSException unchanged. The cast to IBankAccountC throws
            // ClassCastException if the created object lacks that interface.
            return (IBankAccountC) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C2AD5346"), IBankAccountC.class);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccountC getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (IBankAccountC) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C2AD5346"), IBankAccountC.class, objectCtx);
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccountC getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (IBankAccountC) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C2AD5346"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static IBankAccountC getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (IBankAccountC) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C2AD5346"));
        }
        catch (BOSException e) {
            throw e;
        }
    }
}
