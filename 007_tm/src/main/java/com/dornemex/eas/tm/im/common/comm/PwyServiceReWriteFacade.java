/*
 * Base business control for the rewrite facades. It registers IPwyServiceReWriteFacade in both
 * constructors and declares its own type id, but adds no business methods.
 * IncomeInvoiceReWriteFacade and MakeInvoiceReWriteFacade extend it, override getType and do their
 * own controller casts.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.im.common.comm.app.PwyServiceReWriteFacadeController;

public class PwyServiceReWriteFacade extends AbstractBizCtrl implements IPwyServiceReWriteFacade
{
    public PwyServiceReWriteFacade()
    {
        super();
        registerInterface(IPwyServiceReWriteFacade.class, this);
    }
    public PwyServiceReWriteFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IPwyServiceReWriteFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("6F768A5D");
    }

    private PwyServiceReWriteFacadeController getController() throws BOSException
    {
        // Private, so subclasses cannot call it and must cast getBizController themselves.
        return (PwyServiceReWriteFacadeController)getBizController();
    }
}
