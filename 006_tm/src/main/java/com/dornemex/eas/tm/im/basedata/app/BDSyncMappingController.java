/*
 * Declares the remote-capable data contract for BDSyncMapping records on top of
 * DataBaseController. Every operation takes the caller's Context first and declares
 * RemoteException. All but the big-object update and the collection getters also declare
 * EASBizException. Records are addressed throughout by primary key, by FilterInfo or by an OQL
 * string.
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
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingCollection;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo;

import java.rmi.RemoteException;

public interface BDSyncMappingController extends DataBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException ,RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public BDSyncMappingInfo getBDSyncMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public BDSyncMappingInfo getBDSyncMappingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException ,RemoteException;
    public BDSyncMappingInfo getBDSyncMappingInfo(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    /**
     * One addnew form returns a primary key; the other takes the key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(Context ctx, BDSyncMappingInfo model) throws BOSException, EASBizException ,RemoteException;
    public void addnew(Context ctx, IObjectPK pk, BDSyncMappingInfo model) throws BOSException, EASBizException ,RemoteException;
    public void update(Context ctx, IObjectPK pk, BDSyncMappingInfo model) throws BOSException, EASBizException ,RemoteException;
    /**
     * updatePartial gets no key argument, only the model and a SelectorItemCollection.
     */
    public void updatePartial(Context ctx, BDSyncMappingInfo model , SelectorItemCollection selector) throws BOSException, EASBizException ,RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, BDSyncMappingInfo model) throws BOSException ,RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    /**
     * Only this getPKList overload accepts a sorter, so it alone can set the order of the returned
     * keys.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException ,RemoteException;
    public BDSyncMappingCollection getBDSyncMappingCollection(Context ctx) throws BOSException ,RemoteException;
    public BDSyncMappingCollection getBDSyncMappingCollection(Context ctx, EntityViewInfo view) throws BOSException ,RemoteException;
    public BDSyncMappingCollection getBDSyncMappingCollection(Context ctx, String oql) throws BOSException ,RemoteException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the delete that takes a key
     * array returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException ,RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException ,RemoteException;
    public void delete(Context ctx, IObjectPK[] pksValue) throws BOSException, EASBizException ,RemoteException;
}
