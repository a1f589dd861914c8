// Stand-in for the platform's com.dornemex.eas.base.botp.BotpHelper.
package com.dornemex.eas.base.botp;

public class BotpHelper
{
    /** The fields a conversion rule reads from the source (all: null). */
    public static com.dornemex.bos.metadata.entity.SelectorItemCollection getBOTPSelectors(com.dornemex.bos.metadata.bot.BOTMappingInfo mapping) { return null; }
    /** The business object with that id, read through its type's business interface. */
    public static com.dornemex.bos.dao.IObjectValue getObjectById(com.dornemex.bos.Context ctx, String id) throws com.dornemex.bos.BOSException, BOTPException
    {
        if (id == null) return null;
        com.dornemex.eas.framework.ICoreBase biz = (com.dornemex.eas.framework.ICoreBase) com.dornemex.bos.BOSObjectFactory.createBOSObject(
            ctx == null ? com.dornemex.launcher.ServerBoot.getClientContext() : ctx, com.dornemex.bos.util.BOSUuid.read(id).getType());
        try {
            return biz.getValue(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id));
        } catch (com.dornemex.eas.common.EASBizException e) {
            throw new com.dornemex.bos.BOSException(e.getMessage(), e);
        }
    }
    /** The query's filter merged with the common query settings (none in the stand-in: the filter as given). */
    public static com.dornemex.bos.metadata.query.QueryFilterInfo MergeCommonQuery(com.dornemex.bos.Context ctx, com.dornemex.bos.metadata.query.QueryFilterInfo filter) throws com.dornemex.bos.BOSException { return filter; }
}
