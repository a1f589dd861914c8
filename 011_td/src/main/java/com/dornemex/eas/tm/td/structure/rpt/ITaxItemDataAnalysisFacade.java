/*
 * Adds no members; every operation comes from the inherited report base interface.
 */
package com.dornemex.eas.tm.td.structure.rpt;

import com.dornemex.eas.framework.report.ICommRptBase;

public interface ITaxItemDataAnalysisFacade extends ICommRptBase
{
}
