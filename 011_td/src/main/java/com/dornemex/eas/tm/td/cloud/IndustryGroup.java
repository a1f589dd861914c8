/*
 * Client-side business object for IndustryGroup data, built on DataBase rather than a bill base.
 * Each public query method casts the registered business controller, passes the object's context
 * with the caller's pk, selector, view or OQL, and returns the controller's result unchanged. A
 * RemoteException is rethrown as EJBRemoteException. IndustryGroupFactory uses the same type
 * string that getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.IndustryGroupController;

import java.rmi.RemoteException;

public class IndustryGroup extends DataBase implements IIndustryGroup
{
    /**
     * Each constructor registers this instance under IIndustryGroup after super, so the interface
     * is bound for both creation paths.
     */
    public IndustryGroup()
    {
        super();
        registerInterface(IIndustryGroup.class, this);
    }
    public IndustryGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IIndustryGroup.class, this);
    }
    /**
     * The returned type string has to stay equal to the one in IndustryGroupFactory; a mismatch
     * makes factory requests refer to another type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("39E03C8D");
    }
    /**
     * If the business controller is of any other class, each query fails here with
     * ClassCastException rather than BOSException.
     */
    private IndustryGroupController getController() throws BOSException
    {
        return (IndustryGroupController)getBizController();
    }
    /**
     *获得IndustryGroupInfo
     */
    public IndustryGroupInfo getIndustryGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        // Only RemoteException is translated; EASBizException and BOSException from the controller
        // pass to the caller unchanged.
        try {
            return getController().getIndustryGroupInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IndustryGroupInfo
     */
    public IndustryGroupInfo getIndustryGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // selector is handed on with pk and decides which properties the controller loads.
            return getController().getIndustryGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IndustryGroupInfo
     */
    public IndustryGroupInfo getIndustryGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text goes to the controller without checks.
            return getController().getIndustryGroupInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IndustryGroupInfo集合
     */
    public IndustryGroupCollection getIndustryGroupCollection() throws BOSException
    {
        try {
            // With no view or OQL, the selection rests entirely with the controller.
            return getController().getIndustryGroupCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IndustryGroupInfo集合
     */
    public IndustryGroupCollection getIndustryGroupCollection(EntityViewInfo viewInfo) throws BOSException
    {
        try {
            // viewInfo is forwarded as given, including null.
            return getController().getIndustryGroupCollection(getContext(), viewInfo);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获得IndustryGroupInfo集合
     */
    public IndustryGroupCollection getIndustryGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getIndustryGroupCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
