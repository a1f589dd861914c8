/*
 * Client-side implementation of IDraftItem that forwards every call to a DraftItemController
 * obtained from getBizController, with this object's Context added as the first argument. The
 * controller does the work, and this class only turns each RemoteException into
 * EJBRemoteException, so no RemoteException reaches callers. Besides the standard existence
 * checks, reads, writes, deletes, key listings and collection queries, it forwards draft-item
 * operations: active and inActive, removal by map or by id and org unit, deletion of other data,
 * and copying data sources and take-data conditions from one draft item to another.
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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.app.DraftItemController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public class DraftItem extends com.dornemex.eas.framework.TreeBase implements IDraftItem
{
    public DraftItem()
    {
        super();
        // Both constructors register this instance for IDraftItem after super(), so the interface
        // is registered whichever constructor built the object.
        registerInterface(IDraftItem.class, this);
    }
    public DraftItem(Context ctx)
    {
        super(ctx);
        registerInterface(IDraftItem.class, this);
    }
    public com.dornemex.bos.util.BOSObjectType getType()
    {
        // DraftItemFactory builds objects with the same type code string, so the two must stay
        // equal.
        return new com.dornemex.bos.util.BOSObjectType("3A5945C2");
    }
    private DraftItemController getController() throws BOSException
    {
        // The cast requires the framework to have bound a DraftItemController for this type. Any
        // other controller fails here with ClassCastException on every call.
        return (DraftItemController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is identified: by primary key, by
     * FilterInfo, or by an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Every method below follows this pattern. It calls the controller with this object's
            // Context and wraps a RemoteException in EJBRemoteException, while BOSException and
            // EASBizException pass through unchanged.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DraftItemInfo getDraftItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDraftItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DraftItemInfo getDraftItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDraftItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DraftItemInfo getDraftItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDraftItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the new record. The two-argument overload instead
     * receives the key from the caller and returns nothing.
     */
    public IObjectPK addnew(DraftItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(DraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This method declares only BOSException, so unlike update, callers need not catch
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, DraftItemInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Keys can be listed three ways: all of them, by OQL, or by filter with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection queries declare only BOSException, so unlike the key queries they throw no
     * EASBizException.
     */
    public DraftItemCollection getDraftItemCollection() throws BOSException
    {
        try {
            return getController().getDraftItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DraftItemCollection getDraftItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDraftItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DraftItemCollection getDraftItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getDraftItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return a key array from the controller. The array overload takes
     * keys and returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three ids pass straight through without any null check here, and the boolean result is
     * whatever the controller returns.
     */
    public boolean deleteOtherData(String orgUnitID, String draftItemID, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            return getController().deleteOtherData(getContext(), orgUnitID, draftItemID, companyOrgUnitID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * active and inActive both forward the same pair of ids, a bill id and a relation id, in that
     * order.
     */
    public void active(String billId, String relationId) throws BOSException, EASBizException
    {
        try {
            getController().active(getContext(), billId, relationId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void inActive(String billId, String relationId) throws BOSException, EASBizException
    {
        try {
            getController().inActive(getContext(), billId, relationId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The ArrayList comes from the controller unchanged, and its element type is not fixed by this
     * signature.
     */
    public ArrayList remove(Map idList) throws BOSException, EASBizException
    {
        try {
            return getController().remove(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-item removal also needs the id of the owning org unit.
     */
    public void remove(String draftItemId, String belongOrgUnit) throws BOSException, EASBizException
    {
        try {
            getController().remove(getContext(), draftItemId, belongOrgUnit);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void copyDataSourceAndTakeDataCondition(String selectedDraftItemId, String newDraftItemId, String companyOrgUnitId, String orgUnitId) throws BOSException, EASBizException
    {
        try {
            // Argument order matters here: selected draft item, new draft item, company org unit,
            // then org unit. All four are strings, so swapping them still compiles.
            getController().copyDataSourceAndTakeDataCondition(getContext(), selectedDraftItemId, newDraftItemId, companyOrgUnitId, orgUnitId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
