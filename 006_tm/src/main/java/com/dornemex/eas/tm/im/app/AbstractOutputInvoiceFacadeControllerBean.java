/*
 * Server-side facade that passes invoice service requests, selected by a PwyServiceType value, to
 * abstract implementations, and rewrites a log entry by id. Each public method builds a
 * ServiceContext from its own metadata key and the call's arguments, runs the before hook, and
 * calls the implementation only when invokeBreak is false. It then runs the after hook and, for
 * the two invoke overloads, returns the value held by the context. Both checked exception types
 * are rethrown without a rollback mark, and cleanup runs in finally.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyServiceType;

import java.util.Map;

public abstract class AbstractOutputInvoiceFacadeControllerBean extends AbstractBizControllerBean implements OutputInvoiceFacadeController
{
    protected AbstractOutputInvoiceFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("4E16C3DF");
    }
    /**
     * The two invoke overloads are separate service calls with separate metadata keys. This
     * shorter one does not delegate to the longer one with an empty extParam.
     */
    public Map invoke(Context ctx, PwyServiceType serviceName, String param, MakeInvoiceInfo invoiceInfo) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("95421c66-56a0-4fd8-88ca-5c63ec7c562f"), new Object[]{ctx, serviceName, param, invoiceInfo});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _invokeResult = _invoke(ctx, serviceName, param, invoiceInfo);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            throw _ex;
        } catch (EASBizException _ex) {
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    /**
     * The implementation takes IObjectValue rather than MakeInvoiceInfo, so it sees the public
     * method's MakeInvoiceInfo argument only as that wider type unless it casts.
     */
    protected abstract Map _invoke(Context ctx, PwyServiceType serviceName, String param, IObjectValue invoiceInfo) throws BOSException, EASBizException;
    /**
     * extParam goes both into the context's argument array and into the implementation call. A
     * null map passes through without any check.
     */
    public Map invoke(Context ctx, PwyServiceType serviceName, String param, MakeInvoiceInfo invoiceInfo, Map extParam) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("833bf246-17ec-4428-a910-6a0f49afa060"), new Object[]{ctx, serviceName, param, invoiceInfo, extParam});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                Map _invokeResult = _invoke(ctx, serviceName, param, invoiceInfo, extParam);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            return (Map)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            throw _ex;
        } catch (EASBizException _ex) {
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _invoke(Context ctx, PwyServiceType serviceName, String param, IObjectValue invoiceInfo, Map extParam) throws BOSException, EASBizException;
    /**
     * reWritePwyLog is a void wrapper, so nothing is read back from the context. id, newLog and
     * extProp reach _reWritePwyLog unchanged.
     */
    public void reWritePwyLog(Context ctx, String id, String newLog, Map extProp) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("f068fc91-8885-4a45-a991-bc9d82487995"), new Object[]{ctx, id, newLog, extProp});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                _reWritePwyLog(ctx, id, newLog, extProp);
            }
            this.invokeServiceAfter(_serviceContext);
        } catch (BOSException _ex) {
            throw _ex;
        } catch (EASBizException _ex) {
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract void _reWritePwyLog(Context ctx, String id, String newLog, Map extProp) throws BOSException, EASBizException;
}
