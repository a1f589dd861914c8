/*
 * Writes back a used-car make-invoice record to the invoice request entries it was generated from,
 * and optionally on to the AR other bills behind those entries. dispose loads the record by
 * destID, builds an InvoiceInfo, and gets an action from getBizAction (0 merges, any other value
 * reduces) and a direction from getBizDirection. It reads the linked request entries with
 * getSelectReqSql and batch-updates their invoice code and number. It then writes the invoiced
 * amount, date and flag from buildSrcAmtMap's totalAmtMap. The request entry IDs and curAmtMap
 * then feed dispose2ArUsedCarFields, which repeats the same three updates on t_ar_otherbill.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述：处理二手车开票申请清单的开票申请对象单据（二手车开票流水）生成时对二手车开票申请单的回写
 * 
 */
public class UsedCarInvoice2InvoiceReqDisposer extends InvoiceBaseDisposer {

	public void dispose(Context ctx, String action, String destID) throws EASBizException, BOSException {

		// destID is the ID of the used-car make-invoice record; its code, number, date and
		// price-tax total are copied into an InvoiceInfo that both write-back stages read.
		UsedCarMakeInvoiceInfo usedCarMakeInvoiceInfo = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(new ObjectUuidPK(destID));

		InvoiceInfo invoiceInfo = new InvoiceInfo();
		invoiceInfo.setInvoiceNumber(usedCarMakeInvoiceInfo.getInvoiceNumber());
		invoiceInfo.setInvoiceNo(usedCarMakeInvoiceInfo.getInvoiceNo());
		invoiceInfo.setInvoiceDate(usedCarMakeInvoiceInfo.getInvoiceDate());
		invoiceInfo.setInvoiceAmt(usedCarMakeInvoiceInfo.getPriceTaxTotal());

		// 设置蓝字的开票日期
		if (!StringUtils.isEmpty(usedCarMakeInvoiceInfo.getRedBillId())) {
			// A non-empty red bill ID names another make-invoice record, which is loaded only so
			// its invoice date can be carried on InvoiceInfo.
			UsedCarMakeInvoiceInfo blueUsedCarMakeInvoiceInfo = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(new ObjectUuidPK(usedCarMakeInvoiceInfo.getRedBillId()));
			invoiceInfo.setBuleInvoiceDate(blueUsedCarMakeInvoiceInfo.getInvoiceDate());
		}

		// 根据单据所处的业务状态决定要执行的操作（合并/分解）
		int bizAction = getBizAction(action);

		// 确定业务方向（蓝/红字）
		int bizDirection = getBizDirection(invoiceInfo, bizAction);

		// Keyed by the make-invoice ID, which matches the destID column of the request query, so
		// buildSrcAmtMap can find this record's price-tax total for the rows it reads.
		Map<String, BigDecimal> destAmtMap = new HashMap<String, BigDecimal>();
		destAmtMap.put(usedCarMakeInvoiceInfo.getId().toString(), usedCarMakeInvoiceInfo.getPriceTaxTotal());

		// 1. 回写发票号码和发票代码到二手车开票申请单清单
		String destId = usedCarMakeInvoiceInfo.getId().toString();
		String selectSql = getSelectReqSql(bizDirection);
		// Rows come back ordered by entry sequence, ascending when bizDirection is 0 and
		// descending otherwise.
		IRowSet rs = DbUtil.executeQuery(ctx, selectSql, new Object[] { destId });
		try {
			// unique skips a request entry already handled in an earlier row, so each entry gets
			// at most one code/number update per call even if several relation rows link it to
			// this record.
			Map unique = new HashMap();
			String updateSql = "update T_IM_UsedCarInvoiceReqEntry set FInvoiceCode=?,FInvoiceNo=? where fid=?";
			List<Object[]> paramList = new ArrayList<Object[]>();
			Set srcIdSet = new HashSet();
			while (rs.next()) {
				String srcID = rs.getString("srcID");
				if (unique.containsKey(srcID))
					continue;
				srcIdSet.add(srcID);
				String invoiceCode = rs.getString("invoiceCode");
				String invoiceNo = rs.getString("invoiceNo");
				// Action 0 combines this record's code and number with the entry's stored values
				// through merge; any other action takes them out through reduce.
				if (bizAction == 0) { // 合并
					invoiceCode = merge(invoiceCode, usedCarMakeInvoiceInfo.getInvoiceNumber());
					invoiceNo = merge(invoiceNo, usedCarMakeInvoiceInfo.getInvoiceNo());
				} else { // 分解
					invoiceCode = reduce(invoiceCode, usedCarMakeInvoiceInfo.getInvoiceNumber());
					invoiceNo = reduce(invoiceNo, usedCarMakeInvoiceInfo.getInvoiceNo());
				}
				Object[] param = new Object[] { invoiceCode, invoiceNo, srcID };
				paramList.add(param);
				unique.put(srcID, srcID);
			}
			// Skipped when no rows matched, so an unlinked record issues no update.
			if (paramList.size() > 0)
				DbUtil.executeBatch(ctx, updateSql, paramList);

			// The returned map holds curAmtMap, later passed to the AR stage, and totalAmtMap, the
			// new invoiced amount per request entry ID.
			Map result = buildSrcAmtMap(ctx, rs, destAmtMap, bizAction, bizDirection);
			Map<String, BigDecimal> curAmtMap = (Map<String, BigDecimal>)result.get("curAmtMap");
			Map<String, BigDecimal> totalAmtMap = (Map<String, BigDecimal>)result.get("totalAmtMap");

			// 2. 回写发票已开金额到二手车开票申请单清单
			List<Object[]> paramAmtList = new ArrayList<Object[]>();
			String updateAmtSql = " update T_IM_UsedCarInvoiceReqEntry set FInvoicedAmt=? where fid=?";

			// 3. 回写开票日期和发票标记到二手车开票申请单清单明细
			List<Object[]> paramMarkList = new ArrayList<Object[]>();
			String updateMarkSql = " update T_IM_UsedCarInvoiceReqEntry set FInvoiceDate=?,FIsInvoiced=? where fid=?";

			for (Iterator<String> it = totalAmtMap.keySet().iterator(); it.hasNext();) {
				String billID = it.next();
				BigDecimal invoiceAmt = totalAmtMap.get(billID);
				// compareTo treats 0 and 0.00 alike; a zero total clears the date and sets the
				// flag to 0, e.g. an entry reduced down to 0 gets (null, 0, id), while any other
				// total gets getInvoiceDate(bizAction) and flag 1.
				if (invoiceAmt.compareTo(BigDecimal.ZERO) == 0) {
					Object[] paramMark = new Object[] { null, 0, billID };
					paramMarkList.add(paramMark);
				} else {
					Date invoiceDate = invoiceInfo.getInvoiceDate(bizAction);
					int isInvoiced = 1;
					Object[] paramMark = new Object[] { invoiceDate, isInvoiced, billID };
					paramMarkList.add(paramMark);
				}
				// The amount is written for every entry in totalAmtMap, zero included.
				Object[] paramAmt = { invoiceAmt, billID };
				paramAmtList.add(paramAmt);
			}
			if (paramAmtList.size() > 0)
				DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
			if (paramMarkList.size() > 0)
				DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
			
			// 4. 回写二手车字段到AR other bill
			if(srcIdSet.size() > 0 && InvoiceReserveUtils.isUsedCar2ArSupport(ctx)) {
				// Runs only when at least one request entry was read and InvoiceReserveUtils
				// reports used-car-to-AR support; the request entry IDs become the filter for the
				// AR query.
				dispose2ArUsedCarFields(ctx,invoiceInfo,srcIdSet,curAmtMap,bizAction,bizDirection);
			}
		} catch (SQLException e) {
			// SQL errors while reading the row set are rethrown wrapped in BOSException.
			throw new BOSException(e);
		}
	}

