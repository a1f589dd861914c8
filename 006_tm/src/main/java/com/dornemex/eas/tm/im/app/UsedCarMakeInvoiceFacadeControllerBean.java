/*
 * Runs the server-side checks and builds the service requests for used-car invoice records when
 * they are made, printed, reprinted or cancelled. The single-record checks load the record, verify
 * the function permission for its company and, for make and cancel, verify its status. The batch
 * print and reprint pre-checks verify permission once per distinct company and check the print
 * flags and invoice-number sequence, then return a map holding either errorMsg or successMsg plus
 * orderIds. For each id, the three build methods begin a log entry, run the matching single-record
 * check through the facade and call the service facade. They collect one result map per id, and a
 * check failure becomes an error entry instead of stopping the batch.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IUsedCarMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceCollection;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 功能:二手车开票信息控制层实现类 <br/>
 */
public class UsedCarMakeInvoiceFacadeControllerBean extends AbstractUsedCarMakeInvoiceFacadeControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.UsedCarMakeInvoiceFacadeControllerBean");

	/**
	 * Chooses the permission item from isRePrint, loads the record and checks that permission
	 * against the record's company; the status and print flag are not examined here.
	 */
	protected void _checkBeforePrint(Context ctx, String invoiceId,
			boolean isRePrint) throws BOSException, EASBizException {
		String permItemName = "";
		if (isRePrint) {
			permItemName = "im_usedCarMakeInvoice_reprint"; // 重打印
		} else {
			permItemName = "im_usedCarMakeInvoice_printInvoice"; // 发票打印
		}
		UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx)
				.getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId),
						IMSelectorFactory.getUsedCarMakeInvoiceSelectors()); // 开票信息
		// check
		try {
			// Any exception from the permission check, runtime ones included, is rethrown as an
			// IMException carrying only the original message text.
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					invoice.getCompany().getId().toString(), permItemName);
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { e
					.getMessage() });
		}

	}

	/**
	 * Passes only when the caller has the cancel permission for the record's company and the
	 * record's status is MAKED; otherwise it throws IMException.
	 */
	protected void _checkBeforeCancel(Context ctx, String invoiceId)
			throws BOSException, EASBizException {
		StringBuffer errorMsg = new StringBuffer();
		UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx)
				.getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId),
						IMSelectorFactory.getUsedCarMakeInvoiceSelectors());
		// check
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					invoice.getCompany().getId().toString(),
					"im_usedCarMakeInvoice_cancel");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { e
					.getMessage() });
		}
		// 只有已开票状态才允许作废
		if (!InvoiceBillStatus.MAKED.equals(invoice.getStatus())) {
			errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDCANCEL"))
					.append(";\r\n");
		}
		// Messages are collected first and thrown once, so further status rules can append to
		// errorMsg before this single throw.
		if (errorMsg.length() > 0) {
			throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg
					.toString() });
		}

	}

	/**
	 * The result map stays empty for an empty idSet; otherwise it holds errorMsg, or successMsg
	 * and orderIds once every check passes. Reprinting requires all selected records to be printed
	 * already, and their numbers must pass the reprint variant of the sequence check.
	 */
	protected Map _checkBeforeRePrint(Context ctx, Set idSet)
			throws BOSException, EASBizException {
		ArrayList orderIds = new ArrayList();
		Map retMap = new HashMap();
		String errorMsg = "";
		// With no ids, nothing is queried and the caller receives an empty map without any of the
		// three keys.
		if (idSet.size() > 0) {
			// 是否有操作的权限
			List<String> billIds = new ArrayList<String>();
			for (Iterator it = idSet.iterator(); it.hasNext();) {
				String billid = (String) it.next();
				billIds.add(billid);
			}
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			UsedCarMakeInvoiceInfo info = null;
			// A set, so a batch spread over many records of the same company triggers one
			// permission entry per company rather than per record.
			Set companyids = new HashSet();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("company.id"));
			filter.getFilterItems().add(
					new FilterItemInfo("id", new HashSet(billIds),
							CompareType.INCLUDE));
			ev.setFilter(filter);
			ev.setSelector(sic);
			UsedCarMakeInvoiceCollection coll = UsedCarMakeInvoiceFactory
					.getLocalInstance(ctx).getUsedCarMakeInvoiceCollection(ev);
			if (coll.size() > 0) {
				for (int i = 0; i < coll.size(); i++) {
					info = coll.get(i);
					companyids.add(info.getCompany().getId().toString());
				}
			}
			// The batch check uses the print permission item, not the reprint item used by the
			// single-record reprint check.
			IMFacadeFactory.getLocalInstance(ctx).checkBatchPermission(
					new ArrayList(companyids),
					"im_usedCarMakeInvoice_printInvoice");
			// 1.判断是否全部打印过了

			if (isAllPrint(ctx, idSet, false)) {
			} else {
				// Reached when at least one selected record still has isPrint false, i.e. not
				// everything has been printed yet.
				errorMsg = errorMsg
						+ IMUtils.getIMResource(ctx, "HAVE_INVOICE_NOTPRINT");
			}
			// 发票号是否连续；
			errorMsg = errorMsg + isSeqPrint(ctx, idSet, false, true, orderIds);
			// isSeqPrint returns "" on success, so errorMsg stays empty only if both checks
			// passed; two failures are concatenated without a separator.
			if (!"".equals(errorMsg)) {
				retMap.put("errorMsg", errorMsg);
			} else {
				// Safe to read the first record here because isSeqPrint has already returned a
				// message for an empty result.
				String successMsg = getSuccessMessage(ctx, idSet);
				retMap.put("successMsg", successMsg);
				retMap.put("orderIds", orderIds);
			}
		}
		return retMap;
	}

	/**
	 * 判断所选开票信息中是否不存在打印标记等于 isPrint 的记录
	 * 
	 * @return
	 * @throws BOSException
	 */
	private boolean isAllPrint(Context ctx, Set idSet, boolean isPrint)
			throws BOSException {
		// Returns true when no selected record has isPrint equal to the flag: with false it means
		// every selected record is printed, and with true it means none is. Callers only reach it
		// with a non-empty idSet.
		IUsedCarMakeInvoice iMkInvoice = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("isPrint", Boolean.valueOf(isPrint),
				CompareType.EQUALS));
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		view.setSelector(sic);
		UsedCarMakeInvoiceCollection mkInvoiceCol = iMkInvoice
				.getUsedCarMakeInvoiceCollection(view);
		if (mkInvoiceCol.size() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 是否按顺序打印
	 * 
	 * @return
	 * @throws BOSException
	 */
	private String isSeqPrint(Context ctx, Set idSet, boolean isPrintList,
			boolean isRePrint, ArrayList orderIds) throws BOSException {
		// Returns "" when the records can be printed as one run, otherwise the localized message
		// for the first rule broken. Records are read sorted by invoiceNo, their ids are appended
		// to orderIds in that order, and the caller must pass a fresh list.
		IUsedCarMakeInvoice iMkInvoice = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		view.setSelector(sic);
		SorterItemCollection sorterColl = new SorterItemCollection();
		sorterColl.add(new SorterItemInfo("invoiceNo"));
		view.setSorter(sorterColl);
		UsedCarMakeInvoiceCollection mkInvoiceCol = iMkInvoice
				.getUsedCarMakeInvoiceCollection(view);
		int size = mkInvoiceCol.size();
		UsedCarMakeInvoiceInfo invoice0 = size > 0 ? mkInvoiceCol.get(0) : null;
		// Only the first record's invoiceNumber is tested for null here; a null on a later record
		// fails the equality check below instead.
		if (size == 0 || invoice0==null || invoice0.getInvoiceNumber() == null) {
			return IMUtils.getIMResource(ctx, "INVOICENUMBER_HAVENULLVALUE");
		}
		// ////////////////////////////////判断票号是否相同开始 ////////////////////////////
		// 1.票种打印不支持多个票号打印，同时选择两种票种进行打印，需要逐个票种进行打印，即同种票种，需要票号为同一票号（避免前面有打印过，后面未打印此情况）。
		if (!isPrintList) {
			String invoiceNumber0 = invoice0.getInvoiceNumber();
			for (int idx = 1; idx < size; idx++) {
				if (!invoiceNumber0.equals(mkInvoiceCol.get(idx)
						.getInvoiceNumber())) {
					return IMUtils.getIMResource(ctx,
							"NOT_SUPPORT_MULTINUMBERPRINT");
				}
			}
		}
		// ///////////////////////////////判断票号是否相同结束 ////////////////////////////
		for (int i = 0; i < mkInvoiceCol.size(); i++) {
			// Filled before the invoiceNo sequence test, so orderIds can already contain ids when
			// that test then fails; callers only publish it on success.
			orderIds.add(mkInvoiceCol.get(i).getId().toString());
		}
		if (!isPrintList) {
			// After sorting, the first and last records give the ends of the run of invoice
			// numbers.
			String invoiceNoStart = invoice0.getInvoiceNo();
			String invoiceNoEnd = mkInvoiceCol.get(size - 1).getInvoiceNo();
			if (invoiceNoStart == null || invoiceNoEnd == null) {
				return IMUtils.getIMResource(ctx, "INVOICENO_HAVENULLVALUE");
			}
			// A non-numeric invoiceNo makes Long.parseLong throw NumberFormatException out of this
			// method.
			long noStart = Long.parseLong(invoiceNoStart);
			long noEnd = Long.parseLong(invoiceNoEnd);
			long noDiff = noEnd - noStart;
			// Sequence test: for 101, 102, 103 the diff is 2 and size-1 is 2, so it passes; for
			// 101, 102, 104 the diff is 3, so it fails.
			if (noDiff != size - 1) {
				String retValue = IMUtils
						.getIMResource(ctx, "INVOICE_ISNOT_SEQPRINT");
				// The reprint path reports a distinct message for the same non-consecutive
				// condition.
				if(isRePrint){
					retValue = IMUtils.getIMResource(ctx, "INVOICE_ISNOTSEQ_CANNOTREPRINT");					
				}
				return retValue;
			}
		}
		return "";
	}

	/**
	 * 获取打印提示信息
	 * 
	 * @throws BOSException
	 */
	private String getSuccessMessage(Context ctx, Set idSet)
			throws BOSException {
		// Builds the confirmation text from the record with the lowest invoiceNo, using the same
		// filter and sort as isSeqPrint. It needs at least one matching record because get(0) is
		// read unconditionally.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		sic.add(new SelectorItemInfo("invoiceType"));
		view.setSelector(sic);
		SorterItemCollection sorterColl = new SorterItemCollection();
		sorterColl.add(new SorterItemInfo("invoiceNo"));
		view.setSorter(sorterColl);
		UsedCarMakeInvoiceCollection mkInvoiceCol = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx).getUsedCarMakeInvoiceCollection(view);
		UsedCarMakeInvoiceInfo invoice0 = mkInvoiceCol.get(0);
		String successMsg = "";
		// Three label/value lines joined by "\n", with no newline after the last one.
		successMsg = successMsg
				+ IMUtils.getIMResource(ctx, "INVOICETYPE") + "：" + invoice0.getInvoiceType() + "\n";
		successMsg = successMsg
				+ IMUtils.getIMResource(ctx, "INVOICENUMBER") + "：" + invoice0.getInvoiceNumber() + "\n";
		successMsg = successMsg
		+ IMUtils.getIMResource(ctx, "INVOICENO") + "：" + invoice0.getInvoiceNo();
		return successMsg;
	}

	/**
	 * Batch print pre-check. It matches the reprint pre-check, but it requires that none of the
	 * selected records is printed yet and passes isRePrint false to the sequence check.
	 */
	protected Map _checkBeforePrint(Context ctx, Set idSet)
			throws BOSException, EASBizException {
		ArrayList orderIds = new ArrayList();
		Map retMap = new HashMap();
		String errorMsg = "";
		if (idSet.size() > 0) {
			// 是否有操作的权限
			List<String> billIds = new ArrayList<String>();
			for (Iterator it = idSet.iterator(); it.hasNext();) {
				String billid = (String) it.next();
				billIds.add(billid);
			}
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			UsedCarMakeInvoiceInfo info = null;
			Set companyids = new HashSet();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("company.id"));
			filter.getFilterItems().add(
					new FilterItemInfo("id", new HashSet(billIds),
							CompareType.INCLUDE));
			ev.setFilter(filter);
			ev.setSelector(sic);
			UsedCarMakeInvoiceCollection coll = UsedCarMakeInvoiceFactory
					.getLocalInstance(ctx).getUsedCarMakeInvoiceCollection(ev);
			if (coll.size() > 0) {
				for (int i = 0; i < coll.size(); i++) {
					info = coll.get(i);
					companyids.add(info.getCompany().getId().toString());
				}
			}
			IMFacadeFactory.getLocalInstance(ctx).checkBatchPermission(
					new ArrayList(companyids),
					"im_usedCarMakeInvoice_printInvoice");

			// 1.判断是否全部未打印
			if (isAllPrint(ctx, idSet, true)) {
			} else {
				// Reached when at least one selected record already has isPrint true.
				errorMsg = errorMsg + IMUtils.getIMResource(ctx, "INVOICE_ISNOT_ALLPRINT");
			}
			// 发票号是否连续；
			errorMsg = errorMsg + isSeqPrint(ctx, idSet, false, false, orderIds);
			if (!"".equals(errorMsg)) {
				retMap.put("errorMsg", errorMsg);
			} else {
				String successMsg = getSuccessMessage(ctx, idSet);
				retMap.put("successMsg", successMsg);
				retMap.put("orderIds", orderIds);
			}
		}
		return retMap;
	}

	/**
	 * Returns one map per id, in input order. A failed check gives error, exception, billId and
	 * number; a success gives billId, number, info and invokeParam, so callers can tell them apart
	 * by the error key. BOSException is not caught and aborts the whole list.
	 */
	protected ArrayList _buildMakePwyParam(Context ctx, ArrayList ids,
			TransSrcSystemEnum ownerSystem) throws BOSException,
			EASBizException {
		ArrayList retList = new ArrayList();
		for (int i = 0; i < ids.size(); i++) {
			String mkBillID = ids.get(i).toString();
			UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory
					.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(
							new ObjectUuidPK(mkBillID),
							IMSelectorFactory.getUsedCarMakeInvoiceSelectors());
			// A red-flagged record is sent with the red make service type; any other record uses
			// the normal make type.
			PwyServiceType serviceType = invoice.isIsRedVoice() ? PwyServiceType.OPR_INV_USEDCAR_RED_MAKE
					: PwyServiceType.OPR_INV_USEDCAR_MAKE;

			// ///////////////////////////////////////////
			IObjectPK logPK = null;
			String billID = invoice.getId().toString();
			try{
				String logItemName = "im_usedCarMakeInvoice_make";
				String actionName = IMUtils.getString(
			            "com.dornemex.eas.tm.im.LogResource", logItemName,
			            ctx.getLocale()); /* 开票 */
			    String logDetail = invoice.getNumber();
			    // The log entry is begun before the check, so a record that fails its check still
			    // has an entry begun for it.
			    logPK = LogUtils.beginLog(ctx, actionName, invoice
			            .getBOSType(), new ObjectUuidPK(billID), logDetail,
			            logItemName, invoice.getCompany().getId().toString());
				// Calling through the facade factory runs checkBeforeMake as a facade call rather
				// than as a direct local method call.
				UsedCarMakeInvoiceFacadeFactory.getLocalInstance(ctx)
				.checkBeforeMake(invoice.getId().toString()); // check
			} catch (EASBizException e) {
				// Only EASBizException, which includes IMException from the check, is turned into
				// an error entry; the loop then continues with the next id.
				Map resultMap = new HashMap();
				resultMap.put("error", "exception");
				resultMap
						.put("exception", invoice.getNumber() + ":" + e.getMessage());
				resultMap.put("billId", invoice.getId().toString());
				resultMap.put("number", invoice.getNumber());// 开票通知单号
				retList.add(resultMap);
				continue;
			}
			// ///////////////////////////////////////////
			PwyActionParam actionParam = new PwyActionParam(serviceType,
					ownerSystem, invoice.getCompany().getId().toString(),
					invoice.getId().toString(), null);
			PwyInvokeParam invokeParam = PwyServiceFacadeFactory
					.getLocalInstance(ctx).invoke(actionParam);
			// The key of the log entry begun above travels with the invoke result as a string.
			invokeParam.setLogPK(logPK.toString());
			Map resultMap = new HashMap();
			resultMap.put("billId", invoice.getId().toString());
			resultMap.put("number", invoice.getNumber());// 开票通知单号
			resultMap.put("info", invoice);
			resultMap.put("invokeParam", invokeParam);
			retList.add(resultMap);
		}
		return retList;
	}

	/**
	 * Same flow as the make builder, except that both print and reprint send OPR_INV_USEDCAR_PRINT
	 * and only the log item name depends on isRePrint.
	 */
	protected ArrayList _buildPrintPwyParam(Context ctx, ArrayList ids,
			TransSrcSystemEnum ownerSystem, boolean isRePrint)
			throws BOSException, EASBizException {
		ArrayList retList = new ArrayList();
		for (int i = 0; i < ids.size(); i++) {
			String mkBillID = ids.get(i).toString();
			UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory
					.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(
							new ObjectUuidPK(mkBillID),
							IMSelectorFactory.getUsedCarMakeInvoiceSelectors());
			// ///////////////////////////////////////////
			IObjectPK logPK = null;
			String billID = invoice.getId().toString();
			try{
				String logItemName = isRePrint ? "im_usedCarMakeInvoice_rePrint"
						: "im_usedCarMakeInvoice_printInvoice"; /* 发票打印 */
				String actionName = IMUtils.getString(
			            "com.dornemex.eas.tm.im.LogResource", logItemName,
			            ctx.getLocale()); 
			    String logDetail = invoice.getNumber();
			    logPK = LogUtils.beginLog(ctx, actionName, invoice
			            .getBOSType(), new ObjectUuidPK(billID), logDetail,
			            logItemName, invoice.getCompany().getId().toString());
				// The single-record print check verifies permission only, so print flags and
				// sequence are enforced only by the batch pre-checks.
				UsedCarMakeInvoiceFacadeFactory.getLocalInstance(ctx)
				.checkBeforePrint(invoice.getId().toString(), isRePrint);
			} catch (EASBizException e) {
				Map resultMap = new HashMap();
				resultMap.put("error", "exception");
				resultMap
						.put("exception", invoice.getNumber() + ":" + e.getMessage());
				resultMap.put("billId", invoice.getId().toString());
				resultMap.put("number", invoice.getNumber());// 开票通知单号
				retList.add(resultMap);
				continue;
			}
			// ///////////////////////////////////////////
			PwyActionParam actionParam = new PwyActionParam(
					PwyServiceType.OPR_INV_USEDCAR_PRINT, ownerSystem, invoice
							.getCompany().getId().toString(), invoice.getId()
							.toString(), null);
			PwyInvokeParam invokeParam = PwyServiceFacadeFactory
					.getLocalInstance(ctx).invoke(actionParam);
			invokeParam.setLogPK(logPK.toString());
			Map resultMap = new HashMap();
			resultMap.put("billId", invoice.getId().toString());
			resultMap.put("number", invoice.getNumber());// 开票通知单号
			resultMap.put("info", invoice);
			resultMap.put("invokeParam", invokeParam);
			retList.add(resultMap);
		}
		return retList;
	}

	/**
	 * Same flow as the make builder, using the cancel log item, the cancel check and
	 * OPR_INV_USEDCAR_CANCEL; only records in MAKED status get an invoke entry.
	 */
	protected ArrayList _buildCancelPwyParam(Context ctx, ArrayList ids,
			TransSrcSystemEnum ownerSystem) throws BOSException,
			EASBizException {
		ArrayList retList = new ArrayList();
		for (int i = 0; i < ids.size(); i++) {
			String mkBillID = ids.get(i).toString();
			UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory
					.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(
							new ObjectUuidPK(mkBillID),
							IMSelectorFactory.getUsedCarMakeInvoiceSelectors());
			// ///////////////////////////////////////////
			IObjectPK logPK = null;
			String billID = invoice.getId().toString();
			try{
				String logItemName = "im_usedCarMakeInvoice_cancel";
				String actionName = IMUtils.getString(
			            "com.dornemex.eas.tm.im.LogResource", logItemName,
			            ctx.getLocale()); 
			    String logDetail = invoice.getNumber();
			    logPK = LogUtils.beginLog(ctx, actionName, invoice
			            .getBOSType(), new ObjectUuidPK(billID), logDetail,
			            logItemName, invoice.getCompany().getId().toString());
				UsedCarMakeInvoiceFacadeFactory.getLocalInstance(ctx)
				.checkBeforeCancel(invoice.getId().toString());
			} catch (EASBizException e) {
				Map resultMap = new HashMap();
				resultMap.put("error", "exception");
				resultMap
						.put("exception", invoice.getNumber() + ":" + e.getMessage());
				resultMap.put("billId", invoice.getId().toString());
				resultMap.put("number", invoice.getNumber());// 开票通知单号
				retList.add(resultMap);
				continue;
			}
			// ///////////////////////////////////////////
			PwyActionParam actionParam = new PwyActionParam(
					PwyServiceType.OPR_INV_USEDCAR_CANCEL, ownerSystem,
					invoice.getCompany().getId().toString(), invoice.getId()
							.toString(), null);
			PwyInvokeParam invokeParam = PwyServiceFacadeFactory
					.getLocalInstance(ctx).invoke(actionParam);
			invokeParam.setLogPK(logPK.toString());
			Map resultMap = new HashMap();
			resultMap.put("billId", invoice.getId().toString());
			resultMap.put("number", invoice.getNumber());// 开票通知单号
			resultMap.put("info", invoice);
			resultMap.put("invokeParam", invokeParam);
			retList.add(resultMap);
		}
		return retList;
	}

	/**
	 * Passes only when the caller has the make permission for the record's company and the
	 * record's status is AUDITED; otherwise it throws IMException.
	 */
	protected void _checkBeforeMake(Context ctx, String invoiceId)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory
				.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(
						new ObjectUuidPK(invoiceId),
						IMSelectorFactory.getUsedCarMakeInvoiceSelectors()); // 开票信息
		// check
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					invoice.getCompany().getId().toString(),
					"im_usedCarMakeInvoice_make");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG, new Object[] { e
					.getMessage() });
		}

		StringBuffer errorMsg = new StringBuffer();
		if (!InvoiceBillStatus.AUDITED.equals(invoice.getStatus())) {
			errorMsg.append(IMUtils.getIMResource(ctx, "AUDITEDMAKE"));
		}
		if (errorMsg.length() > 0) {
			throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg
					.toString() });
		}
	}
}
