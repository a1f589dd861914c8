/*
 * Static customisation hooks for building invoices, arranged as before, override and after methods
 * for customer data, the invoice remark, entry products and bills. Only two bodies do any work,
 * and they share one key: getBillReqInfoFromReDevelop for an OtherBillInfo copies "invoiceRemark"
 * into the BillReqInfo, and afterSetInvoiceOrgId later copies that value onto the MakeInvoiceInfo
 * remark. Every override method returns false, every other before and after method is empty, and
 * getMakeInvoiceInfo returns null. So the remark only reaches the invoice when both calls see the
 * same BillReqInfo.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;

import java.util.Map;

/**
 * All members are static, so no instance or shared state exists between the hook calls.
 */
public class TaxManageCustomerImpl
{
	
	/**
	 * 重写 根据开票组织获取查询发票信息所需的组织信息
	 * 
	 * @param makeOrgID
	 *            发票组织ID
	 * @return 组织信息
	 */
	public static CompanyOrgUnitInfo getMakeInvoiceInfo(Context ctx,
			String makeOrgID) throws BOSException {
		// The organisation ID is not used; callers of this hook get null back.
		return null;
	}

	/**
	 * 重写 前置,设置客户信息.
	 */
	public static void beforSetCustomerInfo(Context ctx,
			MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException,
			BOSException {
	}

	/**
	 * 重写 覆盖,设置客户信息.
	 */
	public static boolean overrideSetCustomerInfo(Context ctx,
			MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException,
			BOSException {
		return false;
	}

	/**
	 * 重写 后置,设置客户信息.
	 */
	public static void afterCustomerInfo(Context ctx, MakeInvoiceInfo invoice,
			BillReqInfo billReq) throws EASBizException, BOSException {
	}

	/**
	 * 重写 前置,设置发票备注信息.
	 */
	public static void beforeSetInvoiceOrgId(Context ctx,
			MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException,
			BOSException {
	}

	/**
	 * 重写 覆盖,设置发票备注信息.
	 */
	public static boolean overrideSetInvoiceOrgId(Context ctx,
			MakeInvoiceInfo invoice, BillReqInfo billReq) throws EASBizException,
			BOSException {
		return false;
	}

	/**
	 * 重写 后置,设置发票备注信息.
	 */
	public static void afterSetInvoiceOrgId(Context ctx, MakeInvoiceInfo invoice,
			BillReqInfo billReq) throws EASBizException, BOSException {
		// instanceof is false for null, so a missing key, a null value or a non-String value
		// leaves the remark as it was. For example, "Batch A" under "invoiceRemark" becomes the
		// remark, while an Integer under that key is ignored.
		if (billReq.get("invoiceRemark") != null
				&& billReq.get("invoiceRemark") instanceof String) {
			// The key read here is the same one that getBillReqInfoFromReDevelop writes from the
			// other receivable bill.
			invoice.setRemark((String) billReq.get("invoiceRemark"));
		}
	}

	/**
	 * 重写 前置,设置发票分录 产品信息.
	 */
	public static void beforeSetProduct(Context ctx, MakeInvoiceInfo invoice,
			BillReqInfo billReq, BillEntryReqInfo entryReq,
			MakeInvoiceEntryInfo entry) {
	}

	/**
	 * 重写 覆盖,设置发票分录 产品信息.
	 */
	public static boolean overrideSetProduct(Context ctx,
			MakeInvoiceInfo invoice, BillReqInfo billReq,
			BillEntryReqInfo entryReq, MakeInvoiceEntryInfo entry)
			throws BOSException, EASBizException {
		return false;
	}

	/**
	 * 重写 后置,设置发票分录 产品信息.
	 */
	public static void afterSetProduct(Context ctx, MakeInvoiceInfo invoice,
			BillReqInfo billReq, BillEntryReqInfo entryReq,
			MakeInvoiceEntryInfo entry) {
	}

	/**
	 * 重写 其他应收单 给开票价税分离请求提供 其他业务的赋值
	 */
	public static void getBillReqInfoFromReDevelop(BillReqInfo billReq,
			OtherBillInfo otherBill) throws BOSException {
		// 将其他应收单上的发票备注带入请求
		billReq.put("invoiceRemark", otherBill.get("invoiceRemark"));
	}

	/**
	 * 重写 开发票请求 给价税分离请求提供 其他业务的赋值
	 */
	public static void getBillReqInfoFromReDevelop(BillReqInfo billReq,
			MakeInvoiceReqInfo reqBill) throws BOSException {
	}

	/**
	 * 重写 其他应收单分录 给开票价税分离请求提供 其他业务的赋值
	 */
	public static void getBillEntryReqInfoFromReDevelop(
			BillEntryReqInfo billEntryReq, OtherBillentryInfo otherBillEntry)
			throws BOSException {
	}

	/**
	 * 重写 开发票请求 给价税分离请求提供 其他业务的赋值
	 */
	public static void getBillEntryReqInfoFromReDevelop(
			BillEntryReqInfo billEntryReq, MakeInvoiceReqEntryInfo entryInfo)
			throws BOSException {
	}

	/**
	 * 重写 事前事件 给发票请求提供 其他业务的赋值
	 */
	public static void beforeSetBills(Context ctx, InvoiceReqInfo req,
			Map<String, IObjectValue> combinBill) throws EASBizException,
			BOSException {
	}

	/**
	 * 重写 覆盖事件 给发票请求提供 其他业务的赋值
	 */
	public static boolean overrideSetBills(Context ctx, InvoiceReqInfo req,
			Map<String, IObjectValue> combinBill) throws EASBizException,
			BOSException {
		// Neither the request nor the combinBill map is read or changed; the constant false is the
		// only output.
		return false;
	}

	/**
	 * 重写 事后事件 给发票请求提供 其他业务的赋值
	 */
	public static void afterSetBills(Context ctx, InvoiceReqInfo req,
			Map<String, IObjectValue> combinBill) throws EASBizException,
			BOSException {
	}
	
	/**
	 * 重写 后置,发票信息设置完成后调用.
	 */
	public static void afterSetInvoice(Context ctx, IObjectValue invoice,BillReqInfo billReq){
		
	}
}
