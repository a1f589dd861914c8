/*
 * Report facade that adds nothing to ICommRptBase and inherits its members unchanged.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.eas.framework.report.ICommRptBase;

public interface ITaxPreviewReportFacade extends ICommRptBase{
}
