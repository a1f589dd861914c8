/*
 * Report facade that inherits the data-fetch facade without adding operations. It registers
 * IRiskScreeningRecordFacade on top of the parent's interface and supplies its own type key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.RiskScreeningRecordFacadeController;

public class RiskScreeningRecordFacade extends DataFetchAnalysisFacade implements IRiskScreeningRecordFacade
{
    public RiskScreeningRecordFacade()
    {
        super();
        registerInterface(IRiskScreeningRecordFacade.class, this);
    }
    public RiskScreeningRecordFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IRiskScreeningRecordFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must equal the key used in RiskScreeningRecordFacadeFactory.
        return new BOSObjectType("FE962CF7");
    }
    private RiskScreeningRecordFacadeController getController() throws BOSException
    {
        // Throws ClassCastException if the framework supplies another controller type.
        return (RiskScreeningRecordFacadeController)getBizController();
    }
}
