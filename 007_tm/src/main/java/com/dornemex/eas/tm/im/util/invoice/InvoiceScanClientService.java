/*
 * Prints invoice-scan sheets from the desktop. The selected ids are checked through the scan
 * facade, which returns the ids to print, and those are shown in a print preview built from a
 * fixed template and an IM print data provider. The BOS type of the first id sets the object type
 * for every printed row.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.data.impl.BOSQueryDelegate;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.basedata.InvoiceScanFacadeFactory;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanClientService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

public class InvoiceScanClientService implements IInvoiceScanClientService {
	/**
	 * "ids" must be non-empty, since its first entry gives the type. The check is marked as not
	 * from web, and null is always returned once the preview is opened.
	 */
	@Override
	public Map doInvoiceScan(Map params) throws EASBizException, BOSException {
		CoreUI ui = (CoreUI) params.get("ui");
		List ids = (List) params.get("ids");
		String bosType = BOSUuid.read(ids.get(0).toString()).getType()
				.toString();
		Map param = new HashMap();
		param.put("ids", ids);
		param.put("isFromWeb", Boolean.valueOf(false));
		Map result = InvoiceScanFacadeFactory.getRemoteInstance()
				.checkBeforeInvoiceScan(param);
		List printIds = (List) result.get("printIds");
		String tdFileName = "/TM/IM/MakeInvoice/InvoiceScan";
		KDNoteHelper appHlp = new KDNoteHelper();
		BOSQueryDelegate data = new IMPrintCommonDataProvider(appHlp,
				BOSObjectType.create(bosType), printIds);
		appHlp.printPreview(tdFileName, data,
				SwingUtilities.getWindowAncestor(ui));
		return null;
	}
}
