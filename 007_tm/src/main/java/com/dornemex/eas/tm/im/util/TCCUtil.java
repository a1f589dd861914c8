/*
 * Derives the preferential tax policies for a goods-and-services tax classification code from its
 * special-management text, and maps policies to tax rates. getPreferentialPoliciesByTCC splits
 * that text and matches each part against the policy aliases. initTaxClassificationCode uses it to
 * fill a caller-supplied map with the choosable policies and with zero-rate flags. The two rate
 * methods give the rates for one policy or for all of them, and getTCCSelector lists the fields to
 * load for a code record.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 基础资料-商品和服务税收分类编码 工具类
 *
 */
public class TCCUtil {
	
	/**
	 * 根据基础资料【商品和服务税收分类编码】特殊管理说明判断适用优惠政策
	 * @param key 特殊管理说明字符串，多个之间采用、分隔
	 * @return 优惠政策集合
	 */
	public static Set<PreferentialPoliciesEnum> getPreferentialPoliciesByTCC(String key){
		// DutyFree and NoTaxation are added first, so they are in the result even for null or
		// empty input.
		Set<PreferentialPoliciesEnum> set = new HashSet<PreferentialPoliciesEnum>();
		set.add(PreferentialPoliciesEnum.DutyFree);
		set.add(PreferentialPoliciesEnum.NoTaxation);
		if(null == key || key.isEmpty()){
			return set;
		}
		// Example: "A、B" splits into "A" and "B"; each part is added only if it exactly equals
		// some policy alias, unknown parts are ignored and duplicates collapse in the set.
		String[] strArr = key.split("、");
		for (int i = 0; i < strArr.length; i++) {
			List<PreferentialPoliciesEnum> enumList = PreferentialPoliciesEnum.getEnumList();
			for (Iterator<PreferentialPoliciesEnum> it = enumList.iterator(); it
					.hasNext();) {
				PreferentialPoliciesEnum _enum = it.next();
				if(_enum.getAlias().equals(strArr[i])){
					set.add(_enum);
					break;
				}
			}
		}
		return set;
	}
	
