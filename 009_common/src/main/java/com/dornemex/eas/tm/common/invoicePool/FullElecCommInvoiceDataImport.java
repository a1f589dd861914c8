package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;

import java.util.Map;

/**
 * Common full electronic invoices. The export query differs from the parent and imported heads
 * take the common invoice type; the selector is inherited unchanged.
 */
public class FullElecCommInvoiceDataImport extends FullElecInvoiceDataImport {

	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.common.invoicePool.app.FullElecComInvManageQuery";
	}

	protected SelectorItemCollection getSelector() {
		return super.getSelector();
	}

	public FullElectricInvoiceInfo parseHead(Map hsData, Context ctx,
			FullElectricInvoiceInfo head) throws TaskExternalException {
		FullElectricInvoiceInfo info = super
				.parseHead(hsData, ctx, head);
		info.setInvoiceType(TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON);// 录入的数据默认为普通发票
		return info;
	}
}
