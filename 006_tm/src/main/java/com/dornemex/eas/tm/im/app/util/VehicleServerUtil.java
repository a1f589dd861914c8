/*
 * Filters loaded vehicle invoice request bills down to chosen entries, and appends localized error
 * lines ending in CRLF for bills and for their entries. getVehicleInvoiceReqCollection loads bills
 * by id and cuts each bill's entry list down to the requested entry ids. buildBillErrorMsg writes
 * one line per failed bill. When it is given entry ids and an entry error map, it also sets those
 * entries of the bill to null in the map. buildEntryErrorMsg skips null values, so calling the
 * bill method first stops an entry of an already reported bill from getting a second line.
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
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 发票申请单通用方法
 */
public class VehicleServerUtil {

	/**
	 * The result holds only bills that keep at least one entry, and those bills are the loaded
	 * objects with their entry lists rewritten in place. Entry ids are matched by their string
	 * form, so entryIdSet must hold id strings. Example: bill A has entries e1, e2 and e3, and
	 * bill B has e4; with entryIdSet {e2} the result is just A, holding only e2.
	 */
	public static VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(
			Context ctx, Set idSet, Set entryIdSet) throws EASBizException,
			BOSException {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		ev.setFilter(filter);
		ev.setSelector(IMSelectorFactory.getVehicleInvoiceReqSelectors());
		VehicleInvoiceReqCollection coll = VehicleInvoiceReqFactory
				.getLocalInstance(ctx).getVehicleInvoiceReqCollection(ev);
		VehicleInvoiceReqCollection bizColl = new VehicleInvoiceReqCollection();
		for (Iterator it = coll.iterator(); it.hasNext();) {
			VehicleInvoiceReqInfo info = (VehicleInvoiceReqInfo) it.next();
			VehicleInvoiceReqEntryInfo entryInfo = null;
			VehicleInvoiceReqEntryCollection newEntries = new VehicleInvoiceReqEntryCollection();
			int size = info.getEntries().size();
			for (int i = 0; i < size; i++) {
				entryInfo = info.getEntries()
						.get(i);
				if (entryIdSet.contains(entryInfo.getId().toString())) {
					newEntries.add(entryInfo);
				}
			}
			if (newEntries.size() > 0) {
				// The kept entries are gathered in a separate collection first, so the list can be
				// cleared and refilled without changing it while it is being walked.
				info.getEntries().clear();
				info.getEntries().addCollection(newEntries);
				bizColl.add(info);
			}
		}
		return bizColl;
	}

	/**
	 * 
	 * 构建报错信息<br>
	 * 
	 */
	public static void buildBillErrorMsg(Context ctx, Map billErrMap,
			StringBuffer errorMsg, List entryIds, Map billEntryErrMap)
			throws BOSException {
		// Keys are turned into strings for the id filter. The message argument is later read with
		// billErrMap.get(id) using the string id, so the keys must be those strings or the
		// argument is null.
		Iterator iterator = billErrMap.keySet().iterator();
		Set idSet = new HashSet();
		while (iterator.hasNext()) {
			String billid = iterator.next().toString();

			idSet.add(billid);
		}

		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		ev.setFilter(filter);
		// The query selects only the bill number for the message and the entry ids for the marking
		// loop.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("number");
		sic.add("entries.id");
		ev.setSelector(sic);

		VehicleInvoiceReqCollection bizColl = VehicleInvoiceReqFactory
				.getLocalInstance(ctx).getVehicleInvoiceReqCollection(ev);

		String billType = IMUtils.getString(
				"com.dornemex.eas.tm.im.IMBizResource", "VehicleInvoiceReq",
				ctx.getLocale());
		for (int i = 0; i < bizColl.size(); i++) {
			VehicleInvoiceReqInfo info = bizColl.get(i);
			String id = info.getId().toString();
			errorMsg
					.append(
							billType
									+ IMUtils
											.getString(
													"com.dornemex.eas.tm.im.IMBizResource",
													"MSG_BILL_ERROR",
													ctx.getLocale(),
													new Object[] {
															info.getNumber(),
															billErrMap.get(id) }))
					.append("\r\n");
			// If either entryIds or billEntryErrMap is null, only the bill line is written.
			if (entryIds == null || billEntryErrMap == null)

			{
				continue;

			}

			for (Iterator it = info.getEntries().iterator(); it.hasNext();) {
				VehicleInvoiceReqEntryInfo entryInfo = (VehicleInvoiceReqEntryInfo) it
						.next();
				// Each listed entry of a reported bill is put with a null value, which replaces
				// any message it had. Example: with entryIds {e1}, e1 maps to null, so
				// buildEntryErrorMsg writes no line for it.
				if (entryIds.contains(entryInfo.getId().toString())) {
					billEntryErrMap.put(entryInfo.getId().toString(), null);
				}
			}
		}
	}

	/**
	 * 
	 * 构建报错信息<br>
	 * 
	 */
	public static void buildEntryErrorMsg(Context ctx, Map billEntryErrMap,
			StringBuffer errorMsg) throws BOSException {
		// Entry ids come from the map keys as strings, and messages are read back with the same
		// strings.
		Set entryIdSet = new HashSet();
		Iterator it = billEntryErrMap.keySet().iterator();
		while (it.hasNext()) {
			String entryId = it.next().toString();

			entryIdSet.add(entryId);
		}

		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", entryIdSet, CompareType.INCLUDE));
		ev.setFilter(filter);

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("parent.number");
		sic.add("seq");
		ev.setSelector(sic);

		// Sorting by the parent bill number and then by seq groups the lines per bill in entry
		// order. Example: seq 2 is written after seq 1 of the same bill.
		SorterItemCollection sort = new SorterItemCollection();
		sort.add(new SorterItemInfo("parent.number"));
		sort.add(new SorterItemInfo("seq"));
				
		ev.setSorter(sort);
		VehicleInvoiceReqEntryCollection bizEntryColl = VehicleInvoiceReqEntryFactory
				.getLocalInstance(ctx).getVehicleInvoiceReqEntryCollection(ev);
		String billType = IMUtils.getString(
				"com.dornemex.eas.tm.im.IMBizResource", "VehicleInvoiceReq",
				ctx.getLocale());
		for (int i = 0; i < bizEntryColl.size(); i++) {
			VehicleInvoiceReqEntryInfo info = bizEntryColl
					.get(i);
			String id = info.getId().toString();
			// Entries with a null message are still queried but produce no line. This includes
			// entries that buildBillErrorMsg marked.
			if (billEntryErrMap.get(id) != null) {
				errorMsg
						.append(
								billType
										+ IMUtils
												.getString(
														"com.dornemex.eas.tm.im.IMBizResource",
														"MSG_ENTRY_ERROR",
														ctx.getLocale(),
														new Object[] {
																info
																		.getParent()
																		.getNumber(),
																Integer
																		.valueOf(info
																				.getSeq()),
																billEntryErrMap
																		.get(id) }))
						.append("\r\n");
			}
		}
	}
}
