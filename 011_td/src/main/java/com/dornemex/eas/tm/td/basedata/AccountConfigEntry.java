/*
 * Gives callers one local object for reading and changing account configuration entries. Every
 * method hands its context and arguments to the business controller and returns the controller's
 * answer unchanged. Both constructors call registerInterface with IAccountConfigEntry right after
 * the parent constructor. A RemoteException from the controller is always rethrown wrapped in
 * EJBRemoteException, so callers never see the raw remote failure. Besides the usual create, read,
 * update and delete calls, it forwards one copy step that passes three ids to the controller.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.basedata.app.AccountConfigEntryController;
import java.rmi.RemoteException;

public class AccountConfigEntry extends CoreBillEntryBase implements IAccountConfigEntry
{
    public AccountConfigEntry()
    {
        super();
        registerInterface(IAccountConfigEntry.class, this);
    }
    public AccountConfigEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IAccountConfigEntry.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("256EE435");
    }
    /**
     * The controller comes from getBizController and is cast on each call; if it is not an
     * AccountConfigEntryController, the cast throws ClassCastException before any remote call is
     * made.
     */
    private AccountConfigEntryController getController() throws BOSException
    {
        return (AccountConfigEntryController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked: by key, by filter, or by
     * an OQL string passed through as is.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The methods declare no RemoteException, so each one catches it and throws
            // EJBRemoteException instead; Java allows this only because that type is unchecked or
            // one of the declared exceptions.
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
    public AccountConfigEntryInfo getAccountConfigEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAccountConfigEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AccountConfigEntryInfo getAccountConfigEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getAccountConfigEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AccountConfigEntryInfo getAccountConfigEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAccountConfigEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller reports for the new entry, whereas the two-argument form
     * below takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(AccountConfigEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, AccountConfigEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update takes the key and the full model, while updatePartial below sends a selector in place
     * of a key.
     */
    public void update(IObjectPK pk, AccountConfigEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, no key is passed here; the model and the selector go to the controller
     * together.
     */
    public void updatePartial(AccountConfigEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so no checked EASBizException can reach the
     * caller from here.
     */
    public void updateBigObject(IObjectPK pk, AccountConfigEntryInfo model) throws BOSException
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
     * The three getPKList forms return keys for all entries, for an OQL string, or for a filter
     * with a sort order.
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
     * The collection reads declare only BOSException, so they raise no checked EASBizException for
     * callers.
     */
    public AccountConfigEntryCollection getAccountConfigEntryCollection() throws BOSException
    {
        try {
            return getController().getAccountConfigEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AccountConfigEntryCollection getAccountConfigEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAccountConfigEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public AccountConfigEntryCollection getAccountConfigEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getAccountConfigEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return the array of keys the controller gives back, while delete by
     * one key or by an array of keys returns nothing.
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
     * All three ids are strings and are forwarded in the order given, so swapping two of them
     * still compiles and reaches the controller unchanged.
     */
    public void addIntoFieldsMappingWhenCopy(String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException
    {
        try {
            getController().addIntoFieldsMappingWhenCopy(getContext(), orgId, dataSourceId, companyOrgUnitId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
