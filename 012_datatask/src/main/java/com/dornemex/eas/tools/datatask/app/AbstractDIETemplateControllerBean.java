/*
 * Server-side controller base for the DIETemplate entity on DataBaseControllerBean, exposing
 * single-object lookups by primary key, key plus selector or OQL, and collection lookups
 * unfiltered, by view or by OQL. Each public getter builds a ServiceContext from its own fixed
 * metadata key and arguments and runs the before hook. It calls its underscore method unless
 * invokeBreak() is true, runs the after hook, and returns the context's stored value, with
 * cleanUpServiceState in a finally block. The data, object and core collection getters reuse the
 * template collection lookups. No abstract method is declared here, so a subclass needs to
 * override nothing.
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
import com.dornemex.eas.framework.DataBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tools.datatask.DIETemplateCollection;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;

/**
 * Because the parent is DataBaseControllerBean rather than a tree controller, no
 * TreeBaseCollection getters are provided.
 */
public abstract class AbstractDIETemplateControllerBean extends DataBaseControllerBean implements DIETemplateController
{
    protected AbstractDIETemplateControllerBean()
    {
        super();
    }
    /**
     * Fixed type code for this entity. A new BOSObjectType is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("47755EB3");
    }
    @Override
    public DIETemplateInfo getDIETemplateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Key and arguments are fixed per method. The array order ctx then pk matches the
            // parameter list.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-0058c0a813a8"), new Object[]{ctx, pk});
            this.invokeServiceBefore(svcCtx);
            
            // A true invokeBreak() skips the load, leaving whatever the context already holds as
            // the result.
            if (!svcCtx.invokeBreak()) {
                // Throws ClassCastException if the loaded object is not a DIETemplateInfo.
                DIETemplateInfo retValue = (DIETemplateInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            // Returns the context's value, so any value set after retValue was stored wins.
            return (DIETemplateInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            // Executes after success and after any exception, so cleanup cannot be skipped by a
            // failing hook or load.
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards to DataBaseControllerBean. A subclass overrides this to change primary-key loading
     * for all three single-object paths that use it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    @Override
    public DIETemplateInfo getDIETemplateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Adds the selector to the context arguments and hands it on to _getValue. Otherwise
            // the flow matches the primary-key lookup.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-0059c0a813a8"), new Object[]{ctx, pk, selector});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DIETemplateInfo retValue = (DIETemplateInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DIETemplateInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Passes key and selector unchanged to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    @Override
    public DIETemplateInfo getDIETemplateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // OQL form of the single-object lookup, with the same hook order and cleanup.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-005ac0a813a8"), new Object[]{ctx, oql});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DIETemplateInfo retValue = (DIETemplateInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DIETemplateInfo) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        catch (EASBizException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the OQL string unchanged to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    @Override
    public DIETemplateCollection getDIETemplateCollection(Context ctx) throws BOSException
    {
        try {
            // The context carries only ctx here, since the unfiltered collection takes no other
            // argument.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-005bc0a813a8"), new Object[]{ctx});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                // The service context is passed into _getCollection, unlike the single-object
                // loads, and the result must be a DIETemplateCollection or the cast fails.
                DIETemplateCollection retValue = (DIETemplateCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DIETemplateCollection) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default unfiltered collection comes straight from the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    @Override
    public DIETemplateCollection getDIETemplateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view travels both in the context arguments and in the _getCollection call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-005cc0a813a8"), new Object[]{ctx, view});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DIETemplateCollection retValue = (DIETemplateCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DIETemplateCollection) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards context and view unchanged to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    @Override
    public DIETemplateCollection getDIETemplateCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // OQL form of the collection lookup, with the same before, call, after and cleanup
            // order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("20873e58-010a-1000-e000-005dc0a813a8"), new Object[]{ctx, oql});
            this.invokeServiceBefore(svcCtx);
            
            if (!svcCtx.invokeBreak()) {
                DIETemplateCollection retValue = (DIETemplateCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(svcCtx);
            return (DIETemplateCollection) svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } 
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Forwards the OQL string and context unchanged.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Goes through getDIETemplateCollection so the hooks and cleanup run, then converts the result
     * with cast. A null collection would throw NullPointerException at cast.
     */
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException {
        return (DataBaseCollection)getDIETemplateCollection(ctx).cast(DataBaseCollection.class);
    }
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (DataBaseCollection)getDIETemplateCollection(ctx, view).cast(DataBaseCollection.class);
    }
    public com.dornemex.eas.framework.DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException {
        return (DataBaseCollection)getDIETemplateCollection(ctx, oql).cast(DataBaseCollection.class);
    }
    /**
     * Same route, converted to ObjectBaseCollection. The view and OQL overloads follow the
     * matching template getters.
     */
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        return (ObjectBaseCollection)getDIETemplateCollection(ctx).cast(ObjectBaseCollection.class);
    }
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (ObjectBaseCollection)getDIETemplateCollection(ctx, view).cast(ObjectBaseCollection.class);
    }
    public com.dornemex.eas.framework.ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return (ObjectBaseCollection)getDIETemplateCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }
    /**
     * Widest conversion offered here. Each overload delegates to the template getter with the same
     * arguments.
     */
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getDIETemplateCollection(ctx).cast(CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getDIETemplateCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public com.dornemex.eas.framework.CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getDIETemplateCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
    
}
