/*
 * Loads entity metadata for a BOS type id and finds how a bill entity links to its entry entity.
 * getEntityObjectInfo uses the remote metadata loader when no Context is given and the local one
 * otherwise, caching non-null results in entiytyMap by id. The String overload of
 * getBillEntryPropertyName builds on it and caches found names in billEntryNameMap. The lookup
 * methods scan an entity's properties and return the first one that isEntryProperty or
 * isParentProperty accepts: a link property whose relationship is a composition or carries the
 * isEntries flag, with a to-many supplier cardinality.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.CardinalityType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.RelationshipType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 获得元数据的简单帮助类
 * <br/>
 * 
 */
public final class EntityDataUtil{

	public static final Logger logger = Logger
			.getLogger(EntityDataUtil.class);
	/**
	 * Entity cache keyed by BOS type id only; the key does not include the Context, so an entity
	 * loaded under one context is returned for every other caller.
	 */
	public static Map<String, EntityObjectInfo> entiytyMap;
	/**
	 * Caches the entry property name per BOS type id; only found names are stored, so ids without
	 * an entry property are scanned again on each call.
	 */
	public static Map<String, String> billEntryNameMap;
	static {
		entiytyMap = Collections.synchronizedMap(new HashMap<String, EntityObjectInfo>());
		billEntryNameMap = Collections.synchronizedMap(new HashMap<String, String>());
	}

	/**
	 * 根据bostype 获得单据元数据信息
	 * 
	 * @param bosTypeID
	 * @return
	 */
	public static EntityObjectInfo getEntityObjectInfo(String bosTypeID) {
		// Passes a null Context, which selects the remote metadata loader on a cache miss.
		return getEntityObjectInfo(null, bosTypeID);
	}

	/**
	 * 根据bostype 获得单据元数据信息
	 * 
	 * @param bosTypeID
	 * @return
	 */
	public static EntityObjectInfo getEntityObjectInfo(Context ctx,
			String bosTypeID) {
		if (StringUtils.isEmpty(bosTypeID)) {
			return null;
		}
		// 如果已缓存，那么返回
		if (entiytyMap.containsKey(bosTypeID)) {
			return entiytyMap.get(bosTypeID);
		}

		BOSObjectType bosType = BOSObjectType.create(bosTypeID);
		IMetaDataLoader iMeta = null;
		if (ctx == null) {
			iMeta = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		} else {
			iMeta = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}

		// 调用底层方法获得实体信息
		EntityObjectInfo entity = iMeta.getEntity(bosType);

		// 记录
		if (entity != null) {
			// 如果没有，那么查询以后在返回，并且加入Map中
			entiytyMap.put(bosTypeID, entity);
		}

		return entity;
	}

	/**
	 * 根据单据头元数据对象 获得单据分录元数据对象
	 * 
	 * @param parentObject
	 * @return
	 */
	public static EntityObjectInfo getEntryEntityObject(
			EntityObjectInfo parentObject) {
		if (parentObject == null) {
			return null;
		}

		// 得到单据分录对象，可能为空
		EntityObjectInfo entryEntity = null;

		// 存在分录属性么，如果存在，那么直接返回
		PropertyCollection col = parentObject.getEntityProperties();
		if (CollectionUtil.isEmpty(col)) {
			return null;
		}

		// 遍历属性
		PropertyInfo property = null;
		int size = col.size();
		// Returns the supplier side of the first qualifying link, which is the entry entity; null
		// when no property qualifies.
		for (int i = 0; i < size; i++) {
			property = col.get(i);
			if (isEntryProperty(parentObject, property)) {
				RelationshipInfo relation = ((LinkPropertyInfo) property)
						.getRelationship();
				return relation.getSupplierObject();
			}
		}

		return entryEntity;
	}

	/**
	 * 根据分录元数据对象 获得分录上到父单据的关联字段
	 * 
	 * @param entityObject
	 * @return
	 */
	public static String getParentRelFileds(EntityObjectInfo entityObject) {
		if (entityObject == null) {
			return null;
		}

		// 得到关联字段名，可能为空
		String parentFiledsName = null;

		// 存在关联属性么，如果存在，那么直接返回
		PropertyCollection col = entityObject.getEntityProperties();
		if (CollectionUtil.isEmpty(col)) {
			return null;
		}

		// 遍历属性
		PropertyInfo property = null;
		int size = col.size();
		// Returns the mapped column name of the first property whose relationship has this entity
		// as supplier.
		for (int i = 0; i < size; i++) {
			property = col.get(i);
			if (isParentProperty(entityObject, property)) {
				return property.getMappingField().getName();
			}
		}

		return parentFiledsName;
	}

