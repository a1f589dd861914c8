/*
 * Holds shared string constants used as separators: underscore, newline, hyphen and ampersand.
 */
package com.dornemex.eas.tm.td.directdeclare.comm.util;

/**
 * @Description 常量，固化类
 */
public class TeConst {
	
    /** 下划线分割 */
    public static final String SPLIT_UNDERLINE = "_";

    /** 换行分割 */
    public static final String NEWLINE = "\n";

    public static final String SEPARATOR = "-";

    public static final String SEPARATOR_SPLIT = "&";
    
}
