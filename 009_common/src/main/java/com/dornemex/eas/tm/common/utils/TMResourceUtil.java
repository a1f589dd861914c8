/*
 * Resolves localized strings from the named resource bundles through ResourceBase. When no Context
 * is given, the one-argument variant picks a locale from the system context, falling back to
 * zh_CN.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.Context;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.LocaleUtils;

import java.util.Locale;

/**
 * 差旅资源辅助类
 * */
public class TMResourceUtil {
	public static final String INVOICEPOOL_RESOURCE = "com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource";
	public static final String TM_RESOURCE = "com.dornemex.eas.tm.common.TMResource";
	public static final String TM_IMPORT_RESOURCE = "com.dornemex.eas.tm.common.TMImportResource";
	public static final String TM_FIELDTOOLTIP_RESOURCE = "com.dornemex.eas.tm.common.help.tipHelp.TMFieldToolTipResource";
	public static final String TM_FULLELECINVOICE_RESOURCE = "com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource";
	
	/**
	 * The locale comes from ctx when present; otherwise it comes from the system context's origin
	 * locale.
	 */
	public static String getString(String resClassName,String resName, Context ctx){
    	Locale locale = null;
		if(ctx != null){
			locale = ctx.getLocale();
		}else{
			try {
				// Any exception while reading the system context falls back to Chinese (China)
				// rather than failing the lookup.
				locale = SysContext.getSysContext().getOriginLocale();
			} catch (Exception e) {
				locale = LocaleUtils.locale_zh_CN;
			}
		}

    	return ResourceBase.getString(resClassName, resName, locale);
    }
	/**
	 * Uses the caller's locale as given and passes params through for placeholder substitution.
	 */
	public static String getString(String resClassName, String resName, Locale locale, Object[] params){
        return ResourceBase.getString(resClassName, resName, locale, params);
    }
}
