/*
 * Static factory that returns ITaxAlertItem handles for BOS object type 3ED1F354, either through a
 * remote call or bound locally to a Context or a session ID. The private constructor blocks
 * instances.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxAlertItemFactory
{
    private TaxAlertItemFactory()
    {
    }
    public static com.dornemex.eas.tm.td.ITaxAlertItem getRemoteInstance() throws BOSException
    {
        // Keep the type code identical in all four methods, since each one builds its own
        // BOSObjectType from the literal.
        return (com.dornemex.eas.tm.td.ITaxAlertItem) BOSObjectFactory.createRemoteBOSObject( new BOSObjectType("3ED1F354") ,com.dornemex.eas.tm.td.ITaxAlertItem.class);
    }
    public static com.dornemex.eas.tm.td.ITaxAlertItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxAlertItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext( new BOSObjectType("3ED1F354") ,com.dornemex.eas.tm.td.ITaxAlertItem.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.ITaxAlertItem getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class and rely on the cast to ITaxAlertItem.
        return (com.dornemex.eas.tm.td.ITaxAlertItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3ED1F354"));
    }
    public static com.dornemex.eas.tm.td.ITaxAlertItem getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxAlertItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3ED1F354"));
    }
}
