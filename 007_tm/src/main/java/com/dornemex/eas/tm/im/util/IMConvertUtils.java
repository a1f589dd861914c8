/*
 * Stateless conversion helpers shared by the invoice module. They turn loosely typed values,
 * primary keys, object collections, lists, sets and arrays into one another. Several build BOS
 * EntityViewInfo filters on the id or number field. Others build SQL condition fragments such as "
 * in ('a','b')" from ids. A further pair joins and splits "|"-delimited strings.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class IMConvertUtils {

	/**
	 * Maps null to BigDecimal.ZERO, so sums and comparisons never see null.
	 */
	public static BigDecimal defaultBigDecimal(BigDecimal value) { 
		return value == null ? BigDecimal.ZERO :value; 
	}

	public static final boolean isEmpty(String str) {
		// Whitespace-only strings count as empty, unlike a plain length check.
		return str == null || str.trim().length() == 0;
	}

	public static String convertObj2Str(Object obj) {
		return obj == null ? null : obj.toString();
	}

	/**
	 * 对象转Boolean型
	 *
	 * @param obj
	 * @param defualt
	 *            对象为空时的默认值
	 * @return boolean
	 */
	public static boolean convertObj2Boolean(Object obj, boolean defualt) {
		// Only text equal to "true", ignoring case, gives true. For example, "1" or "yes" gives
		// false; null gives the supplied default.
		return obj == null ? defualt : Boolean.parseBoolean(obj.toString());

	}

	/**
	 * 对象转BigDecimal
	 * @param obj
	 */
	public static BigDecimal convertObj2BigDecimal(Object obj) {
		BigDecimal ret = null;
		if (obj != null) {
			// A BigDecimal is returned as is, text is parsed, and a BigInteger converts exactly.
			// Any other Number goes through its double value: Float 0.1f becomes
			// 0.10000000149011612. Null yields null.
			if (obj instanceof BigDecimal) {
				ret = (BigDecimal) obj;
			} else if (obj instanceof String) {
				ret = new BigDecimal((String) obj);
			} else if (obj instanceof BigInteger) {
				ret = new BigDecimal((BigInteger) obj);
			} else if (obj instanceof Number) {
				ret = BigDecimal.valueOf(((Number) obj).doubleValue());
			} else {
				throw new ClassCastException("Not possible to coerce [" + obj + "] from class " + obj.getClass()
						+ " into a BigDecimal.");
			}
		}
		return ret;
	}
	/**
	 * 获取Double类型的str（)
	 */
	public static String convertObjDouble2IntStr(Object obj) {
		// A Double is truncated toward zero, so 3.9 gives "3" and -3.9 gives "-3". Anything else
		// must print as an int: "3.0" or a Long beyond int range throws NumberFormatException.
		if (obj == null) {
			return null;
		}
		if (obj != null && obj instanceof Double) {
				return String.valueOf(new Double(obj.toString()).intValue());
		}
		return String.valueOf(Integer.valueOf(obj.toString()));
	}

	/**
	 * getStringArrayFromPK(将数组IObjectPK[]转换为字符串数组)
	 */
	public static String[] convertIObjectPK2StrArr(IObjectPK[] pks) {
		// Output keeps input order, one toString value per key.
		String[] arr = new String[pks.length];
		for (int i = 0; i < pks.length; i++) {
			arr[i] = pks[i].toString();
		}
		return arr;
	}
	/**
	 * 对象转换成String列表
	 *
	 * @param obj
	 * @return
	 */
	public static List<String> convertObj2StrArr(Object obj) {
		// The cast is unchecked, so a non-List throws ClassCastException. An empty list is
		// returned as null, so callers need only test for null.
		List<String> list = (List<String>) obj;
		return list != null && list.size() > 0 ? list : null;
	}

	/**
	 * 转为Map
	 *
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
	public static Map convertJsonToMap(Context ctx, Object data) throws BOSException {
		// A Map passes through unchanged. Anything else is parsed as JSON from its toString text.
		if (data instanceof Map) {
			return (Map) data;
		} else {
			return data == null ? null : (Map) JSONUtils.convertJsonToObject(ctx, data.toString(), Map.class);
		}
	}

	/**
	 * 转为dataJson
	 *
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
	public static String convertObjToJson(Context ctx, Object data) throws BOSException {
		return data == null ? null : JSONUtils.convertObjectToJson(ctx, data);
	}

	/**
	 * 从ID集合生成EVI
	 * @param pkSet
	 */
	public static EntityViewInfo convertPKSet2EVI(Set<String> pkSet) {
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The filter selects entities whose id is in the given set.
		filter.getFilterItems().add(new FilterItemInfo("id", pkSet, CompareType.INCLUDE));
		evi.setFilter(filter);
		return evi;
	}

	/**
	 * 从ID生成EVI
	 * @param strArr
	 */
	public static EntityViewInfo convertStrArray2EVI(String[] strArr) {
		// Duplicate ids collapse in the set before the filter is built.
		Set<String> pkSet = new HashSet();
		int size = strArr.length;
		for (int i = 0; i < size; i++) {
			pkSet.add(strArr[i]);
		}
		return convertPKSet2EVI(pkSet);
	}

	/**
	 * 从编码集合生成EVI
	 * @param pkSet
	 */
	public static EntityViewInfo convertNumSet2EVI(Set<String> pkSet) {
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Same filter shape as convertPKSet2EVI, but it matches the number field.
		filter.getFilterItems().add(new FilterItemInfo("number", pkSet, CompareType.INCLUDE));
		evi.setFilter(filter);
		return evi;
	}

	/**
	 * 从IObjectCol生成StringSet
	 */
	public static Set<String> objCol2Set(IObjectCollection billCol) {
		Set<String> pkSet = new HashSet();

		// An empty or null collection yields null, not an empty set. Every element must have an
		// id, or toString fails.
		if ((billCol == null) || (billCol.size() == 0)) {
			return null;
		}
		String billId = null;
		int size = billCol.size();
		for (int i = 0; i < size; i++) {
			billId = billCol.getObject(i).get("id").toString();

			pkSet.add(billId);
		}
		return pkSet;
	}

	/**
	 * 从IObjectCol生成StringBuffer
	 */
	public static StringBuffer objCol2StrBuf(IObjectCollection billCol) {
		if ((billCol == null) || (billCol.size() == 0)) {
			// The result is meant to follow a column name in SQL. No rows gives " in ('')", one
			// row gives " = 'x'", and several give " in ('a','b')".
			return new StringBuffer(" in ('')");
		}
		StringBuffer sbf = new StringBuffer();
		if (billCol.size() == 1) {
			return sbf.append(" = '").append(billCol.getObject(0).get("id").toString()).append("'");
		}
		String billId = null;

		sbf.setLength(0);
		sbf.append(" in (");
		int size = billCol.size();
		for (int i = 0; i < size; i++) {
			billId = billCol.getObject(i).get("id").toString();
			if (i == 0) {
				sbf.append("'").append(billId).append("'");
			} else {
				sbf.append(",'").append(billId).append("'");
			}
		}
		sbf.append(")");

		return sbf;
	}

	/**
	 * 将StringList生成成StringBuffer
	 * @param list
	 */
	public static StringBuffer list2StrBuf(List<String> list) {
		if ((list == null) || (list.size() == 0)) {
			return new StringBuffer(" in ('')");
		}
		StringBuffer sbf = new StringBuffer();
		if (list.size() == 1) {
			// Unlike objCol2StrBuf, the single-value form ends with a trailing space.
			return sbf.append(" = '").append(list.get(0)).append("' ");
		}
		sbf.setLength(0);
		sbf.append(" in (");
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (i == 0) {
				sbf.append("'").append(list.get(i)).append("'");
			} else {
				sbf.append(",'").append(list.get(i)).append("'");
			}
		}
		sbf.append(")");

		return sbf;
	}

	/**
	 * 将StringSet生成StringBuffer
	 */
	public static StringBuffer set2StrBuf(Set<String> idSet) {
		if ((idSet == null) || (idSet.size() == 0)) {
			return new StringBuffer(" in ('')");
		}
		StringBuffer sbf = new StringBuffer();
		// A set always uses the in-list form, even for one element. Element order follows the
		// set's iteration order.
		sbf.append(" in (");
		int count = 0;
		for (String billId : idSet) {
			if (count == 0) {
				sbf.append("'").append(billId).append("'");
			} else {
				sbf.append(",'").append(billId).append("'");
			}
			count++;
		}
		sbf.append(")");

		return sbf;
	}

	/**
	 * 从字符串数组生成StringBuffer
	 */
	public static StringBuffer strArr2StrBuf(Object[] values) {
		if ((values == null) || (values.length == 0)) {
			return new StringBuffer(" in ('')");
		}

		StringBuffer sbf = new StringBuffer();
		if (values.length == 1) {
			// One value gives " = 'v' "; each element is rendered with its toString.
			return sbf.append(" = '").append(values[0]).append("' ");
		}
		sbf.setLength(0);
		sbf.append(" in (");
		int size = values.length;
		for (int i = 0; i < size; i++) {
			if (i == 0) {
				sbf.append("'").append(values[i]).append("'");
			} else {
				sbf.append(",'").append(values[i]).append("'");
			}
		}
		sbf.append(")");

		return sbf;
	}

	/**
	 * 将StringArray生成可分割的String值("xx|xx|xx")
	 * @return
	 */
	public static String divide2Str(String[] values) {
		if ((values == null) || (values.length == 0)) {
			return null;
		}
		// For example, ["a","b"] gives "a|b". commons-lang renders null elements as empty text.
		return StringUtils.join(values, "|");
	}

	/**
	 * 将StringList生成可分割的String值("xx|xx|xx")
	 * @return
	 */
	public static String divide2Str(List<String> list) {
		if ((list == null) || (list.size() == 0)) {
			return null;
		}
		return StringUtils.join(list.toArray(), "|");
	}

	/**
	 * 根据分隔符"|"将可分割String值解析成StringArray
	 */
	public static String[] merge2StrArr(String value) {
		if (value == null) {
			return null;
		}
		// The pipe is escaped because split takes a regex. Trailing empty entries are dropped, so
		// "a|b|" gives ["a","b"] and does not round-trip exactly with divide2Str.
		return value.split("\\|");
	}

	/**
	 * 从字符串数组生成StringSet
	 */
	public static Set<String> strArr2Set(String[] strArr) {
		// Duplicates collapse, and the array order is lost.
		Set<String> pkSet = new HashSet();
		for (int i = 0; i < strArr.length; i++) {
			pkSet.add(strArr[i]);
		}
		return pkSet;
	}

	/**
	 * 从对象数组生成StringSet
	 */
	public static Set<String> objArr2Set(IObjectPK[] objPKs) {
		Set<String> pkSet = new HashSet();
		for (int i = 0; i < objPKs.length; i++) {
			pkSet.add(objPKs[i].toString());
		}
		return pkSet;
	}

	/**
	 * 从String数组生成IObjectPK数组
	 */
	public static IObjectPK[] strArr2ObjArr(String[] strs) {
		IObjectPK[] strArr = new IObjectPK[strs.length];
		for (int i = 0; i < strs.length; i++) {
			// Each string is parsed into a BOSUuid and wrapped as an ObjectUuidPK, in input order.
			BOSUuid uuid = BOSUuid.read(strs[i]);
			strArr[i] = new ObjectUuidPK(uuid);
		}
		return strArr;
	}

	/**
	 * 从IObjectCollection生成String数组
	 */
	public static String[] col2StrArr(IObjectCollection objCol) {
		int size = objCol.size();
		String[] strs = new String[size];
		String pk = null;
		for (int i = 0; i < size; i++) {
			// Ids are taken in collection order; an empty collection gives an empty array.
			pk = objCol.getObject(i).get("id").toString();
			strs[i] = pk;
		}
		return strs;
	}

	/**
	 * 从IObjectPK数组生成String数组
	 */
	public static String[] objArr2StrArr(IObjectPK[] objPKs) {
		int size = objPKs.length;
		String[] strs = new String[size];
		String pk = null;
		for (int i = 0; i < size; i++) {
			pk = objPKs[i].toString();
			strs[i] = pk;
		}
		return strs;
	}

	/**
	 * 从StringSet生成String数组
	 */
	public static String[] set2StrArr(Set<String> pkSet) {
		// Array order is the set's iteration order.
		int size = pkSet.size();
		String[] strs = new String[size];
		int i = 0;
		for (String pk : pkSet) {
			strs[i] = pk;
			i++;
		}
		return strs;
	}

	/**
	 * 从StringList生成String数组
	 */
	public static String[] list2StrArr(List<String> pkList) {
		int size = pkList.size();
		String[] strs = new String[size];
		String pk = null;
		for (int i = 0; i < size; i++) {
			pk = pkList.get(i);
			strs[i] = pk;
		}
		return strs;
	}
}
