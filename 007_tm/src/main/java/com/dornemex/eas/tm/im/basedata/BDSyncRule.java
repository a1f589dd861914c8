/*
 * Forwards every read and write on BDSyncRule records from IBDSyncRule callers to
 * BDSyncRuleController, always putting getContext() ahead of the caller's arguments. The
 * controller is obtained through getController on every call, so no controller or context is kept
 * in this object. A RemoteException thrown by the controller becomes EJBRemoteException, and other
 * exceptions are left to propagate. The DataBase superclass supplies the controller lookup and the
 * context, and each constructor registers the object against IBDSyncRule once DataBase is built.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.BDSyncRuleController;

/**
 * DataBase supplies the controller lookup and context on which every method depends.
 */
public class BDSyncRule extends DataBase implements IBDSyncRule
{
    /**
     * Registers against IBDSyncRule even though no Context is supplied, just as the Context form
     * does.
     */
    public BDSyncRule()
    {
        super();
        registerInterface(IBDSyncRule.class, this);
    }
    /**
     * The Context is held by DataBase, and the methods below fetch it through getContext() each
     * time they forward.
     */
    public BDSyncRule(Context ctx)
    {
        super(ctx);
        registerInterface(IBDSyncRule.class, this);
    }
    /**
     * Builds a fresh BOSObjectType from one constant string on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("4B34C97F");
    }
    /**
     * The cast is not checked, so a controller of another type fails with ClassCastException at
     * the first call.
     */
    private BDSyncRuleController getController() throws BOSException
    {
        return (BDSyncRuleController)getBizController();
    }
    /**
     * exists by key, FilterInfo or OQL string returns the controller's result unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // The throws clause admits EJBRemoteException, so it is either a subtype of a declared
            // exception or unchecked. The conversion is identical in each method.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller's result, null included, is returned without any check.
     */
    public BDSyncRuleInfo getBDSyncRuleInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBDSyncRuleInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncRuleInfo getBDSyncRuleInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBDSyncRuleInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncRuleInfo getBDSyncRuleInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBDSyncRuleInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller-assigned key. The overload with a pk uses the caller's key and
     * returns void.
     */
    public IObjectPK addnew(BDSyncRuleInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BDSyncRuleInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update takes the pk explicitly, while updatePartial relies on the model alone to carry the
     * record's identity.
     */
    public void update(IObjectPK pk, BDSyncRuleInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BDSyncRuleInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, without the EASBizException that update declares.
     */
    public void updateBigObject(IObjectPK pk, BDSyncRuleInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Of the four delete overloads, only the FilterInfo and OQL ones return a key array taken from
     * the controller.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes only the context, leaving the selection of keys to the controller.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection getters declare only BOSException. The overloads add nothing, an EntityViewInfo
     * or an OQL string.
     */
    public BDSyncRuleCollection getBDSyncRuleCollection() throws BOSException
    {
        try {
            return getController().getBDSyncRuleCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncRuleCollection getBDSyncRuleCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBDSyncRuleCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncRuleCollection getBDSyncRuleCollection(String oql) throws BOSException
    {
        try {
            return getController().getBDSyncRuleCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
