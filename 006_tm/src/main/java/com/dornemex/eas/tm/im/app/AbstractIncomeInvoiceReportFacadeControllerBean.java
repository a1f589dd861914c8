/*
 * Supplies the fixed entity type code for this report facade controller; all report behaviour
 * comes from CommRptBaseControllerBean.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractIncomeInvoiceReportFacadeControllerBean extends CommRptBaseControllerBean implements IncomeInvoiceReportFacadeController
{
    protected AbstractIncomeInvoiceReportFacadeControllerBean()
    {
    }
 protected BOSObjectType getBOSType() {
    return new BOSObjectType("692B2CCB");
  }
}
