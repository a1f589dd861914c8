/*
 * Exposes TaxBase bills through ITaxBase as a pass-through to the TaxBaseController obtained from
 * CoreBillBase. Every method places the base class's context before the caller's arguments, calls
 * the controller once, and returns its result unchanged. Besides existence checks, reads,
 * creation, updates, key listing, deletes and the set-based cancel, cancelCancel and batchDelete,
 * it forwards two further queries, getCreditRatingCounts and getSeqByTaxType. The class keeps no
 * state, so calls may come in any order, and remote failures are rewrapped as EJBRemoteException.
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
import com.dornemex.eas.tm.td.basedata.app.TaxBaseController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaxBase extends CoreBillBase implements ITaxBase
{
    public TaxBase()
    {
        super();
        // Registering ITaxBase in both constructors makes the object usable through that interface
        // whichever constructor ran.
        registerInterface(ITaxBase.class, this);
    }
    public TaxBase(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBase.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on each call from the same fixed literal.
        return new BOSObjectType("343D860A");
    }
    private TaxBaseController getController() throws BOSException
    {
        // ClassCastException is thrown here if CoreBillBase supplies anything other than a
        // TaxBaseController.
        return (TaxBaseController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each method turns the controller's RemoteException into an EJBRemoteException that
            // wraps it, because none of them declares RemoteException.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter is handed over as is, and a null filter is not replaced.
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
    public TaxBaseInfo getTaxBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseInfo getTaxBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Both the key and the selector go to the controller untouched.
            return getController().getTaxBaseInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseInfo getTaxBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(TaxBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller reports for the new bill; addnew(pk, model) below
            // instead takes a caller-supplied key and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // update forwards the key and the full model together.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // No separate key is passed; the controller works from the model and selector alone.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, TaxBaseInfo model) throws BOSException
    {
        try {
            // updateBigObject declares only BOSException, unlike update and updatePartial.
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
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            // The query text passes to the controller verbatim.
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // Filter and sorter are forwarded without checks, so nulls reach the controller.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseCollection getTaxBaseCollection() throws BOSException
    {
        try {
            // Collection reads declare only BOSException.
            return getController().getTaxBaseCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseCollection getTaxBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxBaseCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseCollection getTaxBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBaseCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter and query deletes return the controller's key array; the array overload
            // below returns nothing.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // All keys go in one controller call; an empty or null array is not screened here.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancel(Set ids) throws BOSException, EASBizException
    {
        try {
            // The id set is forwarded unchanged, and the raw ArrayList from the controller is
            // returned without inspection.
            return getController().cancel(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancelCancel(Set ids) throws BOSException, EASBizException
    {
        try {
            // Same pass-through as cancel, calling the controller's cancelCancel with the same
            // set.
            return getController().cancelCancel(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList batchDelete(Set ids) throws BOSException, EASBizException
    {
        try {
            // Takes a Set of ids rather than keys or a filter, and returns the controller's raw
            // ArrayList.
            return getController().batchDelete(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public List getCreditRatingCounts(Map condition) throws BOSException, EASBizException
    {
        try {
            // The condition map goes to the controller as given, with no keys checked or added
            // here, and the raw List it returns is handed back unchanged.
            return getController().getCreditRatingCounts(getContext(), condition);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public int getSeqByTaxType(String taxTypeId, String orgId) throws BOSException, EASBizException
    {
        try {
            // The int is exactly what the controller returns; taxTypeId and orgId are forwarded in
            // that order and are not checked for null or emptiness.
            return getController().getSeqByTaxType(getContext(), taxTypeId, orgId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
