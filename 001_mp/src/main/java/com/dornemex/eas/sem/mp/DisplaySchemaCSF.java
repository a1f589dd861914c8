/*
 * Client-side facade for the CSF display schema object, built on CoreBase. Each call reads the
 * Context via getContext, forwards it with the caller's arguments to the
 * DisplaySchemaCSFController from getBizController, and returns the controller's answer as is. A
 * RemoteException from the controller is rethrown as EJBRemoteException, so no method declares
 * RemoteException.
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
import com.dornemex.eas.sem.mp.app.DisplaySchemaCSFController;
import java.rmi.RemoteException;

public class DisplaySchemaCSF extends CoreBase implements IDisplaySchemaCSF
{
    public DisplaySchemaCSF()
    {
        super();
        registerInterface(IDisplaySchemaCSF.class, this);
    }
    public DisplaySchemaCSF(Context ctx)
    {
        super(ctx);
        // Both constructors register the IDisplaySchemaCSF interface, so an instance from either
        // path serves that interface.
        registerInterface(IDisplaySchemaCSF.class, this);
    }
    public BOSObjectType getType()
    {
        // DisplaySchemaCSFFactory uses this same literal, so the two have to match.
        return new BOSObjectType("F38936A7");
    }
    private DisplaySchemaCSFController getController() throws BOSException
    {
        // Throws ClassCastException if another controller type is bound. Every lookup in the class
        // calls this first.
        return (DisplaySchemaCSFController)getBizController();
    }
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDisplaySchemaCSFInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Remote failures are wrapped here, the same way as in each method that follows.
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Hands the selector to the controller unchanged.
            return getController().getDisplaySchemaCSFInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is forwarded without validation.
            return getController().getDisplaySchemaCSFInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection() throws BOSException
    {
        try {
            // With no view or OQL, only the Context reaches the controller.
            return getController().getDisplaySchemaCSFCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDisplaySchemaCSFCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(String oql) throws BOSException
    {
        try {
            return getController().getDisplaySchemaCSFCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
