/*
 * Declares the remote contract for reading and maintaining export-solution sub-table records, each
 * carried as an ExportSolutionSubTabInfo. Every operation takes the caller's Context first and may
 * throw BOSException or RemoteException. Records are addressed by primary key, by a FilterInfo or
 * by an OQL string, and bulk reads return an ExportSolutionSubTabCollection or an IObjectPK array.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;

import java.rmi.RemoteException;

public interface ExportSolutionSubTabController extends BizController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * These are the single-record lookups: by key, by key together with a SelectorItemCollection,
     * or by an OQL string.
     */
    public ExportSolutionSubTabInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public ExportSolutionSubTabInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public ExportSolutionSubTabInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * One addnew form returns the key of the new record; the other stores the record under a key
     * that the caller supplies.
     */
    public IObjectPK addnew(Context ctx, ExportSolutionSubTabInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException, RemoteException;
    /**
     * updatePartial takes no key argument; the selector names the fields it works on.
     */
    public void updatePartial(Context ctx, ExportSolutionSubTabInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ExportSolutionSubTabInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    /**
     * getPKList gives keys for all records, for an OQL match, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortedColumns) throws BOSException, RemoteException;
    public ExportSolutionSubTabCollection getCollection(Context ctx) throws BOSException, RemoteException;
    public ExportSolutionSubTabCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ExportSolutionSubTabCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * For bulk deletes, the filter and OQL forms return an IObjectPK array, and the key-array form
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, RemoteException;
}
