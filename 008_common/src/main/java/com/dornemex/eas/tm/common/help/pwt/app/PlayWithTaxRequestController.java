/*
 * Declares the create, read, update and delete contract for PlayWithTaxRequest records. Every
 * operation takes a Context first and may throw BOSException or RemoteException. Records are
 * addressed by primary key, by FilterInfo or by an OQL string, with overloads per addressing style
 * for existence checks, reads, key listing, collections and deletes.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxRequestCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxRequestInfo;

import java.rmi.RemoteException;

public interface PlayWithTaxRequestController extends BizController
{
    /**
     * Existence is checked by key, by filter or by OQL.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The selector overload takes a SelectorItemCollection to choose which fields are read.
     */
    public PlayWithTaxRequestInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public PlayWithTaxRequestInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public PlayWithTaxRequestInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The first addnew returns the new record's key; the second stores the model under a key the
     * caller supplies.
     */
    public IObjectPK addnew(Context ctx, PlayWithTaxRequestInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, PlayWithTaxRequestInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, PlayWithTaxRequestInfo model) throws BOSException, RemoteException;
    /**
     * updatePartial takes no key, so the model itself must identify the record, and the selector
     * names the fields written.
     */
    public void updatePartial(Context ctx, PlayWithTaxRequestInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, PlayWithTaxRequestInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Key listing can be narrowed by a filter and ordered by a SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, RemoteException;
    public PlayWithTaxRequestCollection getCollection(Context ctx) throws BOSException, RemoteException;
    /**
     * Takes a full EntityViewInfo, such as the filter-only view the facade bean builds for its
     * request lookup.
     */
    public PlayWithTaxRequestCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PlayWithTaxRequestCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return an IObjectPK array; deleting by one key or by a key array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, RemoteException;
}
