/*
 * Client-side access to invoice check difference records: each public method forwards to
 * InvoiceCheckDiffController with the current Context and returns its answer unchanged. Besides
 * the usual existence, read, insert, update, delete and query overloads, it adds updateDiff, which
 * sends a whole Map to the controller in a single call. The class extends CoreBillBase, while the
 * entry classes beside it extend CoreBillEntryBase. No state is kept here, because the controller
 * and the context are fetched through inherited methods on every call.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.inv.app.InvoiceCheckDiffController;

public class InvoiceCheckDiff extends CoreBillBase implements IInvoiceCheckDiff
{
    /**
     * Registration runs in both constructors, so the IInvoiceCheckDiff registration never depends
     * on which constructor a caller used.
     */
    public InvoiceCheckDiff()
    {
        super();
        registerInterface(IInvoiceCheckDiff.class, this);
    }
    /**
     * ctx goes to the base class, and the interface is registered only once super has returned, as
     * Java's ordering rule requires.
     */
    public InvoiceCheckDiff(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceCheckDiff.class, this);
    }
    public BOSObjectType getType()
    {
        // Creates a fresh BOSObjectType from a constant code on each call. The code is opaque here
        // and is only passed through.
        return new BOSObjectType("FBB132C4");
    }
    private InvoiceCheckDiffController getController() throws BOSException
    {
        // The business controller is cast here, so a mismatched controller type raises
        // ClassCastException on the first delegated call rather than at construction.
        return (InvoiceCheckDiffController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // Each wrapper places getContext() ahead of the caller's arguments. Only RemoteException
        // is caught, so the declared exceptions from the controller reach the caller unchanged.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Collection getters throw this from methods that declare only BOSException, so the
            // language requires EJBRemoteException to be a BOSException subtype or unchecked.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The FilterInfo reaches the controller exactly as given, with no null check on this
            // side.
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text is not inspected here, and any error in it comes back from the
            // controller.
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckDiffInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector limits which fields the controller loads, and this class adds or
            // removes none.
            return getController().getInvoiceCheckDiffInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceCheckDiffInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(InvoiceCheckDiffInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the new key from the controller. The next overload instead takes a key the
            // caller chose and returns nothing.
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(InvoiceCheckDiffInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The model is the only way the target record is identified here, since no key is
            // passed.
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so EASBizException cannot reach callers through this wrapper.
     */
    public void updateBigObject(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sort) throws BOSException, EASBizException
    {
        try {
            // Filter and sort travel in one call, and neither is merged nor validated in this
            // class.
            return getController().getPKList(getContext(), filter, sort);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection() throws BOSException
    {
        try {
            return getController().getInvoiceCheckDiffCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceCheckDiffCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceCheckDiffCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Hands back the key array that the controller returns for a delete by filter.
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
     * Unlike the filter and OQL deletes, this overload returns nothing.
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
     * The Map is raw and untyped, so the compiler checks nothing about its keys or values. It is
     * neither checked nor copied here, and its contents mean only what the controller's updateDiff
     * reads from it.
     */
    public void updateDiff(Map diffMap) throws BOSException, EASBizException
    {
        try {
            // The whole map goes across in one call. A RemoteException is wrapped like everywhere
            // else, and EASBizException propagates unchanged.
            getController().updateDiff(getContext(), diffMap);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
