/*
 * Computes report formula values in batches and supplies the shared setup that the concrete
 * calculators rely on. execute takes the server context from the context provider and reads a
 * debug switch from a parameter table. Subclasses call super.execute before their own work, so ctx
 * is set before getEntity or getPropertyValue use it. Entity metadata is cached in one static
 * synchronized map keyed by BOS type string, shared by every calculator instance. getPropertyValue
 * turns a raw field value into display text according to the property's dataType.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * 抽象的指标公式执行类
 * 
 */
public abstract class AbstractBatchCalculater implements ITaxDraftBatchCalculate {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.AbstractBatchCalculater");
	
	/**
	 * 实体对象元数据的缓存
	 */
	private static Map<String,EntityObjectInfo> entityCache = Collections.synchronizedMap(new HashMap<String, EntityObjectInfo>()); 
	
	/**
	 * 该类上下文
	 */
	protected ICalculateContextProvider contextProvider = null;
	
	/**
	 * Holds the server context; it stays null until execute runs, and getEntity and the Boolean
	 * branch of getPropertyValue read it.
	 */
	protected Context ctx = null;
	
	/**
	 * 是否debug模式
	 */
	private boolean isDebug = false;
	
	/**
	 * Key looked up in T_DT_DTTempParam to decide debug mode.
	 */
	private String paramName ="isTaxRptDebug";
	
	
	/**
	 * @return isDebug 是否是debug模式
	 */
	public boolean isDebug() {
		return isDebug;
	}

	/**
	 * @param isDebug 设置是否是debug模式
	 */
	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}
	
	/**
	 * 初始化DEBUGG相关信息
	 * 
	 * @param ctx
	 */
	public void initDebug(Context ctx)
	{
		// Only the first matching row is read; an FValue of 1 turns debug on, while any other
		// value or a missing row leaves the flag as it was.
		String sql = "SELECT FValue From T_DT_DTTempParam WHERE FKey = '" + paramName+ "'";
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			if(rs.next()) {
			int value = rs.getInt("FValue");
			if(value==1) {
				isDebug = true;
			}
			}
			
		} catch (Exception e) {
			// A failed query is only logged, so execute carries on with isDebug unchanged.
			logger.info(e);
		}
	}

	public void execute(SortedParameterArray paramArray) {
		 // Subclasses depend on this assignment, so they must call super.execute before touching
		 // ctx.
		 ctx = contextProvider.getServerContext();
		 initDebug(ctx);
	}
	
	/**
	 * 判断字符串是否为空
	 * 
	 * @param value
	 * @return
	 */
	protected boolean isEmpty(String value){
		// A string of only spaces counts as not empty.
		if(value == null || "".equals(value)){
			return true;
		}
		return false;
	}
	
	/**
	 * 获得元数据
	 * 
	 * @param bosType
	 * @return
	 */
	protected EntityObjectInfo getEntity(String bosType){
		EntityObjectInfo entity = null;
		// A null result from the metadata loader is also stored, so a later call for the same type
		// returns null from the cache without loading again.
		if(entityCache.containsKey(bosType)){
			entity = entityCache.get(bosType);
		}else{
			entity = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx).getEntity(BOSObjectType.create(bosType));
			entityCache.put(bosType, entity);
		}
		return entity;
	}
	
	/**
	 * 根据配置中属性的对应的值，反回字符串类型的显示值
	 * 
	 * @param property
	 * @param value
	 * @return
	 */
	protected Object getPropertyValue(PropertyInfo property,Object value){
		// A null value becomes an empty string before the dataType is looked at.
		if(null==value){
			return "";
		}
		Object retObj = value;
		
		SimpleDateFormat formatter = null;
		String dataType = (String)property.get("dataType");
		String enumSource = null;
		if("Enum".equals(dataType)){
			enumSource = (String)property.get("metadataRef");
			try {
				// metadataRef names the enum source and the alias is shown; a failed lookup yields
				// an empty string and is logged.
				com.dornemex.util.enums.Enum retenum = TDUtils.getEnumValue(enumSource, value);
				retObj =retenum.getAlias();
			} catch (Exception e) {
				retObj = "";
				logger.error(e.getMessage());
			}
		}else if("Boolean".equals(dataType)){	
			// The strings "1", "是" or "true", or Boolean true, give the localized true text;
			// anything else, such as "0" or integer 1, gives the false text.
			if((value != null && (value.equals("1") ||  value.equals("是") || value.equals("true"))) || value.equals(true)){
				retObj =TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource","Data_True",ctx.getLocale());
			}else{
				retObj =TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource","Data_false",ctx.getLocale());
			}
		}else if("Date".equals(dataType)){		
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe;
			// format throws IllegalArgumentException if the value is neither a Date nor a Number.
			formatter = new SimpleDateFormat("yyyy-MM-dd");
			retObj = formatter.format(value);
		}else if("TimeStamp".equals(dataType)){
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			retObj = formatter.format(value);
		}
		// Values of any other dataType are returned unchanged.
		return retObj;
	}
}
