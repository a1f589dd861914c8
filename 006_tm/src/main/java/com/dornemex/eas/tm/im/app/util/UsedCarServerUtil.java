/*
 * Loads used-car invoice request bills and builds localized error text for them.
 * getUsedCarInvoiceReqCollection loads bills by id and can trim each bill to a chosen set of
 * entries. buildBillErrorMsg appends one line per bill and stores null in billEntryErrMap for that
 * bill's listed entries. buildEntryErrorMsg appends lines only for entries whose map value is not
 * null. So when the two are called in that order on the same map, an entry whose bill already has
 * a message gets no separate entry message. Ids in every set and map are compared as strings.
 */
package com.dornemex.eas.tm.im.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: 二手车服务业务辅助工具类</p>
 */
public class UsedCarServerUtil {

	/**
	 * 获取二手车发票需求
	 * 
	 * @param ctx
	 * @param idSet
	 * @param entryIdSet
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx, Set idSet,
			Set entryIdSet) throws EASBizException, BOSException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// INCLUDE matches any bill whose id is in idSet. The selector decides which bill and entry
		// fields are loaded.
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(IMSelectorFactory.getUsedCarInvoiceReqSelectors());

		UsedCarInvoiceReqCollection coll = UsedCarInvoiceReqFactory.getLocalInstance(ctx)
				.getUsedCarInvoiceReqCollection(ev);
		// A null or empty entryIdSet means no trimming: every loaded bill is returned with all of
		// its entries.
		if (entryIdSet == null || entryIdSet.size() == 0) {
			return coll;
		}
		UsedCarInvoiceReqCollection bizColl = new UsedCarInvoiceReqCollection();
		for (java.util.Iterator it = coll.iterator(); it.hasNext();) {
			UsedCarInvoiceReqInfo info = (UsedCarInvoiceReqInfo) it.next();
			UsedCarInvoiceReqEntryInfo entryInfo = null;
			UsedCarInvoiceReqEntryCollection newEntries = new UsedCarInvoiceReqEntryCollection();
			int size = info.getEntries().size();
			for (int i = 0; i < size; i++) {
				entryInfo = info.getEntries().get(i);
				// The raw set is matched against the entry id's string form, so it must hold
				// String ids. Ids of any other type never match.
				if (entryIdSet.contains(entryInfo.getId().toString())) {
					newEntries.add(entryInfo);
				}
			}
			// Bills with none of the requested entries are left out of the result entirely.
			if (newEntries.size() > 0) {
				// The loaded bill is changed in place. For example, a bill with entries A, B and C
				// and an entryIdSet of {B} is returned holding only B.
				info.getEntries().clear();
				info.getEntries().addCollection(newEntries);
				bizColl.add(info);
			}
		}
		return bizColl;
	}

	/**
	 * 根据二手车发票需求ID集合构造单据类型错误信息集合
	 * 
	 * @param ctx
	 * @param billErrMap
	 * @param errorMsg
	 * @param entryIds
	 * @param billEntryErrMap
	 * @throws BOSException
	 */
	public static void buildBillErrorMsg(Context ctx, Map billErrMap, StringBuffer errorMsg, List entryIds,
			Map billEntryErrMap) throws BOSException {
		// The keys of billErrMap are bill ids, later read back with the string id. An empty map
		// returns before any query runs.
		Set idSet = billErrMap.keySet();
		if (idSet == null || idSet.size() == 0)
			return;
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		ev.setFilter(filter);

		// Only the bill number and the entry ids are requested, which is all that the message and
		// the entry marking below use.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("number");
		sic.add("entries.id");
		ev.setSelector(sic);

		UsedCarInvoiceReqCollection bizColl = UsedCarInvoiceReqFactory.getLocalInstance(ctx)
				.getUsedCarInvoiceReqCollection(ev);
		// The bill-type label is resolved in the context locale and placed at the front of every
		// line.
		String billType = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "UsedCarInvoiceReq",
				ctx.getLocale());
		for (int i = 0; i < bizColl.size(); i++) {
			UsedCarInvoiceReqInfo info = bizColl.get(i);
			String id = info.getId().toString();
			// The message arguments are the bill number and the error stored for that bill. Lines
			// follow the query's return order, not the map's, and each line ends with CRLF.
			errorMsg.append(billType
					+ IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_BILL_ERROR", ctx.getLocale(),
							new Object[] { info.getNumber(), billErrMap.get(id) })).append("\r\n");

			// Entry marking is skipped whenever either the entry list or the entry map is null.
			// The bill line has already been appended by then.
			if (entryIds == null || billEntryErrMap == null)
				continue;
			for (java.util.Iterator it = info.getEntries().iterator(); it.hasNext();) {
				UsedCarInvoiceReqEntryInfo entryInfo = (UsedCarInvoiceReqEntryInfo) it.next();
				if (entryIds.contains(entryInfo.getId().toString())) {
					// A null value marks the entry so that buildEntryErrorMsg skips it, and the
					// key stays in the map.
					billEntryErrMap.put(entryInfo.getId().toString(), null);
				}
			}

		}
	}

	/**
	 * 创建二手车发票需求明细错误信息
	 * 
	 * @param ctx
	 * @param billEntryErrMap
	 * @param errorMsg
	 * @throws BOSException
	 */
	public static void buildEntryErrorMsg(Context ctx, Map billEntryErrMap, StringBuffer errorMsg)
            throws BOSException {
		// The keys are copied as strings so they can be used in the id INCLUDE filter.
		Set entryIdSet = new HashSet();
		for (java.util.Iterator it = billEntryErrMap.keySet().iterator(); it.hasNext();) {
			String entryId = it.next().toString();
			entryIdSet.add(entryId);
		}
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", entryIdSet, CompareType.INCLUDE));
		ev.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("parent.number");
		sic.add("seq");
		ev.setSelector(sic);
		// Sorting by parent bill number and then by seq groups the messages bill by bill, with
		// entries in sequence order.
		SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("parent.number"));
		sort.add(new SorterItemInfo("seq"));
		ev.setSorter(sort);
		UsedCarInvoiceReqEntryCollection bizEntryColl = UsedCarInvoiceReqEntryFactory.getLocalInstance(ctx)
				.getUsedCarInvoiceReqEntryCollection(ev);
		String billType = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "UsedCarInvoiceReq",
				ctx.getLocale());
		for (int i = 0; i < bizEntryColl.size(); i++) {
			UsedCarInvoiceReqEntryInfo info = bizEntryColl.get(i);
			String id = info.getId().toString();
			// This skips entries marked null by buildBillErrorMsg, and also any entry id that has
			// no value in the map.
			if (billEntryErrMap.get(id) == null)
				continue;

			// The message arguments are the parent bill number, the entry's seq and the stored
			// error, each line ending in CRLF.
			errorMsg.append(billType
					+ IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY_ERROR", ctx.getLocale(),
							new Object[] { info.getParent().getNumber(), Integer.valueOf(info.getSeq()),
							billEntryErrMap.get(id) })).append("\r\n");
		}
	}

}
