/*
 * Server-side report facade built on the common report base. Both constructors register the object
 * under IDataFetchAnalysisFacade, getType supplies its BOS type key, and getController casts the
 * framework's business controller to DataFetchAnalysisFacadeController.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.app.DataFetchAnalysisFacadeController;

public class DataFetchAnalysisFacade extends CommRptBase implements IDataFetchAnalysisFacade
{
    public DataFetchAnalysisFacade()
    {
        super();
        registerInterface(IDataFetchAnalysisFacade.class, this);
    }
    public DataFetchAnalysisFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IDataFetchAnalysisFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // Must equal the key DataFetchAnalysisFacadeFactory passes to BOSObjectFactory; subclasses
        // override it with their own key.
        return new BOSObjectType("A88A0343");
    }
    private DataFetchAnalysisFacadeController getController() throws BOSException
    {
        return (DataFetchAnalysisFacadeController)getBizController();
    }
}
