/*
 * Serves read access to template field entry records through one shared sequence in each public
 * getter. Each getter builds a service context from a fixed metadata key and its arguments, runs
 * the before hooks, and calls the matching protected _getValue or _getCollection unless the
 * context signals a break. It then stores the result in the context, runs the after hooks, and
 * returns the value read back from the context. Every protected override forwards straight to the
 * superclass. The base-collection getters reuse the typed collection getters, so they pass through
 * the same hook sequence.
 */
package com.dornemex.eas.tools.datatask.app;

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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;

/**
 * Each public getter clears service state in its finally block, so that state is reset on every
 * exit path, whether the getter returns or throws.
 */
public abstract class AbstractDIETemplateFieldEntryControllerBean extends CoreBillEntryBaseControllerBean implements DIETemplateFieldEntryController
{
    protected AbstractDIETemplateFieldEntryControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed code on every call.
        return new BOSObjectType("E683BAAB");
    }    
    /**
     * Looks up one entry by primary key, limited to the fields in the selector; each overload
     * passes its own distinct metadata key to createServiceContext.
     */
    @Override
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The argument array holds the caller's parameters in declaration order, matching the
            // overload being served.
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("20873e58-010a-1000-e000-0061c0a813a8"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            // If a before hook set the break flag, the lookup is skipped and the method returns
            // whatever return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                DIETemplateFieldEntryInfo retValue = (DIETemplateFieldEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result comes from the context after the after hooks have run, not from the local
            // retValue.
            return (DIETemplateFieldEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Checked exceptions are rethrown unchanged; the finally block still runs before they
            // leave the method.
            throw ex;
        }
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            // Runs on both normal return and thrown exception.
            super.cleanUpServiceState();
        }
    }    
    @Override
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // Adds nothing to the superclass lookup; a subclass can override it to change how a single
        // entry is loaded for all three getter overloads.
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Same sequence as the selector overload, but with no selector passed to _getValue.
     */
    @Override
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("20873e58-010a-1000-e000-0062c0a813a8"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DIETemplateFieldEntryInfo retValue = (DIETemplateFieldEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DIETemplateFieldEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    @Override
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Selects a single entry by an OQL string instead of a key.
     */
    @Override
    public DIETemplateFieldEntryInfo getDIETemplateFieldEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("20873e58-010a-1000-e000-0063c0a813a8"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DIETemplateFieldEntryInfo retValue = (DIETemplateFieldEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DIETemplateFieldEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    @Override
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Only BOSException is caught here, because _getCollection declares nothing else.
     */
    @Override
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("20873e58-010a-1000-e000-0064c0a813a8"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the _getValue paths, the service context itself is handed to
                // _getCollection.
                DIETemplateFieldEntryCollection retValue = (DIETemplateFieldEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DIETemplateFieldEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    @Override
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Collection lookup filtered and shaped by an EntityViewInfo.
     */
    @Override
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("20873e58-010a-1000-e000-0065c0a813a8"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DIETemplateFieldEntryCollection retValue = (DIETemplateFieldEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DIETemplateFieldEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    @Override
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * Fetches the collection with no filter argument at all.
     */
    @Override
    public DIETemplateFieldEntryCollection getDIETemplateFieldEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("20873e58-010a-1000-e000-0066c0a813a8"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                DIETemplateFieldEntryCollection retValue = (DIETemplateFieldEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (DIETemplateFieldEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    @Override
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Delegates to the typed getter and converts the result with cast, so the service hooks run
     * just as they do for a direct call.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)(CoreBillEntryBaseCollection)getDIETemplateFieldEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)(CoreBillEntryBaseCollection)getDIETemplateFieldEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)(CoreBillEntryBaseCollection)getDIETemplateFieldEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }
    /**
     * Same reuse as the CoreBillEntryBaseCollection overloads, casting to the wider
     * CoreBaseCollection type instead.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getDIETemplateFieldEntryCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getDIETemplateFieldEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)(CoreBaseCollection)getDIETemplateFieldEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }

}
