/*
 * Abstract report facade bean whose only own behaviour is returning its BOS object type;
 * everything else comes from CommRptBaseControllerBean or subclasses.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractMakeInvoiceReportFacadeControllerBean extends CommRptBaseControllerBean implements MakeInvoiceReportFacadeController
{

    protected AbstractMakeInvoiceReportFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("56485AA6");
    }

}
