/*
 * Server-side facade with one operation, checkBeforeInvoice, which passes a list to the abstract
 * _checkBeforeInvoice and returns the list the context ends up holding. The call goes through a
 * ServiceContext with before and after hooks and is skipped when invokeBreak is true. It marks the
 * transaction rollback-only on BOSException or EASBizException and cleans up service state in
 * finally.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;

public abstract class AbstractMakeVolumnInvoiceFacadeControllerBean extends AbstractBizControllerBean implements MakeVolumnInvoiceFacadeController
{
    protected AbstractMakeVolumnInvoiceFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D1F527AF");
    }
    public ArrayList checkBeforeInvoice(Context ctx, ArrayList volList) throws BOSException, EASBizException
    {
        try {
            ServiceContext _serviceContext = createServiceContext(new MetaDataPK("c9fb5683-9d6a-4b55-9da1-a2723677dc77"), new Object[]{ctx, volList});
            this.invokeServiceBefore(_serviceContext);
            if (!_serviceContext.invokeBreak()) {
                ArrayList _invokeResult = _checkBeforeInvoice(ctx, volList);
                _serviceContext.setMethodReturnValue(_invokeResult);
            }
            this.invokeServiceAfter(_serviceContext);
            // Because of the ArrayList cast, a value of another type placed in the context fails
            // here with ClassCastException rather than at the caller.
            return (ArrayList)_serviceContext.getMethodReturnValue();
        } catch (BOSException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } catch (EASBizException _ex) {
            this.setRollbackOnly();
            throw _ex;
        } finally{
            super.cleanUpServiceState();
        }
    }
    protected abstract ArrayList _checkBeforeInvoice(Context ctx, ArrayList volList) throws BOSException, EASBizException;
}
