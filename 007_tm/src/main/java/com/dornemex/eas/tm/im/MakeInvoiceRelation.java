/*
 * Gives callers the MakeInvoiceRelation operations by forwarding each one to
 * MakeInvoiceRelationController with the current Context in front of the arguments. Besides the
 * usual existence checks, reads, inserts, updates, deletes, key listings and collection queries,
 * it forwards a lookup that takes a raw List and returns a relation collection. No field holds
 * state, so methods may be called in any order. A RemoteException from the controller is rethrown
 * wrapped in EJBRemoteException, and every other exception passes straight through.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.List;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import java.util.HashSet;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.MakeInvoiceRelationController;

/**
 * Built on CoreBase rather than a bill base, and answers to IMakeInvoiceRelation.
 */
public class MakeInvoiceRelation extends CoreBase implements IMakeInvoiceRelation
{
    /**
     * The no-argument constructor registers the same interface as the Context one.
     */
    public MakeInvoiceRelation()
    {
        super();
        registerInterface(IMakeInvoiceRelation.class, this);
    }
    /**
     * ctx goes to CoreBase; the methods below pass getContext() to the controller each time.
     */
    public MakeInvoiceRelation(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceRelation.class, this);
    }
    /**
     * A new BOSObjectType from a fixed id string is built every time this is called.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("0EBBB5B4");
    }
    /**
     * Re-fetched and cast in every method; a mismatched controller makes the cast throw
     * ClassCastException.
     */
    private MakeInvoiceRelationController getController() throws BOSException
    {
        return (MakeInvoiceRelationController)getBizController();
    }
    /**
     * Key-based existence check with no local validation of pk.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter-based existence, decided entirely by the controller.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * OQL existence: the string is forwarded unparsed.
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
     * Fetches one relation by key; the result is returned without any null check.
     */
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceRelationInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded with the key and not examined here.
     */
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceRelationInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getMakeInvoiceRelationInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller picks the new key and this method returns it.
     */
    public IObjectPK addnew(MakeInvoiceRelationInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Insert under a key the caller supplies; nothing comes back.
     */
    public void addnew(IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With no key argument, the record to update must be identified through the model.
     */
    public void updatePartial(MakeInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, unlike the other write methods.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException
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
     * Unfiltered key list for the current context.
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
     * Filter and sorter travel together to the controller, which decides the key order.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection readers declare no EASBizException.
     */
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection() throws BOSException
    {
        try {
            return getController().getMakeInvoiceRelationCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The EntityViewInfo is forwarded as one object.
     */
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getMakeInvoiceRelationCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(String oql) throws BOSException
    {
        try {
            return getController().getMakeInvoiceRelationCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by filter, handing back the controller's key array unchanged.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by OQL, likewise returning the controller's key array.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All keys go to the controller in one call.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the raw List exactly as received; its element type is not checked here, so whatever
     * the list holds, even nothing or null, reaches the controller, and what it must contain is
     * set there.
     */
    public MakeInvoiceRelationCollection getRelationInfoByBillID(List relationPK) throws BOSException, EASBizException
    {
        try {
            return getController().getRelationInfoByBillID(getContext(), relationPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
