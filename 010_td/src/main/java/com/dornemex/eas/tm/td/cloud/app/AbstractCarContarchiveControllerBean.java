/*
 * Provides the server-side controller base for CarContarchiveInfo bill records, with three
 * collection getters (no filter, EntityViewInfo, OQL) and three single-record getters (key, key
 * plus selector, OQL). Each public getter creates a ServiceContext keyed by its own MetaDataPK,
 * runs invokeServiceBefore, calls the matching protected loader unless invokeBreak() reports true,
 * runs invokeServiceAfter, and returns what the context holds. Cleanup of service state happens in
 * a finally block on every path. The protected loaders pass straight to
 * CoreBillBaseControllerBean, and the base-typed collection getters further down reuse the public
 * collection getters.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.CarContarchiveCollection;
import com.dornemex.eas.tm.td.cloud.CarContarchiveInfo;

/**
 * Abstract base extending CoreBillBaseControllerBean, so only a subclass is ever instantiated.
 */
public abstract class AbstractCarContarchiveControllerBean extends CoreBillBaseControllerBean implements CarContarchiveController
{
    protected AbstractCarContarchiveControllerBean()
    {
    }
    /**
     * Returns a new BOSObjectType built from a fixed type code each time it is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("C94F7D10");
    }
    /**
     * Returns every record that the unfiltered loader yields. The value comes back through the
     * service context after invokeServiceAfter rather than straight from _getCollection.
     */
    public CarContarchiveCollection getCarContarchiveCollection(Context ctx) throws BOSException
    {
         ServiceContext serviceContext;
         try {
            // The argument array mirrors the parameters of this overload and travels with the
            // context.
            serviceContext = createServiceContext(new MetaDataPK("46747fb3-5cf0-4d93-8363-3ca986a939bd"), new Object[] { ctx });
            invokeServiceBefore(serviceContext);
            // If invokeBreak() is true after the before-hook, _getCollection is never called, yet
            // invokeServiceAfter still runs.
            if(!serviceContext.invokeBreak())
            {
                CarContarchiveCollection retValue = (CarContarchiveCollection)_getCollection(ctx, serviceContext);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            // The cast raises ClassCastException if the context holds something other than a
            // CarContarchiveCollection.
            return (CarContarchiveCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            // Runs whether the call returns, throws, or fails while creating the context, so the
            // superclass cleanup is never skipped.
            super.cleanUpServiceState();
        }

    }
    /**
     * This override point simply forwards to the superclass together with the service context.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _context)
        throws BOSException    {
         return super._getCollection(ctx,_context);
    }
    /**
     * Variant filtered by EntityViewInfo, which is handed to the loader as received.
     */
    public CarContarchiveCollection getCarContarchiveCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("4ac87ded-27e9-4729-b9a9-a02124ee0282"), new Object[] { ctx, view });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                // The context is passed along with the view, so the loader has access to both.
                CarContarchiveCollection retValue = (CarContarchiveCollection)_getCollection(ctx, serviceContext, view);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (CarContarchiveCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }

    }
    /**
     * Forwards the view-based load to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _context, EntityViewInfo view)
        throws BOSException    {
         return super._getCollection(ctx,_context,view);
    }
    /**
     * Collection query driven by an OQL string, which goes to the loader unchanged.
     */
    public CarContarchiveCollection getCarContarchiveCollection(Context ctx, String oql) throws BOSException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("c4ca81e7-160a-46fa-97b1-d9b26ed4820f"), new Object[] { ctx, oql });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                CarContarchiveCollection retValue = (CarContarchiveCollection)_getCollection(ctx, serviceContext, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (CarContarchiveCollection)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }

    }
    /**
     * Forwards the OQL-based collection load to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _context, String oql)
        throws BOSException    {
         return super._getCollection(ctx,_context,oql);
    }
    /**
     * Loads a single record by primary key. This getter and the two after it also declare
     * EASBizException, so they carry a second catch block.
     */
    public CarContarchiveInfo getCarContarchiveInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
         ServiceContext serviceContext;
         try {
            // Uses a MetaDataPK distinct from every other getter here, so each overload is told
            // apart in its service context.
            serviceContext = createServiceContext(new MetaDataPK("03601ec5-c8e0-43d8-a5bc-e3bf2ee4dcce"), new Object[] { ctx, pk });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                // The loader runs only when no before-hook has requested a break.
                CarContarchiveInfo retValue = (CarContarchiveInfo)_getValue(ctx, pk);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            // The caller receives whatever the context holds at this point, which is not
            // necessarily the value stored just above.
            return (CarContarchiveInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            // Both exception types are rethrown as they are, and the finally block still performs
            // the cleanup.
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }

    }
    /**
     * Forwards the key-based load to the superclass, leaving a point where a subclass can override
     * it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException    {
         return super._getValue(ctx,pk);
    }
    /**
     * Follows the same sequence as the key-only lookup, with the SelectorItemCollection passed
     * through to _getValue untouched.
     */
    public CarContarchiveInfo getCarContarchiveInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("8c0ceea6-53de-4a71-9de7-3b60a6678af1"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                CarContarchiveInfo retValue = (CarContarchiveInfo)_getValue(ctx, pk, selector);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (CarContarchiveInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }

    }
    /**
     * Forwards the selector-based load to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException    {
         return super._getValue(ctx,pk,selector);
    }
    /**
     * Fetches one record from an OQL string within the same before, load and after sequence.
     */
    public CarContarchiveInfo getCarContarchiveInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("1f6b0fb2-3541-4fff-900b-5131ae60f8f5"), new Object[] { ctx, oql });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                CarContarchiveInfo retValue = (CarContarchiveInfo)_getValue(ctx, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (CarContarchiveInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }

    }
    /**
     * Forwards the OQL-based single-record load to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException    {
         return super._getValue(ctx,oql);
    }
    /**
     * Presents the records as a CoreBillBaseCollection by calling getCarContarchiveCollection, so
     * the hooks run, and then applying cast(...) to the result.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException {
        return (CoreBillBaseCollection)getCarContarchiveCollection(ctx).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBillBaseCollection)getCarContarchiveCollection(ctx, view).cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBillBaseCollection)getCarContarchiveCollection(ctx, oql).cast(CoreBillBaseCollection.class);
    }
    /**
     * The same pattern exposes the records under the ObjectBaseCollection type, with one overload
     * per collection getter.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        return (ObjectBaseCollection)getCarContarchiveCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (ObjectBaseCollection)getCarContarchiveCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return (ObjectBaseCollection)getCarContarchiveCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    /**
     * This third group yields the CoreBaseCollection type and again routes through the matching
     * getCarContarchiveCollection overload.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getCarContarchiveCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getCarContarchiveCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getCarContarchiveCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
