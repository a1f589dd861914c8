/*
 * Offers static ways to get the invoice-import facade: as a remote object, as a remote object with
 * a given object context, or as a local object built from a Context or a context string. Every
 * method uses the same type code. The private constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.common.ws;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMWebServiceFacadeFactory
{
    private TMWebServiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.common.ws.ITMWebServiceFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.common.ws.ITMWebServiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("929392C0"), com.dornemex.eas.tm.common.ws.ITMWebServiceFacade.class);
    }
    public static com.dornemex.eas.tm.common.ws.ITMWebServiceFacade getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        // Like getRemoteInstance, but it also hands the supplied context to the object factory.
        return (com.dornemex.eas.tm.common.ws.ITMWebServiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("929392C0"), com.dornemex.eas.tm.common.ws.ITMWebServiceFacade.class, objCtx);
    }
    public static com.dornemex.eas.tm.common.ws.ITMWebServiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.ws.ITMWebServiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("929392C0"));
    }
    public static com.dornemex.eas.tm.common.ws.ITMWebServiceFacade getLocalInstance(String oCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.ws.ITMWebServiceFacade) BOSObjectFactory.createBOSObject(oCtx, new BOSObjectType("929392C0"));
    }

}
