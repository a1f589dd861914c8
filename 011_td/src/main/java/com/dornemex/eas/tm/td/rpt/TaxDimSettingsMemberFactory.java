/*
 * Hands out ITaxDimSettingsMember business objects through BOSObjectFactory, using one fixed
 * BOSObjectType identifier and casting every result to the interface. The private constructor
 * means instances of the factory itself are never made. The two remote methods pass the interface
 * class, and one of them adds an object context. The two local methods take either a Context or a
 * session ID string, letting callers use whichever identity they already have.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class TaxDimSettingsMemberFactory
{
    private TaxDimSettingsMemberFactory()
    {
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("C0967AED"), com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember.class);
    }
    
    public static com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("C0967AED"), com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("C0967AED"));
    }
	public static com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.rpt.ITaxDimSettingsMember) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("C0967AED"));
    }
}
