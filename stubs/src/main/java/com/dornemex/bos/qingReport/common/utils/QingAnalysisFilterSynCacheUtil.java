// Stand-in for the platform's com.dornemex.bos.qingReport.common.utils.QingAnalysisFilterSynCacheUtil.
package com.dornemex.bos.qingReport.common.utils;

/** Keeps, by analysis tag, the filter text a Qing analysis was opened with. */
public class QingAnalysisFilterSynCacheUtil
{
    private static final java.util.Map<String, String> FILTERS = new java.util.concurrent.ConcurrentHashMap<String, String>();
    public static void putFilter(String tag, String filter) throws com.dornemex.bos.BOSException
    {
        if (tag == null) return;
        if (filter == null) FILTERS.remove(tag); else FILTERS.put(tag, filter);
    }
    /** The filter kept for the tag, or null. */
    public static String getFilter(String tag) throws com.dornemex.bos.BOSException
    {
        return tag == null ? null : FILTERS.get(tag);
    }
}
