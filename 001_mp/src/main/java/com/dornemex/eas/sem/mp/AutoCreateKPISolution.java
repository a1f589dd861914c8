/*
 * Read-side access to auto-create KPI solution records: single records by primary key, OQL string
 * or key plus selector, and collections, either all records, by entity view or by OQL. Each method
 * forwards to AutoCreateKPISolutionController with this object's context and returns its answer
 * unchanged. The class declares no add or delete methods of its own. A RemoteException from the
 * controller becomes an EJBRemoteException.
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
import com.dornemex.eas.sem.mp.app.AutoCreateKPISolutionController;
import java.rmi.RemoteException;

public class AutoCreateKPISolution extends DataBase implements IAutoCreateKPISolution
{
    public AutoCreateKPISolution()
    {
        super();
        // Both constructors register under IAutoCreateKPISolution; keep that in any new
        // constructor.
        registerInterface(IAutoCreateKPISolution.class, this);
    }
    public AutoCreateKPISolution(Context ctx)
    {
        super(ctx);
        registerInterface(IAutoCreateKPISolution.class, this);
    }
    public BOSObjectType getType()
    {
        // Shares its type code string with AutoCreateKPISolutionFactory; changing one without the
        // other breaks creation by type.
        return new BOSObjectType("4F39DFF2");
    }
    private AutoCreateKPISolutionController getController() throws BOSException
    {
        // The controller comes from the framework and is cast; any other controller type throws
        // ClassCastException.
        return (AutoCreateKPISolutionController)getBizController();
    }
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoCreateKPISolutionInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            // The checked RemoteException is not declared, so it is wrapped before being rethrown.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The query text goes to the controller untouched; this class neither validates nor escapes
     * it.
     */
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoCreateKPISolutionInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector limits which fields the controller loads; fields outside it should not be
     * relied on in the returned info.
     */
    public AutoCreateKPISolutionInfo getAutoCreateKPISolutionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoCreateKPISolutionInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No filter argument: the controller decides what the whole collection contains.
     */
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection() throws BOSException
    {
        try {
            return getController().getAutoCreateKPISolutionCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller applies the view's filter and other settings; this method only passes the
     * view along.
     */
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAutoCreateKPISolutionCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection counterpart of the OQL single-record lookup; the query text is forwarded as is.
     */
    public AutoCreateKPISolutionCollection getAutoCreateKPISolutionCollection(String oql) throws BOSException
    {
        try {
            return getController().getAutoCreateKPISolutionCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
