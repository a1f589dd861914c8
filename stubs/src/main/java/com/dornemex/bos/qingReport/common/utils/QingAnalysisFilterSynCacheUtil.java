// Stand-in for the platform's com.dornemex.bos.qingReport.common.utils.QingAnalysisFilterSynCacheUtil.
package com.dornemex.bos.qingReport.common.utils;

public class QingAnalysisFilterSynCacheUtil
{
}
