/*
 * Turns a set of invoice ids into the business bills linked to them and, when several gates pass,
 * runs InvoiceReq2SaleOrderDisposer of type 3 on those bills. The string form of dispose splits
 * destId into a set and delegates to the set form. Bill ids come from t_im_makeinvoicerelation,
 * plus the bills of the original invoice for red-flush invoices. Processing stops unless order
 * support is enabled, at least one bill is found, the first bill has the expected BOS type and
 * isDataChange reports a change.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 开票单反写销售订单的适配器
 * 
 */
public class InvoiceReq2SaleOrderDisposerAdapter {

	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposerAdapter");

	public void dispose(Context ctx, String action, String destId)
			throws EASBizException, BOSException {

		Set<String> invoiceIdSet = InvoiceReserveUtils.parseString2Set(destId);
		dispose(ctx, action, invoiceIdSet);

	}

	public void dispose(Context ctx, String action, Set<String> invoiceIdSet)
			throws EASBizException, BOSException {
		// Logs at error level on every call, even when nothing is written back.
		logger.error("执行开票单反写订单适配器");
		// 如果参数不允许，不反写处理
		if (!InvoiceReserveUtils.isOrderSupport(ctx)) {
			return;
		}

		// invoiceIdSet对应的业务单据id
		Set<String> bizIdSet = getBizBillIds(ctx, invoiceIdSet);
		if (bizIdSet.size() == 0) {
			return;
		}

		// 取第一个业务单据判断单据类型
		String srcBillBosType = BOSUuid.read(bizIdSet.iterator().next())
				.getType().toString();
		if (!"FC910EF3".equals(srcBillBosType)) {
			return;
		}

		// An unknown action throws here, before any write-back starts.
		int bizDirection = getBizDirection(action);
		if (!this.isDataChange(ctx, invoiceIdSet, action, bizDirection)) {
			return;
		}

		// Every action other than "delete" becomes "save", including "restore".
		String bizAction = "save";

		if ("delete".equals(action)) {
			bizAction = "delete";
		}

		
		
		InvoiceReq2SaleOrderDisposer arDisposer = new InvoiceReq2SaleOrderDisposer(3);
		arDisposer.dispose(ctx, bizAction, InvoiceReserveUtils
				.concatSet2String(bizIdSet));

	}

	/**
	 * 判断单据是否改变，决定要不要进行反写
	 */
	protected boolean isDataChange(Context ctx, Set<String> invoiceIdSet,
			String action, int bizDirection) throws BOSException {
		// 添加源单、取消源单和作废操作总是需要反写
		if ("addSrcBill".equals(action)
				|| "cancelSrcBill".equals(action)
				|| "cancel".equals(action)) {
			return true;
		}

		// Direction 1 compares against 0, and 0 and -1 compare against 1.
		Boolean currentState = checkHasMakeInvoice(ctx, invoiceIdSet,
				bizDirection);
		Boolean preState = checkHasMakeInvoice(ctx, invoiceIdSet,
				(bizDirection == 1) ? 0 : 1);
		// Returns false only when both queries find rows. For example, on a save (direction 0), if
		// other invoices already give the bills an invoiced amount or a status in the listed set,
		// both checks are true and nothing is written back.
		if (currentState && currentState.equals(preState)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 判断是否处理预留
	 * 
	 * @param ctx
	 * @return
	 */
	protected boolean isNeedReserve(Context ctx) throws BOSException {
		if (InvoiceReserveUtils.isOrderSupport(ctx)) {
			return true;
		}
		return false;
	}

	/**
	 * 根据操作确定反写方向：0为正向，1为删除，-1为恢复
	 */
	protected int getBizDirection(String action) throws EASBizException,
			BOSException {
		// "cancel" and "cancelSrcBill" count as forward actions here, so they get direction 0.
		int bizDirection = 0;
		String[] forward = new String[] { "save",
				"genInvoice", "make",
				"addSrcBill", "submit",
				"red", "cancel",
				"cancelSrcBill" };
		String[] reverse = new String[] { "delete" };
		String[] restore = new String[] { "restore" };
		if (Arrays.asList(forward).indexOf(action) > -1) {
			bizDirection = 0;
		} else if (Arrays.asList(reverse).indexOf(action) > -1) {
			bizDirection = 1;
		} else if (Arrays.asList(restore).indexOf(action) > -1) {
			bizDirection = -1;
		} else {
			throw new BOSException("action is illegal");
		}
		return bizDirection;
	}

	protected boolean checkHasMakeInvoice(Context ctx, Set<String> invoiceIdSet,
			int bizDirection) throws BOSException {

		// Finds relations whose AR other bill has a non-zero invoiced amount or whose invoice has
		// one of the listed statuses. The search is limited to bills linked to the given invoices.
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT 1 FROM t_im_makeinvoicerelation t1");
		sql.append(" INNER JOIN t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid");
		sql.append(" inner join t_ar_otherbill src on t1.fbizbillid = src.fid");
		sql.append(" where (");
		// 源单是否已有开票金额
		sql.append(" src.FInvoicedAmt <> 0");
		sql.append(" or  ");
		// 发票中是否有已经提交过或保存的发票
		sql.append(" t2.fid  in  ( SELECT fid FROM  t_im_makeinvoice  where FStatus in ('1','2','3') ) ");
		sql.append(")");

		sql.append(" and t1.fbizbillid  in (");
		sql.append("   SELECT fbizbillid from t_im_makeinvoicerelation where finvoicebillid in "
				+ IMUtils.getInStringFromSet(invoiceIdSet));
		sql.append(" )");

		/**
		 * 如果是要删除单据，发票ID不应该在查询结果之列中
		 */
		if (bizDirection == 1) {
			// For direction 1 the given invoices are themselves excluded, so the result reflects
			// only the bills' other invoices.
			sql.append(" and t2.fid not in").append(
					IMUtils.getInStringFromSet(invoiceIdSet));
		}

		IRowSet selRs = DbUtil.executeQuery(ctx, sql.toString());
		boolean hasMakeInvoice = false;
		try {
			// Only existence matters, so one row is enough.
			if (selRs.next()) {
				hasMakeInvoice = true;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return hasMakeInvoice;
	}

	/**
	 * 开票单对应的业务单据
	 */
	protected Set<String> getBizBillIds(Context ctx, Set<String> invoiceIdSet)
			throws BOSException {
		// The ids are written into the SQL text by getInStringFromSet, not bound as parameters.
		String selectSQL = "select fbizbillid from t_im_makeinvoicerelation where finvoicebillid in "
				+ IMUtils.getInStringFromSet(invoiceIdSet);
		Set<String> bizIdSet = new HashSet<String>();
		String bizbillid = null;
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
			while (rs.next()) {
				bizbillid = rs.getString("fbizbillid");
				bizIdSet.add(bizbillid);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		// 红冲发票取其原发票对应的业务单据
		StringBuffer sql = new StringBuffer();
		sql
				.append(" select relation.fbizbillid from t_im_makeinvoicerelation relation ");
		sql
				.append(" inner join t_im_makeinvoice invoice on invoice.FRedBillId = relation.finvoicebillid");
		sql.append(" where invoice.fid in ").append(
				IMUtils.getInStringFromSet(invoiceIdSet));

		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
			while (rs.next()) {
				bizbillid = rs.getString("fbizbillid");
				bizIdSet.add(bizbillid);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}

		return bizIdSet;
	}
}
