/*
 * Declares the typed operations on property backup data entries: existence checks, single and
 * collection lookups, create, update, delete and key listing. It builds on
 * CoreBillEntryBaseController. Every method takes a Context first and declares RemoteException.
 * Most operations come in overloads that select records by primary key, FilterInfo, or OQL text.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.PropertyBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyBackupDataEntryInfo;

import java.rmi.RemoteException;

public interface PropertyBackupDataEntryController extends CoreBillEntryBaseController
{
    /**
     * Existence checks that differ only in the selector: key, filter, or OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which properties are loaded, and the OQL overload picks the
     * record by query text.
     */
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the assigned key, and the second takes a caller-supplied key and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Has no key argument, unlike update, and the selector names the properties written.
     */
    public void updatePartial(Context ctx, PropertyBackupDataEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares only BOSException and RemoteException, with no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key listing with no criteria, by OQL text, or by filter ordered by a sorter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters omit EASBizException from their throws clauses.
     */
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(Context ctx) throws BOSException, RemoteException;
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, and the array overload takes keys and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
