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

    /** Id of the finance organisation a share center serves; in the stand-in the center stands for itself. */
    public static String getCompanyOrgIDByShareCenterID(com.dornemex.bos.Context ctx, String shareCenterId)
    {
        return shareCenterId;
    }
    /** The shared-service centre of the session; the stand-in has none. */
    public static String getShareCenterIdByCtx(com.dornemex.bos.Context ctx) { return null; }
}