	/**
	 * 功能描述：回写其他应收单的二手车发票代码、发票号码、已开发票金额、开票日期和开票标记
	 */
	protected void dispose2ArUsedCarFields(Context ctx,InvoiceInfo invoice, Set destIdSet,Map<String, BigDecimal> reqCurAmtMap,int bizAction, int bizDirection) throws BOSException {
		// 1. 回写二手车发票号码和二手车发票代码到其他应收单
		String selectArSql = getSelectArSql(destIdSet, bizDirection);
		// destIdSet holds request entry IDs, so each row pairs an AR other bill with one request
		// entry drawn from its entries.
		IRowSet rs = DbUtil.executeQuery(ctx, selectArSql);
		// No AR bill linked to these entries means there is nothing to write back.
		if (rs.size() == 0)
			return;

		try {
			// Same de-duplication as the request stage, keyed by AR bill ID, so a bill linked to
			// several request entries gets one code/number update.
			Map unique = new HashMap();
			String updateSql = "update t_ar_otherbill set FUsedCarInvoiceCode=?,FUsedCarNumber=? where fid=?";
			Set srcIdSet = new HashSet();
			List<Object[]> paramList = new ArrayList<Object[]>();
			while (rs.next()) {
				String srcID = rs.getString("srcID");
				if (unique.containsKey(srcID))
					continue;
				srcIdSet.add(srcID);
				String invoiceCode = rs.getString("invoiceCode");
				String invoiceNo = rs.getString("invoiceNo");
				if (bizAction == 0) { // 合并
					invoiceCode = merge(invoiceCode, invoice.getInvoiceNumber());
					invoiceNo = merge(invoiceNo, invoice.getInvoiceNo());
				} else { // 分解
					invoiceCode = reduce(invoiceCode, invoice.getInvoiceNumber());
					invoiceNo = reduce(invoiceNo, invoice.getInvoiceNo());
				}
				Object[] param = new Object[] { invoiceCode, invoiceNo, srcID };
				paramList.add(param);
				unique.put(srcID, srcID);
			}
			if (paramList.size() > 0)
				DbUtil.executeBatch(ctx, updateSql, paramList);

			// reqCurAmtMap is keyed by request entry ID, matching the destID column of
			// getSelectArSql, so the per-entry amounts from the request stage are matched to the
			// AR rows.
			Map result = buildSrcAmtMap(ctx, rs, reqCurAmtMap, bizAction, bizDirection);
			Map<String, BigDecimal> curAmtMap = (Map<String, BigDecimal>)result.get("curAmtMap");
			Map<String, BigDecimal> totalAmtMap = (Map<String, BigDecimal>)result.get("totalAmtMap");

			// 2. 回写发票已开金额到其他应收单
			List<Object[]> paramAmtList = new ArrayList<Object[]>();
			String updateAmtSql = " update t_ar_otherbill set FUsedCarIssuedInvoiceAmount=? where fid=?";

			// 3. 回写开票日期和发票标记
			List<Object[]> paramMarkList = new ArrayList<Object[]>();
			String updateMarkSql = " update t_ar_otherbill set FUsedCarInvoiceDate=?,FIsUsedCarInvoiceIssued=? where fid=?";

			for (Iterator<String> it = totalAmtMap.keySet().iterator(); it.hasNext();) {
				String billID = it.next();
				BigDecimal invoiceAmt = totalAmtMap.get(billID);
				// A zero total clears the AR bill's invoice date and sets its flag to 0; any other
				// total sets the action's invoice date and flag 1, as for the request entries.
				if (invoiceAmt.compareTo(BigDecimal.ZERO) == 0) {
					Object[] paramMark = new Object[] { null, 0, billID };
					paramMarkList.add(paramMark);
				} else {
					Date invoiceDate = invoice.getInvoiceDate(bizAction);
					int isInvoiced = 1;
					Object[] paramMark = new Object[] { invoiceDate, isInvoiced, billID };
					paramMarkList.add(paramMark);
				}
				Object[] paramAmt = { invoiceAmt, billID };
				paramAmtList.add(paramAmt);
			}
			if (paramAmtList.size() > 0)
				DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
			if (paramMarkList.size() > 0)
				DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}

	/**
	 * Selects the request entries linked through relation entries to one make-invoice record; the
	 * entry's price including tax serves as both billAmount and reqAmount, and auditTime is taken
	 * from the request header.
	 */
	protected String getSelectReqSql(int bizDirection) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT srcEntry.FID as srcID,relationEntry.FDestObjectID as destID,").append("\n");
		sql.append(" srcEntry.FInvoiceCode as invoiceCode,srcEntry.FInvoiceNo as invoiceNo,").append("\n");
		sql.append(" srcEntry.FInvoicedAmt as invoiceAmt,srcEntry.FPriceIncludingTax as billAmount,srcEntry.FPriceIncludingTax as reqAmount,src.FAudittime as auditTime").append("\n");
		sql.append(" FROM T_IM_UsedCarInvoiceReqEntry srcEntry").append("\n");
		sql.append(" INNER JOIN T_IM_UsedCarInvoiceReq src on src.fid = srcEntry.FParentID").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelationEntry relationEntry on srcEntry.fid = relationEntry.FSrcEntryID").append("\n");
		sql.append(" WHERE relationEntry.FDestObjectID = ?").append("\n");
		sql.append(" and srcEntry.FPriceIncludingTax<>0");//金额为0的分录不参与回写
		// Direction 0 reads entries by ascending sequence, any other value descending.
		sql.append(" ORDER BY srcEntry.fseq ").append(bizDirection == 0 ? "asc" : "desc");
		return sql.toString();
	}

