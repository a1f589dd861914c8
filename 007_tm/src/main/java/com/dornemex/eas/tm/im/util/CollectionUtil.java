/*
 * Offers null-safe emptiness checks for JDK and framework collections, and joins list or set
 * elements into a delimited string, optionally wrapping each element in single quotes.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description 集合工具类
 */
public class CollectionUtil {

    /**
     * Each isEmpty overload treats null the same as an empty collection, so callers need no
     * separate null check.
     */
    public static boolean isEmpty(final Collection c) {

        return (null == c || c.isEmpty());
    }

    public static boolean isEmpty(final Map c) {

        return (null == c || c.isEmpty());
    }

    public static boolean isEmpty(final AbstractObjectCollection c) {

        return (null == c || c.isEmpty());
    }

    public static boolean isEmpty(final IObjectCollection c) {

        return (null == c || c.isEmpty());
    }
    
    /**
     * Returns true only for an int[]; Integer[], other arrays and null give false.
     */
    public static boolean test(Object obj){
    	if(obj instanceof int[]){
    		return true;
    	}
    	return false;
    }

    /**
     * <p>
     * 将List变成以逗号形式分隔的String，将元素加上'和'作为前后缀
     * </p>
     */
    @SuppressWarnings("unchecked")
    public static String convertList2String(List list) {

        return convertList2String(list, ",", true);
    }

    /**
     * <p>
     * 将List变成以指定形式分隔的String，将元素加上'和'作为前后缀
     * </p>
     */
    @SuppressWarnings("unchecked")
    public static String convertList2String(List list, String delim) {

        return convertList2String(list, delim, true);

    }

    /**
     * 
     * 功能: 将List变成以指定形式分隔的String，并可以选择元素是否加上'和' eg: id1, id2, id3
     */
    @SuppressWarnings("unchecked")
    public static String convertList2String(List list, String delim, boolean hasQuotationMask) {

        // A null or empty list gives an empty string, not null.
        if (isEmpty(list)) {
            return "";
        }

        StringBuffer sb = new StringBuffer(30);

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // Each element is prefixed with the delimiter, and the leading one is cut below:
            // ["a","b"] with "," and quotes builds ",'a','b'" and returns "'a','b'". A null
            // element throws NullPointerException on toString.
            sb.append(connectString((iter.next()).toString(), delim, hasQuotationMask));
        }

        if (sb.length() > 0) {
            // 把第一個delim去掉
            sb.delete(0, delim.length());
        }

        return sb.toString();

    }

    /**
     * <p>
     * 将Set变成以逗号形式分隔的String，将元素加上'和'作为前后缀
     * </p>
     */
    @SuppressWarnings("unchecked")
    public static String convertSet2String(Set set) {

        return convertSet2String(set, ",", true);

    }

    /**
     * <p>
     * 将Set变成以指定形式分隔的String，将元素加上'和'作为前后缀
     * </p>
     */
    @SuppressWarnings("unchecked")
    public static String convertSet2String(Set set, String delim, boolean hasQuotationMask) {

        if (isEmpty(set)) {
            return "";
        }

        StringBuffer sb = new StringBuffer(30);

        Iterator iter = set.iterator();
        // Element order is whatever the set's iterator yields, so a HashSet gives no fixed order.
        while (iter.hasNext()) {
            sb.append(connectString((iter.next()).toString(), delim, hasQuotationMask));
        }

        if (sb.length() > 0) {
            // 把第一個delim去掉
            sb.delete(0, delim.length());
        }

        return sb.toString();

    }

    /**
     * <p>
     * 在id前加上分隔符，并可选择在id前后加上'
     * </p>
     */
    private static String connectString(String id, String delim, boolean hasQuotationMask) {

        // Quotes are added as they are; a quote inside id is not escaped.
        return delim + (hasQuotationMask ? "'" + id + "'" : id);

    }
}
