/*
 * Provides RptBillRangeEntry records through IRptBillRangeEntry by forwarding each call to the
 * RptBillRangeEntryController obtained from CoreBillEntryBase, with the base class's context
 * placed ahead of the caller's arguments. It covers existence checks, single and collection reads,
 * creation, updates, key listing and deletion. It does not include the set-based cancel,
 * cancelCancel and batchDelete calls that RptBillRange offers. Nothing is stored or changed
 * locally: results and checked exceptions come straight from the controller, and remote failures
 * are rewrapped.
 */
package com.dornemex.eas.tm.td.basedata;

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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.basedata.app.RptBillRangeEntryController;
import java.rmi.RemoteException;

public class RptBillRangeEntry extends CoreBillEntryBase implements IRptBillRangeEntry
{
    public RptBillRangeEntry()
    {
        super();
        // Both constructors register this object for IRptBillRangeEntry; the Context form also
        // gives CoreBillEntryBase the context used in every later call.
        registerInterface(IRptBillRangeEntry.class, this);
    }
    public RptBillRangeEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IRptBillRangeEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Each call returns a new BOSObjectType built from one fixed literal.
        return new BOSObjectType("DAF627A0");
    }
    private RptBillRangeEntryController getController() throws BOSException
    {
        // CoreBillEntryBase must hand back a RptBillRangeEntryController; any other controller
        // type makes this cast throw ClassCastException.
        return (RptBillRangeEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // A RemoteException from the controller surfaces as an EJBRemoteException that wraps it;
        // every method in this class uses the same conversion.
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
            // The query text is forwarded unparsed, and this class performs no check on it.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRptBillRangeEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // With a selector, the controller gets the same key plus the selector; a null selector
            // is passed through as is.
            return getController().getRptBillRangeEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeEntryInfo getRptBillRangeEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The query form reads a single entry by query text, which is passed on without
            // checks.
            return getController().getRptBillRangeEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(RptBillRangeEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns whatever key the controller reports for the new entry. By contrast,
            // addnew(pk, model) takes the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // update sends the full model together with its key, whereas updatePartial below sends
            // a model and a selector with no separate key.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(RptBillRangeEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, RptBillRangeEntryInfo model) throws BOSException
    {
        try {
            // Only BOSException is declared, so no EASBizException can reach callers through this
            // path.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The single-key delete returns nothing, while the filter and query forms further down
            // return the controller's key array.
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
            // Filter and sorter reach the controller unchanged and unchecked, so handling null
            // values is left to the controller.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection() throws BOSException
    {
        try {
            // Collection reads declare BOSException only.
            return getController().getRptBillRangeEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view is passed untouched.
            return getController().getRptBillRangeEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeEntryCollection getRptBillRangeEntryCollection(String oql) throws BOSException
    {
        try {
            // The query string goes to the controller verbatim.
            return getController().getRptBillRangeEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's array of keys for the filter-based delete as is.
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
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            // The whole key array is sent in one controller call; empty or null arrays are not
            // screened here.
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
