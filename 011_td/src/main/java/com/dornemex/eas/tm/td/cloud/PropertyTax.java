/*
 * Exposes the IPropertyTax operations by relaying each one to a PropertyTaxController, with no
 * local logic between caller and controller. getController supplies the controller on demand,
 * every call passes getContext() ahead of the caller's arguments, and the controller's return
 * value is handed back untouched. A RemoteException from the controller is converted into
 * EJBRemoteException, and any other exception propagates as thrown. The class keeps no fields, so
 * no call depends on an earlier one.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.PropertyTaxController;
import java.rmi.RemoteException;

/**
 * Builds on CoreBillBase rather than the entry base, yet adds only delegation; no field is
 * declared, so each call re-fetches the controller.
 */
public class PropertyTax extends CoreBillBase implements IPropertyTax
{
    public PropertyTax()
    {
        super();
        // Both constructors run super first, as Java requires, and then register IPropertyTax on
        // this instance, so the context-free and context-bearing forms expose the same interface.
        registerInterface(IPropertyTax.class, this);
    }
    public PropertyTax(Context ctx)
    {
        super(ctx);
        registerInterface(IPropertyTax.class, this);
    }
    public BOSObjectType getType()
    {
        // The BOSObjectType is recreated from one constant literal per call, so every PropertyTax
        // instance reports the same type.
        return new BOSObjectType("16A3FDE2");
    }
    private PropertyTaxController getController() throws BOSException
    {
        // A controller of the wrong class makes this cast throw ClassCastException; it is not
        // caught, because the try blocks handle only RemoteException.
        return (PropertyTaxController)getBizController();
    }
    /**
     * The key, FilterInfo and OQL forms of exists share one shape; calling exists(null) does not
     * compile, since null suits all three parameter types.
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
     * getPropertyTaxInfo(null) is ambiguous between the IObjectPK and String overloads, so a typed
     * null or a cast is needed.
     */
    public PropertyTaxInfo getPropertyTaxInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyTaxInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PropertyTaxInfo getPropertyTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector reaches the controller unmodified together with the key; the
            // one-argument overload above passes no selector at all.
            return getController().getPropertyTaxInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PropertyTaxInfo getPropertyTaxInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPropertyTaxInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(PropertyTaxInfo model) throws BOSException, EASBizException
    {
        try {
            // The returned key is the one the controller produces; to store under a key the caller
            // already holds, the two-argument addnew is used instead, and it returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(PropertyTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The controller is passed only the model and the selector, because this method takes
            // no key.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so, unlike update, call sites need no EASBizException
     * handling.
     */
    public void updateBigObject(IObjectPK pk, PropertyTaxInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With only one single-argument getPKList, getPKList(null) resolves here without ambiguity.
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            // Filter and sorter are handed over as given; neither is defaulted or checked when
            // null.
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three collection getters declare BOSException alone, and a bare null argument is
     * ambiguous between the EntityViewInfo and String forms.
     */
    public PropertyTaxCollection getPropertyTaxCollection() throws BOSException
    {
        try {
            return getController().getPropertyTaxCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PropertyTaxCollection getPropertyTaxCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPropertyTaxCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PropertyTaxCollection getPropertyTaxCollection(String oql) throws BOSException
    {
        try {
            return getController().getPropertyTaxCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo and OQL deletes return the controller's IObjectPK array; the single-key and
     * key-array deletes return void.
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
     * delete(null) fits all four delete overloads and will not compile; passing (IObjectPK[]) null
     * picks this one.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
