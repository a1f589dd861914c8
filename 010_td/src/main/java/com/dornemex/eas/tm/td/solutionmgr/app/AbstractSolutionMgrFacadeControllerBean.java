/*
 * Base facade bean that wraps each business method in the service framework's before/after
 * pipeline. Every public method builds a service context from a fixed metadata key and its
 * argument array, runs the before-services, and calls its underscore implementation only if no
 * before-service asked to break. It then runs the after-services and returns whatever value the
 * service context holds, which an interceptor may have set or replaced. Service state is cleared
 * in a finally block on every exit. The record, delete and blob methods also mark the transaction
 * rollback-only when they fail, while the column and byte-encoding methods only rethrow.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public abstract class AbstractSolutionMgrFacadeControllerBean extends AbstractBizControllerBean implements SolutionMgrFacadeController
{
    protected AbstractSolutionMgrFacadeControllerBean()
    {
    }

    /**
     * Supplies the framework with a fixed business-object type string for this controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("870F392E");
    }

    public Object[] getColunmsByTable(Context ctx, String tablename) throws BOSException, EASBizException
    {
        try {
            // The argument array, ctx included, is what the before- and after-services receive for
            // this call.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a75b54f7-0414-4622-a2f6-11a396c26a39"), new Object[]{ctx,tablename});
            
            invokeServiceBefore(svcCtx);
                // When a before-service requests a break, the implementation is skipped and the
                // result is whatever the service context already holds.
                if (!svcCtx.invokeBreak()){
					Object[] retValue = (Object[])_getColunmsByTable(ctx, tablename);
	                svcCtx.setMethodReturnValue(retValue);
                }
            invokeServiceAfter(svcCtx);
            
			// Reads the result back from the service context rather than using retValue, so an
			// after-service can replace it.
			return (Object[])(Object[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
		    throw ex;
		}
        finally {
            // Runs on success and on exception alike, so service state set up for this call is
            // always cleared.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses must supply how the column list for the named table is built.
     */
    protected abstract Object[] _getColunmsByTable(Context ctx, String tablename) throws BOSException, EASBizException;

    public Map getRecordCount(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("85abd10c-d2be-4401-890d-a3f90c47f1f2"), new Object[]{ctx,params});
            
            invokeServiceBefore(svcCtx);
                if (!svcCtx.invokeBreak()){
					Map retValue = (Map)_getRecordCount(ctx, params);
	                svcCtx.setMethodReturnValue(retValue);
                }
            invokeServiceAfter(svcCtx);
            
			return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            // Marks the surrounding transaction rollback-only before rethrowing, so the failed
            // call's work is not committed.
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
    /**
     * Default returns null, so getRecordCount yields null unless a subclass overrides this or a
     * service sets a value.
     */
    protected  Map _getRecordCount(Context ctx, Map params) throws BOSException, EASBizException
    {
        return null;
    }

    public Map getRecordList(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ae5ac0f9-f27f-4bbf-a665-5feade1d22f9"), new Object[]{ctx,params});
            
            invokeServiceBefore(svcCtx);
                if (!svcCtx.invokeBreak()){
					Map retValue = (Map)_getRecordList(ctx, params);
	                svcCtx.setMethodReturnValue(retValue);
                }
            invokeServiceAfter(svcCtx);
            
			return (Map)svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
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
    /**
     * Also returns null by default; getRecordList passes that null straight back unless a service
     * supplies a value.
     */
    protected  Map _getRecordList(Context ctx, Map params) throws BOSException, EASBizException
    {
        return null;
    }

    public void deleteOldData(Context ctx, String solutionMgrNumber, String exSt) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6c1bb23a-6393-4e4b-ae12-50279ef1b040"), new Object[]{ctx,solutionMgrNumber,exSt});
            
            invokeServiceBefore(svcCtx);
                if (!svcCtx.invokeBreak()){
					// No return value is stored for void methods; only the side effects of the
					// implementation matter.
					_deleteOldData(ctx, solutionMgrNumber, exSt);
                }
            invokeServiceAfter(svcCtx);
            
			
        }
        catch(BOSException ex) {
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
    protected abstract void _deleteOldData(Context ctx, String solutionMgrNumber, String exSt) throws BOSException, EASBizException;

    public void updateBlob(Context ctx, String exSt, Map colSt) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d0e1aa81-5541-4fa2-aeaa-1bd3af6d0505"), new Object[]{ctx,exSt,colSt});
            
            invokeServiceBefore(svcCtx);
                if (!svcCtx.invokeBreak()){
					// Failures here and in deleteOldData mark the transaction rollback-only, so a
					// partial write does not commit.
					_updateBlob(ctx, exSt, colSt);
                }
            invokeServiceAfter(svcCtx);
            
			
        }
        catch(BOSException ex) {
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
    protected abstract void _updateBlob(Context ctx, String exSt, Map colSt) throws BOSException, EASBizException;

    public byte[] encodeFileOS(Context ctx, byte[] obj) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ed7e8b9b-fc0c-4207-97a4-02f57f3cea91"), new Object[]{ctx,obj});
            
            invokeServiceBefore(svcCtx);
                if (!svcCtx.invokeBreak()){
					// Failures in encodeFileOS and decodeFileOS are rethrown without a rollback
					// mark.
					byte[] retValue = (byte[])_encodeFileOS(ctx, obj);
	                svcCtx.setMethodReturnValue(retValue);
                }
            invokeServiceAfter(svcCtx);
            
			return (byte[])(byte[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
		    throw ex;
		}
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract byte[] _encodeFileOS(Context ctx, byte[] obj) throws BOSException, EASBizException;

    public byte[] decodeFileOS(Context ctx, byte[] obj) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("dea8569c-4e88-4d7e-96b9-3157205f215c"), new Object[]{ctx,obj});
            
            invokeServiceBefore(svcCtx);
                if (!svcCtx.invokeBreak()){
					byte[] retValue = (byte[])_decodeFileOS(ctx, obj);
	                svcCtx.setMethodReturnValue(retValue);
                }
            invokeServiceAfter(svcCtx);
            
			return (byte[])(byte[])svcCtx.getMethodReturnValue();
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch (EASBizException ex) {
		    throw ex;
		}
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclasses define how the byte array is transformed back.
     */
    protected abstract byte[] _decodeFileOS(Context ctx, byte[] obj) throws BOSException, EASBizException;
}
