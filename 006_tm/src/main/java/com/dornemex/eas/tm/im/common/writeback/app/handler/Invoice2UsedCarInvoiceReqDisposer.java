/*
 * Writes an invoice's code, number, price-tax total and date back to the used-car invoice requests
 * linked to it, then passes on to the receivable bills behind those requests. dispose loads the
 * invoice, queries its linked requests through the invoice relation table in audit-time order, and
 * batch-updates each request's invoice code and number. It then asks the base class for per-bill
 * amounts and writes the invoiced amount, invoice date and invoiced flag. The request IDs and
 * current amounts go to dispose2Ar, while getSelectArSql gives the base class the receivable
 * query, using the same column aliases as the request query.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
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

//发票审核、反审核时回写二手车开票申请单（发票代码、发票号码、实开金额、开票日期、开票状态）及关联的应收单
public class Invoice2UsedCarInvoiceReqDisposer extends InvoiceBaseDisposer {

	public void dispose(Context ctx, String action, String destID) throws EASBizException,BOSException {
		MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(destID));
		InvoiceBaseDisposer.InvoiceInfo invoiceInfo = new InvoiceBaseDisposer.InvoiceInfo();
		invoiceInfo.setInvoiceNumber(invoice.getInvoiceNumber());
		invoiceInfo.setInvoiceNo(invoice.getInvoiceNo());
		invoiceInfo.setInvoiceDate(invoice.getInvoiceDate());
		invoiceInfo.setInvoiceAmt(invoice.getPriceTaxTotal());
		// When the invoice has a red bill ID, that bill is loaded and only its invoice date is
		// kept, stored as the blue invoice date in invoiceInfo.
		if (!StringUtils.isEmpty(invoice.getRedBillId())) {
			MakeInvoiceInfo blueInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(invoice.getRedBillId()));
			invoiceInfo.setBuleInvoiceDate(blueInvoice.getInvoiceDate());
		}
		int bizAction = this.getBizAction(action);//是正向回写还是回冲
		int bizDirection = getBizDirection(invoiceInfo, bizAction);//是冲抵往前回写还是往后回写
		String invoiceId = invoice.getId().toString();
		// Direction 0 orders the requests by audit time ascending and any other value descending,
		// so rows are handled oldest-first or newest-first.
		String selectSql = this.getSelectReqSql(bizDirection);
		IRowSet rs = DbUtil.executeQuery(ctx, selectSql,new Object[]{invoiceId});
		try {
			//回写二手车申请单的发票代码和发票号码
			Map unique = new HashMap();
			String updateSql = "update T_IM_UsedCarInvoiceReq set FInvoiceCode=?,FInvoiceNumber=? where fid=?";
			List<Object[]> paramList = new ArrayList();
			Set srcIdSet = new HashSet();
			while(rs.next()){
				String srcID = rs.getString("srcID");
				// One invoice can reach the same request through several relation rows. Only the
				// first row per request is written, so its code and number are merged or reduced
				// once.
				if(unique.containsKey(srcID)){
					continue;
				}
				srcIdSet.add(srcID);
				
				String invoiceCode = rs.getString("invoiceCode");
				String invoiceNo = rs.getString("invoiceNo");

				// Action 0 adds this invoice's code and number to the request's stored values
				// through merge; any other action removes them through reduce.
				if(bizAction==0){
					invoiceCode = this.merge(invoiceCode, invoice.getInvoiceNumber());
					invoiceNo = this.merge(invoiceNo, invoice.getInvoiceNo());
				}else{
					invoiceCode = this.reduce(invoiceCode, invoice.getInvoiceNumber());
					invoiceNo = this.reduce(invoiceNo, invoice.getInvoiceNo());
				}

				Object[] param=new Object[3];
				param[0] = invoiceCode;
				param[1] = invoiceNo;
				param[2] = srcID;

				paramList.add(param);
				unique.put(srcID, srcID);
			}
			if(paramList.size()>0){
				DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
			}
			Map<String,BigDecimal> destAmtMap = new HashMap();//key:发票ID value:发票价税合计
			destAmtMap.put(invoice.getId().toString(), invoice.getPriceTaxTotal());
			// buildSrcAmtMap returns two maps under the keys curAmtMap and totalAmtMap.
			// totalAmtMap drives the request updates below, and curAmtMap is handed on to the
			// receivable write-back.
			Map result = this.buildSrcAmtMap(ctx, rs, destAmtMap, bizAction, bizDirection);
			Map<String, BigDecimal> curAmtMap = (Map<String, BigDecimal>) result.get("curAmtMap");
			Map<String, BigDecimal> totalAmtMap = (Map<String, BigDecimal>) result.get("totalAmtMap");
            //处理回写实开金额
			List<Object[]> paramAmtList = new ArrayList();//金额回写
            //更新开票日期
			List<Object[]> paramMarkList = new ArrayList();//开票日期和开票状态
            
			String updateAmtSql = " update T_IM_UsedCarInvoiceReq set FInvoicedAmt=? where fid=?";
		    String updateMarkSql = " update T_IM_UsedCarInvoiceReq set FInvoiceDate=?,FIsInvoiced=? where fid=?";
		    //先回写金额
		    for(Iterator<String> it = totalAmtMap.keySet().iterator();it.hasNext();){
		    	String billID = it.next();
		    	BigDecimal invoiceAmt = totalAmtMap.get(billID);
		    	Object[] paramAmt = new Object[2];
		    	// A total of zero clears the invoice date and sets FIsInvoiced to 0. Any other
		    	// total, even a negative one such as -5, sets the date chosen for this action and
		    	// FIsInvoiced 1.
		    	if(invoiceAmt.compareTo(BigDecimal.ZERO)==0){//如果实开金额为0 将开票日期置空并标记为未开票
		    		Object[] paramMark = new Object[3];
			    	paramMark[0] = null;
			    	paramMark[1] = 0;
			    	paramMark[2] = billID;
			    	paramMarkList.add(paramMark);
		    	}else{
		    		Date invoiceDate = invoiceInfo.getInvoiceDate(bizAction);
			    	int isInvoiced = 1;
		    		Object[] paramMark = new Object[3];
			    	paramMark[0] = invoiceDate;
			    	paramMark[1] = isInvoiced;
			    	paramMark[2] = billID;
			    	paramMarkList.add(paramMark);
		    	}
		    	paramAmt[0] = invoiceAmt;
		    	paramAmt[1] = billID;
		    	paramAmtList.add(paramAmt);
		    }
		    // Both batches use the bill IDs from totalAmtMap, so each of those requests gets an
		    // amount update and a date-and-flag update.
		    if(paramAmtList.size()>0){
		    	DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
		    }
		    if(paramMarkList.size()>0){
		    	DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
		    }
	       
	        // The receivable write-back runs only when at least one linked request row was read.
	        if(srcIdSet.size()>0){//回写-应收单			
				this.dispose2Ar(ctx, invoiceInfo, srcIdSet, curAmtMap, bizAction, bizDirection);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * billAmount and reqAmount both read the request's price including tax. The single placeholder
	 * takes the invoice ID.
	 */
	protected String getSelectReqSql(int bizDirection){
		
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT src.FID as srcID,relation.FInvoiceBillID as destID,").append("\n");
		sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNumber as invoiceNo,").append("\n");
		sql.append(" src.FInvoicedAmt as invoiceAmt,src.FPriceIncludingTax as billAmount,src.FPriceIncludingTax as reqAmount,src.FAudittime as auditTime").append("\n");
		sql.append(" FROM T_IM_UsedCarInvoiceReq src").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on src.fid = relation.FBizBillID").append("\n");
		sql.append(" WHERE relation.FInvoiceBillID = ?").append("\n");
		sql.append(" ORDER BY src.fauditTime ").append(bizDirection==0?"asc":"desc");
		return sql.toString();
	}
	
	/**
	 * Each request entry points to a receivable other-bill entry through FSourceBillEntryId. The
	 * inner query sums request price including tax per receivable bill and request, and returns it
	 * as reqAmount. destIdSet becomes an IN list through CollectionUtil.convertSet2String.
	 */
	@Override
	protected String getSelectArSql(Set destIdSet,int bizDirection) {
		StringBuffer sql = new StringBuffer();
		sql.append(" select t.destID as destID,src.FID as srcID,").append("\n");
		sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNo as invoiceNo,").append("\n");
		sql.append(" src.FInvoicedAmt as invoiceAmt,src.FAmountLocal as billAmount,t.reqAmount as reqAmount,src.FAuditDate as auditTime").append("\n");
		sql.append(" FROM  t_ar_otherbill src INNER JOIN");
		sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FParentID as destID,sum(destEntry.FPriceIncludingTax) as reqAmount");
		sql.append(" from T_IM_UsedCarInvoiceReqEntry destEntry").append("\n");
		sql.append(" inner join t_ar_otherbillentry srcEntry on srcEntry.fid = destEntry.FSourceBillEntryId").append("\n");
		sql.append(" where destEntry.fparentid in (").append(CollectionUtil.convertSet2String(destIdSet)).append(")").append("\n");
		sql.append(" group by srcEntry.FParentID,destEntry.FParentID");
		sql.append(" ) t on src.fid = t.srcID");
		sql.append(" order by src.FAuditDate ").append(bizDirection==0?"asc":"desc");
		return sql.toString();
	}

}
