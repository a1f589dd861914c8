/*
 * Static factory for IPropertyTax objects: it hands BOSObjectFactory the type literal together
 * with nothing more, an object Context, a Context, or a session ID, then casts the result to
 * IPropertyTax.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PropertyTaxFactory
{
    /**
     * Private, so no instances can be created from outside the class.
     */
    private PropertyTaxFactory()
    {
    }
    public static IPropertyTax getRemoteInstance() throws BOSException
    {
        return (IPropertyTax)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("16A3FDE2"), IPropertyTax.class    );
    }
    public static IPropertyTax getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IPropertyTax) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("16A3FDE2"), IPropertyTax.class, objectCtx);
    }
    /**
     *获取本地实例
     */
    public static IPropertyTax getLocalInstance(Context ctx) throws BOSException
    {
        // The literal is repeated in every method, so all four must be edited together if it
        // changes.
        return (IPropertyTax)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("16A3FDE2"));
    }
    /**
     *获取会话远程实例
     */
    public static IPropertyTax getLocalInstance(String sessionID) throws BOSException
    {
        return (IPropertyTax)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("16A3FDE2"));
    }
}
