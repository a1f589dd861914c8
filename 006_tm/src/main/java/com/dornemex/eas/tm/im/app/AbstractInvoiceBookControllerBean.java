/*
 * Serves invoice book records by wrapping each read in one service sequence: a ServiceContext is
 * built from a per-method MetaDataPK and the call arguments, invokeServiceBefore runs, the
 * protected _getValue or _getCollection hook runs unless invokeBreak() is true, invokeServiceAfter
 * runs, and the value stored on the context is returned. The protected hooks only pass through to
 * BillBaseControllerBean, so a subclass can change data access by overriding them while the public
 * methods keep the before and after steps. The base-type collection getters reuse the invoice book
 * collection methods and convert their results, so they go through the same sequence.
 * cleanUpServiceState runs last on every path, from a finally block.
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
import com.dornemex.eas.framework.BillBaseCollection;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ObjectBaseCollection;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.eas.tm.im.InvoiceBookCollection;
import com.dornemex.eas.tm.im.InvoiceBookInfo;

/**
 * Declared abstract, so only a concrete subclass is instantiated; that subclass inherits every
 * public method below and may override the protected hooks.
 */
public abstract class AbstractInvoiceBookControllerBean extends BillBaseControllerBean implements InvoiceBookController
{
    protected AbstractInvoiceBookControllerBean()
    {
    }
    /**
     * Returns a new BOSObjectType built from a constant string on each call; nothing is cached.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4C0D15EF");
    }
    /**
     * Fetches one record by primary key. If invokeBreak() is true after the before step, _getValue
     * is skipped and the caller receives whatever return value svcCtx holds after
     * invokeServiceAfter.
     */
    public InvoiceBookInfo getInvoiceBookInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Each public method here passes a different MetaDataPK literal, and the Object[]
            // lists the parameters in declaration order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("987ae5cd-fdd5-45c7-ac37-d23e06fb64ba"), new Object[] { ctx, pk });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The cast throws ClassCastException if the hook returns any other IObjectValue
                // type; a null result passes the cast.
                InvoiceBookInfo retValue = (InvoiceBookInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            // The result is read back from svcCtx rather than taken from retValue, so a value
            // replaced during invokeServiceAfter is what the caller gets, and this line also
            // covers the skipped-hook case.
            return (InvoiceBookInfo)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Both catches rethrow the same exception object, so callers see the original type and
            // message; the finally block runs before it leaves.
            throw ex;
        }
        catch (EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a throw from createServiceContext, either invoke
            // step or the hook.
            super.cleanUpServiceState();        }
    }
    /**
     * Called by getInvoiceBookInfo(ctx, pk) only when invokeBreak() is false; overriding it
     * changes how a record is loaded without touching the service steps.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }
    /**
     * Same sequence as the primary-key overload, with selector added to both the context arguments
     * and the hook call, so the before step sees the selector too.
     */
    public InvoiceBookInfo getInvoiceBookInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d643dc2d-6534-4bf7-993a-fa863cdfafcf"), new Object[] { ctx, pk, selector });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookInfo retValue = (InvoiceBookInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookInfo)svcCtx.getMethodReturnValue();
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
    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }
    /**
     * Looks up a single record by an oql string instead of a key; the string goes unchanged to the
     * context and to _getValue(ctx, oql).
     */
    public InvoiceBookInfo getInvoiceBookInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d687ea1a-7b97-4813-bd32-bcad8238c08b"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookInfo retValue = (InvoiceBookInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookInfo)svcCtx.getMethodReturnValue();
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
     * Collection read with no view or oql argument. Only BOSException is declared, so there is a
     * single catch; otherwise the flow matches the single-record reads.
     */
    public InvoiceBookCollection getInvoiceBookCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("262a71f0-b27f-4529-b715-698c252b7746"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // Unlike the _getValue hooks, the collection hooks also receive svcCtx itself, so
                // an override can read the context built above.
                InvoiceBookCollection retValue = (InvoiceBookCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookCollection)svcCtx.getMethodReturnValue();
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
     * Collection read narrowed by an EntityViewInfo; view travels in the context arguments and to
     * the three-argument hook.
     */
    public InvoiceBookCollection getInvoiceBookCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5f9785be-a5b0-4b5c-a013-a60eaba92ed8"), new Object[] { ctx, view });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookCollection retValue = (InvoiceBookCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookCollection)svcCtx.getMethodReturnValue();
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
    public InvoiceBookCollection getInvoiceBookCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b8606e9d-8d94-453c-9cc5-955da91f72c8"), new Object[] { ctx, oql });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                InvoiceBookCollection retValue = (InvoiceBookCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }			
            invokeServiceAfter(svcCtx);
            return (InvoiceBookCollection)svcCtx.getMethodReturnValue();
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
     * Each of the twelve base-type getters below calls the invoice book collection overload with
     * the same arguments, so the service steps and cleanup run once per call, then converts the
     * result with cast(...) and a Java cast to the requested type.
     */
    public BillBaseCollection getBillBaseCollection(Context ctx) throws BOSException {
        // For example, getBillBaseCollection(ctx) triggers the before and after steps of
        // getInvoiceBookCollection(ctx) and has none of its own; the outer cast throws
        // ClassCastException if cast(...) yields something that is not a BillBaseCollection.
        return (BillBaseCollection) getInvoiceBookCollection(ctx). cast(BillBaseCollection.class);
    }
    public BillBaseCollection getBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (BillBaseCollection) getInvoiceBookCollection(ctx, view). cast(BillBaseCollection.class);
    }
    public BillBaseCollection getBillBaseCollection(Context ctx, String oql) throws BOSException {
        return (BillBaseCollection) getInvoiceBookCollection(ctx, oql). cast(BillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx) throws BOSException {
        return (CoreBillBaseCollection) getInvoiceBookCollection(ctx). cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBillBaseCollection) getInvoiceBookCollection(ctx, view). cast(CoreBillBaseCollection.class);
    }
    public CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBillBaseCollection) getInvoiceBookCollection(ctx, oql). cast(CoreBillBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx) throws BOSException {
        return (ObjectBaseCollection) getInvoiceBookCollection(ctx). cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (ObjectBaseCollection) getInvoiceBookCollection(ctx, view). cast(ObjectBaseCollection.class);
    }
    public ObjectBaseCollection getObjectBaseCollection(Context ctx, String oql) throws BOSException {
        return (ObjectBaseCollection) getInvoiceBookCollection(ctx, oql). cast(ObjectBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx) throws BOSException {
        return (CoreBaseCollection) getInvoiceBookCollection(ctx). cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view) throws BOSException {
        return (CoreBaseCollection) getInvoiceBookCollection(ctx, view). cast(CoreBaseCollection.class);
    }
    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql) throws BOSException {
        return (CoreBaseCollection) getInvoiceBookCollection(ctx, oql). cast(CoreBaseCollection.class);
    }
}
