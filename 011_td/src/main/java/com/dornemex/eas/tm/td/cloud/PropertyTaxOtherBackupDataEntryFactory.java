/*
 * Static access points that ask BOSObjectFactory for IPropertyTaxOtherBackupDataEntry objects:
 * remote with or without an object Context, or created from a Context or a session ID. Every
 * method casts the factory's result to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PropertyTaxOtherBackupDataEntryFactory
{
    /**
     * No instances: the constructor is private.
     */
    private PropertyTaxOtherBackupDataEntryFactory()
    {
    }
    public static IPropertyTaxOtherBackupDataEntry getRemoteInstance() throws BOSException
    {
        return (IPropertyTaxOtherBackupDataEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FEB50B18"), IPropertyTaxOtherBackupDataEntry.class    );
    }
    public static IPropertyTaxOtherBackupDataEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // The remote variants pass the interface class explicitly, while the two getLocalInstance
        // forms pass only a Context or session ID along with the type.
        return (IPropertyTaxOtherBackupDataEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FEB50B18"), IPropertyTaxOtherBackupDataEntry.class, objectCtx);
    }
    /**
     *获取本地实例
     */
    public static IPropertyTaxOtherBackupDataEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IPropertyTaxOtherBackupDataEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FEB50B18"));
    }
    /**
     *获取会话远程实例
     */
    public static IPropertyTaxOtherBackupDataEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IPropertyTaxOtherBackupDataEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FEB50B18"));
    }
}
