/*
 * Rewrites the invoice code and invoice number fields of t_ar_otherbill rows from the invoices
 * linked to them through T_IM_MakeInvoiceRelation. doUpgrade first requires a define config, then
 * turns it and the trace's query into an id subquery and passes that to updateArInvoiceFields.
 * That method reads the linked invoice rows ordered by source bill and invoice date, and uses
 * merge to fold each bill's codes and numbers into ';'-separated values. It then writes them with
 * one batch update keyed by the source bill id. Any failure marks the trace unprocessed and is
 * rethrown wrapped in a BOSException.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ARInvoiceCodeNumberFix extends AbstractDataUpgrade {

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.upgrade.impl.ARInvoiceCodeNumberFix");
	
	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws EASBizException, BOSException {
		try {
			// Without a define config no filter can be built, so the run stops before any query;
			// the IMException is caught below and rethrown wrapped.
			if (StringUtils.isEmpty(info.getDefineConfig())) {
				throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "DefineConfig_NOT_NULLl", IMUtils.getLocale()) });
			}
			String filterSql = buildFilterSql(ctx, info);
			updateArInvoiceFields(ctx,filterSql);
			info.setIsProcessed(true);
			logger.debug("upgrade success");
		} catch (Exception e) {
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
	} 
		
	/*
	 * 
	 * 动态参数的收集
	 * 
	 * 
	 */
	  
	protected String buildFilterSql(Context ctx, DataUpgradeTraceInfo info) throws BOSException {
		// The returned SQL is placed as-is inside the IN clause of getSelectReqSql, so it has to
		// select a single bill id column.
		return IMSQLUtil.structureFilter(ctx, info.getDefineConfig(), info.getQuery());
	}
	
	   
	protected void updateArInvoiceFields(Context ctx,String filterSql)throws BOSException {
		String selectSql = getSelectReqSql(filterSql);
		IRowSet rs = DbUtil.executeQuery(ctx, selectSql.toString());
		try {		

			//[srcID,InvoiceInfo] 发票信息
			Map<String,InvoiceInfo> unique = new HashMap<String,InvoiceInfo>();
			String updateSql="update t_ar_otherbill set FInvoiceCode=?,FInvoiceNo=? where fid=?";
	    	List<Object[]> paramList = new ArrayList<Object[]>();
			InvoiceInfo invoice = new InvoiceInfo();
			while(rs.next()){
				String srcID =  rs.getString("srcID");
				String invoiceCode = rs.getString("invoiceNumber");
				String invoiceNo = rs.getString("invoiceNo");
	
				// Reuses the bill's accumulated entry so that later rows extend it instead of
				// replacing it.
				if(unique.containsKey(srcID)){
					invoice = unique.get(srcID);
				}else{	
					invoice = new InvoiceInfo();
				}
				
				// The current row's value goes first and the accumulated value after it. For a
				// bill whose rows carry A and then B, the second call is merge("B", "A"), which
				// builds the list [B, A].
				invoiceCode = merge(invoiceCode, invoice.getInvoiceNumber());
				invoiceNo = merge(invoiceNo,invoice.getInvoiceNo());
				
				invoice.setInvoiceNumber(invoiceCode);
				invoice.setInvoiceNo(invoiceNo);
				unique.put(srcID, invoice);
			}
			
			// Each parameter array follows the placeholder order of updateSql: the code, then the
			// number, then the bill id for the where clause.
			for(Map.Entry<String , InvoiceInfo> entry : unique.entrySet()) { 
				Object[] param = new Object[3];
				param[0]=entry.getValue().getInvoiceNumber();
				param[1]=entry.getValue().getInvoiceNo();
				
				param[2]=entry.getKey();
				
				paramList.add(param);
			}
			// Skips the batch call when the filter matched no linked invoices.
			if(paramList.size()>0){
				DbUtil.executeBatch(ctx, updateSql.toString(),paramList);
			}
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}

	class InvoiceInfo{
		private String invoiceNumber;
		private String invoiceNo;
		
		public String getInvoiceNumber() {
			return invoiceNumber;
		}

		public void setInvoiceNumber(String invoiceNumber) {
			this.invoiceNumber = invoiceNumber;
		}

		public String getInvoiceNo() {
			return invoiceNo;
		}

		public void setInvoiceNo(String invoiceNo) {
			this.invoiceNo = invoiceNo;
		}
	}
	
	/*
	 * 查询sql
	 * 
	 */
	protected String getSelectReqSql(String filterSql) {
		StringBuffer sql = new StringBuffer();
		
		sql.append(" SELECT relation.FBizBillID as srcID,relation.FInvoiceBillID as destID,").append("\n");
		sql.append(" dest.FInvoiceNumber as invoiceNumber,dest.FInvoiceNo as invoiceNo").append("\n");
		sql.append(" FROM T_IM_MakeInvoice dest").append("\n");
		sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on dest.fid = relation.FInvoiceBillID").append("\n");
		sql.append(" WHERE relation.FBizBillID in (").append(filterSql).append(")").append("\n");
		// Sorting by bill and then invoice date fixes the order in which merge sees each bill's
		// invoices.
		sql.append(" ORDER BY relation.FBizBillID,dest.FInvoiceDate asc  ");
        
		return sql.toString();
	}

	/*
	 * 以分号合并
	 */
	protected String merge(String number1,String number2){
		// An empty current value returns the accumulated value unchanged, and on a bill's first
		// row that value is still null.
		if(StringUtils.isEmpty(number1)){
			return number2;
		}else{
			List<String> numberList = new ArrayList<String>();	
			// Splitting on ';' keeps already joined values as separate list items before the
			// accumulated value is appended.
			String[] numberArr=number1.split(";");
			int size=numberArr.length;
			for(int i = 0;i<size;i++){
				numberList.add(numberArr[i]);
			}	
			if(!StringUtils.isEmpty(number2)){
				numberList.add(number2);	
			}
			number1=CollectionUtil.convertList2String(numberList, ";", false);
		}
		return number1;
	}
	
	
}
