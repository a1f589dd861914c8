/*
 * Serves invoice book entry records and one computed string through a fixed service sequence:
 * createServiceContext with a per-method MetaDataPK and the arguments, invokeServiceBefore, the
 * protected hook unless invokeBreak() is true, invokeServiceAfter, then the value read back from
 * the context, with cleanUpServiceState in a finally block. The read hooks pass straight through
 * to BillEntryBaseControllerBean. _getInvalidNum has no body here, so a concrete subclass must
 * supply it, and getInvalidNum alone calls setRollbackOnly when a checked exception escapes. The
 * base-type collection getters delegate to the entry collection methods and convert their results.
 */
package com.dornemex.eas.tm.im.app;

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
import com.dornemex.eas.framework.BillEntryBaseCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.BillEntryBaseControllerBean;
import com.dornemex.eas.tm.im.InvoiceBookEntryCollection;
import com.dornemex.eas.tm.im.InvoiceBookEntryInfo;

/**
 * Abstract because _getInvalidNum is declared without a body; a subclass must implement it before
 * any instance can exist.
 */
public abstract class AbstractInvoiceBookEntryControllerBean extends BillEntryBaseControllerBean implements InvoiceBookEntryController
{
    protected AbstractInvoiceBookEntryControllerBean()
    {
    }
    /**
     * Returns a new BOSObjectType built from a constant string on each call, a different string
     * from the one used by the invoice book controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A5AE5FC3");
    }
    /**
     * Loads one entry by key with a selector; if invokeBreak() is true after the before step,
     * _getValue is not called and the result is whatever svcCtx holds after invokeServiceAfter.
     */
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5bb326f3-a9ca-4088-97c1-150ee17aacdd"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast fails with ClassCastException if the hook yields a value of another
                // type; null passes through.
                InvoiceBookEntryInfo retValue = (InvoiceBookEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            // The result is returned from svcCtx, not from retValue, so an after step that changes
            // the stored value decides the result.
            return (InvoiceBookEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on success and on every thrown exception, after the catch blocks rethrow.
            super.cleanUpServiceState();        }
    }
    /**
     * Overriding this in a subclass changes entry loading for selector reads while keeping the
     * service steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Reads a single entry by oql string, with the same steps and exceptions as the selector
     * overload.
     */
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cef046df-aa94-4ad5-a574-47bc964da445"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookEntryInfo retValue = (InvoiceBookEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();        }
    }
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }
    /**
     * Collection read with only ctx; it declares just BOSException, so there is one catch block
     * and no EASBizException path.
     */
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b8971694-5db6-47b5-8ae7-0bfb9e437dc7"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The collection hooks receive svcCtx as well, so an override can use the context
                // built for this call.
                InvoiceBookEntryCollection retValue = (InvoiceBookEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }
    /**
     * View-based collection read; view goes both into the context arguments and to the hook.
     */
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4180c8b1-9c12-4f65-9772-5842752ea409"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookEntryCollection retValue = (InvoiceBookEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }
    public InvoiceBookEntryCollection getInvoiceBookEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f794fabf-73c8-46e5-bcf8-aaedab703bb7"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookEntryCollection retValue = (InvoiceBookEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookEntryCollection)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();        }
    }
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }
    /**
     * Primary-key read without a selector; it follows the same steps as the selector overload,
     * with a shorter argument list.
     */
    public InvoiceBookEntryInfo getInvoiceBookEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("0e571926-f01b-44c7-9ab2-bf1d1289bf44"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookEntryInfo retValue = (InvoiceBookEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookEntryInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();        }
    }
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Computes a string for one invoice book id through the service steps. It is the only method
     * in this class whose catches call setRollbackOnly before rethrowing, so a BOSException or
     * EASBizException from any step, including the subclass's _getInvalidNum, triggers that call,
     * while the read methods above do not.
     */
    public String getInvalidNum(Context ctx, String invoiceBookID) throws BOSException, EASBizException
    {
        try {
            // invoiceBookID is not checked here, so a null or empty id reaches the before step and
            // _getInvalidNum unchanged.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6420ee9c-eaa8-4436-8516-1161f5c80cd6"), new Object[] { ctx, invoiceBookID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The String cast holds because _getInvalidNum is declared to return String.
                String retValue = (String)_getInvalidNum(ctx, invoiceBookID);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
        	// setRollbackOnly is called before the rethrow, and the exception then propagates
        	// unchanged; the finally block runs after both.
        	setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
        	setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();        }
    }
    /**
     * Implemented by the concrete subclass. It runs only when invokeBreak() is false, and whatever
     * it returns becomes the return value stored on svcCtx.
     */
    protected abstract String _getInvalidNum(Context ctx, String invoiceBookID) throws BOSException, EASBizException;

    /**
     * Each of the nine base-type getters below calls the matching entry collection overload with
     * the same arguments, so the service steps and cleanup run once per call, then converts the
     * result with cast(...) and a Java cast.
     */
    public BillEntryBaseCollection getBillEntryBaseCollection(Context ctx) throws BOSException {
        // For example, getBillEntryBaseCollection(ctx) triggers the before and after steps of
        // getInvoiceBookEntryCollection(ctx) and has no steps of its own.
        return (BillEntryBaseCollection) getInvoiceBookEntryCollection(ctx). cast(BillEntryBaseCollection.class);
    }
    public BillEntryBaseCollection getBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (BillEntryBaseCollection) getInvoiceBookEntryCollection(ctx, view). cast(BillEntryBaseCollection.class);
    }
    public BillEntryBaseCollection getBillEntryBaseCollection(Context ctx, String oql) throws BOSException {
        return (BillEntryBaseCollection) getInvoiceBookEntryCollection(ctx, oql). cast(BillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx) throws BOSException {
        return (CoreBillEntryBaseCollection) getInvoiceBookEntryCollection(ctx). cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBillEntryBaseCollection) getInvoiceBookEntryCollection(ctx, view). cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBillEntryBaseCollection) getInvoiceBookEntryCollection(ctx, oql). cast(CoreBillEntryBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection) getInvoiceBookEntryCollection(ctx). cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection) getInvoiceBookEntryCollection(ctx, view). cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection) getInvoiceBookEntryCollection(ctx, oql). cast(CoreBaseCollection.class);
    }
}
