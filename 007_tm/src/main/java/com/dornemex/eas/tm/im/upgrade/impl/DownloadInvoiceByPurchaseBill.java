/*
 * Pulls invoices into the invoice pool for daily purchase account bills picked out by the trace
 * record's filter config, then records each bill's audit, payment and voucher status. doUpgrade
 * builds the filter with buildFilter and addExtraFilter, loads the bills, and passes them to
 * downloadInvoiceWithMultithread, which runs one DownloadInvoiceTask per bill on a pool of up to 8
 * threads. Each task calls downloadInvoiceSingle, which calls getVoucherInfos. Task failures are
 * collected in the shared errorMsg buffer, and doUpgrade turns any collected text into a failure
 * once every task has finished.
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
import com.dornemex.eas.cp.bc.DailyPurchaseAccountBillCollection;
import com.dornemex.eas.cp.bc.DailyPurchaseAccountBillFactory;
import com.dornemex.eas.cp.bc.DailyPurchaseAccountBillInfo;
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

public class DownloadInvoiceByPurchaseBill extends AbstractDataUpgrade {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.upgrade.impl.DownloadInvoiceByPurchaseBill");
	/**
	 * Filled by pool threads and read by doUpgrade only after the latch is released. It is never
	 * cleared, so text from an earlier doUpgrade on the same instance stays in it and fails later
	 * runs too.
	 */
	public StringBuffer errorMsg = new StringBuffer();

	/**
	 * Handles one bill on a pool thread and reports completion through the latch shared by every
	 * task of the same run.
	 */
	class DownloadInvoiceTask implements Runnable {
		private Context ctx = null;
		private CountDownLatch latch = null;
		private DailyPurchaseAccountBillInfo purchaseAccountBillInfo = null;

		public DownloadInvoiceTask(Context ctx,
				DailyPurchaseAccountBillInfo purchaseAccountBillInfo,
				CountDownLatch latch) {
			this.ctx = ctx;
			this.latch = latch;
			this.purchaseAccountBillInfo = purchaseAccountBillInfo;
		}

		@Override
		public void run() {
			// Any exception is turned into a line in errorMsg rather than thrown, so one failing
			// bill does not stop the other tasks.
			try {
				downloadInvoiceSingle(ctx, this.purchaseAccountBillInfo);
			} catch (Exception e) {
				errorMsg.append(e.getMessage()).append("\r\n");
				return;
			} finally {
				// Counting down in finally releases the waiting thread even when the bill fails;
				// without it latch.await would block forever.
				this.latch.countDown();
			}
		}
	}

	/**
	 * Runs the steps for one bill in order. An exception at any step skips the remaining steps for
	 * that bill and is caught by the task.
	 */
	protected void downloadInvoiceSingle(Context ctx,
			DailyPurchaseAccountBillInfo purchaseAccountBillInfo)
			throws EASBizException, BOSException {
		logger
				.error("[DailyPurchaseAccountBill]:"
						+ purchaseAccountBillInfo.getNumber());
		BizInvoicePoolUtil.submitDownLoadInvoice(ctx,
				purchaseAccountBillInfo);
		// Only bills that have an auditor are marked as passed in the invoice pool.
		if (purchaseAccountBillInfo.getAuditor() != null) {
			BizInvoicePoolUtil.setPassAddIncomeInvoice(ctx,
					purchaseAccountBillInfo.getId());
		}
		if (purchaseAccountBillInfo.getPayDate() != null) {
			BizInvoicePoolUtil.updateIspayment(ctx,
					purchaseAccountBillInfo, true);
		}

		// Vouchers are looked up by the bill id; a null or empty result means no linked vouchers,
		// so the voucher update is skipped.
		IObjectCollection voucherCollection = getVoucherInfos(ctx,
				purchaseAccountBillInfo.getId().toString());
		if (voucherCollection != null && voucherCollection.size() > 0) {
			BizInvoicePoolUtil.updateVoucherInfo(ctx,
					purchaseAccountBillInfo.getId(), "",
					purchaseAccountBillInfo, voucherCollection,
					"update");
		}
		logger.error("[DailyPurchaseAccountBill]:"
				+ purchaseAccountBillInfo.getNumber() + ":download success");
	}

	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info)
			throws EASBizException, BOSException {
		try {
			// The flag is set on the shared context for the whole run and removed in finally, so
			// it is cleared on success and on failure alike.
			ctx.put("disablePermissionForKScript",
					true);

			// An empty config would leave no filter, and the run would otherwise act on all bills
			// outside the excluded states.
			if (StringUtils.isEmpty(info.getDefineConfig())) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { IMUtils.getString(
								"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
								"DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
			}

			EntityViewInfo defView = buildFilter(ctx, info);
			DailyPurchaseAccountBillCollection col = getDailyPurchaseAccountBillCollection(
					ctx, defView);

			if (col == null) {
				logger.error("DailyPurchaseAccountBillCollection : SIZE - null");
			} else {
				logger.error("DailyPurchaseAccountBillCollection : SIZE - "
						+ col.size());
			}
			// Stops here when nothing matched or the query failed, because
			// getDailyPurchaseAccountBillCollection returns null on error. This also keeps a zero
			// size away from the thread pool.
			if (col == null || col.size() == 0) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { EASResource
								.getString(
										"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
										"BillNotFound") });
			}
			downloadInvoiceWithMultithread(ctx, col);

			// Task errors do not reach this thread as exceptions, so the collected text is the
			// only sign of failure. For example, 2 failures out of 10 bills give two lines and a
			// failed run.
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
	 * Loads the bills that match the filter, selecting only the fields that the download steps
	 * read.
	 */
	private DailyPurchaseAccountBillCollection getDailyPurchaseAccountBillCollection(
			Context ctx, EntityViewInfo defView) throws ParserException,
			BOSException, IMException {
		if ((defView == null) || (defView.getFilter() == null)) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { IMUtils.getString(
							"com.dornemex.eas.tm.im.upgrade.DataUpgradeResource",
							"DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
		}
		DailyPurchaseAccountBillCollection col = null;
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
			col = DailyPurchaseAccountBillFactory.getLocalInstance(ctx)
					.getDailyPurchaseAccountBillCollection(entityViewInfo);
		} catch (BOSException e) {
			logger.error("getDailyPurchaseAccountBillCollection failed.");
		}
		return col;
	}

	/**
	 * Blocks until every bill has been handled and only then returns; per-bill failures are left
	 * in errorMsg, not thrown.
	 */
	protected void downloadInvoiceWithMultithread(Context ctx,
			DailyPurchaseAccountBillCollection col) throws BOSException {
		ExecutorService service = null;
		try {
			int defaultThreadPoolSize = 8;
			int size = col.size();
			// The pool never has more threads than bills: 20 bills use 8 threads and 3 bills use
			// 3. size must be at least 1, because newFixedThreadPool rejects 0.
			int threadPoolsize = size > defaultThreadPoolSize ? defaultThreadPoolSize
					: size;

			service = Executors.newFixedThreadPool(threadPoolsize);
			// The latch counts one per bill, so await returns only after every task has counted
			// down.
			CountDownLatch latch = new CountDownLatch(size);
			DailyPurchaseAccountBillInfo purchaseAccountBill = null;

			for (int i = 0; i < size; i++) {
				purchaseAccountBill = col.get(i);

				DownloadInvoiceTask task = new DownloadInvoiceTask(ctx,
						purchaseAccountBill, latch);
				service.execute(task);
			}
			latch.await();
		} catch (Exception e) {
			throw new BOSException(e);
		} finally {
			// shutdown lets queued tasks finish; by this point all tasks have already counted down
			// unless await was interrupted.
			if (service != null)
				service.shutdown();
		}
	}

	/**
	 * Turns the define config text into a filter through IMSQLUtil, then adds the state exclusion.
	 * A parse error comes back as a BOSException.
	 */
	protected EntityViewInfo buildFilter(Context ctx,
			DataUpgradeTraceInfo info) throws BOSException {
		String filterItems = info.getDefineConfig();
		EntityViewInfo defView = new EntityViewInfo();
		try {
			defView.setFilter(new FilterInfo(IMSQLUtil
					.getDataFilterInfo(filterItems)));
			defView = addExtraFilter(ctx, defView);
			return defView;
		} catch (ParserException e) {
			throw new BOSException(e);
		}
	}

	/**
	 * ANDs a state exclusion onto the given filter and changes defView in place. A null view gets
	 * a fresh view and filter.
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
		defFilter.mergeFilter(bizFilter, "and");
		view.setFilter(defFilter);
		return view;
	}

	/**
	 * Finds the general ledger vouchers linked to the bill by looking up destination ids in
	 * T_BOT_Relation, where the bill is the source and the destination entity id has a fixed
	 * value. The bill id is passed as a bind parameter.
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

		// The set drops duplicate ids, so it does not keep the row order from the query.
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
		// Returns null instead of an empty collection when no voucher is linked; the caller checks
		// for both.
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
