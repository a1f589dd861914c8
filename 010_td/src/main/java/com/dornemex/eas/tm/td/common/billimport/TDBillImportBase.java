/*
 * Base for import tasks that read one row of cell values from a map and turn text into typed
 * values on an IObjectValue. Each parseX method follows the same chain: getString reads the cell,
 * getProperyAlias finds the localized property name for messages, the matching getX converts or
 * looks up the value, and info.put stores the result. Bad input is reported as a
 * TaskExternalException whose text comes from the import resource bundle. The entity field is
 * shared state that every getProperyAlias call overwrites.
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
import com.dornemex.util.enums.Enum;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class TDBillImportBase extends AbstractDataTransmission
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.common.billimport.TDBillImportBase");
		
	/**
	 * Holds the entity metadata from the most recent getProperyAlias call; each lookup replaces
	 * it.
	 */
	protected EntityObjectInfo entity = null;
	
	/**
	 * 得到列的内容
	 * @param hsData
	 * @param key
	 * @return String
	 */
	protected String getString(Hashtable hsData,String key)
	{
		
		// Expects every value to be a DataToken; a key with no entry makes this dereference throw
		// NullPointerException.
		Object o = ((DataToken)hsData.get(key)).data;
		return o==null?null:o.toString();
	
	}
	/**
	 * 得到列的内容
	 * @param hsData
	 * @param key
	 * @return String
	 */
	protected String getString(Map hsData,String key)
	{
		Object o = hsData.get(key);
		return o==null?null:o.toString();
	}
	
	 /**
     * 通过传入的numberString以及允许的精度，返回相应的BigDecimal，如果 错误 报出自定义 异常
     * @param String numberString 需要校验的值
     * @param int precision 允许的精度，如果-1，忽略精度
     * @param String formatErrorString 格式错处时候的错误信息，该信息返回给用户。
     * @param boolean isRate 是否是比率，如果是，则必须在0~1之间
     * @return BigDecimal
     */
    public static BigDecimal getNumberByString(Context ctx,String numberString,int precision,String formatErrorString,boolean isRate) throws TaskExternalException {
        // A null numberString throws NullPointerException here. Trimming first lets values with
        // surrounding spaces parse.
        numberString = numberString.trim();
        BigDecimal numberBigDecimal = new BigDecimal(0);
        try{
        	numberBigDecimal = new BigDecimal(numberString);
        }catch(Exception e){
        	throw new TaskExternalException(formatErrorString);
        }
        // For rates the range is 0 to 1 inclusive; for example, 1.5 or -0.1 is rejected with
        // formatErrorString.
        if(isRate){
        	if(BigDecimal.ZERO.compareTo(numberBigDecimal)>0 || BigDecimal.ONE.compareTo(numberBigDecimal)<0){
        		throw new TaskExternalException(formatErrorString);
        	}
        }
        if(precision>=0){
        	// Counts decimal digits after dropping trailing zeros. With precision 2, "1.2300"
        	// leaves "23" and passes, while "1.234" fails. A string with no '.' (including
        	// exponent forms such as "1E-5") skips this check.
        	String[] rateStringSplit=numberString.split("\\.");
            if(rateStringSplit.length==2){
            	String rateStringSplit1=rateStringSplit[1].replaceAll("(0)+$","");
            	if(rateStringSplit1.length()>precision)
                {
                    throw new TaskExternalException(formatErrorString);
                }
            }
        }
        return numberBigDecimal;
    }
    
    protected BigDecimal getBigDecimal(Context ctx,Map hsData,String colName) throws TaskExternalException
    {
    	try{
    		// A missing or empty cell returns null rather than zero. Any parse failure is reported
    		// as ColumnFormatError naming the column.
    		String strNum = getString(hsData, colName);
    		if(strNum!=null && strNum.length()>0){
    			return new BigDecimal(strNum);
    		}
    	}catch(Exception e){
    		throw new TaskExternalException(getTDResource(ctx,  "ColumnFormatError",
					new Object[] { colName }));
    	}
		return null;
    }
    
    protected Timestamp getTimestamp(String time)  {
    	try {
    		// First tries the JDBC timestamp form (date plus time). If that fails, it tries a
    		// plain yyyy-MM-dd date at midnight. If both fail, including for null input, it
    		// returns null instead of throwing.
    		return Timestamp.valueOf(time);
        }catch (Exception ex) {
        	try {
	            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	            return new Timestamp(format.parse(time).getTime());
        	}catch(Exception e){
        		return null;
        	}
        }
    }
    
    /**
     * 获得枚举值
     * @return
     */
    protected Enum getEnumValue(String enumSource,Object value) throws EASBizException,BOSException {
    	return TDUtils.getEnumValue(enumSource, value);    	 
    }
	/**
	 * 通过枚举的名称得到枚举的值
	 * 
	 * @param ctx
	 * @param enumSource
	 * @param enumValue
	 * @param defaultValue
	 * @param propertyAlias
	 * @return Enum
	 * @throws TaskExternalException
	 */
	protected Enum getEnum(Context ctx, String enumSource, String enumValue,
			Enum defaultValue, String propertyAlias)
			throws TaskExternalException {
		Enum value = null;
		// An empty cell gives defaultValue, which may itself be null. A non-empty value must
		// resolve through TDUtils, otherwise INPUT_ERROR names the property and the bad value.
		if (StringUtils.isEmpty(enumValue)) {
			value = defaultValue;
		} else {
			try {
				value = TDUtils.getEnumValue(enumSource, enumValue);
			} catch (Exception e) {
				throw new TaskExternalException(e.getMessage());
			}
			if (value == null) {
				throw new TaskExternalException(getTDResource(ctx,  "INPUT_ERROR",
						new Object[] { propertyAlias, enumValue }));
			}
		}
		return value;
	}

	/**
	 * 通过布尔的名称得到布尔的值
	 * 
	 * @param ctx
	 * @param booleanVal
	 * @param propertyAlias
	 * @return boolean
	 * @throws TaskExternalException
	 */
	protected boolean getBoolean(Context ctx, String booleanVal,
			String propertyAlias) throws TaskExternalException {
		// Accepts the localized YES/NO words by exact match and "TRUE"/"FALSE" in any case. An
		// empty value gives false, and anything else raises INPUT_ERROR.
		String yes = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "YES", ctx.getLocale());
	    String no = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "NO", ctx.getLocale());

		
		boolean retVal = false;
		if (!StringUtils.isEmpty(booleanVal)) {
			if (yes.equals(booleanVal) || "TRUE".equalsIgnoreCase(booleanVal)) {
				retVal = true;
			} else if (no.equals(booleanVal) || "FALSE".equalsIgnoreCase(booleanVal)) {
				retVal = false;
			} else
				throw new TaskExternalException( getTDResource(ctx,  "INPUT_ERROR",
						new Object[] { propertyAlias, booleanVal }));
		}
		return retVal;
	}

	/**
	 * 通过日期字符串得到日期
	 * 
	 * @param ctx
	 * @param dateValue
	 * @param propertyAlias
	 * @return Date
	 * @throws TaskExternalException
	 */
	protected Date getDate(Context ctx, String dateValue, String propertyAlias)
			throws TaskExternalException {
		Date date = null;
		// SimpleDateFormat is lenient by default and parses only a leading yyyy-MM-dd, so
		// out-of-range parts roll over (month 13 becomes January of the next year) and trailing
		// text is ignored.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		if (!StringUtils.isEmpty(dateValue)) {
			try {
				date = df.parse(dateValue);
			} catch (ParseException pex) {

				throw new TaskExternalException(getTDResource(ctx,  "DATE_ERROR",
						new Object[] { propertyAlias, dateValue }));
			}
		}
		return date;
	}

	/**
	 * 通过F7字段名称得到F7的对象
	 * 
	 * @param ctx
	 * @param iCoreBase
	 * @param matchField
	 * @param value
	 * @param propertyAlias
	 * @param outFilter
	 * @return IObjectValue
	 * @throws TaskExternalException
	 */
	protected IObjectValue getF7Value(Context ctx, ICoreBase iCoreBase,
			String matchField, String value, String propertyAlias,
			FilterInfo outFilter) throws TaskExternalException {
		IObjectValue info = null;
		// An empty value returns null without querying. Otherwise the match is ANDed with
		// outFilter, and the first row returned is used when several match.
		if (!StringUtils.isEmpty(value)) {
			try {
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(
						new FilterItemInfo(matchField, value, CompareType.EQUALS));
				if (outFilter != null) {
					filter.mergeFilter(outFilter, "AND");
				}
				view.setFilter(filter);
				IObjectCollection coll = iCoreBase.getCollection(view);
				if (coll.size() > 0) {
					info = coll.getObject(0);
				}
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage());
			}
			// Both query errors and no match end in an exception, so a non-empty value never
			// yields null.
			if (info == null) {
				throw new TaskExternalException(getTDResource(ctx,  "F7_ERROR",
						new Object[] { propertyAlias, value }));
			}

		}
		return info;
	}
	/**
	 * 解析布尔变量，且设置到IObjectValue
	 * @param ctx
	 * @param hsData
	 * @param info
	 * @param property
	 * @param dataField
	 * @return boolean
	 * @throws TaskExternalException
	 */
	protected boolean parseBoolean(Context ctx, Map hsData,IObjectValue info,String property,String dataField)throws TaskExternalException{
		// An empty cell stores false on the property, not null.
		String propertyAlias = getProperyAlias(ctx, info, property);
		boolean booleanValue =getBoolean(ctx, getString(hsData,dataField), propertyAlias);
		info.put(property,booleanValue);
		return booleanValue;
	}
	/**
	 * 解析枚举变量，且设置到IObjectValue
	 * @param ctx
	 * @param hsData
	 * @param info
	 * @param enumSource
	 * @param property
	 * @param dataField
	 * @return
	 * @throws TaskExternalException
	 */
	protected Enum parseEnum(Context ctx, Map hsData,IObjectValue info,String enumSource,String property,String dataField,Enum defaultValue)throws TaskExternalException{
		String enumValue = getString(hsData,dataField);
		String enumAlias = getProperyAlias(ctx, info, property);
		Enum enumObject = getEnum(ctx, enumSource, enumValue, defaultValue, enumAlias);
		// Both branches store enumObject, so the property is set to null when the cell is empty
		// and no default is given.
		if (enumObject != null) {
			info.put(property, enumObject);			
		} else {
			info.put(property, null);
		}
		return enumObject;
	}
	
	/**
	 * 解析文本变量，且设置到IObjectValue
	 * @param ctx
	 * @param hsData
	 * @param info
	 * @param property
	 * @param dataField
	 * @return
	 * @throws TaskExternalException
	 */
	protected String parseString(Context ctx, Map hsData,IObjectValue info,String property,String dataField)throws TaskExternalException{		
		// The raw cell text is stored as it is, with no trimming or validation, and null when the
		// cell is absent.
		String value = getString(hsData,dataField);
		info.put(property,value);
		return value;
	}
	/**
	 * 解析日期变量，且设置到IObjectValue
	 * @param ctx
	 * @param hsData
	 * @param info
	 * @param property
	 * @param dataField
	 * @return Date
	 * @throws TaskExternalException
	 */
	protected Date parseDate(Context ctx, Map hsData,IObjectValue info,String property,String dataField)throws TaskExternalException{
		String dateValue = getString(hsData,dataField);
		String propertyAlias = getProperyAlias(ctx,info,property);
		// An empty cell stores a null date; an unparsable one raises DATE_ERROR before anything is
		// stored.
		Date date =getDate(ctx, dateValue, propertyAlias);
		info.put(property, date);
		return date;
	}
	
	/**
	 * 解析F7，且设置到IObjectValue
	 * @param ctx
	 * @param hsData
	 * @param info
	 * @param iCoreBase
	 * @param property
	 * @param dataField
	 * @param matchField
	 * @return IObjectValue
	 * @throws TaskExternalException
	 */
	protected IObjectValue parseF7(Context ctx, Map hsData, IObjectValue info,
			ICoreBase iCoreBase, String property, String dataField,String matchField) throws TaskExternalException {

		String value = getString(hsData, dataField);
		String propertyAlias = getProperyAlias(ctx, info, property);
		// Without an extra filter, the first record whose matchField equals the cell text is
		// stored, or null for an empty cell.
		IObjectValue  f7Value = getF7Value(ctx, iCoreBase, matchField, value, propertyAlias, null);
		info.put(property, f7Value);
		return f7Value;
	}
	protected IObjectValue parseF7(Context ctx, Map hsData, IObjectValue info,
			ICoreBase iCoreBase, String property, String dataField,String matchField,FilterInfo outFilter) throws TaskExternalException {

		String value = getString(hsData, dataField);
		String propertyAlias = getProperyAlias(ctx, info, property);
		// Same as the overload above, except outFilter further narrows which records can match.
		IObjectValue  f7Value = getF7Value(ctx, iCoreBase, matchField, value, propertyAlias, outFilter);
		info.put(property, f7Value);
		return f7Value;
	}
	/**
	 * 得到属性的别名,没有别名替代，
	 * @param ctx
	 * @param info
	 * @param property
	 * @return String
	 */
	protected String getProperyAlias(Context ctx,IObjectValue info,String property) {
		// Returns an empty alias when info or property is missing, when the entity metadata is not
		// cached, or when the property has no definition; the alias is used only in error
		// messages.
		if (info == null || StringUtils.isEmpty(property))
			return "";
		String bosType = info.getBOSType().toString();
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
	 * 设置Map
	 * @param htable
	 * @param key
	 * @param value
	 */
	public void putToHashtable(Hashtable htable, Object key, Object value) {
		// Null values are skipped because Hashtable throws NullPointerException on a null value.
		if (value != null)
			htable.put(key, value);
	}
	/**
	 * 根据查询方案导出数据的条件过滤器
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter = new FilterInfo();
		// "$" in a stored filter string stands for a single quote and is converted before parsing.
		// When both keys are present, "filter" is parsed last and wins; a parse failure is only
		// logged and keeps the previous filter (empty or from the first key).
		if (getContextMap().get("bizCommonQueryFilter") != null) {
			String filterStr = getContextMap().get("bizCommonQueryFilter")
					.toString();
			filterStr = filterStr.replace("$", "'");
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				logger.error(e);
			}
		}
		if (getContextMap().get("filter") != null) {
			String filterStr = getContextMap().get("filter").toString();
			filterStr = filterStr.replace("$", "'");
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				logger.error(e);
			}
		}
		return filter;
	}
	/**
	 * 用于根据Context语言环境加载资源文件值。
	 * @param ctx Context
	 * @param resName 资源文件Key
	 * @param params 资源文件参数
	 * @return 资源文件值。
	 */
	protected String getTDResource(Context ctx,
	        String resName, Object[] params) {
	    // Messages come from the TDImportResource bundle in the context locale, a different bundle
	    // from the one getBoolean uses for YES/NO; params fill the message placeholders.
	    return ResourceBase.getString("com.dornemex.eas.tm.td.TDImportResource",
	            resName, ctx.getLocale(),params);
	}
	protected String getTDResource(Context ctx,
	        String resName) {
	    return ResourceBase.getString("com.dornemex.eas.tm.td.TDImportResource",
	            resName, ctx.getLocale());
	}
}
