/*
 * Base controller for the Te facade, where each of the four public methods runs the same framework
 * envelope. The envelope creates a service context holding the method's metadata key and
 * arguments, then runs the before hooks. Unless a hook breaks, it calls the matching protected
 * underscore method. It then runs the after hooks and returns whatever value the context holds at
 * that point. BOSException and EASBizException mark the transaction rollback-only before being
 * rethrown, and cleanUpServiceState runs in finally.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

@SuppressWarnings("serial")
public abstract class AbstractTeFacadeControllerBean extends AbstractBizControllerBean implements TeFacadeController
{
    protected AbstractTeFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("9710CBF3");
    }

    public Map getTeConfig(Context ctx)
        throws BOSException, EASBizException
    {
		try {
			ServiceContext	svcCtx = (ServiceContext)createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("cd9c3d14-b39f-418a-bada-527448a0dd30"), 
				new Object[] { ctx });
			invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()){
				Map _retValue = (Map)_getTeConfig(ctx);
				// Stored on the context rather than returned directly so the after hooks can read
				// or replace it; on a break with no value set, the caller gets null.
				svcCtx.setMethodReturnValue(_retValue);
			}
			invokeServiceAfter(svcCtx);
			return (Map)svcCtx.getMethodReturnValue();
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
     * Default returns null; TeFacadeControllerBean returns the TeDefinition map instead.
     */
    protected Map _getTeConfig(Context ctx)
        throws BOSException, EASBizException
    {
    	return null;
    }

    public Map buildPwyParam(Context ctx, Map params)
        throws BOSException, EASBizException
    {
		try {
			ServiceContext	svcCtx = (ServiceContext)createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("d859e633-6b60-450e-98c6-4cc531428e36"), 
				new Object[] { ctx, params });
			invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()){
				Map _retValue = (Map)_buildPwyParam(ctx, params);
				svcCtx.setMethodReturnValue(_retValue);
			}
			invokeServiceAfter(svcCtx);
			return (Map)svcCtx.getMethodReturnValue();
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
     * Default returns null; the subclass validates each id and builds one TePwyParam per passing
     * record.
     */
    protected Map _buildPwyParam(Context ctx, Map params)
        throws BOSException, EASBizException
    {
    	return null;
    }

    public String encryptASE128(Context ctx, String content, String password)
        throws BOSException, EASBizException
    {
		try {
			ServiceContext	svcCtx = (ServiceContext)createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("ca8a84c8-730d-465a-8286-d8f8e85943c1"), 
				new Object[] { ctx, content, password });
			invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()){
				String _retValue = (String)_encryptASE128(ctx, content, password);
				svcCtx.setMethodReturnValue(_retValue);
			}
			invokeServiceAfter(svcCtx);
			return (String)svcCtx.getMethodReturnValue();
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
     * Default returns null; the subclass delegates to TePwyHelper.encryptASE128 and wraps any
     * failure in BOSException.
     */
    protected String _encryptASE128(Context ctx, String content, String password)
        throws BOSException, EASBizException
    {
    	return null;
    }

    public Map invoke(Context ctx, Map params)
        throws BOSException, EASBizException
    {
		try {
			ServiceContext	svcCtx = (ServiceContext)createServiceContext(new com.dornemex.bos.metadata.MetaDataPK("39eec250-479f-4ae5-809e-0756d5cdf3b3"), 
				new Object[] { ctx, params });
			invokeServiceBefore(svcCtx);
			if(!svcCtx.invokeBreak()){
				Map _retValue = (Map)_invoke(ctx, params);
				svcCtx.setMethodReturnValue(_retValue);
			}
			invokeServiceAfter(svcCtx);
			return (Map)svcCtx.getMethodReturnValue();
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
     * Default returns null; the subclass builds the parameters, logs in once and runs a service
     * per parameter.
     */
    protected Map _invoke(Context ctx, Map params)
        throws BOSException, EASBizException
    {
    	return null;
    }

}
