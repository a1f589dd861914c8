/*
 * Helpers for multilingual fields. One asks entity metadata whether a property has its
 * isMultilingual flag set, one checks whether a JSON value's text is shaped like an object of
 * per-language strings, and one loads the properties of an entity. Both metadata lookups print and
 * swallow BOSException, returning false or null instead.
 */
package com.dornemex.eas.tm.common.ws.app.json;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.access.MetaDataAccessFactory;
import com.dornemex.bos.metadata.access.entity.EntitySelect;
import com.dornemex.bos.metadata.access.entity.SimpleEntity;
import com.dornemex.bos.metadata.access.entity.SimpleProperty;
import com.dornemex.bos.metadata.access.entity.SimplePropertyCollection;
import com.dornemex.bos.util.BOSObjectType;

import org.apache.log4j.Logger;

/**
 * 多语言字段规则
 * <pre>
 * json:	"cName":{"chinese":"中文","english":"English","fr":"法语"} 
 * javaObject:		public java.lang.String getCName();
 * </pre>
 *
 */
public class MultiLangUtils {

	protected static Logger logger = Logger.getLogger(MultiLangUtils.class);
	
	/**
	 * 判断实体的属性是不是多语言属性
	 */
	public static boolean isMultiLangEntityProperty(Context ctx,BOSObjectType bosObjectType,String property) {
		try {
			EntitySelect select = new EntitySelect(bosObjectType);
			select.propertySelect().selectOwnProperty(new String[]{property},new String[] {"isMultilingual"});
			SimpleEntity entity = MetaDataAccessFactory.getLocalInstance(ctx).select(select);
			SimpleProperty propertyObject = entity.property(property);
			// An unknown property and a property whose flag is false both give false.
			if(propertyObject==null || propertyObject.getBoolean("isMultilingual")==false) {
				return false;
			}
			return true;
		} catch (BOSException exception) {
			// A metadata failure also ends in false, so callers cannot tell it apart from a plain
			// property.
			exception.printStackTrace();
		}
		return false;
	}
	/**
	 * 判断json中某个字段的值格式是不是多语言字段的值格式
	 * @param text
	 * @return
	 */
	public static boolean isMultiLangValueFormat(String text) {
		if(text==null) {
			return false;
		}
		// Only the first and last characters are checked: "{}" counts, while " {...}" with leading
		// whitespace does not.
		if(text.startsWith("{") && text.endsWith("}")) {
			return true;
		}
		return false;
	}
	public static SimplePropertyCollection getAllProperties(Context ctx,BOSObjectType bosObjectType) {
		try {
			EntitySelect select = new EntitySelect(bosObjectType);
			// "*" selects every property, each with the five named attributes.
			select.propertySelect().select("*","name,alias,description,dataType,relationship");
			SimpleEntity entity = MetaDataAccessFactory.getLocalInstance(ctx).select(select);
			return entity.properties();
		} catch (BOSException exception) {
			exception.printStackTrace();
		}
		// Reached only after a BOSException, so callers get null rather than an empty collection.
		return null;
	}
}
