/*
 * Builds the parameter map for a standard prompt (F7) picker of automatic invoicing schemes,
 * creating new maps on each call. f7Json sets the dialog title and id and shows the chosen scheme
 * by its number. subTagJson names the F7 query and the id, number and name selectors.
 * subWidgetOptions is left empty.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.vc.app.ISmartAccountRuleF7Param;

import java.util.HashMap;
import java.util.Map;

public class AutoMakeInvoiceSchemeRuleF7Param implements ISmartAccountRuleF7Param
{

    /** 自动开票方案F7的参数配置 */
    public Map getRuleF7Param() throws BOSException, EASBizException
    {
        
        Map ruleF7Param = new HashMap();
        Map f7Json = new HashMap();
        f7Json.put("F7Type", "promptStandard");
        f7Json.put("title", "自动开票方案");
        f7Json.put("id", "ruleF7");
        f7Json.put("autoCompleteItem", "number+name");
        f7Json.put("displayFormat", "{number}");
        ruleF7Param.put("f7Json", f7Json);
        ruleF7Param.put("subWidgetName", "wafPromptStandard");
        ruleF7Param.put("professionalf7module", "promptStandard");
        //选择器F7模式，选择器部分的配置
        Map subTagJson = new HashMap();
        subTagJson.put("query", "com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceSchemeF7Query");
        subTagJson.put("selectors", "id,number,name");
        subTagJson.put("filteritem", "");
        // isMulti is true, so the selector is configured to allow several schemes to be picked.
        subTagJson.put("isMulti", true);
        subTagJson.put("queryID", "");
        subTagJson.put("selectors", "id,number,name");
        subTagJson.put("autoCompleteItem", "number+name");
        subTagJson.put("displayFormat", "{number}");
        ruleF7Param.put("subTagJson", subTagJson);

        //选择器部分的配置，控件参数
        Map subWidgetOptions = new HashMap();
        ruleF7Param.put("subWidgetOptions", subWidgetOptions);
        return ruleF7Param;
    }

}
