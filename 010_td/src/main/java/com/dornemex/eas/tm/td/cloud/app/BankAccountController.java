/*
 * Declares the remote contract for BankAccount bills: existence checks, single-bill reads,
 * inserts, full, partial and big-object updates, deletes, key lists and collections. Queries can
 * be given as a primary key, a FilterInfo, an OQL string, a FilterInfo with a
 * SorterItemCollection, or an EntityViewInfo, each after the caller's Context.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.BankAccountCollection;
import com.dornemex.eas.tm.td.cloud.BankAccountInfo;

import java.rmi.RemoteException;

public interface BankAccountController extends CoreBillBaseController
{
    /**
     * exists is offered by key, by filter and by OQL string, and every form returns a plain
     * boolean.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BankAccountInfo getBankAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BankAccountInfo getBankAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BankAccountInfo getBankAccountInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * addnew either returns a key or takes a key supplied by the caller.
     */
    public IObjectPK addnew(Context ctx, BankAccountInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial has no key parameter, so the model passed in must itself identify the bill to
     * change.
     */
    public void updatePartial(Context ctx, BankAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject, like the collection getters, declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BankAccountInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList lists keys only, and the filter overload also takes a sorter that orders them.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public BankAccountCollection getBankAccountCollection(Context ctx) throws BOSException, RemoteException;
    public BankAccountCollection getBankAccountCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BankAccountCollection getBankAccountCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return a key array, while deleting by a key array returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filterInfo) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
