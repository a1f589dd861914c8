/*
 * Finds the already-issued invoices that belong to the bills of an invoice request. handleBills
 * takes the distinct non-null bill ids and reads their invoice numbers from a source table picked
 * by the bill type. It then joins the relation and invoice tables on those bills and numbers,
 * loads each match with the print selector, and returns the distinct invoice ids. An empty result
 * raises IMException. handleInvoice is left to subclasses.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryRespInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 申请开具发票时通过发票生成单据的销售单据handler
 */
public abstract class AbstractPrintInvoiceReqHandler extends AbstractInvoiceReqHandler implements IInvoiceReqHandler
{

	/**
	 * This logger is used only to record SQL failures before they are rethrown as BOSException.
	 */
	private Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.AbstractPrintInvoiceReqHandler");
	
	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 * @param invoiceReq
	 *            开票申请
	 */
	public AbstractPrintInvoiceReqHandler(Context ctx,
			InvoiceReqInfo invoiceReq)
	{
		super(ctx, invoiceReq);
	}

	/**
	 * 执行动作
	 * 
	 * @param inv
	 *            发票
	 * @param respInfo
	 *            申请单
	 */
	protected abstract void handleInvoice(MakeInvoiceInfo inv,
			BillEntryRespInfo respInfo);

	/**
	 * 处理每张单
	 */
	protected ArrayList handleBills(List exceptionList) throws Exception
	{
		// invoiceReq and ctx come from AbstractInvoiceReqHandler. The returned set drops bills
		// without an id and removes repeated ids.
		Set<String> billIdSet = collectBill(invoiceReq.getBills());
		ArrayList<String> makeBillIDs=new ArrayList<String>();
		
		//会有重复的ID, 要把重复的去掉
		MakeInvoiceCollection invoiceColl = queryInvoices(billIdSet);
		
		if(invoiceColl!=null){
			for( int i = 0; i < invoiceColl.size(); ++i  ){
				MakeInvoiceInfo invoiceInfo = invoiceColl.get(i);
				// One invoice can link to several bills, so the query can return it more than
				// once. For example, invoice A linked to bills B1 and B2 gives two rows but only
				// one entry in makeBillIDs. The list keeps first-seen order.
				if(!makeBillIDs.contains(invoiceInfo.getId().toString())){
					makeBillIDs.add(invoiceInfo.getId().toString());
				}
			}
		}
		return makeBillIDs;
	}
	
	/**
	 * 汇总需要处理的单
	 * 
	 * @param bills
	 * @return
	 */
	private Set<String> collectBill(List<BillReqInfo> bills)
	{
		Set<String> billIdSet = new HashSet<String>();
		int size = bills.size();
		for (int idx = 0; idx < size; idx++)
		{
			BillReqInfo billReq = bills.get(idx);
			if (billReq.getBillId() != null)
			{
				billIdSet.add(billReq.getBillId());
			}
		}
		return billIdSet;
	}

