/*
 * Client-side business control for InvoiceCombinRule, built on BillBase. Each IInvoiceCombinRule
 * call is forwarded to InvoiceCombinRuleController along with the context this object holds. Every
 * delegated method passes getContext() first, then the caller's arguments as given. A
 * RemoteException is rethrown as EJBRemoteException, so the checked remote exception stays out of
 * the declared signatures. Besides the usual CRUD overloads, the controller adds getRuleByCreator,
 * which returns a generic IObjectValue rather than the typed info.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.util.app.ContextUtil;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.InvoiceCombinRuleController;

public class InvoiceCombinRule extends BillBase implements IInvoiceCombinRule
{
    /**
     * Registers this instance under IInvoiceCombinRule so framework lookups of that interface
     * reach it. Both constructors do this.
     */
    public InvoiceCombinRule()
    {
        super();
        registerInterface(IInvoiceCombinRule.class, this);
    }
    /**
     * The supplied ctx goes to BillBase and is the context passed on every delegated call.
     */
    public InvoiceCombinRule(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceCombinRule.class, this);
    }
    /**
     * Returns a fixed BOSObjectType built from a constant string, the same on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("95EBA688");
    }
    /**
     * Casts the framework's controller to InvoiceCombinRuleController. Any other type fails with
     * ClassCastException before delegation.
     */
    private InvoiceCombinRuleController getController() throws BOSException
    {
        return (InvoiceCombinRuleController)getBizController();
    }
    /**
     * These methods declare EASBizException as well as BOSException, so business errors from the
     * controller can propagate unwrapped. Only RemoteException is caught.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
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
    /**
     * Existence by OQL condition string, alongside the key and FilterInfo overloads above.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Typed reads by key, by key with a selector, or by OQL string, all returning
     * InvoiceCombinRuleInfo.
     */
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCombinRuleInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCombinRuleInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCombinRuleInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller produces. The following overload stores the model under the
     * caller's key.
     */
    public IObjectPK addnew(InvoiceCombinRuleInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the whole model for pk. updatePartial below sends only the properties named by the
     * selector.
     */
    public void update(IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceCombinRuleInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This is the only write here that does not declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException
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
    /**
     * The first listing returns every key. The OQL and filter forms narrow the list.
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
    /**
     * The FilterInfo parameter is named oql. sortList sets the order of the returned keys.
     */
    public IObjectPK[] getPKList(FilterInfo oql, SorterItemCollection sortList) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql, sortList);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Typed collection reads, unfiltered, by EntityViewInfo or by OQL string.
     */
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection() throws BOSException
    {
        try {
            return getController().getInvoiceCombinRuleCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceCombinRuleCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceCombinRuleCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys the controller reports as removed for the filter. The OQL overload behaves
     * the same way.
     */
    public IObjectPK[] delete(FilterInfo filterInf) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filterInf);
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
     * Takes the keys to remove and returns nothing.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the creator string straight through and returns the controller's IObjectValue. A
     * caller that needs InvoiceCombinRuleInfo must cast the result, and a null result passes
     * through unchanged.
     */
    public IObjectValue getRuleByCreator(String creator) throws BOSException, EASBizException
    {
        try {
            return getController().getRuleByCreator(getContext(), creator);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
