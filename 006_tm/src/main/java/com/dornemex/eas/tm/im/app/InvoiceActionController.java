/*
 * Declares the remote business operations on InvoiceActionInfo records: existence checks, single
 * and bulk reads, key listing, creation, updates and deletion. Each operation takes a Context as
 * its first argument and may throw BOSException or RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface InvoiceActionController extends BizController
{
    /**
     * The three exists overloads select the record by primary key, by FilterInfo, or by a where
     * string.
     */
    public boolean exists(Context ctx, com.dornemex.bos.dao.IObjectPK pk)
        throws BOSException, RemoteException;

    public boolean exists(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter)
        throws BOSException, RemoteException;

    public boolean exists(Context ctx, String where)
        throws BOSException, RemoteException;

    public com.dornemex.eas.tm.im.InvoiceActionInfo getValue(Context ctx, com.dornemex.bos.dao.IObjectPK pk)
        throws BOSException, RemoteException;

    /**
     * Same lookup by key, with a SelectorItemCollection choosing which fields are loaded.
     */
    public com.dornemex.eas.tm.im.InvoiceActionInfo getValue(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector)
        throws BOSException, RemoteException;

    public com.dornemex.eas.tm.im.InvoiceActionInfo getValue(Context ctx, String where)
        throws BOSException, RemoteException;

    /**
     * One addnew form returns an IObjectPK for the stored record; the other is given the key to
     * use and returns nothing.
     */
    public com.dornemex.bos.dao.IObjectPK addnew(Context ctx, com.dornemex.eas.tm.im.InvoiceActionInfo model)
        throws BOSException, RemoteException;

    public void addnew(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.tm.im.InvoiceActionInfo model)
        throws BOSException, RemoteException;

    public void update(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.tm.im.InvoiceActionInfo model)
        throws BOSException, RemoteException;

    /**
     * updatePartial takes no key argument, only the model and a selector.
     */
    public void updatePartial(Context ctx, com.dornemex.eas.tm.im.InvoiceActionInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector)
        throws BOSException, RemoteException;

    public void updateBigObject(Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.tm.im.InvoiceActionInfo model)
        throws BOSException, RemoteException;

    public void delete(Context ctx, com.dornemex.bos.dao.IObjectPK pk)
        throws BOSException, RemoteException;

    public com.dornemex.bos.dao.IObjectPK[] getPKList(Context ctx)
        throws BOSException, RemoteException;

    public com.dornemex.bos.dao.IObjectPK[] getPKList(Context ctx, String where)
        throws BOSException, RemoteException;

    /**
     * Key lists come unfiltered, filtered by a where string, or filtered by a FilterInfo and
     * ordered by a SorterItemCollection.
     */
    public com.dornemex.bos.dao.IObjectPK[] getPKList(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter)
        throws BOSException, RemoteException;

    public com.dornemex.eas.tm.im.InvoiceActionCollection getCollection(Context ctx)
        throws BOSException, RemoteException;

    public com.dornemex.eas.tm.im.InvoiceActionCollection getCollection(Context ctx, com.dornemex.bos.metadata.entity.EntityViewInfo view)
        throws BOSException, RemoteException;

    public com.dornemex.eas.tm.im.InvoiceActionCollection getCollection(Context ctx, String oql)
        throws BOSException, RemoteException;

    /**
     * The filter and OQL delete forms declare an IObjectPK array result, while the form taking an
     * array of keys returns nothing.
     */
    public com.dornemex.bos.dao.IObjectPK[] delete(Context ctx, com.dornemex.bos.metadata.entity.FilterInfo filter)
        throws BOSException, RemoteException;

    public com.dornemex.bos.dao.IObjectPK[] delete(Context ctx, String oql)
        throws BOSException, RemoteException;

    public void delete(Context ctx, com.dornemex.bos.dao.IObjectPK[] arrayPK)
        throws BOSException, RemoteException;

}
