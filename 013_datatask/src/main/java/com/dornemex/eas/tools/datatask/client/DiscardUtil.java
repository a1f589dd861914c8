/*
 * Drops cached business objects. A null or empty argument clears the whole cache; otherwise only
 * entries of the type built from the given string are discarded. Both methods behave the same way.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.framework.cache.CacheServiceFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.util.StringUtils;

public class DiscardUtil {
	public static void clearCache(String bosType) {
		if (StringUtils.isEmpty(bosType)) {
			CacheServiceFactory.getInstance().discardAll();
		} else {
			CacheServiceFactory.getInstance().discardType(BOSObjectType.create(bosType));
		}
	}

	public static void clearCacheBy(String templateNumber) {
		if (StringUtils.isEmpty(templateNumber)) {
			CacheServiceFactory.getInstance().discardAll();
		} else {
			CacheServiceFactory.getInstance().discardType(BOSObjectType.create(templateNumber));
		}
	}
}
