/*
 * Chooses the provider by the first tag part: "01" gives DefaultTaxQingService and "02" gives
 * ItemAnalysisTaxQingService.
 */
package com.dornemex.eas.tm.td.rpt.taxqing;

import com.dornemex.bos.Context;

public class TaxQingFactory {
	
	public static ITaxQingService getTaxQingService(Context ctx, String tag) {
		String[] tagItems = tag.split("_");
		String biz = tagItems[0];
		ITaxQingService service = null;
		//"01"  分析主题模型
		if ("01".equals(biz)) {
			service = new DefaultTaxQingService(ctx);
		} 
		//"02"  项目分析模型
		else if ("02".equals(biz)) {
			service = new ItemAnalysisTaxQingService(ctx);
		}
		// Any other prefix returns null, so callers must check the result.
		return service;
	}
}
