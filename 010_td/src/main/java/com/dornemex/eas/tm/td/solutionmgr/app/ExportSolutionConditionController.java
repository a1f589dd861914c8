/*
 * Controller contract for export solution condition records, giving existence checks,
 * single-record reads, inserts, full, partial and large-object updates, key listing, collection
 * queries and deletes. Most operations come in overloads that pick records by primary key, by a
 * FilterInfo or by an OQL string. Every method takes the caller's Context first and declares
 * RemoteException, so it can be served through a remote proxy. No method here declares
 * EASBizException, so business failures must surface as BOSException.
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
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionConditionCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionConditionInfo;

import java.rmi.RemoteException;

public interface ExportSolutionConditionController extends BizController
{
    /**
     * The three exists overloads differ only in how the record is located: primary key, filter
     * object or OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    public ExportSolutionConditionInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public ExportSolutionConditionInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public ExportSolutionConditionInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * One addnew returns the key the store assigns; the other takes a key chosen by the caller.
     */
    public IObjectPK addnew(Context ctx, ExportSolutionConditionInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ExportSolutionConditionInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ExportSolutionConditionInfo model) throws BOSException, RemoteException;
    /**
     * The selector limits which fields of the model are written.
     */
    public void updatePartial(Context ctx, ExportSolutionConditionInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ExportSolutionConditionInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The sorter sets the order of the returned key array.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, RemoteException;
    public ExportSolutionConditionCollection getCollection(Context ctx) throws BOSException, RemoteException;
    public ExportSolutionConditionCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ExportSolutionConditionCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return a key array; the array overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, RemoteException;
}
