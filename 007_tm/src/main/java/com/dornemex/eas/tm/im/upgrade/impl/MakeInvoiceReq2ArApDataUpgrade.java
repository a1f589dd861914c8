/*
 * Backfills the un-requested invoice quantity and amount columns on entry rows of a table chosen
 * by each subclass, using one SQL update limited to parent bills that match the trace info's
 * configured filter. doUpgrade checks the define config, builds the filter, runs the update and
 * then marks the trace info as processed or not processed. The context flag set at the start is
 * removed in the finally block, so it never outlives the call.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public abstract class MakeInvoiceReq2ArApDataUpgrade extends AbstractDataUpgrade {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.upgrade.impl.MakeInvoiceReqDataUpgrade");
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		try {
			ctx.put("disablePermissionForKScript", true);
			// An empty define config throws here, before any SQL is built; the catch below turns
			// it into a BOSException like any other failure.
			if (StringUtils.isEmpty(info.getDefineConfig()))
				throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl",IMUtils.getLocale()) });
			String filterSql = buildFilterSql(ctx, info);
			updateInvoiceReqFields(ctx, filterSql);
			info.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			// Every failure, including a missing config, leaves the trace unprocessed and is
			// rethrown wrapped, so callers see only BOSException.
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}
	}
	
	protected abstract String getSrcEntryTable();
	
	protected void updateInvoiceReqFields(Context ctx,String filterSql) throws BOSException {
		StringBuffer sql = new StringBuffer();
		// The table name from the subclass is concatenated directly into the SQL, so it must be a
		// plain table name.
		sql.append(" UPDATE ").append(getSrcEntryTable()).append(" SET ");
		sql.append(" FUnInvoiceReqQty=FQuantity,FUnInvoiceReqBaseQty=FBaseQty,");
		sql.append(" FUnInvoiceReqAmount = FRecievePayAmount,FUnInvoiceReqAmountLocal = FRecievePayAmountLocal");
		sql.append(" WHERE (");
		// A row is reset only when its requested and un-requested base quantity and local amount
		// are all zero, or when all four un-requested columns are null; rows with partial values
		// are left alone.
		sql.append("  (FInvoiceReqBaseQty = 0 and FUnInvoiceReqBaseQty = 0  and FInvoiceReqAmountLocal = 0 and FUnInvoiceReqAmountLocal = 0)");
		sql.append("  or ");
		sql.append("  (FUnInvoiceReqQty is null and FUnInvoiceReqBaseQty is null and FUnInvoiceReqAmount is null and FUnInvoiceReqAmountLocal is null)");
		sql.append(" )");
		// filterSql is pasted in as a subquery, so it must select a single column of parent IDs.
		sql.append(" and FParentID in (").append(filterSql).append(")");
		DbUtil.execute(ctx, sql.toString());
	}

	protected String buildFilterSql(Context ctx, DataUpgradeTraceInfo info)
			throws BOSException {
		// The filter comes from the trace info's define config combined with its query.
		return IMSQLUtil.structureFilter(ctx, info.getDefineConfig(),
				info.getQuery());
	}
}
