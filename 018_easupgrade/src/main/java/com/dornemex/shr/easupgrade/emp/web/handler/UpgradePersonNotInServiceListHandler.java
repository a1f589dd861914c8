/*
 * Lists upgrade persons who are not in service. Both overrides pass their arguments straight to
 * ListHandler, so fetching list data and reading grid request data behave exactly as in the base
 * class.
 */
package com.dornemex.shr.easupgrade.emp.web.handler;

import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.json.GridDataEntity;
import com.dornemex.shr.base.syssetting.web.handler.ListHandler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.ui.ModelMap;

public class UpgradePersonNotInServiceListHandler extends ListHandler{
	
	@Override
	public String getListDataAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
			throws SHRWebException {
		
		// Delegates unchanged; any filtering comes from the base list configuration.
		return super.getListDataAction(request, response, modelMap);
	}
	
	@Override
	protected GridDataEntity getGridRequestData(HttpServletRequest request, HttpServletResponse response,
			ModelMap modelMap) throws SHRWebException, ShrWebBizException {
		
		// Grid paging and sorting parameters are read by the base class as-is.
		return super.getGridRequestData(request, response, modelMap);
	}
}
