/*
 * Hands out ITaxAnalysisTheme business objects through BOSObjectFactory, passing the same fixed
 * BOSObjectType identifier each time and casting the result to the interface. The private
 * constructor leaves only the static methods for callers. The two remote variants pass the
 * interface class, and one of them also passes an object context. The two local variants pass
 * either a Context or a session ID string instead, so callers pick the overload that matches what
 * they hold.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class TaxAnalysisThemeFactory
{
    private TaxAnalysisThemeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("23BF3BF5"), com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme.class);
    }
    
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("23BF3BF5"), com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("23BF3BF5"));
    }
	public static com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxAnalysisTheme) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("23BF3BF5"));
    }
}
