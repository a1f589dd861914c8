/*
 * Converts the raw column strings of an imported data row into typed values (numbers, timestamps,
 * dates, booleans, enums and referenced objects) and writes them onto a business object. When a
 * value cannot be parsed or matched, it throws TaskExternalException with a localized message.
 * Each parseX method reads a column from the row map, resolves the property's display alias
 * through getProperyAlias, calls the matching getX converter and puts the result on the object
 * under the property name. getProperyAlias stores the entity metadata it fetches in the shared
 * entity field. getExportFilterForQuery builds a query filter from strings in the context map.
 */
package com.dornemex.eas.tm.td.common.billimport;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.app.util.TDServerCache;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 为单据导入提供助手方法的基类
 */
public abstract class TDBillImportBase extends AbstractDataTransmission {
	
	  /**
	   * Used only by getExportFilterForQuery, to log filter strings that fail to parse.
	   */
	  private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.common.billimport.TDBillImportBase");   

	/**
	 * Each Hashtable entry must be a DataToken, and the key must be present; the result is the
	 * toString of the token's data.
	 */
	protected String getString(Hashtable hsData, String key) {
		Object o = ((DataToken)hsData.get(key)).data;
		return o == null ? null : o.toString();
	}
	
	/**
	 * Returns null when the key is absent or maps to null; otherwise the stored value's toString.
	 */
	protected String getString(Map hsData, String key) {
		Object o = hsData.get(key);
		return o == null ? null : o.toString();
	}
	
	/**
	 * 尝试将字符串转换为BigDecimal，如成功返回，如不成功，抛出异常TaskExternalException。
	 * 
	 * @param numberString
	 *            传入的字符串
	 * @param precision
	 *            允许的小数点后最大位数(去掉末尾的0后)，小于0时不校验
	 * @param formatErrorString
	 *            出错时，作为提示信息的字符串(前台资源)
	 * @param isRate 是否为比率形式，如果是必须在0到1之间
	 * @return 转换后的数值
	 * @throws TaskExternalException
	 */
	public static BigDecimal getNumberByString(Context ctx, String numberString, int precision, String formatErrorString, boolean isRate)
			throws TaskExternalException
	{
		// numberString must be non-null; trimming lets surrounding spaces pass, and the trimmed
		// text is what the precision check later splits.
		numberString = numberString.trim();
		BigDecimal numberBigDecimal = new BigDecimal(0);
		try
		{
			numberBigDecimal = new BigDecimal(numberString);
		}
		catch (Exception e)
		{
			throw new TaskExternalException(formatErrorString);
		}
		
		if (isRate)
		{
			// The rate bounds are inclusive: 0 and 1 pass, while "-0.01" or "1.5" throw.
			if (BigDecimal.ZERO.compareTo(numberBigDecimal) > 0
					|| BigDecimal.ONE.compareTo(numberBigDecimal) < 0)
			{
				throw new TaskExternalException(formatErrorString);
			}
		}
		
		// Precision counts decimal digits after trailing zeros are stripped. For example,
		// "12.3400" with precision 2 leaves "34" and passes, while "12.345" fails. A string with
		// no dot splits into one part and skips the check.
		if (precision >= 0)
		{
			String[] rateStringSplit = numberString.split("\\.");
			if (rateStringSplit.length == 2)
			{
				String rateStringSplit1 = rateStringSplit[1].replaceAll(
						"(0)+$", "");
				if (rateStringSplit1.length() > precision)
				{
					throw new TaskExternalException(formatErrorString);
				}
			}
		}
		
		return numberBigDecimal;
	}
	
	/**
	 * An empty or missing column gives null rather than an error; any other parse failure reports
	 * the column name through the ColumnFormatError resource.
	 */
	protected BigDecimal getBigDecimal(Context ctx, Map hsData, String colName) throws TaskExternalException {
		try {
			String strNum = getString(hsData, colName);
			if (strNum == null || strNum.length() <= 0)
				return null;	
			return new BigDecimal(strNum);
		} catch (Exception e) {
			throw new TaskExternalException(getTDResource(ctx, "ColumnFormatError", new Object[] { colName }));
		}
	}
	
