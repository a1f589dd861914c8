/*
 * Empty base for a KPI selection handler, adding nothing to KPISelectUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

public abstract class AbstractSelectKPINewUIHandler extends KPISelectUIHandler
{
    

	public AbstractSelectKPINewUIHandler()
	{
		super();
		
	}

}
