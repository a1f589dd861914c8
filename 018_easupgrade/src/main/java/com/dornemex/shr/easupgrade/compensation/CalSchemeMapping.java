/*
 * Client-side handle for the CalSchemeMapping business object, built on DataBase. Every public
 * method takes the CalSchemeMappingController from getBizController, prepends this handle's
 * Context to the arguments, and returns whatever the controller returns. Besides lookups by view,
 * OQL or primary key, it forwards several operations that take or return raw java.util.Map values.
 * A RemoteException is converted to EJBRemoteException, and EASBizException passes through
 * unchanged. Apart from the base class, no state is held, so calls share nothing but the Context.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.easupgrade.compensation.app.CalSchemeMappingController;
import java.rmi.RemoteException;

public class CalSchemeMapping extends com.dornemex.eas.framework.DataBase implements ICalSchemeMapping
{
    public CalSchemeMapping()
    {
        super();
        registerInterface(ICalSchemeMapping.class, this);
    }
    public CalSchemeMapping(Context ctx)
    {
        super(ctx);
        // The Context constructor and the no-argument constructor both register ICalSchemeMapping
        // for this instance, so either path exposes the same interface.
        registerInterface(ICalSchemeMapping.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key must match CalSchemeMappingFactory and CalSchemeMappingInfo.getBOSType,
        // since all three refer to one business type.
        return new BOSObjectType("5D2A6B1D");
    }
    private CalSchemeMappingController getController() throws BOSException
    {
        // The cast expects a CalSchemeMappingController; a different controller type fails here
        // with ClassCastException before any remote call.
        return (CalSchemeMappingController) getBizController();
    }
    public CalSchemeMappingCollection getCalSchemeMappingCollection() throws BOSException
    {
        try {
            // Only the Context is sent, so which records come back is decided entirely by the
            // controller.
            return getController().getCalSchemeMappingCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingCollection getCalSchemeMappingCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCalSchemeMappingCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingCollection getCalSchemeMappingCollection(String oql) throws BOSException
    {
        try {
            // The OQL text is forwarded verbatim; this class does no parsing or validation of it.
            return getController().getCalSchemeMappingCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingInfo getCalSchemeMappingInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCalSchemeMappingInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CalSchemeMappingInfo getCalSchemeMappingInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCalSchemeMappingInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void backUp() throws BOSException, EASBizException
    {
        try {
            // No value comes back, so success is signalled only by the absence of an exception.
            getController().backUp(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void getOutCalScheme(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The raw Map is handed over as is, so its keys and value types are checked neither at
            // compile time nor here.
            getController().getOutCalScheme(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.Map getCalSchemeMap() throws BOSException, EASBizException
    {
        try {
            // The returned raw Map comes straight from the controller, and callers must cast its
            // keys and values themselves.
            return getController().getCalSchemeMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.Map getOutSchemeMap() throws BOSException, EASBizException
    {
        try {
            return getController().getOutSchemeMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void synchMappingData(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The parameter Map is passed unchanged, and any change in data happens on the
            // controller side; this method only forwards the call and wraps RemoteException.
            getController().synchMappingData(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
