/*
 * String constants naming the template's main part and the custom tags for looping, indexed lookup
 * and enum values.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template;

/* 
 * 【常量】标签
 */
public class CustomTag {

	public static final String RESULT 		 = "result"; 		 // 模板主体部分
	
	public static final String ITERATOR 	 = "iterator";		 // 集合循环标签
	
	public static final String GETOBJECT 	 = "getObject"; 	 // 根据集合识别根据位置获取对象
	
	public static final String GETENUMVALUE = "getEnumValue";	 // 获取枚举值
}
