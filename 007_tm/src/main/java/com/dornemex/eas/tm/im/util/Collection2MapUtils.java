/*
 * Loads tax classification codes or product codes matching a set of keys, using one filtered query
 * per call, and indexes the results in a HashMap for lookup. getTaxClassificationCodeInfoMap
 * filters on mergeCode and keys the map by merge code; getProductCodeInfoMap filters on id and
 * keys the map by the id string.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.ITaxClassificationCode;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Collection2MapUtils {

	public static Map<String, TaxClassificationCodeInfo> getTaxClassificationCodeInfoMap(Context ctx, Set tccCodeSet) throws BOSException {
		Map<String, TaxClassificationCodeInfo> tccMap = new HashMap<String, TaxClassificationCodeInfo>();
		// An empty set returns an empty map without querying; a null set throws
		// NullPointerException here.
		if (tccCodeSet.size() == 0) {
			return tccMap;
		}
		// A null Context selects the remote instance; otherwise the local instance bound to that
		// context is used.
		ITaxClassificationCode iTaxClassificationCode = ctx == null ? TaxClassificationCodeFactory.getRemoteInstance() : TaxClassificationCodeFactory.getLocalInstance(ctx);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(new FilterItemInfo("mergeCode", tccCodeSet, CompareType.INCLUDE));
		TaxClassificationCodeCollection tccColl = iTaxClassificationCode.getTaxClassificationCodeCollection(view);
		TaxClassificationCodeInfo tccInfo = null;
		int size = tccColl.size();
		for (int i = 0; i < size; i++) {
			tccInfo = tccColl.get(i);
			// If two rows share a merge code, the later one in the collection replaces the
			// earlier.
			tccMap.put(tccInfo.getMergeCode(), tccInfo);
		}
		return tccMap;
	}

	public static Map<String, ProductCodeInfo> getProductCodeInfoMap(Context ctx, Set prodoctIdSet) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		// Unlike the method above, there is no empty-set shortcut, and the local instance is
		// always used with the given Context.
		filter.getFilterItems().add(new FilterItemInfo("id", prodoctIdSet, CompareType.INCLUDE));
		ProductCodeCollection productColl = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
		ProductCodeInfo productCodeInfo = null;
		Map<String, ProductCodeInfo> productCodeMap = new HashMap<String, ProductCodeInfo>();
		int size = productColl.size();
		for (int i = 0; i < size; i++) {
			productCodeInfo = productColl.get(i);
			// Keys are id strings, so lookups must use id.toString().
			productCodeMap.put(productCodeInfo.getId().toString(), productCodeInfo);
		}
		return productCodeMap;
	}

}
