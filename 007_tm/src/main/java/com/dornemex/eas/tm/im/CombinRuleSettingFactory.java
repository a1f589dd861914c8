/*
 * Hands out ICombinRuleSetting business objects, either remote or local. Every method builds them
 * from the same BOSObjectType key, so all four reach the same object type and differ only in how
 * it is created.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CombinRuleSettingFactory
{
    /**
     * The private constructor blocks instantiation, so only the static methods are used.
     */
    private CombinRuleSettingFactory(){}
    public static ICombinRuleSetting getRemoteInstance() throws BOSException
    {
        return (ICombinRuleSetting) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D4C58B67"), ICombinRuleSetting.class);
    }
    public static ICombinRuleSetting getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICombinRuleSetting) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D4C58B67"), ICombinRuleSetting.class, objectCtx);
    }
    /**
     * The local variants take a server Context or a session ID and call createBOSObject instead of
     * the remote creation calls.
     */
    public static ICombinRuleSetting getLocalInstance(Context ctx) throws BOSException
    {
        return (ICombinRuleSetting) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D4C58B67"));
    }
    public static ICombinRuleSetting getLocalInstance(String sessionID) throws BOSException
    {
        return (ICombinRuleSetting) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D4C58B67"));
    }
}
