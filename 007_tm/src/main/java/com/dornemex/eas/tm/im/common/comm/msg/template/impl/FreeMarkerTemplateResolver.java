/*
 * Renders a FreeMarker template given as a string against one data object and returns the text.
 * Each call builds a fresh Configuration, registers the template under the fixed name "template",
 * and processes it with a data model holding the source data and three helper objects.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template.impl;

import com.dornemex.eas.tm.im.common.comm.msg.template.TemplateResolver;
import com.dornemex.eas.tm.im.common.comm.msg.template.extend.EnumGetValue;
import com.dornemex.eas.tm.im.common.comm.msg.template.extend.IObjectCollectionGetObject;
import com.dornemex.eas.tm.im.common.comm.msg.template.extend.IObjectCollectionIterator;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class FreeMarkerTemplateResolver implements TemplateResolver {
	
	/**
	 * Passed to getTemplate as the template's encoding; it is public, so callers can change it
	 * before calling resolveTemplate.
	 */
	public String encoding = "UTF-8";

	public Object resolveTemplate(String template, Object sourceData)
			throws Exception {
		// Templates see the source data as "result" and the helpers as "iterator", "getObject" and
		// "getEnumValue"; renaming a key breaks any template that uses the old name.
		Map param = new HashMap();
		param.put("result", sourceData);
		param.put("iterator", new IObjectCollectionIterator());
		param.put("getObject", new IObjectCollectionGetObject());
		param.put("getEnumValue", new EnumGetValue());
		Configuration cfg = new Configuration();  

        StringTemplateLoader stringLoader = new StringTemplateLoader();  
        stringLoader.putTemplate("template", template);  

        cfg.setTemplateLoader(stringLoader);  
        
        Template temp = cfg.getTemplate("template",encoding);
        StringWriter writer = new StringWriter();
        
        temp.process(param, writer);
		return writer.toString();
	}

}
