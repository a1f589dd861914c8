/*
 * Declares the remote business contract for PwySetting records: the usual bill operations to test,
 * read, add, update and delete them, plus lookups by selling company, address, organisation and
 * tax number, and batch activation. Every method takes a Context as its first argument and
 * declares RemoteException, so any call may cross to a server; most also declare EASBizException.
 * Records are located in three interchangeable ways throughout: by primary key, by FilterInfo
 * condition, or by OQL text.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingCollection;
import com.dornemex.eas.tm.im.PwySettingInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public interface PwySettingController extends CoreBillBaseController
{
    /**
     * The three exists overloads differ only in how the record is identified: by primary key, by
     * FilterInfo condition, or by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public PwySettingInfo getPwySettingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public PwySettingInfo getPwySettingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    public PwySettingInfo getPwySettingInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    /**
     * There are two ways to add a record: the first returns the IObjectPK of the new record, and
     * the second takes the key from the caller.
     */
    public IObjectPK addnew(Context ctx, PwySettingInfo model) throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, PwySettingInfo model) throws BOSException, EASBizException, RemoteException;

    public void update(Context ctx, IObjectPK pk, PwySettingInfo model) throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike update, updatePartial receives no key argument, only the model and a
     * SelectorItemCollection.
     */
    public void updatePartial(Context ctx, PwySettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;

    /**
     * updateBigObject declares only BOSException and RemoteException, so callers need not handle
     * EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PwySettingInfo model) throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;

    /**
     * The collection getters likewise declare no EASBizException; they accept either no argument,
     * an EntityViewInfo or OQL text.
     */
    public PwySettingCollection getPwySettingCollection(Context ctx) throws BOSException, RemoteException;

    public PwySettingCollection getPwySettingCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;

    public PwySettingCollection getPwySettingCollection(Context ctx, String oql) throws BOSException, RemoteException;

    /**
     * Deleting by FilterInfo or OQL returns an array of IObjectPK, while deleting by an explicit
     * key array returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;

    /**
     * Both lookups receive a model together with a seller id, an OPTypeEnum and an address id;
     * getCollectionByCompany is typed to PwySettingInfo, and getPwySetting to the general
     * IObjectValue.
     */
    public PwySettingInfo getCollectionByCompany(Context ctx, String soldCompany, OPTypeEnum opType, String addressId, PwySettingInfo model) throws BOSException, EASBizException, RemoteException;

    public String getAddressByUnitId(Context ctx, String orgId) throws BOSException, RemoteException;

    public IObjectValue getPwySetting(Context ctx, String salerId, OPTypeEnum blueOrRed, String addressId, IObjectValue model) throws BOSException, EASBizException, RemoteException;

    /**
     * active and inActive take a Set of ids and return a raw ArrayList, so callers must cast its
     * elements themselves.
     */
    public ArrayList active(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

    public ArrayList inActive(Context ctx, Set ids) throws BOSException, EASBizException, RemoteException;

    /**
     * The two overloads give the property either as an IMetaDataPK or as a String.
     */
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType type, IMetaDataPK property) throws BOSException, EASBizException, RemoteException;

    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType type, String property) throws BOSException, EASBizException, RemoteException;

    /**
     * Returns a raw Map whose key and value types are not fixed by this signature.
     */
    public Map getTaxNoSumResult(Context ctx, Set hanltSet) throws BOSException, EASBizException, RemoteException;
}
