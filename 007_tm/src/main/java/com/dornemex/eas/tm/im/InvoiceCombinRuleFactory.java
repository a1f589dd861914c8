/*
 * Static factory for IInvoiceCombinRule objects. Every method passes one type code to
 * BOSObjectFactory. There are two remote forms, one of which takes an explicit object context.
 * There are also two local forms, built from a context or from a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceCombinRuleFactory
{

    /**
     * Private, so the class is used only through its static methods.
     */
    private InvoiceCombinRuleFactory()
    {
    }

    public static IInvoiceCombinRule getRemoteInstance()
        throws BOSException
    {
        return (IInvoiceCombinRule)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("95EBA688"), IInvoiceCombinRule.class);
    }

    public static IInvoiceCombinRule getRemoteInstanceWithObjectContext(Context objectCtx)
        throws BOSException
    {
        // Remote form that also hands objectCtx to the framework for the created object.
        return (IInvoiceCombinRule)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("95EBA688"), IInvoiceCombinRule.class, objectCtx);
    }

    public static IInvoiceCombinRule getLocalInstance(Context ctx)
        throws BOSException
    {
        return (IInvoiceCombinRule)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("95EBA688"));
    }

    public static IInvoiceCombinRule getLocalInstance(String sessionID)
        throws BOSException
    {
        return (IInvoiceCombinRule)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("95EBA688"));
    }
}
