/*
 * Server-side form of the scan check: it runs the scan facade's check with the web flag set and
 * returns the ids to print as one comma-joined string under "printIds".
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade;
import com.dornemex.eas.tm.im.basedata.InvoiceScanFacadeFactory;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanServerService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceScanServerService implements IInvoiceScanServerService {
	@Override
	public Map checkBeforeInvoiceScan(Map params) throws EASBizException,
			BOSException {
		Context ctx = (Context) params.get("ctx");
		List ids = (List) params.get("ids");
		// Without a "ctx" entry the remote facade is used; otherwise the local facade bound to
		// that context is used.
		IInvoiceScanFacade invoiceScanFacade = ctx == null ? InvoiceScanFacadeFactory
				.getRemoteInstance() : InvoiceScanFacadeFactory
				.getLocalInstance(ctx);
		Map param = new HashMap();
		param.put("ids", ids);
		param.put("isFromWeb", Boolean.valueOf(true));
		Map result = invoiceScanFacade.checkBeforeInvoiceScan(param);
		List printIds = (List) result.get("printIds");

		Map retVal = new HashMap();
		retVal.put("printIds", CollectionUtil.convertList2String(printIds,
				",", false));
		return retVal;
	}
}
