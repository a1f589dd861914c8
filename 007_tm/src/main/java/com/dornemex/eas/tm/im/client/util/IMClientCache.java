/*
 * Caches entity metadata by BOS type string in a static HashMap, loading it from the remote
 * metadata loader on the first request for a type and reusing it afterward.
 */
package com.dornemex.eas.tm.im.client.util;

import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.util.BOSObjectType;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存对象
 *
 */
public class IMClientCache {
	/**
	 * 缓存单据的所有元数据
	 */
	private static Map<String, EntityObjectInfo> entityCache = new HashMap<String, EntityObjectInfo>();

	public static EntityObjectInfo getEntity(String bosType) {
		EntityObjectInfo entity = null;
		if(entityCache.containsKey(bosType)) {
			entity = entityCache.get(bosType);
		} else {
			// A null result is stored too, so later calls find the key and return null without
			// reloading.
			entity = MetaDataLoaderFactory.getRemoteMetaDataLoader().getEntity(BOSObjectType.create(bosType));
			entityCache.put(bosType, entity);
		}
		return entity;
	}

}
