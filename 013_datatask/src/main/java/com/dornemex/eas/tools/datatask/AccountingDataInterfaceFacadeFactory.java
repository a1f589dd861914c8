/*
 * Creates IAccountingDataInterfaceFacade instances for one fixed BOS type through
 * BOSObjectFactory. An instance can be remote, remote with an object context, or local from either
 * a Context or a session ID. The private constructor leaves only these static methods as the way
 * in.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AccountingDataInterfaceFacadeFactory
{
    private AccountingDataInterfaceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade getRemoteInstance() throws BOSException
    {
        // The type string must match AccountingDataInterfaceFacade.getType, because each method
        // builds its object from this string and casts the result to the facade interface.
        return (com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("52AB3F60"), com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade.class);
    }
    public static com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("52AB3F60"), com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("52AB3F60"));
    }
    public static com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("52AB3F60"));
    }
}
