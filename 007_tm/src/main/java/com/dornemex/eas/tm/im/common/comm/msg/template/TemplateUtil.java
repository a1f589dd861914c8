/*
 * Renders FreeMarker template text against a data map and returns the output as a string. One
 * overload takes a template record and the other takes raw text. Both create a fresh resolver per
 * call and return null without rendering when the text is empty. Any failure is logged with the
 * text, the data and the cause, then rethrown as IMCommException, and the elapsed time is logged
 * at debug level.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;
import com.dornemex.eas.tm.im.common.comm.msg.template.impl.FreeMarkerTemplateResolver;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;

import java.util.Map;

import org.apache.log4j.Logger;

public class TemplateUtil {
	
	private static Logger logger = Logger.getLogger(TemplateUtil.class);
	
	/**
	 * 解析模板
	 * @param data
	 * @return
	 */
	public static String resolveTemplate(IMFreeMarkerInfo template,Map data) throws EASBizException, BOSException {
		
		LowTimer timer = new LowTimer();
		
		String result = null;
		
		// A null template or empty text skips rendering, and the method returns null.
		if (template != null && ! StringUtils.isEmpty(template.getContext())) {
			try {
				/*
				 *  解析模板
				 */
				TemplateResolver resolver = new FreeMarkerTemplateResolver();
				// The cast sits inside the try, so a non-string result is also reported as a
				// template error.
				result = (String) resolver.resolveTemplate(template.getContext(), data);
			} catch (Exception e) {
				logger.error("【TemplateUtil.resolveTemplate】Context:\n" + template.getContext());
				logger.error("【TemplateUtil.resolveTemplate】data:\n" + data);
				logger.error("【TemplateUtil.resolveTemplate】ERROR:\n" + e.getMessage(), e);
				// The template number is passed as the message argument; the raw-text overload has
				// no number to pass.
				throw new IMCommException(IMCommException.RESOLVE_TEMPLATE_ERROR, new Object[]{template.getNumber()});
			}
		}
		
		logger.debug("【TemplateUtil.resolveTemplate】 take time：" + timer.msValue());
		
		return result;
	}
	
	/**
	 * 直接传入模板内容版本
	 * @param data
	 * @return
	 */
	public static String resolveTemplate(String context, Map data) throws EASBizException, BOSException {
        
        LowTimer timer = new LowTimer();
        
		String result = null;
		
		if ( !StringUtils.isEmpty(context)) {
			try {
				/*
				 *  解析模板
				 */
				TemplateResolver resolver = new FreeMarkerTemplateResolver();
				result = (String) resolver.resolveTemplate(context, data);
			} catch (Exception e) {
				logger.error("【TemplateUtil.resolveTemplate】Context:\n" + context);
				logger.error("【TemplateUtil.resolveTemplate】data:\n" + data);
				logger.error("【TemplateUtil.resolveTemplate】ERROR:\n" + e.getMessage(), e);
				throw new IMCommException(IMCommException.RESOLVE_TEMPLATE_ERROR2);
			}
        }
        
        logger.debug("【TemplateUtil.resolveTemplate】 take time：" + timer.msValue());
        
		return result;
	}
}
