/*
 * Report facade contract that adds nothing to the ICommRptBase members it inherits.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.framework.report.ICommRptBase;

public interface IMakeInvoiceReportFacade extends ICommRptBase
{
}
