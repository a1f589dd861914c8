/*
 * Declares the server-side contract for tax notices. It offers three ways to fetch a collection
 * (all, by entity view, by OQL), three ways to fetch one notice (by key, by key with a selector,
 * by OQL), and four state operations keyed by primary key. Every method takes the caller's
 * Context. The state operations have underscore-prefixed counterparts in TaxNoticeControllerBean.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.TaxNoticeCollection;
import com.dornemex.eas.tm.td.cloud.TaxNoticeInfo;

import java.rmi.RemoteException;

public interface TaxNoticeController extends CoreBillBaseController
{
    public TaxNoticeCollection getTaxNoticeCollection(Context ctx) throws BOSException, RemoteException;
    public TaxNoticeCollection getTaxNoticeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxNoticeCollection getTaxNoticeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public TaxNoticeInfo getTaxNoticeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxNoticeInfo getTaxNoticeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxNoticeInfo getTaxNoticeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Publish and cancelPublish form a pair, as do setTop and cancelSetTop; each acts on the
     * single notice identified by pk.
     */
    public void publish(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public void cancelPublish(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public void setTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public void cancelSetTop(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
}
