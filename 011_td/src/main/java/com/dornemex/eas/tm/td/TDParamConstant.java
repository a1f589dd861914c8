package com.dornemex.eas.tm.td;

/**
 * Parameter keys. Each constant's value is the same as its name, so it can be used directly as a
 * lookup key.
 */
public class TDParamConstant
{
	
	/**
	 * 是否删除无关联项的账户
	 * */
	public static final String VATD001 = "VATD001";
	
	/**
	 * 是否删除现金账户
	 * */
	public static final String VATD002 = "VATD002";
	
	/**
	 * 是否保存数据不自动计算平均日余额 （1是0否）
	 * */
	public static final String VATD003 = "VATD003";
	
	/**
	 * 是否计算数据不自动计算数据
	 * */
	public static final String VATD004 = "VATD004";
	
	/**
	 * 自计算功能选择类型 (1 自动计算，2  调度计算，3 不启用计算功能)
	 * */
	public static final String VATD005 = "VATD005";
	
	/**
	 * 计算类型 1为立即计算，2为集中计算
	 * */
	public static final String VATD006 = "VATD006";
	
}
