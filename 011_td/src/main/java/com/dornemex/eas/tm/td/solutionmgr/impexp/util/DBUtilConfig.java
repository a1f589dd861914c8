/*
 * Holds a varchar size multiplier and a set of numeric column sizes (integer length and precision)
 * keyed by regular expression, looked up by field name. Callers register patterns with
 * addTempTableDefaultNumberField and later ask getTempTableDefaultNumberField for a name. That
 * lookup returns a matching registered NumberField or, failing that, the shared static default of
 * 28 integer digits and 10 decimals. The factor and the map belong to each instance; only the
 * default is shared.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 描述：数据库工具类配置
 */
public class DBUtilConfig {

    /**
     * 默认数字字段精度
     */
    public static final NumberField defaultNumberField = new NumberField(".+",
            28, 10);

    /**
     * 自定义数字字段精度Map key正则表达式 value:字段匹配的正则表达式 ，精度
     */
    private Map numberFieldMap = new HashMap(1);

    /**
     * varchar生成倍率，默认3倍
     */
    private int varcharFactor = 3;

    /**
     * 设置varchar生成倍率
     * 
     * @param factor
     *            倍率
     */
    public void setVarcharFactor(int factor) {
        this.varcharFactor = factor;
    }

    /**
     * 获取varchar 生成倍率
     * 
     * @return 倍率
     */
    public int getVarcharFactor() {
        return varcharFactor;
    }

    public void resetVarcharFactor() {
        // Restores the same value of 3 that the field starts with.
        this.varcharFactor = 3;
    }

    /**
     * 
     * 描述：添加临时表默认数字类型字段精度
     * 
     * @param pattern
     *            数字字段匹配正则表达式，用来匹配数据库字段名称
     * @param integerPartLength
     *            整数部分长度
     * @param precision
     *            精度
     */
    public void addTempTableDefaultNumberField(String pattern,
            int integerPartLength, int precision) {
        // The map is keyed by the pattern text, so registering the same pattern again replaces its
        // earlier sizes.
        numberFieldMap.put(pattern, new NumberField(pattern, integerPartLength,
                precision));
    }

    public void removeTempTableDefaultNumberField(String pattern) {
        numberFieldMap.remove(pattern);
    }

    /**
     * 根据字段名获取所匹配的整型部分长度和精度
     * 
     * @param field
     *            字段名称
     * @return
     */
    public NumberField getTempTableDefaultNumberField(String field) {
        Iterator iter = numberFieldMap.keySet().iterator();
        while (iter.hasNext()) {
            String p = (String) iter.next();
            // String.matches needs the whole name to match, e.g. pattern "F.*AMT" matches "FAMT"
            // but not "XFAMT"; HashMap iteration order is unspecified, so when several patterns
            // match, which one is returned is not fixed.
            if (field.matches(p)) {
                return (NumberField) numberFieldMap.get(p);
            }
        }
        // Reached when the map is empty or no pattern matched.
        return defaultNumberField;
    }

    /**
     * 
     * 描述：数字字段对象，包含字段匹配正则，整数部分长度、小数部分精度
     */
    public static class NumberField {

        String pattern;

        int integerPartLength;

        int precision;

        /**
         * 构造
         */
        NumberField(String pattern, int integerPartLength, int precision) {
            this.pattern = pattern;
            this.integerPartLength = integerPartLength;
            this.precision = precision;
        }

        /**
         * 是否是默认值
         * 
         * @return
         */
        public boolean isDefaultNumberField() {
            // This is an identity check, so a registered field that also has sizes 28 and 10 still
            // returns false.
            return this == defaultNumberField;
        }
    }

}
