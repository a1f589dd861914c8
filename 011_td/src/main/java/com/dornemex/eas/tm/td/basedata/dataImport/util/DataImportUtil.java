package com.dornemex.eas.tm.td.basedata.dataImport.util;

/**
 * 数据导入工具类
 * 
 * 
 */
public class DataImportUtil {
}
