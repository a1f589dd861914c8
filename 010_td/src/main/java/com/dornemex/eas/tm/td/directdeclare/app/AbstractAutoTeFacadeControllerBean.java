/*
 * Runs autoSyncTeState inside the framework's service pipeline. It creates a service context for
 * the method, runs the before hooks, and calls the overridable _autoSyncTeState unless a hook set
 * the break flag. It then runs the after hooks. Either checked exception marks the transaction
 * rollback-only and is rethrown, and cleanUpServiceState runs on every exit.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

@SuppressWarnings("serial")
public abstract class AbstractAutoTeFacadeControllerBean extends AbstractBizControllerBean implements AutoTeFacadeController
{
    protected AbstractAutoTeFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("104BEAC2");
    }

    public void autoSyncTeState(Context ctx)
        throws BOSException, EASBizException
    {
		try {
			ServiceContext	svcCtx = (ServiceContext)createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("19f23889-4b9a-47fe-80f2-ebabde42e27f"), 
				new Object[] { ctx });
			invokeServiceBefore(svcCtx);
			// A before hook can set the break flag to skip the real work, and the after hooks
			// still run.
			if(!svcCtx.invokeBreak()){
				_autoSyncTeState(ctx);
			}
			invokeServiceAfter(svcCtx);
		}
		catch (com.dornemex.bos.BOSException ex) {
			setRollbackOnly();
			throw ex;
		}
		catch (com.dornemex.eas.common.EASBizException ex) {
			setRollbackOnly();
			throw ex;
		}
		finally{
			super.cleanUpServiceState();
		}
    }
    /**
     * Does nothing here; AutoTeFacadeControllerBean overrides it with the actual sync.
     */
    protected void _autoSyncTeState(Context ctx)
        throws BOSException, EASBizException
    {
    }

}
