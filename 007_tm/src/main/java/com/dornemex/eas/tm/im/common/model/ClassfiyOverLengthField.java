/*
 * Holds the confirmed over-length field list with the length limit and alias for each field, plus
 * a buffer for the error messages. Instances come from custom(), the Builder setters, then
 * build(). The protected constructor stores the given references as they are, without copying
 * them.
 */
package com.dornemex.eas.tm.im.common.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对超长字段进行的处理[错误消息和映射信息整合体]
 */
public class ClassfiyOverLengthField {
	
    public Map<String, Integer> getFieldLengthMap() { return fieldLengthMap; }
    
    /**超长字段
     * @return
     */
    public List getOverLengthFields() { return overLengthFields; }
    
    /**字段别名映射
     * @return
     */
    public Map<String, String> getFieldAliasMap() { return fieldAliasMap; }
    
    /**
     * Null only if a Builder setter was passed null, since the Builder starts with an empty
     * HashMap.
     */
    private Map<String,Integer> fieldLengthMap=null;
    
    private Map<String,String> fieldAliasMap=null;
    
    private List overLengthFields=null;
    
    /**
     * @param overLengthFields  超长字段集合
     * @param fieldLengthMap 字段长度映射关系
     * @param fieldAliasMap 字段别名映射关系
     */
    protected ClassfiyOverLengthField(List overLengthFields,//已确认的超长字段
    									Map<String,Integer> fieldLengthMap,//字段控制长度
    											Map<String,String> fieldAliasMap)//通过selector拿的别名
    {
        this.fieldLengthMap=fieldLengthMap;
        this.fieldAliasMap=fieldAliasMap;
        this.overLengthFields=overLengthFields; 
    }
    
    //字段对应的错误消息
    private StringBuffer overLengthLogs = new StringBuffer();
    /**
     * Returns the live buffer, so callers append their messages to it directly; it starts empty
     * for each instance.
     */
    public StringBuffer getOverLengthLogs() { return  overLengthLogs; }
    /**
     * @category 构造器
     * @return
     */
    public static Builder custom(){
        return new Builder();
    }
    /**
     * @category 构造器
     *
     */
    public static class Builder {
        /**
         * Empty defaults mean build() without setters still gives non-null, empty collections.
         */
        private  Map<String,Integer> fieldLengthMap=new HashMap<String,Integer>();
        
        private  Map<String,String> fieldAliasMap=new HashMap<String,String>();
        
        private  List overLengthFields=new ArrayList();
        public Builder(){ }
        
        public Builder setFieldLengthMap(Map<String,Integer> fieldLengthMap){
            this.fieldLengthMap=fieldLengthMap;
            return this;
        }
        public Builder setFieldAliasMap(Map<String,String> fieldAliasMap){
        	 this.fieldAliasMap=fieldAliasMap;
        	 return this;
        }
        public Builder setOverLengthFields(List overLengthFields){ 
        	 this.overLengthFields=overLengthFields;
        	 return this;
        }
        
        /**
         * Copies each array element into a fresh ArrayList, replacing any list set before; an
         * empty array gives an empty list and a null array throws NullPointerException at length.
         */
        public Builder setOverLengthFields(String[] overLengthFields){
        	this.overLengthFields=new ArrayList();
        	for(int i=0,size=overLengthFields.length;i<size;i++){
        		this.overLengthFields.add(overLengthFields[i]);
        	}
        	return this;
        }
       
        /**
         * @category 生成
         * @return
         */
        public ClassfiyOverLengthField build(){
            // Passes the Builder's current references, so later changes to those maps or lists
            // show through the built object.
            return new ClassfiyOverLengthField(overLengthFields,fieldLengthMap,fieldAliasMap);
        }
    }
}
