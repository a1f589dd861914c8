/*
 * Client-side business object for bank account records that forwards each query to a
 * BankAccountCController. Each public method fetches the controller, adds the current context
 * ahead of the caller's arguments and returns the controller's collection or single record. A
 * RemoteException from the call is rethrown as an EJBRemoteException, while BOSException and
 * EASBizException pass through unchanged.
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
import com.dornemex.eas.tm.td.cloud.app.BankAccountCController;

import java.rmi.RemoteException;

public class BankAccountC extends CoreBillBase implements IBankAccountC
{
    public BankAccountC()
    {
        super();
        // Registers this object as the IBankAccountC implementation; both constructors do so, so
        // the interface is available however the object is built.
        registerInterface(IBankAccountC.class, this);
    }
    public BankAccountC(Context ctx)
    {
        super(ctx);
        registerInterface(IBankAccountC.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("C2AD5346");
    }
    /**
     * Casts the inherited business controller, so every query here depends on that controller
     * being a BankAccountCController.
     */
    private BankAccountCController getController() throws BOSException
    {
        return (BankAccountCController)getBizController();
    }
    public BankAccountCCollection getBankAccountCCollection() throws BOSException
    {
        try {
            // No view or OQL filter is passed, so the controller alone decides which records come
            // back.
            return getController().getBankAccountCCollection(getContext());
        }
        catch(RemoteException err)
        {
            // Wraps the checked RemoteException so that it leaves this method without appearing in
            // the throws clause.
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCCollection getBankAccountCCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBankAccountCCollection(getContext(), view);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCCollection getBankAccountCCollection(String oql) throws BOSException
    {
        try {
            return getController().getBankAccountCCollection(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCInfo getBankAccountCInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountCInfo(getContext(), pk);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCInfo getBankAccountCInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountCInfo(getContext(), pk, selector);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Fetches a single record by an OQL string instead of a primary key; an EASBizException from
     * the controller reaches the caller unchanged.
     */
    public BankAccountCInfo getBankAccountCInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountCInfo(getContext(), oql);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
}
