/*
 * Matches invoice-to-receipt relations from an external interface against income invoices stored
 * in the system, then passes the relations that pass the checks to a payable-bill creation class
 * loaded by name. handleResult resets the per-call fields, and parseJsonData fills them from the
 * JSON payload. handleBizResult then classifies invoices through classifyInvoice and
 * compareSupplier, drops failed and unconfirmed relations, and calls the creation class.
 * buildErrorMsg turns that class's reply into the detail text. Results go into the Context under
 * RequestBillRelationMsg, RequestBillRelationDetailMsg and successFailCount, and handleResult
 * returns null on every path. The instance fields carry state from one step to the next within one
 * handleResult call.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.csinterface.webservice.WSBillMappingInfo;
import com.dornemex.eas.csinterface.webservice.app.handler.user.IERPUserHandler;
import com.dornemex.eas.csinterface.webservice.app.webservice.model.ReturnModel;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMConvertUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * @Description 发票与采购入库单关联关系接口
 */
public class RequestBillRelationService extends IERPUserHandler {

	private static Logger logger = Logger.getLogger(RequestBillRelationService.class);
	/**
	 * Relation key to relation map, taken from the parsed payload; entries are removed from it as
	 * relations fail, and what remains is sent on.
	 */
	private Map recRelationMap;// 关联关系主数据
	/**
	 * Kept index-aligned with recDataKeyList: both gain an entry only for confirmed relations, in
	 * the same loop pass.
	 */
	private List<Set<String>> invoiceGroup = new ArrayList();// 每一组关联关系的发票为一个set，按接口传递过来的顺序存放
	private List<String> recDataKeyList;// 关联关系主数据的ID
	/**
	 * Invoice key "code_number" to the supplier number stored in the system, or "" when the
	 * invoice has no supplier.
	 */
	private Map<String, String> sysInvSupMap = new HashMap();
	/**
	 * Invoice key "code_number" to the supplier number sent by the interface for that relation.
	 */
	private Map<String, String> cqInvSupMap = new HashMap();
	/**
	 * Kept so reBuildJsonObject can parse a fresh copy of the payload instead of reusing the maps
	 * already changed here.
	 */
	private String dataString = "";// 接口返回数据中message的字符串，相当于json解析过的一层数据
	/**
	 * Keys of relations whose isConfirm is 0; they are never sent on and are counted as failures.
	 */
	private Set<String> unConfirmInvoiceBill = new HashSet();// 未确认发票
	/**
	 * Separator between message lines in every text built below.
	 */
	private static final String NEXTLINE = ";\r\n";
	/**
	 * Static cache of classes loaded by getClass, shared by all instances; lookups that fail are
	 * not stored.
	 */
	private static Map<String, Class> classMap = new HashMap();
	private IncomeInvoiceCollection coll = null;

