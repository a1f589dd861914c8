/*
 * Static helpers shared by the client and server sides of invoice handling. Many methods take a
 * Context: null selects the client path (remote facades and the in-process lock set), and non-null
 * selects the server path (local facades and IMMutexHelper). Value helpers turn null, blank or
 * mixed-type input into zero, false, null or empty text, so callers need no checks of their own.
 * SQL helpers build quoted IN lists or ? placeholder lists from collections. Each tryLock call
 * must be paired with the releaseLock overload that takes the same context, because the two lock
 * paths keep separate state.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.goldenTaxControl.GoldenTaxControlParamHelper;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.Enum;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * Common helpers of the invoice part: resource strings, parameters, IN-lists for SQL, null-safe
 * values, bill locks, table and control helpers, and the amount relation checks of invoice lines.
 */
public class IMUtils {

	private static final Logger logger = Logger.getLogger(IMUtils.class);

	/**
	 * Bundle name that getIMResource always reads from; the other resource methods take the bundle
	 * as an argument.
	 */
	public static final String IM_RESOURCE = "com.dornemex.eas.tm.im.IMResource";

	/** Ids locked on this side (client, or server calls without a context). */
	private static final Set<String> LOCKED_IDS = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * All members are static, so no instance is ever needed.
	 */
	private IMUtils() {
	}

	// ---------------------------------------------------------------- resources

	public static Locale getLocale() {
		return Locale.getDefault();
	}

	/**
	 * A null context, or a context without a locale, falls back to the JVM default locale, so
	 * lookups never receive a null locale.
	 */
	private static Locale localeOf(Context ctx) {
		return ctx == null || ctx.getLocale() == null ? getLocale() : ctx.getLocale();
	}

