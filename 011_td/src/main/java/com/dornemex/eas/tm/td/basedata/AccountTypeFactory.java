/*
 * Hands out IAccountType objects through BOSObjectFactory in four ways: as a remote proxy, as a
 * remote proxy bound to a given object context, or as a local object built from a Context or from
 * a session id. Each method names the same BOSObjectType string, so a change to it has to be made
 * in all four.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AccountTypeFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private AccountTypeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.IAccountType getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IAccountType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3D98A0F5"), com.dornemex.eas.tm.td.basedata.IAccountType.class);
    }
    public static com.dornemex.eas.tm.td.basedata.IAccountType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IAccountType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3D98A0F5"), com.dornemex.eas.tm.td.basedata.IAccountType.class,objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.IAccountType getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IAccountType) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3D98A0F5"));
    }
    public static com.dornemex.eas.tm.td.basedata.IAccountType getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IAccountType) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3D98A0F5"));
   }
}
