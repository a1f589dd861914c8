/*
 * Feeds an invoice make or cancel event back to the settlement bills behind it. dispose finds the
 * invoice's source relation and continues only for invoices raised from an other-receivable bill.
 * It then walks that bill's entries. For each entry whose source id is a settlement bill, it loads
 * the invoice, picks the amount for that entry, tags the invoice with the settlement and
 * receivable bill ids, and passes it to the contract performance facade.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class BizInvoiceBillReBack {
	private static Logger logger = Logger.getLogger(BizInvoiceBillReBack.class);
	
	private final String SETTLEMENTBILL_BOSTYPE = "65873F29";//结算单
	private final String OTHERBILL_BOSTYPE = "FC910EF3";//其他应收单
	private final String MAKEINVOICE_CANCLE = "cancel";
	
	public void dispose(Context ctx,String action,String destID) throws EASBizException, BOSException{
		logger.error("BizInvoiceBillReBack dispose start!");
		// Any action other than "make" or "cancel" returns before any query runs.
		if(!"make".equals(action) && !MAKEINVOICE_CANCLE.equals(action)){
			return;
		}
		
		try{
			//1、根据开票单id获取【来源业务类型】和【对应的业务id】
			String sql = "select FSrcBosType, FBizBillID from T_IM_MakeInvoiceRelation where FInvoiceBillID = ?";
			IRowSet iRowSet =DbUtil.executeQuery(ctx,sql,new Object[]{destID});
			String bizBillID ="";
			// Only the first relation row is read; with no row, bizBillID stays empty and the
			// check below returns.
			if(iRowSet.next()){
				String srcBosType = iRowSet.getString("FSrcBosType");
				//单据来源不是其他应收单
				if(!OTHERBILL_BOSTYPE.equals(srcBosType)){
					return;
				}
				bizBillID = iRowSet.getString("FBizBillID");
			}
			if(StringUtils.isEmpty(bizBillID)) return;
			
			//2、根据 【其他应收单id】获取 【结算单id】
			String oSql = "select FID, FParentID, FSourceBillId from T_AR_OtherBillentry where FParentID = ?";
			IRowSet otherBillSourceSet =DbUtil.executeQuery(ctx,oSql,new Object[]{bizBillID});
			while(otherBillSourceSet.next()){
				String srcBillId = otherBillSourceSet.getString("FSourceBillId");
				// An empty source id skips only that entry; later entries are still
				// processed.
				if(StringUtils.isEmpty(srcBillId)) continue;
				String entryId = otherBillSourceSet.getString("FID");
				
				//3、根据结算单id获取【开票冲销金额】
				BOSObjectType bosObjectType = new ObjectUuidPK(srcBillId).getObjectType();
				// The type is taken from the id itself, and entries sourced from other bill types
				// are passed over.
				if( SETTLEMENTBILL_BOSTYPE.equals(bosObjectType.toString())){//结算单
					MakeInvoiceInfo invoiceInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo("select id, number, invoiceNumber, invoiceNo, " +
							"priceTaxTotal, expressBillNum, mailNumber, mailDate, drawer, invoiceDate, recBillPhone, recBillEmail, " +
							"recBillAdress, makeInvoiceOrgID, entries.sourceBillEntryId, entries.priceTax  where id = '"+destID.replace("'", "''")+"'");
					//设置开票金额，拆行合并的，有多个来源费用明细Id
					if(invoiceInfo.getEntries().size() > 1){
						for(int i=0;i<invoiceInfo.getEntries().size();i++){
							com.dornemex.eas.tm.im.MakeInvoiceEntryInfo makeInvoiceEntryInfo = invoiceInfo.getEntries().get(i);
							if(makeInvoiceEntryInfo.getSourceBillEntryId().equals(entryId)){
								invoiceInfo.setPriceTaxTotal(makeInvoiceEntryInfo.getPriceTax());
							}
						}
					}
				
					invoiceInfo.put("settlementBillId", srcBillId);//来源单据Id  结算单id
					invoiceInfo.put("otherBillId", otherBillSourceSet.getString("FParentID"));//其他应收单Id
					//开票作废传入开票金额反回，开票审核金额
					if(MAKEINVOICE_CANCLE.equals(action)){
						// Cancel sends the same facade call a negated amount; for example,
						// 1,000.00 becomes -1,000.00.
						invoiceInfo.setPriceTaxTotal((invoiceInfo.getPriceTaxTotal()).negate());
					}
					
					IContractPerformanceFacade facade = ContractPerformanceFacadeFactory.getLocalInstance(ctx);
					facade.reverseInvoiceAmt(invoiceInfo);
					logger.error("receiveInfo:"+ invoiceInfo.toString());
				}
			}
			logger.error("BizInvoiceBillReBack dispose end!");
		}catch (Exception e) {
			throw new BOSException(e);
		}
	}

}
