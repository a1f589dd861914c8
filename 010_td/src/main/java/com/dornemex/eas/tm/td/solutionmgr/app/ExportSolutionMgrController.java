/*
 * Controller contract for export solution records, built on the core base controller with the same
 * existence, read, insert, update, key-listing, query and delete operations as the condition
 * controller. Records are located by primary key, FilterInfo or OQL string, and every method takes
 * the caller's Context first and declares RemoteException. Unlike the condition contract, most
 * methods here also declare EASBizException. The exceptions are updateBigObject and the three
 * collection queries, which declare only BOSException and RemoteException.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;

import java.rmi.RemoteException;

public interface ExportSolutionMgrController extends CoreBaseController
{
    /**
     * Existence can be tested by key, by filter or by OQL text, each possibly raising a business
     * exception.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which fields are loaded into the returned info.
     */
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key the store assigns; the other stores under a key chosen by the
     * caller.
     */
    public IObjectPK addnew(Context ctx, ExportSolutionMgrInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ExportSolutionMgrInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update and updatePartial, this declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection queries declare no EASBizException, so callers need only handle BOS and
     * remote failures.
     */
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(Context ctx) throws BOSException, RemoteException;
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return a key array, while the array overload returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
