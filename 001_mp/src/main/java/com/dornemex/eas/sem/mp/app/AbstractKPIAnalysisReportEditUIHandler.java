/*
 * Pairs six public action entry points with protected hooks of the same name plus a leading
 * underscore. Each public method forwards its request, response and context unchanged and adds no
 * logic of its own. Every hook body is empty here, so each action does nothing until a subclass
 * overrides its hook. Exceptions thrown by an override propagate through the public method to its
 * caller.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPIAnalysisReportEditUIHandler extends EditUIHandler {
	public void handleActionSelectCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionSelectCompany(request, response, context);
	}

    /**
     * Empty by default; an override receives exactly the arguments given to
     * handleActionSelectCompany.
     */
    protected void _handleActionSelectCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionSelectKPI(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionSelectKPI(request, response, context);
	}

    /**
     * Empty by default; override to give handleActionSelectKPI any effect.
     */
    protected void _handleActionSelectKPI(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionDelCompany(request, response, context);
	}

    protected void _handleActionDelCompany(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionDelKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionDelKpi(request, response, context);
	}

    protected void _handleActionDelKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionUpKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionUpKpi(request, response, context);
	}

    /**
     * The names differ in word order, UpKpi here and KpiDown below, so an override must copy each
     * hook name exactly or it will not replace it.
     */
    protected void _handleActionUpKpi(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionKpiDown(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionKpiDown(request, response, context);
	}

    /**
     * Empty by default, like the other hooks in this class.
     */
    protected void _handleActionKpiDown(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

}
