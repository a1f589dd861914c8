/*
 * Bill-level business object that answers CarContarchiveInfo and CarContarchiveCollection reads.
 * It hands each call, together with its own context, to the controller cast to
 * CarContarchiveController. Lookups go by primary key, by key plus selector, or by OQL string, and
 * collections come unfiltered, by entity view, or by OQL. Both constructors register the object
 * under ICarContarchive. A RemoteException from the controller is rethrown wrapped in an
 * EJBRemoteException.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.CarContarchiveController;

import java.rmi.RemoteException;

public class CarContarchive extends CoreBillBase implements ICarContarchive
{
    public CarContarchive()
    {
        super();
        // Binds the object to ICarContarchive. The Context constructor repeats this, so both
        // construction paths expose the interface.
        registerInterface(ICarContarchive.class, this);
    }
    public CarContarchive(Context ctx)
    {
        super(ctx);
        registerInterface(ICarContarchive.class, this);
    }
    public BOSObjectType getType()
    {
        // This matches the type string that CarContarchiveFactory uses, so keep the two equal.
        return new BOSObjectType("C94F7D10");
    }
    private CarContarchiveController getController() throws BOSException
    {
        // A controller of any other type makes this cast throw ClassCastException before any query
        // runs.
        return (CarContarchiveController)getBizController();
    }
    public CarContarchiveCollection getCarContarchiveCollection() throws BOSException
    {
        try {
            // No view or OQL is given, so only the context goes to the controller.
            return getController().getCarContarchiveCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveCollection getCarContarchiveCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCarContarchiveCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveCollection getCarContarchiveCollection(String oql) throws BOSException
    {
        try {
            return getController().getCarContarchiveCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveInfo getCarContarchiveInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // An EASBizException from the controller passes through untouched; only a
            // RemoteException is converted.
            return getController().getCarContarchiveInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveInfo getCarContarchiveInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCarContarchiveInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CarContarchiveInfo getCarContarchiveInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCarContarchiveInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
