/*
 * Gives QR generation records a read-only typed facade on top of ObjectBaseControllerBean. The
 * only methods here are getters: single records by key, by key with a selector, or by OQL string,
 * and collections with or without a view or OQL string. Each forwards to the inherited method and
 * casts the result. No insert, update, delete or exists method is declared in this class.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordCollection;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordInfo;

public abstract class AbstractQrGenerateRecordControllerBean extends ObjectBaseControllerBean implements QrGenerateRecordController
{
    /**
     * The fixed type string names the entity that the inherited reads query. A new instance is
     * built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("299C2D2D");
    }
    /**
     * The cast works only when the inherited read returns a QrGenerateRecordInfo. Any other type
     * raises ClassCastException here.
     */
    public QrGenerateRecordInfo getQrGenerateRecordInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (QrGenerateRecordInfo)_getValue(ctx, pk);
    }
    public QrGenerateRecordInfo getQrGenerateRecordInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (QrGenerateRecordInfo)_getValue(ctx, pk, selector);
    }
    public QrGenerateRecordInfo getQrGenerateRecordInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (QrGenerateRecordInfo)_getValue(ctx, oql);
    }
    /**
     * The collection getters pass a null IServiceContext, and the overloads add an EntityViewInfo
     * or an OQL string to narrow the query.
     */
    public QrGenerateRecordCollection getQrGenerateRecordCollection(Context ctx) throws BOSException
    {
        return (QrGenerateRecordCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public QrGenerateRecordCollection getQrGenerateRecordCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (QrGenerateRecordCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public QrGenerateRecordCollection getQrGenerateRecordCollection(Context ctx, String oql) throws BOSException
    {
        return (QrGenerateRecordCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
}
