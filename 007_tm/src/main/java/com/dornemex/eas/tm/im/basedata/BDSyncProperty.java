/*
 * Exposes BDSyncProperty records through IBDSyncProperty by passing every query and change to
 * BDSyncPropertyController, with the current Context added as the first argument. Unlike the
 * neighbouring facades it extends CoreBase rather than DataBase, from which it takes
 * getBizController, getContext and registerInterface. The controller is fetched and cast on each
 * call, and the class keeps no fields. RemoteException is caught around every forwarded call and
 * rethrown as EJBRemoteException. Both constructors register the object under IBDSyncProperty
 * after the CoreBase constructor runs.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.basedata.app.BDSyncPropertyController;

/**
 * The CoreBase superclass supplies the controller lookup, the context and the registration used
 * throughout this class.
 */
public class BDSyncProperty extends CoreBase implements IBDSyncProperty
{
    /**
     * The no-Context form still registers under IBDSyncProperty, just as the Context form does.
     */
    public BDSyncProperty()
    {
        super();
        registerInterface(IBDSyncProperty.class, this);
    }
    /**
     * ctx is handed to CoreBase only; every method reads it back with getContext() when it
     * forwards a call.
     */
    public BDSyncProperty(Context ctx)
    {
        super(ctx);
        registerInterface(IBDSyncProperty.class, this);
    }
    /**
     * Returns a new BOSObjectType built from the same constant string on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("401A16D8");
    }
    /**
     * Casts the result of getBizController without checking it. A controller of the wrong type
     * shows up as ClassCastException.
     */
    private BDSyncPropertyController getController() throws BOSException
    {
        return (BDSyncPropertyController)getBizController();
    }
    /**
     * exists by key, FilterInfo or OQL string. Each form returns the controller's boolean
     * directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // The throws clause allows EJBRemoteException, so it is either a declared exception
            // type or unchecked. Every method below repeats this conversion.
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
     * Whatever the controller returns is handed back with no null check.
     */
    public BDSyncPropertyInfo getBDSyncPropertyInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBDSyncPropertyInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncPropertyInfo getBDSyncPropertyInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBDSyncPropertyInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncPropertyInfo getBDSyncPropertyInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBDSyncPropertyInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key that the controller reports for the new record. The two-argument addnew
     * takes a caller-chosen key and returns nothing.
     */
    public IObjectPK addnew(BDSyncPropertyInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BDSyncPropertyInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update gives an explicit pk. updatePartial passes only the model and selector, so the
     * record's identity has to travel in the model.
     */
    public void update(IObjectPK pk, BDSyncPropertyInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BDSyncPropertyInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException only, leaving out the EASBizException that the other write methods
     * declare.
     */
    public void updateBigObject(IObjectPK pk, BDSyncPropertyInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key and key-array deletes return void. The FilterInfo and OQL deletes return the keys
     * that the controller reports.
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
     * The context is the only argument, so which keys are listed rests with the controller.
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
     * The three collection getters declare only BOSException and pass either nothing extra, an
     * EntityViewInfo or an OQL string.
     */
    public BDSyncPropertyCollection getBDSyncPropertyCollection() throws BOSException
    {
        try {
            return getController().getBDSyncPropertyCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncPropertyCollection getBDSyncPropertyCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBDSyncPropertyCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BDSyncPropertyCollection getBDSyncPropertyCollection(String oql) throws BOSException
    {
        try {
            return getController().getBDSyncPropertyCollection(getContext(), oql);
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
    public void delete(IObjectPK[] pksValue) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pksValue);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
