/*
 * Exposes data import, business-data import, export and a test call as one facade. Every public
 * method runs the same service sequence: it builds a context from its own fixed metadata key and
 * its arguments, runs the before hooks, and calls an abstract underscore method unless the context
 * breaks. It then stores the result, runs the after hooks, and returns the value held by the
 * context. The real work lives only in a subclass, which must implement all four abstract methods.
 * Service state is cleared in each finally block.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tools.datatask.DatataskException;

public abstract class AbstractExternalDataExchangeFacadeControllerBean extends AbstractBizControllerBean implements ExternalDataExchangeFacadeController
{
    protected AbstractExternalDataExchangeFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed code on every call.
        return new BOSObjectType("60825386");
    }    
    @Override
    public String[][] importData(Context ctx, String easTemplateNumber, String[] key, String[] data, boolean isUpdate) throws BOSException, DatataskException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("8029bd4e-0116-1000-e000-0008c0a812d6"), new Object[] { ctx, easTemplateNumber, key, data, new Boolean(isUpdate) });
            invokeServiceBefore(svcCtx);
            // When a before hook breaks the call, _importData is not invoked at all.
            if (!svcCtx.invokeBreak()) {
                String[][] retValue = (String[][])_importData(ctx, easTemplateNumber, key, data, isUpdate);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The returned array is whatever the context holds after the after hooks, not the
            // local retValue.
            return (String[][])(String[][])svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (DatataskException ex0) {
            // DatataskException is caught and rethrown alongside BOSException, because _importData
            // declares both.
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    /**
     * Receives the template number, key and data arrays, and the update flag, exactly as the
     * caller gave them.
     */
    protected abstract String[][] _importData(Context ctx, String easTemplateNumber, String[] key, String[] data, boolean isUpdate) throws BOSException, DatataskException;
    @Override
    public String test(Context ctx, String param) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("8029bd4e-0116-1000-e000-0019c0a812d6"), new Object[] { ctx, param });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = _test(ctx, param);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    /**
     * Abstract hook behind test; it may throw only BOSException, so test catches nothing else.
     */
    protected abstract String _test(Context ctx, String param) throws BOSException;
    @Override
    public String[][] importBizData(Context ctx, String easTemplaeNum, String xmlData, boolean isUpdate) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("89951cab-0116-1000-e000-0002c0a812d6"), new Object[] { ctx, easTemplaeNum, xmlData, new Boolean(isUpdate) });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String[][] retValue = (String[][])_importBizData(ctx, easTemplaeNum, xmlData, isUpdate);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String[][])(String[][])svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    /**
     * Abstract hook behind importBizData; it declares only BOSException, unlike _importData.
     */
    protected abstract String[][] _importBizData(Context ctx, String easTemplaeNum, String xmlData, boolean isUpdate) throws BOSException;
    @Override
    public String exportData(Context ctx, String easTemplateNumber, String mainQueryPK, String mainQuery) throws BOSException, DatataskException
    {
        try {
            // Export passes its template number and both query strings through the context in this
            // order.
            ServiceContext svcCtx = createServiceContext(
                new MetaDataPK("22a7a102-011a-1000-e000-0008c0a81258"), new Object[] { ctx, easTemplateNumber, mainQueryPK, mainQuery });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                String retValue = _exportData(ctx, easTemplateNumber, mainQueryPK, mainQuery);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            throw ex;
        }
        catch (DatataskException ex0) {
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }    
    /**
     * Must return the exported result as a single string; that string becomes the return value of
     * exportData unless a hook changes it.
     */
    protected abstract String _exportData(Context ctx, String easTemplateNumber, String mainQueryPK, String mainQuery) throws BOSException, DatataskException;
}
