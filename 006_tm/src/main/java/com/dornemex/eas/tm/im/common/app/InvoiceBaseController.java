/*
 * Declares the server-side operations on InvoiceBaseInfo records, added on top of whatever
 * IMBillBaseController declares. Every method takes a Context as its first argument and declares
 * RemoteException, so callers through this interface must handle it, while an implementing class
 * may declare fewer exceptions. The operations cover existence checks, single reads, inserts, full
 * and partial updates, key listings, collection reads and deletes. Most come in three forms that
 * pick records by IObjectPK, by FilterInfo or by an oql string. As an interface it holds no state,
 * so it imposes no call order.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.app.IMBillBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.*;


public interface InvoiceBaseController extends IMBillBaseController
{
    /**
     * The three exists overloads differ only in how records are picked: by a key, by a FilterInfo,
     * or by an oql string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.common.InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Only this read takes a SelectorItemCollection, which lets the caller choose which properties
     * are loaded.
     */
    public com.dornemex.eas.tm.im.common.InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.common.InvoiceBaseInfo getInvoiceBaseInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, com.dornemex.eas.tm.im.common.InvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the two-argument addnew, which returns an IObjectPK, this one takes the key from the
     * caller and returns nothing.
     */
    public void addnew(Context ctx, IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceBaseInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Has no key parameter, unlike update, so the target can be given only through model and
     * selector.
     */
    public void updatePartial(Context ctx, com.dornemex.eas.tm.im.common.InvoiceBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Omits EASBizException from its throws clause, as the collection reads below also do.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, com.dornemex.eas.tm.im.common.InvoiceBaseInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public com.dornemex.eas.tm.im.common.InvoiceBaseCollection getInvoiceBaseCollection(Context ctx) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.common.InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public com.dornemex.eas.tm.im.common.InvoiceBaseCollection getInvoiceBaseCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
