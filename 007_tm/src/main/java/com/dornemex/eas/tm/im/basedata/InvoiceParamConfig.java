/*
 * Client-side business object for invoice parameter configuration, built on DataBase rather than
 * the CoreBillBase that IncomeType extends. Apart from the constructors and getType, each public
 * method fetches the controller through getController and passes the object's context ahead of the
 * caller's arguments. It returns the controller's answer unchanged and wraps RemoteException in
 * EJBRemoteException. Besides the standard exists, read, add, update, delete and collection calls,
 * it forwards active and inActive, which take a Set of ids rather than a list.
 */
package com.dornemex.eas.tm.im.basedata;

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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.im.basedata.app.InvoiceParamConfigController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class InvoiceParamConfig extends DataBase implements IInvoiceParamConfig
{
    /**
     * Both constructors register this object under IInvoiceParamConfig in the same way, whether or
     * not a Context is supplied.
     */
    public InvoiceParamConfig()
    {
        super();
        registerInterface(IInvoiceParamConfig.class, this);
    }
    public InvoiceParamConfig(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceParamConfig.class, this);
    }
    /**
     * This type string must match the one any factory for this object uses, or the two will name
     * different types. A fresh BOSObjectType is made on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("17A595C8");
    }
    /**
     * The unchecked cast throws ClassCastException if the framework's controller is not an
     * InvoiceParamConfigController. No controller is cached, and each method fetches it again.
     */
    private InvoiceParamConfigController getController() throws BOSException
    {
        return (InvoiceParamConfigController)getBizController();
    }
    /**
     * The exists overloads take a key, a FilterInfo or an OQL string and only report whether a
     * match is present.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The three overloads locate the configuration by key, by key together with a
     * SelectorItemCollection, or by OQL.
     */
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceParamConfigInfo(getContext(), pk);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceParamConfigInfo(getContext(), pk, selector);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceParamConfigInfo(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the key chosen by the controller. The overload below stores under a key supplied by
     * the caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceParamConfigInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void addnew(IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Needs both a key and a model, whereas updatePartial takes the model with a
     * SelectorItemCollection and no key.
     */
    public void update(IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void updatePartial(InvoiceParamConfigInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, unlike update, so the controller's updateBigObject cannot throw
     * the checked EASBizException.
     */
    public void updateBigObject(IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This and delete by key array return nothing, while delete by filter or by OQL returns the
     * affected keys as reported by the controller.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The getPKList overloads return keys only, for all objects, for an OQL string, or for a
     * filter together with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * These queries declare only BOSException. The forms differ in whether they pass nothing
     * beyond the context, an EntityViewInfo or an OQL string.
     */
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection() throws BOSException
    {
        try {
            return getController().getInvoiceParamConfigCollection(getContext());
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceParamConfigCollection(getContext(), view);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceParamConfigCollection(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes a Set, so duplicate ids are collapsed before the call, unlike IncomeType's setActive,
     * which takes an ArrayList. The returned list comes straight from the controller.
     */
    public ArrayList active(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().active(getContext(), ids);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Mirrors active, with the same Set input and the list returned from the controller as it is.
     */
    public ArrayList inActive(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().inActive(getContext(), ids);
        } catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
