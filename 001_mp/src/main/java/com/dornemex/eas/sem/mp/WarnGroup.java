/*
 * Client-side business object for WarnGroup records, extending DataBase. Each read passes this
 * object's Context to the WarnGroupController from the framework and returns the result unchanged.
 * It supports single lookups by key, key plus selector or OQL; collection reads whole, by view or
 * by OQL; and getLowestValue. A RemoteException is rewrapped as EJBRemoteException, so callers see
 * only that wrapper or the declared exceptions.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.WarnGroupController;
import java.rmi.RemoteException;

public class WarnGroup extends DataBase implements IWarnGroup
{
    public WarnGroup()
    {
        super();
        // Registering under IWarnGroup lets the framework map that interface to this instance;
        // both constructors must do it.
        registerInterface(IWarnGroup.class, this);
    }
    public WarnGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IWarnGroup.class, this);
    }
    public BOSObjectType getType()
    {
        // Matches the code WarnGroupFactory uses, tying both to one business object type.
        return new BOSObjectType("25C806D9");
    }
    private WarnGroupController getController() throws BOSException
    {
        // The generic controller is fetched and cast on each call rather than stored.
        return (WarnGroupController)getBizController();
    }
    public WarnGroupInfo getWarnGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Context goes along explicitly because the controller methods expect it as their
            // first argument.
            return getController().getWarnGroupInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is converted here; BOSException and EASBizException pass
            // through as thrown.
            throw new EJBRemoteException(err);
        }
    }
    public WarnGroupInfo getWarnGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getWarnGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WarnGroupInfo getWarnGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string reaches the controller unparsed and unchecked.
            return getController().getWarnGroupInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WarnGroupCollection getWarnGroupCollection() throws BOSException
    {
        try {
            return getController().getWarnGroupCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WarnGroupCollection getWarnGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is forwarded unchanged; how a null view behaves is left to the controller.
            return getController().getWarnGroupCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public WarnGroupCollection getWarnGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getWarnGroupCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike the Info lookups, which also declare EASBizException; the
     * choice of value is made entirely by the controller.
     */
    public WarnGroupInfo getLowestValue() throws BOSException
    {
        try {
            return getController().getLowestValue(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
