/*
 * Client-side handle for the CmpItemMapping business object, built on DataBase. Every public
 * method casts the result of getBizController to CmpItemMappingController, passes this handle's
 * Context plus any arguments, and returns the controller's answer without change. Beyond lookups
 * by view, OQL or primary key, it forwards several no-argument operations and map-returning
 * queries, and two calls that take a raw Map. RemoteException is rethrown as EJBRemoteException so
 * callers deal only with BOS and business exceptions, and EASBizException passes through
 * unchanged. The handle keeps no state of its own, so calls can be made in any order as far as
 * this class is concerned.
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
import com.dornemex.shr.easupgrade.compensation.app.CmpItemMappingController;
import java.rmi.RemoteException;

public class CmpItemMapping extends com.dornemex.eas.framework.DataBase implements ICmpItemMapping
{
    public CmpItemMapping()
    {
        super();
        // Both constructors register ICmpItemMapping for this instance, keeping the no-argument
        // and Context paths equivalent.
        registerInterface(ICmpItemMapping.class, this);
    }
    public CmpItemMapping(Context ctx)
    {
        super(ctx);
        registerInterface(ICmpItemMapping.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key must equal the one in CmpItemMappingFactory and
        // CmpItemMappingInfo.getBOSType, since all three describe one business type.
        return new BOSObjectType("5D2A6B1F");
    }
    private CmpItemMappingController getController() throws BOSException
    {
        // The cast expects a CmpItemMappingController; any other controller fails here with
        // ClassCastException before a remote call is attempted.
        return (CmpItemMappingController) getBizController();
    }
    public CmpItemMappingCollection getCmpItemMappingCollection() throws BOSException
    {
        try {
            // Only the Context is sent, so the controller alone decides which records are
            // returned.
            return getController().getCmpItemMappingCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingCollection getCmpItemMappingCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCmpItemMappingCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingCollection getCmpItemMappingCollection(String oql) throws BOSException
    {
        try {
            // The OQL text is passed through verbatim, and nothing here parses or checks it.
            return getController().getCmpItemMappingCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingInfo getCmpItemMappingInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCmpItemMappingInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CmpItemMappingInfo getCmpItemMappingInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCmpItemMappingInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void backUp() throws BOSException, EASBizException
    {
        try {
            // Nothing is returned, so a caller learns of failure only through a thrown exception.
            getController().backUp(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void getOutCmpItem(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The raw Map is forwarded as is, so the keys and value types it needs are checked
            // neither by the compiler nor here.
            getController().getOutCmpItem(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void autoMatch() throws BOSException, EASBizException
    {
        try {
            // autoMatch sends only the Context; any inputs it uses must already be available to
            // the controller.
            getController().autoMatch(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.Map getMappingMap() throws BOSException, EASBizException
    {
        try {
            // Each of the Map getters returns the controller's raw Map unchanged, and callers must
            // cast keys and values themselves.
            return getController().getMappingMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.Map getCmpItemMap() throws BOSException, EASBizException
    {
        try {
            return getController().getCmpItemMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.Map getOutCmpItemMap() throws BOSException, EASBizException
    {
        try {
            return getController().getOutCmpItemMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public java.util.Map getAdminMap() throws BOSException, EASBizException
    {
        try {
            return getController().getAdminMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void synchMappingData(java.util.Map param) throws BOSException, EASBizException
    {
        try {
            // The parameter Map is handed over unchanged and no result comes back; errors surface
            // only as exceptions.
            getController().synchMappingData(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
