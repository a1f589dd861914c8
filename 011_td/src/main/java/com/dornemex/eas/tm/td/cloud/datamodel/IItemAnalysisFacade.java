/*
 * Adds two Map-based queries, findDataByParent and queryTotal, to the ICommRptBase contract; both
 * take and return untyped Maps and may throw BOSException or EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.ICommRptBase;
import java.util.Map;

public interface IItemAnalysisFacade extends ICommRptBase
{
    public Map findDataByParent(Map parentNode) throws BOSException, EASBizException;
    public Map queryTotal(Map param) throws BOSException, EASBizException;
}
