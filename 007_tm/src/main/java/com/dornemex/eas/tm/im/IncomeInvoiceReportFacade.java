/*
 * Report business control registered as IIncomeInvoiceReportFacade under type "692B2CCB", built on
 * CommRptBase. It declares no operations of its own. Everything comes from the base class, and
 * getController only narrows the base controller to IncomeInvoiceReportFacadeController.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.im.app.IncomeInvoiceReportFacadeController;

public class IncomeInvoiceReportFacade extends CommRptBase implements IIncomeInvoiceReportFacade
{
    public IncomeInvoiceReportFacade()
    {
        super();
        registerInterface(IIncomeInvoiceReportFacade.class, this);
    }
    public IncomeInvoiceReportFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeInvoiceReportFacade.class, this);
    }
    /**
     * Must equal the type ID in IncomeInvoiceReportFacadeFactory so that factory lookups resolve
     * to this class.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("692B2CCB");
    }
    private IncomeInvoiceReportFacadeController getController() throws BOSException
    {
        return (IncomeInvoiceReportFacadeController)getBizController();
    }
}
