/*
 * Plugs automatic invoice making into the smart-accounting process framework. It supplies no
 * source bills of its own, and its process step hands the parameter map to a
 * MakeInvoiceAutoService.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.vc.app.AbstractSmartAccountingProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MakeInvoiceAutoController extends AbstractSmartAccountingProcess
{
	private InvoiceAutoBaseService service = new MakeInvoiceAutoService();
	
	public List getSourceBillList(Context ctx, String schemaID, String businessEntryID, String companyID, String filterSQL, String keys,
			PeriodInfo currPeriod) throws BOSException, EASBizException {
		
		// Always returns a new empty list, whatever the arguments.
		return new ArrayList();
	}
    
	public Map process(Context ctx, Map paramMap) throws BOSException, EASBizException {
		// The shared service field handles every process call on this controller instance.
		return service.process(ctx, paramMap);
	}
}
