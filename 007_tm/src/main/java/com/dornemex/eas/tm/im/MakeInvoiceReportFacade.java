/*
 * Report facade built on CommRptBase that registers itself under IMakeInvoiceReportFacade when
 * constructed, with or without a Context. getType returns the same type code string that
 * MakeInvoiceReportFacadeFactory passes to BOSObjectFactory, so the two must stay equal.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.im.app.MakeInvoiceReportFacadeController;

public class MakeInvoiceReportFacade extends CommRptBase implements IMakeInvoiceReportFacade
{
    public MakeInvoiceReportFacade()
    {
        super();
        registerInterface(IMakeInvoiceReportFacade.class, this);
    }
    public MakeInvoiceReportFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceReportFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("56485AA6");
    }
    private MakeInvoiceReportFacadeController getController() throws BOSException
    {
        // Casts the inherited controller, so a controller of any other type fails here with
        // ClassCastException.
        return (MakeInvoiceReportFacadeController)getBizController();
    }
}
