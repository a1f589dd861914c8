/*
 * Writes a vehicle make-invoice back to the vehicle invoice request entries linked to it through
 * T_IM_MakeInvoiceRelationEntry, then passes the touched request entries to the inherited
 * dispose2Ar for the other-receivable step. dispose loads the invoice and fills an InvoiceInfo
 * with its code, number, date and tax-included total. When getRedBillId is set, it also records
 * the date of the invoice that ID names. It then updates invoice code and number per entry,
 * rebuilds invoiced amounts and flags from buildSrcAmtMap, and only then cascades. getSelectReqSql
 * and getSelectArSql supply the two queries and order rows by direction.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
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
 * 车款开票单回写车款开票申请单
 */
public class VehicleInvoice2InvoiceReqDisposer extends InvoiceBaseDisposer {

	public void dispose(Context ctx, String action, String destID)
			throws EASBizException, BOSException {
		VehicleMakeInvoiceInfo invoice = VehicleMakeInvoiceFactory
				.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
						new ObjectUuidPK(destID));
		InvoiceInfo invoiceInfo = new InvoiceInfo();
		invoiceInfo.setInvoiceNumber(invoice.getInvoiceNumber());
		invoiceInfo.setInvoiceNo(invoice.getInvoiceNo());
		invoiceInfo.setInvoiceDate(invoice.getInvoiceDate());
		invoiceInfo.setInvoiceAmt(invoice.getPriceTaxTotal());
		if(!StringUtils.isEmpty(invoice.getRedBillId())) {
			VehicleMakeInvoiceInfo blueInvoice = VehicleMakeInvoiceFactory
					.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
							new ObjectUuidPK(invoice.getRedBillId()));
			invoiceInfo.setBuleInvoiceDate(blueInvoice.getInvoiceDate());
		}
		
		// bizAction and bizDirection come from the inherited helpers; bizAction 0 merges this
		// invoice's code and number into each entry, and any other value removes them.
		int bizAction = getBizAction(action);
		int bizDirection = getBizDirection(invoiceInfo,bizAction);
		// destAmtMap holds only this invoice, keyed by its ID, with its tax-included total as the
		// amount handed to buildSrcAmtMap.
		Map<String,BigDecimal> destAmtMap = new HashMap<String,BigDecimal>();
		destAmtMap.put(invoice.getId().toString(), invoice.getPriceTaxTotal());
		
		String invoiceId=invoice.getId().toString();
		String selectSql=getSelectReqSql(bizDirection);
		IRowSet rs=DbUtil.executeQuery(ctx, selectSql.toString(), new Object[]{invoiceId});
		
		try {
			// 记录已处理的srcID
			Map unique = new HashMap();
			// 回写开票申请单分录的发票代码、发票号码
			String updateSql = "update T_IM_VehicleInvoiceReqEntry set FInvoiceCode=?,FInvoiceNo=? where fid=?";
			List<Object[]> paramList = new ArrayList<Object[]>();
			Set srcIdSet = new HashSet();
			
			String srcID;
			String invoiceCode;
			String invoiceNo;
			while(rs.next()) {
				srcID = rs.getString("srcID");
				// 同一源分录只处理一次
				if(unique.containsKey(srcID)) {
					continue;
				}
				srcIdSet.add(srcID);
				invoiceCode = rs.getString("invoiceCode");
				invoiceNo = rs.getString("invoiceNo");
				if(bizAction == 0) {
					invoiceCode = merge(invoiceCode,invoice.getInvoiceNumber());
					invoiceNo = merge(invoiceNo,invoice.getInvoiceNo());
				} else {
					invoiceCode = reduce(invoiceCode,invoice.getInvoiceNumber());
					invoiceNo = reduce(invoiceNo,invoice.getInvoiceNo());
				}
				Object[] param = new Object[]{invoiceCode,invoiceNo,srcID};
				paramList.add(param);
				unique.put(srcID, srcID);
			}
			
			// The batch runs only when rows were read, so an invoice with no linked entries issues
			// no update here.
			if(paramList.size()>0){
				DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
			}
			
			// 生成源单注入金额的MAP
			Map result= buildSrcAmtMap(ctx,rs,destAmtMap,bizAction,bizDirection);
			Map<String,BigDecimal> curAmtMap = (Map<String,BigDecimal> )result.get("curAmtMap");
			Map<String,BigDecimal> totalAmtMap = (Map<String,BigDecimal> )result.get("totalAmtMap");
			
			List<Object[]> paramAmtList=new ArrayList<Object[]>();
			
			String updateAmtSql=" update T_IM_VehicleInvoiceReqEntry set FInvoicedAmt=? where fid=?";
			List<Object[]> paramMarkList=new ArrayList<Object[]>();
			String updateMarkSql=" update T_IM_VehicleInvoiceReqEntry set FInvoiceDate=?,FIsInvoiced=? where fid=?";
			// Each entry in totalAmtMap gets its FInvoicedAmt set. A total of exactly zero also
			// clears FInvoiceDate and sets FIsInvoiced to 0; any other total sets the date
			// InvoiceInfo gives for bizAction and sets FIsInvoiced to 1. Example: a reduce leaving
			// 0.00 unmarks the entry, since compareTo ignores scale.
			for(Iterator<String> it = totalAmtMap.keySet().iterator(); it.hasNext();) {
				String billID = it.next();
				BigDecimal invoiceAmt=totalAmtMap.get(billID);
				if(invoiceAmt.compareTo(BigDecimal.ZERO) == 0) {
					Object[] paramMark=new Object[]{null,0,billID};
					paramMarkList.add(paramMark);
				} else {
					Date invoiceDate=invoiceInfo.getInvoiceDate(bizAction);
					int isInvoiced=1;
					Object[] paramMark=new Object[]{invoiceDate,isInvoiced,billID};
					paramMarkList.add(paramMark);
				}		
				Object[] paramAmt=new Object[]{invoiceAmt,billID};
				paramAmtList.add(paramAmt);
			}
	
			if(paramAmtList.size()>0){
				DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
			}
			if(paramMarkList.size()>0){
				DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
			}
			
			// The cascade runs only when at least one request entry was found.
			if(srcIdSet.size()>0) {
				// 继续下查其他应收单
				this.dispose2Ar(ctx, invoiceInfo, srcIdSet, curAmtMap, bizAction, bizDirection);
			}
		
		} catch (SQLException e) {
			// SQL errors from reading the row set are wrapped, so callers only see BOSException.
			throw new BOSException(e);
		} 
	}

	/**
	 * Takes the invoice ID as its one bound parameter, and returns the same local tax-included
	 * price as both billAmount and reqAmount. Entries whose FPriceIncludingTax is zero are
	 * skipped. Rows come by entry seq, ascending when bizDirection is 0 and descending otherwise.
	 */
	protected String getSelectReqSql(int bizDirection) {
		StringBuffer sql=new StringBuffer();
		sql.append(" SELECT srcEntry.FID as srcID,relationEntry.FDestObjectID as destID,").append("\n");
		sql.append(" srcEntry.FInvoiceCode as invoiceCode,srcEntry.FInvoiceNo as invoiceNo,")
		.append("\n");
		sql.append(" srcEntry.FInvoicedAmt as invoiceAmt,srcEntry.FPriceIncludingTaxLocal as billAmount,srcEntry.FPriceIncludingTaxLocal as reqAmount,src.FAudittime as auditTime")
		.append("\n");
		sql.append(" FROM T_IM_VehicleInvoiceReqEntry srcEntry").append("\n");
		sql.append(" INNER JOIN T_IM_VehicleInvoiceReq src on src.fid = srcEntry.FParentID").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelationEntry relationEntry on srcEntry.fid = relationEntry.FSrcEntryID").append("\n");
		sql.append(" WHERE relationEntry.FDestObjectID = ?").append("\n");
		
		// 过滤价税合计为0的分录
		sql.append(" and srcEntry.FPriceIncludingTax<>0");
		
		sql.append(" ORDER BY srcEntry.fseq ").append(bizDirection == 0 ? "asc" : "desc");
		return sql.toString();
	}

	/**
	 * Gets one row per receivable header and request entry in destIdSet, with reqAmount as the sum
	 * of that entry's local tax-included price. Invoiced amount, code and number come from the
	 * receivable header. Rows come by receivable audit date, ascending for bizDirection 0 and
	 * descending otherwise.
	 */
	@Override
	protected String getSelectArSql(Set destIdSet,int bizDirection) {
		StringBuffer sql = new StringBuffer();
		sql.append(" select t.destID as destID,src.FID as srcID,").append("\n");
		sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNo as invoiceNo,").append("\n");
		sql.append(" src.FInvoicedAmt as invoiceAmt,src.FAmountLocal as billAmount,t.reqAmount as reqAmount,src.FAuditDate as auditTime").append("\n");
		sql.append(" FROM  t_ar_otherbill src INNER JOIN");
		sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FID as destID,sum(destEntry.FPriceIncludingTaxLocal) as reqAmount");
		sql.append(" from T_IM_VehicleInvoiceReqEntry destEntry").append("\n");
		sql.append(" inner join t_ar_otherbillentry srcEntry on srcEntry.fid = destEntry.FSourceBillEntryId").append("\n");
		sql.append(" where destEntry.fid in (").append(CollectionUtil.convertSet2String(destIdSet)).append(")").append("\n");

		sql.append(" group by srcEntry.FParentID,destEntry.FID");
		sql.append(" ) t on src.fid = t.srcID");
		sql.append(" order by src.FAuditDate ").append((bizDirection == 0 ? "asc" : "desc"));
		return sql.toString();
	}
	
}
