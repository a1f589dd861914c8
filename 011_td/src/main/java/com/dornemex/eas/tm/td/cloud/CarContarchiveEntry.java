/*
 * Entry-level business object for CarContarchiveEntryInfo reads. Each public method casts the
 * framework controller to CarContarchiveEntryController and forwards this object's context with
 * the caller's key, selector, view or OQL string, returning the result unchanged. Both
 * constructors register the object under ICarContarchiveEntry, and getType supplies the type
 * string shared with CarContarchiveEntryFactory. A RemoteException from the controller is rethrown
 * wrapped in an EJBRemoteException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.CarContarchiveEntryController;

import java.rmi.RemoteException;

public class CarContarchiveEntry extends CoreBillEntryBase implements ICarContarchiveEntry
{
    public CarContarchiveEntry()
    {
        super();
        // Registers this object as ICarContarchiveEntry. The Context constructor repeats the call,
        // so either construction path exposes the interface.
        registerInterface(ICarContarchiveEntry.class, this);
    }
    public CarContarchiveEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICarContarchiveEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the same string that CarContarchiveEntryFactory uses, so keep both equal.
        return new BOSObjectType("1D244542");
    }
    private CarContarchiveEntryController getController() throws BOSException
    {
        // Throws ClassCastException if getBizController yields anything other than a
        // CarContarchiveEntryController.
        return (CarContarchiveEntryController)getBizController();
    }
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCarContarchiveEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only a RemoteException is converted; an EASBizException from the controller reaches
            // the caller as thrown.
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded unchanged alongside the key.
            return getController().getCarContarchiveEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveEntryInfo getCarContarchiveEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCarContarchiveEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection() throws BOSException
    {
        try {
            // This is an unfiltered read, so the controller receives only the context.
            return getController().getCarContarchiveEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCarContarchiveEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveEntryCollection getCarContarchiveEntryCollection(String oql) throws BOSException
    {
        try {
            // The OQL string is forwarded here without any checking.
            return getController().getCarContarchiveEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
