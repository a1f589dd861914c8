/*
 * A FreeMarker directive that maps an alias to its enum value and renders its body with that value
 * bound to the loop variable. Alias maps are loaded once per enum source through SIMUtils and kept
 * in a static map that every instance shares.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template.extend;

import com.dornemex.eas.tm.im.util.SIMUtils;
import com.dornemex.util.StringUtils;

import freemarker.core.Environment;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateScalarModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/*
 * 【FreeMarker 模板】
 * 枚举类型·根据别名·获取值
 * <@enumGetValue enumSource="EruOfflineBillMessageOrFinanceMerchandiseBillMessageStat" alias=item.suplierOrgAppMsgId>${me}</@enumGetValue> 
 */
public class EnumGetValue implements TemplateDirectiveModel {
	
	/**
	 * Entries are added and never removed, so a map loaded once is reused for the life of the
	 * class.
	 */
	public static Map<String, Map<String, Object>> enumCache = new HashMap<String, Map<String, Object>>();

	@SuppressWarnings("rawtypes")
    public void execute(Environment env, Map params, TemplateModel[] loopVars, TemplateDirectiveBody body) throws TemplateException, IOException {
    	
    	/*
    	 *  enumSource  
    	 *  输入参数:必须
    	 *  枚举类名称/源
    	 */
        TemplateModel enumSourceObj = (TemplateModel) params.get("enumSource");
        /*
         *  alias 
         *  输入参数:必须
         *  别名值
         */
        TemplateModel aliasObj = (TemplateModel) params.get("alias");
        
        // A missing or empty parameter renders nothing and raises no error.
        if (enumSourceObj == null || aliasObj == null) {
        	return;
        } else {
        	
    		String enumSource = ((TemplateScalarModel) enumSourceObj).getAsString();
    		String alias = ((TemplateScalarModel) aliasObj).getAsString();
    		
            if (StringUtils.isEmpty(enumSource) || StringUtils.isEmpty(alias)) {
            	return;
            }
            
    		if (body == null) {
    			throw new RuntimeException("content can not be empty!");
    		}
    		// At most one loop variable is allowed, and the value is always written to the first.
    		if (loopVars.length > 1) {
    			throw new TemplateModelException("only one return var is allowed!");
    		}
    		
    		Map<String, Object> enumMap = enumCache.get(enumSource); 
    		if (enumMap == null) {
    			enumMap = SIMUtils.getEnumAliasMap(enumSource);
    			enumCache.put(enumSource, enumMap);
    		}
			
			// An alias not found in the map yields an empty string, so the body renders with a
			// blank value instead of failing.
			Object value = enumMap.get(alias) == null? "" : enumMap.get(alias); 
			loopVars[0] = new DefaultObjectWrapper().wrap(value);
			body.render(env.getOut());
		}
    }

}
