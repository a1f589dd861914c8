/*
 * Static factory for IFieldsMapping objects through BOSObjectFactory. It offers a remote proxy
 * with or without an object context, and a local object by Context or by session id. Every path
 * builds the type from one fixed id string, so all four must use the same string.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FieldsMappingFactory
{
    private FieldsMappingFactory()
    {
    }
    public static IFieldsMapping getRemoteInstance() throws BOSException
    {
        // Each call makes a new BOSObjectType; nothing is cached here.
        return (IFieldsMapping) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("93120E43"), IFieldsMapping.class);
    }
    public static IFieldsMapping getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IFieldsMapping) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("93120E43"),
 IFieldsMapping.class, objectCtx);
    }
    public static IFieldsMapping getLocalInstance(Context ctx) throws BOSException
    {
        return (IFieldsMapping) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("93120E43"));
    }
    /**
     * 获取一个本地的实例<br>
     * @throws com.dornemex.bos.BOSException <br>
     * @return com.dornemex.eas.tm.td.basedata.IFieldsMapping
     */
    public static IFieldsMapping getLocalInstance(String sessionID) throws BOSException
    {
        // Session-id form, for callers that hold no Context.
        return (IFieldsMapping) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("93120E43"));
    }
}
