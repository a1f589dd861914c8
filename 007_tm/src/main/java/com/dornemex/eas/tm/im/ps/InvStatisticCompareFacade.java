/*
 * Report business control that adds no report methods of its own beyond CommRptBase. Both
 * constructors register it under IInvStatisticCompareFacade, and getType reports the type key that
 * InvStatisticCompareFacadeFactory uses, so the two key strings must stay equal.
 */
package com.dornemex.eas.tm.im.ps;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.im.ps.app.InvStatisticCompareFacadeController;

public class InvStatisticCompareFacade extends CommRptBase implements IInvStatisticCompareFacade
{
    public InvStatisticCompareFacade()
    {
        registerInterface(IInvStatisticCompareFacade.class, this);
    }
    public InvStatisticCompareFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IInvStatisticCompareFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("29FAB982");
    }
    private InvStatisticCompareFacadeController getController() throws BOSException
    {
        return (InvStatisticCompareFacadeController)getBizController();
    }
}
