/*
 * Checks and generates invoices for used-car invoice requests on the server side. Before
 * invoicing, the bill and entry ids sent in are copied into sets. The check methods prune those
 * sets in place and record one reason per rejected id. The pruned sets, the original selections,
 * the error maps and one combined message are then returned. Print checks find invoices already
 * issued for the requests by matching relation tables against the invoice numbers stored on the
 * requests, then hand the ids to the used-car or VAT invoice facade. Generation opens an operation
 * log per bill or entry, locks the bills, calls the shared make-invoice facade and always unlocks.
 * Afterwards it closes only the logs whose ids were not reported as failed.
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
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.app.util.UsedCarServerUtil;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The invoice type is a string code. "1" selects the used-car permission items and used-car
 * invoice tables. "2" requires the request header's VAT invoice type to be VALUEADDEDTAXINV, and
 * "3" requires ELECTRONICSPECIALINVOICE. Any other code gets the non-used-car permission items and
 * the bill-level made-invoice check.
 */
public class UsedCarInvoiceReqFacadeControllerBean extends
		AbstractUsedCarInvoiceReqFacadeControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.UsedCarInvoiceReqFacadeControllerBean");
	/**
	 * The checks below compare against the literals "1", "2" and "3" directly, so these values
	 * only match by being kept equal to those literals.
	 */
	private static final String USEDCARMAKEINVOICE_VALUE = "1";
    private static final String SPECIALMAKEINVOICE_VALUE = "2";
    private static final String  ELESPECIALMAKEINVOICE_VALUE = "3";

	@Override
	protected Map _checkBeforeInvoice(Context ctx, Map params) throws BOSException, EASBizException {
		List selectBillIds = (List) params.get("billIds");
		List selectEntryIds = (List) params.get("entryIds");
		boolean isReq = ((Boolean) params.get("isReq")).booleanValue();
		String invoiceType = (String) params.get("invoiceType");

		Map billErrMap = new HashMap();
		Map billEntryErrMap = new HashMap();
		// Only these copies are pruned by the checks; the original lists go back untouched under
		// the "select" keys.
		Set volidBillIds = new HashSet(selectBillIds);
		Set volidEntryIds = new HashSet(selectEntryIds);

		// Bill checks must run first because the entry query filters by the surviving bill ids.
		checkBill(ctx, isReq, invoiceType, volidBillIds, billErrMap);
		checkEntry(ctx, invoiceType, volidBillIds, volidEntryIds, billEntryErrMap);

		// The original entry list, not the pruned set, is passed along with both error maps.
		StringBuffer errorMsg = buildErrorMsg(ctx, billErrMap, selectEntryIds, billEntryErrMap);
		Map ret = new HashMap();
		ret.put("volidBillIds", volidBillIds);
		ret.put("volidEntryIds", volidEntryIds);
		ret.put("selectBillIds", selectBillIds);
		ret.put("selectEntryIds", selectEntryIds);
		ret.put("billErrMap", billErrMap);
		ret.put("billEntryErrMap", billEntryErrMap);
		ret.put("errorMsg", errorMsg);
		return ret;
	}

	/**
	 * Loads every selected request in one query, then runs the permission, status and type checks
	 * before the made-invoice check. The second check sees only ids the first left in the set, so
	 * its SQL skips bills already rejected. An empty set returns without touching the database.
	 */
	protected void checkBill(Context ctx, boolean isReq, String invoiceType, Set idSet, Map billErrMap) throws BOSException, EASBizException {
		if (idSet.size() == 0) {
			return;
		}
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(IMSelectorFactory.getUsedCarInvoiceReqSelectors());
		UsedCarInvoiceReqCollection coll = UsedCarInvoiceReqFactory.getLocalInstance(ctx).getUsedCarInvoiceReqCollection(ev);

		checkInvoicePermission(ctx, isReq, invoiceType, idSet, billErrMap, coll);
		checkHasMakeInvoice(ctx, isReq, invoiceType, idSet, billErrMap, coll);
	}

	protected void checkInvoicePermission(Context ctx, boolean isReq, String invoiceType, Set idSet, Map billErrMap, UsedCarInvoiceReqCollection coll) throws BOSException {
		// The permission item depends on request versus direct invoicing and on type "1" versus
		// any other. For example, isReq false with type "2" gives im_usedCarInvoiceReq_invoiceVAT.
		String permItemName = "";
		if (isReq) {
			if ("1".equals(invoiceType)) {
				permItemName = "im_usedCarInvoiceReq_invoicereqUsedCar";
			} else {
				permItemName = "im_usedCarInvoiceReq_invoicereqVAT";
			}
		} else if ("1".equals(invoiceType)) {
			permItemName = "im_usedCarInvoiceReq_invoiceUsedCar";
		} else {
			permItemName = "im_usedCarInvoiceReq_invoiceVAT";
		}
		// Every loaded bill goes through all checks even after one fails. Because put replaces the
		// value, the last failing check's message is the one kept. A bill with no permission that
		// is also not audited reports only the status message.
		if (coll.size() > 0)
			for (int i = 0; i < coll.size(); i++) {
				UsedCarInvoiceReqInfo info = coll.get(i);
				String id = info.getId().toString();
				try {
					// The company on each bill decides where the permission is checked. A refusal
					// arrives as EASBizException, and its message becomes the reason.
					IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCompany().getId().toString(), permItemName);
				} catch (EASBizException e) {
					billErrMap.put(id, e.getMessage());
					idSet.remove(id);
				}
				if (!MakeInvoiceReqStatusEnum.AUDITED.equals(info.getStatus())) {
					billErrMap.put(id, IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource", "MSG_INVOICE_STATUSERROR", ctx));
					idSet.remove(id);
				}
				// Type "1" skips this test. Types "2" and "3" each demand their own VAT invoice
				// type on the request header.
				if ("2".equals(invoiceType)
						&& !PayInvoiceTypeEnum.VALUEADDEDTAXINV
								.equals(info.getVatInvoiceType())) {
					billErrMap.put(
							id,
							IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource",
									"MSG_INVOICETYPE_ERROR", ctx));
					idSet.remove(id);
				} else if ("3".equals(invoiceType)
						&& !PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE
								.equals(info.getVatInvoiceType())) {
					billErrMap.put(
							id,
							IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource",
									"MSG_INVOICETYPE_ERROR", ctx));
					idSet.remove(id);
				}
			}
	}

	/**
	 * Runs only for types other than "1"; used-car requests are checked per entry in
	 * checkHasUsedCarInvoice instead. Returns early when earlier checks have emptied the set.
	 */
	protected void checkHasMakeInvoice(Context ctx, boolean isReq, String invoiceType, Set idSet, Map billErrMap, UsedCarInvoiceReqCollection coll) throws BOSException {
		if (idSet.size() == 0) {
			return;
		}
		if (!"1".equals(invoiceType)) {
			StringBuffer sb = new StringBuffer();

			// The union all joins two reasons for rejection: the request already has a nonzero
			// invoiced amount, or it is linked to a make-invoice bill with status '1', '2' or '3'.
			// A bill matching both comes back twice, which does no harm because put and remove
			// give the same result when repeated.
			sb.append(" select fbizbillid from t_im_makeinvoicerelation t1 ");
			sb.append(" inner join t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid ");
			sb.append(" inner join t_im_usedcarinvoicereq src on t1.fbizbillid = src.fid");
			sb.append(" where t1.fbizbillid in").append(IMUtils.getInStringFromSet(idSet));
			sb.append(" and src.FInvoicedAmt <> 0");
			sb.append(" union  all ");
			sb.append(" select fbizbillid from t_im_makeinvoicerelation t1 ");
			sb.append(" inner join t_im_makeinvoice t2 on t1.FINVOICEBILLID = t2.fid ");
			sb.append(" inner join t_im_usedcarinvoicereq src on t1.fbizbillid = src.fid");
			sb.append(" where t1.fbizbillid in").append(IMUtils.getInStringFromSet(idSet));
			sb.append(" and t2.fid  in ");
			sb.append(" ( SELECT fid FROM ");
			sb.append("  t_im_makeinvoice ");
			sb.append("  where FStatus in ('1','2','3') )");

			// Only the SQLException message is carried into the BOSException.
			IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
			try {
				while (rs.next()) {
					String bizId = rs.getString("fbizbillid");
					billErrMap.put(
							bizId,
							IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource",
									"MSG_HAVE_MAKEINVOICE", ctx));
					idSet.remove(bizId);
				}
			} catch (SQLException e) {
				throw new BOSException(e.getMessage());
			}
		}
	}

	/**
	 * The bill set passed in has already been pruned by checkBill.
	 */
	protected void checkEntry(Context ctx, String invoiceType, Set idSet, Set entryIdSet, Map billEntryErrMap) throws BOSException {
		checkHasUsedCarInvoice(ctx, invoiceType, idSet, entryIdSet,billEntryErrMap);
	}

	/**
	 * Does work only for type "1", and only when both sets are non-empty. Entries whose bill was
	 * rejected are excluded by the FSrcObjectID filter, so they are neither flagged nor removed
	 * here.
	 */
	protected void checkHasUsedCarInvoice(Context ctx, String invoiceType, Set idSet, Set entryIdSet, Map billEntryErrMap) throws BOSException {
		if (idSet.size() == 0 || entryIdSet.size() == 0) {
			return;
		}
		StringBuffer sb;
		try {
			sb = new StringBuffer();
			if ("1".equals(invoiceType)) {
				// Mirrors the bill-level union at entry level against used-car invoices. An entry
				// is rejected if it has a nonzero invoiced amount or is linked to an invoice in
				// status '1', '2' or '3'.
				sb.append(" select FSrcEntryID from t_im_makeinvoicerelationEntry relationEntry ");
				sb.append(" inner join t_im_usedcarmakeinvoice invoice on relationEntry.FDestObjectID = invoice.fid ");
				sb.append(" inner join t_im_usedcarinvoicereqentry srcEntry on relationEntry.FSrcEntryID = srcEntry.fid");
				sb.append(" where relationEntry.FSrcEntryID in").append(IMUtils.getInStringFromSet(entryIdSet));
				sb.append(" and relationEntry.FSrcObjectID in").append(IMUtils.getInStringFromSet(idSet));
				sb.append(" and srcEntry.FInvoicedAmt <> 0");
				sb.append(" union all  ");
				sb.append(" select FSrcEntryID from t_im_makeinvoicerelationEntry relationEntry ");
				sb.append(" inner join t_im_usedcarmakeinvoice invoice on relationEntry.FDestObjectID = invoice.fid ");
				sb.append(" inner join t_im_usedcarinvoicereqentry srcEntry on relationEntry.FSrcEntryID = srcEntry.fid");
				sb.append(" where relationEntry.FSrcEntryID in").append(IMUtils.getInStringFromSet(entryIdSet));
				sb.append(" and relationEntry.FSrcObjectID in").append(IMUtils.getInStringFromSet(idSet));
				sb.append(" and invoice.FStatus in ('1','2','3')");

				IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());
				while (rs.next()) {
					String entryId = rs.getString("FSrcEntryID");
					billEntryErrMap.put(entryId, IMUtils.getResource("com.dornemex.eas.tm.im.IMBizResource", "MSG_HAVE_USEDCARINVOICE", ctx));
					entryIdSet.remove(entryId);
				}
				// Clears the buffer so the second query can reuse it.
				sb.setLength(0);
				if (entryIdSet.size() > 0) {
					// Entries with a zero or null tax-inclusive price leave the valid set without
					// any billEntryErrMap record, so no message names them.
					sb.append(" select fid from t_im_usedcarinvoicereqentry where ( FPriceIncludingTax=0 or FPriceIncludingTax is null )");
					sb.append(" and fid in").append(IMUtils.getInStringFromSet(entryIdSet));
					rs = DbUtil.executeQuery(ctx, sb.toString());
					while (rs.next()) {
						String entryId = rs.getString("fid");
						entryIdSet.remove(entryId);
					}
				}
			}
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
	}
	/**
	 * Bill messages are appended before entry messages into one shared buffer.
	 */
	protected StringBuffer buildErrorMsg(Context ctx, Map billErrMap, List entryIds, Map billEntryErrMap) throws BOSException {
		StringBuffer errorMsg = new StringBuffer();
		UsedCarServerUtil.buildBillErrorMsg(ctx, billErrMap, errorMsg, entryIds, billEntryErrMap);
		UsedCarServerUtil.buildEntryErrorMsg(ctx, billEntryErrMap, errorMsg);
		return errorMsg;
	}
	
	 /**
	  * Reads "billIds", "entryIds" and "operType". "usedCarPrintInvoice" runs the used-car print
	  * check and "printInvoice" the VAT one. Any other operType returns an empty map.
	  */
	 protected Map _checkBeforePrint(Context ctx, Map params) throws BOSException, EASBizException
	 {
		 Map retValue = new HashMap();
		 List billIds = (List)params.get("billIds");
		 List entryIds = (List)params.get("entryIds");
		 String operType = (String)params.get("operType");
		
		 EntityViewInfo ev = new EntityViewInfo();
		 FilterInfo filter = new FilterInfo();
		 UsedCarInvoiceReqInfo info = null;
		 Set companyids = new HashSet();
		 
		 SelectorItemCollection sic = new SelectorItemCollection();
		 sic.add(new SelectorItemInfo("company.id"));
		 filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(billIds), CompareType.INCLUDE));
		 ev.setFilter(filter);
		 ev.setSelector(sic);
		 UsedCarInvoiceReqCollection coll = UsedCarInvoiceReqFactory.getLocalInstance(ctx).getUsedCarInvoiceReqCollection(ev);
		 if (coll.size() > 0){
			 for (int i=0;i<coll.size();i++){
				 info = coll.get(i);
				 companyids.add(info.getCompany().getId().toString());
			 }
		 }
		 if ("usedCarPrintInvoice".equals(operType))
		 {
			 checkBeforePrintUsedCarInvoice(ctx, billIds, entryIds, retValue);
		 }
		 else if ("printInvoice".equals(operType))
		 {
			 checkBeforePrintVATInvoice(ctx, billIds, entryIds, retValue);
		 }
		 return retValue;
	 }
	 
	 /**
	  * If no issued used-car invoice matches the selection, the result holds only "errorMsg" and
	  * the facade is not called. Otherwise the facade's map is merged into retValue.
	  */
	 protected void checkBeforePrintUsedCarInvoice(Context ctx, List billIds, List entryIds, Map retValue) throws BOSException,
				EASBizException 
				{
			 Set invoiceIds = getInvoiceByBills(ctx, billIds, entryIds);
				if (invoiceIds.size() == 0) {
					retValue.put("errorMsg", new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "INVOICE_NOTFOUND") }).getMessage());
					return;
				}
				Map result = UsedCarMakeInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforePrint(invoiceIds);
				retValue.putAll(result);
				
				}
	 
		protected Set getInvoiceByBills(Context ctx, List ids , List entryIds) throws BOSException, EASBizException {
			// Invoice numbers come from the selected entries and then restrict which invoices
			// qualify.
			Set invoiceNoSet = getInvoiceNoListByBillIDSet(ctx,entryIds);
			
			// An invoice qualifies only when a relation entry links it to one of the selected
			// bills and entries, its status is '4', and its number is among those recorded on the
			// entries.
			String selectSQL = "SELECT relationEntry.FDestObjectID as invoiceID FROM T_IM_MakeInvoiceRelationEntry as relationEntry " + " INNER JOIN T_IM_UsedCarMakeInvoice as invoice on invoice.fid "
					+ "= relationEntry.FDestObjectID " + " WHERE relationEntry.FSrcObjectID IN (" + InvoiceReqUtils.concat(ids) + ") " + " and relationEntry.FSrcEntryID in ("
					+ InvoiceReqUtils.concat(entryIds) + ") and invoice.FStatus = '4' and invoice.FInvoiceNo in ("+InvoiceReqUtils.concat(invoiceNoSet)+")";
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
			Set invoiceIds = new HashSet();
			try {
				String invoiceID = null;
				while (rs.next()) {
					invoiceID = rs.getString("invoiceID");
					invoiceIds.add(invoiceID);
				}
				return invoiceIds;
			} catch (SQLException e) {
				throw new BOSException(e);
			}
		}
	
		/**
		 * The ids are matched against fid of the request entry table, so getInvoiceByBills passes
		 * entry ids here. A stored value may hold several numbers separated by ";": "N1;N2" adds
		 * N1 and N2. Null or empty values add nothing, and the set collapses repeats across
		 * entries.
		 */
		protected Set<String> getInvoiceNoListByBillIDSet(Context ctx, List billIdSet) throws BOSException {
			try {
				String selectSQL = "select FInvoiceNo from t_im_usedcarinvoicereqentry where fid in(" + InvoiceReqUtils.concat(billIdSet) + ")";
				IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
				Set<String> invoiceNoSet = new HashSet<String>();
				while (rs.next()) {
					String invoiceNo = rs.getString("FInvoiceNo");
					if (invoiceNo != null && !"".equals(invoiceNo)) {
						String[] invoiceNoArr = invoiceNo.split(";");
						for (int i = 0; i < invoiceNoArr.length; i++) {
							invoiceNoSet.add(invoiceNoArr[i]);
						}

					}
				}
				return invoiceNoSet;
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
				throw new BOSException(e.getMessage());
			}
		}
		
		/**
		 * Works at bill level only, through header relations and the VAT invoice facade. It
		 * follows the used-car version: an error message when nothing is found, otherwise the
		 * merged facade result.
		 */
		protected void checkBeforePrintVATInvoice(Context ctx, List billIds, List entryIds, Map retValue) throws BOSException,
		EASBizException
		{
			Set invoiceIds = getVATInvoiceByBills(ctx,billIds);
			if (invoiceIds.size() == 0) {
				retValue.put("errorMsg", new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "INVOICE_NOTFOUND") }).getMessage());
				return;
			}
			Map result = IMInvoiceFacadeFactory.getLocalInstance(ctx).checkBeforePrint(invoiceIds);
			retValue.putAll(result);
			
		}
		
		protected Set getVATInvoiceByBills(Context ctx, List billIds) throws BOSException, IMException {
			Set invoiceNoSet = getInvoiceNoListByInvoiceReqBillIDSet(ctx,billIds);
			
			// Joins header-level relations to make-invoice bills with status '4' whose number is
			// among those stored on the request headers.
			String selectSQL = "SELECT relation.FInvoiceBillID as invoiceID FROM T_IM_MakeInvoiceRelation as relation " + " INNER JOIN T_IM_MakeInvoice as invoice on invoice.fid = relation.FInvoiceBillID "
					+ " WHERE relation.FBizBillID IN (" + InvoiceReqUtils.concat(billIds) + ")" + " and invoice.FStatus = '4' and invoice.FInvoiceNo in ("+InvoiceReqUtils.concat(invoiceNoSet)+")";

			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
			Set invoiceIds = new HashSet();
			try {
				String invoiceID = null;
				while (rs.next()) {
					invoiceID = rs.getString("invoiceID");
					invoiceIds.add(invoiceID);
				}
				return invoiceIds;
			} catch (SQLException e) {
				logger.error("[UsedCarInvoiceReq_getVATInvoiceByBills]selectSQL:" + selectSQL);
				throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "QUERYINVOICE_FAILURE") });
			}
		}
		
		/**
		 * Splits numbers the same way as getInvoiceNoListByBillIDSet, but reads FInvoiceNumber
		 * from the request header.
		 */
		private Set<String> getInvoiceNoListByInvoiceReqBillIDSet(Context ctx, List billIdSet) throws BOSException {
			try {
				String selectSQL = "select FInvoiceNumber from T_IM_UsedCarInvoiceReq where fid in(" + InvoiceReqUtils.concat(billIdSet) + ")";
				IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
				Set<String> invoiceNoSet = new HashSet<String>();
				while (rs.next()) {
					String invoiceNo = rs.getString("FInvoiceNumber");
					if (invoiceNo != null && !"".equals(invoiceNo)) {
						String[] invoiceNoArr = invoiceNo.split(";");
						for (int i = 0; i < invoiceNoArr.length; i++) {
							invoiceNoSet.add(invoiceNoArr[i]);
						}

					}
				}
				return invoiceNoSet;
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
				throw new BOSException(e.getMessage());
			}
		}
		
	 
	 /**
	  * Logs are opened per bill before locking and keyed by bill id. Ids in bizFailBills must
	  * therefore be bill ids for failed bills to be kept out of afterLog. Exceptions are never
	  * rethrown from the invoicing step. Instead, they become a response that marks every selected
	  * bill as failed.
	  */
	 protected InvoiceRespInfo _generateVATInvoice(Context ctx, List idList, String invoiceType, boolean isReq, Map combinRule) throws BOSException, EASBizException {
		 // 日志开始
		 UsedCarInvoiceReqCollection billColl = UsedCarServerUtil.getUsedCarInvoiceReqCollection(ctx, new HashSet(idList), null);

		 // Uses the same item names that checkInvoicePermission checks for VAT types.
		 String logItemName = isReq ? "im_usedCarInvoiceReq_invoicereqVAT" : "im_usedCarInvoiceReq_invoiceVAT";
		 IObjectPK logPk = null;
		 HashMap<String, IObjectPK> logMap = new HashMap<String, IObjectPK>();
		 UsedCarInvoiceReqInfo info = null;
		 for (int i = 0, j = billColl.size(); i < j; i++) {
			 info = billColl.get(i);

			 logPk = LogUtils.beginLog(ctx, "invoiceReq", BOSObjectType.create("AC368D2D"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), logItemName, info.getCompany().getId()
					 .toString());
			 logMap.put(info.getId().toString(), logPk);
		 }

		 InvoiceRespInfo resp = null;
		 try {
			 // 加锁
			 IMUtils.tryLock(ctx, idList);

			 StringBuffer paramID = new StringBuffer();
			 // Every id is followed by a comma, so [A, B] becomes "A,B," with a trailing comma.
			 for(int i = 0;i<idList.size(); i++){
				 paramID.append(idList.get(i)).append(",");
			 }
			 MakeInvoiceParam param = new MakeInvoiceParam();
			 param.setBilBillIds(paramID.toString());
			 param.setInvoiceType(invoiceType + "");
			 param.setPrint(false);
			 param.setReq(isReq);
			 param.setRuleIDs(combinRule);
			param.setSrcBosType("0CADF79B");
			 param.setSrcSystem(IMConstant.SRCTYPE_IM_USEDCARREQ);
			 // The shared facade receives the used-car request source type and system, so it reads
			 // these bills as its source.
			 resp = IMInvoiceFacadeFactory.getLocalInstance(ctx).makeInvoice(param);
			 
		 } catch (Exception e) {
			 logger.error(e.getMessage(), e);
			 e.printStackTrace();
			 resp = new InvoiceRespInfo();
			 resp.setErrorMsg(e.getMessage());
			 resp.getBizFailBills().clear();
			 resp.getBizFailBills().addAll(idList);
		 } finally {
			 // 解锁
			 IMUtils.releaseLock(ctx, idList);
		 }

		 // 日志完
		 // 处理失败的单据
		 if (logMap.size() > 0) {
			 List bizFailBills = resp.getBizFailBills();
			 if ((bizFailBills != null) && (bizFailBills.size() > 0))
				 for (int i = 0, j = bizFailBills.size(); i < j; i++) {
					 logMap.remove(String.valueOf(bizFailBills.get(i)));
				 }
			 for (Map.Entry<String, IObjectPK> entry : logMap.entrySet()) {

				 LogUtils.afterLog((Context) null, entry.getValue());
			 }
		 }
		 return resp;
	 }
	 
	 
	 
	 
	 /**
	  * Logs here are per entry, keyed by entry id, with detail text built from the bill number and
	  * entry seq. The lock is still taken on bill ids. On failure the whole entryIdList is marked
	  * failed, which matches the log keys, so no entry log reaches afterLog.
	  */
	 protected InvoiceRespInfo _generateUsedCarInvoice(Context ctx, List idList, List entryIdList, boolean isReq, Map combinRule) throws BOSException, EASBizException {
		 // 日志开始
		 UsedCarInvoiceReqCollection billColl = UsedCarServerUtil.getUsedCarInvoiceReqCollection(ctx, new HashSet(idList), new HashSet(entryIdList));

		 String logItemName = isReq ? "im_usedCarInvoiceReq_invoicereqUsedCar" : "im_usedCarInvoiceReq_invoiceUsedCar";
		 IObjectPK logPk = null;
		 HashMap<String, IObjectPK> logMap = new HashMap<String, IObjectPK>();
		 UsedCarInvoiceReqInfo info = null;
		 UsedCarInvoiceReqEntryInfo entryInfo = null;
		 for (int i = 0, j = billColl.size(); i < j; i++) {
			 info = billColl.get(i);
			 for (Iterator it = info.getEntries().iterator(); it.hasNext();) {
				 entryInfo = (UsedCarInvoiceReqEntryInfo) it.next();
				 String instanceDetail = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY", ctx.getLocale(),
						 new Object[] { info.getNumber(), Integer.valueOf(entryInfo.getSeq()) });

				 logPk = LogUtils.beginLog(ctx, "invoiceReq", BOSObjectType.create("0CADF79B"), new ObjectUuidPK(info.getId().toString()), instanceDetail, logItemName, info.getCompany().getId()
						 .toString());
				 logMap.put(entryInfo.getId().toString(), logPk);
			 }
		 }

		 InvoiceRespInfo resp = null;
		 try {
			 // 加锁
			 IMUtils.tryLock(ctx, idList);
			 MakeInvoiceParam param = new MakeInvoiceParam();
			 // Bills and entries are sent as comma-joined strings, and the type is fixed to "1"
			 // regardless of input.
			 param.setBilBillIds(CollectionUtil.convertList2String(idList, ",", false));
			 param.setBillBillEntryIds(CollectionUtil.convertList2String(entryIdList, ",", false));
			 param.setInvoiceType("1");
			 param.setPrint(false);
			 param.setReq(isReq);
			 param.setRuleIDs(combinRule);
			param.setSrcBosType("0CADF79B");
			 param.setSrcSystem(IMConstant.SRCTYPE_IM_USEDCARREQ);
			 resp = IMInvoiceFacadeFactory.getLocalInstance(ctx).makeInvoice(param);

			 // Runs only when at least one bill succeeded. It copies the isShowInvoiceUI parameter
			 // into otherData. When that parameter is "1", it also adds a SQL filter over the
			 // successful ids, URL-encoded as UTF-8, and the uipk of the used-car make-invoice
			 // list page.
			 if (resp.getMkSucessBillIds().size() > 0) {
				 String isShowInvoiceUI = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("isShowInvoiceUI");
				 resp.getOtherData().put("isShowInvoiceUI", isShowInvoiceUI);
				 if ("1".equals(isShowInvoiceUI)) {
					 FilterInfo filter = new FilterInfo();
					 filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(resp.getMkSucessBillIds()), CompareType.INCLUDE));
					 String botpFilter = filter.toSql();
					 resp.getOtherData().put("botpFilter", URLEncoder.encode(botpFilter, "utf-8"));

					 resp.getOtherData().put("uipk", "com.dornemex.eas.tm.im.UsedCarMakeInvoiceListPage");
				 }
			 }
		 } catch (Exception e) {
			 logger.error(e.getMessage(), e);
			 e.printStackTrace();
			 resp = new InvoiceRespInfo();
			 resp.setErrorMsg(e.getMessage());
			 resp.getBizFailBills().clear();
			 resp.getBizFailBills().addAll(entryIdList);
		 } finally {
			 // 解锁
			 IMUtils.releaseLock(ctx, idList);
		 }
		 // 日志完
		 // 处理失败的单据
		 if (logMap.size() > 0) {
			 // Same closing step as the VAT path: entries reported as failed are dropped, and
			 // afterLog is called with ctx for the rest.
			 List bizFailBills = resp.getBizFailBills();
			 if ((bizFailBills != null) && (bizFailBills.size() > 0))
				 for (int i = 0, j = bizFailBills.size(); i < j; i++) {
					 logMap.remove(String.valueOf(bizFailBills.get(i)));
				 }
			 for (Map.Entry<String, IObjectPK> entry : logMap.entrySet()) {

				 LogUtils.afterLog(ctx, entry.getValue());
			 }
		 }
		 return resp;
	 }
	 
}
