/*
 * Server-side facade base whose four public methods each run a protected hook inside the framework
 * service pipeline. Each method builds a ServiceContext from a fixed metadata key and the
 * arguments, calls invokeServiceBefore, and runs the hook unless invokeBreak is set. It then calls
 * invokeServiceAfter and returns the Map the context then holds. cleanUpServiceState runs on every
 * exit. Three methods mark the transaction rollback-only on a BOSException or EASBizException
 * before rethrowing, while getItemDataByDim rethrows without doing so. Three hooks are abstract,
 * and the item-data hook returns null by default.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;
import java.util.Map;

public abstract class AbstractTaxStructureFacadeControllerBean extends AbstractBizControllerBean implements TaxStructureFacadeController
{
    protected AbstractTaxStructureFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("32407AF8");
    }

    public Map getNextItemNumberBySheet(Context ctx, String sheetID, int dimension) throws BOSException, EASBizException
    {
        try {
            // The int dimension is boxed into an Integer because the argument array holds objects,
            // so interceptors see it in that form.
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("d489f495-719f-415d-b59d-adf17fd4a43f"), new Object[]{ctx, sheetID, new Integer(dimension)});
            invokeServiceBefore(svcCtx);
            // When an interceptor sets the break flag, the hook is skipped and the returned Map is
            // whatever the context already holds.
            if(!svcCtx.invokeBreak()){
            final Map retValue = _getNextItemNumberBySheet(ctx, sheetID, dimension);
            svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returning from the context, rather than from retValue, lets after-interceptors
            // replace the result.
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Rollback is marked before rethrowing so that the enclosing transaction is rolled
            // back rather than committed.
            this.setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getNextItemNumberBySheet(Context ctx, String sheetID, int dimension) throws BOSException, EASBizException;

    /**
     * 
     * 保存报表项目
     * 
     */
    public Map saveReportItems(Context ctx, List list) throws BOSException, EASBizException
    {
        try {
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("63caa781-420f-4c2f-93f3-2d4b2932ff08"), new Object[]{ctx, list});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()){
            final Map retValue = _saveReportItems(ctx, list);
            svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Receives the list as passed, so an empty or null list reaches the subclass unchecked.
     */
    protected abstract Map _saveReportItems(Context ctx, List list) throws BOSException, EASBizException;

    public Map synchFormulaData(Context ctx, Map params) throws BOSException, EASBizException
    {
        try {
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e13bd08-171e-4f4f-8ebb-ac374a6909ff"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()){
            final Map retValue = _synchFormulaData(ctx, params);
            svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        } catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Takes and returns untyped Maps; the expected keys are left to the subclass.
     */
    protected abstract Map _synchFormulaData(Context ctx, Map params) throws BOSException, EASBizException;

    /**
     * 根据指定单据Id,维度字段，取项目对应的数据
     */
    public Map getItemDataByDim(Context ctx, List billIds, String dimension) throws BOSException, EASBizException
    {
        try {
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("cd5f819e-293f-46b7-87b3-fb3e2137fbef"), new Object[]{ctx, billIds, dimension});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()){
            final Map retValue = _getItemDataByDim(ctx, billIds, dimension);
            svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (Map)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Unlike the other three methods, this one has no setRollbackOnly here, so a failure
            // is rethrown without itself marking the transaction for rollback.
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    protected Map _getItemDataByDim(Context ctx, List billIds, String dimension) throws BOSException, EASBizException
    {
        // Returns null by default, so callers get null unless a subclass or an interceptor
        // supplies a map.
        return null;
    }
}
