/*
 * Server-side base logic for the ItemDimensionEntry entity, built on
 * CoreBillEntryBaseControllerBean. Each public read method runs createServiceContext with its own
 * fixed MetaDataPK, then invokeServiceBefore, then the protected lookup unless invokeBreak() is
 * true, then invokeServiceAfter, and returns the value held by the service context.
 * cleanUpServiceState runs in finally on every exit. The typed addnew and update methods delegate
 * directly to the superclass with no hooks, and the base-collection getters cast results from the
 * typed collection getters. It declares no abstract methods of its own, and no method here calls
 * setRollbackOnly.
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
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryInfo;

public abstract class AbstractItemDimensionEntryControllerBean extends CoreBillEntryBaseControllerBean implements ItemDimensionEntryController
{
    protected AbstractItemDimensionEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType from a fixed string on each call.
        return new BOSObjectType("590BAF22");
    }

    public ItemDimensionEntryInfo getItemDimensionEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Arguments are packed as ctx then pk, matching the parameter order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd02ecf3-f642-5a65-a0f0-1c3f80588ec7"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by the before step skips the lookup, and the method then returns
            // whatever svcCtx already holds, without a record loaded here.
            if (!svcCtx.invokeBreak()) {
                ItemDimensionEntryInfo retValue = (ItemDimensionEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is read from svcCtx rather than retValue, so a value stored there after
            // the lookup is what the caller gets.
            return (ItemDimensionEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both catch blocks rethrow unchanged and do nothing else. Cleanup is left to finally.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break and a thrown exception.
            super.cleanUpServiceState();
        }
    }
    /**
     * A pass-through to the superclass. Overriding it changes the single-entry lookup while
     * keeping the hook sequence in the public wrapper.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public ItemDimensionEntryInfo getItemDimensionEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is the third packed argument and reaches _getValue unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2043427b-5fa3-55aa-9402-4a3a2640d4fb"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionEntryInfo retValue = (ItemDimensionEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionEntryInfo)svcCtx.getMethodReturnValue();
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


    public ItemDimensionEntryInfo getItemDimensionEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // This lookup uses an OQL string instead of a primary key, passed as is.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6fd3e98-c7d5-575b-99c6-f28759d0cee5"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionEntryInfo retValue = (ItemDimensionEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionEntryInfo)svcCtx.getMethodReturnValue();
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
     * The typed writers build no service context, so no before or after step runs from this class
     * for creates and updates of entries.
     */
    public IObjectPK addnew(Context ctx, ItemDimensionEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    public void update(Context ctx, IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    public void updatePartial(Context ctx, ItemDimensionEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Declares only BOSException, unlike the other writers.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    public ItemDimensionEntryCollection getItemDimensionEntryCollection(Context ctx) throws BOSException
    {
        try {
            // Collection reads declare only BOSException and pass svcCtx itself into
            // _getCollection, unlike the single-value lookups.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0f45b867-d4a6-5a19-ae3c-066f681c0244"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionEntryCollection retValue = (ItemDimensionEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionEntryCollection)svcCtx.getMethodReturnValue();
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


    public ItemDimensionEntryCollection getItemDimensionEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // The view goes unchanged to _getCollection, which applies whatever it carries.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("42a2c88c-ee40-51e7-a433-00ea70b929b6"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionEntryCollection retValue = (ItemDimensionEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionEntryCollection)svcCtx.getMethodReturnValue();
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


    public ItemDimensionEntryCollection getItemDimensionEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // The OQL string is handed unchanged to _getCollection along with svcCtx.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f97e33d3-735e-5e58-a91b-0d613c660774"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                ItemDimensionEntryCollection retValue = (ItemDimensionEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (ItemDimensionEntryCollection)svcCtx.getMethodReturnValue();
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


    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        // Built on getItemDimensionEntryCollection, so the same hooks run and cast() then widens
        // the collection type. For example, getCoreBillEntryBaseCollection(ctx, oql) runs the OQL
        // sequence and casts the entry collection it returns.
        return (CoreBillEntryBaseCollection)getItemDimensionEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getItemDimensionEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getItemDimensionEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        // Same routing as the entry-base getters with a different cast target, so an override of
        // _getCollection affects all six.
        return (CoreBaseCollection)getItemDimensionEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getItemDimensionEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getItemDimensionEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