	/**
	 * Tries the JDBC "yyyy-mm-dd hh:mm:ss[.f...]" form first, then a plain "yyyy-MM-dd" date at
	 * midnight. If both fail, including for null input, it returns null instead of throwing.
	 */
	protected java.sql.Timestamp getTimestamp(String time) {
		try {
			return java.sql.Timestamp.valueOf(time);
		} catch (Exception e) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				return new java.sql.Timestamp(format.parse(time).getTime());
			} catch (Exception e2) {
				return null;
			}
		}
	}
	
	protected com.dornemex.util.enums.Enum getEnumValue(String enumSource, Object value) throws EASBizException, BOSException {
		return TDUtils.getEnumValue(enumSource, value);
	}
	
	/**
	 * Empty input yields defaultValue, which may itself be null. A non-empty value that maps to no
	 * enum throws INPUT_ERROR naming the property alias and the raw text; lookup exceptions are
	 * rethrown with their message.
	 */
	protected com.dornemex.util.enums.Enum getEnum(Context ctx, String enumSource, String enumValue, com.dornemex.util.enums.Enum defaultValue, String propertyAlias)
			throws TaskExternalException {
		com.dornemex.util.enums.Enum value = null;
		if (StringUtils.isEmpty(enumValue)) {
			value = defaultValue;
		} else {
			try {
				value = TDUtils.getEnumValue(enumSource, enumValue);
			} catch (Exception e) {
				throw new TaskExternalException(e.getMessage());
			}
			
			if (value == null) {
				throw new TaskExternalException(getTDResource(ctx, "INPUT_ERROR", new Object[] { propertyAlias, enumValue }));
			}
		}
		return value;
	}
	
	/**
	 * Accepts the localized YES/NO texts exactly, or TRUE/FALSE in any case. Empty input gives
	 * false, and anything else throws INPUT_ERROR.
	 */
	protected boolean getBoolean(Context ctx, String booleanVal, String propertyAlias) throws com.dornemex.eas.tools.datatask.core.TaskExternalException {
		String yes = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "YES", ctx.getLocale());
		String no = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "NO", ctx.getLocale());
		boolean retVal = false;
		if (!StringUtils.isEmpty(booleanVal)) {
			if (yes.equals(booleanVal) || "TRUE".equalsIgnoreCase(booleanVal)) {
				retVal = true;
			} else if (no.equals(booleanVal) || "FALSE".equalsIgnoreCase(booleanVal)) {
				retVal = false;
			} else {
				throw new com.dornemex.eas.tools.datatask.core.TaskExternalException(getTDResource(ctx, "INPUT_ERROR", new Object[] { propertyAlias, booleanVal }));
			}
		}
		return retVal;
	}
	
	/**
	 * Empty input gives null. SimpleDateFormat.parse reads from the start and need not consume the
	 * whole text, so trailing characters after a valid date are not rejected.
	 */
	protected java.util.Date getDate(Context ctx, String dateValue, String propertyAlias) throws com.dornemex.eas.tools.datatask.core.TaskExternalException {
		java.util.Date date = null;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		if (!StringUtils.isEmpty(dateValue)) {
			try {
				date = df.parse(dateValue);
			} catch (ParseException pex) {
				throw new com.dornemex.eas.tools.datatask.core.TaskExternalException(getTDResource(ctx, "DATE_ERROR", new Object[] { propertyAlias, dateValue }));
			}
		}
		return date;
	}
	
	/**
	 * Queries iCoreBase for objects whose matchField equals value, ANDed with outFilter when one
	 * is given, and keeps the first result. An empty value returns null without querying. A query
	 * failure is rethrown with its message, and finding no match throws F7_ERROR.
	 */
	protected IObjectValue getF7Value(Context ctx, ICoreBase iCoreBase, String matchField, String value, String propertyAlias, FilterInfo outFilter) throws com.dornemex.eas.tools.datatask.core.TaskExternalException {
		IObjectValue info = null;
		if (!StringUtils.isEmpty(value)) {
			try {
				
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo(matchField, value, CompareType.EQUALS));
				if (outFilter != null)
					filter.mergeFilter(outFilter, "AND");
				
				view.setFilter(filter);
				IObjectCollection coll = iCoreBase.getCollection(view);
				if (coll.size() > 0)
					info = (IObjectValue) coll.getObject(0);
			} catch (Exception ex) {
				throw new com.dornemex.eas.tools.datatask.core.TaskExternalException(ex.getMessage());
			}

			if (info == null)
				throw new com.dornemex.eas.tools.datatask.core.TaskExternalException(getTDResource(ctx, "F7_ERROR", new Object[] { propertyAlias, value }));
		}
		return info;
	}
	
	/**
	 * The alias is resolved first so that error text names the property as users see it. The
	 * result is stored even for an empty column, as false.
	 */
	protected boolean parseBoolean(Context ctx, Map hsData, IObjectValue info, String property, String dataField) throws TaskExternalException {
		String propertyAlias = getProperyAlias(ctx, info, property);
		boolean booleanValue = getBoolean(ctx, getString(hsData, dataField), propertyAlias);
		info.put(property, booleanValue);
		return booleanValue;
	}
	
	protected com.dornemex.util.enums.Enum parseEnum(Context ctx, Map hsData, IObjectValue info, String enumSource, String property, String dataField, com.dornemex.util.enums.Enum defaultValue)
			throws TaskExternalException {
		String enumValue = getString(hsData, dataField);
		String enumAlias = getProperyAlias(ctx, info, property);
		com.dornemex.util.enums.Enum enumObject = getEnum(ctx, enumSource, enumValue, defaultValue, enumAlias);
		// Both branches store enumObject, so a null result clears the property on info.
		if (enumObject != null)
			info.put(property, enumObject);
		else
			info.put(property, null);
		return enumObject;
	}
	
	/**
	 * The raw column text is stored without trimming or validation; an absent column sets the
	 * property to null.
	 */
	protected String parseString(Context ctx, Map hsData, IObjectValue info, String property, String dataField) throws TaskExternalException {
		String value = getString(hsData, dataField);
		info.put(property, value);
		return value;
	}
	
	/**
	 * An empty date column sets the property to null; a malformed one throws DATE_ERROR naming the
	 * alias.
	 */
	protected java.util.Date parseDate(Context ctx, Map hsData, IObjectValue info, String property, String dataField) throws TaskExternalException {
		String dateValue = getString(hsData, dataField);
		String propertyAlias = getProperyAlias(ctx, info, property);
		java.util.Date date = getDate(ctx, dateValue, propertyAlias);
		info.put(property, date);
		return date;
	}
	
	/**
	 * Same as the overload below, with no extra filter, so any object whose matchField equals the
	 * value can match.
	 */
	protected IObjectValue parseF7(Context ctx, Map hsData, IObjectValue info, ICoreBase iCoreBase, String property, String dataField, String matchField) throws TaskExternalException {
		String value = getString(hsData, dataField);
		String propertyAlias = getProperyAlias(ctx, info, property);
		IObjectValue f7Value = getF7Value(ctx, iCoreBase, matchField, value, propertyAlias, null);
		info.put(property, f7Value);
		return f7Value;
	}
	
	/**
	 * outFilter is merged with AND into the match, so a value that exists only outside that filter
	 * is reported through F7_ERROR as not found.
	 */
	protected IObjectValue parseF7(Context ctx, Map hsData, IObjectValue info, ICoreBase iCoreBase, String property, String dataField, String matchField, FilterInfo outFilter)
			throws TaskExternalException {
		String value = getString(hsData, dataField);
		String propertyAlias = getProperyAlias(ctx, info, property);
		IObjectValue f7Value = getF7Value(ctx, iCoreBase, matchField, value, propertyAlias, outFilter);
		info.put(property, f7Value);
		return f7Value;
	}
	
	/**
	 * Returns "" when info or property is missing, when no entity metadata is found for the
	 * object's BOS type, or when that entity has no such property.
	 */
	protected String getProperyAlias(Context ctx, IObjectValue info, String property) {
		if (info == null || StringUtils.isEmpty(property)) {
			return "";
		}
		String bosType = info.getBOSType().toString();
		// Overwrites the shared entity field on each call that passes the guard, so afterwards it
		// holds the metadata of the last object looked up.
		entity = TDServerCache.getEntity(ctx, bosType);
		String propertyAlias = "";
		if (entity != null) {
			PropertyInfo propertyInfo = entity.getPropertyByName(property);
			if (propertyInfo != null) {
				propertyAlias = propertyInfo.getAlias();
			}
		}
		return propertyAlias;
	}
	
	/**
	 * Null until getProperyAlias first assigns it.
	 */
	protected EntityObjectInfo entity = null;

	/**
	 * Skips null values, because Hashtable throws NullPointerException when given a null value.
	 */
	public void putToHashtable(Hashtable htable, Object key, Object value){
		if (value != null){
			htable.put(key, value);
		}
	}
	
	/**
	 * Reads filter strings from the context map under "bizCommonQueryFilter", then under "filter",
	 * turning each '$' into a single quote before parsing. When both are present, the "filter"
	 * result replaces the first. A parse error is logged and keeps the previous filter, which
	 * starts empty.
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {	
	
		FilterInfo filter = new FilterInfo();
		
		if(getContextMap().get("bizCommonQueryFilter")!=null)
		{
			
			String filterStr=getContextMap().get("bizCommonQueryFilter").toString();

			filterStr=filterStr.replace('$', '\'');
		
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				
				logger.error(e);
			}
			
		}
        if(getContextMap().get("filter")!=null)
        {
			
			String filterStr=getContextMap().get("filter").toString();

			filterStr=filterStr.replace('$', '\'');
		
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				
				logger.error(e);
			}
			
		}         
    
		return filter;
	}
	
	/**
	 * Looks up resName in the TDImportResource bundle for the context locale and fills params into
	 * its placeholders.
	 */
	protected String getTDResource(Context ctx, String resName, Object[] params) {
		return ResourceBase.getString("com.dornemex.eas.tm.td.TDImportResource", resName, ctx.getLocale(), params);
	}
	
	protected String getTDResource(Context ctx, String resName) {
		return ResourceBase.getString("com.dornemex.eas.tm.td.TDImportResource", resName, ctx.getLocale());
	}
}
