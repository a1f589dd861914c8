/*
 * Implements the per-company call step of the automatic invoice base service. It wraps the scheme
 * id in a scheme info object and the company id in a one-entry organisation collection, then asks
 * the auto-make-invoice facade to make invoices and returns its result map unchanged.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;

import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceAutoService extends InvoiceAutoBaseService
{
	private static Logger logger = Logger.getLogger(MakeInvoiceAutoService.class);
	
	@Override
	protected Map call(Context ctx, String schemeID, String companyId) throws EASBizException, BOSException {
		logger.debug("enter method MakeInvoiceAutoController.call()");
	
		AutoMakeInvoiceSchemeInfo schemeInfo = new AutoMakeInvoiceSchemeInfo();
		// BOSUuid.read turns the id string into a BOSUuid; only the id is set, so the facade
		// receives a key, not a loaded scheme.
		schemeInfo.setId(BOSUuid.read(schemeID));
		// The company range passed to the facade always holds exactly this one company.
		FullOrgUnitCollection companyRange = new FullOrgUnitCollection();
        FullOrgUnitInfo org1 = new FullOrgUnitInfo();
        org1.setId(BOSUuid.read(companyId));
        companyRange.addObject(org1);
        
		Map resultMap = AutoMakeInvoiceFacadeFactory.getLocalInstance(ctx).makeInvoice(schemeInfo, companyRange);
	
		logger.debug("exit method MakeInvoiceAutoController.call()，resultMap={}" + resultMap);
		
		return resultMap;
	}
}
