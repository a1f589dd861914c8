/*
 * Binds the shared report base implementation to the facade interface. Both constructors register
 * this object under that interface, one with no context and one with a caller context. getType
 * returns the same type string that the factory passes when creating instances. The controller
 * accessor casts the generic business controller to the analysis-specific controller type.
 */
package com.dornemex.eas.tm.td.structure.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.CommRptBase;
import com.dornemex.eas.tm.td.structure.rpt.app.TaxItemDataAnalysisFacadeController;

public class TaxItemDataAnalysisFacade extends CommRptBase implements ITaxItemDataAnalysisFacade
{
    public TaxItemDataAnalysisFacade()
    {
        super();
        registerInterface(ITaxItemDataAnalysisFacade.class, this);
    }
    public TaxItemDataAnalysisFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxItemDataAnalysisFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("35ECC270");
    }
	private TaxItemDataAnalysisFacadeController getController() throws BOSException
	{
		return (TaxItemDataAnalysisFacadeController)getBizController();
	}
}
