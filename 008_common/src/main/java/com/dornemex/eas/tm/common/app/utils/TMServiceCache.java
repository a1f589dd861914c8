/*
 * Caches entity metadata by BOS type string for the life of the class, loading each type from the
 * local metadata loader on first request.
 */
package com.dornemex.eas.tm.common.app.utils;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.util.BOSObjectType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TMServiceCache
{

	private static Map<String, EntityObjectInfo> entityCache = Collections.synchronizedMap(new HashMap<String, EntityObjectInfo>());

	public static EntityObjectInfo getEntity(Context ctx, String bosType)
	{
		EntityObjectInfo entity = null;
		// A null result from the loader is stored as well, so later calls return null again
		// without reloading.
		if (entityCache.containsKey(bosType)) {
			entity = entityCache.get(bosType);
		} else {
			entity = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx).getEntity(BOSObjectType.create(bosType));
			entityCache.put(bosType, entity);
		}
		return entity;
	}

}
