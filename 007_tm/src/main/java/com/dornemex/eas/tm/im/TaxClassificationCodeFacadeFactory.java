/*
 * Static factory that builds ITaxClassificationCodeFacade objects through BOSObjectFactory, keyed
 * by the same type string that TaxClassificationCodeFacade.getType returns. The remote methods
 * also pass the interface class and, in one variant, an object context. The local methods choose
 * the instance by Context or by session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxClassificationCodeFacadeFactory
{
    /**
     * The private constructor leaves the static methods as the only entry points.
     */
    private TaxClassificationCodeFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCodeFacade getRemoteInstance() throws BOSException
    {
        // Each call builds a new BOSObjectType from the literal; changing it here without changing
        // TaxClassificationCodeFacade.getType would make the factory and the object disagree.
        return (com.dornemex.eas.tm.im.ITaxClassificationCodeFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4E929071"), com.dornemex.eas.tm.im.ITaxClassificationCodeFacade.class);
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCodeFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxClassificationCodeFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4E929071"), com.dornemex.eas.tm.im.ITaxClassificationCodeFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCodeFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the cast depends on the created object
        // implementing ITaxClassificationCodeFacade; otherwise it throws ClassCastException.
        return (com.dornemex.eas.tm.im.ITaxClassificationCodeFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4E929071"));
    }
    public static com.dornemex.eas.tm.im.ITaxClassificationCodeFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxClassificationCodeFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4E929071"));
    }

}
