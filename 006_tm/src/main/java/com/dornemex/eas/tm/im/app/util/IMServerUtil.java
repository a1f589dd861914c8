/*
 * Static helpers used by server-side IM code to validate and normalize bill objects and to call
 * methods by reflection inside a transaction. The empty-field, length and cut entry points each
 * split dotted names such as "entries.amount" into entry fields and plain names into header
 * fields. They then run a header helper once and an entry helper for each row of the named
 * collection. The empty and length checks gather all messages and throw one IMException, while the
 * cut path rewrites values in place and appends field names to the log held by
 * ClassfiyOverLengthField. Entity metadata comes from IMServiceCache, and column limits come from
 * the entity's table definition through getMaxLength.
 */
package com.dornemex.eas.tm.im.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.data.ColumnInfo;
import com.dornemex.bos.metadata.data.DataTableInfo;
import com.dornemex.bos.metadata.data.SQLType;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.common.model.ClassfiyOverLengthField;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class IMServerUtil {
	private static Logger logger = Logger.getLogger(IMServerUtil.class.getName());
	/**
	 * Separator written after each message, so a combined error shows one problem per line, each
	 * ending with a semicolon.
	 */
	public final static String NEWLINE = ";\r\n";

	// 缓存方法
	private static Map<String, Class> classCache = new ConcurrentHashMap<String, Class>();
	/**
	 * Reflection caches for doMethodWithTransaction, keyed by class name, by getMethodKey, and by
	 * class name again; the instance cache means one object per class is shared by every caller
	 * and thread.
	 */
	private static Map<String, Method> methodCache = new ConcurrentHashMap<String, Method>();
	private static Map<String, Object> instanceCache = new ConcurrentHashMap<String, Object>();

	/**
	 * 描述：清空字符串字段前后空格
	 * <p>
	 * 1.此方法只处理表头字段数据
	 * <p>
	 * 2.不提供JDBC事务
	 * 
	 * @param info 单据对象
	 * @param fields 字符串字段集
	 */
	public static void clearTrimInfo(IObjectValue info, String[] fields) {
		// Each name is read through getString, and only non-empty values are written back, so null
		// or empty fields are left as they were.
		String value = null;
		for (int i = 0; i < fields.length; i++) {
			value = info.getString(fields[i]);
			if (!StringUtils.isEmpty(value)) {
				info.put(fields[i], value.trim());
			}
		}
	}

	/**
	 * 
	 * 描述：非空字段校验返回拼接的错误信息
	 * 
	 * @param ctx
	 * @param info 单据对象
	 * @param fields 非空字段集
	 * @param fieldAlias 非空字段中文别名
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void checkEmptyFields(Context ctx, IObjectValue info, String[] fields, Map fieldAlias) throws EASBizException, BOSException {
		// Delegates with MSG_NOTNULL as the resource key of the message template.
		checkEmptyFields(ctx, info, fields, fieldAlias, "MSG_NOTNULL");
	}

	public static void checkEmptyFields(Context ctx, IObjectValue info, String[] fields, Map fieldAlias, String errorMsgStr) throws EASBizException, BOSException {
		List billFields = new ArrayList();
		List entryFields = new ArrayList();
		String field = null;
		String entriesName = null;
		for (int i = 0, size = fields.length; i < size; i++) {
			field = fields[i];
			// A dot after the first character marks an entry field: "entries.amount" adds "amount"
			// to the entry list and sets entriesName to "entries". entriesName keeps the prefix of
			// the last dotted name, so all entry fields are checked in that one collection. A name
			// starting with a dot (index 0) counts as a header field.
			if (field.indexOf(".") > 0) {
				entryFields.add(field.split("\\.")[1]);
				entriesName = field.split("\\.")[0];
			} else {
				billFields.add(field);
			}
		}

		// 错误消息容器
		StringBuffer errorMsg = new StringBuffer();

		// 表头非空字段校验
		if (billFields.size() > 0) {
			checkBillEmptyFields(ctx, info, billFields, errorMsg, fieldAlias, errorMsgStr);
		}
		// 分录非空字段校验
		if (entryFields.size() > 0 && !StringUtils.isEmpty(entriesName) && info.get(entriesName) instanceof IObjectCollection) {
			IObjectCollection entries = (IObjectCollection) info.get(entriesName);
			IObjectValue entry = null;
			for (int i = 0, size = entries.size(); i < size; i++) {
				entry = entries.getObject(i);
				checkEntryEmptyFields(ctx, i + 1, entry, entryFields, errorMsg, fieldAlias);
			}
		}
		// Header and row messages are all gathered first, so a single exception reports every
		// empty field at once.
		if (errorMsg.length() > 0) {
			throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
		}
	}

	/**
	 * 
	 * 描述：表头非空字段校验
	 * 
	 * @param ctx
	 * @param info 单据对象
	 * @param fields 表头非空字段集
	 * @param errorMsg 错误信息容器
	 * @param fieldAlias 表头非空字段中文别名
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private static void checkBillEmptyFields(Context ctx, IObjectValue info, List<String> fields, StringBuffer errorMsg, Map fieldAlias, String errorMsgStr) throws EASBizException, BOSException {
		String bosType = info.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);
		PropertyInfo property = null;
		StringBuffer emptyFields = new StringBuffer();
		String field = null;
		Set fieldsSet = new HashSet();
		if (fieldAlias != null) {
			fieldsSet = fieldAlias.keySet();
		}
		for (int i = 0; i < fields.size(); i++) {
			field = fields.get(i);
			// The property is fetched for its localized alias; it is only used when the field is
			// empty and no usable alias was supplied.
			property = entity.getPropertyByName(field);
			// 判断字段是否为空
			if (isEmpty(info, field)) {
				// A supplied alias is used only if it is a non-empty String, otherwise the
				// metadata alias for the context locale. Each name is followed by "、" and the last
				// one is cut off below, so two empty fields give "Name、Code".
				if (fieldsSet.contains(field) && fieldAlias != null && fieldAlias.get(field) instanceof String && !StringUtils.isEmpty((String) fieldAlias.get(field))) {
					emptyFields.append((String) fieldAlias.get(field)).append("、");
				} else {
					emptyFields.append(property.getAlias(ctx.getLocale())).append("、");
				}
			}
		}
		if (emptyFields.length() > 0) {
			errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", errorMsgStr, ctx.getLocale(), new Object[] { emptyFields.substring(0, emptyFields.length() - 1) }));
			// With the BUSINESSUNITERROR key no line separator follows the message.
			if (!"BUSINESSUNITERROR".equals(errorMsgStr)) {
				errorMsg.append(NEWLINE);
			}
		}
	}

	/**
	 * 描述：表体字段非空校验
	 * 
	 * @param ctx
	 * @param info 单据对象
	 * @param fields 表体非空字段集
	 * @param errorMsg 错误信息容器
	 * @param fieldAlias 表体非空字段中文别名
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private static void checkEntryEmptyFields(Context ctx, int index, IObjectValue info, List<String> fields, StringBuffer errorMsg, Map fieldAlias) throws EASBizException, BOSException {
		// Same alias rules as the header check, but the entity is read from the row's own BOS
		// type.
		String bosType = info.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);
		PropertyInfo property = null;
		StringBuffer emptyFields = new StringBuffer();
		String field = null;
		// 是否有字段别名
		Set fieldsSet = new HashSet();
		if (fieldAlias != null) {
			fieldsSet = fieldAlias.keySet();
		}
		for (int i = 0; i < fields.size(); i++) {
			field = fields.get(i);
			property = entity.getPropertyByName(field);
			// 判断字段是否有值
			if (isEmpty(info, field)) {
				if (fieldsSet.contains(field) && fieldAlias != null && fieldAlias.get(field) instanceof String && !StringUtils.isEmpty((String) fieldAlias.get(field))) {
					emptyFields.append((String) fieldAlias.get(field)).append("、");
				} else {
					emptyFields.append(property.getAlias(ctx.getLocale())).append("、");
				}
			}
		}
		if (emptyFields.length() > 0) {
			// The 1-based row index is the first message argument and the joined field names the
			// second.
			errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY_NOTNULL", ctx.getLocale(), new Object[] { index, emptyFields.substring(0, emptyFields.length() - 1) })).append(NEWLINE);
		}
	}

	/**
	 * 描述：判断一个IObjectValue的单个字段是否为空(null或者空字符串)
	 * 
	 * @param value
	 * @param field
	 * @return
	 */
	private static boolean isEmpty(IObjectValue value, String field) {
		// Only null and empty strings count as empty; numbers, dates, booleans and collection
		// values are always treated as filled.
		if (value.get(field) == null || (value.get(field) instanceof String && StringUtils.isEmpty((String) value.get(field)))) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * 描述：字符串超长字段校验返回拼接的错误信息
	 * 
	 * @param ctx
	 * @param info
	 * @param fields
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void checkLengthFields(Context ctx, IObjectValue info, String[] fields) throws EASBizException, BOSException {
		List billFields = new ArrayList();
		List entryFields = new ArrayList();
		String field = null;
		String entriesName = null;
		for (int i = 0, size = fields.length; i < size; i++) {
			field = fields[i];
			// Same split as checkEmptyFields: plain names go to the header list, dotted names give
			// the entry field and the collection name.
			if (field.indexOf(".") > 0) {
				entryFields.add(field.split("\\.")[1]);
				entriesName = field.split("\\.")[0];
			} else {
				billFields.add(field);
			}
		}

		// 错误消息容器
		StringBuffer errorMsg = new StringBuffer();

		// 表头超长字段校验
		if (billFields.size() > 0) {
			checkBillOverLengthFields(ctx, info, billFields, errorMsg);
		}
		// 分录超长字段校验
		if (entryFields.size() > 0 && !StringUtils.isEmpty(entriesName) && info.get(entriesName) instanceof IObjectCollection) {
			IObjectCollection entries = (IObjectCollection) info.get(entriesName);
			IObjectValue entry = null;
			for (int i = 0, size = entries.size(); i < size; i++) {
				entry = entries.getObject(i);
				checkEntryOverLengthFields(ctx, i + 1, entry, entryFields, errorMsg);
			}
		}
		// Every too-long field of header and rows is reported together in one IMException.
		if (errorMsg.length() > 0) {
			throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
		}
	}

	/**
	 * 描述：表头字段超长校验
	 * 
	 * @param ctx
	 * @param model
	 * @param fields
	 * @param errorMsg
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private static void checkBillOverLengthFields(Context ctx, IObjectValue model, List<String> fields, StringBuffer errorMsg) throws EASBizException, BOSException {
		// 实体定义
		String bosType = model.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);

		String field = null;
		String value = null;
		// 字段允许的最大字符长度
		int maxLength = 0;
		// 字段实际字符长度
		int strLength = 0;
		PropertyInfo property = null;
		for (int i = 0, size = fields.size(); i < size; i++) {
			field = fields.get(i);
			value = model.getString(field);
			// Empty values are skipped, and so is any field whose column is not VARCHAR or
			// NVARCHAR, for which getMaxLength returns -1.
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			maxLength = getMaxLength(ctx, model, field);
			if (maxLength == -1) {
				continue;
			}
			// Length is counted in bytes of the platform default charset and compared with the
			// column length; a field over the limit adds a message with its alias, the limit and
			// the actual length.
			strLength = value.getBytes().length;
			if (strLength > maxLength) {
				property = entity.getPropertyByName(field);
				String fieldName = property.getAlias(ctx.getLocale());
				String error = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_OVER_LENGTH", ctx.getLocale(), new Object[] { fieldName, maxLength, strLength });
				errorMsg.append(error).append(NEWLINE);
			}
		}
	}

	/**
	 * 描述：分录字段超长校验
	 * 
	 * @param ctx
	 * @param entry
	 * @param fields
	 * @param errorMsg
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private static void checkEntryOverLengthFields(Context ctx, int index, IObjectValue entry, List<String> fields, StringBuffer errorMsg) throws EASBizException, BOSException {
		// 实体定义
		String bosType = entry.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);

		String field = null;
		String value = null;
		// 字段允许的最大字符长度
		int maxLength = 0;
		// 字段实际字符长度
		int strLength = 0;
		PropertyInfo property = null;
		for (int i = 0, size = fields.size(); i < size; i++) {
			field = fields.get(i);
			value = entry.getString(field);
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			maxLength = getMaxLength(ctx, entry, field);
			if (maxLength == -1) {
				continue;
			}
			strLength = value.getBytes().length;
			if (strLength > maxLength) {
				property = entity.getPropertyByName(field);
				String fieldName = property.getAlias(ctx.getLocale());
				// The row message carries the 1-based index before the alias, limit and actual
				// length.
				String error = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY_OVER_LENGTH", ctx.getLocale(), new Object[] { index, fieldName, maxLength, strLength });
				errorMsg.append(error).append(NEWLINE);
			}
		}
	}

	/**
	 * 
	 * 描述：截取超长字段的值
	 * 
	 * <li>varchar类型字段，截取后重新赋值
	 * <li>分类字段超长日志记录
	 * 
	 * @param ctx
	 * @param info 单据对象
	 * @param classfiyField ClassfiyOverLengthField对象
	 * @throws Exception
	 */
	public static void cutOverLengthFields(Context ctx, IObjectValue info, ClassfiyOverLengthField classfiyField) throws Exception {
		List billFields = new ArrayList();
		List entryFields = new ArrayList();
		String field = null;
		String entriesName = null;
		// Names come from classfiyField and are split into header and entry names as in the check
		// methods; here values are shortened in place instead of raising errors.
		for (Iterator it = classfiyField.getOverLengthFields().iterator(); it.hasNext();) {
			field = (String) it.next();
			if (field.indexOf(".") > 0) {
				entryFields.add(field.split("\\.")[1]);
				entriesName = field.split("\\.")[0];
			} else {
				billFields.add(field);
			}
		}
		// 表头处理
		if (billFields.size() > 0) {
			cutBillOverLengthFields(ctx, info, billFields, classfiyField);
		}
		// 分录处理
		if (entryFields.size() > 0 && !StringUtils.isEmpty(entriesName) && info.get(entriesName) instanceof IObjectCollection) {
			IObjectCollection entries = (IObjectCollection) info.get(entriesName);
			IObjectValue entry = null;
			for (int i = 0, size = entries.size(); i < size; i++) {
				entry = entries.getObject(i);
				cutEntryOverLengthFields(ctx, i + 1, entriesName, entry, entryFields, classfiyField);
			}
		}
	}

	/**
	 * 描述：处理字段超长的表头字段
	 * 
	 * @param ctx
	 * @param model
	 * @param fields
	 * @param classfiyField
	 * @throws Exception
	 */
	private static void cutBillOverLengthFields(Context ctx, IObjectValue model, List<String> fields, ClassfiyOverLengthField classfiyField) throws Exception {
		// 实体定义
		String bosType = model.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);

		String field = null;
		String value = null;
		// 字段允许的最大字段长度
		Integer maxLength = null;
		// 字段别名
		String fieldAlias = null;
		StringBuffer headLog = new StringBuffer();
		for (int i = 0, size = fields.size(); i < size; i++) {
			field = fields.get(i);
			// Only plain string properties are cut; link properties and names unknown to the
			// entity are skipped.
			if (!isStringProperty(entity, field)) {
				continue;
			}
			// 超长字段值
			value = model.getString(field);
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			// 最大长度(分类时已经获取到)
			if (classfiyField.getFieldLengthMap().get(field) == null) {
				maxLength = getMaxLength(ctx, model, field);
			} else {
				maxLength = (Integer) classfiyField.getFieldLengthMap().get(field);
			}
			if (maxLength.intValue() == -1) { // 不是varchar类型
				continue;
			}
			// Length is measured in UTF-8 bytes, and subStr returns a prefix of at most maxLength
			// UTF-8 bytes, which is written back to the object.
			if (value.getBytes("UTF-8").length > maxLength.intValue()) {
				// 截取超长字符串,并赋值
				value = subStr(value, maxLength.intValue());
				model.put(field, value);
				// 获取字段名
				fieldAlias = (String) classfiyField.getFieldAliasMap().get(field);
				if (StringUtils.isEmpty(fieldAlias)) {
					fieldAlias = entity.getPropertyByName(field).getAlias(ctx.getLocale());
				}
				if (headLog.length() > 0) {
					headLog.append("、");
				}
				headLog.append(fieldAlias);
			}
		}

		// 记录超长表头字段名称
		if (headLog.length() > 0) {
			classfiyField.getOverLengthLogs().append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_OVERLENGTH_LOG", ctx.getLocale()));
			classfiyField.getOverLengthLogs().append(headLog.toString());
		}
	}

	/**
	 * 描述：判断是否为字符串字段
	 * 
	 * @param entity
	 * @param field
	 * @return
	 */
	public static boolean isStringProperty(EntityObjectInfo entity, String field) {
		PropertyInfo property = entity.getPropertyByName(field);
		if (property == null) {
			return false;
		}
		if (property instanceof LinkPropertyInfo) {
			return false;
		}
		// The property's dataType attribute is compared by its string form with DataType.STRING.
		String dataType = property.get("dataType").toString();
		if (DataType.STRING.toString().equals(dataType)) {
			return true;
		}
		return false;
	}

	/**
	 * 描述：判断是否为关联字段
	 * 
	 * @param entity
	 * @param field
	 * @return
	 */
	public static boolean isLinkProperty(EntityObjectInfo entity, String field) {
		// Unknown field names give false, as do non-link properties.
		PropertyInfo property = entity.getPropertyByName(field);
		if (property == null) {
			return false;
		}
		if (property instanceof LinkPropertyInfo) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * 描述：处理字段超长的分录字段
	 * <p>
	 * 
	 * @param ctx
	 * @param entry
	 * @param fields
	 * @param classfiyField
	 * @throws Exception
	 */
	private static void cutEntryOverLengthFields(Context ctx, int index, String entriesName, IObjectValue entry, List<String> fields, ClassfiyOverLengthField classfiyField) throws Exception {
		// 实体定义
		String bosType = entry.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);

		String field = null;
		String value = null;
		// 字段允许的最大字段长度
		Integer maxLength = 0;
		StringBuffer entryLog = new StringBuffer();
		String fieldAlias = null;
		for (int i = 0, size = fields.size(); i < size; i++) {
			field = fields.get(i);
			if (!isStringProperty(entity, field)) {
				continue;
			}
			value = entry.getString(field);
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			// 最大长度(分类时已经获取到)
			if (classfiyField.getFieldLengthMap().get(entriesName + "." + field) == null) {
				maxLength = getMaxLength(ctx, entry, field);
			} else {
				maxLength = (Integer) classfiyField.getFieldLengthMap().get(entriesName + "." + field);
			}
			if (maxLength.intValue() == -1) { // 不是varchar类型
				continue;
			}
			if (value.getBytes("UTF-8").length > maxLength.intValue()) {
				// 拼接超字段的日志
				if (entryLog.length() == 0) {
					entryLog.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_ENTRY_SEQ", ctx.getLocale(), new Object[] { index })).append(",");
				}
				// 截取超长字符串,并赋值
				value = subStr(value, maxLength.intValue());
				entry.put(field, value);
				// 获取字段名
				fieldAlias = (String) classfiyField.getFieldAliasMap().get(entriesName + "." + field);
				if (StringUtils.isEmpty(fieldAlias)) {
					fieldAlias = entity.getPropertyByName(field).getAlias(ctx.getLocale());
				}
				if (entryLog.length() > 0) {
					entryLog.append("、");
				}
				entryLog.append(fieldAlias);
			}
		}
		// 记录超长表体字段名称
		if (entryLog.length() > 0) {
			if (classfiyField.getOverLengthLogs().length() > 0) {
				classfiyField.getOverLengthLogs();
			}
			// Each row's text is appended directly after whatever the shared log already holds.
			classfiyField.getOverLengthLogs().append(entryLog.toString());
		}
	}

	/**
	 * 
	 * 描述：截取字符串到指定长度（根据字节数）
	 * 
	 * @param str
	 * @param subSLength 需要截取的字节数
	 * @return
	 */
	private static String subStr(String str, int subSLength) throws UnsupportedEncodingException {
		// Returns "" for null.
		if (str == null) {
			return "";
		} else {
			int tempSubLength = subSLength;
			// Starts from the first subSLength characters, which is an upper bound because each
			// character takes at least one UTF-8 byte, then drops one character at a time until
			// the UTF-8 size fits. Example: "abc中文" with limit 5 gives "abc中文" (9 bytes), then
			// "abc中" (6), then "abc" (3), which is returned.
			String subStr = str.substring(0, str.length() < subSLength ? str.length() : subSLength);
			int subStrByetsL = subStr.getBytes("UTF-8").length;
			while (subStrByetsL > tempSubLength) {
				int subSLengthTemp = --subSLength;
				subStr = str.substring(0, subSLengthTemp > str.length() ? str.length() : subSLengthTemp);
				subStrByetsL = subStr.getBytes("UTF-8").length;
			}
			return subStr;
		}
	}

	/**
	 * 描述：根据字段名获取允许最大长度
	 * 
	 * @param ctx
	 * @param value
	 * @param field
	 * @return 非字符串类型返回-1
	 */
	private static int getMaxLength(Context ctx, IObjectValue value, String field) {
		String bosType = value.getBOSType().toString();
		EntityObjectInfo entity = IMServiceCache.getEntity(ctx, bosType);
		PropertyInfo property = entity.getPropertyByName(field);
		// The property name is replaced by its mapped column name when a mapping field exists;
		// otherwise the property name itself is looked up as a column.
		if (property != null && property.getMappingField() != null && property.getMappingField().getName() != null) {
			field = property.getMappingField().getName();
		}
		DataTableInfo tableInfo = entity.getTable();
		ColumnInfo columnInfo = tableInfo.getColumnByName(field);
		// A missing column or any type other than VARCHAR or NVARCHAR returns -1, which every
		// caller treats as no limit to check.
		if (columnInfo == null) {
			return -1;
		}
		SQLType sqlType = columnInfo.getTypeName();
		if (SQLType.NVARCHAR.equals(sqlType) || SQLType.VARCHAR.equals(sqlType)) {
			return columnInfo.getLength();
		} else {
			return -1;
		}
	}

	public static int getThreadPoolSize(Context ctx) throws BOSException, EASBizException {
		// 获取线程池个数
		int threadPoolSize = 8;
		String threadPoolSizeValue = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("IMThreadPoolSize");
		if (!StringUtils.isEmpty(threadPoolSizeValue)) {
			threadPoolSize = Integer.valueOf(threadPoolSizeValue);
		}
		return threadPoolSize;
	}

	/**
	 * 描述：事务方式调用对象方法
	 * 
	 * @param className
	 * @param methodName
	 * @param classTypes
	 * @param params
	 * @param transactionLevel
	 */
	public static Object doMethodWithTransaction(String className, String methodName, Class<?>[] classTypes, Object[] params, int transactionLevel) throws EASBizException, BOSException {
		try {
			// Class, Method and instance are each resolved on first use and then served from the
			// maps; concurrent first calls may resolve twice, and the later put wins.
			Class clazz = classCache.get(className);
			if (clazz == null) {
				clazz = Class.forName(className);
				classCache.put(className, clazz);
			}
			// 获取方法
			String methodkey = getMethodKey(className, methodName, classTypes);
			Method method = methodCache.get(methodkey);
			if (method == null) {
				// getDeclaredMethod finds only methods declared on the class itself with exactly
				// these parameter types; setAccessible lets private methods be invoked.
				method = clazz.getDeclaredMethod(methodName, classTypes);
				method.setAccessible(true);
				methodCache.put(methodkey, method);
			}
			// 获取事务处理对象
			Object instance = instanceCache.get(className);
			if (instance == null) {
				// newInstance needs an accessible no-argument constructor, and the object created
				// is reused for every later call on this class.
				instance = clazz.newInstance();
				instanceCache.put(className, instance);
			}
			// The method runs through the EJB transaction proxy with the caller's
			// transactionLevel, and its return value is passed back.
			EJBTransactionProxy txInvoker = EJBFactory.getEJBTransactionProxy(instance);
			// 执行方法
			Object value = txInvoker.invoke(method, params, transactionLevel);
			return value;
		} catch (Throwable e) {
			// EASBizException and BOSException are rethrown unchanged; any other Throwable,
			// including reflection errors, is wrapped in a BOSException.
			if (e instanceof EASBizException) {
				throw (EASBizException) e;
			} else if (e instanceof BOSException) {
				throw (BOSException) e;
			} else {
				throw new BOSException(e);
			}
		}
	}

	/**
	 * 描述：获取方法的唯一标识
	 * 
	 * @param className
	 * @param methodName
	 * @param classTypes
	 * @return
	 */
	private static String getMethodKey(String className, String methodName, Class<?>[] classTypes) {
		// The key joins class name, method name and each parameter type name with "_", e.g.
		// "a.B_run_java.lang.String", so overloads get separate cache entries.
		StringBuilder key = new StringBuilder();
		key.append(className).append("_").append(methodName);
		Class clazz = null;
		for (int i = 0, size = classTypes.length; i < size; i++) {
			clazz = classTypes[i];
			key.append("_").append(clazz.getName());
		}
		return key.toString();
	}
}
