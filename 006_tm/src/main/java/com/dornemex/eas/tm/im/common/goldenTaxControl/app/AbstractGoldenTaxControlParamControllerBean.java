package com.dornemex.eas.tm.im.common.goldenTaxControl.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.im.common.goldenTaxControl.GoldenTaxControlParamCollection;
import com.dornemex.eas.tm.im.common.goldenTaxControl.GoldenTaxControlParamInfo;

public abstract class AbstractGoldenTaxControlParamControllerBean extends CoreBaseControllerBean implements GoldenTaxControlParamController
{
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9D4729FB");
    }

    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return _exists(ctx, pk);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _exists(ctx, filter);
    }
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return _exists(ctx, oql);
    }
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (GoldenTaxControlParamInfo)_getValue(ctx, pk);
    }
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (GoldenTaxControlParamInfo)_getValue(ctx, pk, selector);
    }
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (GoldenTaxControlParamInfo)_getValue(ctx, oql);
    }
    public IObjectPK addnew(Context ctx, GoldenTaxControlParamInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, GoldenTaxControlParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    public void updateBigObject(Context ctx, IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx);
    }
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, oql);
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sorter);
    }
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(Context ctx) throws BOSException
    {
        return (GoldenTaxControlParamCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (GoldenTaxControlParamCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(Context ctx, String oql) throws BOSException
    {
        return (GoldenTaxControlParamCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(ctx, arrayPK);
    }
}
