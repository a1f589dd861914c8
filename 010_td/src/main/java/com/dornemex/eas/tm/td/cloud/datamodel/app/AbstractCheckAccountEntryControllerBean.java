/*
 * Server-side controller base for check-account entry records: each public read method wraps a
 * protected hook in a service context, so the before and after steps registered for that method
 * run around the core read, while the write methods hand straight to the inherited base. A read
 * creates the context from a method key and the call arguments, runs the before step, calls the
 * hook unless the context reports a break, runs the after step and returns whatever value the
 * context then holds. Every wrapped read clears the service state in a finally block, so the next
 * call starts clean even after an exception. The base-collection getters reuse the typed
 * collection getters and only convert their result.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo;

/**
 * Abstract, so only a subclass is ever instantiated; that subclass can override any protected
 * _getValue or _getCollection hook to change how records are read, and the wrapping around the
 * hook stays the same.
 */
public abstract class AbstractCheckAccountEntryControllerBean extends CoreBillEntryBaseControllerBean implements CheckAccountEntryController
{
    protected AbstractCheckAccountEntryControllerBean()
    {
    }

    /**
     * The type code tells the framework which entity kind this controller serves; a new object is
     * built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("94F5488A");
    }

    public CheckAccountEntryInfo getCheckAccountEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The metadata key selects which method's before and after steps apply, so each
            // overload carries its own key; the argument array keeps the order ctx, pk so those
            // steps can read the call's inputs.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3fb041f-0569-524b-be81-f5ca761c43b6"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before step breaks the call, the hook is skipped and the method returns
            // whatever return value the context already holds, since this method sets none on that
            // path.
            if (!svcCtx.invokeBreak()) {
                CheckAccountEntryInfo retValue = (CheckAccountEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read back from the context rather than from retValue, so an after step
            // that replaces the return value changes what the caller gets; a value of another type
            // fails here with ClassCastException.
            return (CheckAccountEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exception types pass through unchanged; on failure the only extra
            // behaviour is the cleanup in the finally block.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, on exception and on a break alike, so state from this call cannot
            // leak into the next call handled by the same bean.
            super.cleanUpServiceState();
        }
    }
    /**
     * Hook for the plain key lookup; it only delegates, so reading keeps the inherited behaviour
     * until a subclass overrides it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same flow as the key-only lookup, with the selector stored as a third argument so the before
     * and after steps can see which fields were requested.
     */
    public CheckAccountEntryInfo getCheckAccountEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a571d6dd-04a3-5a84-926b-1874a4098818"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountEntryInfo retValue = (CheckAccountEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountEntryInfo)svcCtx.getMethodReturnValue();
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


    /**
     * Reads one record by a query string; the string goes unchanged both to the hook and into the
     * context arguments.
     */
    public CheckAccountEntryInfo getCheckAccountEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("353607f2-3d0f-5dee-9594-62ec12c93cdd"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountEntryInfo retValue = (CheckAccountEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountEntryInfo)svcCtx.getMethodReturnValue();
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
     * Writes create no service context: they delegate at once, so no before or after step keyed in
     * this class runs for them and no state cleanup is needed.
     */
    public IObjectPK addnew(Context ctx, CheckAccountEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, CheckAccountEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Unlike the other writes, this one declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Collection reads declare only BOSException, so their catch has a single clause.
     */
    public CheckAccountEntryCollection getCheckAccountEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d49ea269-5c2e-5a67-b885-6de2a57be28a"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-record hooks, the collection hooks also receive the service
                // context, so the read can consult it.
                CheckAccountEntryCollection retValue = (CheckAccountEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountEntryCollection)svcCtx.getMethodReturnValue();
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


    public CheckAccountEntryCollection getCheckAccountEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5ce72a3b-4d2f-5d0e-9087-813795c8839a"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountEntryCollection retValue = (CheckAccountEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountEntryCollection)svcCtx.getMethodReturnValue();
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


    public CheckAccountEntryCollection getCheckAccountEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ad52982b-67d8-5eec-99cc-07d4bf4164e2"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                CheckAccountEntryCollection retValue = (CheckAccountEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (CheckAccountEntryCollection)svcCtx.getMethodReturnValue();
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
     * Goes through the typed getter, so the full service flow and its steps still run; cast then
     * presents the same records as the base entry collection type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCheckAccountEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCheckAccountEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getCheckAccountEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same conversion to the more general core collection type; each of the three overloads maps
     * onto the typed getter with the matching parameters.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getCheckAccountEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
