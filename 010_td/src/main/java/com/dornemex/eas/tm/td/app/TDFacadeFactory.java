/*
 * Builds ITDFacade instances for one fixed BOS object type. They come either as a remote proxy,
 * optionally carrying an object context, or as a local object bound to a server Context or a
 * session ID. Every method passes the same type string to BOSObjectFactory and casts the result to
 * ITDFacade. Any failure surfaces as BOSException.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * 报税云Facade简述
 */
public class TDFacadeFactory
{
    /**
     * Private so that the class is used only through its static factory methods and is never
     * instantiated.
     */
    private TDFacadeFactory()
    {
    }
    
    /**
     * 获取远程实例
     */
    public static ITDFacade getRemoteInstance() throws BOSException
    {
        return (ITDFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("07020378"), ITDFacade.class);
    }
	
    /**
     * 获取远程实例
     */
    public static ITDFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITDFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("07020378"), ITDFacade.class, objectCtx);
    }
    
    /**
     * 获取本地实例
     * Context为EAS上下文
     */
    public static ITDFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ITDFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("07020378"));
    }
    
    /**
     * 获取本地实例
     * String为会话ID
     */
    public static ITDFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITDFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("07020378"));
    }
}
