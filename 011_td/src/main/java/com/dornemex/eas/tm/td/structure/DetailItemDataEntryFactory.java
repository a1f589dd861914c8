/*
 * Obtains IDetailItemDataEntry service objects for the cell entry entity through BOSObjectFactory,
 * either remote or local. Each method builds a BOSObjectType from the same type string that
 * DetailItemDataEntryInfo.getBOSType returns and casts the factory result to the interface.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DetailItemDataEntryFactory
{
    /**
     * Private constructor; the class only offers static methods.
     */
    private DetailItemDataEntryFactory(){}
    /**
     * The remote variants pass the interface class as well as the type to BOSObjectFactory.
     */
    public static com.dornemex.eas.tm.td.structure.IDetailItemDataEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemDataEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9DA4F0CE"), com.dornemex.eas.tm.td.structure.IDetailItemDataEntry.class);
    }
    public static com.dornemex.eas.tm.td.structure.IDetailItemDataEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemDataEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9DA4F0CE"), com.dornemex.eas.tm.td.structure.IDetailItemDataEntry.class, objectCtx);
    }
    /**
     * The local variant needs a Context; the overload below takes a session id string instead.
     */
    public static com.dornemex.eas.tm.td.structure.IDetailItemDataEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemDataEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9DA4F0CE"));
    }
    public static com.dornemex.eas.tm.td.structure.IDetailItemDataEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.structure.IDetailItemDataEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9DA4F0CE"));
    }
}