	/**
	 * Reads the code and number of the income invoices whose id is in data, which must be an
	 * ArrayList of id strings; the result is kept in coll and returned.
	 */
	@Override
	public Object handleOriginal(Context ctx, Object data) throws Exception {
		// 原始单据
		ArrayList<String> idsList = (ArrayList<String>) data;
		HashSet idSet = IMUtils.list2Set(idsList);
		EntityViewInfo view = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("invoiceCode"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		view.setSelector(sic);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		return coll;
	}

	@Override
	public List<ReturnModel> handleResult(Context ctx, WSBillMappingInfo wsb, Object data, String pkField)
			throws BOSException {
		// 结果处理时，对处理的结果进行回写,把处理的错误结果写入上下文,并把成功与失败信息写入上下文（"successFailCount"）
		if (data == null) {
			ctx.put(
					"RequestBillRelationMsg",
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CQPurCloud_DataIsNull",
							ctx.getLocale()));
			return null;
		}
		// Every per-call field is replaced here, so results from an earlier payload cannot leak
		// into this one.
		recRelationMap = new HashMap();
		invoiceGroup = new ArrayList();
		recDataKeyList = new ArrayList();
		sysInvSupMap = new HashMap();
		cqInvSupMap = new HashMap();
		unConfirmInvoiceBill = new HashSet();

		Map parseMap = null;
		try {
			parseMap = parseJsonData(ctx, data);
		} catch (Exception e) {
			logger.error("[RequestBillRelation]parseDataError:" + e.getMessage(), e);
			throw new BOSException(e);
		}

		// errorMsg is set when the payload has neither an instock nor a receipt map, or when that
		// map is empty.
		if (parseMap.get("errorMsg") != null) {
			ctx.put("RequestBillRelationMsg", parseMap.get("errorMsg").toString());
			return null;
		}

		Set<String> invoiceNoSet = new HashSet();// 根据发票号比较用
		invoiceNoSet = (Set<String>) parseMap.get("invoiceNoSet");
		// The number set is empty when every relation is unconfirmed, since those are skipped
		// before their invoices are collected, or when confirmed relations list no invoices.
		if (invoiceNoSet.size() == 0) {
			if (unConfirmInvoiceBill.size() > 0) {
				String unconfirmError = removeUnConfirmInvoice(ctx);

				List<Integer> successFailCount = new ArrayList<Integer>();
				successFailCount.add(0);
				// For example, three unconfirmed relations and no confirmed ones give
				// successFailCount [0, 3].
				successFailCount.add(unConfirmInvoiceBill.size());
				ctx.put("successFailCount", successFailCount);
				ctx.put("RequestBillRelationDetailMsg", unconfirmError);
				return null;
			}
			ctx.put("RequestBillRelationMsg",
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceDataMayLost",
							ctx.getLocale()));
			return null;
		}