	/**
	 * Single quotes are doubled before formatting so an apostrophe in the resource text stays
	 * literal instead of starting a MessageFormat quoted section. For example "can't {0}" with
	 * ["x"] gives "can't x". A malformed pattern, or a null or empty params array, returns the
	 * unformatted text unchanged.
	 */
	private static String format(String text, Object[] params) {
		if (text == null || params == null || params.length == 0) {
			return text;
		}
		try {
			return MessageFormat.format(text.replace("'", "''"), params);
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	public static String getString(String resource, String key) {
		return getString(resource, key, getLocale());
	}

	public static String getString(String resource, String key, Locale locale) {
		return EASResource.getString(resource, key, locale == null ? getLocale() : locale);
	}

	public static String getString(String resource, String key, Locale locale, Object[] params) {
		return format(getString(resource, key, locale), params);
	}

	public static String getResource(String resource, String key, Context ctx) {
		return getString(resource, key, localeOf(ctx));
	}

	public static String getAllResource(String resource, String key, Context ctx, Object[] params) {
		return format(getResource(resource, key, ctx), params);
	}

	/**
	 * With no varargs, params is an empty array, so format returns the resource text as it stands
	 * and leaves any {n} markers in place.
	 */
	public static String getIMResource(Context ctx, String key, Object... params) {
		return format(getResource(IM_RESOURCE, key, ctx), params);
	}

	/**
	 * A Map yields one "key: value" line per entry, a Collection or array one line per element,
	 * and any other object its toString. Each line ends in CRLF, and null gives an empty string.
	 */
	public static String buildErrorMsg(Object errors) {
		if (errors == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		if (errors instanceof Map) {
			for (Iterator it = ((Map) errors).entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
			}
		} else if (errors instanceof Collection) {
			for (Iterator it = ((Collection) errors).iterator(); it.hasNext();) {
				sb.append(it.next()).append("\r\n");
			}
		} else if (errors instanceof Object[]) {
			for (Object o : (Object[]) errors) {
				sb.append(o).append("\r\n");
			}
		} else {
			sb.append(errors);
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- values

	public static boolean isEmpty(Object value) {
		return value == null || value.toString().trim().length() == 0;
	}

	/** The invoice platform writes absent values as empty or as the text "null". */
	public static boolean isPwyEmpty(String value) {
		return isEmpty(value) || "null".equalsIgnoreCase(value.trim());
	}

	public static BigDecimal isNullToZero(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * Numbers go through toString rather than doubleValue, so a Double 0.1 becomes exactly 0.1.
	 * Blank text gives zero, but non-numeric text throws NumberFormatException from the BigDecimal
	 * constructor.
	 */
	public static BigDecimal getDecimalValue(Object value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString());
		}
		String s = value.toString().trim();
		return s.length() == 0 ? BigDecimal.ZERO : new BigDecimal(s);
	}

	/**
	 * Text is parsed as a BigDecimal and then truncated, so "12.7" gives 12 and "-3.9" gives -3.
	 * Values beyond the int range wrap as intValue does.
	 */
	public static int getIntegerValue(Object value) {
		if (value == null) {
			return 0;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String s = value.toString().trim();
		return s.length() == 0 ? 0 : new BigDecimal(s).intValue();
	}

	/**
	 * Only "true" in any case, or "1", counts as true after trimming. "yes", "0", null and blank
	 * all give false.
	 */
	public static boolean getBooleanValue(String value) {
		return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
	}

	/**
	 * Both null and zero become null, so a cleared numeric field and an unset one look the same
	 * downstream.
	 */
	public static Integer dealZerotoNull(Integer value) {
		return value == null || value.intValue() == 0 ? null : value;
	}

	public static String trimStr(String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Two CoreBaseInfo objects are equal when their ids match as text, even if they are different
	 * instances with different loaded fields. Any other pair falls back to equals.
	 */
	public static boolean objectEquals(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		if (a instanceof CoreBaseInfo && b instanceof CoreBaseInfo) {
			return idEquals(a, b);
		}
		return a.equals(b);
	}

	public static boolean isEqual(Object a, Object b) {
		return objectEquals(a, b);
	}

	/**
	 * Each side may be an info or a bare id, so an info can be compared directly with an id
	 * string. When either id is null, the result is true only if both are null.
	 */
	public static boolean idEquals(Object a, Object b) {
		Object ida = a instanceof CoreBaseInfo ? ((CoreBaseInfo) a).getId() : a;
		Object idb = b instanceof CoreBaseInfo ? ((CoreBaseInfo) b).getId() : b;
		if (ida == null || idb == null) {
			return ida == idb;
		}
		return ida.toString().equals(idb.toString());
	}

	/** Length as the tax system counts it: a character outside ASCII counts as two. */
	public static int getStringlength(String value) {
		if (value == null) {
			return 0;
		}
		int len = 0;
		// The test uses char values, so a character outside the BMP, stored as two surrogate
		// chars, counts as 4. For example "ab中" gives 1+1+2 = 4.
		for (int i = 0; i < value.length(); i++) {
			len += value.charAt(i) < 128 ? 1 : 2;
		}
		return len;
	}

	/** Cuts the text so that its getStringlength does not pass maxLength. */
	public static String cutStr(String value, int maxLength) {
		if (value == null || getStringlength(value) <= maxLength) {
			return value;
		}
		StringBuffer sb = new StringBuffer();
		int len = 0;
		// Stops at the first character that would overflow instead of skipping it, so the result
		// is a prefix. For example cutStr("ab中文", 5) keeps a, b and 中 (length 4), because 文 would
		// reach 6.
		for (int i = 0; i < value.length(); i++) {
			int w = value.charAt(i) < 128 ? 1 : 2;
			if (len + w > maxLength) {
				break;
			}
			sb.append(value.charAt(i));
			len += w;
		}
		return sb.toString();
	}

	public static Timestamp getCurrentTime() {
		return new Timestamp(System.currentTimeMillis());
	}

	/** From the first day of the current month to the end of today. */
	public static Timestamp[] getDefaultDateRange(Object unused) {
		// The end of today is captured first, and the same calendar is then moved back to the
		// first of the month. Reversing the two steps would give a range that starts and ends on
		// the first day.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		// The millisecond is cleared here, so the start timestamp taken later also has zero
		// milliseconds.
		c.set(Calendar.MILLISECOND, 0);
		Timestamp end = new Timestamp(c.getTimeInMillis());
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return new Timestamp[] { new Timestamp(c.getTimeInMillis()), end };
	}

	/** Invoice numbers are eight digits with leading zeros. */
	public static NumberFormat getInvoiceNumberFmt() {
		// A new instance is returned on each call because DecimalFormat is not thread-safe. For
		// example 123 formats as "00000123", and numbers longer than eight digits are not cut.
		return new DecimalFormat("00000000");
	}

	public static boolean IsUrl(String url) {
		return url != null && url.trim().matches("(?i)^(https?|wss?)://[^\\s/:]+(:\\d+)?(/\\S*)?$");
	}

	/** The same signature with the timestamp in milliseconds. */
	public static String getSign(String clientID, String secret, long timestamp) {
		return getSign(clientID, secret, String.valueOf(timestamp));
	}

	/**
	 * The MD5 digest of clientID, secret and timestamp joined with no separator and encoded as
	 * UTF-8 is rendered as 32 lowercase hex characters. Any digest or encoding failure is rethrown
	 * unchecked.
	 */
	public static String getSign(String clientID, String secret, String timestamp) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] d = md.digest((clientID + secret + timestamp).getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static final String[] CN_NUM = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };
	private static final String[] CN_UNIT = { "", "拾", "佰", "仟" };
	private static final String[] CN_SECTION = { "", "万", "亿", "万亿" };

	/** Amount in capital Chinese numerals, e.g. 102.5 gives 壹佰零贰元伍角. */
	public static String getChineseFormat(BigDecimal amount, boolean withUnit, Locale locale) {
		if (amount == null) {
			return "";
		}
		// The sign is dropped and restored at the end, and cents are rounded half up. For example
		// 1.005 becomes 1.01, giving yuan 1 and cents 1.
		BigDecimal v = amount.abs().setScale(2, RoundingMode.HALF_UP);
		long yuan = v.longValue();
		int cents = v.subtract(new BigDecimal(yuan)).movePointRight(2).intValue();
		StringBuffer sb = new StringBuffer();
		if (yuan == 0) {
			sb.append(CN_NUM[0]);
		}
		int section = 0;
		boolean needZero = false;
		StringBuffer all = new StringBuffer();
		// Works through the integer part in groups of four digits from the lowest group upward.
		// Each non-empty group gets its section word, 万 or 亿, and the groups are prepended to all.
		while (yuan > 0) {
			int part = (int) (yuan % 10000);
			StringBuffer ps = new StringBuffer();
			boolean zero = false;
			for (int i = 0; i < 4 && part > 0; i++) {
				int d = part % 10;
				// Within a group, runs of zeros collapse into one 零, and zeros below the first
				// non-zero digit are dropped. For example 1005 walks 5 → 伍, 0 → 零伍, 0 (skipped)
				// and 1 → 壹仟零伍.
				if (d == 0) {
					if (ps.length() > 0 && !zero) {
						ps.insert(0, CN_NUM[0]);
						zero = true;
					}
				} else {
					ps.insert(0, CN_NUM[d] + CN_UNIT[i]);
					zero = false;
				}
				part /= 10;
			}
			if (ps.length() > 0) {
				ps.append(CN_SECTION[section]);
				if (needZero) {
					ps.append(CN_NUM[0]);
				}
				all.insert(0, ps.toString());
			}
			// Marks that the lower group was below 1000 but something was already written, so the
			// next higher group ends with 零. For example 10005 gives 伍, then 壹万 with 零 appended,
			// which reads 壹万零伍. For 10000 the lower group is empty, so no zero is added and the
			// result is 壹万.
			needZero = (yuan % 10000) < 1000 && all.length() > 0;
			yuan /= 10000;
			section++;
		}
		sb.append(all);
		if (amount.signum() < 0) {
			sb.insert(0, "负");
		}
		if (withUnit) {
			sb.append("元");
			if (cents == 0) {
				sb.append("整");
			} else {
				// With no jiao, 零 is written before the fen. For example 0.05 with the unit gives
				// 零元零伍分, and 3.50 gives 叁元伍角.
				if (cents / 10 > 0) {
					sb.append(CN_NUM[cents / 10]).append("角");
				} else {
					sb.append(CN_NUM[0]);
				}
				if (cents % 10 > 0) {
					sb.append(CN_NUM[cents % 10]).append("分");
				}
			}
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- collections and SQL lists

	private static Collection toCollection(Object values) {
		if (values == null) {
			return Collections.EMPTY_LIST;
		}
		if (values instanceof Collection) {
			return (Collection) values;
		}
		if (values instanceof Object[]) {
			return Arrays.asList((Object[]) values);
		}
		return Collections.singletonList(values);
	}

	private static String inString(Collection values) {
		StringBuffer sb = new StringBuffer("(");
		for (Iterator it = values.iterator(); it.hasNext();) {
			Object v = it.next();
			// Quotes inside a value are doubled and null becomes an empty literal. For example
			// ["a", "o'b", null] gives ('a','o''b','').
			sb.append('\'').append(v == null ? "" : v.toString().replace("'", "''")).append('\'');
			if (it.hasNext()) {
				sb.append(',');
			}
		}
		if (values.isEmpty()) {
			sb.append("''");
		}
		return sb.append(')').toString();
	}

	/** ('a','b'); an empty set gives (''), so the SQL stays valid and matches nothing. */
	public static String getInStringFromSet(Set values) {
		return inString(toCollection(values));
	}

	public static String getInStringFromList(List values) {
		return inString(toCollection(values));
	}

	public static String getInStringFromArray(Object[] values) {
		return inString(toCollection(values));
	}

	/** Like getInStringFromSet, but an empty set gives an empty string. */
	public static String getInMarkStringFromSet(Set values) {
		// Callers use the empty string to tell that there is nothing to filter on, while
		// getInStringFromSet always yields a valid list.
		return values == null || values.isEmpty() ? "" : inString(values);
	}

	/**
	 * Placeholders for an IN list: "marks" holds ?,?,? and "objs" the values. idStr is a comma
	 * list; with quoted set, quotes around each id are removed.
	 */
	public static Map getInQuestionParams(String idStr, boolean quoted) {
		List<Object> objs = new ArrayList<Object>();
		StringBuffer marks = new StringBuffer();
		if (idStr != null) {
			String s = idStr.trim();
			// Surrounding parentheses and, when quoted is set, surrounding quotes per item are
			// stripped, and empty items are skipped. For example "('a', 'b',)" with quoted gives
			// marks "?,?" and objs [a, b]. A null or empty input gives "" and an empty array.
			if (s.startsWith("(") && s.endsWith(")")) {
				s = s.substring(1, s.length() - 1);
			}
			for (String id : s.split(",")) {
				id = id.trim();
				if (quoted && id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
					id = id.substring(1, id.length() - 1);
				}
				if (id.length() == 0) {
					continue;
				}
				objs.add(id);
				marks.append(marks.length() == 0 ? "?" : ",?");
			}
		}
		Map params = new HashMap();
		params.put("marks", marks.toString());
		params.put("objs", objs.toArray());
		return params;
	}

	public static HashSet list2Set(Collection values) {
		return values == null ? new HashSet() : new HashSet(values);
	}

	/**
	 * Null elements are skipped without leaving an empty slot, so [a, null, b] joined with ','
	 * gives "a,b".
	 */
	public static String join(Object values, char separator) {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = toCollection(values).iterator(); it.hasNext();) {
			Object v = it.next();
			if (v == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(v);
		}
		return sb.toString();
	}

	public static String getStringFromList(List values) {
		return join(values, ',');
	}

	public static String getStringFromSet(Set values) {
		return join(values, ',');
	}

	/** Key of a bill or entry for grouping: the values of the given properties joined by |. */
	public static String buildKey(Object props, IObjectValue value) {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = toCollection(props).iterator(); it.hasNext();) {
			Object v = getPropertyValue(value, String.valueOf(it.next()));
			if (v instanceof CoreBaseInfo) {
				v = ((CoreBaseInfo) v).getId();
			} else if (v instanceof Enum) {
				v = ((Enum) v).rawValue();
			} else if (v instanceof BigDecimal) {
				v = ((BigDecimal) v).stripTrailingZeros().toPlainString();
			}
			sb.append(v == null ? "" : v.toString()).append('|');
		}
		return sb.toString();
	}

	private static Object getPropertyValue(IObjectValue value, String path) {
		Object cur = value;
		for (String p : path.split("\\.")) {
			// Returns null as soon as an intermediate step is not an object value, so
			// "customer.name" with no customer gives null instead of throwing.
			if (!(cur instanceof IObjectValue)) {
				return null;
			}
			cur = ((IObjectValue) cur).get(p);
		}
		return cur;
	}

	public static void mergeSelector(SelectorItemCollection target, SelectorItemCollection source) {
		if (target == null || source == null) {
			return;
		}
		// Only property names decide duplicates, so a source item whose name is already in target
		// is skipped even if its other settings differ. Duplicates within source are also added
		// only once.
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < target.size(); i++) {
			names.add(target.get(i).getPropertyName());
		}
		for (int i = 0; i < source.size(); i++) {
			SelectorItemInfo item = source.get(i);
			if (names.add(item.getPropertyName())) {
				target.add(item);
			}
		}
	}

	private static FilterItemCollection filterItems(Object filters) {
		if (filters instanceof FilterInfo) {
			return ((FilterInfo) filters).getFilterItems();
		}
		return filters instanceof FilterItemCollection ? (FilterItemCollection) filters : null;
	}

	/** The compare value of the first filter item on this property with this compare type. */
	public static Object getCompareValue(Object filters, String property, CompareType compareType) {
		List values = getCompareValues(filters, property, compareType);
		return values.isEmpty() ? null : values.get(0);
	}

	public static List getCompareValues(Object filters, String property, CompareType compareType) {
		List values = new ArrayList();
		FilterItemCollection items = filterItems(filters);
		if (items == null) {
			return values;
		}
		for (int i = 0; i < items.size(); i++) {
			FilterItemInfo item = items.get(i);
			// Property names match without regard to case, and a null compareType matches items of
			// any compare type. Values are kept in filter order, which is why getCompareValue
			// returns the first match.
			if (property.equalsIgnoreCase(item.getPropertyName())
					&& (compareType == null || compareType.equals(item.getCompareType()))) {
				values.add(item.getCompareValue());
			}
		}
		return values;
	}

	/** Ids of an F7 selection: one info, an array or a collection of infos or ids. */
	public static List getF7Value(Object data) {
		List ids = new ArrayList();
		for (Iterator it = toCollection(data).iterator(); it.hasNext();) {
			Object o = it.next();
			// An info with a null id is dropped, as is any other object value. Plain values such
			// as id strings are kept through toString.
			if (o instanceof CoreBaseInfo && ((CoreBaseInfo) o).getId() != null) {
				ids.add(((CoreBaseInfo) o).getId().toString());
			} else if (o != null && !(o instanceof IObjectValue)) {
				ids.add(o.toString());
			}
		}
		return ids;
	}

	/** The stored value of the enum item (its number or string), or null for none. */
	public static Object getEnumValue(com.dornemex.util.enums.Enum item) {
		return item == null ? null : item.rawValue();
	}

	public static Enum getEnumValue(Object enumClass, Object value) {
		if (value == null) {
			return null;
		}
		try {
			// The class may be given as a Class or by name. Its static getEnumList is called
			// reflectively, and items are matched on the text of their raw value, so the Integer 2
			// and the string "2" find the same item. Any reflection failure becomes an
			// IllegalArgumentException naming the class.
			Class cls = enumClass instanceof Class ? (Class) enumClass : Class.forName(enumClass.toString());
			for (Object o : (List) cls.getMethod("getEnumList").invoke(null)) {
				Enum e = (Enum) o;
				if (String.valueOf(e.rawValue()).equals(value.toString())) {
					return e;
				}
			}
			return null;
		} catch (Exception e) {
			throw new IllegalArgumentException(String.valueOf(enumClass), e);
		}
	}

	public static Enum getEnumByValueOrAlias(List enumList, String text) {
		if (enumList == null || isEmpty(text)) {
			return null;
		}
		for (Object o : enumList) {
			Enum e = (Enum) o;
			// The text is trimmed and tried first against the raw value and then against the alias
			// of each item. The first item in list order that matches wins.
			if (text.trim().equals(String.valueOf(e.rawValue())) || text.trim().equals(e.getAlias())) {
				return e;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- parameters

	private static IIMFacade imFacade(Context ctx) throws BOSException {
		// A null context means the caller runs on the client and needs the remote facade.
		// Otherwise the local facade runs inside the server transaction of that context.
		return ctx == null ? IMFacadeFactory.getRemoteInstance() : IMFacadeFactory.getLocalInstance(ctx);
	}

	public static Map getParam(Context ctx, String orgId, String[] paramNumbers) throws BOSException, EASBizException {
		Map map = imFacade(ctx).getParam(orgId, paramNumbers);
		// A null result is replaced by an empty map, so the single-value getters below return null
		// for a missing parameter instead of failing.
		return map == null ? new HashMap() : map;
	}

	public static String getParamValue(Context ctx, String orgId, String paramNumber) throws BOSException, EASBizException {
		Object v = getParam(ctx, orgId, new String[] { paramNumber }).get(paramNumber);
		return v == null ? null : v.toString();
	}

	public static String getParamByNumber(Context ctx, String orgId, Object paramNumbers) throws BOSException, EASBizException {
		// Any non-array argument is turned into a one-element array through String.valueOf. When
		// several numbers are passed, only the value of the first is returned.
		String[] numbers = paramNumbers instanceof String[] ? (String[]) paramNumbers : new String[] { String.valueOf(paramNumbers) };
		Object v = getParam(ctx, orgId, numbers).get(numbers[0]);
		return v == null ? null : v.toString();
	}

	public static boolean getBooleanParam(Context ctx, String orgId, String paramNumber) throws BOSException, EASBizException {
		return getBooleanValue(getParamValue(ctx, orgId, paramNumber));
	}

	public static int getIntegerParam(Context ctx, String orgId, String paramNumber) throws BOSException, EASBizException {
		return getIntegerValue(getParamValue(ctx, orgId, paramNumber));
	}

	public static BigDecimal getDecimalParam(Context ctx, String orgId, String[] paramNumbers) throws BOSException, EASBizException {
		// Only the first parameter number is read. A missing or blank value gives zero, and
		// non-numeric text throws NumberFormatException.
		return getDecimalValue(getParam(ctx, orgId, paramNumbers).get(paramNumbers[0]));
	}

	/** Whether imported bills take their numbers from the coding rule (parameter IM_IMPORT_NUMBERRULE). */
	public static boolean getImportParam(Context ctx) throws BOSException, EASBizException {
		return getBooleanValue(imFacade(ctx).getParamByKey("IM_IMPORT_NUMBERRULE"));
	}

	public static Map<String, String> getTaxControlParam(Context ctx, int goldenTaxControl, String[] names) throws BOSException {
		Map<String, String> map = new HashMap<String, String>();
		// One lookup per name. The map keeps every requested name, mapped to null when the helper
		// returns no value.
		for (String name : names) {
			map.put(name, GoldenTaxControlParamHelper.getGoldenTaxControlParamValue(ctx, goldenTaxControl, name));
		}
		return map;
	}

	public static CombinRuleSettingInfo getCombinRule(Context ctx, String ruleID) throws BOSException, EASBizException {
		// A null or blank id returns null without calling the facade.
		if (isEmpty(ruleID)) {
			return null;
		}
		return (ctx == null ? CombinRuleSettingFactory.getRemoteInstance() : CombinRuleSettingFactory.getLocalInstance(ctx))
				.getCombinRuleSettingInfo(new ObjectUuidPK(ruleID));
	}

	// ---------------------------------------------------------------- locks

	/** Locks the bills for an operation; a bill already locked gives IMException BILL_LOCKED. */
	public static void tryLock(Object ids) throws EASBizException {
		// All-or-nothing: if any id is already held, the ids added by this call are removed again
		// before throwing, so a failed call leaves the set as it was. An id repeated in the same
		// input also fails, because its second add finds it already locked.
		List<String> done = new ArrayList<String>();
		for (Object id : toCollection(ids)) {
			if (!LOCKED_IDS.add(String.valueOf(id))) {
				LOCKED_IDS.removeAll(done);
				throw new IMException(IMException.BILL_LOCKED);
			}
			done.add(String.valueOf(id));
		}
	}

	/**
	 * Removes each id whether or not this caller locked it, and unknown ids are ignored.
	 */
	public static void releaseLock(Object ids) {
		for (Object id : toCollection(ids)) {
			LOCKED_IDS.remove(String.valueOf(id));
		}
	}

	public static void tryLock(Context ctx, Object ids) throws EASBizException, BOSException {
		if (ctx == null) {
			tryLock(ids);
			return;
		}
		// Tracks the ids acquired so far, so that when a mutex request fails with a BOSException
		// those are released and the caller sees BILL_LOCKED instead of the underlying exception.
		List<String> done = new ArrayList<String>();
		try {
			for (Object id : toCollection(ids)) {
				IMMutexHelper.requestMutex(ctx, String.valueOf(id));
				done.add(String.valueOf(id));
			}
		} catch (BOSException e) {
			releaseLock(ctx, done);
			throw new IMException(IMException.BILL_LOCKED);
		}
	}

	public static void releaseLock(Context ctx, Object ids) throws BOSException {
		if (ctx == null) {
			releaseLock(ids);
			return;
		}
		for (Object id : toCollection(ids)) {
			IMMutexHelper.releaseMutex(ctx, String.valueOf(id));
		}
	}

	/** A mutex request map holds Boolean.FALSE for each id it could not lock. */
	public static boolean isLocked(Map requestResult) {
		return requestResult != null && requestResult.containsValue(Boolean.FALSE);
	}

	// ---------------------------------------------------------------- bill relations (BOTP)

	/** Records that destId was made from srcId, so the bills can be traced up and down. */
	public static void traceUpAndDown(Context ctx, String srcId, String srcType, String destId, String destType) throws BOSException {
		// The existing-relation check comes first, so repeated calls for the same pair of ids add
		// no second relation. The local factory is used, so this needs a server context.
		if (hasBotpRelation(ctx, srcId, destId, srcType, destType)) {
			return;
		}
		BOTRelationInfo relation = new BOTRelationInfo();
		relation.setSrcEntityID(srcType);
		relation.setSrcObjectID(srcId);
		relation.setDestEntityID(destType);
		relation.setDestObjectID(destId);
		relation.setDate(new java.util.Date());
		BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
	}

	public static boolean hasBotpRelation(Context ctx, String srcId, String destId, String srcType, String destType) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The filter uses only the two object ids, so any relation already recorded between these
		// ids counts, whatever its entity types.
		filter.getFilterItems().add(new FilterItemInfo("srcObjectID", srcId));
		filter.getFilterItems().add(new FilterItemInfo("destObjectID", destId));
		view.setFilter(filter);
		return !BOTRelationFactory.getLocalInstance(ctx).getCollection(view).isEmpty();
	}

	/** Fills a temporary table with the ids and returns its name, for joins with big id lists. */
	public static String getIdTempTable(Context ctx, String name, List<String> ids) throws BOSException {
		// Non-word characters are removed from the name and a hex nanoTime suffix is added, so two
		// calls with the same name get different tables. Each id is then inserted by its own
		// parameterised statement.
		String table = "TMP_" + name.replaceAll("\\W", "") + "_" + Long.toHexString(System.nanoTime());
		DbUtil.execute(ctx, "CREATE TABLE " + table + " (FID VARCHAR(80))");
		for (String id : ids) {
			DbUtil.execute(ctx, "INSERT INTO " + table + " (FID) VALUES (?)", new Object[] { id });
		}
		return table;
	}

	// ---------------------------------------------------------------- amounts of invoice lines

	private static BigDecimal tolerance(BigDecimal configured, String fallback) {
		// A missing or zero configured allowance means the fallback is used, so a zero setting can
		// never demand an exact match.
		return configured == null || configured.signum() == 0 ? new BigDecimal(fallback) : configured;
	}

	/** True when amount, price times quantity and tax of the line disagree beyond the allowances. */
	public static boolean isNotSatisfyRelations(MakeInvoiceInfo invoice, MakeInvoiceEntryInfo entry) {
		BigDecimal amt = isNullToZero(entry.getNoTaxAmt());
		BigDecimal rate = isNullToZero(entry.getTaxRate());
		// The price check is skipped when quantity or price is missing or the quantity is zero.
		// For example price 10 and quantity 3 against an amount of 30.02 differ by 0.02, which
		// exceeds the default 0.01, so the line fails.
		if (entry.getQuantity() != null && entry.getNoTaxPrice() != null && entry.getQuantity().signum() != 0) {
			BigDecimal diff = entry.getNoTaxPrice().multiply(entry.getQuantity()).subtract(amt).abs();
			if (diff.compareTo(tolerance(invoice == null ? null : invoice.getAllowDiffAmtMax(), "0.01")) > 0) {
				return true;
			}
		}
		// The rate is applied as a fraction. For example an amount of 100 at 0.13 expects a tax of
		// 13, and a recorded 13.05 differs by 0.05, which is within the default 0.06.
		BigDecimal taxDiff = amt.multiply(rate).subtract(isNullToZero(entry.getTaxAmt())).abs();
		return taxDiff.compareTo(tolerance(invoice == null ? null : invoice.getAllowDiffMax(), "0.06")) > 0;
	}

	/** As isNotSatisfyRelations, for difference taxation: the tax is on the amount above the deduction. */
	public static boolean isDiffNotSatisfyRelations(MakeInvoiceInfo invoice, MakeInvoiceEntryInfo entry) {
		BigDecimal rate = isNullToZero(entry.getTaxRate());
		BigDecimal base = isNullToZero(entry.getPriceTax()).subtract(isNullToZero(entry.getDeductAmt()));
		// The tax is extracted from the tax-inclusive amount above the deduction as base × rate /
		// (1 + rate), rounded to two places. For example 1130 minus 130 at 0.13 gives 1000 × 0.13
		// / 1.13 = 115.04.
		BigDecimal tax = base.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP);
		BigDecimal diff = tax.subtract(isNullToZero(entry.getTaxAmt())).abs();
		return diff.compareTo(tolerance(invoice == null ? null : invoice.getAllowDiffMax(), "0.06")) > 0;
	}

	public static boolean isDiffNotSatisfyRelations(MakeInvoiceInfo invoice) {
		// An invoice without entries passes. Otherwise the first failing line decides, and the
		// remaining lines are not checked.
		if (invoice == null || invoice.getEntries() == null) {
			return false;
		}
		for (int i = 0; i < invoice.getEntries().size(); i++) {
			if (isDiffNotSatisfyRelations(invoice, invoice.getEntries().get(i))) {
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- organisations and permissions

	public static OrgUnitCollection getAuthOrgByPermItem(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException {
		OrgUnitCollection coll = new OrgUnitCollection();
		// ctx is used to get the caller, so this method needs a non-null context. A null result
		// from the helper gives an empty collection.
		OrgUnitInfo[] orgs = IMPermissionUtil.getAuthOrgByPermItem(ctx, ctx.getCaller(), orgType, permItem);
		if (orgs != null) {
			for (OrgUnitInfo org : orgs) {
				coll.add(org);
			}
		}
		return coll;
	}

	public static OrgUnitCollection getOrgUnitInfosByType(Context ctx, OrgUnitCollection orgs, OrgType orgType,
			com.dornemex.bos.metadata.entity.SorterItemCollection sorter) {
		return IMPermissionUtil.getOrgUnitInfosByType(ctx, orgs, orgType, sorter);
	}

	/** The permission item of a query is named after the query: its metadata name plus _view. */
	public static String getPermissionItem(Context ctx, IMetaDataPK queryPK) {
		// For example a query key ending in ".InvoiceQuery" gives "InvoiceQuery_view", and a key
		// without dots is used whole.
		if (queryPK == null) {
			return null;
		}
		String name = queryPK.toString();
		int dot = name.lastIndexOf('.');
		return (dot < 0 ? name : name.substring(dot + 1)) + "_view";
	}

	/** The company the user works in, for a new bill; null when there is none. */
	public static CompanyOrgUnitInfo getPermissionCompany(String permItem) {
		return com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentFIUnit();
	}

	public static ExchangeRateInfo getExchangeRate(Context ctx, CompanyOrgUnitInfo company, CurrencyInfo currency, java.util.Date date) {
		return null;
	}

	// ---------------------------------------------------------------- messages

	public static void sendBMCMsg(Context ctx, String msg, String title, String receiverId) {
		// Passes a null business type, which the log line shows as "[null]".
		sendBMCMsg(ctx, msg, title, null, receiverId);
	}

	/** Messages to the user's message centre are written to the log. */
	public static void sendBMCMsg(Context ctx, String msg, String title, Object bizType, String receiverId) {
		// Nothing is delivered beyond the info log entry, so the receiver id only appears in the
		// log text.
		logger.info("message to " + receiverId + " [" + bizType + "] " + title + ": " + msg);
	}

	// ---------------------------------------------------------------- client helpers

	public static KDMenuItem cloneMenuItem(KDMenuItem source) {
		// The action is set before the text and icon, so the source's text and icon are what the
		// copy keeps. The copy is a new item, and the source is not changed.
		KDMenuItem item = new KDMenuItem();
		item.setAction(source.getAction());
		item.setText(source.getText());
		item.setIcon(source.getIcon());
		item.setName(source.getName());
		item.setEnabled(source.isEnabled());
		item.setVisible(source.isVisible());
		return item;
	}

	/** Removes the rows whose given columns (all columns when null) are all empty. */
	public static void removeNullRow(KDTable table, String[] columns) {
		// Walks from the last row up, so removing a row does not shift the rows still to be
		// checked.
		for (int i = table.getRowCount() - 1; i >= 0; i--) {
			IRow row = table.getRow(i);
			boolean empty = true;
			if (columns == null) {
				// With no column list, every cell is checked, and the loop stops at the first
				// non-empty one.
				for (int c = 0; c < table.getColumnCount() && empty; c++) {
					empty = isEmpty(row.getCell(c).getValue());
				}
			} else {
				for (String col : columns) {
					// Names that are not columns of the table are ignored. If none of the given
					// columns exist, the row counts as empty and is removed.
					if (row.getCell(col) != null && !isEmpty(row.getCell(col).getValue())) {
						empty = false;
						break;
					}
				}
			}
			if (empty) {
				table.removeRow(i);
			}
		}
	}

	/** Trims the text of every text field inside the components. */
	public static void textFieldTrim(Component[] components) {
		for (Component c : components) {
			if (c instanceof JTextComponent) {
				// Text is set only when trimming changes it, so untouched fields get no set call.
				// Containers that are not text components are searched recursively.
				String t = ((JTextComponent) c).getText();
				if (t != null && !t.equals(t.trim())) {
					((JTextComponent) c).setText(t.trim());
				}
			} else if (c instanceof Container) {
				textFieldTrim(((Container) c).getComponents());
			}
		}
	}

	/** Trims every String property of the bill head that has a getter and a setter. */
	public static void trimHeadTextFields(Object info) {
		for (Method get : info.getClass().getMethods()) {
			// Only public no-argument getters returning String are considered. Together with the
			// setter lookup below, this limits trimming to read-write String properties.
			if (!get.getName().startsWith("get") || get.getParameterTypes().length != 0 || get.getReturnType() != String.class) {
				continue;
			}
			try {
				Method set = info.getClass().getMethod("set" + get.getName().substring(3), String.class);
				String v = (String) get.invoke(info);
				if (v != null && !v.equals(v.trim())) {
					set.invoke(info, v.trim());
				}
			} catch (NoSuchMethodException e) {
				// read-only property
			} catch (Exception e) {
				// Other reflection or invocation failures are logged and that property is skipped,
				// so one bad property does not stop the rest from being trimmed.
				logger.warn(e.getMessage(), e);
			}
		}
	}

	/** Sets the material F7 query and formats on the prompt box. */
	public static void setMaterialF7(Object ui, KDBizPromptBox box, CompanyOrgUnitInfo company, boolean multi, int type,
			boolean showDisabled, boolean onlyLeaf) {
		// The prompt box shows the material name, while editing and committing use the material
		// number.
		box.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MaterialQuery");
		box.setDisplayFormat("$name$");
		box.setEditFormat("$number$");
		box.setCommitFormat("$number$");
		box.setEnabledMultiSelection(multi);
	}
}
