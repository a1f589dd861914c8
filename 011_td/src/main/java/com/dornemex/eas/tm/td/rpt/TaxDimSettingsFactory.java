/*
 * Hands out ITaxDimSettings business objects through BOSObjectFactory, passing the same fixed
 * BOSObjectType identifier in all four methods and casting each result to the interface. Only the
 * static methods are usable, since the constructor is private. Both remote variants supply the
 * interface class, and the second also supplies an object context. Both local variants supply a
 * Context or a session ID string in its place.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class TaxDimSettingsFactory
{
    private TaxDimSettingsFactory()
    {
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxDimSettings getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettings) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("A746E673"), com.dornemex.eas.tm.td.rpt.ITaxDimSettings.class);
    }
    
    public static com.dornemex.eas.tm.td.rpt.ITaxDimSettings getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettings) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("A746E673"), com.dornemex.eas.tm.td.rpt.ITaxDimSettings.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxDimSettings getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettings) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("A746E673"));
    }
	public static com.dornemex.eas.tm.td.rpt.ITaxDimSettings getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettings) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("A746E673"));
    }
}
