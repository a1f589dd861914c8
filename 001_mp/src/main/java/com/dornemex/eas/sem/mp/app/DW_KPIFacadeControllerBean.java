/*
 * Implements the eight update and delete hooks for KPI values, KPI organizations, KPIs and blocks
 * as overrides of the parent class. Each override has an empty body, so a call returns normally
 * without using its id or throwing BOSException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

import org.apache.log4j.Logger;

public class DW_KPIFacadeControllerBean extends AbstractDW_KPIFacadeControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sem.mp.app.DW_KPIFacadeControllerBean");
    public DW_KPIFacadeControllerBean()
    {
        super();
    }
	/**
	 * The update hooks take only the context; the delete hooks below also receive the id of the
	 * item they name.
	 */
	protected void _updateKpivalue(Context ctx) throws BOSException{
		
	}
	protected void _deleteKpivalue(Context ctx, String projId) throws BOSException{
		
	}
	protected void _updateKpiOrg(Context ctx) throws BOSException{
		
	}
	protected void _deleteKpiOrg(Context ctx, String orgId) throws BOSException{
		
	}
	protected void _updateKpi(Context ctx) throws BOSException{

	}
	protected void _deleteKpi(Context ctx, String kpiId) throws BOSException{
		
	}
	protected void _updateBlock(Context ctx) throws BOSException{
		
	}
	protected void _deleteBlock(Context ctx, String partId) throws BOSException{
		
	}
}
