/*
 * Client-side facade for SpecificInformationEntry records, built on CoreBillEntryBase. Each method
 * obtains the SpecificInformationEntryController, hands it the current context ahead of the
 * caller's own arguments, and returns its answer as is. A RemoteException from the controller is
 * rethrown wrapped in EJBRemoteException, so callers never have to catch the RMI type. Nothing is
 * stored in this class; every call fetches the controller again through getController.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.SpecificInformationEntryController;

public class SpecificInformationEntry extends CoreBillEntryBase implements ISpecificInformationEntry
{
    /**
     * Both constructors register this object as the ISpecificInformationEntry implementation once
     * the parent exists; this variant builds the parent without a Context.
     */
    public SpecificInformationEntry()
    {
        super();
        registerInterface(ISpecificInformationEntry.class, this);
    }
    /**
     * Same registration, with ctx passed to the CoreBillEntryBase parent.
     */
    public SpecificInformationEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ISpecificInformationEntry.class, this);
    }
    /**
     * A new BOSObjectType is made from the same fixed identifier string on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("506D2A5F");
    }
    /**
     * The cast fails with ClassCastException when getBizController returns anything other than a
     * SpecificInformationEntryController; that exception is not caught anywhere here.
     */
    private SpecificInformationEntryController getController() throws BOSException
    {
        return (SpecificInformationEntryController)getBizController();
    }
    /**
     * The exists overloads take a key, a filter or a query string and return the controller's
     * boolean without changing it.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Fetches a single entry by key; the following overloads add a forwarded selector or select by
     * query string instead.
     */
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationEntryInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationEntryInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSpecificInformationEntryInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands back the key the controller reports for the new entry; the overload below takes the
     * key from the caller and returns nothing.
     */
    public IObjectPK addnew(SpecificInformationEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, SpecificInformationEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, SpecificInformationEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Model and selector go to the controller together; what the selector limits is decided there.
     */
    public void updatePartial(SpecificInformationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException appears in this throws clause, while update also lists EASBizException.
     */
    public void updateBigObject(IObjectPK pk, SpecificInformationEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key removal; the last three methods remove by filter, by query, or by an array of
     * keys.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key listing without loading the entries; the overloads forward a query or a filter plus
     * sorter unchanged.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three collection loaders list only BOSException; this one forwards no view or query.
     */
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection() throws BOSException
    {
        try {
            return getController().getSpecificInformationEntryCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSpecificInformationEntryCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getSpecificInformationEntryCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and query removals return the key array the controller gives back, whereas the array
     * form returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
