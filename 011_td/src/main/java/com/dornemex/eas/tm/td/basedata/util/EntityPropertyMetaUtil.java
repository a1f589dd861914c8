/*
 * Wraps an entity's properties as EntityPropertyMeta objects and finds the entities linked to it
 * by composition-style relationships. getEntityProperty takes the property list from SCMMDUtil and
 * pairs each property with the entity. getEntryName scans every property and maps the name of each
 * qualifying link property to the entity on the other side of that relationship.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.metadata.entity.CardinalityType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.RelationshipType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 得到实体的属性列表
 */
public class EntityPropertyMetaUtil {
	/***
	 * 得到实体的字段列表
	 */
	public static List<EntityPropertyMeta> getEntityProperty(EntityObjectInfo entity) {
		List<EntityPropertyMeta> result = new ArrayList<EntityPropertyMeta>();
		// 得到字段列表
		List<PropertyInfo> propertyList = SCMMDUtil.getEntityProperty(entity,false);
		// 封装为EntityPropertyMeta
		for (int i = 0; i < propertyList.size(); i++) {
			// One wrapper per listed property, in list order, all sharing the same owning entity.
			result.add(new EntityPropertyMeta(entity, propertyList.get(i)));
		}
		return result;
	}
	
	/**
	 * 该方法处理级联类型的分录
	 * 
	 * @param entity
	 *            ：当前表
	 * @return Map<String,EntityObjectInfo>:map中的key是名称,value是实体对象。
	 */
	public static Map<String,EntityObjectInfo> getEntryName(EntityObjectInfo entity) {
		
    	Map <String,EntityObjectInfo> map=new HashMap<String,EntityObjectInfo>();
    	// Only link properties whose relationship is a composition, or whose isEntries extended
    	// property is "true", are considered.
    	PropertyCollection headProColl = entity.getProperties();
		Iterator it = headProColl.iterator();
		while (it.hasNext()) {
			PropertyInfo property = (PropertyInfo) it.next();
			if (property instanceof LinkPropertyInfo) {
				RelationshipInfo relation = ((LinkPropertyInfo) property)
						.getRelationship();
				if (relation.getType() == RelationshipType.COMPOSITION
						|| Boolean.TRUE.toString().equalsIgnoreCase(
								property
										.getExtendedProperty("isEntries"))) {
					// 包含关系，应该找到有其为子表(分录)的字段
					if (relation.getClientObject().getFullName().equals(
							entity.getFullName())
							&& (relation.getSupplierCardinality() == CardinalityType.ONE_TO_UNBOUNDED || relation
									.getSupplierCardinality() == CardinalityType.ZERO_TO_UNBOUNDED)) {
						// When this entity is the client and the supplier side is to-many, the
						// supplier entity is stored.
						map.put(property.getName(), relation.getSupplierObject());
					} else if (relation.getSupplierObject().getFullName()
							.equals(entity.getFullName())
							&& (relation.getClientCardinality() == CardinalityType.ONE_TO_UNBOUNDED || relation
									.getClientCardinality() == CardinalityType.ZERO_TO_UNBOUNDED)) {
						// Otherwise, when this entity is the supplier and the client side is
						// to-many, the client entity is stored. A property matching neither case
						// is skipped, and a repeated property name overwrites the earlier value.
						map.put(property.getName(), relation.getClientObject());	
					}
				}
			}
		}
		// Empty when no property qualifies.
		return map;
	}
}
