/*
 * Loads entity metadata for a bostype string and keeps it in a process-wide synchronized cache,
 * then resolves a property on that entity by a plain name or by a dotted path through link
 * properties. getEntityProperty always goes through getEntity first, so every property lookup uses
 * the same cache.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 元数据工具类,根据bostype及fieldName获取元数据
 */
public class MetaDataUtil {
	/**
	 * Cache keyed by the bostype string. Entries are never removed. A null result from the loader
	 * is stored, but get treats it as a miss, so that type is loaded again on the next call.
	 */
	private static Map<String,EntityObjectInfo> entityMap = Collections.synchronizedMap(new HashMap<String,EntityObjectInfo>());
	
	/**
	 * 根据bostype获取EntityObjectInfo
	 * @param ctx
	 * @param bosType
	 * @return
	 * @throws BOSException
	 */
	public static EntityObjectInfo getEntity(Context ctx, String bosType) throws BOSException, EASBizException{
		IMetaDataLoader loader = null;
		// The lookup and the put are separate calls. Two threads can both miss and both load, and
		// the later put overwrites the same key with an equivalent entity.
		EntityObjectInfo entity = entityMap.get(bosType);
		if(entity == null){
			try {
				loader =  MetaDataLoaderFactory.getMetaDataLoader(ctx);
				entity = loader.getEntity(BOSObjectType.create(bosType));
				entityMap.put(bosType, entity);
			} catch (Exception e) {
				// Any failure, including a malformed bostype rejected by BOSObjectType.create,
				// surfaces as a BOSException with this fixed message.
				throw new  BOSException("bostype error");
			}	
		}
		return entity;
	}
	
	/**
	 * 获得EntityObjectInfo中的某个属性，fieldName可用"."逐级指向关联实体的属性
	 * 
	 * @param ctx
	 * @param bosType
	 * @param fieldName
	 * @return
	 */
	public static PropertyInfo getEntityProperty(Context ctx, String bosType,
			String fieldName) throws BOSException, EASBizException {
		EntityObjectInfo entity = getEntity(ctx, bosType);
		PropertyInfo property = null;
		// Splits on a literal dot: "supplier.name" gives ["supplier","name"]. A name without dots
		// gives one element, skips the loop, and is looked up directly.
		String[] fields = fieldName.split("\\.");
		String name = fieldName;
		if (fields.length > 1) {
			LinkPropertyInfo linkProperty = null;
			RelationshipInfo relation = null;
			// Each pass reads the link property named by the previous segment, moves entity to the
			// supplier side of its relationship, and makes the current segment the pending name.
			// For "a.b.c" it walks through a, then b, and finally looks up c.
			for (int i = 1; i < fields.length; i++) {
				linkProperty = (LinkPropertyInfo) entity
						.getPropertyByName(fields[i - 1]);
				// An unknown segment anywhere on the path returns null instead of throwing.
				if (linkProperty == null) {
					return null;
				}
				relation = linkProperty.getRelationship();
				entity = relation.getSupplierObject();
				name = fields[i];
			}
		}
		property = entity.getPropertyByName(name);
		return property;
	}
}
