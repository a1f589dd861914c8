/*
 * Rebuilds the invoicing figures on sale orders chosen by the define configuration. The filter SQL
 * built from the configuration and query first drives two plain updates, which clear the invoice
 * number and amount on the order headers and reset the request quantities and amounts on their
 * entries. An invoice request disposer then runs with the save action, followed by an invoice
 * disposer with the make action, and both receive the same filter SQL. The reset comes first so
 * both disposers write onto zeroed values, and the permission flag is removed in the finally block
 * on every path.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.common.writeback.app.handler.Invoice2SaleOrderUpgradeDisposerAdapter;
import com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposer;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class SaleOrderDataUpgrade extends AbstractDataUpgrade {
	private static Logger logger = Logger
			.getLogger(SaleOrderDataUpgrade.class.getName());

	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		try {
			ctx.put("disablePermissionForKScript", true);// 忽略权限
			// An empty configuration throws here, and the exception is caught below and rethrown
			// wrapped.
			if (StringUtils.isEmpty(info.getDefineConfig())) {

				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils
								.getString(
										"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
										"DefineConfig_NOT_NULLl",
										IMUtils.getLocale()) });
			}
			String filterSql = this.buildFilterSql(ctx, info);
			this.initBillUpgrade(ctx, filterSql);
			InvoiceReq2SaleOrderDisposer entryDisposer = new InvoiceReq2SaleOrderDisposer(
					99, filterSql);
			entryDisposer.dispose(ctx, "save", null);

			Invoice2SaleOrderUpgradeDisposerAdapter billDisposer = new Invoice2SaleOrderUpgradeDisposerAdapter(
					filterSql);
			billDisposer.dispose(ctx, "make", null);
			info.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			// A failure clears isProcessed; success sets it once both disposers have run.
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}

	}

	/**
	 * The header update runs before the entry update, as two separate statements.
	 */
	protected void initBillUpgrade(Context ctx, String filterSql)
			throws BOSException {
		String billInitSql = this.getUpdateBillInitSql(filterSql);
		DbUtil.execute(ctx, billInitSql);

		String billEntryInitSql = this.getUpdateBillEntryInitSql(filterSql);
		DbUtil.execute(ctx, billEntryInitSql);
	}

	/**
	 * For the filter SQL select fid from X, this yields UPDATE T_SD_SaleOrder set
	 * FINVOICENUMBER=null,FINVOICEAMT = 0 where FID in (select fid from X).
	 */
	protected String getUpdateBillInitSql(String filterSql) {
		StringBuffer sql = new StringBuffer();
		sql.append(" UPDATE T_SD_SaleOrder set");
		sql.append(" FINVOICENUMBER=null,FINVOICEAMT = 0");
		sql.append(" where FID in (").append(filterSql).append(")");
		return sql.toString();
	}

	
	/**
	 * Each un-requested figure is set back to its full counterpart (quantity, base quantity, tax
	 * amount and local tax amount), and each requested figure is set to zero. Entries are matched
	 * on parent ID, so the filter SQL must yield sale order header IDs.
	 */
	protected String getUpdateBillEntryInitSql(String filterSql) {
		
		StringBuffer sql = new StringBuffer();
		sql.append(" UPDATE T_SD_SaleOrderEntry set");
		sql.append(" FUnInvoiceReqQty = FQty,");
		sql.append(" FUnInvoiceReqBaseQty = FBaseQty,");
		sql.append(" FUnInvoiceReqAmount = FTaxAmount,");
		sql.append(" FUnInvoiceReqAmountLocal = FLocalTaxAmount,");
		sql.append(" FInvoiceReqQty = 0,");
		sql.append(" FInvoiceReqBaseQty = 0,");
		sql.append(" FInvoiceReqAmount = 0,");
		sql.append(" FInvoiceReqAmountLocal = 0");
		sql.append(" where FPARENTID in (").append(filterSql).append(")");
		return sql.toString();
	}

	/**
	 * This method is protected, so a subclass can replace how the ID subquery is built.
	 */
	protected String buildFilterSql(Context ctx, DataUpgradeTraceInfo info)
			throws BOSException {
		return IMSQLUtil.structureFilter(ctx, info.getDefineConfig(),
				info.getQuery());
	}

}
