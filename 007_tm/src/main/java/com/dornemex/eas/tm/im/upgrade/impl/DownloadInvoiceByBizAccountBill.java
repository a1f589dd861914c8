/*
 * Re-runs invoice download for the BizAccountBill records selected by an upgrade record's custom
 * config, spreading the bills over a thread pool. doUpgrade builds a filter from the config with
 * buildFilter and addExtraFilter, loads the matching bills with a fixed selector, and passes them
 * to downloadInvoiceWithMultithread. Each pooled DownloadInvoiceTask runs downloadInvoiceSingle on
 * one bill, which in turn uses getVoucherInfos to find the linked vouchers. Worker failures are
 * collected in the shared errorMsg instead of being thrown, and doUpgrade reads it once all tasks
 * finish to decide whether the record is marked processed.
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
import com.dornemex.eas.cp.bc.BizAccountBillCollection;
import com.dornemex.eas.cp.bc.BizAccountBillFactory;
import com.dornemex.eas.cp.bc.BizAccountBillInfo;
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

public class DownloadInvoiceByBizAccountBill extends AbstractDataUpgrade {
	private static Logger  logger = Logger.getLogger("com.dornemex.eas.tm.im.upgrade.impl.DownloadInvoiceByBizAccountBill");
	
	/**
	 * Written by every worker task of this instance. Because StringBuffer synchronizes its
	 * appends, concurrent threads can add to it. Any text left here makes doUpgrade throw.
	 */
	public StringBuffer errorMsg = new StringBuffer();
	
	
	/**
	 * Non-static, so run uses the outer errorMsg and downloadInvoiceSingle. One task is built per
	 * bill.
	 */
	class DownloadInvoiceTask implements Runnable{

		private Context ctx = null;
		private CountDownLatch latch =null;
		private BizAccountBillInfo bizAccountBill = null;
		
		public DownloadInvoiceTask(Context ctx,BizAccountBillInfo bizAccountBill,CountDownLatch latch){
			this.ctx = ctx;
			this.latch = latch;
			this.bizAccountBill = bizAccountBill;
		}
		
		public void run() {
			try {
				downloadInvoiceSingle(ctx, bizAccountBill);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// The exception is caught so the remaining bills still run. Only its message
				// reaches doUpgrade.
				errorMsg.append(e.getMessage()).append("\r\n");
			} finally{
				// In finally so a failing bill still counts down. Otherwise the waiting thread in
				// downloadInvoiceWithMultithread would never wake.
				latch.countDown();
			}

		}

	}
		
	/**
	 * The order is fixed: submit the download, then the auditor and pay-date follow-ups, then the
	 * voucher update. auditor.id and payDate must be in the selector of
	 * getBizAccountBillCollection. Exceptions go up to the task's run.
	 */
	protected void downloadInvoiceSingle(Context ctx,BizAccountBillInfo bizAccountBill) throws EASBizException, BOSException {
		logger.error("[BizAccountBill]:"+bizAccountBill.getNumber());
		//更新发票信息
		BizInvoicePoolUtil.submitDownLoadInvoice(ctx, bizAccountBill);
		// The audit-pass step runs only when an auditor is set.
		if(bizAccountBill.getAuditor()!=null){
			BizInvoicePoolUtil.setPassAddIncomeInvoice(ctx, bizAccountBill.getId());
		}
		if(bizAccountBill.getPayDate()!=null){
			BizInvoicePoolUtil.updateIspayment(ctx, bizAccountBill,true);
		}
		// getVoucherInfos returns null when no voucher is linked, hence the null check before the
		// size check.
		IObjectCollection voucherCollection = getVoucherInfos(ctx,bizAccountBill.getId().toString());
		if(voucherCollection!=null && voucherCollection.size()>0){
			BizInvoicePoolUtil.updateVoucherInfo(ctx, bizAccountBill.getId(), "", bizAccountBill, voucherCollection, "update");
		}
		logger.error("[BizAccountBill]:"+bizAccountBill.getNumber()+":download success");
	}
	
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException {
		try {
			// Paired with the remove in finally, so the flag is cleared however this method exits.
			ctx.put("disablePermissionForKScript", Boolean.TRUE);
			
			// Without custom config there would be no filter, so the run is refused instead of
			// covering every bill.
			if(StringUtils.isEmpty(info.getDefineConfig())){
				throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale())});
			}
			
			EntityViewInfo defView = buildFilter(ctx, info);
			BizAccountBillCollection col = getBizAccountBillCollection(ctx, defView);
			if(col==null){
				logger.error("BizAccountBillCollection : SIZE - null");
			}else{
				logger.error("BizAccountBillCollection : SIZE - "+col.size());
			}
			
			// A failed query has already thrown inside getBizAccountBillCollection, so this check
			// catches a null or empty result. It also keeps a zero-size pool from ever being
			// requested.
			if(col == null || col.size() == 0){
				throw new IMException(IMException.ERRORMSG, new Object[]{EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "BillNotFound")});
			}
			
			
			//多线程下载发票
			downloadInvoiceWithMultithread(ctx,col);
			
			// Checked only after every task has counted down, so all failures are present. One
			// failed bill is enough to leave the record unprocessed.
			if(errorMsg.length()>0){
				throw new BOSException(errorMsg.toString());
			}
			
			info.setIsProcessed(true);
			
		} catch (Exception e) {
			// All exceptions, including the IMExceptions above, are rethrown wrapped in
			// BOSException.
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}finally{
			ctx.remove("disablePermissionForKScript");
		}

	}
	
	/**
	 * Takes only the filter from defView. The field list below replaces any selector it had.
	 */
	private BizAccountBillCollection getBizAccountBillCollection(Context ctx, EntityViewInfo defView) throws ParserException, BOSException, IMException{
		
		if(defView==null || defView.getFilter()==null){
			throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale())});
		}
		
		BizAccountBillCollection col =null;
		//设置查询字段
		EntityViewInfo entityViewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("state"));
		sic.add(new SelectorItemInfo("payDate"));
		sic.add(new SelectorItemInfo("applierCompany"));
		// auditor.id and payDate drive the follow-up choices in downloadInvoiceSingle. Only the
		// listed fields are loaded.
		sic.add(new SelectorItemInfo("auditor.id"));
		sic.add(new SelectorItemInfo("tickeEntries.*"));
		sic.add(new SelectorItemInfo("tickeEntries.ticketTypeId.*"));
		sic.add(new SelectorItemInfo("entries.id"));
		sic.add(new SelectorItemInfo("entries.company"));
	
		try {
			entityViewInfo.setFilter(defView.getFilter());
			entityViewInfo.setSelector(sic);
			col = BizAccountBillFactory.getLocalInstance(ctx).getBizAccountBillCollection(entityViewInfo);
		} catch (BOSException e) {
			logger.error("getBizAccountBillCollection failed."+e.getMessage(),e);
			throw e;
		}
		return col;
	}
	
	
	/**
	 * Waits on the calling thread until every bill is done. Per-bill failures go to errorMsg. Pool
	 * or wait failures, such as an interrupt, become a BOSException.
	 */
	protected void downloadInvoiceWithMultithread(Context ctx,BizAccountBillCollection col) throws BOSException{
		
		ExecutorService service  = null;
		try {
			//采用线程池方式
			int defaultThreadPoolSize =8;//线程池默认值
			int size = col.size();
			// The thread count is the bill count capped at 8. For example, 5 bills use 5 threads,
			// and 30 bills use 8 threads while the other 22 wait in the queue.
			int threadPoolsize = size >defaultThreadPoolSize? defaultThreadPoolSize:size;;
			service = Executors.newFixedThreadPool(threadPoolsize);
			// One count per bill, so the latch opens only after each task's countDown.
			CountDownLatch latch = new CountDownLatch(size);
			BizAccountBillInfo bizAccountBill = null;
			for(int i=0;i<size;i++){
				bizAccountBill = (BizAccountBillInfo)col.get(i);
				DownloadInvoiceTask task = new DownloadInvoiceTask(ctx,bizAccountBill,latch);
				service.execute(task);
			}

			latch.await();//等待，直到被调用countDown()方法N次,会阻塞主线程，直到所有执行完
		} catch (Exception e) {
			throw new BOSException(e);
		}finally {
			if(service!=null){
				// Stops the pool from taking new work while letting any queued tasks finish.
				// Normally every task has already run by this point.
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
			// Parses the config text into filter items and wraps a ParserException as
			// BOSException.
			defView.setFilter(new FilterInfo(IMSQLUtil.getDataFilterInfo(filterItems)));
			// Overriding addExtraFilter in a subclass changes the state exclusion for every run.
			defView = addExtraFilter(ctx, defView);
			
			return defView;
		} catch (ParserException e) {
			throw new BOSException(e);
		}
		
	}
	
	/**
	 * A non-null defView is returned as the same object, with its filter changed in place. For
	 * example, a config condition on company becomes that condition AND state not in the five
	 * codes.
	 */
	protected EntityViewInfo addExtraFilter(Context ctx,EntityViewInfo defView) throws BOSException{

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo defFilter = new FilterInfo();
		// With a null defView, the result filters only on the state exclusion.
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
		// Keeps only bills whose state is not one of these five values.
		bizFilter.getFilterItems().add(new FilterItemInfo("state",statusSet,CompareType.NOTINCLUDE));
		
		//合并过滤条件
		defFilter.mergeFilter(bizFilter, "and");
		
		view.setFilter(defFilter);
		
		return view;
	}
	

	/**
	 * Uses the relation table to find vouchers: rows whose source is the bill and whose
	 * destination entity type is the fixed voucher BosType. The matching ids are then loaded as
	 * voucher objects. Gives null rather than an empty collection when nothing is linked.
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
		// A set, so duplicate links to one voucher load it once.
		Set idSet = new HashSet();
		try {
			// The bill id is passed as a bound parameter, not joined into the SQL string.
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { bizBillID });
			while (rs.next()) {
				idSet.add(rs.getString("FID"));
			}
		} catch (SQLException e) {
			throw new BOSException("sql error" + e.getMessage(), e);
		}

		VoucherCollection coll = null;
		// The voucher load happens only if at least one linked id was found.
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
