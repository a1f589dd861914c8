/*
 * Shared string constants for the tax module. It holds identifiers for tax categories, each with a
 * matching ACCOUNT_ identifier, and key names such as unitInfo and dataSourceSet. It also holds
 * the labels TD_CALC_0001 to TD_CALC_0005 under which job numbers are kept, index and report
 * codes, eight-character type codes and a blank-ID marker. Nothing here is computed: every value
 * is a literal, and the class has no methods.
 */
package com.dornemex.eas.tm.td;

/**
 * Every field is a public static final String set from a literal, so Java inlines the value into
 * each class that reads it. After changing a value, recompile those readers, or they keep the old
 * text.
 */
public class TMConstants
{
	/**
	 * 增值税
	 */
	public static final String ADDEDVALUETAX = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
	
	/**
	 * 消费税
	 */
	public static final String CONSUMEVALUETAX = "Xip0em3dA6rgU0ETqMAGKduK96Y=";
	
	/**
	 * 进口、出口环节的进口/出口暗补
	 */
	public static final String GETVALUETAX = "Xip1b7mfPS7gU0ETqMBAL9uK96Y=";
	
	/**
	 * 印花税
	 */
	public static final String STAMPTAX = "ZCyrvv6mAnPgU0ETqMCc49uK96Y=";
	
	/**
	 * 附加税费与教育费附加
	 */
	public static final String ADDITIONALTAX = "ZCyrvv6nAnPgU0ETqMCc49uK96Y=";
	
	/**
	 * 房产税及与房产有关的税金附加
	 */
	public static final String ESTATERELATEDTAX = "ZCyrvv6oAnPgU0ETqMCc49uK96Y=";
	
	/**
	 * 其他各类税费
	 */
	public static final String OTHERTAX = "ZCyrvv6pAnPgU0ETqMCc49uK96Y=";
	
	/**
	 * 土地增值税
	 */
	public static final String LANDTAX = "d8umkg7qNn3gU0ETqMCsX9uK96Y=";
	
	//增值税	lVIAAAB1FKk9mKD1
	//消费税	lVIAAAB1FKo9mKD1
	//进口环节	lVIAAAB1FKs9mKD1
	/**
	 * 增值税
	 */
	public static final String ACCOUNT_ADDEDVALUETAX = "lVIAAAB1FKk9mKD1";
	
	/**
	 * 消费税
	 */
	public static final String ACCOUNT_CONSUMEVALUETAX = "lVIAAAB1FKo9mKD1";
	
	/**
	 * 进口、出口环节的进口/出口暗补
	 */
	public static final String ACCOUNT_GETVALUETAX = "lVIAAAB1FKs9mKD1";
	
	
	/**
	 * 印花税
	 */
	public static final String ACCOUNT_STAMPTAX = "s4EWmCbvRA667dckoB/BWj2YoPU=";
	
	/**
	 * 附加税费与教育费附加
	 */
	public static final String ACCOUNT_ADDITIONALTAX = "y0IwQQL/QU+khfcOuJESPj2YoPU=";
	
	/**
	 * 房产税及与房产有关的税金附加
	 */
	public static final String ACCOUNT_ESTATERELATEDTAX = "nJREYCMKQxixsNoL09ZUjT2YoPU=";
	
	/**
	 * 其他各类税费
	 */
	public static final String ACCOUNT_OTHERTAX = "f+XgrM5ZRGiwQ+P5ab4WLj2YoPU=";
	
	/**
	 * 土地增值税
	 */
	public static final String ACCOUNT_LANDTAX = "km27JnkseY/gUzA/qMDnRj2YoPU=";
	
	/**
	 * 当前操作组织标签
	 */
	public static final String UNITINFO = "unitInfo";
	
	/**
	 * datasourcelist 数据查询配置
	 */
	public static final String DATASOURCESET = "dataSourceSet";
	
	/**
	 * 存放初次计算的jobNumber的标签
	 */
	public static final String TDCALJOBNUMBER = "TD_CALC_0001";
	
	/**
	 * 存放取数的jobNumber的标签
	 */
	public static final String TDTAKEDATAJOBNUMBER = "TD_CALC_0002";
	
	/**
	 * 存放批量保存的jobNumber的标签
	 */
	public static final String TDBATCHSAVEJOBNUMBER = "TD_CALC_0003";
	
	/**
	 * 存放预估计算的jobNumber的标签
	 */
	public static final String TDESTCALJOBNUMBER = "TD_CALC_0004";
	
	/**
	 * 存放指标计算的jobNumber的标签
	 */
	public static final String TDINDEXCALJOBNUMBER = "TD_CALC_0005";
	
	/**
	 * The IDX codes run from IDX001 to IDX004 in step, one per index group named by the field.
	 */
	public static final String TDFINANCIAL_INDEX = "IDX001";
	
	public static final String TDADD_VALUE_TAX = "IDX002";
	
	public static final String TDCORPORATE_INCOME_TAX = "IDX003";
	
	public static final String TDOTHER_TAX = "IDX004";
	
	/**
	 * The dr_sc values are lowercase, unlike the IDX and TD_CALC codes, so a case-sensitive
	 * comparison such as String.equals matches only that exact spelling.
	 */
	public static final String TD_DR_SC001 = "dr_sc001";
	
	public static final String TD_DR_SC002 = "dr_sc002";
	
	public static final String TD_DR_SC003 = "dr_sc003";
	
	public static final String EST_DATASOURCE = "iwoAAABLm3ivQ3S3";
	
	/**
	 * Each _BOSTYPE value is an eight-character hexadecimal code of the same form that
	 * TaxAlertItemFactory and TaxDraftCalculateFacade pass to new BOSObjectType, so these can be
	 * wrapped the same way.
	 */
	public static final String TAXDRAFTRECORD_BOSTYPE = "2A607F02";
	
	public static final String TAXOTHERREPORT_BOSTYPE = "B4FE5E14";
	
	public static final String TAXBASE_BOSTYPE = "343D860A";
	
	public static final String REALESTATEGROUP_BOSTYPE = "D5C621B2";
	
	public static final String REALESTATEGROUPENTRY_BOSTYPE = "59A535E0";
	
	public static final String LANDDATA_BOSTYPE = "A4484738";
	
	public static final String REALESTATE_BOSTYPE = "2192DCCD";
	
	public static final String RENTALESTATE_BOSTYPE = "AD4C3F13";
	
	public static final String CONTRACTENTRY_BOSTYPE = "E37C8D5D";
	
	public static final String CONTRACTTAXENTRY_BOSTYPE = "461D3ABC";
	
	public static final String ESTCALCULATERECORD_BOSTYPE = "9E3F8034";
	
	/**
	 * 空白ID的值
	 */
	public static final String EMPTY_ID = "111111111111111111111111111=";
}
