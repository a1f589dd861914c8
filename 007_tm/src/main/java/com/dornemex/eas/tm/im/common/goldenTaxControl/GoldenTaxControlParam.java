/*
 * Gives callers the IGoldenTaxControlParam operations by forwarding each one to the business
 * controller. Every method follows the same path: fetch the controller from getBizController, pass
 * the current context first and the caller's arguments as given, and return whatever the
 * controller returns. A RemoteException from the call is rethrown as EJBRemoteException, so no
 * RemoteException reaches the caller. Other exceptions pass through as declared. No state is kept
 * here beyond what CoreBase holds, so the context chosen at construction is the one every call
 * carries.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.goldenTaxControl.app.GoldenTaxControlParamController;

public class GoldenTaxControlParam extends CoreBase implements IGoldenTaxControlParam
{
    /**
     * Both constructors register this object under IGoldenTaxControlParam; they differ only in
     * whether a Context is handed to CoreBase.
     */
    public GoldenTaxControlParam()
    {
        super();
        registerInterface(IGoldenTaxControlParam.class, this);
    }
    public GoldenTaxControlParam(Context ctx)
    {
        super(ctx);
        registerInterface(IGoldenTaxControlParam.class, this);
    }
    public BOSObjectType getType()
    {
        // The type code is a fixed literal; changing it changes which business object type this
        // delegate reports.
        return new BOSObjectType("9D4729FB");
    }
    private GoldenTaxControlParamController getController() throws BOSException
    {
        // The cast fails with ClassCastException if getBizController returns a controller of
        // another class, and every method below goes through it.
        return (GoldenTaxControlParamController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // The exists overloads differ only in how the record is picked: by key, by filter, or by
        // an oql string.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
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
     * Reads one record by key; the selector overload passes the selector along too, and the oql
     * overload picks the record by query instead.
     */
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getGoldenTaxControlParamInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getGoldenTaxControlParamInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getGoldenTaxControlParamInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller gives back for the new record; the overload below supplies
     * the caller's own key and returns nothing.
     */
    public IObjectPK addnew(GoldenTaxControlParamInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update passes a whole model under a given key, while updatePartial passes the model with a
     * selector and no separate key.
     */
    public void update(IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(GoldenTaxControlParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so a caller of this method has no EASBizException
     * to catch.
     */
    public void updateBigObject(IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key delete; the filter and oql forms below return the controller's key array, and the
     * array form returns nothing.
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
     * Key listing with no argument, with an oql string, or with a filter and a sorter; each array
     * comes straight from the controller.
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
     * Collection reads declare only BOSException; an EntityViewInfo or an oql string narrows the
     * query, and the bare form passes only the context.
     */
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection() throws BOSException
    {
        try {
            return getController().getGoldenTaxControlParamCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getGoldenTaxControlParamCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(String oql) throws BOSException
    {
        try {
            return getController().getGoldenTaxControlParamCollection(getContext(), oql);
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
    /**
     * Passes the whole key array in one controller call rather than deleting key by key.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
