package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.eas.tm.td.rpt.taxqing.ITaxQingService;
import com.dornemex.eas.tm.td.rpt.taxqing.TaxQingFactory;

/**
 * Data provider of the tax analysis platform's BI views: the tag names the service
 * ("01_…" default, "02_…" item analysis; a bare id, as the analysis item's save checks with, is a
 * theme id: "01_" + id), which answers the view's metadata and rows. The analysis screen sends the
 * theme as the request's bizTag, and in its tag after the service ("01_" and the theme id). A tag keeps
 * its service from getMeta through the data pages until dispose, since the service reads back
 * what getMeta loaded and what the first page built.
 */
public class TaxQingCommonDataProvider
{
    private final Context ctx;

    public TaxQingCommonDataProvider(Context ctx)
    {
        this.ctx = ctx;
    }

    private static final java.util.Map<String, ITaxQingService> SERVICES = new java.util.concurrent.ConcurrentHashMap<String, ITaxQingService>();

    private static String serviceTag(String tag)
    {
        return tag.indexOf('_') < 0 ? "01_" + tag : tag;
    }

    /** The service's tag of a request: the tag's service followed by the bizTag's theme, where one is sent. */
    private static String serviceTag(String tag, String bizTag)
    {
        if (bizTag == null || bizTag.length() == 0) {
            return serviceTag(tag);
        }
        return (tag == null || tag.indexOf('_') < 0 ? "01" : tag.substring(0, tag.indexOf('_'))) + "_" + bizTag;
    }

    private ITaxQingService service(String tag, boolean fresh)
    {
        ITaxQingService s = fresh ? null : SERVICES.get(tag);
        if (s == null) {
            s = TaxQingFactory.getTaxQingService(ctx, tag);
            if (s == null) {
                throw new IllegalArgumentException("no tax BI service for tag " + tag);
            }
            SERVICES.put(tag, s);
        }
        return s;
    }

    private ITaxQingService service(String tag)
    {
        return service(tag, false);
    }

    /** Starts the tag's service afresh (its columns are loaded again). */
    public QingMeta getMeta(String tag)
    {
        tag = serviceTag(tag);
        return service(tag, true).getQingMeta(tag);
    }

    public QingData getData(String tag, int startRow, int limit)
    {
        tag = serviceTag(tag);
        return service(tag).getQingData(tag, startRow, limit);
    }

    public void dispose(String tag)
    {
        tag = serviceTag(tag);
        service(tag).disposeProvider(tag);
        SERVICES.remove(tag);
    }

    /** The view of a request whose theme is its bizTag (as the analysis screen sends it). */
    public QingMeta getMeta(String tag, String bizTag)
    {
        return getMeta(serviceTag(tag, bizTag));
    }

    public QingData getData(String tag, String bizTag, int startRow, int limit)
    {
        return getData(serviceTag(tag, bizTag), startRow, limit);
    }

    public void dispose(String tag, String bizTag)
    {
        dispose(serviceTag(tag, bizTag));
    }
}
