/*
 * Wraps each facade operation for this bill in the same service-context pipeline and leaves the
 * business work to abstract underscore methods that a concrete subclass implements. Every public
 * method packs its arguments into an Object array, boxing the primitives, and builds a service
 * context from a fixed metadata primary key. It then runs invokeServiceBefore, calls its
 * underscore method only when the context reports no break, and runs invokeServiceAfter.
 * Value-returning methods store the result in the context and read it back after the after-step,
 * so callers receive whatever the context holds at that point. A BOSException or EASBizException
 * triggers setRollbackOnly and is rethrown, and cleanUpServiceState runs in finally on every exit.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.app.IMBillBaseFacadeControllerBean;

import java.util.List;
import java.util.Map;

/**
 * Supplies the public wrapper methods; a concrete subclass must implement all nine abstract
 * underscore methods declared here before it can be instantiated.
 */
public abstract class AbstractMakeInvoiceReqFacadeControllerBean extends IMBillBaseFacadeControllerBean implements MakeInvoiceReqFacadeController
{
    /**
     * Being protected, the constructor can only be reached by subclasses or code in this package.
     */
    protected AbstractMakeInvoiceReqFacadeControllerBean()
    {
    }

    /**
     * Builds a new BOSObjectType from a fixed string on each call; changing that string changes
     * the type this method reports.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("A218A220");
    }

    public void checkInvoiceInfo(Context ctx, List orderList, String type, boolean isReq)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            // The metadata key identifies this operation to createServiceContext. isReq is boxed
            // because the array holds only objects, so the context sees a Boolean rather than a
            // boolean.
            _serviceContext = (this.createServiceContext(new MetaDataPK("dd75db6b-904d-4c83-827b-fbc92536fae2"), new Object[]{
                ctx, orderList, type, new Boolean(isReq) }));
            
            this.invokeServiceBefore(_serviceContext);
            // When the before-step sets a break, _checkInvoiceInfo is skipped but
            // invokeServiceAfter still runs; since there is no return value, nothing is read back.
            if(!_serviceContext.invokeBreak())
                this._checkInvoiceInfo(ctx, orderList, type, isReq);
            this.invokeServiceAfter(_serviceContext);
        }
        catch(BOSException ex) {
            // Only these two checked types are caught. A RuntimeException from any step skips
            // setRollbackOnly and propagates as is, although the finally block still runs.
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            // Reached on success, on the two caught exceptions and on unchecked ones alike, so
            // this cleanup is tied to every way out of the method.
            super.cleanUpServiceState();
        }
    }

    protected abstract void _checkInvoiceInfo(Context ctx, List orderList, String type, boolean isReq)
        throws BOSException, EASBizException;

    public com.dornemex.eas.tm.im.InvoiceRespInfo generateInvoice(Context ctx, List orderList, boolean printList, boolean newFlag, String type, Map invInfo)
        throws BOSException, EASBizException
    {
        com.dornemex.bos.service.ServiceContext _serviceContext = null;
        com.dornemex.eas.tm.im.InvoiceRespInfo retValue = null;
        try {
            // The six arguments go into the array in parameter order, with printList and newFlag
            // boxed; the underscore call below uses the original primitives, not the boxed copies.
            _serviceContext = (this.createServiceContext(new MetaDataPK("b9e91dd5-37b7-44ce-9f30-60c7f6d4ae51"), new Object[]{
                ctx, orderList, new Boolean(printList), new Boolean(newFlag), type, invInfo }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak()) {
                retValue = this._generateInvoice(ctx, orderList, printList, newFlag, type, invInfo);
                // Storing the result in the context gives invokeServiceAfter access to it before
                // it is returned.
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            // The value is read back instead of returning retValue directly, so a value that the
            // after-step placed in the context, or that the before-step placed there when it
            // broke, is what the caller gets. If the context holds another type, the cast throws
            // ClassCastException, which is not caught here.
            retValue = (com.dornemex.eas.tm.im.InvoiceRespInfo)_serviceContext.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract com.dornemex.eas.tm.im.InvoiceRespInfo _generateInvoice(Context ctx, List orderList, boolean printList, boolean newFlag, String type, Map invInfo)
        throws BOSException, EASBizException;

    /**
     * Uses the same pipeline with a Map result; the map is returned exactly as the context holds
     * it after invokeServiceAfter.
     */
    public Map checkBeforePrint(Context ctx, List idList, boolean printList, boolean isPrint, String sourceType)
        throws BOSException, EASBizException
    {
        com.dornemex.bos.service.ServiceContext _serviceContext = null;
        Map retValue = null;
        try {
            _serviceContext = (this.createServiceContext(new MetaDataPK("2e706f06-e60a-4a71-937a-2b4d1c4aed77"), new Object[]{
                ctx, idList, new Boolean(printList), new Boolean(isPrint), sourceType }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak()) {
                retValue = this._checkBeforePrint(ctx, idList, printList, isPrint, sourceType);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            // When the before-step breaks, _checkBeforePrint never runs, so the returned map is
            // whatever the context held without it.
            retValue = (Map)_serviceContext.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _checkBeforePrint(Context ctx, List idList, boolean printLst, boolean isPrint, String sourceType)
        throws BOSException, EASBizException;

    /**
     * Takes a single map argument. The array element is the same reference as fdcPayInfo, so a
     * hook that changes the map changes the caller's map.
     */
    public com.dornemex.eas.basedata.assistant.ExchangeRateInfo getExchangeRate(Context ctx, Map fdcPayInfo)
        throws BOSException, EASBizException
    {
        com.dornemex.bos.service.ServiceContext _serviceContext = null;
        com.dornemex.eas.basedata.assistant.ExchangeRateInfo retValue = null;
        try {
            _serviceContext = (this.createServiceContext(new MetaDataPK("74e481e1-7785-48ad-a09c-cee59c8e04e6"), new Object[]{
                ctx, fdcPayInfo }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak()) {
                retValue = this._getExchangeRate(ctx, fdcPayInfo);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            retValue = (com.dornemex.eas.basedata.assistant.ExchangeRateInfo)_serviceContext.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract com.dornemex.eas.basedata.assistant.ExchangeRateInfo _getExchangeRate(Context ctx, Map fdcPayInfo)
        throws BOSException, EASBizException;

    /**
     * Shares the wrapper shape of getExchangeRate but has its own metadata key and returns a Map
     * instead of an ExchangeRateInfo.
     */
    public Map getCustomerTaxInfo(Context ctx, Map rateParmsMap)
        throws BOSException, EASBizException
    {
        com.dornemex.bos.service.ServiceContext _serviceContext = null;
        Map retValue = null;
        try {
            _serviceContext = (this.createServiceContext(new MetaDataPK("73248161-9754-46b9-9734-5e116d7a375b"), new Object[]{
                ctx, rateParmsMap }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak()) {
                retValue = this._getCustomerTaxInfo(ctx, rateParmsMap);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            retValue = (Map)_serviceContext.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getCustomerTaxInfo(Context ctx, Map rateParmsMap)
        throws BOSException, EASBizException;

    /**
     * A void operation keyed by a bill id string; this wrapper does no checks, so a null or
     * unknown billId is passed on unchanged.
     */
    public void passAudit(Context ctx, String billId)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            _serviceContext = (this.createServiceContext(new MetaDataPK("b29e7b39-99c0-434e-82fb-9fa43d38af9a"), new Object[]{
                ctx, billId }));
            
            this.invokeServiceBefore(_serviceContext);
            // If the before-step breaks, the audit body is skipped, yet the method returns
            // normally and the caller gets no sign that it was skipped.
            if(!_serviceContext.invokeBreak())
                this._passAudit(ctx, billId);
            this.invokeServiceAfter(_serviceContext);
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _passAudit(Context ctx, String billId)
        throws BOSException, EASBizException;

    /**
     * Has its own metadata key, different from passAudit's, so the two operations build separate
     * service contexts.
     */
    public void unpassAudit(Context ctx, String billId)
        throws BOSException, EASBizException
    {
        try {
            com.dornemex.bos.service.ServiceContext _serviceContext = null;
            _serviceContext = (this.createServiceContext(new MetaDataPK("ea56fe4d-f43b-43bd-9fbc-7e736ae8ac45"), new Object[]{
                ctx, billId }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak())
                this._unpassAudit(ctx, billId);
            this.invokeServiceAfter(_serviceContext);
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _unpassAudit(Context ctx, String billId)
        throws BOSException, EASBizException;

    /**
     * The organisation key is passed through as a plain string; any lookup and its result map come
     * entirely from _getAsstActType and the hooks.
     */
    public Map getAsstActType(Context ctx, String orgPK)
        throws BOSException, EASBizException
    {
        com.dornemex.bos.service.ServiceContext _serviceContext = null;
        Map retValue = null;
        try {
            _serviceContext = (this.createServiceContext(new MetaDataPK("52c9b8e2-2d6b-4360-978a-1428b2a08815"), new Object[]{
                ctx, orgPK }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak()) {
                retValue = this._getAsstActType(ctx, orgPK);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            retValue = (Map)_serviceContext.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract Map _getAsstActType(Context ctx, String orgPK)
        throws BOSException, EASBizException;

    /**
     * Unlike checkInvoiceInfo, which returns nothing and also takes a type string, this method
     * returns a Map and takes only the id list and the isReq flag.
     */
    public Map checkInvInfo(Context ctx, List idList, boolean isReq)
        throws BOSException, EASBizException
    {
        com.dornemex.bos.service.ServiceContext _serviceContext = null;
        Map retValue = null;
        try {
            _serviceContext = (this.createServiceContext(new MetaDataPK("8fe9992f-788e-43a8-bf8e-0e31b5f720f9"), new Object[]{
                ctx, idList, new Boolean(isReq) }));
            
            this.invokeServiceBefore(_serviceContext);
            if(!_serviceContext.invokeBreak()) {
                retValue = this._checkInvInfo(ctx, idList, isReq);
                _serviceContext.setMethodReturnValue(retValue);
            }
            this.invokeServiceAfter(_serviceContext);
            retValue = (Map)_serviceContext.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Implementations receive the primitive isReq directly, not the Boolean stored in the context
     * array.
     */
    protected abstract Map _checkInvInfo(Context ctx, List idList, boolean isReq)
        throws BOSException, EASBizException;
}
