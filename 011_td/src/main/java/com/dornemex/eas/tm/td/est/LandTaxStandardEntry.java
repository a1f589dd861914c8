/*
 * Client-side access object for LandTaxStandardEntryInfo records, built on CoreBillEntryBase and
 * published as ILandTaxStandardEntry. Every operation fetches the LandTaxStandardEntryController
 * through getBizController, prepends getContext() to the caller's arguments and returns the
 * controller's value unchanged. RemoteException is the only exception caught, and it is rethrown
 * wrapped in EJBRemoteException. Calls may come in any order, because the object keeps no state
 * between them beyond what the base class holds.
 */
package com.dornemex.eas.tm.td.est;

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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.est.app.LandTaxStandardEntryController;
import java.rmi.RemoteException;

public class LandTaxStandardEntry extends CoreBillEntryBase implements ILandTaxStandardEntry
{
    /**
     * registerInterface runs only after the base constructor and records this object as the
     * ILandTaxStandardEntry implementation.
     */
    public LandTaxStandardEntry()
    {
        super();
        registerInterface(ILandTaxStandardEntry.class, this);
    }
    /**
     * All later controller calls receive this Context through getContext().
     */
    public LandTaxStandardEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ILandTaxStandardEntry.class, this);
    }
    /**
     * Each call constructs a new BOSObjectType from the same fixed code rather than reusing one
     * instance.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("F4179858");
    }
    /**
     * Resolved on every operation; a controller of an unexpected class makes the cast throw
     * ClassCastException.
     */
    private LandTaxStandardEntryController getController() throws BOSException
    {
        return (LandTaxStandardEntryController)getBizController();
    }
    /**
     * The three exists forms identify the record by key, by FilterInfo or by OQL string, and
     * return the controller's boolean directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Converting the RemoteException keeps it off the public signatures; the original
            // exception is passed into the wrapper.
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
    /**
     * Read by key. The overload below also sends a SelectorItemCollection, and the String overload
     * locates the record through OQL.
     */
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getLandTaxStandardEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getLandTaxStandardEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandTaxStandardEntryInfo getLandTaxStandardEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getLandTaxStandardEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The returned IObjectPK comes from the controller; the overload below takes the key from the
     * caller and returns void.
     */
    public IObjectPK addnew(LandTaxStandardEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update needs both the key and the model; updatePartial sends no separate key, only the model
     * and a SelectorItemCollection.
     */
    public void update(IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(LandTaxStandardEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, whereas update and updatePartial also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, LandTaxStandardEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key; the other delete forms take a FilterInfo, an OQL string or an
     * array of keys.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
    /**
     * Both the filter and the sort collection are forwarded as given, so any ordering of the
     * returned keys comes from the controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortColl);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection reads declare BOSException only and pass either the context alone, an
     * EntityViewInfo, or an OQL string.
     */
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection() throws BOSException
    {
        try {
            return getController().getLandTaxStandardEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getLandTaxStandardEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public LandTaxStandardEntryCollection getLandTaxStandardEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getLandTaxStandardEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletions return the IObjectPK array the controller reports, and it is
     * not inspected here.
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
    /**
     * The array form returns nothing, so callers that need the deleted keys must keep the array
     * they passed in.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
