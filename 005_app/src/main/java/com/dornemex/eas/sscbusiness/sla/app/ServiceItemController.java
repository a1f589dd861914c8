/*
 * Declares the server-side operations on service items: existence checks, reads by key or by OQL,
 * adds, full and partial updates, and deletes. Every operation takes the caller's Context first.
 * Every operation also declares RemoteException alongside BOSException, so a caller must handle
 * remote failure. Rows are picked by primary key, by a FilterInfo or by OQL text, and these three
 * forms repeat across exists, getPKList and delete.
 */
package com.dornemex.eas.sscbusiness.sla.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sscbusiness.sla.ServiceItemCollection;
import com.dornemex.eas.sscbusiness.sla.ServiceItemInfo;

import java.rmi.RemoteException;

/**
 * Unlike the service category contract, this one declares no lookup of child nodes.
 */
public interface ServiceItemController extends DataBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes OQL text, so single quotes in any value built into it must be doubled.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ServiceItemInfo getServiceItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ServiceItemInfo getServiceItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ServiceItemInfo getServiceItemInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ServiceItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ServiceItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ServiceItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ServiceItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject and the three collection reads below declare no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ServiceItemInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public ServiceItemCollection getServiceItemCollection(Context ctx) throws BOSException, RemoteException;
    public ServiceItemCollection getServiceItemCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ServiceItemCollection getServiceItemCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the key-array form returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx,FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx,String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx,IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
