/*
 * Client facade for KPI warn schema objects. Each public method fetches the business controller,
 * passes the current Context ahead of the caller's arguments, and returns the controller's result
 * unchanged. A RemoteException from the controller is always rewrapped as EJBRemoteException, so
 * callers deal only with the exceptions named in the signatures. Instances normally come from
 * KPIWarnShcemaFactory, which builds the same BOSObjectType that getType returns here.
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
import com.dornemex.eas.sem.mp.app.KPIWarnShcemaController;
import java.rmi.RemoteException;

public class KPIWarnShcema extends CoreBase implements IKPIWarnShcema
{
    public KPIWarnShcema()
    {
        super();
        // Both constructors register this object under IKPIWarnShcema, so it resolves by that
        // interface whichever construction path is used.
        registerInterface(IKPIWarnShcema.class, this);
    }
    public KPIWarnShcema(Context ctx)
    {
        super(ctx);
        registerInterface(IKPIWarnShcema.class, this);
    }
    public BOSObjectType getType()
    {
        // KPIWarnShcemaFactory uses this same type string to create instances, so the two must be
        // changed together.
        return new BOSObjectType("85E2F175");
    }
    private KPIWarnShcemaController getController() throws BOSException
    {
        // The cast assumes the framework bound a KPIWarnShcemaController to this type; any other
        // binding fails here with ClassCastException before a call is made.
        return (KPIWarnShcemaController)getBizController();
    }
    public void execWarnSchema(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().execWarnSchema(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping the checked RemoteException lets it leave a method whose throws clause does
            // not name RemoteException.
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnShcemaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded untouched, leaving the choice of loaded fields to the controller.
     */
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnShcemaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnShcemaInfo getKPIWarnShcemaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getKPIWarnShcemaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection() throws BOSException
    {
        try {
            return getController().getKPIWarnShcemaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getKPIWarnShcemaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public KPIWarnShcemaCollection getKPIWarnShcemaCollection(String oql) throws BOSException
    {
        try {
            return getController().getKPIWarnShcemaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
