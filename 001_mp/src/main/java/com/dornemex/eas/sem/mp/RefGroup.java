/*
 * Client facade for reference groups, combining reads of RefGroupInfo objects and collections with
 * operations that import from a parent, check references, and insert into or delete from KPI data.
 * Each method fetches RefGroupController, passes the current Context first, and returns the
 * controller's result untouched. RemoteException is always rewrapped as EJBRemoteException.
 * RefGroupFactory creates this object using the type string returned by getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.RefGroupController;
import java.rmi.RemoteException;
import java.util.HashMap;

public class RefGroup extends DataBase implements IRefGroup
{
    public RefGroup()
    {
        super();
        // Registering under IRefGroup in both constructors keeps interface lookup working for
        // either path.
        registerInterface(IRefGroup.class, this);
    }
    public RefGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IRefGroup.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("3AFFDA6C");
    }
    private RefGroupController getController() throws BOSException
    {
        return (RefGroupController)getBizController();
    }
    public RefGroupInfo getRefGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRefGroupInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller unchanged, so which fields are loaded is its decision.
     */
    public RefGroupInfo getRefGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRefGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text is not parsed or checked in this layer.
     */
    public RefGroupInfo getRefGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRefGroupInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns every group the controller lists, with no view or OQL to narrow it.
     */
    public RefGroupCollection getRefGroupCollection() throws BOSException
    {
        try {
            return getController().getRefGroupCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RefGroupCollection getRefGroupCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRefGroupCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RefGroupCollection getRefGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getRefGroupCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both the key array and the raw HashMap go to the controller as given; no key or value types
     * are enforced here, so the map's layout is a contract with the controller alone.
     */
    public void importDataFromParent(IObjectPK[] pk, HashMap orgMap) throws BOSException, EASBizException
    {
        try {
            getController().importDataFromParent(getContext(), pk, orgMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The argument is only an IObjectValue, so any value object compiles here; the boolean answer
     * comes entirely from the controller.
     */
    public boolean isRefed(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            return getController().isRefed(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing; failures surface only as the declared exceptions.
     */
    public void insertNewDataToKPI(IObjectValue kpiMode) throws BOSException, EASBizException
    {
        try {
            getController().insertNewDataToKPI(getContext(), kpiMode);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same forwarding pattern as insertNewDataToKPI, applied to the given value object.
     */
    public void deleteDataFromKPI(IObjectValue mode) throws BOSException, EASBizException
    {
        try {
            getController().deleteDataFromKPI(getContext(), mode);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
