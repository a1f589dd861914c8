/*
 * Collects module-wide limits, map key strings and status words as static final constants. Each is
 * a compile-time constant, so code that reads it gets the value inlined, and changing one means
 * rebuilding its users too. MAXFILESIZE evaluates to 10 * 1024 * 1024 = 10,485,760 bytes, and both
 * sheet limits are 20.
 */
package com.dornemex.eas.tools.datatask;

/**
 * datatask 模块常用常量定义
 */
public class DatataskConstants
{
    //Excel导出最大行数
    public final static int MAXEXPORTCOUNT = 60000;
    
    //导入文件或导出文件的最大大小	默认值：10M
	public final static long MAXFILESIZE= 10 * 1024 * 1024;

	//打开Excel文件以后,最大的Sheet页数	默认值:20
	public final static int MAXSHEETCOUNT = 20;

	//xlsx文件打开的最大Sheet页数	默认值：20
	public final static int MAXSHEETCOUNTX = 20;
	
    // 过滤键
    public final static String COMMONFILTER = "commonFilter"; 
    // 只导出模板
    public final static String EXPORTTEMPLATEONLY = "exportTemplateOnly"; 
    // 导出键
    public final static String EXPORTFROM = "exportFrom";
    //服务器端Context键
    public final static String SERVERCONTEXT = "context";
    //是否多Sheet页导入
    public final static String ISMULTISHEETIMPORT="isMultiSheetImport";
    //错误数据处理模式键
    public final static String ERRORHANDLEMODE ="errorHandleMode";
    //错误字段名称
    public final static String ERRORFIELDNAME = "ErrorReason";
    //模板方案
    public final static String SOLUTION = "solution";
    
    public final static int BOLCKSIZE = 500;
    public final static int TITLEROWCOUNT = 4; // 包括4行（方案ID, type, column 编码， 列名）
    public final static int TITLE_ROWCOUNT_FINISH = 2;
    
    /**
     * ERROR and SUCCESS are plain lowercase words, so compare them with equals rather than by
     * reference.
     */
    public final static String ERROR = "error";
    public final static String SUCCESS = "success";
}
