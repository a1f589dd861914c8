/*
 * Exposes one bill type's server operations as public methods, each wrapping a protected
 * underscore method in the same service pipeline. Every wrapper builds a ServiceContext from its
 * own fixed MetaDataPK and its arguments, then runs the before-hooks. It calls the underscore
 * method only when no hook has asked to break, runs the after-hooks, and returns whatever value
 * the context holds at that point. The read and query bodies pass straight through to the base
 * class, while the business bodies are abstract and come from a concrete subclass. Most wrappers
 * mark the transaction rollback-only before rethrowing, and every wrapper ends with
 * cleanUpServiceState in a finally block.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBaseCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract so that a concrete subclass supplies every business body. The public signatures, the
 * hook calls and the exception handling here are shared by all of those bodies and are not
 * repeated in the subclass.
 */
public abstract class AbstractIncomeInvoiceControllerBean extends BillBaseControllerBean implements IncomeInvoiceController
{
    /**
     * Protected with an empty body, so instances exist only through a subclass and no state is set
     * up here.
     */
    protected AbstractIncomeInvoiceControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed constant on each call and returns it as this
     * controller's object type; nothing else in this class reads it.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1343913D");
    }

    /**
     * Loads one bill by primary key. If a before-hook breaks, _getValue is skipped and the method
     * returns whatever value the hooks left in the context. The cast to IncomeInvoiceInfo throws
     * ClassCastException if a hook stored an object of another type there.
     */
    public IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try 
        {
            // The arguments are packed in declaration order next to this method's own MetaDataPK.
            // The hooks and the return value share this one context object for the whole call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e38140e-9b37-425d-92c5-47ad8b81bd3c"), new Object[] {
                ctx, pk
            });
            invokeServiceBefore(svcCtx);
            // A break set by a before-hook skips only the default body; the after-hooks below
            // still run in both cases.
            if(!svcCtx.invokeBreak())
            {
                IncomeInvoiceInfo retValue = (IncomeInvoiceInfo)_getValue(ctx, pk);
                // The result goes into the context rather than being returned directly. The value
                // actually returned is therefore whatever the context holds after the after-hooks
                // have run.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeInvoiceInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            // Unlike the business wrappers further down, the lookup wrappers rethrow without
            // calling setRollbackOnly. A failed read therefore does not mark the transaction here.
            throw ex;
        }
        catch (EASBizException e)
        {
            throw e;
        }
        finally
        {
            // Runs on normal return and on every exception, so the base-class cleanup follows
            // createServiceContext on all paths.
            super.cleanUpServiceState();
        }
    }

    /**
     * Passes the call unchanged to the base class. The wrapper above calls this method, so a
     * subclass override changes what the key lookup loads while the hook handling stays the same.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Same pipeline as the key-only lookup. The selector is carried as the third context argument
     * and handed unchanged to the loader.
     */
    public IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be8cd9c2-1c3c-4456-85f3-2da06a3cf44d"), new Object[] {
                ctx, pk, selector
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IncomeInvoiceInfo retValue = (IncomeInvoiceInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeInvoiceInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException e)
        {
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Pass-through to the base class. A subclass override here affects only the selector-based
     * lookup.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Looks up one bill from an OQL string. The string is not checked or altered here; it travels
     * through the context to the base-class loader exactly as given.
     */
    public IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("091924b0-8a34-4c1f-a3e8-529203036f30"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IncomeInvoiceInfo retValue = (IncomeInvoiceInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeInvoiceInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException e)
        {
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Pass-through to the base class for the OQL form of the single-object lookup.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Returns bills with no filter argument. Only BOSException is declared, so unlike the
     * single-object lookups there is no EASBizException branch, and the failure is rethrown
     * without a rollback mark.
     */
    public IncomeInvoiceCollection getIncomeInvoiceCollection(Context ctx) throws BOSException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("856c8185-27ee-48bb-b560-0e977d712b36"), new Object[] {
                ctx
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                // The context itself is passed down, so the loader receives the same object that
                // the before-hooks worked on.
                IncomeInvoiceCollection retValue = (IncomeInvoiceCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Pass-through to the base class, shared by getIncomeInvoiceCollection(ctx) and by the
     * base-type getters at the end of the class.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Returns bills filtered by an EntityViewInfo. The view is stored as a context argument and
     * then given to the loader together with the context.
     */
    public IncomeInvoiceCollection getIncomeInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a619d6c6-97b3-4a06-8a01-f826800de074"), new Object[] {
                ctx, view
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IncomeInvoiceCollection retValue = (IncomeInvoiceCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Pass-through to the base class for view-based queries.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Returns bills selected by an OQL string. The string reaches the base class unchanged.
     */
    public IncomeInvoiceCollection getIncomeInvoiceCollection(Context ctx, String oql) throws BOSException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("166b3e2a-ce23-4ddc-bd6d-93be39d911bf"), new Object[] {
                ctx, oql
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IncomeInvoiceCollection retValue = (IncomeInvoiceCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IncomeInvoiceCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Pass-through to the base class for OQL collection queries.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * First of the wrappers whose body is abstract. It keeps the same hook flow, but on either
     * checked exception it calls setRollbackOnly before rethrowing, so the surrounding transaction
     * cannot commit after this call fails.
     */
    public Map getInvoiceCount(Context ctx, String companyID) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("282e29be-fca4-4344-bd58-3cc6678d9d83"), new Object[] {
                ctx, companyID
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_getInvoiceCount(ctx, companyID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            // The rollback mark comes before the rethrow, so it is set even when a caller higher
            // up catches the exception.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * The subclass decides what the returned Map contains. The wrapper only casts it and passes it
     * through the context.
     */
    protected abstract Map _getInvoiceCount(Context ctx, String companyID)
        throws BOSException, EASBizException;

    /**
     * The public signature takes CoreBaseInfo, while the abstract body takes the wider
     * IObjectValue. The model is handed over as that wider type, and the primary key returned is
     * the one the context holds after the after-hooks.
     */
    public IObjectPK importSave(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7f741a36-7910-4fd5-ba3d-b4e45dafe283"), new Object[] {
                ctx, model
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                IObjectPK retValue = (IObjectPK)_importSave(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Declared with IObjectValue, so an implementation sees the model only through that interface
     * unless it casts.
     */
    protected abstract IObjectPK _importSave(Context ctx, IObjectValue model)
        throws BOSException, EASBizException;

    /**
     * The boolean result is boxed because the context stores an Object, and it is unboxed on
     * return. A before-hook that breaks must store a Boolean. Otherwise the unboxing throws
     * NullPointerException if nothing was stored, or ClassCastException if another type was
     * stored.
     */
    public boolean setUseing(Context ctx, ArrayList ids, String useing) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dbc60814-1aff-482e-9727-f9aca80f042e"), new Object[] {
                ctx, ids, useing
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                boolean retValue = _setUseing(ctx, ids, useing);
                // new Boolean wraps the primitive so that it can be held as the context's Object
                // return value.
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract boolean _setUseing(Context ctx, ArrayList ids, String useing)
        throws BOSException, EASBizException;

    /**
     * Applies an income type to the bills whose ids are listed. The ArrayList and the type id are
     * passed to the body as received, and the outcome is reported in a Map built by the subclass.
     */
    public Map setIncomeType(Context ctx, ArrayList ids, String FIncomeTypeID) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d24f8f0b-3f7e-41db-be06-182e414a3f5d"), new Object[] {
                ctx, ids, FIncomeTypeID
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_setIncomeType(ctx, ids, FIncomeTypeID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _setIncomeType(Context ctx, ArrayList ids, String FIncomeTypeID)
        throws BOSException, EASBizException;

    /**
     * Only BOSException is declared here and on the abstract body, so there is a single catch. It
     * marks rollback and rethrows.
     */
    public Map setDeduct(Context ctx, ArrayList ids, String deduct) throws BOSException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a8029c42-85d6-4232-9f8c-90aacf6316fb"), new Object[] {
                ctx, ids, deduct
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_setDeduct(ctx, ids, deduct);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _setDeduct(Context ctx, ArrayList ids, String deduct)
        throws BOSException;

    /**
     * Updates the supplier on the listed bills, using the same rollback-on-failure pattern as the
     * other update wrappers.
     */
    public Map setSupplier(Context ctx, ArrayList ids, String FCurrAcctSupplierID) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("be092b8d-2601-4ca7-83ab-32bb203c4fa4"), new Object[] {
                ctx, ids, FCurrAcctSupplierID
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_setSupplier(ctx, ids, FCurrAcctSupplierID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _setSupplier(Context ctx, ArrayList ids, String FCurrAcctSupplierID)
        throws BOSException, EASBizException;

    /**
     * Returns a Set from the abstract body. Unlike the lookup wrappers at the top of the class,
     * this one marks the transaction rollback-only when it fails.
     */
    public Set getSupplierIds(Context ctx, Set companyIds) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("62950b6f-0f63-4356-a7df-8812f08c6b44"), new Object[] {
                ctx, companyIds
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Set retValue = (Set)_getSupplierIds(ctx, companyIds);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Set _getSupplierIds(Context ctx, Set companyIds)
        throws BOSException, EASBizException;

    /**
     * Same Boolean handling as setUseing: a before-hook that breaks must leave a Boolean in the
     * context, or the unboxing on return fails.
     */
    public boolean checkPermission(Context ctx, Set companyIds, String permissionItemName) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c4ae5992-12f1-429c-ab94-46385cb7e54a"), new Object[] {
                ctx, companyIds, permissionItemName
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                boolean retValue = _checkPermission(ctx, companyIds, permissionItemName);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }
            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract boolean _checkPermission(Context ctx, Set companyIds, String permissionItemName)
        throws BOSException, EASBizException;

    /**
     * Rethrows both exception types without setRollbackOnly, so a failure here leaves the
     * transaction unmarked by this wrapper, like the lookups.
     */
    public Map downLoadInvoice(Context ctx, Map params) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("343a32a5-bdba-4361-8fa9-26feea66387f"), new Object[] {
                ctx, params
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_downLoadInvoice(ctx, params);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException e)
        {
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _downLoadInvoice(Context ctx, Map params)
        throws BOSException, EASBizException;

    /**
     * Has no result, so nothing is stored in the context and the caller learns of failure only
     * through an exception. The PK array and the collections are placed in the context as
     * references, so hooks see the same objects the body receives.
     */
    public void batchReverseSave(Context ctx, IObjectPK srcBillPKs[], CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos)
        throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c7f5f93c-cab5-449b-9528-f8a15b709f94"), new Object[] {
                ctx, srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos
            });
            invokeServiceBefore(svcCtx);
            // Without braces, only this call depends on the break flag; the after-hooks on the
            // next line always run.
            if(!svcCtx.invokeBreak())
                _batchReverseSave(ctx, srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Abstract; a subclass supplies the reverse-save logic for the given source bills and relation
     * data.
     */
    protected abstract void _batchReverseSave(Context ctx, IObjectPK srcBillPKs[], CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos)
        throws BOSException, EASBizException;

    /**
     * Returns a Map from the abstract check for the given ids. This wrapper calls only that check;
     * no other operation runs as a side effect of it.
     */
    public Map checkCanClaimInvoice(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1f3f9b17-65cb-45d8-9383-1fd3f20e3643"), new Object[] {
                ctx, ids
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_checkCanClaimInvoice(ctx, ids);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _checkCanClaimInvoice(Context ctx, ArrayList ids)
        throws BOSException, EASBizException;

    /**
     * Passes the ids and the target company id to the abstract body, and marks rollback on failure
     * like the other update wrappers.
     */
    public Map claimInvoice(Context ctx, ArrayList ids, String newCompanyId) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e1d86081-7660-4136-8dc9-0f0dc6a18142"), new Object[] {
                ctx, ids, newCompanyId
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_claimInvoice(ctx, ids, newCompanyId);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _claimInvoice(Context ctx, ArrayList ids, String newCompanyId)
        throws BOSException, EASBizException;

    /**
     * Builds its result from a single parameter Map that is passed through unchanged. The checks
     * in checkBeforeGenApOtherBill are a separate call that this wrapper does not make.
     */
    public Map genApOtherBill(Context ctx, Map param) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("02e8ba39-49b0-4e14-82d4-8038454d7051"), new Object[] {
                ctx, param
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_genApOtherBill(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _genApOtherBill(Context ctx, Map param)
        throws BOSException, EASBizException;

    /**
     * Calls only _checkBeforeGenApOtherBill. Running the check does not trigger genApOtherBill, so
     * a caller that needs both must call both.
     */
    public Map checkBeforeGenApOtherBill(Context ctx, Map param) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f2480e17-b28b-4428-8f8b-cb9ec643bc9e"), new Object[] {
                ctx, param
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_checkBeforeGenApOtherBill(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _checkBeforeGenApOtherBill(Context ctx, Map param)
        throws BOSException, EASBizException;

    /**
     * Takes a List rather than a Set, so duplicate company ids reach the abstract body as given.
     * The result is still returned as a Set.
     */
    public Set getSupplierIdsForWeb(Context ctx, List companyIds) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("51754fbf-14b5-46ae-8252-d6eb35916938"), new Object[] {
                ctx, companyIds
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Set retValue = (Set)_getSupplierIdsForWeb(ctx, companyIds);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Set)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Set _getSupplierIdsForWeb(Context ctx, List companyIds)
        throws BOSException, EASBizException;

    /**
     * Unlike setProject, this batch wrapper rethrows without setRollbackOnly, so a failure leaves
     * the transaction unmarked here.
     */
    public Map batchSetProject(Context ctx, List ids, String projectID) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7a25bd83-400b-494c-aa40-38e703cd53ee"), new Object[] {
                ctx, ids, projectID
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
            {
                Map retValue = (Map)_batchSetProject(ctx, ids, projectID);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex)
        {
            throw ex;
        }
        catch (EASBizException e)
        {
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _batchSetProject(Context ctx, List ids, String projectID)
        throws BOSException, EASBizException;

    /**
     * Void. A success is a normal return, and a failure is an exception after the transaction has
     * been marked rollback-only.
     */
    public void setProject(Context ctx, IObjectPK id, String projectID) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1caa72a9-7f91-4a95-a95c-bb70f2832b98"), new Object[] {
                ctx, id, projectID
            });
            invokeServiceBefore(svcCtx);
            // The break flag guards only this call. The after-hooks run whether or not _setProject
            // was executed.
            if(!svcCtx.invokeBreak())
                _setProject(ctx, id, projectID);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _setProject(Context ctx, IObjectPK id, String projectID)
        throws BOSException, EASBizException;

    /**
     * Void check over a list of ids. The only outcomes a caller can see are a normal return or an
     * exception, and either exception also marks the transaction rollback-only.
     */
    public void checkTaxTransfer(Context ctx, ArrayList idList) throws BOSException, EASBizException
    {
        try 
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b97c33f7-5379-422b-9a46-b93de988de4c"), new Object[] {
                ctx, idList
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak())
                _checkTaxTransfer(ctx, idList);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex)
        {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException e)
        {
            setRollbackOnly();
            throw e;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _checkTaxTransfer(Context ctx, ArrayList idList)
        throws BOSException, EASBizException;

    /**
     * Goes through getIncomeInvoiceCollection(ctx), so that method's hooks and cleanup run. cast
     * then presents the result as a BillBaseCollection.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (BillBaseCollection)getIncomeInvoiceCollection(ctx).cast(com.dornemex.eas.framework.BillBaseCollection.class);
    }

    /**
     * Same as above with a view filter; the view-based wrapper and its hooks run first.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx, EntityViewInfo viewInfo)
        throws BOSException
    {
        return (BillBaseCollection)getIncomeInvoiceCollection(ctx, viewInfo).cast(com.dornemex.eas.framework.BillBaseCollection.class);
    }

    /**
     * Same as above with an OQL string; the OQL wrapper and its hooks run first.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (BillBaseCollection)getIncomeInvoiceCollection(ctx, oql).cast(com.dornemex.eas.framework.BillBaseCollection.class);
    }

    /**
     * Presents the unfiltered result as a CoreBillBaseCollection, again through the hook pipeline.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBillBaseCollection)getIncomeInvoiceCollection(ctx).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    /**
     * View-filtered variant presented as a CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo viewInfo)
        throws BOSException
    {
        return (CoreBillBaseCollection)getIncomeInvoiceCollection(ctx, viewInfo).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    /**
     * OQL variant presented as a CoreBillBaseCollection.
     */
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillBaseCollection)getIncomeInvoiceCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }

    /**
     * Presents the unfiltered result as an ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx)
        throws BOSException
    {
        return (ObjectBaseCollection)getIncomeInvoiceCollection(ctx).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * View-filtered variant presented as an ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo viewInfo)
        throws BOSException
    {
        return (ObjectBaseCollection)getIncomeInvoiceCollection(ctx, viewInfo).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * OQL variant presented as an ObjectBaseCollection.
     */
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (ObjectBaseCollection)getIncomeInvoiceCollection(ctx, oql).cast(com.dornemex.eas.framework.ObjectBaseCollection.class);
    }

    /**
     * Presents the unfiltered result as a CoreBaseCollection. Like every base-type getter here, it
     * adds no hooks of its own beyond those of the wrapper it calls.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        return (CoreBaseCollection)getIncomeInvoiceCollection(ctx).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    /**
     * View-filtered variant presented as a CoreBaseCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo viewInfo)
        throws BOSException
    {
        return (CoreBaseCollection)getIncomeInvoiceCollection(ctx, viewInfo).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }

    /**
     * OQL variant presented as a CoreBaseCollection. The string is passed unchanged to
     * getIncomeInvoiceCollection.
     */
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getIncomeInvoiceCollection(ctx, oql).cast(com.dornemex.eas.framework.CoreBaseCollection.class);
    }
}
