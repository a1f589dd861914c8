/*
 * Holds only public string constants and no methods, grouped by the existing comments into header
 * entries, object-structure entries and tag names.
 */
package com.dornemex.eas.tools.datatask;

import java.io.Serializable;

public class XmlConstant implements Serializable{
	//先定义文件开头部分信息
    public static final String product = "product";
    public static final String version = "version";
    //再定义对象架构信息
    public static final String objectName = "objectName";
    public static final String objectDesc = "objectDesc";
    public static final String field = "field";
    /**
     * The constant names and their values differ here: fieldName holds "name" and fieldDesc holds
     * "desc", so search by value when tracing where these strings appear.
     */
    public static final String fieldName = "name";
    public static final String fieldDesc = "desc";
    public static final String fieldIsNeed = "isNeed";
    public static final String fieldMemo = "memo";
    //定义标签名称
    public static final String easNodeName = "easrecord";
    public static final String structNodeName = "struct";
    public static final String recordNodeName = "records";
}
