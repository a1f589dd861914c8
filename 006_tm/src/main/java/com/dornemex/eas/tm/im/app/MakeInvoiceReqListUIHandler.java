/*
 * Handles list UI requests for invoice request bills. _handleInit only forwards to the superclass.
 * Each action override, covering the invoice, request, submit, audit, unaudit and delete actions,
 * has an empty body. As a result the superclass version of each of those actions is not run, and
 * this handler does no work for them.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class MakeInvoiceReqListUIHandler extends AbstractMakeInvoiceReqListUIHandler
{


	public MakeInvoiceReqListUIHandler()
    {
        super();
    }

	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        super._handleInit(request, response, context);
        
        
    }



	/**
	 * Returns normally without reading the request or writing to the response, as do the other
	 * action overrides below.
	 */
	@Override
	protected void _handleActionInvoiceVat(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}



	@Override
	protected void _handleActionInvoiceGen(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}



	@Override
	protected void _handleActionInvoiceElectric(RequestContext request, ResponseContext response, Context context) throws Exception {
		
	}

	@Override
	protected void _handleActionReqVat(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}

	@Override
	protected void _handleActionReqGen(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}

	@Override
	protected void _handleActionReqElectric(RequestContext request, ResponseContext response, Context context)
			throws Exception {
		
	}

	
	@Override
	protected void _handleActionSubmit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}



	@Override
	protected void _handleActionAudit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}



	@Override
	protected void _handleActionUnAudit(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}



	@Override
	protected void _handleActionDelete(RequestContext request, ResponseContext response, Context context)
			throws Exception {
	}


	
}
