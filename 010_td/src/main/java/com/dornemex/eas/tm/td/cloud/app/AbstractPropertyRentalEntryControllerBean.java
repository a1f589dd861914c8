/*
 * Serves reads of a second kind of bill entry, one by key or OQL, or many by view or OQL, each
 * inside a service-context sequence. Every public getter creates a context from its own metadata
 * key and argument array, runs before-hooks, and invokes a protected loader only when no break is
 * signalled. It then records the result, runs after-hooks and returns the value held in the
 * context. cleanUpServiceState runs in finally whatever the outcome. The loaders just forward to
 * the superclass, and the base-collection getters reuse the typed collection getters so the hook
 * sequence still applies.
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
import com.dornemex.eas.tm.td.cloud.PropertyRentalEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyRentalEntryInfo;

/**
 * Abstract base; the overridable loader methods let a concrete subclass replace loading without
 * touching the hook sequence.
 */
public abstract class AbstractPropertyRentalEntryControllerBean extends CoreBillEntryBaseControllerBean implements PropertyRentalEntryController
{
    protected AbstractPropertyRentalEntryControllerBean()
    {
    }
    /**
     * Returns a freshly created BOSObjectType built from a fixed type string on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("000148E5");
    }
    /**
     * Single entry by primary key, returned from the service context after the hooks have run.
     */
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Both catch clauses rethrow unchanged; the finally clause releases service state even
        // when an exception escapes.
        try {
            // The arguments are listed in parameter order; each public getter here has its own
            // metadata key.
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("ba5447c0-5081-47fb-940e-6f36a38051be"),new Object[] { ctx, pk });
            this.invokeServiceBefore(svcCtx);
            // If a before-hook sets a break, _getValue is not called and the caller gets whatever
            // value the context already holds.
            if(!svcCtx.invokeBreak()) {
                PropertyRentalEntryInfo retValue = (PropertyRentalEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }

            // The after-hooks run before the return value is read, so a value placed in the
            // context at this point is what is returned.
            this.invokeServiceAfter(svcCtx);
	        // ClassCastException follows if the context holds something other than a
	        // PropertyRentalEntryInfo.
	        return (PropertyRentalEntryInfo)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        catch (EASBizException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Forwards to the superclass; override in a subclass to alter the by-key load.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Key lookup restricted by a selector, which is passed both into the context arguments and to
     * the loader.
     */
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("a346f810-43bd-44a5-8704-0f89d34a81f3"),new Object[] { ctx, pk, selector });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyRentalEntryInfo retValue = (PropertyRentalEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyRentalEntryInfo)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        catch (EASBizException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Forwards the key-plus-selector load to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Single entry found by an OQL string, with the same break and hook handling.
     */
    public PropertyRentalEntryInfo getPropertyRentalEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("b01cc787-345d-4f3b-828e-1f15057f46bd"),new Object[] { ctx, oql });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyRentalEntryInfo retValue = (PropertyRentalEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyRentalEntryInfo)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        catch (EASBizException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Forwards the OQL single-value load to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Unfiltered collection; only BOSException can be thrown, so only it is caught and rethrown.
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("33dd26f6-e914-44e7-b010-1880787127b3"),new Object[] { ctx });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The collection loaders take the service context as an extra argument, which
                // _getValue does not.
                PropertyRentalEntryCollection retValue = (PropertyRentalEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyRentalEntryCollection)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Forwards the unfiltered collection load to the superclass.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * Collection restricted by an EntityViewInfo, run through the same hook sequence.
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(Context ctx,EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("54a5820c-f151-4e07-82e2-43fe2d488372"),new Object[] { ctx , view });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyRentalEntryCollection retValue = (PropertyRentalEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyRentalEntryCollection)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Forwards the view-based collection load to the superclass.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    /**
     * Collection selected by an OQL string, run through the same hook sequence.
     */
    public PropertyRentalEntryCollection getPropertyRentalEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = this.createServiceContext(new MetaDataPK("a6ce749f-de94-4518-99e0-90543ec8eb31"),new Object[] { ctx , oql });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                PropertyRentalEntryCollection retValue = (PropertyRentalEntryCollection)_getCollection(ctx, svcCtx,oql);
                svcCtx.setMethodReturnValue(retValue);
            }

            this.invokeServiceAfter(svcCtx);
	        return (PropertyRentalEntryCollection)svcCtx.getMethodReturnValue();
        } 
        catch(BOSException ex) { throw ex; }
        finally { super.cleanUpServiceState();}
    }
    /**
     * Forwards the OQL collection load to the superclass.
     */
    protected com.dornemex.bos.dao.IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx,svcCtx, oql);
    }
    /**
     * Goes through the typed collection getter so hooks and cleanup apply, then converts with the
     * collection's cast method to the base entry collection type.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)((CoreBillEntryBaseCollection)getPropertyRentalEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class));
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)((CoreBillEntryBaseCollection)getPropertyRentalEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class));
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)((CoreBillEntryBaseCollection)getPropertyRentalEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class));
    }
    /**
     * Same delegation as above, but cast to the broader CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
    	return (CoreBaseCollection)((CoreBaseCollection)getPropertyRentalEntryCollection(ctx).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
    	return (CoreBaseCollection)((CoreBaseCollection)getPropertyRentalEntryCollection(ctx, view).cast(CoreBaseCollection.class));
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
    	return (CoreBaseCollection)((CoreBaseCollection)getPropertyRentalEntryCollection(ctx, oql).cast(CoreBaseCollection.class));
    }
}
