/*
 * Reads entity and join-query metadata through a shared metadata loader, and converts field values
 * between business objects and plain values. getEntityByBosType and getQueryInfo memoize their
 * lookups in the static entityMap and queryMap, which all callers share. isEntryProperty and
 * getEntityByProperty apply the same entry test to link properties: the relationship must be a
 * composition or its property must carry isEntries=true, the parent must be on the client side,
 * and the supplier cardinality must be unbounded. getEntryName also accepts the reverse direction.
 * getPropertyByMuch walks dotted property paths through those entry links, while getValue and
 * putValue use a property's dataType to turn stored values into plain ones and back.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.entity.CardinalityType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.RelationshipType;
import com.dornemex.bos.metadata.query.JoinQueryInfo;
import com.dornemex.bos.metadata.query.QueryFieldInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.IntEnum;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 元数据信息获取工具
 *
 */
public class SCMMDUtil {
	/**
	 * The loader is obtained once, at class load, with a null argument. Every metadata lookup in
	 * this class goes through it, so entityMap and queryMap hold only objects it returned.
	 */
	public static IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
	public static final String PROPERTY_FULLNAME_KEY = "fullName";
	/**
	 * Name of a synthetic property that getPropertyByMuch answers without consulting the entity
	 * metadata.
	 */
	public static final String PROPERTY_SEQNO_KEY = "sequenceNumber";
	public static final String PROPERTY_FULLALIAS_KEY = "fullAlias";
	public static final String PROPERTY_LINKEDBOSTYPE = "linkedBosType";
	// key bosType value entityObjectInfo
	public static Map entityMap = new HashMap();
	// key queryPK value joinQueryInfo
	public static Map queryMap = new HashMap();
	
	
	/**
	 * 根据bostype 获取实体信息
	 * @param bosType
	 * @return
	 */
	public static EntityObjectInfo getEntityByBosType(String bosType) {
		// A null or empty bosType returns null before the cache or the loader is touched.
		if (StringUtils.isEmpty(bosType)) {
			return null;
		}
		if (entityMap.get(bosType) != null) {
			return (EntityObjectInfo)entityMap.get(bosType);
		} else {
			// Only non-null results are cached, so a bosType with no entity goes back to the
			// loader on every call.
			EntityObjectInfo entity = (EntityObjectInfo)loader.getEntity(BOSObjectType.create(bosType));
			if (entity != null) {
				entityMap.put(bosType, entity);
				return entity;
			} else {
				return null;
			}
		}
	}
	
	/**
	 * 获取分录信息
	 * @param entity
	 * @return
	 */
	public static Map<String, EntityObjectInfo> getEntryName(EntityObjectInfo entity){
		// Keys are the names of entity's own properties (getProperties, not inherited ones);
		// values are the entity at the other end of each entry link.
		Map<String, EntityObjectInfo> map = new HashMap<String, EntityObjectInfo>();
		PropertyCollection headProColl = entity.getProperties();
		Iterator it = headProColl.iterator();
		while (it.hasNext()) {
			PropertyInfo property = (PropertyInfo)it.next();
			if (property instanceof LinkPropertyInfo) {
				RelationshipInfo relation = ((LinkPropertyInfo)property).getRelationship();
				// 这个判断该关系是不是组合关系或者是扩展属性isEntries设为true的关联关系
				if (relation.getType() != RelationshipType.COMPOSITION && !Boolean.TRUE.toString().equalsIgnoreCase((String)property.getExtendedProperty("isEntries"))) {
					continue;
				}
				// If entity is on the client side and the supplier side is unbounded, the supplier
				// is mapped. If entity is on the supplier side and the client side is unbounded,
				// the client is mapped. A link matching neither case is left out.
				if (relation.getClientObject().getFullName().equals(entity.getFullName())
						&& (relation.getSupplierCardinality() == CardinalityType.ONE_TO_UNBOUNDED || relation.getSupplierCardinality() == CardinalityType.ZERO_TO_UNBOUNDED )) {
					map.put(property.getName(), relation.getSupplierObject());
				} else if (relation.getSupplierObject().getFullName().equals(entity.getFullName())
						&& (relation.getClientCardinality() == CardinalityType.ONE_TO_UNBOUNDED || relation.getClientCardinality() == CardinalityType.ZERO_TO_UNBOUNDED )) {
					map.put(property.getName(), relation.getClientObject());
				}
			}
		}
		return map;
	}
	
	
	
