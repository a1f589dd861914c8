/*
 * Static factory for ITaxItemType business objects. It offers a remote proxy, a remote proxy bound
 * to an object context, or a local instance from a Context or a session ID. All four methods use
 * one fixed BOSObjectType string and cast the result to the interface.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSObjectFactory;

public class TaxItemTypeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private TaxItemTypeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxItemType getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        // Only the remote variants pass the interface class as well as the type.
        return (com.dornemex.eas.tm.td.basedata.ITaxItemType)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("DB8AF7A6") ,com.dornemex.eas.tm.td.basedata.ITaxItemType.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxItemType getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxItemType)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("DB8AF7A6") ,com.dornemex.eas.tm.td.basedata.ITaxItemType.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxItemType getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxItemType)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("DB8AF7A6"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxItemType getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxItemType)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("DB8AF7A6"));
    }
}
