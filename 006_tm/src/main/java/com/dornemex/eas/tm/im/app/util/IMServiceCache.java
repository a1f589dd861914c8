/*
 * Process-wide caches, held in synchronized maps, for entity metadata looked up by BOS type string
 * and for classes loaded by name.
 */
package com.dornemex.eas.tm.im.app.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.util.BOSObjectType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class IMServiceCache {
	private static final Logger logger = Logger.getLogger(IMServiceCache.class);

	private static Map<String, EntityObjectInfo> entityCache = Collections.synchronizedMap(new HashMap<String, EntityObjectInfo>());

	private static Map<String, Class> clazzMap = Collections.synchronizedMap(new HashMap<String, Class>());

	public static EntityObjectInfo getEntity(Context ctx, String bosType) {
		EntityObjectInfo entity = null;
		// A key stored with a null entity still counts as a hit; the check and the put are
		// separate steps, so two threads may both load the same type.
		if (entityCache.containsKey(bosType)) {
			entity = entityCache.get(bosType);
		} else {
			entity = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx).getEntity(BOSObjectType.create(bosType));
			entityCache.put(bosType, entity);
		}
		return entity;
	}

	/**
	 * A Class.forName failure propagates as ClassNotFoundException and nothing is stored.
	 */
	public static Class getClass(String className) throws ClassNotFoundException {
		Class clazz = clazzMap.get(className);
		if (clazz == null) {
			// 获取类
			clazz = Class.forName(className);
			clazzMap.put(className, clazz);
		}
		return clazz;
	}
}
