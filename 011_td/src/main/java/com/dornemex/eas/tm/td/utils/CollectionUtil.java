/*
 * Null-safe emptiness checks for plain and platform collections, and joining of list or set
 * elements into one delimited text, optionally wrapping each element in single quotes.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {

	public static boolean isEmpty(Collection c) {

		return (null == c || c.isEmpty());
	}

	public static boolean isEmpty(Map c) {

		return (null == c || c.isEmpty());
	}	
	public static boolean isEmpty(AbstractObjectCollection c) {

		return (null == c || c.isEmpty());
	}
	
	public static boolean isEmpty(IObjectCollection c) {

		return (null == c || c.isEmpty());
	}
	
	/**
	 * Returns true only when the argument is an int array. Any other value, including null, gives
	 * false.
	 */
	public static boolean test(Object obj){
		if(obj instanceof int[])
			return true;
		return false;
	}
	
	/**
	 * 将list的内容转化成string
	 * 如:[1,2,3]--> "'1','2','3'"
	 */
	public static String convertList2String(List list) {
		return convertList2String(list,",",true);
	}
	
	/**
	 * 将list的内容转化成string，分隔符为delim
	 * 如:[1,2,3]-->"'1'delim'2'delim'3'"
	 */
	public static String convertList2String(List list, String delim){
		return convertList2String(list,delim,true);
	}
	
	/**
	 * 将list的内容转化成string，分隔符为delim，hasQuotationMask决定是否相加' '等符号
	 * 如:[1,2,3]-->true:"'1','2','3'"; false:"1,2,3"
	 */
	public static String convertList2String(List list, String delim, boolean hasQuotationMask){
		// Each element gets the delimiter in front, then the leading delimiter is cut off.
		// Example: [1,2,3] with "," and quotes builds ",'1','2','3'", and deleting the first
		// delim.length() characters leaves "'1','2','3'". Elements must be non-null because each
		// one goes through toString.
		if(isEmpty(list))
			return "";
		
		StringBuffer sb = new StringBuffer(30);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			sb.append(connectString(iter.next().toString(),delim,hasQuotationMask));
		}
		if (sb.length() > 0)
			sb.delete(0, delim.length()); //第一个不需要delim，所以删除
		return sb.toString();
	}
	
	/**
	 * 将set的内容转化成string，分隔符为delim
	 */
	public static String convertSet2String(Set set, String delim, boolean hasQuotationMask){
		// Same joining as convertList2String, with elements in the set's iteration order.
		if(isEmpty(set))
			return "";
		
		StringBuffer sb = new StringBuffer(30);
		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			sb.append(connectString(iter.next().toString(),delim,hasQuotationMask));
		}
		if (sb.length() > 0)
			sb.delete(0, delim.length());
		return sb.toString();
	}

	
	/**
	 * The delimiter is put in front of each element rather than between them, which is why the
	 * callers strip the first delimiter.
	 */
	private static String connectString(String id, String delim, boolean hasQuotationMask) {
		return delim + (hasQuotationMask? ("'" + id + "'") : id);
	}
}
