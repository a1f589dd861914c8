/*
 * Builds the nested parameter map for a standard F7 picker over automatic income-invoice schemes.
 * It holds f7Json for how the widget looks and autocompletes and subTagJson for the query class,
 * returned fields and default filter. It also holds an empty subWidgetOptions map. Each call
 * builds new maps.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.vc.app.ISmartAccountRuleF7Param;

import java.util.HashMap;
import java.util.Map;

public class AutoIncomeInvoiceSchemeRuleF7Param implements ISmartAccountRuleF7Param {
	
	public Map getRuleF7Param() throws BOSException, EASBizException {
		Map ruleF7Param = new HashMap();
		// f7Json: F7的传入参数,包括F7的类型、标题、id、显示字段等
		Map f7Json = new HashMap();
		f7Json.put("F7Type","promptStandard");							// F7类型为标准F7
		f7Json.put("title", "自动收票方案"); 							// F7的标题
		f7Json.put("id", "ruleF7");									// F7的编码
		f7Json.put("autoCompleteItem","number+name");				// F7的自动补齐字段
		f7Json.put("displayFormat","{number}");						// F7有输入内容时显示的格式
		ruleF7Param.put("f7Json", f7Json);
		
		ruleF7Param.put("subWidgetName","wafPromptStandard");		// F7组件
		ruleF7Param.put("professionalf7module","promptStandard");  //  F7的选择模式
		
		// subTagJson: F7查询的参数
		Map subTagJson = new HashMap();
		subTagJson.put("query","com.dornemex.eas.tm.im.basedata.app.AutoIncomeInvoiceSchemeQuery");				// F7的查询类
		subTagJson.put("selectors","id,number,name");			// 查询返回的字段
		// By default the picker offers only records whose status is 1.
		subTagJson.put("filteritem","status=1");						// 默认过滤条件
		// Boolean true, autoboxed, lets several schemes be picked at once.
		subTagJson.put("isMulti",true);									// 是否多选
		subTagJson.put("queryID","");									// 查询ID
		subTagJson.put("autoCompleteItem","number+name");			// 自动补齐字段
		subTagJson.put("displayFormat","{number}");						// 选中后显示的格式
		ruleF7Param.put("subTagJson", subTagJson);

		// 供F7后台服务使用的参数
		Map subWidgetOptions = new HashMap();
		// Added empty so that the key is always present.
		ruleF7Param.put("subWidgetOptions", subWidgetOptions);		
	
		return ruleF7Param;
	}
}
