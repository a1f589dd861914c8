package com.dornemex.eas.tm.td.rpt.app;

import com.dornemex.bos.Context;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.eas.tm.td.rpt.taxqing.ITaxQingService;
import com.dornemex.eas.tm.td.rpt.taxqing.TaxQingFactory;

/**
 * Data provider of the tax analysis platform's BI views: the tag names the service
 * ("01_…" default, "02_…" item analysis), which answers the view's metadata and rows.
 */
public class TaxQingCommonDataProvider
{
    private final Context ctx;

    public TaxQingCommonDataProvider(Context ctx)
    {
        this.ctx = ctx;
    }

    private ITaxQingService service(String tag)
    {
        ITaxQingService s = TaxQingFactory.getTaxQingService(ctx, tag);
        if (s == null) {
            throw new IllegalArgumentException("no tax BI service for tag " + tag);
        }
        return s;
    }

    public QingMeta getMeta(String tag)
    {
        return service(tag).getQingMeta(tag);
    }

    public QingData getData(String tag, int startRow, int limit)
    {
        return service(tag).getQingData(tag, startRow, limit);
    }

    public void dispose(String tag)
    {
        service(tag).disposeProvider(tag);
    }
}
