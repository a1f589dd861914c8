/*
 * Static-only factory that obtains IAutoMakeInvoiceScheme instances from BOSObjectFactory. The two
 * remote methods request an object typed by the interface class. The two local methods build it
 * from a Context or a session ID. All four use the same type literal as
 * AutoMakeInvoiceScheme.getType.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoMakeInvoiceSchemeFactory
{
    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private AutoMakeInvoiceSchemeFactory(){}
    public static IAutoMakeInvoiceScheme getRemoteInstance() throws BOSException
    {
        return (IAutoMakeInvoiceScheme) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FB49A72F"), IAutoMakeInvoiceScheme.class);
    }
    public static IAutoMakeInvoiceScheme getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        // Same as getRemoteInstance, but also passes objCtx to BOSObjectFactory.
        return (IAutoMakeInvoiceScheme) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FB49A72F"), IAutoMakeInvoiceScheme.class, objCtx);
    }
    public static IAutoMakeInvoiceScheme getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoMakeInvoiceScheme) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FB49A72F"));
    }
    public static IAutoMakeInvoiceScheme getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoMakeInvoiceScheme) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FB49A72F"));
    }
}
