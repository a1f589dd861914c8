/*
 * Base for data-transmission import tasks. submit saves each non-null business object through the
 * controller from getController, after running the beforeSubmit hook that subclasses may override.
 * Protected helpers turn raw cell values from a map into strings, two-decimal amounts, timestamps
 * and dates, and getResource builds localized messages. Export queries take their filter from the
 * task context map.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.logging.Logger;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.AbstractDataTransmission;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.util.ResourceBase;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

/**
 * 描述: import基类 <br>
 */

public abstract class TMBillImport extends AbstractDataTransmission {

	@Override
	public void submit(CoreBaseInfo objValue, Context ctx)throws TaskExternalException {
		ICoreBase iCoreBase=this.getController(ctx);
		if (objValue == null)
			return;
		// The hook runs before save, so a subclass can fill in or check fields, and an exception
		// it throws stops the save.
		beforeSubmit(objValue, ctx);
		try {
			iCoreBase.save(objValue);
		} catch (Exception ex) {
			// Any save failure is rethrown as TaskExternalException carrying only the original
			// message text.
			throw new TaskExternalException(ex.getMessage());
		}
	}
	/**
	 * 描述:提交数据前的方法 <br>
	 * 
	 */
	protected void beforeSubmit(CoreBaseInfo objValue, Context ctx)
			throws TaskExternalException {
	}
	/**
	 * 描述:从哈希表里取一个字符串 <br>
	 * 
	 */
	protected String getString(Map hsData, String key) {
		Object o = hsData.get(key);
		// A missing key and a stored null both give null.
		return o == null ? null : o.toString();
	}
	/**
	 * 描述:从哈希表里取一个数字 <br>
	 * 
	 */
	protected BigDecimal getBigDecimal(Context ctx, Map hsData, String colName)
			throws TaskExternalException {
		try {
			String strNum = getString(hsData, colName);
			// A blank or missing cell gives null rather than zero.
			if (strNum == null || strNum.length() <= 0)
				return null;
			// Banker's rounding to two places: "12.345" becomes 12.34 and "12.355" becomes 12.36.
			return (new BigDecimal(strNum)).setScale(2, java.math.BigDecimal.ROUND_HALF_EVEN);
		} catch (Exception e) {
			// Any failure, such as non-numeric text, is reported with the ColumnFormatError
			// resource naming the column.
			throw new TaskExternalException(getResource(ctx, "ColumnFormatError",
					new Object[] { colName }));
		}
	}
	/**
	 * 描述: string类型转换为时间戳类型做set值用
	 * 
	 */
	protected Timestamp getTimestamp(String time){
		try {
			try{
				// Tries the full yyyy-mm-dd hh:mm:ss[.fffffffff] form first, and the inner catch
				// falls back to a date-only pattern at midnight.
				return Timestamp.valueOf(time);
			}
			catch(Exception e){
				SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
				return new Timestamp(dateformat2.parse(time).getTime());
			}
		} catch (Exception e) {
			// Unparseable or null input yields null instead of an exception.
			return null;
		}
	}
	/**
	 * 描述: string类型转换为日期类型做set值用
	 * 
	 */
	protected Date getDate(String time){
		SimpleDateFormat dateformat =new SimpleDateFormat("yyyy-MM-dd");
		Date d;
		try {
			d = dateformat.parse(time);
		} catch (ParseException e) {
			return null;
		}
		return d;
	}
	public void putToHashtable(Hashtable htable,Object key,Object value){
		if(value!=null){
			// Hashtable rejects null values with NullPointerException, so a null is skipped and
			// the key stays absent.
			htable.put(key,value);
		}
	}
	/**
	 * 返回导出单据的条件.
	 */
	public FilterInfo getExportFilterForQuery(Context ctx) {
		FilterInfo filter = new FilterInfo();

		// The filter key is read after this one, so when both are present and parse, the filter
		// key wins.
		if (getContextMap().get("bizCommonQueryFilter") != null) {
			String filterStr = getContextMap().get("bizCommonQueryFilter").toString();
			// 将 $ 还原为单引号
			filterStr = filterStr.replace('$', '\'');
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				// A parse error is only logged, and the previous filter, possibly the empty one,
				// is kept.
				Logger.error(e);
			}
		}
		if (getContextMap().get("filter") != null) {
			String filterStr = getContextMap().get("filter").toString();
			// 将 $ 还原为单引号
			filterStr = filterStr.replace('$', '\'');
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				Logger.error(e);
			}
		}
		return filter;
	}
	/**
	 * 资源文件
	 */
	protected String getResource(Context ctx,String resName,Object[] params){
		return ResourceBase.getString("com.dornemex.eas.tm.common.TMImportResource", resName, ctx.getLocale(), params);
	}
	/**
	 * 资源文件
	 */
	protected String getResource(Context ctx,String resName){
		return ResourceBase.getString("com.dornemex.eas.tm.common.TMImportResource", resName, ctx.getLocale());
	}
}
