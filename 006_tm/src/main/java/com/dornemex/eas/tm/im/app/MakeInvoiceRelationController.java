/*
 * Declares the server-side persistence contract for make-invoice relation records: lookup,
 * existence checks, insert, update and delete. Most of these come in overloads keyed by an
 * IObjectPK, a FilterInfo or an OQL string. There is also a query by a list of bill ids. Every
 * method takes the caller's Context first and declares RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface MakeInvoiceRelationController extends CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns an IObjectPK, while the next overload is handed the pk to use and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, MakeInvoiceRelationInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, updatePartial is keyed by the model and a SelectorItemCollection rather than
     * by a pk.
     */
    public void updatePartial(Context ctx, MakeInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject declares no EASBizException, so callers need only handle BOSException and
     * RemoteException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters also omit EASBizException. The no-argument form takes no filter, and
     * the others take an EntityViewInfo or an OQL string.
     */
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(Context ctx) throws BOSException, RemoteException;
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or by OQL returns an IObjectPK array, while deleting by a pk array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * billIDs is a raw List, so the type of its elements is not checked at compile time.
     */
    public MakeInvoiceRelationCollection getRelationInfoByBillID(Context ctx, List billIDs) throws BOSException, EASBizException, RemoteException;
}
