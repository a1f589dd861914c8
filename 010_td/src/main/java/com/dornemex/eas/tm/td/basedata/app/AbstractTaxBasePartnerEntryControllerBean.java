/*
 * Gives read access to partner entry records of one business object type: a single record by key,
 * by key with a selector or by query string, and collections of all records, by view or by query
 * string. Each public typed getter creates a service context for its operation, runs the before
 * step, calls its protected hook only if no break was set, runs the after step, and returns what
 * the context holds, with service cleanup in a finally block. The nine generic collection getters
 * at the end reuse the three typed collection getters and cast their results.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBasePartnerEntryInfo;

/**
 * Abstract base; concrete subclasses inherit the service sequence and may override the underscore
 * hooks, which the public getters reach through normal Java dispatch.
 */
public abstract class AbstractTaxBasePartnerEntryControllerBean extends DataBaseControllerBean implements TaxBasePartnerEntryController
{
    protected AbstractTaxBasePartnerEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Fixed type code for the partner entry entity, built anew on each call.
        return new BOSObjectType("B94413B4");
    }

    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each getter uses its own MetaDataPK, so the before and after steps can tell the key
            // lookup apart from the selector and query-string lookups.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b087ba7f-8714-5d77-bdcd-18c09289f52e"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // invokeBreak reports whether the before step asked to skip the hook; if it did,
            // setMethodReturnValue is not called here.
            if (!svcCtx.invokeBreak()) {
                TaxBasePartnerEntryInfo retValue = (TaxBasePartnerEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Casts the context's value, which the after step may have changed; the local retValue
            // is only the hook's own result.
            return (TaxBasePartnerEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // cleanUpServiceState runs whether the call returns or throws, including after the
            // rethrows above.
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable point for key lookups; by default it forwards to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is the third entry in the argument array, matching the parameter order
            // of this overload.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ca5c717f-e844-51f5-b798-af49efd04849"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePartnerEntryInfo retValue = (TaxBasePartnerEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePartnerEntryInfo)svcCtx.getMethodReturnValue();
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
    /**
     * Forwards pk and selector exactly as the caller gave them.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }


    public TaxBasePartnerEntryInfo getTaxBasePartnerEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Query-string lookup; the before step finds ctx and oql in the context, and the hook
            // gets the same string.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8510eb2e-00b2-5d8f-87fe-146ea5ebb032"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePartnerEntryInfo retValue = (TaxBasePartnerEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePartnerEntryInfo)svcCtx.getMethodReturnValue();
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


    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f821782-7f6d-565a-b72b-f1555f4621f5"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hook receives svcCtx as well, so an override can read the context
                // the before step worked on.
                TaxBasePartnerEntryCollection retValue = (TaxBasePartnerEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePartnerEntryCollection)svcCtx.getMethodReturnValue();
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


    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // View-based collection getter; the view goes into the context and on to the hook,
            // with no check here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6e37cc58-2fe4-5625-8a59-a50bfadfbb80"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePartnerEntryCollection retValue = (TaxBasePartnerEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePartnerEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overriding this changes the typed view getter and the three generic getters that take a
     * view.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }


    public TaxBasePartnerEntryCollection getTaxBasePartnerEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Same sequence for a query string; since only BOSException is declared, there is one
            // catch block.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e6dccdee-adb1-5bfd-9031-9702a0864163"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePartnerEntryCollection retValue = (TaxBasePartnerEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePartnerEntryCollection)svcCtx.getMethodReturnValue();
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
     * Generic getters pass their arguments to the typed collection getter and cast the result, so
     * the service steps and hook run once per call.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxBasePartnerEntryCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxBasePartnerEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxBasePartnerEntryCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBase forms; an exception from the typed getter passes through unchanged.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBasePartnerEntryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBasePartnerEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBasePartnerEntryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBase forms, completing three result types for each of the three query styles.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxBasePartnerEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBasePartnerEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBasePartnerEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
