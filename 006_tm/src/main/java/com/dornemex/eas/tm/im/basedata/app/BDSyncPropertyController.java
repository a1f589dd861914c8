/*
 * Declares the remote-capable data contract for BDSyncProperty records, extending
 * CoreBaseController rather than DataBaseController. Each method takes a Context first and
 * declares RemoteException. updateBigObject and the three collection getters leave out
 * EASBizException, while the rest declare it. Lookups, deletes and key lists each come in
 * primary-key, FilterInfo and OQL-string forms.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncPropertyInfo;

import java.rmi.RemoteException;

public interface BDSyncPropertyController extends CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException ,RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public BDSyncPropertyInfo getBDSyncPropertyInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public BDSyncPropertyInfo getBDSyncPropertyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException ,RemoteException;
    public BDSyncPropertyInfo getBDSyncPropertyInfo(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    /**
     * The first addnew returns the new record's primary key; the second stores the model under a
     * key the caller passes in.
     */
    public IObjectPK addnew(Context ctx, BDSyncPropertyInfo model) throws BOSException, EASBizException ,RemoteException;
    public void addnew(Context ctx, IObjectPK pk, BDSyncPropertyInfo model) throws BOSException, EASBizException ,RemoteException;
    public void update(Context ctx, IObjectPK pk, BDSyncPropertyInfo model) throws BOSException, EASBizException ,RemoteException;
    /**
     * updatePartial takes the model and a SelectorItemCollection but no separate key.
     */
    public void updatePartial(Context ctx, BDSyncPropertyInfo model , SelectorItemCollection selector) throws BOSException, EASBizException ,RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, BDSyncPropertyInfo model) throws BOSException ,RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    /**
     * The only key-list overload that takes a SorterItemCollection, so the only one where the
     * caller sets the order.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException ,RemoteException;
    public BDSyncPropertyCollection getBDSyncPropertyCollection(Context ctx) throws BOSException ,RemoteException;
    public BDSyncPropertyCollection getBDSyncPropertyCollection(Context ctx, EntityViewInfo view) throws BOSException ,RemoteException;
    public BDSyncPropertyCollection getBDSyncPropertyCollection(Context ctx, String oql) throws BOSException ,RemoteException;
    /**
     * Deletes by filter or OQL return an IObjectPK array; the key-array delete returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public void delete(Context ctx, IObjectPK[] pksValue) throws BOSException, EASBizException ,RemoteException;
}
