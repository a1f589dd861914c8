/*
 * Pairs seven public action entry points with protected underscore-prefixed hooks: report view and
 * five permission-related actions. Each public method only forwards request, response and context
 * unchanged to its hook. Every hook body is empty here, so each action is a no-op until a subclass
 * overrides the matching hook. Any exception from an override propagates out through the public
 * method.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractKPIAnalysisReportListUIHandler extends ListUIHandler {
	public void handleActionReportView(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionReportView(request, response, context);
	}

    /**
     * Empty by default; an override receives exactly what handleActionReportView was given.
     */
    protected void _handleActionReportView(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionPermission(request, response, context);
	}

    /**
     * Empty by default. The role, user and batch variants below each have their own separate hook,
     * so overriding this one does not affect them.
     */
    protected void _handleActionPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionRolePermission(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionRolePermission(request, response, context);
	}

    protected void _handleActionRolePermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionUserPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionUserPermission(request, response, context);
	}

    protected void _handleActionUserPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionBatchPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionBatchPermission(request, response, context);
	}

    protected void _handleActionBatchPermission(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionPermissionDel(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionPermissionDel(request, response, context);
	}

    /**
     * Empty by default; the delete action is not routed through any of the other permission hooks.
     */
    protected void _handleActionPermissionDel(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

	public void handleActionPermissionView(RequestContext request, ResponseContext response, Context context) throws Exception {
		_handleActionPermissionView(request, response, context);
	}

    /**
     * Empty by default, like the six hooks before it.
     */
    protected void _handleActionPermissionView(RequestContext request, ResponseContext response, Context context) throws Exception {
    	
    }

}
