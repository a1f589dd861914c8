/*
 * Exposes CheckBaseInfo bills through a CoreBillBase facade whose every method forwards to a
 * CheckBaseController with the object's Context. Each call casts getBizController afresh;
 * RemoteException is rethrown as EJBRemoteException, and any other exception passes through
 * untouched. CheckIndex in this package extends this class and overrides the key, existence and
 * delete methods with its own controller. Methods it does not override, such as getCheckBaseInfo,
 * addnew and the collection reads, still run this class's code. On a CheckIndex instance those
 * calls therefore go through CheckBaseController.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckBaseController;
import java.rmi.RemoteException;

public class CheckBase extends CoreBillBase implements ICheckBase
{
    /**
     * super() runs first, then the object is registered under ICheckBase. A subclass constructor
     * calling this one therefore inherits that registration before adding its own.
     */
    public CheckBase()
    {
        super();
        registerInterface(ICheckBase.class, this);
    }
    /**
     * Stores ctx in the CoreBillBase parent, which every forwarded call reads back through
     * getContext.
     */
    public CheckBase(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckBase.class, this);
    }
    /**
     * Returns a fixed type identifier; CheckIndex overrides it with its own, so on a subclass
     * instance this value is never reported.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9EBF8216");
    }
    /**
     * Private, so a subclass cannot replace it. Every method declared here keeps casting to
     * CheckBaseController even when the object is a CheckIndex.
     */
    private CheckBaseController getController() throws BOSException
    {
        return (CheckBaseController)getBizController();
    }
    /**
     * Forwards the key check with the current context. The filter and OQL variants below work the
     * same way but let the controller evaluate a condition instead.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads one bill by key. The selector overload restricts the loaded properties, and the OQL
     * overload selects the bill by query.
     */
    public CheckBaseInfo getCheckBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckBaseInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckBaseInfo getCheckBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckBaseInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckBaseInfo getCheckBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckBaseInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lets the controller pick and return the new key. The next overload writes under a key chosen
     * by the caller and returns nothing.
     */
    public IObjectPK addnew(CheckBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Whole-object update by key. The partial form writes only the selector's properties and takes
     * no key argument.
     */
    public void update(IObjectPK pk, CheckBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(CheckBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Its throws clause lists BOSException alone, so callers do not need an EASBizException
     * handler for it.
     */
    public void updateBigObject(IObjectPK pk, CheckBaseInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes a single bill. The bulk forms at the end delete by filter, OQL or key array.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key listing has three forms: all keys, keys matching an OQL string, or keys matching a
     * filter in the sorter's order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * None of the three collection reads declares EASBizException. They differ only in passing
     * nothing, an EntityViewInfo or an OQL string to the controller.
     */
    public CheckBaseCollection getCheckBaseCollection() throws BOSException
    {
        try {
            return getController().getCheckBaseCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckBaseCollection getCheckBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckBaseCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckBaseCollection getCheckBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckBaseCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands back exactly the array the controller returns for the filter, with no copying.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key array goes to the controller as given. Empty or null arrays are not checked here, so
     * their handling is up to the controller.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
