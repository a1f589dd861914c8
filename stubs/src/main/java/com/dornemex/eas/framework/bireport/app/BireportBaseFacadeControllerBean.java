// Stand-in for the platform's com.dornemex.eas.framework.bireport.app.BireportBaseFacadeControllerBean.
package com.dornemex.eas.framework.bireport.app;

public abstract class BireportBaseFacadeControllerBean extends com.dornemex.bos.framework.ejb.AbstractBizControllerBean implements BireportBaseFacadeController
{
    /** The schema (data items and MDX) of a report run with the given parameters; none by default. */
    protected com.dornemex.eas.framework.bireport.util.SchemaSource readySchemaSource(com.dornemex.eas.framework.report.util.RptParams params, com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        return null;
    }
    /** Suffix of the localized columns for the caller's locale: l1 English, l3 traditional Chinese, else l2. */
    protected String getLoc(com.dornemex.bos.Context ctx)
    {
        java.util.Locale l = ctx == null ? null : ctx.getLocale();
        if (l == null) return "l2";
        if ("en".equals(l.getLanguage())) return "l1";
        return "TW".equals(l.getCountry()) || "HK".equals(l.getCountry()) ? "l3" : "l2";
    }
}
