/*
 * UI request handler for the update-solution screen. Initialisation runs the inherited setup and
 * then, when the request carries a companyID, queries update schemas tied to that company whose
 * action type is autoCreateKpi, selecting header fields together with KPI and company details of
 * their relation rows.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.sem.mp.UpdateSchemaFactory;

public class UpdateSolutionUIHandler extends AbstractUpdateSolutionUIHandler {
	protected void _handleInit(RequestContext request, ResponseContext response,
			Context context) throws Exception {
		super._handleInit(request, response, context);

		// Reached only after the inherited setup returns without throwing.
		init(request, context);
	}

	protected void _handleActionAdd(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionDel(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionUp(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionDown(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionEnter(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionCancel(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionSchedule(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionSechAdd(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionSechSave(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionSechDel(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionSechEdit(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionAddCompany(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionDelCompany(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionUpCompany(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	protected void _handleActionDownCompany(RequestContext request,
			ResponseContext response, Context context) throws Exception {

	}

	/**
	 * Builds and runs a schema query scoped to one company; a request without companyID does
	 * nothing.
	 */
	private void init(RequestContext request, Context context) throws Exception {
		// The cast expects the request value to be a String; any other type throws
		// ClassCastException, which propagates out of _handleInit.
		String companyID = (String) request.get("companyID");

		if (null != companyID) {
			EntityViewInfo view = new EntityViewInfo();
			// The selector is taken from the view itself, so items added here become the view's
			// selected fields.
			SelectorItemCollection sic = view.getSelector();

			sic.add(new SelectorItemInfo("id"));
			sic.add(new SelectorItemInfo("name"));
			sic.add(new SelectorItemInfo("intervalSetted"));
			sic.add(new SelectorItemInfo("jobProcessDef"));
			sic.add(new SelectorItemInfo("actionType"));
			sic.add(new SelectorItemInfo("updateHistory"));
			sic.add(new SelectorItemInfo("timeText"));

			// Dotted paths reach through the solutionRela rows to each linked KPI's id, name and
			// number.
			sic.add(new SelectorItemInfo("solutionRela.KPI.id"));
			sic.add(new SelectorItemInfo("solutionRela.KPI.name"));
			sic.add(new SelectorItemInfo("solutionRela.KPI.number"));

			// Same for the company relation rows, through their partfi field.
			sic.add(new SelectorItemInfo("companyRela.partfi.id"));
			sic.add(new SelectorItemInfo("companyRela.partfi.name"));
			sic.add(new SelectorItemInfo("companyRela.partfi.number"));

			FilterInfo filter = new FilterInfo();

			// Restricts by the partfi.id path matching the request's company id and by actionType
			// matching the literal autoCreateKpi.
			filter.getFilterItems().add(new FilterItemInfo("partfi.id", companyID));
			filter.getFilterItems().add(new FilterItemInfo("actionType", "autoCreateKpi"));

			view.setFilter(filter);

			UpdateSchemaFactory.getLocalInstance(
					context).getUpdateSchemaCollection(view);
		}

	}
}