	/**
	 * 获取普票的各种优惠政策对应的税率
	 * @param policies
	 * @return
	 */
	public static List<BigDecimal> getTaxRateByPolicies(PreferentialPoliciesEnum policies){
		// Every rate is set to scale 4, for example 0.05 becomes 0.0500; Simple yields three rates
		// in the order 5%, 4%, 3%. Any other policy, including null, returns null rather than an
		// empty list.
		List<BigDecimal> taxRateList = new ArrayList<BigDecimal>();
		if(PreferentialPoliciesEnum.DutyFree.equals(policies)){
			taxRateList.add(new BigDecimal("0").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else if(PreferentialPoliciesEnum.NoTaxation.equals(policies)){
			taxRateList.add(new BigDecimal("0").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else if(PreferentialPoliciesEnum.Simple.equals(policies)){
			taxRateList.add(new BigDecimal("0.05").setScale(4,BigDecimal.ROUND_HALF_UP));
			taxRateList.add(new BigDecimal("0.04").setScale(4,BigDecimal.ROUND_HALF_UP));
			taxRateList.add(new BigDecimal("0.03").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else if(PreferentialPoliciesEnum.Simple3Per.equals(policies)){
			taxRateList.add(new BigDecimal("0.03").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else if(PreferentialPoliciesEnum.Simple5Per.equals(policies)){
			taxRateList.add(new BigDecimal("0.05").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else if(PreferentialPoliciesEnum.Simple5Per15.equals(policies)){
			taxRateList.add(new BigDecimal("0.05").setScale(4,BigDecimal.ROUND_HALF_UP));
		}else{
			return null;
		}
		return taxRateList;
	}
	
	/**
	 * 获取普票的各种优惠政策对应的所有税率
	 * @return
	 */
	public static Map<String,List<BigDecimal>> getTaxRateByPoliciesMap(){
		// Keyed by each policy's getValue(); these rates keep their literal scale, so 0.05 here
		// has scale 2 and is compareTo-equal, but not equals-equal, to 0.0500 from
		// getTaxRateByPolicies.
		Map<String,List<BigDecimal>> result = new HashMap<String,List<BigDecimal>>();
		List<BigDecimal> taxRateList = new ArrayList<BigDecimal>();
		
		taxRateList = new ArrayList<BigDecimal>();
		taxRateList.add(new BigDecimal("0"));
		result.put(PreferentialPoliciesEnum.DutyFree.getValue(),taxRateList);
		
		taxRateList = new ArrayList<BigDecimal>();
		taxRateList.add(new BigDecimal("0"));
		result.put(PreferentialPoliciesEnum.NoTaxation.getValue(),taxRateList);
		
		taxRateList = new ArrayList<BigDecimal>();
		taxRateList.add(new BigDecimal("0.05"));
		taxRateList.add(new BigDecimal("0.04"));
		taxRateList.add(new BigDecimal("0.03"));
		result.put(PreferentialPoliciesEnum.Simple.getValue(),taxRateList);
		
		taxRateList = new ArrayList<BigDecimal>();
		taxRateList.add(new BigDecimal("0.03"));
		result.put(PreferentialPoliciesEnum.Simple3Per.getValue(),taxRateList);
		
		taxRateList = new ArrayList<BigDecimal>();
		taxRateList.add(new BigDecimal("0.05"));
		result.put(PreferentialPoliciesEnum.Simple5Per.getValue(),taxRateList);
		
		taxRateList = new ArrayList<BigDecimal>();
		taxRateList.add(new BigDecimal("0.05"));
		result.put(PreferentialPoliciesEnum.Simple5Per15.getValue(),taxRateList);
		
		return result;
	}
	
	/**
	 * 根据税收分类编码初始化可选的优惠政策
	 * @param result
	 * @param taxClassificationCode
	 * @param hasPreferential
	 */
	public static void initTaxClassificationCode(Map result,TaxClassificationCodeInfo taxClassificationCode,boolean hasPreferential){
		//是否享受过零税率的零
		String VATSpecialManagement = taxClassificationCode.getVATSpecialManagement();
		// The rate is compared by value, so a stored 0.00 counts as zero; a null rate does not.
		if(PreferentialPoliciesEnum.NoTaxation.getAlias().equals(VATSpecialManagement)
				&& taxClassificationCode.getTaxRate() != null && BigDecimal.ZERO.compareTo(taxClassificationCode.getTaxRate()) == 0) {
			// Set only when the special-management text equals the NoTaxation alias and the rate
			// is numerically zero; assigning hasPreferential changes the local copy, which decides
			// below whether Null is offered.
			result.put("zeroNoTaxationFlag", true);// 零税率享受免税零政策
			result.put("hasPreferential", true);
			result.put("preferentialPolicies", PreferentialPoliciesEnum.NoTaxation);
			hasPreferential = true;
		}
		// 特殊管理说明
		Set<PreferentialPoliciesEnum> policiesSet = TCCUtil.getPreferentialPoliciesByTCC(VATSpecialManagement);
		List<PreferentialPoliciesEnum> policies = new ArrayList<PreferentialPoliciesEnum>();
		// Null is placed first only when no preference applies; the rest comes from a HashSet, so
		// the order is not fixed, and the list always holds at least DutyFree and NoTaxation.
		if(!hasPreferential){
			policies.add(PreferentialPoliciesEnum.Null);
		}
		policies.addAll(policiesSet);
		result.put("policies", policies);
	 }
	
	
	/**
	 * @return 商品和服务税收分类编码 选择器
	 */
	public static SelectorItemCollection getTCCSelector(){
		// "parent.*" loads every field of the parent code; the other entries load single fields of
		// the code itself.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("simpleName"));
        sic.add(new SelectorItemInfo("taxRate"));
        sic.add(new SelectorItemInfo("mergeCode"));
        sic.add(new SelectorItemInfo("parent.*"));
        sic.add(new SelectorItemInfo("VATSpecialManagement"));
        sic.add(new SelectorItemInfo("VATSpecialNum"));
        return sic;
	}
	

}
