/*
 * Creates IPlayWithTaxArticle instances through BOSObjectFactory, either as remote proxies or as
 * local objects bound to a Context or a session ID; all four methods use the same BOS type code as
 * AbstractPlayWithTaxArticleInfo.getBOSType.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PlayWithTaxArticleFactory
{
	/**
	 * Private so the class is used only through its static methods.
	 */
	private PlayWithTaxArticleFactory()
    {	
	}
    public static IPlayWithTaxArticle getRemoteInstance() throws BOSException
    {
        return (IPlayWithTaxArticle)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F0095F8D"), IPlayWithTaxArticle.class);
    }
    public static IPlayWithTaxArticle getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only by passing an explicit object context to the remote
        // creation.
        return (IPlayWithTaxArticle)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F0095F8D"), IPlayWithTaxArticle.class, objectCtx);
    }
    public static IPlayWithTaxArticle getLocalInstance(Context ctx) throws BOSException
    {
        return (IPlayWithTaxArticle)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F0095F8D"));
    }	
    public static IPlayWithTaxArticle getLocalInstance(String sessionID) throws BOSException
    {
        return (IPlayWithTaxArticle)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F0095F8D"));
    }	

}
