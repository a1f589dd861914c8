/*
 * Client-side facade for the BSC display schema object, built on CoreBase. Each method takes the
 * current Context from getContext, hands it and its arguments to the DisplaySchemaBSCController
 * obtained from getBizController, and returns whatever comes back. A RemoteException from the
 * controller is rethrown as EJBRemoteException, so no method declares RemoteException.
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
import com.dornemex.eas.sem.mp.app.DisplaySchemaBSCController;
import java.rmi.RemoteException;

public class DisplaySchemaBSC extends CoreBase implements IDisplaySchemaBSC
{
    public DisplaySchemaBSC()
    {
        super();
        // Registers this instance under IDisplaySchemaBSC. Both constructors do this, so the
        // choice of constructor does not change which interface it serves.
        registerInterface(IDisplaySchemaBSC.class, this);
    }
    public DisplaySchemaBSC(Context ctx)
    {
        super(ctx);
        registerInterface(IDisplaySchemaBSC.class, this);
    }
    public BOSObjectType getType()
    {
        // DisplaySchemaBSCFactory passes this same literal, so the two must stay equal.
        return new BOSObjectType("006B7997");
    }
    private DisplaySchemaBSCController getController() throws BOSException
    {
        // Fails with ClassCastException if the bound controller is not a
        // DisplaySchemaBSCController. All lookups below depend on this cast.
        return (DisplaySchemaBSCController)getBizController();
    }
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDisplaySchemaBSCInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Converts the remote failure into the exception type the interface methods use. Each
            // method below does the same.
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Forwards the selector unchanged next to the key.
            return getController().getDisplaySchemaBSCInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Passes the OQL string through without any check.
            return getController().getDisplaySchemaBSCInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection() throws BOSException
    {
        try {
            // Only the Context goes to the controller here, with no view or query to narrow the
            // result.
            return getController().getDisplaySchemaBSCCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDisplaySchemaBSCCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(String oql) throws BOSException
    {
        try {
            return getController().getDisplaySchemaBSCCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
