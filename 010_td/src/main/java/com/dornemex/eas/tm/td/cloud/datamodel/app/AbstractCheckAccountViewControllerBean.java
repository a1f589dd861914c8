/*
 * Server-side controller base for check-account view records on the core-base controller, adding
 * two business operations beyond the standard reads and writes. Reads and both operations run
 * through a keyed service context: arguments are recorded, a before step may break the call, the
 * hook runs otherwise, an after step follows, and the context's return value is handed back;
 * service state is cleared in finally. The two operations, which fetch check IDs for a set of
 * companies and assign or unassign check records, are abstract here, so a concrete subclass must
 * implement them. Unlike the reads, they also call setRollbackOnly before rethrowing a checked
 * exception.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewInfo;
import java.util.List;
import java.util.Set;

/**
 * Must be subclassed: _getCheckIDList and _assign have no body here, so the class cannot be
 * instantiated until both exist.
 */
public abstract class AbstractCheckAccountViewControllerBean extends CoreBaseControllerBean implements CheckAccountViewController
{
    protected AbstractCheckAccountViewControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Type code that ties this controller to its entity kind; built anew on each call.
        return new BOSObjectType("7030978D");
    }

    public CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public read registers under its own metadata key with its arguments in call
            // order, here ctx then pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb8843ca-f8d2-5d89-bb1f-dbbe7a9e3503"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // If a before step breaks the call, no read happens and the caller receives whatever
            // the context holds as its return value.
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewInfo retValue = (CheckAccountViewInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The context's value wins over retValue, so an after step may replace it; a wrongly
            // typed replacement fails here with ClassCastException.
            return (CheckAccountViewInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup runs on every exit path, including a break and an exception, keeping
            // per-call state from reaching the next call.
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegating hook; a subclass overrides it to change the key lookup while the surrounding
     * steps stay in place.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a5556fa5-d5f9-56e6-8ce7-64b7247a6557"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewInfo retValue = (CheckAccountViewInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("69a48eee-5b40-5eef-8b58-1586f9f6ffae"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewInfo retValue = (CheckAccountViewInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }


    /**
     * Add and update calls only narrow the model type and delegate, without a service context,
     * keyed steps or rollback request.
     */
    public IObjectPK addnew(Context ctx, CheckAccountViewInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckAccountViewInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckAccountViewInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckAccountViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountViewInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public CheckAccountViewCollection getCheckAccountViewCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads pass the service context on to the hook and declare only
            // BOSException.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1dfcc71f-2055-58f9-af51-d427185610ce"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewCollection retValue = (CheckAccountViewCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    public CheckAccountViewCollection getCheckAccountViewCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ab3fec48-a5cb-5bf8-8b3d-5f8a70ef94e2"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewCollection retValue = (CheckAccountViewCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public CheckAccountViewCollection getCheckAccountViewCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3d99a97b-34a7-570f-8a2e-908243c1efa7"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountViewCollection retValue = (CheckAccountViewCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountViewCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Returns the hook's list of check IDs for the given company IDs; the shape and element type
     * of that list are set entirely by the subclass.
     */
    public List getCheckIDList(Context ctx, Set companyIds) throws BOSException, EASBizException
    {
        try {
            // The company ID set is stored as given, so a step that changes it in place also
            // changes what the hook receives.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c02a2cb0-7740-56ff-a39d-b4b7e8fe9502"), new Object[]{ctx, companyIds});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No cast is needed because the hook already returns a List; the method still
                // returns the context's value, so an after step can replace the list.
                List retValue = _getCheckIDList(ctx, companyIds);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Unlike the plain reads, a failure here calls setRollbackOnly before rethrowing, so
            // the surrounding work is flagged for rollback and not only reported.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * A subclass must implement this lookup; throwing BOSException or EASBizException from it
     * triggers the rollback request in the public wrapper.
     */
    protected abstract List _getCheckIDList(Context ctx, Set companyIds) throws BOSException, EASBizException;


    /**
     * One entry point serves both directions, with isAssign selecting between assigning and
     * unassigning as the subclass decides; both collections pass through untouched.
     */
    public List assign(Context ctx, IObjectCollection couCols, IObjectCollection checkCols, boolean isAssign) throws BOSException, EASBizException
    {
        try {
            // The boolean is autoboxed to a Boolean so it fits in the Object array that steps
            // read.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9626bf87-e2eb-5ce9-81b4-6f4957eee5f2"), new Object[]{ctx, couCols, checkCols, isAssign});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The hook receives the collections in the same order as the caller passed them,
                // first couCols then checkCols.
                List retValue = _assign(ctx, couCols, checkCols, isAssign);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (List)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // A checked failure in _assign or in either step requests rollback before the
            // exception leaves, matching the check-ID lookup.
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * A subclass supplies the actual assign logic; the returned list becomes the method's result
     * unless an after step replaces it.
     */
    protected abstract List _assign(Context ctx, IObjectCollection couCols, IObjectCollection checkCols, boolean isAssign) throws BOSException, EASBizException;


    /**
     * Routed through the typed collection getter, so its service steps run before cast presents
     * the records as the core-base collection type.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountViewCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountViewCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountViewCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
