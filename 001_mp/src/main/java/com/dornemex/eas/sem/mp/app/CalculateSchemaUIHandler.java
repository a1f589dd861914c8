/*
 * Server-side request handler for the calculation-schema screen. Initialization goes to the parent
 * class. The action hooks for schema items, companies, schemas, calculation runs and auto
 * configuration are overridden here, and each returns without reading the request or writing the
 * response.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class CalculateSchemaUIHandler extends AbstractCalculateSchemaUIHandler
{
    public CalculateSchemaUIHandler()
    {
        super();
    }
    /**
     * Calling super keeps the parent's initialization; any setup added here should follow that
     * call so the parent's steps run first.
     */
    protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
    }
    
    /**
     * Each action hook takes the same request, response and server context as init, and leaves the
     * response as passed in.
     */
    protected void _handleactionAddItem(RequestContext request, ResponseContext response, Context context)
		throws Exception {
	
		}
    protected void _handleactionDelItem(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}

	protected void _handleactionAddCompany(RequestContext request, ResponseContext response, Context context)
		throws Exception {
	}

	protected void _handleactionDelCompany(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}

	protected void _handleactionCalExecute(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}

	protected void _handleactionAddSchema(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}

	protected void _handleactionSaveSchema(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}

	protected void _handleactionDelSchema(RequestContext request, ResponseContext response, Context context)
		throws Exception {
		
	}

	protected void _handleactionAutoConfig(RequestContext request, ResponseContext response, Context context)
		throws Exception {
			
	}

}
