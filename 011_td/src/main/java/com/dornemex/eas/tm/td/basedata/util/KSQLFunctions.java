/*
 * Builds a locale-specific catalogue of SQL functions for expressions, split into math, string and
 * date lists. The constructor settles the locale, reads four category captions from the resource
 * bundle named by RES, then calls initFunc. initFunc wraps each function name in a FunctionInfo
 * that carries its category caption and a description looked up under the function name itself.
 * The three getters return the lists in the order initFunc filled them.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.eas.util.EASCommonResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class KSQLFunctions {
	
	/**
	 * This bundle supplies both the category captions and the per-function descriptions, and each
	 * function constant is also its own description key here.
	 */
	private static String RES = "com.dornemex.eas.base.botp.BotpFunctionResx";

	/**
	 * The caller may pass null. getLocal swaps in a fallback locale on its first call, which the
	 * constructor makes, so every FunctionInfo gets a non-null locale.
	 */
	private Locale locale = null;
	/**
	 * Only initFunc fills these lists and nothing clears them, so each extra call of initFunc
	 * appends a second copy of every entry.
	 */
	private List<FunctionInfo> mathFunctions = new ArrayList<FunctionInfo>();
	private List<FunctionInfo> stringFunctions = new ArrayList<FunctionInfo>();
	private List<FunctionInfo> dateFunctions = new ArrayList<FunctionInfo>();

	/**
	 * The constructor reads these captions once, and they must be assigned before initFunc runs
	 * because addNewFunction reads them.
	 */
	public final String CATEGORY_MATH;
	public final String CATEGORY_DATE;
	public final String CATEGORY_STRING;
	public final String CATEGORY_OTHER;

	// Math functions
	public static final String FUNC_ABS = "ABS";
	public static final String FUNC_CEILING = "CEILING";
	
	public static final String FUNC_COS = "COS";
	
	public static final String FUNC_EXP = "EXP";
	
	public static final String FUNC_FLOOR = "FLOOR";
	
	public static final String FUNC_LOG = "LOG";
	
	public static final String FUNC_PI = "PI";
	
    public static final String FUNC_SIGN = "SIGN";
    
	public static final String FUNC_LOG10 = "LOG10";
	
	public static final String FUNC_SIN = "SIN";
	
	public static final String FUNC_SQRT = "SQRT";
	
	public static final String FUNC_TAN = "TAN";
	
	public static final String FUNC_ROUND = "ROUND";
	
	public static final String FUNC_MOD = "MOD";

    /**
     * NULLIF, ISNULL and ASCII are declared next to the math constants, and initFunc also
     * registers them under the math category.
     */
    public static final String FUNC_NULLIF = "NULLIF";

    public static final String FUNC_ISNULL = "ISNULL";

    public static final String FUNC_ASCII = "ASCII";

	// String functions
	public static final String FUNC_CHAR = "CHAR";
	
    public static final String FUNC_LCASE = "LCASE";
    
    public static final String FUNC_LEFT = "LEFT";

    public static final String FUNC_LENGTH = "LENGTH";
    
    public static final String FUNC_LTRIM = "LTRIM";
	
    public static final String FUNC_RIGHT = "RIGHT";
    
    public static final String FUNC_RTRIM = "RTRIM";
    
    public static final String FUNC_UCASE = "UCASE";
    
    public static final String FUNC_SUBSTRING = "SUBSTRING";

    public static final String FUNC_CONCAT = "CONCAT";

	public static final String FUNC_REPLACE = "REPLACE";

	// Date functions
	public static final String FUNC_CURDATE = "CURDATE";
	public static final String FUNC_CURTIME = "CURTIME";
	public static final String FUNC_DAYOFMONTH = "DAYOFMONTH";
	public static final String FUNC_DAYOFWEEK = "DAYOFWEEK";
	public static final String FUNC_DAYOFYEAR = "DAYOFYEAR";
	public static final String FUNC_HOUR = "HOUR";
	public static final String FUNC_MINUTE = "MINUTE";
	public static final String FUNC_MONTH = "MONTH";
	public static final String FUNC_NOW = "NOW";
	public static final String FUNC_QUARTER = "QUARTER";
	public static final String FUNC_SECOND = "SECOND";
	public static final String FUNC_WEEK = "WEEK";
	public static final String FUNC_YEAR = "YEAR";

    public static final String FUNC_DAYNAME = "DAYNAME";

    public static final String FUNC_MONTHNAME = "MONTHNAME";

    public static final String FUNC_CONVERT = "CONVERT";

    public static final String FUNC_DATEADD = "DATEADD";

    public static final String FUNC_DATEDIFF = "DATEDIFF";

	/**
	 * Order matters: storing the locale first lets getLocal fill in the fallback, the captions are
	 * resolved with that locale, and only then are the lists filled.
	 */
	public KSQLFunctions(Locale locale) {
		this.locale = locale;
		
        this.CATEGORY_MATH = EASCommonResource.getString(RES, "BOT_CATEGORY_BASEFUNC_MATH", getLocal());
        this.CATEGORY_DATE = EASCommonResource.getString(RES, "BOT_CATEGORY_BASEFUNC_DATE", getLocal());
        this.CATEGORY_STRING = EASCommonResource.getString(RES, "BOT_CATEGORY_BASEFUNC_STRING", getLocal());
        this.CATEGORY_OTHER = EASCommonResource.getString(RES, "BOT_CATEGORY_BASEFUNC_OTHER", getLocal());
        
        initFunc();
	}

	/**
	 * This method only appends to lists that start empty, so the single call from the constructor
	 * yields 17 math, 11 string and 18 date entries.
	 */
	public void initFunc() {
		// Math functions
		this.addNewFunction(mathFunctions, FUNC_ABS, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_CEILING, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_COS, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_EXP, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_FLOOR, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_LOG, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_PI, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_SIGN, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_LOG10, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_SIN, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_SQRT, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_TAN, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_ROUND, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_MOD, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_NULLIF, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_ISNULL, CATEGORY_MATH);
		this.addNewFunction(mathFunctions, FUNC_ASCII, CATEGORY_MATH);
		
		// String functions
		this.addNewFunction(stringFunctions, FUNC_CHAR, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_LCASE, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_LEFT, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_LENGTH, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_LTRIM, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_RIGHT, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_RTRIM, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_UCASE, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_SUBSTRING, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_CONCAT, CATEGORY_STRING);
		this.addNewFunction(stringFunctions, FUNC_REPLACE, CATEGORY_STRING);
		
		// Date functions
		this.addNewFunction(dateFunctions, FUNC_CURDATE, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_CURTIME, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_DAYOFMONTH, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_DAYOFWEEK, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_DAYOFYEAR, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_HOUR, CATEGORY_DATE);
		// MONTH is added before MINUTE here, the reverse of the constant order above, and the list
		// keeps this call order.
		this.addNewFunction(dateFunctions, FUNC_MONTH, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_MINUTE, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_NOW, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_QUARTER, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_SECOND, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_WEEK, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_YEAR, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_DAYNAME, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_MONTHNAME, CATEGORY_DATE);
		// CONVERT is registered with the date functions, so it carries the date category caption.
		this.addNewFunction(dateFunctions, FUNC_CONVERT, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_DATEADD, CATEGORY_DATE);
		this.addNewFunction(dateFunctions, FUNC_DATEDIFF, CATEGORY_DATE);
	}
	/**
	 * The parameter is a raw List, so nothing checks that the target list matches the category.
	 * The name serves both as the entry's name and as the resource key for its description.
	 */
	private void addNewFunction(List functions, String name, String category){
		functions.add(new FunctionInfo(this.locale, name, category, EASCommonResource.getString(RES, name, getLocal())));
	}
	/**
	 * When no locale was given, this stores a fixed fallback locale, so later calls and all
	 * FunctionInfo entries share that same object.
	 */
	private Locale getLocal(){
		if(this.locale==null)
			this.locale=new Locale("l2");
		return this.locale;
	}
	
	
	/**
	 * Returns the field itself rather than a copy, so changes a caller makes show up in this
	 * instance.
	 */
	public List<FunctionInfo> getMathFunctions() {
		return mathFunctions;
	}

	public List<FunctionInfo> getStringFunctions() {
		return stringFunctions;
	}

	public List<FunctionInfo> getDateFunctions() {
		return dateFunctions;
	}


}
