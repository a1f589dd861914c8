/*
 * Reads person entry records of one business object type, singly by key, by key plus field
 * selector or by query string, and as collections of all records, by view or by query string.
 * Every public typed getter follows one order: create a service context for its operation, run the
 * before step, call the protected hook unless a break was set, run the after step, return the
 * value held in the context, and request cleanup in a finally block. The generic DataBase,
 * ObjectBase and CoreBase getters at the end delegate to the typed collection getters and cast
 * their results.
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
import com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryCollection;
import com.dornemex.eas.tm.td.basedata.TaxBasePersonEntryInfo;

/**
 * Abstract; a subclass supplies the instance and may override the underscore hooks, while the
 * public getters keep the service sequence around them.
 */
public abstract class AbstractTaxBasePersonEntryControllerBean extends DataBaseControllerBean implements TaxBasePersonEntryController
{
    protected AbstractTaxBasePersonEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Fixed type code for the person entry entity; a fresh object is returned each call.
        return new BOSObjectType("45BE21B3");
    }

    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The operation's MetaDataPK and an argument array in parameter order are handed to
            // the service layer so the before and after steps can identify the call and read its
            // inputs.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a30ae14f-68e5-58fb-825c-0594a69c9477"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // A break set by the before step skips the hook, and the method then returns whatever
            // the context already holds.
            if (!svcCtx.invokeBreak()) {
                TaxBasePersonEntryInfo retValue = (TaxBasePersonEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The return value comes from the context, not retValue, so the after step has the
            // last word; a value of another type fails the cast with a ClassCastException.
            return (TaxBasePersonEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Cleanup runs on normal return and when either exception is rethrown.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default hook for key lookups, forwarding to the superclass; overriding it changes what the
     * key getter returns.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }


    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Selector lookup; the selector sits third in the argument array, after ctx and pk.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8f6d2fb7-eeb3-5538-9e4e-cae69a59a850"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePersonEntryInfo retValue = (TaxBasePersonEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePersonEntryInfo)svcCtx.getMethodReturnValue();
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


    public TaxBasePersonEntryInfo getTaxBasePersonEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Query-string lookup with the same sequence; the string is handed on unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6a669041-caca-5191-bf5b-4a33f1f69745"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePersonEntryInfo retValue = (TaxBasePersonEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePersonEntryInfo)svcCtx.getMethodReturnValue();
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


    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("602e63d7-feb4-5080-9a18-b50b1def06d8"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The no-filter collection hook also receives svcCtx, so an override can see what
                // the before step did.
                TaxBasePersonEntryCollection retValue = (TaxBasePersonEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePersonEntryCollection)svcCtx.getMethodReturnValue();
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


    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            // View-based collection getter; the view is stored in the context and passed to the
            // hook without checks here.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("34322545-f71c-5ff3-b035-576025f7b662"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePersonEntryCollection retValue = (TaxBasePersonEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePersonEntryCollection)svcCtx.getMethodReturnValue();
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


    public TaxBasePersonEntryCollection getTaxBasePersonEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            // Query-string collection getter; only BOSException is declared, so there is a single
            // catch block.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("51accf6e-6719-52dc-8846-dad101a2941a"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TaxBasePersonEntryCollection retValue = (TaxBasePersonEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (TaxBasePersonEntryCollection)svcCtx.getMethodReturnValue();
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
     * Each generic getter calls the typed collection getter with the same arguments and casts the
     * result, so the service steps and hook run once per call.
     */
    public DataBaseCollection getDataBaseCollection(Context ctx) throws BOSException
    {
        return (DataBaseCollection)getTaxBasePersonEntryCollection(ctx).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataBaseCollection)getTaxBasePersonEntryCollection(ctx, view).cast(DataBaseCollection.class);
    }

    public DataBaseCollection getDataBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (DataBaseCollection)getTaxBasePersonEntryCollection(ctx, oql).cast(DataBaseCollection.class);
    }

    /**
     * ObjectBase forms; exceptions from the typed getter propagate unchanged.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBasePersonEntryCollection(ctx).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBasePersonEntryCollection(ctx, view).cast(ObjectBaseCollection.class);
    }

    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (ObjectBaseCollection)getTaxBasePersonEntryCollection(ctx, oql).cast(ObjectBaseCollection.class);
    }

    /**
     * CoreBase forms, covering all three query styles.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getTaxBasePersonEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getTaxBasePersonEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getTaxBasePersonEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
