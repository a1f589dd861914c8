/*
 * Report interface adding handleRiskAnakysis, which takes a parameter map and returns a result
 * map.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IRiskScreeningAnalysisFacade extends IDataFetchAnalysisFacade
{
    public Map handleRiskAnakysis(Map param) throws BOSException, EASBizException;
}