	/**
	 * 获取实体属性信息
	 * @param entity
	 * @return
	 */
	public static List<PropertyInfo> getEntityProperty(EntityObjectInfo entity, boolean isIncludeNoMappingField) {
		List<PropertyInfo> result = new ArrayList<PropertyInfo>();
		if (entity == null) {
			return result;
		}
		// Walks inherited properties with duplicates removed, so a derived entity also yields the
		// properties declared by its parents.
		PropertyCollection headProColl = entity.getInheritedNoDuplicatedProperties();
		Iterator it = headProColl.iterator();
		while (it.hasNext()) {
			PropertyInfo property = (PropertyInfo)it.next();
			if (isIncludeNoMappingField) {
				result.add(property);
			} else {
				// Without the flag, properties lacking a mapping field are dropped; for example,
				// of three properties where one has no mapping field, only two are returned.
				if (property.getMappingField() != null) {
					result.add(property);
				}				
			}
		}
		return result;
	}
	
	
	/**
	 * 获取连接查询
	 * @param queryPK
	 * @return
	 */
	public static JoinQueryInfo getQueryInfo(String queryPK) {
		// A null cached value, including one stored after the loader returned null, counts as a
		// miss, so the loader is queried again next time.
		JoinQueryInfo queryInfo = (JoinQueryInfo)queryMap.get(queryPK);
		if (queryInfo == null) {
			IMetaDataPK myQueryPK = MetaDataPK.create(queryPK);
			queryInfo = (JoinQueryInfo)loader.get(MetaDataTypeList.JOINQUERY, myQueryPK);
			queryMap.put(queryPK, queryInfo);
		}
		return queryInfo;
	}
	
	/**
	 * 判断该连接查询中是否包含属性
	 * @param queryInfo
	 * @param key
	 * @return
	 */
	public static boolean containsKey(JoinQueryInfo queryInfo, String key) {
		// Compares key against each selector field name in turn, case-sensitively, and returns
		// true on the first match.
		List<QueryFieldInfo> fields = queryInfo.getSelector().getFields();
		QueryFieldInfo field = null;
		for(int i=0; i<fields.size(); i++) {
			field = fields.get(i);
			if(field.getName().equals(key)) {
				return true;
			}
		}
		return false;
	}
	
	
	