		Map msgMap = handleBizResult(ctx, parseMap, data);
		String mainMsg = "";
		String detailMsg = "";
		if (msgMap.get("mainMsg") != null) {
			mainMsg = msgMap.get("mainMsg").toString();
			ctx.put("RequestBillRelationMsg", mainMsg);
		}
		if (msgMap.get("successFailCount") != null) {
			ctx.put("successFailCount", msgMap.get("successFailCount"));
		}
		if (msgMap.get("detailMsg") != null) {
			detailMsg = msgMap.get("detailMsg").toString();
			ctx.put("RequestBillRelationDetailMsg", detailMsg);
		}
		return null;
	}

	/**
	 * Needs the fields filled by parseJsonData. A group fails when any of its invoices is missing
	 * from the system or has a different supplier. Failed groups are removed from recRelationMap,
	 * unconfirmed relations are removed too, and the rest is sent to the creation class by
	 * reflection. Returns mainMsg when processing stops early; otherwise it returns
	 * successFailCount and detailMsg.
	 */
	public Map handleBizResult(Context ctx, Map paramMap, Object data) throws BOSException {
		Map msgMap = new HashMap();
		Map classifyMap = classifyInvoice(ctx, paramMap);
		if (classifyMap.get("errorMsg") != null) {
			msgMap.put("mainMsg", classifyMap.get("errorMsg").toString());
			return msgMap;
		}

		Set<String> unpassInvoice = new HashSet();
		Set<String> systemExists = new HashSet();
		// unpassInvoice is the set object from classifyMap, and compareSupplier below adds
		// supplier mismatches to it in place.
		unpassInvoice = (Set<String>) classifyMap.get("systemNotExists");
		systemExists = (Set<String>) classifyMap.get("systemExists");

		String compareSupplierMsg = "";
		// Holds the same set objects as invoiceGroup; buildErrorMsg later removes the groups that
		// were created successfully, so what is left are the failed groups.
		List<Set<String>> invoiceFullGroup = new ArrayList();// 推单失败时需要记录所有发票组
		invoiceFullGroup.addAll(invoiceGroup);
		int invoiceNotEnough = 0;
		// Must run before the group loop so that supplier mismatches also knock out their whole
		// group.
		compareSupplierMsg = compareSupplier(ctx, unpassInvoice);
		if (unpassInvoice.size() > 0) {
			List<Integer> unpassGroupIndex = new ArrayList();

			// 发票信息校验未通过，所在一组的所有发票都不能匹配发票
			String key = "";
			Iterator iter = unpassInvoice.iterator();
			while (iter.hasNext()) {
				key = iter.next().toString();

				int j = invoiceGroup.size();
				// Only the first group containing the invoice is marked; a later group holding the
				// same key is not.
				for (int i = 0; i < j; i++) {
					if (invoiceGroup.get(i).contains(key)) {
						unpassGroupIndex.add(i);
						break;
					}
				}
			}

			if (unpassGroupIndex.size() > 0) {
				// LinkedHashSet drops repeat indexes in their first-seen order, since several
				// failing invoices can share one group.
				LinkedHashSet hashSet = new LinkedHashSet(unpassGroupIndex);
				ArrayList<Integer> listNoDuplicates = new ArrayList(hashSet);
				invoiceNotEnough = listNoDuplicates.size();

				int j = listNoDuplicates.size();
				for (int i = 0; i < j; i++) {
					// recDataKeyList shares its indexes with invoiceGroup, so a group index yields
					// the key of its relation.
					recRelationMap.remove(recDataKeyList.get(listNoDuplicates.get(i)));
					// intValue forces the get(int) call. remove(Object) then drops the first group
					// equal to this set.
					invoiceFullGroup.remove(invoiceGroup.get(listNoDuplicates.get(i).intValue()));
				}
				writeLog("[RequestBillRelation]:recDataKeyList:" + recDataKeyList.toString() + "  listNoDuplicates:"
						+ listNoDuplicates.toString());
			}
		}

		// Unconfirmed relations are still present in recRelationMap at this point and are only
		// taken out here, before the payload is rebuilt.
		String unconfirmError = removeUnConfirmInvoice(ctx);

		String msg = "";
		String createAPClass = "";
		String dataToAP = "";
		Class clazz = null;
		Object instance = null;
		Method method = null;
		Object createAPReturn = null;
		try {
			// When every relation has failed, nothing is sent, createAPReturn stays null, and
			// buildErrorMsg lists no creation failures.
			if (recRelationMap.size() > 0) {
				dataToAP = reBuildJsonObject(ctx);
				createAPClass = "com.dornemex.eas.fi.arap.fromeip.impl.CreatApReceive";
				// A null class means it could not be loaded; processing stops with the
				// updateARAPPatch message.
				clazz = getClass(createAPClass);
				if (clazz == null) {
					msg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "updateARAPPatch",
							ctx.getLocale());
					msgMap.put("mainMsg", msg);
					return msgMap;
				}
				instance = clazz.newInstance();
				// The class must have a public no-argument constructor and a public
				// handleOriginal(Context, Object); it receives the rebuilt JSON string.
				method = instance.getClass().getMethod("handleOriginal", new Class[] { Context.class, Object.class });
				createAPReturn = method.invoke(instance, ctx, dataToAP);
			}

			writeLog("[createAPReturn][recRelationMap]Size:" + recRelationMap.size() + "  [return]:" + createAPReturn);
			msg = buildErrorMsg(ctx, createAPReturn, compareSupplierMsg, invoiceFullGroup, unconfirmError);
		} catch (Exception e) {
			writeLog("[createAPReturn]:genAPOtherBillFailed:" + createAPReturn);
			logger.error("[createAPReturn]:genAPFailedCause:" + e.getMessage(), e);
			msg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "AP_GenAPOtherBillError",
					ctx.getLocale());
			msgMap.put("mainMsg", msg);
			return msgMap;
		}
		List<Integer> successFailCount = new ArrayList();
		// Example: four confirmed relations, one failed group and one unconfirmed relation leave
		// recRelationMap at 3 and invoiceFullGroup at 3. If the reply confirms 2 of those groups,
		// invoiceFullGroup drops to 1, so success is 3 - 1 = 2.
		successFailCount.add(recRelationMap.size() - invoiceFullGroup.size());
		// Continuing the example, failures are 1 failed-check group + 1 unconfirmed + 1 group the
		// creation class did not confirm = 3.
		successFailCount.add(invoiceNotEnough + unConfirmInvoiceBill.size() + invoiceFullGroup.size());
		msgMap.put("successFailCount", successFailCount);
		msgMap.put("detailMsg", msg);
		return msgMap;
	}

	/**
	 * The payload is read twice. Its message field holds a second JSON string, and that string's
	 * data object carries the relation map.
	 */
	private Map parseJsonData(Context ctx, Object data) throws BOSException {
		writeLog("[RequestBillRelation]:parseData start");
		Map parseMap = new HashMap();
		Map receiveMap = IMConvertUtils.convertJsonToMap(ctx, data);
		dataString = receiveMap.get("message").toString();
		Map dataMap = IMConvertUtils.convertJsonToMap(ctx, dataString);
		dataMap = (Map) dataMap.get("data");

		// instock 一般采购入库关联关系
		if (dataMap.get("instock") != null) {
			recRelationMap = (Map) dataMap.get("instock");
		}
		// receipt 关联关系
		if (dataMap.get("receipt") != null) {
			// When both keys exist, receipt overrides instock.
			recRelationMap = (Map) dataMap.get("receipt");
		}

		Map relation;
		if ((recRelationMap == null) || (recRelationMap.size() == 0)) {
			parseMap.put(
					"errorMsg",
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "BillRelationIsNull",
							ctx.getLocale()));
			return parseMap;
		}

		Set<String> invoiceCodeNoSet = new HashSet();// 发票代码、发票号码
		Set<String> invoiceNoSet = new HashSet();// 发票号码
		invoiceGroup = new ArrayList();// 每一组关联关系的发票为一个Set，按接口传递过来的顺序存放
		Set<String> sameGroup = new HashSet();
		Set<String> companyNumberSet = new HashSet();// 接口传过来一般都是一家公司，先存起来，目前暂不用
		String companyNumber = "";
		Iterator it = recRelationMap.keySet().iterator();

		String key = "";
		List<String> invoiceCode = new ArrayList();
		List<String> invoiceNo = new ArrayList();
		String supplierNumber = null;
		while (it.hasNext()) {
			key = it.next().toString();
			relation = (Map) recRelationMap.get(key);

			// isConfirm goes through Double, so 1 and "1.0" both parse. Values that truncate to 0,
			// such as 0.5, count as unconfirmed.
			int isConfirm = Double.valueOf(relation.get("isConfirm").toString()).intValue();
			if (isConfirm == 0) {
				unConfirmInvoiceBill.add(key);
				continue;
			}

			// recDataKeyList只记录已确认的发票
			recDataKeyList.add(key);

			companyNumber = relation.get("companyNumber").toString();
			companyNumberSet.add(companyNumber);

			// invoiceCode and invoiceNo are parallel lists read by index, so invoiceNo must be at
			// least as long as invoiceCode. Each invoice is keyed "code_number"; for example, code
			// A and number 7 give "A_7".
			invoiceCode = (List<String>) relation.get("invoiceCode");
			invoiceNo = (List<String>) relation.get("invoiceNo");
			supplierNumber = (String) relation.get("supplierNumber");

			sameGroup = new HashSet();
			int j = invoiceCode.size();
			for (int i = 0; i < j; i++) {
				sameGroup.add(invoiceCode.get(i) + "_" + invoiceNo.get(i));
				invoiceCodeNoSet.add(invoiceCode.get(i) + "_" + invoiceNo.get(i));
				cqInvSupMap.put(invoiceCode.get(i) + "_" + invoiceNo.get(i), supplierNumber);
				// Only numbers are collected because classifyInvoice queries stored invoices by
				// number and then matches the full key.
				invoiceNoSet.add(invoiceNo.get(i));
			}
			invoiceGroup.add(sameGroup);
		}

		parseMap.put("invoiceCodeNoSet", invoiceCodeNoSet);
		parseMap.put("invoiceNoSet", invoiceNoSet);
		writeLog("[RequestBillRelation]:parseData end");
		return parseMap;
	}

	/**
	 * 校验仓库单未通过比对校验，重新拼接送往创建应收单接口的data数据 recRelationMap已经剔除了校验未通过的仓库单
	 * 
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
	protected String reBuildJsonObject(Context ctx) throws BOSException {
		Map dataMap = new HashMap();
		Map receiveMap = IMConvertUtils.convertJsonToMap(ctx, dataString);
		dataMap = (Map) receiveMap.get("data");
		// The filtered relations are always written under the instock key, replacing any instock
		// entry; other entries of data stay as parsed.
		dataMap.put("instock", recRelationMap);
		JSONObject json = JSONObject.fromObject(receiveMap);
		return json.toString();
	}

	/**
	 * Removes from invoiceFullGroup each group the creation class confirmed; the caller reads its
	 * size afterwards for the counts. The returned text holds the supplier-mismatch section, then
	 * the unconfirmed section, then one block per remaining group with its reason and its invoice
	 * codes and numbers.
	 */
	protected String buildErrorMsg(Context ctx, Object createAPReturn, String compareSupplierMsg,
			List<Set<String>> invoiceFullGroup, String unconfirmError) throws BOSException {
		StringBuffer msgSB = new StringBuffer();
		StringBuffer genAPFailedSB = new StringBuffer();
		String reason = null;
		String invCodeNo = "";
		Map<String, String> reasonMap = new HashMap();
		String key = "";
		String[] invCodeNoSplit = null;

		if (createAPReturn != null) {
			Map createAPMap = IMConvertUtils.convertJsonToMap(ctx, createAPReturn);
			Map receiptMap = (Map) createAPMap.get("receipt");
			Map instockMap = (Map) createAPMap.get("instock");
			Map mainMap = new HashMap();
			if (receiptMap != null)
				mainMap = receiptMap;
			// When the reply has both maps, instock overrides receipt.
			if (instockMap != null)
				mainMap = instockMap;

			Map tempMap = new HashMap();
			List<String> invoiceCodeList = new ArrayList();
			List<String> invoiceNoList = new ArrayList();
			String apOtherBillNumber = "";
			Iterator it = mainMap.keySet().iterator();
			while (it.hasNext()) {
				key = it.next().toString();
				tempMap = (Map) mainMap.get(key);
				invoiceCodeList = (List<String>) tempMap.get("invoiceCode");
				invoiceNoList = (List<String>) tempMap.get("invoiceNo");
				reason = (String) tempMap.get("reason");
				// An empty reason marks success; the group is found by its first invoice key only.
				if (StringUtils.isEmpty(reason)) {
					if ((invoiceCodeList.size() > 0) && (invoiceNoList.size() > 0)) {
						invCodeNo = invoiceCodeList.get(0) + "_" + invoiceNoList.get(0);

						// reason为空表示该组已生成成功，从失败发票组中移除
						int j = invoiceFullGroup.size();
						for (int i = 0; i < j; i++) {
							if (invoiceFullGroup.get(i).contains(invCodeNo)) {
								invoiceFullGroup.remove(i);
								break;
							}
						}
					}
				} else if ((invoiceCodeList.size() > 0) && (invoiceNoList.size() > 0)) {
					invCodeNo = invoiceCodeList.get(0) + "_" + invoiceNoList.get(0);
					// Failure reasons are keyed by the group's first invoice, so they can be
					// looked up while walking each group's invoices below.
					reasonMap.put(invCodeNo, reason);
				}
			}
		}

		if (!StringUtils.isEmpty(compareSupplierMsg)) {
			msgSB.append(
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "supplierNotSameWithCQ",
							ctx.getLocale())).append(NEXTLINE);
			msgSB.append(compareSupplierMsg).append(NEXTLINE);
		}
		if (!StringUtils.isEmpty(unconfirmError)) {
			msgSB.append(unconfirmError).append(NEXTLINE);
		}

		// Failure blocks are written only when the creation class was called and some groups
		// remain unconfirmed.
		if ((invoiceFullGroup.size() > 0) && (createAPReturn != null)) {
			StringBuffer invoiceCodeNoSB = new StringBuffer();
			genAPFailedSB.append(
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "genAPOtherBillStepFailed",
							ctx.getLocale())).append(NEXTLINE);
			// 发票代码或发票号码：
			String invoiceCoNo = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
					"InvoiceCodeOrNumber", ctx.getLocale());

			int j = invoiceFullGroup.size();
			for (int i = 0; i < j; i++) {// 一组发票为一个关联关系
				invoiceCodeNoSB.setLength(0);

				Iterator it = invoiceFullGroup.get(i).iterator();// 每一组发票循环，write内容
				reason = "";
				while (it.hasNext()) {
					invCodeNo = it.next().toString();
					if (reasonMap.containsKey(invCodeNo)) {
						// If several invoices of a group have reasons, the one met last in the
						// set's order is shown; a group with no reason gets an empty line.
						reason = reasonMap.get(invCodeNo);
					}
					invCodeNoSplit = invCodeNo.split("_");
					invoiceCodeNoSB.append(invCodeNoSplit[0] + "  " + invCodeNoSplit[1]).append(NEXTLINE);
				}
				genAPFailedSB.append(reason).append(NEXTLINE);
				genAPFailedSB.append(invoiceCoNo).append(NEXTLINE);
				genAPFailedSB.append(invoiceCodeNoSB.toString()).append(NEXTLINE);
			}
			if (msgSB.length() > 0)
				msgSB.append(NEXTLINE);
			msgSB.append(genAPFailedSB.toString());
		}
		return msgSB.toString();
	}

	/**
	 * Sorts each "code_number" key from the interface into systemExists or systemNotExists by
	 * querying stored invoices by number. It also fills sysInvSupMap with each found invoice's
	 * supplier number. Query failures and an empty result are returned as errorMsg.
	 */
	public Map classifyInvoice(Context ctx, Map paramMap) {// 按发票号比较用
		Map retMap = new HashMap();
		Set<String> invoiceCodeNoSet = (Set<String>) paramMap.get("invoiceCodeNoSet");
		Set<String> invoiceNoSet = (Set<String>) paramMap.get("invoiceNoSet");

		Set<String> systemNotExists = new HashSet();// 发票KEY（发票代码_发票号码），系统不存在的发票
		Set<String> systemExists = new HashSet();// 发票KEY（发票代码_发票号码），系统存在的发票

		EntityViewInfo viewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceCode"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("currAcctSupplier.id"));
		sic.add(new SelectorItemInfo("currAcctSupplier.number"));
		viewInfo.setSelector(sic);
		FilterInfo filter = new FilterInfo();
		// Matching by number alone can return invoices whose code differs; the full-key check
		// below separates them.
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNoSet, CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		IncomeInvoiceCollection invoiceColl = null;
		try {
			invoiceColl = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(viewInfo);
		} catch (BOSException e) {
			// Only the cause's text is reported; the exception itself is not rethrown.
			retMap.put("errorMsg", e.getCause().toString());
			writeLog("[classifyInvoice]:" + e.getCause().toString());
			return retMap;
		}
		if ((invoiceColl == null) || (invoiceColl.size() == 0)) {
			retMap.put("errorMsg",
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceDataMayLost",
							ctx.getLocale()));
			writeLog("[classifyInvoice]:invoiceColl size is zero");
			return retMap;
		}

		Set<String> searchInvoiceSet = new HashSet();
		IncomeInvoiceInfo info = null;
		int j = invoiceColl.size();
		for (int i = 0; i < j; i++) {
			info = invoiceColl.get(i);
			// Keys are built the same way as in parseJsonData so the set lookups match.
			searchInvoiceSet.add(info.getInvoiceCode() + "_" + info.getInvoiceNumber());

			if (info.getCurrAcctSupplier() == null) {
				sysInvSupMap.put(info.getInvoiceCode() + "_" + info.getInvoiceNumber(), "");
			} else {
				sysInvSupMap.put(info.getInvoiceCode() + "_" + info.getInvoiceNumber(), info.getCurrAcctSupplier()
						.getNumber());
			}
		}

		Iterator iter = invoiceCodeNoSet.iterator();
		String key = "";
		while (iter.hasNext()) {
			key = iter.next().toString();
			if (searchInvoiceSet.contains(key))
				systemExists.add(key);
			else {
				systemNotExists.add(key);
			}
		}
		writeLog("[systemExists]:" + systemExists.toString());
		retMap.put("systemExists", systemExists);

		writeLog("[systemNotExists]:" + systemNotExists.toString());
		retMap.put("systemNotExists", systemNotExists);

		return retMap;
	}

	/**
	 * Returns the class from classMap, loading and caching it on first use; returns null and logs
	 * when loading fails.
	 */
	public Class getClass(String className) {
		Class clazz = classMap.get(className);
		if (clazz == null) {
			try {
				clazz = Class.forName(className);
				classMap.put(className, clazz);
			} catch (Exception e) {
				logger.error("[RequestBillRelation]className:" + className + "  ClassNotFound");
			}
		}
		return clazz;
	}

	/**
	 * Compares each system invoice's supplier number with the one the interface sent for the same
	 * key. Keys that differ are added to unpassInvoice and listed under an InvoiceCodeOrNumber
	 * header. Returns "" when every supplier matches.
	 */
	protected String compareSupplier(Context ctx, Set<String> unpassInvoice) {
		String compareSupplierMsg = "";
		Iterator it = sysInvSupMap.keySet().iterator();
		String key = "";
		String sysSupplierNumber = "";
		String cqInvSupplierNumber = "";
		StringBuffer errorSB = new StringBuffer();
		String[] invoiceSplit = null;
		while (it.hasNext()) {
			key = it.next().toString();
			sysSupplierNumber = sysInvSupMap.get(key);
			cqInvSupplierNumber = cqInvSupMap.get(key);
			// A missing interface value makes cqInvSupMap return null, which never equals the
			// stored string, so that invoice counts as a mismatch.
			if (!sysSupplierNumber.equals(cqInvSupplierNumber)) {
				unpassInvoice.add(key);

				invoiceSplit = key.split("_");
				errorSB.append(invoiceSplit[0] + "  " + invoiceSplit[1]).append(NEXTLINE);
			}
		}

		if (errorSB.length() > 0) {
			// 发票代码或发票号码：
			compareSupplierMsg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
					"InvoiceCodeOrNumber", ctx.getLocale())
					+ NEXTLINE + errorSB.toString();
		}

		return compareSupplierMsg;
	}

	/**
	 * Takes each unconfirmed relation out of recRelationMap and lists its key with the
	 * invoiceBillNumber text. Returns null when there are none, so callers test the result with
	 * StringUtils.isEmpty.
	 */
	protected String removeUnConfirmInvoice(Context ctx) {
		String errorMsg = null;
		StringBuffer errorSB = new StringBuffer();
		Iterator it = unConfirmInvoiceBill.iterator();
		String invNumber = null;
		while (it.hasNext()) {
			invNumber = it.next().toString();

			recRelationMap.remove(invNumber);
			// 单据号：{0}
			errorSB.append(
					ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceBillNumber",
							ctx.getLocale(), new Object[] { invNumber })).append(NEXTLINE);
		}

		if (errorSB.length() > 0) {
			// 发票已收，但是未确认，请先手工确认后再反写：
			errorMsg = ResourceBase.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
					"genAPFailed_invoiceUnReceived", ctx.getLocale())
					+ NEXTLINE + errorSB.toString();
		}
		return errorMsg;
	}

	/**
	 * Every trace line goes out at error level.
	 */
	protected void writeLog(String log) {
		logger.error(log);
	}
}
