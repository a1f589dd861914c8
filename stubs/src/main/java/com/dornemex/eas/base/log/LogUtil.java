// Stand-in for the platform's com.dornemex.eas.base.log.LogUtil.
package com.dornemex.eas.base.log;

public class LogUtil
{
    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(LogUtil.class);
    /** Business operation log: the start is logged and given an id, the end logged under it. */
    public static com.dornemex.bos.dao.IObjectPK beginLog(com.dornemex.bos.Context ctx, String operation, com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.dao.IObjectPK pk, String detail, String item)
    {
        com.dornemex.bos.dao.IObjectPK id = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(java.util.UUID.randomUUID().toString());
        LOG.info("begin " + operation + " [" + type + "] " + detail + " (" + item + ") " + id);
        return id;
    }
    public static void afterLog(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK id) { LOG.info("end " + id); }
    /** Same with the organisation the operation ran for. */
    public static com.dornemex.bos.dao.IObjectPK beginLog(com.dornemex.bos.Context ctx, String operation, com.dornemex.bos.util.BOSObjectType type, com.dornemex.bos.dao.IObjectPK pk, String detail, String item, String orgId)
    {
        return beginLog(ctx, operation, type, pk, detail, item);
    }
}