	/**
	 * 查找对应单据的发票
	 * 
	 * @param billIdSet
	 * @return
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	private MakeInvoiceCollection queryInvoices(Set<String> billIdSet) throws EASBizException, BOSException
	{
		MakeInvoiceCollection invoiceColl = getInvoiceByBills( billIdSet );
		// Finding no invoice is an error, not an empty result, so callers never get an empty
		// collection from here.
		if (invoiceColl.size() == 0)
			throw new IMException(IMException.ERRORMSG, new Object[]
			{ IMUtils.getIMResource(ctx, "INVOICE_NOTFOUND") });
		return invoiceColl;
	}

	/**
	 * 根据单据找出对应的所有发票
	 * @param billIdSet
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private MakeInvoiceCollection getInvoiceByBills(Set<String> billIdSet) throws BOSException, EASBizException
	{
		Set<String> invoiceNoSet = getInvoiceNoListByAROtherBillIDSet(billIdSet); 
		MakeInvoiceCollection invoiceColl =new MakeInvoiceCollection();	
		// Returning early avoids building an "IN ()" clause with zero placeholders, which is not
		// valid SQL.
		if (billIdSet.size() ==0 || invoiceNoSet.isEmpty()){
			return invoiceColl;
		}
		// Only invoices whose status column is '4' and whose number appears among the source
		// numbers are matched. For 2 bills and 3 numbers the clauses become "IN (?,?)" and "IN
		// (?,?,?)".
		String selectSQL  = "SELECT relation.FInvoiceBillID as invoiceID " +
        "FROM T_IM_MakeInvoiceRelation as relation " +
        " INNER JOIN T_IM_MakeInvoice as mkBill on mkBill.fid = relation.FInvoiceBillID " +
        " WHERE relation.FBizBillID IN ("+ placeholders( billIdSet.size() ) +")" +
        " and mkBill.FStatus = '4' and mkBill.FInvoiceNo in (" + placeholders( invoiceNoSet.size() ) + ")";
		// The parameter order must match the placeholder order: bill ids first, then invoice
		// numbers. In the example above that gives 5 bound values.
		List<Object> params = new ArrayList<Object>( billIdSet );
		params.addAll( invoiceNoSet );
		 
        IRowSet rs = DbUtil.executeQuery( ctx, selectSQL, params.toArray() );
        
        try
		{
			while (rs.next())
			{
				try
				{
					String invoiceID = rs.getString( "invoiceID" );
					// Each row loads a full invoice with the print selector, one lookup per row. A
					// row whose invoice cannot be found aborts the whole search with
					// QUERYINVOICE_FAILURE.
					MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo( new ObjectUuidPK( invoiceID ), MakeInvoiceInfo.getPrintSelector() );
					invoiceColl.add(invoice);
				}
				catch( ObjectNotFoundException e)
				{
					throw new IMException(IMException.ERRORMSG, new Object[]{IMUtils.getIMResource(ctx, "QUERYINVOICE_FAILURE")});
				}
			}
			return invoiceColl;
		}
		catch( SQLException e)
		{
			logger.error(e.getMessage(),e);
			throw new BOSException(e.getMessage());
		}
	}
	
	/**
	 * 从其他应收单取出源发票号
	 * @param billIdSet
	 * @return
	 * @throws BOSException
	 */
	private Set<String> getInvoiceNoListByAROtherBillIDSet(Set<String> billIdSet) throws BOSException{
		if (billIdSet.isEmpty()){
			return new HashSet<String>();
		}
		// The whole set is looked up in the single table chosen by the type of one id. Because the
		// set is a HashSet, which id comes first is not defined.
		String billID = billIdSet.iterator().next();
		String bosType = BOSUuid.read(billID).getType().toString();
		
		// An id whose BOS type equals this constant is read from t_ar_otherbill; every other type
		// is read from t_im_makeInvoiceReq.
		String tableName  = bosType.equals("FC910EF3") ? "t_ar_otherbill" : "t_im_makeInvoiceReq";
		
		try
		{
			String selectSQL  = "select FInvoiceNo from "+tableName+" where fid in ("+ placeholders( billIdSet.size() ) +")";
			IRowSet rs = DbUtil.executeQuery( ctx, selectSQL, billIdSet.toArray() );
			Set<String> invoiceNoSet=new HashSet<String>();
			while (rs.next())
			{
				String invoiceNo = rs.getString("FInvoiceNo");
				// One column can hold several numbers separated by ';'. For example, "001;002"
				// adds "001" and "002", while null or empty values add nothing.
				if (invoiceNo!=null && !"".equals(invoiceNo)){
					String[] invoiceNoArr = invoiceNo.split(";");
					for(int i=0; i<invoiceNoArr.length; i++){
						invoiceNoSet.add(invoiceNoArr[i]);
					}
				}
			}
			return invoiceNoSet;
		}
		catch( SQLException e)
		{
			logger.error(e.getMessage(),e);
			throw new BOSException(e.getMessage());
		}
	}

	/**
	 * Builds the comma-separated '?' list for an IN clause, so values are bound, not concatenated
	 * into the SQL. A count of 3 gives "?,?,?" and 0 gives an empty string.
	 */
	private static String placeholders(int count)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
		{
			if (i > 0)
				sb.append(',');
			sb.append('?');
		}
		return sb.toString();
	}
}
