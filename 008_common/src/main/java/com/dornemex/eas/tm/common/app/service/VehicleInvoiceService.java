/*
 * Service actions behind a vehicle invoice form, reached by method name through TMBizService. On a
 * company change it returns a supplier filter string and a new model from createNewData(companyId,
 * null). checkBeforeEdit reports an EASBizException as errorMsg instead of throwing it.
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;
import com.dornemex.eas.tm.common.utils.CheckInvoiceFilterFactory;

import java.util.Map;

public class VehicleInvoiceService extends TMBizService {
	
	/**
	 * Unlike the toll invoice service, only a supplier filter is returned, with no project filter.
	 */
	public void mainOrgUnitChange(Context ctx, Map result, Map params) 
			throws EASBizException, BOSException {
		
		String companyId = (String)params.get("companyId");
		CheckInvoiceFilterFactory filterFactory = CheckInvoiceFilterFactory.getInstance();
		result.put("supplierFilter", filterFactory.getSupplierFilter(companyId).toString());
		
		VehicleInvoiceInfo model = (VehicleInvoiceInfo)VehicleInvoiceFactory.getLocalInstance(ctx).createNewData(companyId, null);
		result.put("model", model);
	}
	
	public void checkBeforeEdit(Context ctx, Map result, Map params) 
			throws EASBizException, BOSException {
		
		String billId = (String)params.get("billId");
		try{
			VehicleInvoiceFactory.getLocalInstance(ctx).checkBeforeEdit(billId);
		}catch(EASBizException e){
			result.put("errorMsg", e.getMessage());
		}
	}
}
