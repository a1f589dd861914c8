/*
 * Abstract controller for the tax preview report facade; it extends the common report base and
 * only supplies its entity type code.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractTaxPreviewReportFacadeControllerBean extends CommRptBaseControllerBean implements TaxPreviewReportFacadeController
{
    protected AbstractTaxPreviewReportFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from the fixed report type code on each call.
        return new BOSObjectType("0A3D9E81");
    }
}
