/*
 * Static factory for ITaxReliefRules business objects. It returns a remote proxy, a remote proxy
 * bound to an object context, or a local instance built from a Context or a session ID. All four
 * methods pass one fixed BOSObjectType string to BOSObjectFactory and cast the result to the
 * interface.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSObjectFactory;

public class TaxReliefRulesFactory
{
    /**
     * Private, so the class is reached only through its static methods.
     */
    private TaxReliefRulesFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxReliefRules getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        // Only the remote variants pass the interface class alongside the type.
        return (com.dornemex.eas.tm.td.basedata.ITaxReliefRules)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("2C201E8D") ,com.dornemex.eas.tm.td.basedata.ITaxReliefRules.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxReliefRules getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxReliefRules)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("2C201E8D") ,com.dornemex.eas.tm.td.basedata.ITaxReliefRules.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxReliefRules getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxReliefRules)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("2C201E8D"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxReliefRules getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxReliefRules)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("2C201E8D"));
    }
}
