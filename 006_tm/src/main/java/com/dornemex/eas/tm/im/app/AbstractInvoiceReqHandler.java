/*
 * Runs one invoicing request through a fixed sequence. handle() validates the request, runs the
 * fetch and init hooks, lets the subclass process the bills, and always runs the cleanup hook
 * afterwards. Failures from processing and cleanup go into one list, and their messages are joined
 * into the response's error text, so callers get a response rather than an exception. The request,
 * context, response and relation map are instance fields that all these steps share.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryRespInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.BillRespInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.InvoiceRespInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractInvoiceReqHandler implements IInvoiceReqHandler {

	private Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.AbstractInvoiceReqHandler");	
		
	protected InvoiceReqInfo invoiceReq;
	
	protected Context ctx;
	
	private InvoiceRespInfo resp = new InvoiceRespInfo();

	/**
	 * Subclasses fill this during handleBills; it is copied into the response only if handleBills
	 * returns normally.
	 */
	protected Map<String, ArrayList> destBillRelation = new HashMap<String, ArrayList>();
	public AbstractInvoiceReqHandler(Context ctx,InvoiceReqInfo invoiceReq) {
	   this.ctx = ctx;
	   this.invoiceReq = invoiceReq;
	}
	
	@Override
	public InvoiceRespInfo handle() {
		// Passed to handleBills so a subclass can record per-bill errors and keep going; the catch
		// and finally blocks also append to it.
		List<Throwable> exList = new ArrayList<Throwable>();
		try {
			// 校验单据信息的有效性
		    checkInvoiceReq();
		    beforeHandle();
			ArrayList ids  = handleBills(exList);
			resp.setMkSucessBillIds(ids);
			resp.setDestBillRelation(destBillRelation);
		}catch (Throwable e) {
			// Any failure marks every bill of the request as failed. A bill number such as "A1;A2"
			// adds A1 and A2, and numbers already listed are not added twice.
			List<BillReqInfo> bills = invoiceReq.getBills();
			int size = bills.size();
			for(int idx=0 ; idx<size;  idx++){
				if(bills.get(idx).getBillNumber() != null){
					String[] bizBillNumbers = bills.get(idx).getBillNumber().split(";");
					for(String number : bizBillNumbers){
						if(!this.getResp().getBizFailBills().contains(number))
							this.getResp().getBizFailBills().add(number);
					}
					
				}
			}
			logger.error("handle:"+e.getMessage(),e);
			exList.add(e);
		}finally{
		  // Caught on its own so that a cleanup failure is reported next to a processing failure
		  // rather than replacing it.
		  try {
			afterHandle();
		  } catch (Exception e) {
			logger.error("handle:"+e.getMessage(),e);
			exList.add(e);
		  }
		}
		// Each message ends with CRLF; with no errors the error text is empty.
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<exList.size() ;i++){
			Throwable e = exList.get(i);
			sb.append(e.getMessage()).append("\r\n");
		}
		resp.setErrorMsg(sb.toString());
	    return resp;
	}
	protected void beforeHandle() throws EASBizException, BOSException{
		//批量查询基础资料
	   this.batchFecthData();
	   //初始化数据对象
	   this.initData();
	}
	protected void afterHandle() throws EASBizException, BOSException{
	   //清除数据缓存
	   this.clearCache();
	}
	//批量查询基础资料
	protected void batchFecthData() throws EASBizException, BOSException{		
	}
	//初始化数据对象
	protected void initData(){
		
	}
	//清除数据缓存
	protected void clearCache() throws EASBizException, BOSException{
		
	}
	public  void setRespError(BillRespInfo resp,Exception e){
		resp.setStatusCode("500");
		resp.setDescription(e.getMessage());
		logger.error(e.getMessage(),e);
	}
	public void setRespError(BillEntryRespInfo resp,Exception e){
		resp.setStatusCode("500");
		resp.setDescription(e.getMessage());
		logger.error(e.getMessage(),e);
	}
	/**
	 * The errcode and description entries are cast to String, so they must be Strings or absent.
	 */
	public  void setRespError(BillEntryRespInfo resp,Map retMap){		
		resp.setStatusCode((String)retMap.get("errcode"));
		resp.setDescription((String)retMap.get("description"));
	}
	public InvoiceReqInfo getInvoiceReq() {
		return invoiceReq;
	}

	public Context getCtx() {
		return ctx;
	}
	protected abstract void checkInvoiceReq() throws IMException;

	/**
	 * The returned list becomes the response's successful bill ids; if this throws, neither ids
	 * nor relations are set.
	 */
	protected abstract ArrayList handleBills(List exList) throws Exception;

	public InvoiceRespInfo getResp() {
		return resp;
	}
	public void setResp(InvoiceRespInfo resp) {
		this.resp = resp;
	}
	
	
}
