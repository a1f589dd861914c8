/*
 * Implements IBSC by handing each call to BSCController along with this object's context. It
 * offers single-record lookups by key, OQL or key plus selector, collection queries with no
 * filter, by entity view or by OQL, and two importDataFromParent overloads. Results are returned
 * unchanged. RemoteException is wrapped in EJBRemoteException, so callers handle only BOS and
 * business exceptions.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.BSCController;
import java.rmi.RemoteException;
import java.util.List;

public class BSC extends DataBase implements IBSC
{
    public BSC()
    {
        super();
        // Both constructors register under IBSC; a constructor added later must do the same.
        registerInterface(IBSC.class, this);
    }
    public BSC(Context ctx)
    {
        super(ctx);
        registerInterface(IBSC.class, this);
    }
    public BOSObjectType getType()
    {
        // Shares its type code string with BSCFactory; change both together.
        return new BOSObjectType("8A82D972");
    }
    private BSCController getController() throws BOSException
    {
        // The cast assumes the framework supplies a BSCController; otherwise every call throws
        // ClassCastException.
        return (BSCController)getBizController();
    }
    /**
     * Chosen when the unit's static type is AdminOrgUnitInfo; a bare null literal also binds here,
     * because this overload is more specific than the Object one.
     */
    public List importDataFromParent(IObjectPK[] saveIds, AdminOrgUnitInfo unit) throws BOSException, EASBizException
    {
        try {
            return getController().importDataFromParent(getContext(), saveIds, unit);
        }
        catch (RemoteException err) {
            // Wraps the checked RemoteException in the exception type the signature allows.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Chosen whenever the unit's static type is not AdminOrgUnitInfo, even if the object at
     * runtime is one, for example an AdminOrgUnitInfo held in an Object variable.
     */
    public List importDataFromParent(IObjectPK[] saveIds, Object unit) throws BOSException, EASBizException
    {
        try {
            return getController().importDataFromParent(getContext(), saveIds, unit);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BSCCollection getBSCCollection() throws BOSException
    {
        try {
            // No filter is passed, so the controller alone decides which records are returned.
            return getController().getBSCCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BSCCollection getBSCCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBSCCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BSCCollection getBSCCollection(String oql) throws BOSException
    {
        try {
            return getController().getBSCCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * A key that matches no record is handled by the controller; this method adds no check of its
     * own.
     */
    public BSCInfo getBSCInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBSCInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the fields named in the selector are requested from the controller.
     */
    public BSCInfo getBSCInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBSCInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BSCInfo getBSCInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBSCInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
