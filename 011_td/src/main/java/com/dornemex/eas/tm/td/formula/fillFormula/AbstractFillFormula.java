/*
 * Gives the fill-formula classes shared helpers: a cache of entity metadata keyed by BOS type
 * string, and readers for object fields and strings that tolerate missing values. The class
 * implements none of the IFillFormula methods itself; each subclass does.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFillFormula implements IFillFormula{

	
	/**
	 * Static, so one cache is shared by every subclass and every Context for the life of the
	 * class; entries are never removed.
	 */
	private static Map<String, EntityObjectInfo> entityCache = Collections.synchronizedMap(new HashMap<>());
	/**
	 * 获取实体对象定义信息（对象属性与数据表映射等）
	 * @param ctx
	 * @param bosType
	 * @return
	 */
	protected EntityObjectInfo getEntityObjectInfo(Context ctx, String bosType) {
		// A null result from the metadata loader is cached as well, so the containsKey check, not
		// a null check, decides whether the loader is skipped.
		if(entityCache.containsKey(bosType)) {
			return entityCache.get(bosType);
		}
		EntityObjectInfo entity = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx)
				.getEntity(BOSObjectType.create(bosType));
		entityCache.put(bosType, entity);
		return entity;
	}
	
	protected String getObjectKeyValue(IObjectValue value, String key) {
		// A missing object gives ""; a present object returns whatever getString yields for the
		// key.
		if(value == null) return "";
		return value.getString(key);
	}

	/**
	 * Any value that StringUtils.isEmpty reports as empty is returned as "".
	 */
	protected String isNullEmpty(String value) {
		if(StringUtils.isEmpty(value)) {
			return "";
		}
		return value;
	}
	
}
