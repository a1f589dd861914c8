/*
 * Remote contract for managing TaxMsgSendSettingInfo records through create, read, update and
 * delete calls. Each method receives a Context first and declares RemoteException;
 * getTaxMsgSendSettingCollection in its three forms and updateBigObject add only BOSException, and
 * every other method may also throw EASBizException.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSendSettingCollection;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSendSettingInfo;

import java.rmi.RemoteException;

public interface TaxMsgSendSettingController extends DataBaseController
{
    /**
     * Boolean existence tests keyed by id string, by filter or by primary key.
     */
    public boolean exists(Context ctx, String id)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Fetches a single setting by key, optionally restricted to the selector's fields, or by id
     * string.
     */
    public TaxMsgSendSettingInfo getTaxMsgSendSettingInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public TaxMsgSendSettingInfo getTaxMsgSendSettingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    public TaxMsgSendSettingInfo getTaxMsgSendSettingInfo(Context ctx, String id)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Adds a setting and hands back its new key; the next overload saves it under a key given by
     * the caller.
     */
    public IObjectPK addnew(Context ctx, TaxMsgSendSettingInfo model)
        throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, TaxMsgSendSettingInfo model)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Overwrites the setting at the key; updatePartial has no key argument and writes only the
     * fields listed in the selector.
     */
    public void update(Context ctx, IObjectPK pk, TaxMsgSendSettingInfo model)
        throws BOSException, EASBizException, RemoteException;

    public void updatePartial(Context ctx, TaxMsgSendSettingInfo model, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Update form that declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxMsgSendSettingInfo model)
        throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Returns keys of every setting, of those matching an OQL query, or of those matching a filter
     * in the sorter's order.
     */
    public IObjectPK[] getPKList(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Returns settings as a collection: all of them, those in an entity view, or those matching
     * OQL.
     */
    public TaxMsgSendSettingCollection getTaxMsgSendSettingCollection(Context ctx)
        throws BOSException, RemoteException;

    public TaxMsgSendSettingCollection getTaxMsgSendSettingCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;

    public TaxMsgSendSettingCollection getTaxMsgSendSettingCollection(Context ctx, String oql)
        throws BOSException, RemoteException;

    /**
     * Filter and OQL deletes return an array of keys, while the array overload removes the listed
     * keys with no result.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] arrayPK)
        throws BOSException, EASBizException, RemoteException;
}