	/**
	 * 根据单据元数据对象 获得单据分录关联属性名称(例如 entries)
	 * 
	 * @param billEntity
	 * @return
	 */
	public static String getBillEntryPropertyName(EntityObjectInfo billEntity) {
		if (billEntity == null) {
			return null;
		}

		// 得到分录属性
		String entryPropertyName = null;

		// 存在分录属性么，如果存在，那么直接返回
		PropertyCollection col = billEntity.getEntityProperties();
		if (CollectionUtil.isEmpty(col)) {
			return null;
		}

		// 遍历属性
		PropertyInfo property = null;
		int size = col.size();
		// Same scan as getEntryEntityObject, returning the property name instead of the linked
		// entity.
		for (int i = 0; i < size; i++) {
			property = col.get(i);
			if (isEntryProperty(billEntity, property)) {
				return property.getName();
			}
		}

		return entryPropertyName;
	}

	/**
	 * 根据BOSType 获得单据 分录关联属性名称(例如 entries)
	 * 
	 * @param bosTypeID
	 * @return
	 */
	public static String getBillEntryPropertyName(String bosTypeID) {
		// This cache check runs before any empty test, so a null or empty id goes on to
		// getEntityObjectInfo, which returns null for it.
		if (billEntryNameMap.containsKey(bosTypeID)) {
			return billEntryNameMap.get(bosTypeID);
		}

		// 得到实体
		EntityObjectInfo billEntity = null;
		billEntity = getEntityObjectInfo(bosTypeID);
		if (billEntity == null) {
			return null;
		}

		// 得到分录属性
		String entryPropertyName = null;

		// 存在分录属性么，如果存在，那么直接返回
		PropertyCollection col = billEntity.getEntityProperties();
		if (CollectionUtil.isEmpty(col)) {
			return null;
		}

		// 遍历属性
		PropertyInfo property = null;
		int size = col.size();
		for (int i = 0; i < size; i++) {
			property = col.get(i);
			if (isEntryProperty(billEntity, property)) {
				billEntryNameMap.put(bosTypeID, property.getName());
				return property.getName();
			}
		}

		return entryPropertyName;
	}

	/**
	 * 根据BOSType 获得单据 分录关联属性(例如 entries)
	 * 
	 * @param ctx
	 * @param bosTypeID
	 * @return
	 */
	public static LinkPropertyInfo getBillEntryProperty(Context ctx,
			String bosTypeID) {
		// 得到实体
		EntityObjectInfo billEntity = null;
		billEntity = getEntityObjectInfo(ctx, bosTypeID);
		if (billEntity == null) {
			return null;
		}

		// 存在分录属性么，如果存在，那么直接返回
		PropertyCollection col = billEntity.getEntityProperties();
		if (CollectionUtil.isEmpty(col)) {
			return null;
		}

		// 遍历属性
		PropertyInfo property = null;
		int size = col.size();
		for (int i = 0; i < size; i++) {
			property = col.get(i);
			if (isEntryProperty(billEntity, property)) {
				// The cast holds because isEntryProperty accepts only LinkPropertyInfo instances.
				return (LinkPropertyInfo) property;
			}
		}

		return null;

	}

	/**
	 * 判断该属性是否为单据属性，并且关联到entry中
	 * 
	 * @param parent
	 * @param property
	 * @return
	 */
	public static boolean isEntryProperty(EntityObjectInfo parent,
			PropertyInfo property) {
		// All three conditions must hold: the link is a composition or its isEntries extended
		// property equals "true" in any case; the relationship's client object has parent's full
		// name; and the supplier cardinality is one-to-unbounded or zero-to-unbounded. A null
		// parent, a null property or a non-link property gives false.
		if (parent != null && property != null
				&& (property instanceof LinkPropertyInfo)) {
			RelationshipInfo relation = ((LinkPropertyInfo) property)
					.getRelationship();
			// 判断是否单据属性， 并且关联到entry中
			if ((relation.getType() == RelationshipType.COMPOSITION || Boolean.TRUE
					.toString().equalsIgnoreCase(
							property.getExtendedProperty("isEntries")))
					&& relation.getClientObject().getFullName().equals(
							parent.getFullName())
					&& (relation.getSupplierCardinality() == CardinalityType.ONE_TO_UNBOUNDED || relation
							.getSupplierCardinality() == CardinalityType.ZERO_TO_UNBOUNDED)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * 判断该属性是否为分录属性，并且关联到parent中
	 * 
	 * @param entry
	 * @param property
	 * @return
	 */
	public static boolean isParentProperty(EntityObjectInfo entry,
			PropertyInfo property) {
		// Same relationship kind and supplier cardinality as isEntryProperty, but here the
		// supplier object, not the client, must share entry's full name.
		if (entry != null && property != null
				&& (property instanceof LinkPropertyInfo)) {
			RelationshipInfo relation = ((LinkPropertyInfo) property)
					.getRelationship();
			// 判断是否分录属性， 并且关联到parent中
			if ((relation.getType() == RelationshipType.COMPOSITION || Boolean.TRUE
							.toString().equalsIgnoreCase(property.getExtendedProperty("isEntries")))
					&& relation.getSupplierObject().getFullName().equals(
							entry.getFullName())
					&& (relation.getSupplierCardinality() == CardinalityType.ONE_TO_UNBOUNDED || relation
							.getSupplierCardinality() == CardinalityType.ZERO_TO_UNBOUNDED)) {
				return true;
			}

		}
		return false;
	}

}
