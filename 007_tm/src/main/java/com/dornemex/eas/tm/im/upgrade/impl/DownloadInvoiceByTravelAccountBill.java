/*
 * Pulls invoices into the invoice pool for travel account bills chosen by the trace record's
 * filter config, then records each bill's audit, payment and voucher status. doUpgrade adds a
 * state exclusion to the configured filter, loads the matching bills, and hands them to a fixed
 * pool of at most 8 threads, one DownloadInvoiceTask per bill. Each task runs
 * downloadInvoiceSingle, logs any failure, and appends it to the shared errorMsg. After a
 * CountDownLatch shows that all tasks are done, doUpgrade fails the whole run if any task reported
 * an error.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.cp.bc.TravelAccountBillCollection;
import com.dornemex.eas.cp.bc.TravelAccountBillFactory;
import com.dornemex.eas.cp.bc.TravelAccountBillInfo;
import com.dornemex.eas.cp.bc.app.invoicepool.util.BizInvoicePoolUtil;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherFactory;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class DownloadInvoiceByTravelAccountBill extends AbstractDataUpgrade {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.upgrade.impl.DownloadInvoiceByTravelAccountBill");
	/**
	 * Shared by all tasks of a run and checked after they all finish. Because it is never reset,
	 * messages stay across repeated doUpgrade calls on one instance.
	 */
	public StringBuffer errorMsg = new StringBuffer();

	/**
	 * One unit of pool work: processes a single travel account bill, then counts down the run's
	 * shared latch.
	 */
	class DownloadInvoiceTask implements Runnable {
		private Context ctx = null;
		private CountDownLatch latch = null;
		private TravelAccountBillInfo travelAccountBill = null;

		public DownloadInvoiceTask(Context ctx,
				TravelAccountBillInfo travelAccountBill,
				CountDownLatch latch) {
			this.ctx = ctx;
			this.latch = latch;
			this.travelAccountBill = travelAccountBill;
		}

		@Override
		public void run() {
			// Failures are logged with their stack trace and added to errorMsg, not rethrown, so
			// the remaining bills keep going.
			try {
				downloadInvoiceSingle(ctx, this.travelAccountBill);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				errorMsg.append(e.getMessage()).append("\r\n");
				return;
			} finally {
				// countDown in finally makes sure a failing bill still counts down, which keeps
				// await in downloadInvoiceWithMultithread from hanging.
				this.latch.countDown();
			}
		}
	}

	/**
	 * Submits the invoice download, then updates audit, payment and voucher data in that order. A
	 * thrown exception ends the work for this bill at that step.
	 */
	protected void downloadInvoiceSingle(Context ctx,
			TravelAccountBillInfo travelAccountBill)
			throws EASBizException, BOSException {
		logger
				.error("[TravelAccountBill]:"
						+ travelAccountBill.getNumber());
		BizInvoicePoolUtil.submitDownLoadInvoice(ctx,
				travelAccountBill);
		if (travelAccountBill.getAuditor() != null) {
			BizInvoicePoolUtil.setPassAddIncomeInvoice(ctx,
					travelAccountBill.getId());
		}
		// The payment flag is set only for bills that have a pay date.
		if (travelAccountBill.getPayDate() != null) {
			BizInvoicePoolUtil.updateIspayment(ctx,
					travelAccountBill, true);
		}

		// Voucher data is pushed only when at least one linked voucher is found.
		IObjectCollection voucherCollection = getVoucherInfos(ctx,
				travelAccountBill.getId().toString());
		if (voucherCollection != null && voucherCollection.size() > 0) {
			BizInvoicePoolUtil.updateVoucherInfo(ctx,
					travelAccountBill.getId(), "",
					travelAccountBill, voucherCollection,
					"update");
		}
		logger.error("[TravelAccountBill]:"
				+ travelAccountBill.getNumber() + ":download success");
	}

	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		try {
			// Put on the context before any work and taken off in finally whatever the outcome.
			ctx.put("disablePermissionForKScript",
					true);

			if (StringUtils.isEmpty(info.getDefineConfig())) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils.getString(
								"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
								"DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
			}

			EntityViewInfo defView = buildFilter(ctx, info);
			TravelAccountBillCollection col = getTravelAccountBillCollection(
					ctx, defView);

			if (col == null) {
				logger.error("TravelAccountBillCollection : SIZE - null");
			} else {
				logger.error("TravelAccountBillCollection : SIZE - "
						+ col.size());
			}
			// A null collection here means either no match or a swallowed query error. Both end
			// with the BillNotFound message, and the pool is never built with size 0.
			if (col == null || col.size() == 0) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { EASResource
								.getString(
										"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
										"BillNotFound") });
			}
			downloadInvoiceWithMultithread(ctx, col);

			// Task exceptions never reach this thread, so a non-empty buffer is the only way a
			// bill failure fails the run.
			if (errorMsg.length() > 0) {
				throw new BOSException(errorMsg.toString());
			}
			info.setIsProcessed(true);
		} catch (Exception e) {
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			ctx
					.remove("disablePermissionForKScript");
		}
	}

	/**
	 * Queries the bills with the configured filter and a fixed field selector. It returns null if
	 * the query throws.
	 */
	private TravelAccountBillCollection getTravelAccountBillCollection(
			Context ctx, EntityViewInfo defView) throws ParserException,
			BOSException, IMException {
		if ((defView == null) || (defView.getFilter() == null)) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
							"DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
		}
		TravelAccountBillCollection col = null;
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("state"));
		sic.add(new SelectorItemInfo("payDate"));
		sic.add(new SelectorItemInfo("applierCompany"));
		sic.add(new SelectorItemInfo("auditor.id"));
		sic.add(new SelectorItemInfo("tickeEntries.*"));
		sic.add(new SelectorItemInfo("tickeEntries.ticketTypeId.*"));
		sic.add(new SelectorItemInfo("entries.id"));
		sic.add(new SelectorItemInfo("entries.company"));

		try {
			entityViewInfo.setFilter(defView.getFilter());
			entityViewInfo.setSelector(sic);
			col = TravelAccountBillFactory.getLocalInstance(ctx)
					.getTravelAccountBillCollection(entityViewInfo);
		} catch (BOSException e) {
			logger.error("getTravelAccountBillCollection failed.");
		}
		return col;
	}

	/**
	 * Submits one task per bill and waits for all of them. Only an interrupt or a pool error is
	 * thrown from here.
	 */
	protected void downloadInvoiceWithMultithread(Context ctx,
			TravelAccountBillCollection col) throws BOSException {
		ExecutorService service = null;
		try {
			int defaultThreadPoolSize = 8;
			int size = col.size();
			// Caps the pool at 8 threads: 12 bills use 8 threads, 5 bills use 5.
			int threadPoolsize = size > defaultThreadPoolSize ? defaultThreadPoolSize
					: size;

			service = Executors.newFixedThreadPool(threadPoolsize);
			CountDownLatch latch = new CountDownLatch(size);
			TravelAccountBillInfo travelAccountBill = null;

			for (int i = 0; i < size; i++) {
				travelAccountBill = col.get(i);

				DownloadInvoiceTask task = new DownloadInvoiceTask(ctx,
						travelAccountBill, latch);
				service.execute(task);
			}
			// Waits until the latch reaches zero, which means every one of the size tasks has
			// counted down.
			latch.await();
		} catch (Exception e) {
			throw new BOSException(e);
		} finally {
			// Releases the pool threads after the wait or after an error.
			if (service != null)
				service.shutdown();
		}
	}

	protected EntityViewInfo buildFilter(Context ctx,
			DataUpgradeTraceInfo info) throws BOSException {
		String filterItems = info.getDefineConfig();
		EntityViewInfo defView = new EntityViewInfo();
		try {
			// IMSQLUtil parses the config text into the base filter; a ParserException is rethrown
			// as a BOSException.
			defView.setFilter(new FilterInfo(IMSQLUtil
					.getDataFilterInfo(filterItems)));
			defView = addExtraFilter(ctx, defView);
			return defView;
		} catch (ParserException e) {
			throw new BOSException(e);
		}
	}

	/**
	 * Merges a NOTINCLUDE condition on state into the existing filter with "and". A null view
	 * starts from an empty filter.
	 */
	protected EntityViewInfo addExtraFilter(Context ctx,
			EntityViewInfo defView) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo defFilter = new FilterInfo();
		if (defView != null) {
			view = defView;
			defFilter = defView.getFilter();
		}
		// bill states that are left out of the download
		Set<Integer> statusSet = new HashSet<Integer>();
		statusSet.add(10);
		statusSet.add(20);
		statusSet.add(27);
		statusSet.add(40);
		statusSet.add(50);
		FilterInfo bizFilter = new FilterInfo();
		bizFilter.getFilterItems().add(
				new FilterItemInfo("state", statusSet,
						CompareType.NOTINCLUDE));
		// The merge changes the caller's filter object in place, and the same view is returned.
		defFilter.mergeFilter(bizFilter, "and");
		view.setFilter(defFilter);
		return view;
	}

	/**
	 * Collects the ids of vouchers that T_BOT_Relation links to the bill as destinations of a
	 * fixed entity type, then loads them as a VoucherCollection.
	 */
	public IObjectCollection getVoucherInfos(Context ctx, String bizBillID)
			throws BOSException {
		StringBuffer sql = new StringBuffer();
		sql
				.append(" SELECT FID, FPeriodID, FVoucherTypeID, FNumber FROM T_GL_Voucher ");
		sql.append(" WHERE FID in ( ");
		sql.append(" SELECT FDestObjectID FROM T_BOT_Relation ");
		sql.append(" WHERE FSrcObjectID = ?");
		sql.append(" AND ");
		sql.append(" FDestEntityID = '2652E01E' ");
		sql.append(" ) Order By FLastUpdateTime ");

		// Ids go into a set, so duplicates collapse and the query order is not kept.
		Set idSet = new HashSet();
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),
					new Object[] { bizBillID });
			while (rs.next()) {
				idSet.add(rs.getString("FID"));
			}
		} catch (SQLException e) {
			throw new BOSException("sql error" + e.getMessage(), e);
		}
		VoucherCollection coll = null;
		// With no linked ids the method returns null and skips the entity query.
		if (idSet.size() > 0) {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id", idSet, CompareType.INCLUDE));
			view.setFilter(filter);
			coll = VoucherFactory.getLocalInstance(ctx)
					.getVoucherCollection(view);
		}
		return coll;
	}
}
