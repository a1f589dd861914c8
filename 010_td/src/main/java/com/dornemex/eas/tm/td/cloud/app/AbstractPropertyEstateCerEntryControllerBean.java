/*
 * Gives read access to one kind of bill entry, singly or as a collection, and wraps every load in
 * a service-context sequence. Each public getter builds a context from a fixed metadata key and
 * its own arguments, runs the before-hooks, and calls a protected loader unless the context
 * reports a break. It then stores the result, runs the after-hooks and returns whatever value the
 * context holds, cast to the entry type. Service state is cleaned up in a finally block on every
 * path. The protected loaders only delegate to the superclass, and the base-type collection
 * getters route through the typed getters, so they pass through the same hooks.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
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
import com.dornemex.eas.tm.td.cloud.PropertyEstateCerEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyEstateCerEntryInfo;

/**
 * Abstract, so a concrete subclass supplies the instance; the protected loaders below are the
 * points such a subclass can override.
 */
public abstract class AbstractPropertyEstateCerEntryControllerBean extends CoreBillEntryBaseControllerBean implements PropertyEstateCerEntryController
{
    protected AbstractPropertyEstateCerEntryControllerBean()
    {
    }
    /**
     * A new BOSObjectType is built on each call from a fixed type string, so callers can't share
     * or mutate one instance through this method.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AB6C66D7");
    }
    /**
     * Loads one entry by primary key; the result comes from the service context, not directly from
     * _getValue.
     */
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // The two catch clauses rethrow the same exception unchanged, and the finally clause calls
        // cleanUpServiceState whether the load succeeds, throws, or is skipped by a break.
        try {
            // The argument array mirrors the parameter list in order; the metadata key differs for
            // every public method in this class.
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("fc5bcd28-9f5b-451f-8669-f3ddfba8037a"),new Object[] { ctx, pk });
            this.invokeServiceBefore(svcCtx);
            // When invokeBreak is true the loader is skipped, and the value returned below is
            // whatever the context already holds rather than a fresh load.
            if(!svcCtx.invokeBreak()) {
                PropertyEstateCerEntryInfo retValue = (PropertyEstateCerEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }

            // After-hooks run on both paths, and the return value is read only after this call, so
            // anything stored into the context here is what the caller receives.
            this.invokeServiceAfter(svcCtx);
	        // The cast throws ClassCastException if the stored value is not a
	        // PropertyEstateCerEntryInfo.
	        return (PropertyEstateCerEntryInfo)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        catch (EASBizException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Only delegates to the superclass; a subclass can override it to change how a single entry is
     * loaded by key.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Same sequence as the key-only getter, with the selector passed on to the loader so that only
     * the selected fields are requested.
     */
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("f56173d7-6e62-4093-9563-4140ee80d51b"),new Object[] { ctx, pk, selector });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyEstateCerEntryInfo retValue = (PropertyEstateCerEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyEstateCerEntryInfo)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        catch (EASBizException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Pass-through to the superclass for the key-plus-selector load.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Loads one entry matched by an OQL string, using the same before, load and after order.
     */
    public PropertyEstateCerEntryInfo getPropertyEstateCerEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("d9459cf1-f271-4d62-a89c-ea3974b229b9"),new Object[] { ctx, oql });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyEstateCerEntryInfo retValue = (PropertyEstateCerEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyEstateCerEntryInfo)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        catch (EASBizException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Pass-through to the superclass for the OQL single-value load.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Loads the whole collection without a filter; only BOSException is caught and rethrown
     * because it is the only checked exception declared.
     */
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("f21e1616-ee0b-4c35-98a0-8786c26c51b2"),new Object[] { ctx });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Unlike _getValue, the collection loaders also receive the service context
                // itself.
                PropertyEstateCerEntryCollection retValue = (PropertyEstateCerEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyEstateCerEntryCollection)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Pass-through to the superclass for the unfiltered collection load.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Collection filtered and shaped by an EntityViewInfo; the view is both recorded in the
     * context arguments and handed to the loader.
     */
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(Context ctx,EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("379d2c1d-17eb-4857-b475-d60040220550"),new Object[] { ctx , view });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyEstateCerEntryCollection retValue = (PropertyEstateCerEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyEstateCerEntryCollection)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Pass-through to the superclass for the view-based collection load.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * Collection selected by an OQL string, following the same context sequence.
     */
    public PropertyEstateCerEntryCollection getPropertyEstateCerEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("6223cc05-97d0-4740-a1f9-45e87c917101"),new Object[] { ctx , oql });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyEstateCerEntryCollection retValue = (PropertyEstateCerEntryCollection)_getCollection(ctx, svcCtx,oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyEstateCerEntryCollection)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Pass-through to the superclass for the OQL collection load.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx,svcCtx, oql);
    }
    /**
     * The base-type getters call the typed getter, so hooks and cleanup still run, then pass the
     * result through the collection's cast method with the wanted base class.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)((CoreBillEntryBaseCollection)getPropertyEstateCerEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class));
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)((CoreBillEntryBaseCollection)getPropertyEstateCerEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class));
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)((CoreBillEntryBaseCollection)getPropertyEstateCerEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class));
    }
    /**
     * Same routing as the CoreBillEntryBaseCollection getters, cast to the wider
     * CoreBaseCollection instead.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
    	return (CoreBaseCollection)((CoreBaseCollection)getPropertyEstateCerEntryCollection(ctx).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
    	return (CoreBaseCollection)((CoreBaseCollection)getPropertyEstateCerEntryCollection(ctx, view).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
    	return (CoreBaseCollection)((CoreBaseCollection)getPropertyEstateCerEntryCollection(ctx, oql).cast(CoreBaseCollection.class));
    }
}
