/*
 * Client-side facade for the RPT display schema object, built on CoreBase. Each method takes the
 * current Context from getContext, forwards it and its arguments to the DisplaySchemaRPTController
 * from getBizController, and returns that result unaltered. A RemoteException from the controller
 * is rethrown as EJBRemoteException, so no method declares RemoteException.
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
import com.dornemex.eas.sem.mp.app.DisplaySchemaRPTController;
import java.rmi.RemoteException;

public class DisplaySchemaRPT extends CoreBase implements IDisplaySchemaRPT
{
    public DisplaySchemaRPT()
    {
        super();
        // Both constructors register IDisplaySchemaRPT, so an instance from either constructor
        // serves that interface.
        registerInterface(IDisplaySchemaRPT.class, this);
    }
    public DisplaySchemaRPT(Context ctx)
    {
        super(ctx);
        registerInterface(IDisplaySchemaRPT.class, this);
    }
    public BOSObjectType getType()
    {
        // DisplaySchemaRPTFactory uses this same literal, so the two must stay in step.
        return new BOSObjectType("6AF442B3");
    }
    private DisplaySchemaRPTController getController() throws BOSException
    {
        // Throws ClassCastException if another controller type is bound. Every lookup below runs
        // through this cast.
        return (DisplaySchemaRPTController)getBizController();
    }
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDisplaySchemaRPTInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Remote failure wrapping, repeated in each method after this one.
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector goes to the controller as given.
            return getController().getDisplaySchemaRPTInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is forwarded without inspection.
            return getController().getDisplaySchemaRPTInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection() throws BOSException
    {
        try {
            // Only the Context is passed, with no view or query.
            return getController().getDisplaySchemaRPTCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // Hands the EntityViewInfo view through unchanged.
            return getController().getDisplaySchemaRPTCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(String oql) throws BOSException
    {
        try {
            return getController().getDisplaySchemaRPTCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
