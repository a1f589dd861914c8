package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {

   // 集合为null或为空时返回true
   public static boolean isEmpty(Collection c){
	   
	   if(null == c || c.isEmpty()){
		   return true;
	   }else{
		   return false;
	   }
   }
   // Map为null或为空时返回true
   public static boolean isEmpty(Map c){
	   
	   if(null == c || c.isEmpty()){
		   return true;
	   }else{
		   return false;
	   }
   }
   
   public static boolean isEmpty(AbstractObjectCollection c){
	   
	   if(null == c || c.isEmpty()){
		   return true;
	   }else{
		   return false;
	   }
   }
   
   public static boolean isEmpty(IObjectCollection c){
	   
	   if(null == c || c.isEmpty()){
		   return true;
	   }else{
		   return false;
	   }
   }
   
   /**
    * True only for an int array, including an empty one. Any other type, or null, gives false.
    */
   public static boolean test(Object obj){
	   
	   if(obj instanceof int[]){
		   return true;
	   }else{
		   return false;
	   }
   }
   
   
	/**
	 * 
	 * <p>Description: 将List转换成String，每个元素以','分割, 每个元素两侧加'</p>
	 * 
	 * @param list  IN 需要转换的List
	 * @return String
	 * 
	 */
	public static String convertList2String(List list) {
		return convertList2String(list, ",", true);
	}

	/**
	 * 
	 * <p>Description: 将List转换成String，每个元素以给定得{@code delim}分割, 每个元素两侧加'</p>
	 * 
	 * @param list  IN 需要转换的List
	 * @param delim  IN String的分割符号
	 * @return String
	 * 
	 */
	public static String convertList2String(List list, String delim) {
		return convertList2String(list, delim, true);
	}

	/**
	 * 
	 * <p>Description: 将List转换成String，每个元素以给定得{@code delim}分割, 根据标记hasQuotationMask来决定
	 * 每个元素两侧是否加'</p>
	 * 
	 * @param list  IN 需要转换的List
	 * @param delim  IN String的分割符号
	 * @param hasQuotationMask IN  每个元素是否需要两侧添加', true->添加，false->不添加
	 * @return  String
	 * 
	 */
	public static String convertList2String(List list, String delim,
			boolean hasQuotationMask) {

		// A null or empty list gives "". A null element throws NullPointerException at toString.
		if (isEmpty(list)) {
			return "";
		}

		StringBuffer sb = new StringBuffer(30);
		Iterator iter = list.iterator();

		while (iter.hasNext()) {
			// Each element is prefixed with the delimiter, and the leading one is removed
			// afterwards. Example: [a, b] with "," gives "'a','b'".
			sb.append(connectString(iter.next().toString(), delim,
					hasQuotationMask));
		}

		if (sb.length() > 0) {
			// Removes exactly delim.length() characters, which is the first delimiter.
			sb.delete(0, delim.length());
		}

		return sb.toString();

	}
	
	/**
	 * 
	 * <p>Description: 将Set转换成String，每个元素以','分割, 每个元素两侧加'</p>
	 * 
	 * @param set  IN 需要转换的Set
	 * @return String
	 * 
	 */
	public static String convertSet2String(Set set) {
		return convertSet2String(set, ",", true);
	}
	
	/**
	 * 
	 * <p>Description: 将Set转换成String，每个元素以给定得{@code delim}分割, 根据标记hasQuotationMask来决定
	 * 每个元素两侧是否加'</p>
	 * 
	 * @param set  IN 需要转换的Set
	 * @param delim  IN String的分割符号
	 * @param hasQuotationMask IN  每个元素是否需要两侧添加', true->添加，false->不添加
	 * @return  String
	 * 
	 */
	public static String convertSet2String(Set set, String delim,
			boolean hasQuotationMask) {

		if (isEmpty(set)) {
			return "";
		}

		StringBuffer sb = new StringBuffer(30);
		Iterator iter = set.iterator();

		// Order follows the set's iterator, so a HashSet gives no fixed order.
		while (iter.hasNext()) {
			sb.append(connectString(iter.next().toString(), delim,
					hasQuotationMask));
		}

		if (sb.length() > 0) {
			sb.delete(0, delim.length());
		}

		return sb.toString();

	}



	/**
	 * 
	 * <p>Description: 在字符串id前加上分隔符delim，按标记在id两侧加'</p>
	 * 
	 * @param id
	 * @param delim
	 * @param hasQuotationMask
	 * @return String
	 * 
	 */
	private static String connectString(String id, String delim, boolean hasQuotationMask) {
		 return delim + ( hasQuotationMask ? ("'" + id + "'") : id);
	}
}
