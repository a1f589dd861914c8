/*
 * Client-side facade for ProductRelation records, offering the plain set of existence checks,
 * reads, creates, updates and deletes and nothing more. Each method takes
 * ProductRelationController from AbstractBizCtrl, adds this object's context as the first argument
 * and returns the controller's result. No fields are kept, so calls do not depend on one another
 * and need no particular order. The only logic beyond forwarding turns a RemoteException into
 * EJBRemoteException, and every method declares just BOSException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.eas.tm.im.app.ProductRelationController;

/**
 * Declares no operations beyond the standard ones, so any business behaviour for these records
 * lives in the controller.
 */
public class ProductRelation extends AbstractBizCtrl implements IProductRelation
{
    /**
     * Registers under IProductRelation; context handling stays with AbstractBizCtrl.
     */
    public ProductRelation()
    {
        super();
        registerInterface(IProductRelation.class, this);
    }
    /**
     * Passes ctx to the base class first; getContext() later hands it to each controller call.
     */
    public ProductRelation(Context ctx)
    {
        super(ctx);
        registerInterface(IProductRelation.class, this);
    }
    /**
     * Creates a new BOSObjectType from a fixed string on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("E73C89C4");
    }
    /**
     * Run-time cast of the framework-supplied controller; a wrong type shows up as
     * ClassCastException when a method is first used.
     */
    private ProductRelationController getController() throws BOSException
    {
        return (ProductRelationController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException
    {
        // RemoteException is not in the signature, so it is wrapped; a BOSException from the
        // controller propagates unwrapped. The same holds for every method below.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException
    {
        // The filter is forwarded untouched; this class neither reads nor copies it.
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Reads one record by key using the controller's default set of properties.
     */
    public ProductRelationInfo getValue(IObjectPK pk) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * selector narrows which properties the controller loads for pk.
     */
    public ProductRelationInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException
    {
        try {
            return getController().getValue(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductRelationInfo getValue(String oql) throws BOSException
    {
        try {
            return getController().getValue(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns; the overload that follows lets the caller choose the
     * key.
     */
    public IObjectPK addnew(ProductRelationInfo model) throws BOSException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ProductRelationInfo model) throws BOSException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ProductRelationInfo model) throws BOSException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Without a key parameter, the controller can locate the record only through model and
     * selector.
     */
    public void updatePartial(ProductRelationInfo model, SelectorItemCollection selector) throws BOSException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Separate entry point from update that takes the same key and model.
     */
    public void updateBigObject(IObjectPK pk, ProductRelationInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The parameter is named sorter here, where two of the other facades say sic. Either way, it
     * is forwarded alongside the filter for the controller to order the keys.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns all records; the EntityViewInfo and OQL overloads below restrict the set.
     */
    public ProductRelationCollection getCollection() throws BOSException
    {
        try {
            return getController().getCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductRelationCollection getCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ProductRelationCollection getCollection(String oql) throws BOSException
    {
        try {
            return getController().getCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys reported for removed rows, whereas deleting by a single key or by a key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key array is forwarded as is, in one controller call.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
