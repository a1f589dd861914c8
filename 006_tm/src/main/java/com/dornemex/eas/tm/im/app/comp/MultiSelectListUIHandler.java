/*
 * Request handler for a multi-select list UI, where each hook receives the framework request, the
 * response and the server Context. _handleInit delegates to the inherited initialization, so
 * whatever the parent prepares on startup still happens. Every action hook here (confirm, cancel,
 * query, view, refresh, copy table, copy-table delete, whole selected, whole remove and locate) is
 * overridden with an empty body. Those requests therefore finish with whatever the framework has
 * already placed in the response, and none of them reads the request or changes state in this
 * class.
 */
package com.dornemex.eas.tm.im.app.comp;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public class MultiSelectListUIHandler extends AbstractMultiSelectListUIHandler
{
	@Override
	protected void _handleInit(RequestContext request, ResponseContext response, Context context) throws Exception
	{
		super._handleInit(request, response, context);
	}

	@Override
	protected void _handleActionConfirm(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionCancel(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionQuery(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionView(RequestContext request, ResponseContext response, Context context) throws Exception
	{
	}

	@Override
	protected void _handleActionRefresh(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionCopyTable(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionCopyTableDel(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionWholeSelected(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionWholeRemove(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}

	@Override
	protected void _handleActionLocate(RequestContext request, ResponseContext response, Context context)
			throws Exception
	{
	}
}
