/*
 * Serves as the server-side controller base for BankAccountCEntryInfo entry records. It offers
 * single-record lookups by primary key, by key plus selector, or by an OQL string, and collection
 * lookups with no filter, with an EntityViewInfo, or with an OQL string. Each public getter wraps
 * its protected underscore counterpart in the same order of steps. It builds a ServiceContext from
 * a method MetaDataPK and the call arguments, runs invokeServiceBefore, calls the protected loader
 * only when invokeBreak() is false, runs invokeServiceAfter, and then reads the result back from
 * the context. The protected loaders only delegate to the superclass, so a subclass can override
 * them while the hook sequence stays in place.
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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.BankAccountCEntryCollection;
import com.dornemex.eas.tm.td.cloud.BankAccountCEntryInfo;

/**
 * Declared abstract, so it is only instantiated through a subclass.
 */
public abstract class AbstractBankAccountCEntryControllerBean extends CoreBillEntryBaseControllerBean implements BankAccountCEntryController
{
    protected AbstractBankAccountCEntryControllerBean()
    {
    }
    /**
     * Builds a fresh BOSObjectType from a fixed type code on every call rather than caching one
     * instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FF21E0CC");
    }
    /**
     * Loads one entry by primary key. The result is read back from the service context, not from
     * the local variable, so the caller gets whatever the context holds once invokeServiceAfter
     * has run.
     */
    public BankAccountCEntryInfo getBankAccountCEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
         ServiceContext serviceContext;
         try {
            // The MetaDataPK picks out this particular overload, and the argument array carries
            // the parameters in declaration order into the context.
            serviceContext = createServiceContext(new MetaDataPK("530ba50b-e736-4383-8116-21278fd80081"), new Object[] { ctx, pk });
            invokeServiceBefore(serviceContext);
            // When invokeBreak() is true after the before-hook, the load is skipped, but
            // invokeServiceAfter still runs and the returned value is whatever the context already
            // holds.
            if(!serviceContext.invokeBreak())
            {
                BankAccountCEntryInfo retValue = (BankAccountCEntryInfo)_getValue(ctx, pk);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            // This cast throws ClassCastException if the context holds an object of another type.
            return (BankAccountCEntryInfo)serviceContext.getMethodReturnValue();
        }
        catch(BOSException ex)
        {
            // Both catch blocks rethrow the same exception unchanged, and the finally block still
            // runs after either one.
            throw ex;
        }
        catch(EASBizException ex)
        {
            throw ex;
        }
        finally
        {
            // This runs on success, on a thrown exception, and even when createServiceContext
            // itself fails, so the superclass cleanup happens on every call.
            super.cleanUpServiceState();
        }

    }
    /**
     * This is an override point that only delegates to the superclass loader. A subclass can
     * replace it to change how an entry is loaded while the public getter keeps the before and
     * after steps around it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException    {
         return super._getValue(ctx,pk);
    }
    /**
     * Follows the same sequence as the key-only lookup, with the SelectorItemCollection passed
     * through unchanged to _getValue.
     */
    public BankAccountCEntryInfo getBankAccountCEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
         ServiceContext serviceContext;
         try {
            // Uses a MetaDataPK distinct from the key-only overload, which keeps the two overloads
            // apart in their service contexts.
            serviceContext = createServiceContext(new MetaDataPK("e2674301-55aa-49ee-b7f1-9b5f7f92c971"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                BankAccountCEntryInfo retValue = (BankAccountCEntryInfo)_getValue(ctx, pk, selector);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (BankAccountCEntryInfo)serviceContext.getMethodReturnValue();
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
     * Delegates the selector-based load to the superclass so that subclasses can override it.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException    {
         return super._getValue(ctx,pk,selector);
    }
    /**
     * Looks up a single entry from an OQL string, which reaches _getValue exactly as given.
     */
    public BankAccountCEntryInfo getBankAccountCEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("8ca9daaf-c419-4fe5-aa49-03738cf01af5"), new Object[] { ctx, oql });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                BankAccountCEntryInfo retValue = (BankAccountCEntryInfo)_getValue(ctx, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (BankAccountCEntryInfo)serviceContext.getMethodReturnValue();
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
     * Delegates the OQL-based load to the superclass.
     */
    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException    {
         return super._getValue(ctx,oql);
    }
    /**
     * The collection getters declare only BOSException, so a single catch block precedes the
     * finally cleanup.
     */
    public BankAccountCEntryCollection getBankAccountCEntryCollection(Context ctx) throws BOSException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("ee436904-39c6-486c-80e7-943e239dc967"), new Object[] { ctx });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                // The collection loaders also receive the service context itself, unlike
                // _getValue, which gets only the call arguments.
                BankAccountCEntryCollection retValue = (BankAccountCEntryCollection)_getCollection(ctx, serviceContext);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (BankAccountCEntryCollection)serviceContext.getMethodReturnValue();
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
     * Delegates the unfiltered collection load, passing the service context along.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _context)
        throws BOSException    {
         return super._getCollection(ctx,_context);
    }
    /**
     * Filtered variant, in which the EntityViewInfo is handed to the loader unchanged.
     */
    public BankAccountCEntryCollection getBankAccountCEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("796b0348-7028-4501-aa2a-0ebbcbe98d73"), new Object[] { ctx, view });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                BankAccountCEntryCollection retValue = (BankAccountCEntryCollection)_getCollection(ctx, serviceContext, view);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (BankAccountCEntryCollection)serviceContext.getMethodReturnValue();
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
     * Delegates the view-based collection load to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _context, EntityViewInfo view)
        throws BOSException    {
         return super._getCollection(ctx,_context,view);
    }
    /**
     * Collection lookup driven by an OQL string, with the same hook sequence as the other
     * collection getters.
     */
    public BankAccountCEntryCollection getBankAccountCEntryCollection(Context ctx, String oql) throws BOSException
    {
         ServiceContext serviceContext;
         try {
            serviceContext = createServiceContext(new MetaDataPK("af00e13a-9d9a-4d1b-8714-e20fefbab9e7"), new Object[] { ctx, oql });
            invokeServiceBefore(serviceContext);
            if(!serviceContext.invokeBreak())
            {
                BankAccountCEntryCollection retValue = (BankAccountCEntryCollection)_getCollection(ctx, serviceContext, oql);
                serviceContext.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(serviceContext);
            return (BankAccountCEntryCollection)serviceContext.getMethodReturnValue();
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
     * Delegates the OQL-based collection load to the superclass.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext _context, String oql)
        throws BOSException    {
         return super._getCollection(ctx,_context,oql);
    }
    /**
     * Exposes the entries under the CoreBillEntryBaseCollection type by calling
     * getBankAccountCEntryCollection, so the hook sequence still runs, and then converting the
     * result with cast(...).
     */
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException {
        return (CoreBillEntryBaseCollection)getBankAccountCEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBillEntryBaseCollection)getBankAccountCEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBillEntryBaseCollection)getBankAccountCEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }
    /**
     * Uses the same routing for the CoreBaseCollection type, and each of these three overloads
     * maps to the matching getBankAccountCEntryCollection overload.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection)getBankAccountCEntryCollection(ctx).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection)getBankAccountCEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection)getBankAccountCEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
