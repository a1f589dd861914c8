/*
 * Client-side business object for tax inspection bills that adds no logic of its own: each
 * interface method obtains the TaxInspectController, passes the current context followed by the
 * caller's arguments, and returns the controller's result unchanged. Only RemoteException is
 * caught and rethrown as EJBRemoteException; BOSException, EASBizException and runtime exceptions
 * reach the caller as thrown. The methods cover lookup, persistence, deletion, bill state changes
 * and map-based queries, and none relies on an earlier call on the same object.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.TaxInspectController;

import java.rmi.RemoteException;
import java.util.Map;

public class TaxInspect extends CoreBillBase implements ITaxInspect
{
    public TaxInspect()
    {
        super();
        // Both constructors register this object under ITaxInspect, so callers holding only that
        // interface reach these methods.
        registerInterface(ITaxInspect.class, this);
    }
    public TaxInspect(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxInspect.class, this);
    }
    public BOSObjectType getType()
    {
        // This type code identifies the bill type, so any factory creating it must pass the same
        // string.
        return new BOSObjectType("FB6B3A1D");
    }
    private TaxInspectController getController() throws BOSException
    {
        // Resolved on every call rather than cached; a controller of another class fails the cast
        // with ClassCastException.
        return (TaxInspectController)getBizController();
    }
    @Override
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads differ only in how the record is identified: by key,
            // filter or query string. A bare null argument does not compile because none of the
            // parameter types is more specific than the others, so cast null to pick one.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TaxInspectInfo getTaxInspectInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // A null argument needs a cast here too, since the IObjectPK and String overloads both
            // accept it; the selector overload forwards its selector unchanged.
            return getController().getTaxInspectInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TaxInspectInfo getTaxInspectInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TaxInspectInfo getTaxInspectInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxInspectInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK addnew(TaxInspectInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns whatever key the controller yields for the new bill, whereas the overload
            // below takes the caller's own key and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void addnew(IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void update(IObjectPK pk, TaxInspectInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void updatePartial(TaxInspectInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Sends the model with a selector instead of a key, unlike update.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void updateBigObject(IObjectPK pk, TaxInspectInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, so unlike update, callers need not handle
            // EASBizException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deletes by a single key; the filter and query overloads further down return an
            // IObjectPK array from the controller, while the array overload returns nothing.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Passes only the context; the filter overload below also forwards a sorter unchanged.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TaxInspectCollection getTaxInspectCollection() throws BOSException
    {
        try {
            // The three collection queries declare only BOSException, like updateBigObject. With a
            // null argument, the EntityViewInfo and String overloads are ambiguous.
            return getController().getTaxInspectCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TaxInspectCollection getTaxInspectCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxInspectCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public TaxInspectCollection getTaxInspectCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxInspectCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // delete(null) cannot compile: the IObjectPK, FilterInfo, String and IObjectPK[]
            // overloads all accept null, and none is the most specific.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void audit(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // audit, unAudit, close and unClose each forward one key, and this class checks
            // nothing first, so any rule on which state change is allowed comes from the
            // controller.
            getController().audit(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().unAudit(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void close(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().close(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public void unClose(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().unClose(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public Map getbizStatusNumber(Map map) throws BOSException, EASBizException
    {
        try {
            // Map in and Map out are raw types whose keys and value types are set by the
            // controller, so callers cast the entries.
            return getController().getbizStatusNumber(getContext(), map);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public Map getCompanyParam(String companyId) throws BOSException, EASBizException
    {
        try {
            // companyId goes to the controller as given, including null or empty, since nothing
            // here checks it.
            return getController().getCompanyParam(getContext(), companyId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public Map getInitData() throws BOSException, EASBizException
    {
        try {
            return getController().getInitData(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    @Override
    public IObjectValue createNewData() throws BOSException, EASBizException
    {
        try {
            // Typed as IObjectValue rather than TaxInspectInfo, so callers cast the new data
            // themselves.
            return getController().createNewData(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
