/*
 * Chooses one tax classification code for a product from a list of candidate codes, following the
 * given match strategy, and returns null when no single code wins. Key matching scores each
 * candidate by LCS length against the product name, stores the score on it, and sorts the
 * collection by that score.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.util.LCSUtil;

import org.apache.log4j.Logger;

public class ProductCodeMatchTccCodeStrategy{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.service.ProductCodeMatchTccCodeStrategy");
	
	  /**
	   * 匹配计算商品编码匹配的税收分类编码
	   * @param product		商品编码信息
	   * @param taxCodeColl		候选税收分类编码集合
	   * @param matchTccStrategy	商品编码与税收分类编码的计算规则
	   * @return TaxClassificationCodeInfo
	   */
	public TaxClassificationCodeInfo getProductTccCode(ProductCodeInfo product, TaxClassificationCodeCollection taxCodeColl, MatchTccStrategyEnum matchTccStrategy) {
		TaxClassificationCodeInfo tccInfo = null;
		// Exact match accepts a candidate only when exactly one is offered, so an empty list or
		// several candidates give null.
		if(MatchTccStrategyEnum.ExactMatch.equals(matchTccStrategy)) {
			if(taxCodeColl.size() == 1) {
				tccInfo = taxCodeColl.get(0);
			}
		}
		else if(MatchTccStrategyEnum.KeyMatch.equals(matchTccStrategy)) {
			if(taxCodeColl.size() == 1) {
				tccInfo = taxCodeColl.get(0);
			}
			else if(taxCodeColl.size() > 1){
				String productName = product.getName();
				int lcsLength = 0;
				TaxClassificationCodeInfo info = null;
				int size = taxCodeColl.size();
				for(int i=0; i < size;i++) {
					info = taxCodeColl.get(i);
					lcsLength = LCSUtil.lcsLength(productName, info.getKey());
					info.setInt("lcsLength",lcsLength);
				}
				taxCodeColl.sort("lcsLength");
					
					// 仅当最长公共子序列长度唯一最大时才取该编码
					TaxClassificationCodeInfo last = taxCodeColl.get(taxCodeColl.size()-1);
					TaxClassificationCodeInfo pre = taxCodeColl.get(taxCodeColl.size()-2);
					// A tie between the top two scores, such as 3 and 3, leaves null, while 4 over
					// 3 picks the last candidate.
					if(last.getInt("lcsLength") > pre.getInt("lcsLength")) {
						tccInfo = taxCodeColl.get(taxCodeColl.size()-1);
					}
				
			}
		}
		else if(MatchTccStrategyEnum.firstMatch.equals(matchTccStrategy)){
			 
			
			// First match takes the first candidate whatever the count, and an empty collection
			// gives null.
			if(taxCodeColl.size() > 0) {
				tccInfo = taxCodeColl.get(0);
			}
		}
		// Any other strategy, including null, also returns null.
		return  tccInfo;
	}
	
}
