/*
 * Empty report interface adding no methods to ICommRptBase.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.eas.framework.report.ICommRptBase;

public interface IDataFetchAnalysisFacade extends ICommRptBase
{
}
