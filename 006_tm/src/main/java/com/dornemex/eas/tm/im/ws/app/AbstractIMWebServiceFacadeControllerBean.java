/*
 * Runs both service operations through one pipeline. It builds a service context from the
 * operation's metadata key and arguments, runs the before-hooks, calls the abstract implementation
 * unless a hook asked to break, runs the after-hooks, and returns whatever value the context then
 * holds. A BOSException or EASBizException marks the transaction rollback-only before being
 * rethrown, and service state is cleaned up on every exit. Subclasses supply only _messageReceived
 * and _importBill.
 */
package com.dornemex.eas.tm.im.ws.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractIMWebServiceFacadeControllerBean extends AbstractBizControllerBean implements IMWebServiceFacadeController
{
    protected AbstractIMWebServiceFacadeControllerBean()
    {
    }

    protected com.dornemex.bos.util.BOSObjectType getBOSType()
    {
        return new BOSObjectType("4A657477");
    }

    public String messageReceived(Context ctx, String messageType, String dataJSON)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("12021788-305e-4e6a-8f0c-2c18d7de3c41"), new Object[] {
                ctx, messageType, dataJSON
            });
            invokeServiceBefore(svcCtx);
            // When a before-hook sets the break flag the implementation is skipped, so the
            // returned value is whatever the hooks placed in the context.
            if(!svcCtx.invokeBreak()) {
                String retValue = _messageReceived(ctx, messageType, dataJSON);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The value is read back from the context rather than taken from retValue, so an
            // after-hook can replace the result.
            return (String)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Marks the transaction for rollback before rethrowing, so the container does not
            // commit the failed operation's work.
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex0) {
            setRollbackOnly();
            throw ex0;
        }
        finally {
            // Runs on every path, including both rethrow paths above.
            super.cleanUpServiceState();
        }
    }

    protected abstract String _messageReceived(Context ctx, String messageType, String dataJSON)
        throws BOSException, EASBizException;

    public String importBill(Context ctx, String billType, String billDataJSON, int submitFlag)
        throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a3fc40cd-6edd-4752-98c2-49a59609a563"), new Object[] {
                ctx, billType, billDataJSON, new Integer(submitFlag)
            });
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                String retValue = _importBill(ctx, billType, billDataJSON, submitFlag);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        catch(EASBizException ex0) {
            setRollbackOnly();
            throw ex0;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String _importBill(Context ctx, String billType, String billDataJSON, int submitFlag)
        throws BOSException, EASBizException;
}
