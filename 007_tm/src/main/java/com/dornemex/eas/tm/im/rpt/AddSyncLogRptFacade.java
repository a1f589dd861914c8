/*
 * Report facade built on CommRptBase that registers itself under IAddSyncLogRptFacade in both
 * constructors. Its type ID is the one the factory uses to create instances.
 */
package com.dornemex.eas.tm.im.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.im.rpt.app.AddSyncLogRptFacadeController;

public class AddSyncLogRptFacade extends CommRptBase implements IAddSyncLogRptFacade
{
    public AddSyncLogRptFacade()
    {
        super();
        registerInterface(IAddSyncLogRptFacade.class, this);
    }
    public AddSyncLogRptFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAddSyncLogRptFacade.class, this);
    }
    /**
     * This ID must stay equal to the one in AddSyncLogRptFacadeFactory, or created objects will
     * not resolve to this facade.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D1530289");
    }
    /**
     * Casts the inherited business controller to this report's controller type.
     */
    private AddSyncLogRptFacadeController getController() throws BOSException
    {
        return (AddSyncLogRptFacadeController)getBizController();
    }
}
