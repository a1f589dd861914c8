/*
 * Server-side reads of ItemMapping records, each public getter wrapped in the same service-context
 * protocol. A getter builds a ServiceContext from a fixed MetaDataPK and its own arguments, then
 * runs the before hooks. Unless a hook asked to break, it does the real read through a protected
 * _getValue or _getCollection and stores the result. It then runs the after hooks and returns
 * whatever value the context then holds. The protected methods only delegate to
 * CoreBaseControllerBean, so a subclass overrides them to change a read while the hooks stay in
 * place. getCoreBaseCollection sends the framework's generic list calls through the typed getters.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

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
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingInfo;

public abstract class AbstractItemMappingControllerBean extends CoreBaseControllerBean implements ItemMappingController
{
    protected AbstractItemMappingControllerBean()
    {
    }

    /**
     * Entity type code handed to the framework; each call builds a new BOSObjectType from the same
     * constant string.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EF3DFD18");
    }

    public ItemMappingInfo getItemMappingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Order matters here. Before hooks run first so they can stop the read, and the result is
        // stored before the after hooks run. The return value is read back from the context only
        // after those hooks, so the caller gets the value as the hooks leave it.
        try {
            // Each overload has its own MetaDataPK, and the argument array repeats the parameters,
            // here ctx and pk, in order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("00cb123c-c87a-55e8-b9a7-7150210a5faa"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // When a before hook breaks, _getValue is skipped and the method returns whatever
            // return value the context already holds.
            if (!svcCtx.invokeBreak()) {
                // The cast throws ClassCastException if an override of _getValue returns a value
                // of another type.
                ItemMappingInfo retValue = (ItemMappingInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemMappingInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both checked exceptions are rethrown unchanged, and no rollback flag is set for a
            // failed read.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success, break and exception alike, so the per-call service state is always
            // released.
            super.cleanUpServiceState();
        }
    }
    /**
     * Override point for the single read by primary key; here it only delegates to the base.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Same protocol as the pk overload under a different MetaDataPK; the selector is stored in the
     * argument array and forwarded to _getValue.
     */
    public ItemMappingInfo getItemMappingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("84bd9745-87d4-53cd-ae2f-9dff290fdfec"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemMappingInfo retValue = (ItemMappingInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemMappingInfo)svcCtx.getMethodReturnValue();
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
     * Locates one ItemMapping by an OQL string; the base _getValue decides what a query matching
     * several rows or none yields.
     */
    public ItemMappingInfo getItemMappingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("66a5619a-db30-55da-83f3-4b5a996d81ed"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemMappingInfo retValue = (ItemMappingInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemMappingInfo)svcCtx.getMethodReturnValue();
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
     * Collection getters declare only BOSException, so their try catches that alone; otherwise the
     * wrapping matches the single-value reads.
     */
    public ItemMappingCollection getItemMappingCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("233caa12-ad48-585a-a256-36ae3f607a56"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike _getValue, _getCollection also receives svcCtx, so an override sees the
                // current call's service context.
                ItemMappingCollection retValue = (ItemMappingCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemMappingCollection)svcCtx.getMethodReturnValue();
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


    /**
     * The view evi is recorded in the argument array and forwarded unchanged to _getCollection.
     */
    public ItemMappingCollection getItemMappingCollection(Context ctx, EntityViewInfo evi) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cad81fd9-ac5b-5a24-9528-3969c1779e19"), new Object[]{ctx, evi});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemMappingCollection retValue = (ItemMappingCollection)_getCollection(ctx, svcCtx, evi);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemMappingCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo evi) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, evi);
    }


    public ItemMappingCollection getItemMappingCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("82e9bcf4-c466-56ac-9b2e-54dd2737cb1f"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemMappingCollection retValue = (ItemMappingCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemMappingCollection)svcCtx.getMethodReturnValue();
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
     * The generic CoreBase list calls go through getItemMappingCollection rather than the base
     * directly. Hooks and overrides therefore apply to them too, and the result is re-typed with
     * cast.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getItemMappingCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getItemMappingCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getItemMappingCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
