/*
 * Forwards every operation on the TaxTransLogHis record to its business controller, using the same
 * pattern as TaxTransLog. Each method fetches the controller through getController, passes the
 * Context from getContext first, and returns the result as is. A RemoteException comes back
 * wrapped in EJBRemoteException. It covers the same lookups, inserts, updates, deletes,
 * addLog2Queue and buildLogParam as TaxTransLog, but lacks the permission check, createNewData and
 * the action methods. Both constructors register the object under ITaxTransLogHis.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.Map;
import com.dornemex.bos.Context;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.app.TaxTransLogHisController;

public class TaxTransLogHis extends CoreBase implements ITaxTransLogHis
{
    /**
     * Both constructors register under ITaxTransLogHis straight after super; leaving the call out
     * of either would leave objects built that way unregistered.
     */
    public TaxTransLogHis()
    {
        super();
        registerInterface(ITaxTransLogHis.class, this);
    }
    public TaxTransLogHis(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxTransLogHis.class, this);
    }
    /**
     * This string differs from TaxTransLog's, and it is how the two record types are kept apart
     * when objects are created by type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("550D8A57");
    }
    /**
     * The cast expects a TaxTransLogHisController; a controller of another class raises
     * ClassCastException before any forwarding.
     */
    private TaxTransLogHisController getController() throws BOSException
    {
        return (TaxTransLogHisController)getBizController();
    }
    /**
     * The exists overloads select the record by key, by FilterInfo or by OQL text, and all answer
     * through the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Only the remote failure is wrapped; business and BOS exceptions from the controller
            // keep their own types.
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
    public TaxTransLogHisInfo getTaxTransLogHisInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransLogHisInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector restricts which fields of the record are loaded; the plain key overload leaves
     * that choice to the controller.
     */
    public TaxTransLogHisInfo getTaxTransLogHisInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransLogHisInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogHisInfo getTaxTransLogHisInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxTransLogHisInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns, whereas the overload below uses the key supplied by
     * the caller.
     */
    public IObjectPK addnew(TaxTransLogHisInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxTransLogHisInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxTransLogHisInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There is no key argument, so the record to change is identified through model, and only the
     * fields in selector are written.
     */
    public void updatePartial(TaxTransLogHisInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so a caller of this method has no EASBizException to handle.
     */
    public void updateBigObject(IObjectPK pk, TaxTransLogHisInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
    /**
     * This getPKList overload is the only one that takes a sorter, so it is the one that fixes the
     * key order.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogHisCollection getTaxTransLogHisCollection() throws BOSException
    {
        try {
            return getController().getTaxTransLogHisCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookups declare only BOSException; the view and OQL forms narrow the result, and
     * the no-argument form applies no condition.
     */
    public TaxTransLogHisCollection getTaxTransLogHisCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxTransLogHisCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxTransLogHisCollection getTaxTransLogHisCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxTransLogHisCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo and OQL delete forms return the keys the controller reports as removed, while
     * the array form returns nothing.
     */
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Accepts any IObjectValue; nothing in this method checks that it is a TaxTransLogHisInfo.
     */
    public void addLog2Queue(IObjectValue obj) throws BOSException, EASBizException
    {
        try {
            getController().addLog2Queue(getContext(), obj);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Use the returned Map; whether it is the same object as the argument is up to the controller.
     */
    public Map buildLogParam(Map map) throws BOSException, EASBizException
    {
        try {
            return getController().buildLogParam(getContext(), map);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
