/*
 * Read-only delegate for detail item data entries, built on CoreBase rather than DataBase. Each
 * constructor binds the object to IDetailItemDataEntry. Every lookup fetches the
 * DetailItemDataEntryController through getBizController and forwards the arguments with
 * getContext(). One entry can be fetched by key, by key with a SelectorItemCollection, or by OQL.
 * Entry collections can be fetched with no filter, by an EntityViewInfo, or by OQL. Results come
 * back as given; a RemoteException is caught in each method and rethrown as EJBRemoteException,
 * while BOSException and EASBizException pass straight through.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.structure.app.DetailItemDataEntryController;
import java.rmi.RemoteException;

public class DetailItemDataEntry extends CoreBase implements IDetailItemDataEntry
{
    public DetailItemDataEntry()
    {
        super();
        // The interface is registered only after super() returns, in both the no-argument and the
        // Context constructor.
        registerInterface(IDetailItemDataEntry.class, this);
    }
    public DetailItemDataEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IDetailItemDataEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns a fresh BOSObjectType made from one fixed key on each call.
        return new BOSObjectType("9DA4F0CE");
    }
    private DetailItemDataEntryController getController() throws BOSException
    {
        // A controller of any other class fails this cast with ClassCastException. A BOSException
        // raised by getBizController reaches the caller as is.
        return (DetailItemDataEntryController)getBizController();
    }
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDetailItemDataEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDetailItemDataEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataEntryInfo getDetailItemDataEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDetailItemDataEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection() throws BOSException
    {
        try {
            return getController().getDetailItemDataEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDetailItemDataEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DetailItemDataEntryCollection getDetailItemDataEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getDetailItemDataEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
