/*
 * Adds to the base transformer's rule-driven conversion a step that sets whether each product code
 * should auto-match its tax classification code, and fixes the destination type for both product
 * code transformers. The flag is decided after the base step, from the fields that the rule's
 * destination expression sets.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;

import java.util.List;

public abstract class ProductCodeTransformer extends BaseDataTransformer{
	
	/**
	 * Tax classification fields; if a rule sets any one of them, automatic matching is turned off.
	 */
	private final String[] TCC_FIELDS = new String[] {"taxClassificationCode","taxRate",
			"hasPreferential","preferentialPolicies","taxClass"};	
	
	public ProductCodeTransformer(Context ctx) {
		super(ctx);
	}
	
	@Override
	protected IObjectValue segTransfor(IObjectValue src, BDSyncRuleInfo rule) throws Exception {
		// The cast assumes the base step built a ProductCodeInfo, which holds for the destination
		// type returned below.
		ProductCodeInfo productCodeInfo = (ProductCodeInfo) super.segTransfor(src, rule);
		// Runs after the base step, so this flag replaces any value the rule itself put in.
		setAutoMatchTccCodeFlag(productCodeInfo,rule);
		return productCodeInfo;
	}
	
	/**
	 * <p>
	 * 对于商品服务编码来说，若规则表达式未设置相关字段，则启用检查计算开关，此方法是检查计算的核心方法。
	 * </p>
	 * @param productCodeInfo
	 * 创建的目标对象
	 * @param bdRule
	 * 传参是为了获取目标载入体中的表达式字段
	 */
	private void setAutoMatchTccCodeFlag(ProductCodeInfo productCodeInfo,BDSyncRuleInfo bdRule){
		// For example, fields ["name","taxRate"] match taxRate and give false, while
		// ["name","model"] match none and leave the flag true.
		List<String> destExpresFields = bdRule.getDestExprFields();
		boolean setAutoMatchTccCodeFlag = true;
		
		/*******
		 * 若规则表达式包含数组中的任一字段，则关闭检查计算开关
		 */
		for (int i = 0; i < TCC_FIELDS.length; i++) {
			if(destExpresFields.contains(TCC_FIELDS[i])){
				setAutoMatchTccCodeFlag = false;
				break;
			}
		}
		
		productCodeInfo.setAutoMatchTccCode(setAutoMatchTccCodeFlag);
	}
	
	@Override
	public String getDestBosType() {
		return "268661B5";
	}

}