	/**
	 * 判断属性是否是分录
	 * @param parent
	 * @param property
	 * @return
	 */
	public static boolean isEntryProperty(EntityObjectInfo parent, PropertyInfo property) {
		// Unlike getEntryName, only the direction where parent is the relationship's client is
		// accepted. A null parent or property, or a property that is not a link, gives false.
		if (parent != null && property != null) {
			if (property instanceof LinkPropertyInfo) {
				RelationshipInfo relation = ((LinkPropertyInfo)property).getRelationship();
				// 这个判断该关系是不是组合关系或者是扩展属性isEntries设为true的关联关系
				if ((relation.getType() != RelationshipType.COMPOSITION && !Boolean.TRUE.toString().equalsIgnoreCase((String)property.getExtendedProperty("isEntries")))) {
					return false;
				}
				// 这个判断保证该关系是递减的方向（即分录到父表的方向）
				if (!relation.getClientObject().getFullName().equals(parent.getFullName()) 
						 || (relation.getSupplierCardinality() != CardinalityType.ONE_TO_UNBOUNDED && relation.getSupplierCardinality() != CardinalityType.ZERO_TO_UNBOUNDED )) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 获取属性所对应的实体（根据属性去取所对应的实体数据）
	 * @param parent
	 * @param property
	 * @return
	 */
	public static EntityObjectInfo getEntityByProperty(EntityObjectInfo parent, PropertyInfo property) {
		EntityObjectInfo result = null;
		if (parent != null && property != null) {
			if (property instanceof LinkPropertyInfo) {
				RelationshipInfo relation = ((LinkPropertyInfo)property).getRelationship();
				// 这个判断该关系是不是组合关系或者是扩展属性isEntries设为true的关联关系
				if ((relation.getType() != RelationshipType.COMPOSITION && !Boolean.TRUE.toString().equalsIgnoreCase((String)property.getExtendedProperty("isEntries")))) {
					return result;
				}
				// 这个判断保证该关系是递减的方向（即分录到父表的方向）
				if (!relation.getClientObject().getFullName().equals(parent.getFullName())
						|| (relation.getSupplierCardinality() != CardinalityType.ONE_TO_UNBOUNDED && relation.getSupplierCardinality() != CardinalityType.ZERO_TO_UNBOUNDED )) {
					return result;
				}
				// Passes the same checks as isEntryProperty; on success it returns the supplier
				// (entry) entity, otherwise null.
				return relation.getSupplierObject();
			}
		}
		return result;
	}
	
	/**
	 * 获取序列号属性
	 * @return
	 */
	public static PropertyInfo getSeqNoPropertyInfo() {
		// Builds a new PropertyInfo on each call, typed as String, with its alias read from the
		// resource bundle.
		PropertyInfo seqProperty = new PropertyInfo();
		seqProperty.setName(PROPERTY_SEQNO_KEY);
		seqProperty.setAlias(EASResource.getString("com.dornemex.eas.scm.barcode.BARCODEAutoGenerateResource", "81_BarcodeUtils"));
		seqProperty.put("dataType", "String");
		return seqProperty;
	}
	
	/**
	 * 根据属性信息获取对应的分录属性
	 * @param property
	 * @param entity
	 * @return
	 */
	public static PropertyInfo getPropertyByMuch(String property,EntityObjectInfo entity) {
		if (entity == null) {
			return null;
		}
		// This check runs at every level of a path, so "entries.sequenceNumber" also yields the
		// synthetic property.
		if (property.equals(PROPERTY_SEQNO_KEY)) {
			return getSeqNoPropertyInfo();
		} else {
			PropertyInfo propertyInfo = entity.getPropertyByName(property);
			// A dotted path is resolved one segment at a time. For "entries.qty", the segment
			// "entries" must be an entry link on entity; getEntityByProperty returns its entry
			// entity and the call recurses with "qty". If a segment is not such a link, the entry
			// entity is null and the recursion returns null.
			if (property.indexOf(".") > -1) {
				String[] ss = property.split("\\.");
				propertyInfo = entity.getPropertyByName(ss[0]);
				EntityObjectInfo entry = getEntityByProperty(entity, propertyInfo);
				property = property.substring(property.indexOf(".")+1,property.length());
				return getPropertyByMuch(property, entry);
			} else {
				// The final segment is returned as a clone rather than as the instance held by the
				// entity metadata.
				return (PropertyInfo) propertyInfo.clone(); 
			}
		}
	}
	
	/**
	 * 根据数据名称、别名和静态枚举的值找到对应的静态枚举对象
	 * @param emList
	 * @param value
	 * @return
	 */
	public static Object getEnum(List emList,String value){
		// Returns the first list entry whose name, alias or (for IntEnum) decimal value string
		// equals value; for example, "2" matches an IntEnum whose getValue() is 2. A null value
		// matches nothing and gives null.
		for(int i=0;i<emList.size();i++){
			com.dornemex.util.enums.Enum e=(com.dornemex.util.enums.Enum)emList.get(i);
			String compare1=e.getName();
			String compare2=e.getAlias();
			String compare3=null;
			if(e instanceof IntEnum){
				compare3=((IntEnum)e).getValue()+"";
			}
			if(value!=null&&(value.equals(compare1)||value.equals(compare2)||value.equals(compare3))){
				return emList.get(i);
			}
		}
		return null;
	}
	
	/**
	 * 根据属性信息获取数据
	 * @param easValue
	 * @param propertyInfo
	 * @param key
	 * @return
	 */
	public static Object getValue(IObjectValue easValue, PropertyInfo propertyInfo, String key) {
		// A null stored value gives null whatever the type. The conversions below produce forms
		// that putValue accepts back, such as enum names and yyyy-MM-dd strings.
		String dataType = (String)propertyInfo.getString("dataType");
		Object value = easValue.get(key);
		if (value != null) {
			if (propertyInfo instanceof LinkPropertyInfo) {
				// For link properties the result is the linked object's "number" entry. It is read
				// only when key holds a non-null value.
				return ((IObjectValue)value).get("number");
			} else if ("Enum".equals(dataType)) {
				return ((com.dornemex.util.enums.Enum)value).getName();
			} else if ("Boolean".equals(dataType)) {
				return value;
			} else if ("Date".equals(dataType) || "TimeStamp".equals(dataType)) {
				String date = null;
				try {
					// Date and TimeStamp values are formatted as yyyy-MM-dd, so any time of day is
					// dropped. If formatting throws, the trace is printed and null is returned.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					date = simpleDateFormat.format(value);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return date;
			} else if ("BigDeciaml".equals(dataType)) {
				return new BigDecimal(value.toString());
			} else if ("Integer".equals(dataType)) {
				// Integer values go through their string form, so a stored value whose text is
				// "42" becomes Integer 42.
				return Integer.parseInt(value.toString());
			} else {
				return value;
			}
		} else {
			return null;
		}
	}
	
	
	/**
	 * 给对象实体赋值
	 * @param easValue
	 * @param propertyInfo
	 * @param key
	 * @param value
	 */
	public static void putValue(IObjectValue easValue, PropertyInfo propertyInfo, String key, Object value) {
		// dataType selects the conversion; a null value clears the key whatever the type.
		String dataType = (String)propertyInfo.getString("dataType");
		if (value == null) {			
			easValue.put(key, null);
		} else if ("Enum".equals(dataType)) {
			if(value instanceof Enum){
				easValue.put(key, value);
			} else {
				// A value that is not already an enum object is resolved through getEnum against
				// the enum class named by metadataRef, so a name, an alias or an int value string
				// all work. No match stores null, and a missing metadataRef leaves the key
				// unchanged.
				String enumClass = (String)propertyInfo.get("metadataRef");
				if (enumClass != null) {
					List emList = EnumUtils.getEnumList(enumClass);
					easValue.put(key, getEnum(emList, value.toString()));
				}
			}			
		} else if ("Boolean".equals(dataType)) {
			if (value instanceof Boolean) {
				easValue.put(key, value);
			} else if ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()) || EASResource.getString("com.dornemex.eas.scm.barcode.BARCODEAutoGenerateResource", "82_BarcodeUtils").equals(value.toString())) {
				easValue.put(key, Boolean.TRUE);
			} else {
				easValue.put(key, Boolean.FALSE);
			}
		} else if ("Date".equals(dataType) || "TimeStamp".equals(dataType)) {
			if (value instanceof Date) {
				easValue.put(key, value);
			} else {
				try{
					// Strings are parsed with the same yyyy-MM-dd pattern that getValue produces.
					// A parse failure only prints the trace and leaves the key untouched.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					Date date = simpleDateFormat.parse(value.toString());
					easValue.put(key, date);
				}catch(ParseException e){
					e.printStackTrace();
				}
			}
		} else if ("BigDecimal".equals(dataType)) {
			if (value instanceof java.math.BigDecimal) {
				easValue.put(key, value);
			} else {
				try {
					// For example, "12.50" becomes BigDecimal 12.50; text that is not a number is
					// printed as a trace and the key keeps its previous value.
					easValue.put(key, new BigDecimal(value.toString()));
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ("Integer".equals(dataType)) {
			if (value instanceof Integer) {
				easValue.put(key, value);
			} else {
				try {
					// For example, "42" becomes 42, while "4.2" fails to parse and the key is left
					// as it was.
					easValue.put(key, Integer.parseInt(value.toString()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Types not listed above, String included, are stored as given.
			easValue.put(key, value);
		}
	}
	
	/**
	 * 中文转码
	 * @param str
	 * @return
	 */
	public static String unicodeEncode( String str) {
		// A null input is treated as empty and gives an empty string.
		str = (str == null ? "" : str);
		StringBuffer sb = new StringBuffer(1000);
		
		sb.setLength(0);
		for ( int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
				sb.append("\\u");
				int j = (c >>> 8);
				String tmp = Integer.toHexString(j);
				if ( tmp.length() == 1)
					sb.append("0");
				sb.append(tmp);
				j = (c & 0xFF);
				tmp = Integer.toHexString(j);
				if ( tmp.length() == 1)
					sb.append("0");
				sb.append(tmp);
		}
		return (new String(sb));
	}
	
	/**
	 * unicode转换成中文
	 * @param strText
	 * @return
	 */
	public static String unicodeDecode(String strText) {
        char c;
        String strRet = "";
        int intAsc;
        String strHex;
        for(int i = 0;i < strText.length();i++)
        {
            c = strText.charAt(i);
            if(c == 0x5c&&i+1 != strText.length()&&strText.charAt(i+1) == 0x75)
            {
 
                strHex = strText.substring(i+2,i+6);
                intAsc = Integer.parseInt(strHex,16);
                strRet += (char)intAsc;
                i += 5;
            }else{
                strRet += c;
            }
        }
 
        return strRet;
    }
}
