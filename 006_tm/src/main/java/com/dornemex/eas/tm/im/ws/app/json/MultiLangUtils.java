/*
 * Metadata helpers for a BOS object type, each querying MetaDataAccessFactory through the given
 * context. On a BOSException they print the stack trace and fall back to false or null instead of
 * throwing. isMultiLangValueFormat only inspects the string and makes no metadata call.
 */
package com.dornemex.eas.tm.im.ws.app.json;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.access.MetaDataAccessFactory;
import com.dornemex.bos.metadata.access.entity.EntitySelect;
import com.dornemex.bos.metadata.access.entity.SimpleEntity;
import com.dornemex.bos.metadata.access.entity.SimpleProperty;
import com.dornemex.bos.metadata.access.entity.SimplePropertyCollection;
import com.dornemex.bos.util.BOSObjectType;

import org.apache.log4j.Logger;

public class MultiLangUtils {
	
	protected static Logger logger = Logger.getLogger(MultiLangUtils.class);
	
	/**
	 * 判断某个属性字段是否多语言字段
	 */
	public static boolean isMultiLangEntityProperty(Context ctx, BOSObjectType bosObjectType, String property){
		boolean isMultilingual = false;
	    try {
	    	EntitySelect select = new EntitySelect(bosObjectType);
	    	// Requests only the isMultilingual attribute of the one named property, to keep the
	    	// metadata query small.
	    	select.propertySelect().selectOwnProperty(new String[] {property}, new String[]{"isMultilingual"});
	    	SimpleEntity entity = MetaDataAccessFactory.getLocalInstance(ctx).select(select);
	    	
	    	SimpleProperty property2 = entity.property(property);
	    	// A property that the entity does not define gives false.
	    	if(property2 != null && property2.getBoolean("isMultilingual")){
	    		isMultilingual = true;
	    	}
		} catch (BOSException exception) {
			exception.printStackTrace();
		}
		
		return isMultilingual;
	}
	
	/**
	 * 判断某个属性的JSON值是否为多语言格式
	 */
	public static boolean isMultiLangValueFormat(String text) {
		// Only the outer braces are checked, with no JSON validation; for example, "{x}" gives
		// true, while "abc" and null give false.
		if(text == null) {
			return false;
		} else if(text.startsWith("{") && text.endsWith("}")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 取得某个类中的所有属性
	 * 包含 name,alias,description,dataType,relationship 等元数据定义
	 */
	public static SimplePropertyCollection getAllProperties(Context ctx, BOSObjectType bosObjectType){
		SimplePropertyCollection props = null;
	    try {
	    	EntitySelect select = new EntitySelect(bosObjectType);
	    	// Selects every property with these five attributes; on failure props stays null, so
	    	// callers must check for null.
	    	select.propertySelect().select("*","name,alias,description,dataType,relationship");
	    	SimpleEntity entity = MetaDataAccessFactory.getLocalInstance(ctx).select(select);
	    	
	    	props = entity.properties();
		} catch (BOSException exception) {
			exception.printStackTrace();
		}
		
		return props;
	}

}
