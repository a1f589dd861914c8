/*
 * Client-side business object for EdgeGroup records. Each public method fetches the controller
 * from getBizController, calls the matching controller method with this object's Context
 * prepended, and returns the result unchanged. Lookups come in three forms: by primary key, by key
 * with a field selector, or by an OQL string. checkEdge forwards a boolean check the same way. Any
 * RemoteException from the controller is rewrapped as EJBRemoteException, so callers only ever see
 * BOSException and EASBizException.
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
import com.dornemex.eas.sem.mp.app.EdgeGroupController;
import java.rmi.RemoteException;

public class EdgeGroup extends DataBase implements IEdgeGroup
{
    /**
     * Both constructors register this object under IEdgeGroup. Only the Context-taking one passes
     * a context up to DataBase.
     */
    public EdgeGroup()
    {
        super();
        registerInterface(IEdgeGroup.class, this);
    }
    public EdgeGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IEdgeGroup.class, this);
    }
    /**
     * Returns the same type string that EdgeGroupFactory uses for every instance it creates, so
     * keep the two in step.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9B5B9602");
    }
    /**
     * Casts whatever getBizController returns, so a controller of any other type fails here with
     * ClassCastException.
     */
    private EdgeGroupController getController() throws BOSException
    {
        return (EdgeGroupController)getBizController();
    }
    public EdgeGroupInfo getEdgeGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getEdgeGroupInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // Rewrapping keeps the declared exceptions to BOSException and EASBizException, and
            // every method below repeats this pattern.
            throw new EJBRemoteException(err);
        }
    }
    public EdgeGroupInfo getEdgeGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getEdgeGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeGroupInfo getEdgeGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getEdgeGroupInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeGroupCollection getEdgeGroupCollection() throws BOSException
    {
        try {
            return getController().getEdgeGroupCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeGroupCollection getEdgeGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getEdgeGroupCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeGroupCollection getEdgeGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getEdgeGroupCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean checkEdge() throws BOSException
    {
        try {
            return getController().checkEdge(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
