/*
 * Supplies the transactional shell for the write-back facade. Each public method builds a service
 * context for its operation and runs the before-hooks, then calls the subclass implementation
 * unless a hook asked to break, and then runs the after-hooks. A BOSException or EASBizException
 * from any of these steps marks the transaction for rollback before it propagates, and service
 * state is cleared on every exit. Subclasses supply _dispose and _dispose2Order.
 */
package com.dornemex.eas.tm.im.common.writeback.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Set;

public abstract class AbstractWriteBackFacadeControllerBean extends AbstractBizControllerBean implements WriteBackFacadeController
{
    protected AbstractWriteBackFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FD2BEF62");
    }
    
    public void dispose(Context ctx, String action, IObjectValue value)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d61a7b11-eb01-4ecd-9809-15c317aa8e05"), new Object[] {
                ctx, action, value
            });
            invokeServiceBefore(svcCtx);
            // When a before-hook sets the break flag, the real work is skipped but the after-hooks
            // still run.
            if (!svcCtx.invokeBreak())
                _dispose(ctx, action, value);
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            // Rollback is marked before rethrowing so the surrounding transaction cannot commit
            // partial writes; unchecked exceptions are not caught here and so do not pass through
            // this call.
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            // Sits in finally, so service state from this call is cleared even after a failure.
            super.cleanUpServiceState();
        }
    }

    protected abstract void _dispose(Context ctx, String action, IObjectValue value)
        throws BOSException, EASBizException;

    public void dispose2Order(Context ctx, String action, Set invoiceIds) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8c8fc62b-8b0a-478a-a287-6dad302e4cd0"), new Object[] {
                ctx, action, invoiceIds
            });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
	    {
                _dispose2Order(ctx, action, invoiceIds);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _dispose2Order(Context ctx, String action, Set invoiceIds)
            throws BOSException, EASBizException;
}
