// Stand-in for the platform's com.dornemex.eas.base.ssc.tool.ShareCenterUtils.
package com.dornemex.eas.base.ssc.tool;

public class ShareCenterUtils
{
    /**
     * The share center and its parent centers as a quoted, comma-separated id list for an SQL/OQL
     * "in (...)", appended to sb. The stand-in has no share-center hierarchy: the list holds the
     * given center only.
     */
    public static String getShareCenterParentIDs(com.dornemex.bos.Context ctx, StringBuffer sb, String shareCenterId)
    {
        if (sb.length() > 0) sb.append(',');
        sb.append('\'').append(shareCenterId == null ? "" : shareCenterId.replace("'", "''")).append('\'');
        return sb.toString();
    }

    /** Id of the finance organisation a share center serves: the unit its delegation relation points to (the center itself if it has none). */
    public static String getCompanyOrgIDByShareCenterID(com.dornemex.bos.Context ctx, String shareCenterId)
    {
        try {
            com.dornemex.jdbc.rowset.IRowSet rs = com.dornemex.eas.util.app.DbUtil.executeQuery(ctx,
                    "select FTOUNITID from T_ORG_UNITRELATION where FTYPERELATIONID = ? and FFROMUNITID = ? and FTOUNITID is not null",
                    new Object[]{"hZewdKNBa73gUzA/qMBwPw/p+LU=", shareCenterId});
            if (rs.next()) return rs.getString(1);
        } catch (Exception e) { } // no relation stored yet
        return shareCenterId;
    }
    /** The shared-service centre of the session; the stand-in has none. */
    public static String getShareCenterIdByCtx(com.dornemex.bos.Context ctx) { return null; }
}
