/*
 * Client-side proxy for draft-item-to-data-source records. Every public operation fetches the
 * controller from the base class, puts the current context from getContext in front of its own
 * arguments, and passes the call on unchanged, so all persistence and query logic sits behind the
 * controller. The only local work is error translation: a RemoteException from the controller is
 * rethrown as EJBRemoteException, so callers never see RemoteException. Both constructors register
 * the instance under IDraftItemToDataSource. getType reports the same type id string that
 * DraftItemToDataSourceFactory uses to build instances, so the two must stay in step.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.basedata.app.DraftItemToDataSourceController;
import com.dornemex.jdbc.rowset.IRowSet;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Has no fields of its own, so each call reads its context and controller afresh from DataBase.
 */
public class DraftItemToDataSource extends DataBase implements IDraftItemToDataSource
{
    /**
     * This form passes no Context to the base class, but registration still runs, so the object
     * answers to IDraftItemToDataSource whichever constructor is used.
     */
    public DraftItemToDataSource()
    {
        super();
        registerInterface(IDraftItemToDataSource.class, this);
    }
    /**
     * Hands ctx to DataBase; every forwarded call then gets its context through getContext rather
     * than from a field here.
     */
    public DraftItemToDataSource(Context ctx)
    {
        super(ctx);
        registerInterface(IDraftItemToDataSource.class, this);
    }
    /**
     * Builds a new BOSObjectType on each call from a fixed id string; the factory builds its types
     * from the same string, so changing one without the other would make them disagree.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("6502B022");
    }
    /**
     * Every public method goes through here. The cast assumes getBizController yields a
     * DraftItemToDataSourceController; any other type would throw ClassCastException on the first
     * forwarded call, not at construction.
     */
    private DraftItemToDataSourceController getController() throws BOSException
    {
        return (DraftItemToDataSourceController)getBizController();
    }
    /**
     *@param pk pk
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#exists
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // Checks by primary key; the two overloads below do the same by FilterInfo or by OQL
        // string, each passing its argument to the controller untouched.
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // RemoteException is wrapped rather than rethrown because the method declares only
            // BOSException and EASBizException; every method in this class repeats this same
            // catch.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param filter filter
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#exists
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        // The filter is sent as given, so what an empty or null filter means is left to the
        // controller.
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param oql oql
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#exists
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        // The OQL string is forwarded without any parsing or checking here.
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param pk pk
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDraftItemToDataSourceInfo
     */
    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // Loads one record by key, with the controller's default choice of fields.
        try {
            return getController().getDraftItemToDataSourceInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param pk pk
     *@param selector selector
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDraftItemToDataSourceInfo
     */
    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // Same load, but selector limits which fields the controller fills in.
        try {
            return getController().getDraftItemToDataSourceInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param oql oql
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDraftItemToDataSourceInfo
     */
    public DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(String oql) throws BOSException, EASBizException
    {
        // Loads one record found by an OQL string rather than by a key.
        try {
            return getController().getDraftItemToDataSourceInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param model model
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#addnew
     */
    public IObjectPK addnew(DraftItemToDataSourceInfo model) throws BOSException, EASBizException
    {
        // The controller assigns the key and returns it; the overload below takes the key from the
        // caller instead.
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param pk pk
     *@param model model
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#addnew
     */
    public void addnew(IObjectPK pk, DraftItemToDataSourceInfo model) throws BOSException, EASBizException
    {
        // The caller supplies pk, so nothing is returned.
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param pk pk
     *@param model model
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#update
     */
    public void update(IObjectPK pk, DraftItemToDataSourceInfo model) throws BOSException, EASBizException
    {
        // Writes model over the record at pk; updatePartial below writes only the fields named by
        // selector.
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param model model
     *@param selector selector
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#updatePartial
     */
    public void updatePartial(DraftItemToDataSourceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // The key comes from model itself, since no pk parameter is passed.
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param pk pk
     *@param model model
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#updateBigObject
     */
    public void updateBigObject(IObjectPK pk, DraftItemToDataSourceInfo model) throws BOSException
    {
        // Declares only BOSException yet still throws EJBRemoteException, which compiles only
        // because that class is a BOSException subtype or an unchecked exception.
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param pk pk
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#delete
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        // Single-key delete; the FilterInfo and OQL forms further down return the keys they
        // removed, and the array form returns nothing.
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getPKList
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        // Returns all keys, with no filter or ordering applied here.
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param oql oql
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getPKList
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        // Returns the keys that match an OQL string.
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param filter filter
     *@param sorter sorter
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getPKList
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        // Returns the keys that match filter, ordered by sorter.
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDraftItemToDataSourceCollection
     */
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection() throws BOSException
    {
        // The collection loaders declare only BOSException, so callers of these three overloads
        // need not handle EASBizException.
        try {
            return getController().getDraftItemToDataSourceCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param view view
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDraftItemToDataSourceCollection
     */
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(EntityViewInfo view) throws BOSException
    {
        // view carries the filter, selection and sorting to the controller in one object.
        try {
            return getController().getDraftItemToDataSourceCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param oql oql
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDraftItemToDataSourceCollection
     */
    public DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(String oql) throws BOSException
    {
        // Loads the collection selected by an OQL string.
        try {
            return getController().getDraftItemToDataSourceCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param filter filter
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#delete
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        // Returns the keys of the records that filter removed.
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param oql oql
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#delete
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        // Returns the keys of the records that the OQL match removed.
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param arrayPK arrayPK
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#delete
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        // Passes the whole arrayPK in one controller call; an empty array still makes the call.
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param orgId orgId
     *@param draftItemID draftItemID
     *@param dataSourceID dataSourceID
     *@param companyOrgUnitID companyOrgUnitID
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#addDraftItemDataSource
     */
    public boolean addDraftItemDataSource(String orgId, String draftItemID, String dataSourceID, String companyOrgUnitID) throws BOSException, EASBizException
    {
        // Links a draft item to a data source for the given org and company, and returns the
        // boolean the controller reports.
        try {
            return getController().addDraftItemDataSource(getContext(), orgId, draftItemID, dataSourceID, companyOrgUnitID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param orgUnitID orgUnitID
     *@param draftItemID draftItemID
     *@param companyOrgUnitID companyOrgUnitID
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDataSourceByParam
     */
    public Set getDataSourceByParam(String orgUnitID, String draftItemID, String companyOrgUnitID) throws BOSException, EASBizException
    {
        // Looks up by a single org unit, draft item id and company. The returned Set is raw, so
        // only the controller decides its element type.
        try {
            return getController().getDataSourceByParam(getContext(), orgUnitID, draftItemID, companyOrgUnitID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param orgIds orgIds
     *@param draftItemNum draftItemNum
     *@param companyIDs companyIDs
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDataSourceByParam
     */
    public Set getDataSourceByParam(Set orgIds, String draftItemNum, Set companyIDs) throws BOSException, EASBizException
    {
        // Set-based form: it covers several orgs and companies at once and names the draft item by
        // a number string instead of an id.
        try {
            return getController().getDataSourceByParam(getContext(), orgIds, draftItemNum, companyIDs);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param draftItemNum draftItemNum
     *@param companyIDs companyIDs
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#getDataSourceRelationByParam
     */
    public Map getDataSourceRelationByParam(String draftItemNum, Set companyIDs) throws BOSException, EASBizException
    {
        // Returns a raw Map built by the controller for one draft item number across the given
        // companies.
        try {
            return getController().getDataSourceRelationByParam(getContext(), draftItemNum, companyIDs);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param companyOrgID companyOrgID
     *@param cuId cuId
     *@param taxTypeID taxTypeID
     *@param isFromCU isFromCU
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#importDraftItem
     */
    public IRowSet importDraftItem(String companyOrgID, String cuId, String taxTypeID, boolean isFromCU) throws BOSException, EASBizException
    {
        // Returns its result as an IRowSet; importDraftItemNew below takes the same four arguments
        // but returns a raw Map.
        try {
            return getController().importDraftItem(getContext(), companyOrgID, cuId, taxTypeID, isFromCU);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *@param companyOrgID companyOrgID
     *@param cuId cuId
     *@param taxTypeID taxTypeID
     *@param isFromCU isFromCU
     *@see com.dornemex.eas.tm.td.basedata.IDraftItemToDataSource#importDraftItemNew
     */
    public Map importDraftItemNew(String companyOrgID, String cuId, String taxTypeID, boolean isFromCU) throws BOSException, EASBizException
    {
        // Takes the same inputs as importDraftItem, including the isFromCU flag; only the shape of
        // the result differs.
        try {
            return getController().importDraftItemNew(getContext(), companyOrgID, cuId, taxTypeID, isFromCU);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
