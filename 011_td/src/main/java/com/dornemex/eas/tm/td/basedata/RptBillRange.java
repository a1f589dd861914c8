/*
 * Exposes RptBillRange bills through IRptBillRange: existence checks, reads of one bill or a
 * collection, creation, full and partial updates, several forms of delete, key listing, and
 * cancel, cancelCancel and batchDelete over sets of ids. Every method obtains the
 * RptBillRangeController from CoreBillBase, passes the base class's context first and the caller's
 * arguments after, and returns the controller's result unchanged. The class holds no state of its
 * own, so any ordering between calls is set by the controller and the stored data.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.basedata.app.RptBillRangeController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class RptBillRange extends CoreBillBase implements IRptBillRange
{
    public RptBillRange()
    {
        super();
        // Registering under IRptBillRange in both constructors lets the object answer for that
        // interface regardless of which constructor created it.
        registerInterface(IRptBillRange.class, this);
    }
    public RptBillRange(Context ctx)
    {
        super(ctx);
        registerInterface(IRptBillRange.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns a new BOSObjectType built from a fixed literal on each call.
        return new BOSObjectType("5A9517F2");
    }
    private RptBillRangeController getController() throws BOSException
    {
        // The cast requires CoreBillBase to supply a RptBillRangeController; otherwise
        // ClassCastException is thrown before any remote work.
        return (RptBillRangeController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // Each method converts the controller's RemoteException into an EJBRemoteException that
        // wraps it, since none of them declares RemoteException.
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
            // The filter is forwarded as given, and a null filter is not replaced here.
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
    public RptBillRangeInfo getRptBillRangeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRptBillRangeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeInfo getRptBillRangeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRptBillRangeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeInfo getRptBillRangeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRptBillRangeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(RptBillRangeInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key of the stored bill as reported by the controller. Compare addnew(pk,
            // model) below, where the caller supplies the key and nothing is returned.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException
    {
        try {
            // Here the caller chooses the key, so the controller receives both the key and the
            // model.
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, RptBillRangeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(RptBillRangeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The model and selector go to the controller together and unchanged; this class does
            // not read either of them.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, RptBillRangeInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, unlike update and updatePartial, which also declare
            // EASBizException.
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
            // Returns the controller's key array as is; this class applies no sorting or
            // filtering.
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
            // Filter and sorter are both passed through without checks, so a null in either
            // reaches the controller.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeCollection getRptBillRangeCollection() throws BOSException
    {
        try {
            // Collection reads declare only BOSException, not EASBizException.
            return getController().getRptBillRangeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeCollection getRptBillRangeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRptBillRangeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RptBillRangeCollection getRptBillRangeCollection(String oql) throws BOSException
    {
        try {
            return getController().getRptBillRangeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo param) throws BOSException, EASBizException
    {
        try {
            // The filter-based and query-based deletes return the controller's key array, while
            // the array form below returns nothing.
            return getController().delete(getContext(), param);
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The whole key array is passed in a single controller call; an empty or null array is
            // not screened here.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancel(Set Ids) throws BOSException, EASBizException
    {
        try {
            // The id set goes to the controller unchanged, and the raw ArrayList it returns is
            // handed back without being read.
            return getController().cancel(getContext(), Ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancelCancel(Set Ids) throws BOSException, EASBizException
    {
        try {
            // Same pass-through as cancel, forwarding the set to the controller's cancelCancel.
            return getController().cancelCancel(getContext(), Ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException
    {
        try {
            // batchDelete takes a Set of ids and returns a raw ArrayList, whereas the delete
            // overloads above take keys, a filter or a query string.
            return getController().batchDelete(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
