/*
 * Adds no methods of its own; all behaviour comes from ICommRptBase.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.framework.report.ICommRptBase;

public interface IIncomeInvoiceReportFacade extends ICommRptBase
{
}
