/*
 * Re-runs invoice download for the BizAccountOutBill records chosen by an upgrade record's custom
 * config, spreading the bills over a thread pool. doUpgrade turns the config into a filter through
 * buildFilter and addExtraFilter, loads the matching bills with a fixed field list, and passes
 * them to downloadInvoiceWithMultithread. Each pooled DownloadInvoiceTask runs
 * downloadInvoiceSingle for one bill, and that method looks up the bill's linked vouchers through
 * getVoucherInfos. Task failures are not thrown. They are appended to the shared errorMsg, which
 * doUpgrade checks after the latch releases to decide whether to mark the record processed.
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
import com.dornemex.eas.cp.bc.BizAccountOutBillCollection;
import com.dornemex.eas.cp.bc.BizAccountOutBillFactory;
import com.dornemex.eas.cp.bc.BizAccountOutBillInfo;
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

public class DownloadInvoiceByBizAccOutBill extends AbstractDataUpgrade {
	private static Logger  logger = Logger.getLogger("com.dornemex.eas.tm.im.upgrade.impl.DownloadInvoiceByBizAccOutBill");
	
	/**
	 * Shared by all worker tasks of this instance. StringBuffer appends are synchronized, so
	 * pooled threads can write to it concurrently. Any content here makes doUpgrade fail.
	 */
	public StringBuffer errorMsg = new StringBuffer();
	
	
	/**
	 * A non-static inner class, so run can reach the outer errorMsg and downloadInvoiceSingle. One
	 * instance is created per bill.
	 */
	class DownloadInvoiceTask implements Runnable{

		private Context ctx = null;
		private CountDownLatch latch =null;
		private BizAccountOutBillInfo bizAccountOutBill = null;
		
		public DownloadInvoiceTask(Context ctx,BizAccountOutBillInfo bizAccountOutBill,CountDownLatch latch){
			this.ctx = ctx;
			this.latch = latch;
			this.bizAccountOutBill = bizAccountOutBill;
		}
		
		public void run() {
			try {
				downloadInvoiceSingle(ctx, bizAccountOutBill);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// The exception is swallowed so that one bad bill does not stop the others. Only
				// its message text is kept for doUpgrade.
				errorMsg.append(e.getMessage()).append("\r\n");
			} finally{
				// Done in finally so the latch reaches zero even when a bill fails. Without it,
				// latch.await would block forever.
				latch.countDown();
			}

		}

	}
		
	/**
	 * Steps run in a fixed order: the download submit, then the auditor and pay-date follow-ups,
	 * then the voucher links. This relies on auditor.id and payDate being in the collection
	 * query's selector. Any exception propagates to the task's run.
	 */
	protected void downloadInvoiceSingle(Context ctx,BizAccountOutBillInfo bizAccountOutBill) throws EASBizException, BOSException {
		logger.error("[BizAccountOutBill]:"+bizAccountOutBill.getNumber());
		//更新发票信息
		BizInvoicePoolUtil.submitDownLoadInvoice(ctx, bizAccountOutBill);
		// Only bills with an auditor set get the audit-pass step.
		if(bizAccountOutBill.getAuditor()!=null){
			BizInvoicePoolUtil.setPassAddIncomeInvoice(ctx, bizAccountOutBill.getId());
		}
		if(bizAccountOutBill.getPayDate()!=null){
			BizInvoicePoolUtil.updateIspayment(ctx, bizAccountOutBill,true);
		}
		// The result is null when the bill has no linked vouchers, so both the null and the empty
		// case skip the update.
		IObjectCollection voucherCollection = getVoucherInfos(ctx,bizAccountOutBill.getId().toString());
		if(voucherCollection!=null && voucherCollection.size()>0){
			BizInvoicePoolUtil.updateVoucherInfo(ctx, bizAccountOutBill.getId(), "", bizAccountOutBill, voucherCollection, "update");
		}
		logger.error("[BizAccountOutBill]:"+bizAccountOutBill.getNumber()+":download success");
	}
	
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException {
		try {
			// Set before any query and removed in finally, so the flag never outlives this call,
			// even when it throws.
			ctx.put("disablePermissionForKScript", Boolean.TRUE);
			
			// An empty custom config would give no filter, so the run stops here rather than
			// touching every bill.
			if(StringUtils.isEmpty(info.getDefineConfig())){
				throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale())});
			}
			
			EntityViewInfo defView = buildFilter(ctx, info);
			BizAccountOutBillCollection col = getBizAccountOutBillCollection(ctx, defView);
			if(col==null){
				logger.error("BizAccountOutBillCollection : SIZE - null");
			}else{
				logger.error("BizAccountOutBillCollection : SIZE - "+col.size());
			}
			
			// A failed query also arrives here as null, because getBizAccountOutBillCollection
			// logs the error and returns null; both cases report BillNotFound. This check also
			// keeps an empty collection from reaching the pool, whose size would be zero.
			if(col == null || col.size() == 0){
				throw new IMException(IMException.ERRORMSG, new Object[]{EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "BillNotFound")});
			}
			
			
			//多线程下载发票
			downloadInvoiceWithMultithread(ctx,col);
			
			// Reached only after every task has counted down, so errorMsg holds all failure
			// messages. A single failure leaves the record unprocessed.
			if(errorMsg.length()>0){
				throw new BOSException(errorMsg.toString());
			}
			
			info.setIsProcessed(true);
			
		} catch (Exception e) {
			// Every failure, including the IMExceptions raised above, leaves this method as a
			// BOSException.
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}finally{
			ctx.remove("disablePermissionForKScript");
		}

	}
	
	/**
	 * Only the filter is taken from defView. The selector is replaced by the field list below.
	 */
	private BizAccountOutBillCollection getBizAccountOutBillCollection(Context ctx, EntityViewInfo defView) throws ParserException, BOSException, IMException{
		
		if(defView==null || defView.getFilter()==null){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale())});
		}
		
		BizAccountOutBillCollection col =null;
		//设置查询字段
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("state"));
		sic.add(new SelectorItemInfo("payDate"));
		sic.add(new SelectorItemInfo("applierCompany"));
		// downloadInvoiceSingle reads auditor.id and payDate to choose its follow-up steps. Fields
		// not listed here are not loaded.
		sic.add(new SelectorItemInfo("auditor.id"));
		sic.add(new SelectorItemInfo("tickeEntries.*"));
		sic.add(new SelectorItemInfo("tickeEntries.ticketTypeId.*"));
		sic.add(new SelectorItemInfo("entries.id"));
		sic.add(new SelectorItemInfo("entries.company"));
	
		try {
			entityViewInfo.setFilter(defView.getFilter());
			entityViewInfo.setSelector(sic);
			col = BizAccountOutBillFactory.getLocalInstance(ctx).getBizAccountOutBillCollection(entityViewInfo);
		} catch (BOSException e) {
			logger.error("getBizAccountOutBillCollection failed.");
		}
		return col;
	}
	
	
	/**
	 * Blocks the caller until every bill has been handled. Per-bill errors go to errorMsg, while
	 * an exception here, including an interrupt during the wait, becomes a BOSException.
	 */
	protected void downloadInvoiceWithMultithread(Context ctx,BizAccountOutBillCollection col) throws BOSException{
		
		ExecutorService service  = null;
		try {
			//采用线程池方式
			int defaultThreadPoolSize =8;//线程池默认值
			int size = col.size();
			// The pool size is the smaller of the bill count and 8. For example, 3 bills give 3
			// threads, and 20 bills give 8 threads with the rest queued.
			int threadPoolsize = size >defaultThreadPoolSize? defaultThreadPoolSize:size;;
			service = Executors.newFixedThreadPool(threadPoolsize);
			// Counts one per bill, matching the single countDown each task performs.
			CountDownLatch latch = new CountDownLatch(size);
			BizAccountOutBillInfo bizAccountOutBill = null;
			for(int i=0;i<size;i++){
				bizAccountOutBill = (BizAccountOutBillInfo)col.get(i);
				DownloadInvoiceTask task = new DownloadInvoiceTask(ctx,bizAccountOutBill,latch);
				service.execute(task);
			}

			latch.await();//等待，直到被调用countDown()方法N次,会阻塞主线程，直到所有执行完
		} catch (Exception e) {
			throw new BOSException(e);
		}finally {
			if(service!=null){
				// shutdown lets queued tasks finish but accepts no new ones. On the normal path
				// all tasks are already done by now.
				service.shutdown();
			}
		}
	}
	
	/**
	 * 继承类可以重写方法获取配置项过滤条件
	 * @param ctx
	 * @param info 升级记录，其自定义配置为过滤条件
	 * @throws BOSException
	 */
	protected EntityViewInfo buildFilter(Context ctx,DataUpgradeTraceInfo info) throws BOSException{
		String filterItems = info.getDefineConfig();
		EntityViewInfo defView = new EntityViewInfo();
		try {
			// The config text is parsed into filter items. A ParserException becomes a
			// BOSException.
			defView.setFilter(new FilterInfo(IMSQLUtil.getDataFilterInfo(filterItems)));
			// A subclass that overrides addExtraFilter changes the state exclusion used on every
			// run.
			defView = addExtraFilter(ctx, defView);
			
			return defView;
		} catch (ParserException e) {
			throw new BOSException(e);
		}
		
	}
	
	/**
	 * With a non-null defView, the returned view is that same object and its filter is changed in
	 * place. For example, a config condition on number becomes that condition AND state not in the
	 * five codes.
	 */
	protected EntityViewInfo addExtraFilter(Context ctx,EntityViewInfo defView) throws BOSException{

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo defFilter = new FilterInfo();
		// A null defView yields a view holding only the state exclusion.
		if(defView!=null){
			view = defView;
			defFilter = defView.getFilter();
		}
		
		//排除以下状态的单据
		Set<Integer> statusSet = new HashSet<Integer>();
		statusSet.add(10);
		statusSet.add(20);
		statusSet.add(27);
		statusSet.add(40);
		statusSet.add(50);
		FilterInfo bizFilter = new FilterInfo();
		// NOTINCLUDE keeps only bills whose state is outside this set.
		bizFilter.getFilterItems().add(new FilterItemInfo("state",statusSet,CompareType.NOTINCLUDE));
		
		//合并过滤条件
		defFilter.mergeFilter(bizFilter, "and");
		
		view.setFilter(defFilter);
		
		return view;
	}
	

	/**
	 * Finds vouchers through the relation table: rows whose source is the bill and whose
	 * destination entity type is the fixed voucher BosType. The destination ids are then loaded as
	 * voucher objects. Returns null, not an empty collection, when there are no such rows.
	 */
	public  IObjectCollection getVoucherInfos(Context ctx, String bizBillID) throws BOSException{
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT FID, FPeriodID, FVoucherTypeID, FNumber FROM T_GL_Voucher ");
		sql.append(" WHERE FID in ( ");
		sql.append(" SELECT FDestObjectID FROM T_BOT_Relation ");
		sql.append(" WHERE FSrcObjectID = ?");
		sql.append(" AND ");
		sql.append(" FDestEntityID = '2652E01E' "); //凭证的BosType
		sql.append(" ) Order By FLastUpdateTime ");
		// A set, so a voucher linked more than once is loaded only once.
		Set idSet = new HashSet();
		try {
			// The bill id is bound as a query parameter rather than placed in the SQL text.
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { bizBillID });
			while (rs.next()) {
				idSet.add(rs.getString("FID"));
			}
		} catch (SQLException e) {
			throw new BOSException("sql error" + e.getMessage(), e);
		}

		VoucherCollection coll = null;
		// The voucher load runs only when at least one link was found.
		if (idSet.size() > 0) {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
			view.setFilter(filter);
			coll = VoucherFactory.getLocalInstance(ctx).getVoucherCollection(view);
		}
		return coll;
	}
}
