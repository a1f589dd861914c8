/*
 * Handles KPIWarnParam records on the client side, built on CoreBase. Every method fetches
 * KPIWarnParamController, puts the current context before the caller's arguments, and returns
 * whatever the controller returns. A RemoteException is rethrown as EJBRemoteException. Beyond
 * single-record loads (by key, key with selector, or OQL) and collection loads (by OQL, view, or
 * unfiltered), calcCurrentValue asks the controller to compute the current value for one record.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.KPIWarnParamController;
import java.rmi.RemoteException;

public class KPIWarnParam extends CoreBase implements IKPIWarnParam
{
    /**
     * Both constructors register this object as the IKPIWarnParam implementation after the base
     * constructor; only the second sets a Context.
     */
    public KPIWarnParam()
    {
        super();
        registerInterface(IKPIWarnParam.class, this);
    }
    public KPIWarnParam(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIWarnParam.class, this);
    }
    public BOSObjectType getType()
    {
        // This is the type code KPIWarnParamFactory uses to create instances.
        return new BOSObjectType("80035F23");
    }
    private KPIWarnParamController getController() throws BOSException
    {
        // The cast is repeated on every call; nothing is cached in this class.
        return (KPIWarnParamController)getBizController();
    }
    public KPIWarnParamInfo getKPIWarnParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnParamInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamInfo getKPIWarnParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Works like the key-only load, with the selector also passed to the controller.
            return getController().getKPIWarnParamInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamInfo getKPIWarnParamInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnParamInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamCollection getKPIWarnParamCollection(String oql) throws BOSException
    {
        try {
            // Collection loads declare only BOSException, unlike the single-record loads above.
            return getController().getKPIWarnParamCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamCollection getKPIWarnParamCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIWarnParamCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnParamCollection getKPIWarnParamCollection() throws BOSException
    {
        try {
            // With no filter argument, the controller receives only the context.
            return getController().getKPIWarnParamCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Nothing is returned here, so any result of the calculation stays with the controller.
     * Failures arrive as BOSException, EASBizException, or EJBRemoteException wrapping a
     * RemoteException.
     */
    public void calcCurrentValue(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().calcCurrentValue(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
