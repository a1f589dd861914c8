/*
 * Declares a report facade with no members beyond ICommRptBase.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.framework.report.ICommRptBase;

public abstract interface IBalanceAnalysisReportFacade extends ICommRptBase
{
}
