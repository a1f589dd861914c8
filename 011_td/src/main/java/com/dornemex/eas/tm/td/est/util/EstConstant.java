/*
 * Holds shared constants for the estate tax code: tax item numbers, price and rent keys,
 * result-map keys, the CRLF separator the job handler puts between message sections, a day in
 * milliseconds, decimal scales, and full query and enum names given as strings.
 */
package com.dornemex.eas.tm.td.est.util;

import java.math.BigDecimal;

public class EstConstant {

	public static String VATNUMBER   = "001";  //增值税编码
	public static String ESTNUMBER   = "006";  //房地产编码
	public static String LANDTAXNUMBER = "008";  //土地增值税编码
	public static String PRICE       = "PRICE"; //处置类
	public static String RENT        = "RENT";  //出租类
	public static String TAXBASIS    = "taxBasis"; //计税依据
	public static String TAXAMOUNT   = "taxAmount";  //应纳税额
	
	public static String CALCULATERESULT   = "calculateResult";  //计算结果
	public static String NEWLINE = "\r\n";
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds, which fits within int range.
	 */
	public static int    ONEDAY = 1000 * 60 * 60 * 24;
	
	public static BigDecimal DIVISOR = new BigDecimal("30"); 
	
	/**
	 * Named scale values of 2, 4, 8 and 20 decimal places, kept in one place so the callers use
	 * the same ones.
	 */
	public static int PRECISION_2 = 2;
	public static int PRECISION_4 = 4;    
	public static int PRECISION_8 = 8;
	public static int PRECISION_20 = 20;
	
	/**
	 * These query and enum names are full class names held as strings, so renaming those classes
	 * is not caught at compile time.
	 */
	public static final String TAXITEMTYPE_QUERY = "com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery";
	public static final String TAXREPORTTEMPLATE_QUERY = "com.dornemex.eas.tm.td.structure.app.TaxReportTemplateQuery";
	public static final String CUSTOMER_QUERY = "com.dornemex.eas.basedata.master.cssp.app.F7CustomerQuery";
	public static final String CURRENCY_QUERY = "com.dornemex.eas.basedata.assistant.app.CurrencyQuery";
	
	//公式
	public static final String CALCFORMULA_QUERY = "com.dornemex.eas.tm.td.est.app.CalcFormulaF7Query";
	
	//计税方法
	public static final String TAXMETHOD_ENUM = "com.dornemex.eas.tm.td.est.TaxMethodEnum";
	
	//增值税纳税期
	public static final String TAXCYCLE_ENUM = "com.dornemex.eas.tm.td.est.TaxCycleEnum";
	
	//房地产纳税期
	public static final String ESTTAXCYCLE_ENUM = "com.dornemex.eas.tm.td.est.EstTaxCycleEnum";
	
	//月份
	public static final String MONTH_ENUM = "com.dornemex.eas.tm.td.est.MonthEnum";
	
	//土地等级
	public static final String LANDLEVEL_ENUM = "com.dornemex.eas.tm.td.est.LandLevelEnum";
	
	//合同状态
	public static final String CONTRACTENTRYSTATE_ENUM = "com.dornemex.eas.tm.td.est.ContractEntryStateEnum";
	
	//租房方式
	public static final String RENTTYPE_ENUM = "com.dornemex.eas.tm.td.est.RentTypeEnum";
	
}
