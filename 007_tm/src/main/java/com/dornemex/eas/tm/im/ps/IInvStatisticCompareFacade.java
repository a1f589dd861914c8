/*
 * Adds no methods; it only gives ICommRptBase a distinct type for InvStatisticCompareFacade to
 * register.
 */
package com.dornemex.eas.tm.im.ps;

import com.dornemex.eas.framework.report.ICommRptBase;

public interface IInvStatisticCompareFacade extends ICommRptBase
{
}
