/*
 * Client-side business object for UpdateSchemaKPIRela records. Every read passes this object's own
 * Context to the UpdateSchemaKPIRelaController that the framework supplies, and returns the
 * controller's answer unchanged. A single Info can be looked up by key, by key plus selector, or
 * by OQL string. A collection can be read whole, filtered by a view, or filtered by OQL. A
 * RemoteException from the controller is rewrapped, so callers never see the raw RemoteException.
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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.sem.mp.app.UpdateSchemaKPIRelaController;
import java.rmi.RemoteException;

public class UpdateSchemaKPIRela extends ObjectBase implements IUpdateSchemaKPIRela
{
    public UpdateSchemaKPIRela()
    {
        super();
        // Registering under IUpdateSchemaKPIRela lets the framework resolve that interface to this
        // instance; both constructors do it, whichever one is used.
        registerInterface(IUpdateSchemaKPIRela.class, this);
    }
    public UpdateSchemaKPIRela(Context ctx)
    {
        super(ctx);
        registerInterface(IUpdateSchemaKPIRela.class, this);
    }
    /**
     * Same type code that UpdateSchemaKPIRelaFactory uses, so objects made here and there share
     * one type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1F4118C2");
    }
    /**
     * Casts the framework's generic controller on every call; nothing is cached in this class.
     */
    private UpdateSchemaKPIRelaController getController() throws BOSException
    {
        return (UpdateSchemaKPIRelaController)getBizController();
    }
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The context is passed explicitly on each call because the controller methods take it
            // as their first argument.
            return getController().getUpdateSchemaKPIRelaInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is converted; BOSException and EASBizException from the
            // controller pass straight through.
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Same path as the key lookup, with the selector handed to the controller untouched.
            return getController().getUpdateSchemaKPIRelaInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaKPIRelaInfo getUpdateSchemaKPIRelaInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text goes to the controller as is; nothing here parses or checks it.
            return getController().getUpdateSchemaKPIRelaInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection() throws BOSException
    {
        try {
            // No filter: returns whatever collection the controller yields for this context.
            return getController().getUpdateSchemaKPIRelaCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed through unchanged, so how a null or empty view is handled is up
            // to the controller.
            return getController().getUpdateSchemaKPIRelaCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public UpdateSchemaKPIRelaCollection getUpdateSchemaKPIRelaCollection(String oql) throws BOSException
    {
        try {
            return getController().getUpdateSchemaKPIRelaCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
