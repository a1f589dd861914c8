/*
 * Report business object built on CommRptBase. It registers ITaxPreviewReportFacade and returns
 * its type string, the same string TaxPreviewReportFacadeFactory uses. It declares no report
 * methods of its own, so any report behaviour comes from CommRptBase.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.td.cloud.app.TaxPreviewReportFacadeController;

public class TaxPreviewReportFacade extends CommRptBase implements ITaxPreviewReportFacade
{
    /**
     * Each constructor calls super before registerInterface, so both construction paths register
     * the facade interface in the same order.
     */
    public TaxPreviewReportFacade()
    {
        super();
        registerInterface(ITaxPreviewReportFacade.class, this);
    }
    public TaxPreviewReportFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxPreviewReportFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("0A3D9E81");
    }
    private TaxPreviewReportFacadeController getController() throws BOSException
    {
        return (TaxPreviewReportFacadeController)getBizController();
    }
}
