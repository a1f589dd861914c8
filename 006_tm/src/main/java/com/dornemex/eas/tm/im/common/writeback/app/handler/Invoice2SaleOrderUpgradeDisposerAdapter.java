/*
 * Entry point that stops when order support is off and otherwise runs a new
 * Invoice2SaleOrderUpgradeDisposer with the filter SQL given at construction.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

public class Invoice2SaleOrderUpgradeDisposerAdapter {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.Invoice2SaleOrderUpgradeDisposerAdapter");

	private String filterSql = null;

	public Invoice2SaleOrderUpgradeDisposerAdapter(String filterSql) {
		this.filterSql = filterSql;
	}

	public void dispose(Context ctx, String action, String destId) throws EASBizException, BOSException {
		logger.error("执行销售订单升级开票反写适配器");
		if (!InvoiceReserveUtils.isOrderSupport(ctx)) {
			return;
		}
		// A new disposer per call, so its source and destination maps start empty.
		Invoice2SaleOrderUpgradeDisposer disposer = new Invoice2SaleOrderUpgradeDisposer();
		disposer.setFilterSql(this.filterSql);
		disposer.dispose(ctx, action, destId);
	}
}
