/*
 * Declares the operations on tax report type records, each taking a Context first and able to
 * throw BOSException or RemoteException, most also EASBizException. Reads, existence checks, key
 * listing and deletes are overloaded to select records by primary key, by FilterInfo or by a
 * String named oql. Writes cover adding with a generated or supplied key, full and partial
 * updates, and set-based status changes and deletion that return an ArrayList instead of failing
 * per record.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface TaxReportTypeController extends DataBaseController
{
    /**
     * The three exists overloads differ only in how the records are selected: by key, by filter or
     * by oql string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TaxReportTypeInfo getTaxReportTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public TaxReportTypeInfo getTaxReportTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TaxReportTypeInfo getTaxReportTypeInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key it assigns; the other stores the record under a key the caller
     * supplies and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxReportTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, TaxReportTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxReportTypeInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public TaxReportTypeCollection getTaxReportTypeCollection(Context ctx) throws BOSException, RemoteException;
    public TaxReportTypeCollection getTaxReportTypeCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxReportTypeCollection getTaxReportTypeCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * These delete overloads select records by filter or oql and return an IObjectPK array; the
     * array overload takes the keys directly and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    /**
     * cancel, cancelCancel and batchDelete take a raw Set of ids and return a raw ArrayList; in
     * the bean's _cancel, _cancelCancel and _batchDelete that list holds one localized message per
     * record that was skipped.
     */
    public ArrayList cancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;
}