	/**
	 * The request entry IDs are inlined into an IN list by CollectionUtil.convertSet2String rather
	 * than bound as parameters; the inner query sums request entry prices per AR bill and request
	 * entry pair as reqAmount.
	 */
	@Override
	protected String getSelectArSql(Set destIdSet, int bizDirection) {
		StringBuffer sql = new StringBuffer();
		sql.append(" select t.destID as destID,src.FID as srcID,").append("\n");
		sql.append(" src.FUsedCarInvoiceCode as invoiceCode,src.FUsedCarNumber as invoiceNo,").append("\n");
		sql.append(" src.FUsedCarIssuedInvoiceAmount as invoiceAmt,src.FAmountLocal as billAmount,t.reqAmount as reqAmount,src.FAuditDate as auditTime").append("\n");
		sql.append(" FROM  t_ar_otherbill src INNER JOIN");
		sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FID as destID,sum(destEntry.FPriceIncludingTax) as reqAmount");
		sql.append(" from T_IM_UsedCarInvoiceReqEntry destEntry").append("\n");
		sql.append(" inner join t_ar_otherbillentry srcEntry on srcEntry.fid = destEntry.FSourceBillEntryId").append("\n");
		sql.append(" where destEntry.fid in (").append(CollectionUtil.convertSet2String(destIdSet)).append(")").append("\n");
		sql.append(" group by srcEntry.FParentID,destEntry.FID");
		sql.append(" ) t on src.fid = t.srcID");
		// AR bills are read by audit date, ascending for direction 0 and descending otherwise.
		sql.append(" order by src.FAuditDate ").append(bizDirection == 0 ? "asc" : "desc");
		return sql.toString();
	}
}
