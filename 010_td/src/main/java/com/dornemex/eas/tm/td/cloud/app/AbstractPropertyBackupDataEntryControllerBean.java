/*
 * Server-side controller base for the entry rows of property backup data, built on the bill-entry
 * controller. Each read method creates a ServiceContext keyed by its own metadata identifier, lets
 * before-hooks run, calls an overridable underscore fetch unless the context reports a break, lets
 * after-hooks run, and returns the value left in the context, clearing service state in finally.
 * Create and update calls bypass that wrapping and forward to the superclass. The bill-entry and
 * core collection getters reuse the typed collection getters and recast their output.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.tm.td.cloud.PropertyBackupDataEntryCollection;
import com.dornemex.eas.tm.td.cloud.PropertyBackupDataEntryInfo;

/**
 * Abstract, so a concrete subclass must exist for the framework to use these methods.
 */
public abstract class AbstractPropertyBackupDataEntryControllerBean extends CoreBillEntryBaseControllerBean implements PropertyBackupDataEntryController
{
    protected AbstractPropertyBackupDataEntryControllerBean()
    {
    }

    /**
     * Supplies the constant type code that ties this controller to its entity; each call returns a
     * fresh BOSObjectType.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("E94F0AFD");
    }

    /**
     * Loads one entry row by primary key; both declared exception types pass through the catch
     * blocks unchanged.
     */
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each read overload uses a distinct MetaDataPK so the framework can tell the
            // overloads apart; the argument array mirrors the parameter list.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("99768baf-24cc-5636-9c15-662e4b9d0b40"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A set break flag skips the fetch entirely, leaving the method to return whatever the
            // context holds.
            if (!svcCtx.invokeBreak()) {
                PropertyBackupDataEntryInfo retValue = (PropertyBackupDataEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            // After-hooks run whether or not the fetch ran.
            invokeServiceAfter(svcCtx);
            // Reading back from the context means a value stored by an after-hook overrides
            // retValue; a value of the wrong type fails here with ClassCastException.
            return (PropertyBackupDataEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // In finally so that a thrown hook or fetch still leaves no service state from this
            // call behind.
            super.cleanUpServiceState();
        }
    }
    /**
     * Plain delegation kept as an override point; changing it alters the load for this overload
     * while the hook sequence around it stays.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    /**
     * Key-based read that also passes a selector along to the fetch and the hooks' argument array.
     */
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6fff4bad-ff15-5eb9-963c-54f1ba04ed85"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyBackupDataEntryInfo retValue = (PropertyBackupDataEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyBackupDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Loads one entry row found by an OQL query string, under the same hook sequence.
     */
    public PropertyBackupDataEntryInfo getPropertyBackupDataEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8ae6c579-ed84-55b4-92aa-f49055d9a932"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyBackupDataEntryInfo retValue = (PropertyBackupDataEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyBackupDataEntryInfo)svcCtx.getMethodReturnValue();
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
     * Adds an entry row and returns the key assigned to it; no ServiceContext is created here, so
     * none of this class's hook steps apply to writes.
     */
    public IObjectPK addnew(Context ctx, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException
    {
        return super.addnew(ctx, model);
    }

    public void addnew(Context ctx, IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException
    {
        super.addnew(ctx, pk, model);
    }

    /**
     * Replaces the stored row at the given key with the model, by delegation.
     */
    public void update(Context ctx, IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException, EASBizException
    {
        super.update(ctx, pk, model);
    }

    /**
     * Partial update limited to the properties in the selector, identified through the model since
     * no key parameter is taken.
     */
    public void updatePartial(Context ctx, PropertyBackupDataEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        super.updatePartial(ctx, model, selector);
    }

    /**
     * Update variant declaring only BOSException, forwarded as is.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PropertyBackupDataEntryInfo model) throws BOSException
    {
        super.updateBigObject(ctx, pk, model);
    }

    /**
     * Reads every entry row; the catch covers only BOSException because EASBizException is not
     * declared.
     */
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("86fbce51-b26b-5914-8265-d9f453115f3e"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the single-record reads, the collection fetch also receives the service
                // context.
                PropertyBackupDataEntryCollection retValue = (PropertyBackupDataEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyBackupDataEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Overridable collection fetch; it gets the same context instance that the hooks saw.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }


    /**
     * Collection read narrowed by an EntityViewInfo, which is passed through unchanged.
     */
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9e462e92-e3b4-53af-9f95-1cdaf5fdd090"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyBackupDataEntryCollection retValue = (PropertyBackupDataEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyBackupDataEntryCollection)svcCtx.getMethodReturnValue();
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


    /**
     * Collection read driven by an OQL string; no validation happens before it reaches the
     * superclass.
     */
    public PropertyBackupDataEntryCollection getPropertyBackupDataEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("35d0ed54-1808-5103-a5ce-82590ac7a14c"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                PropertyBackupDataEntryCollection retValue = (PropertyBackupDataEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (PropertyBackupDataEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Delegates the OQL collection fetch to the superclass; an override here changes only this
     * overload.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }


    /**
     * Widened getter for callers that know only bill-entry collections; it goes through
     * getPropertyBackupDataEntryCollection, so hooks and cleanup still run, then cast() converts
     * the typed collection.
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyBackupDataEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyBackupDataEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBillEntryBaseCollection)getPropertyBackupDataEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    /**
     * Same pattern, widened further to CoreBaseCollection; a null typed collection would throw
     * NullPointerException at cast().
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getPropertyBackupDataEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getPropertyBackupDataEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getPropertyBackupDataEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
