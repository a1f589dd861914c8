/*
 * Server-side facade base whose public methods each run a protected hook inside the framework
 * service pipeline. Each method builds a ServiceContext from a fixed metadata key and the
 * arguments, calls invokeServiceBefore, and runs the hook unless invokeBreak is set. It then calls
 * invokeServiceAfter and returns what the context holds. A BOSException or EASBizException marks
 * the transaction rollback-only and is rethrown, and cleanUpServiceState runs on every exit.
 * Subclasses must supply saving and clearing, while loading parameters returns null by default.
 */
package com.dornemex.eas.tm.td.structure.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.List;

public abstract class AbstractTaxItemFormulaFacadeControllerBean extends AbstractBizControllerBean implements TaxItemFormulaFacadeController
{
    protected AbstractTaxItemFormulaFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AD219198");
    }

    public List loadItemParamaters(Context ctx, String[] itemIDs) throws BOSException, EASBizException
    {
        try {
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("df7e0a02-d2e8-487c-a778-94cfe4b859ea"), new Object[]{ctx, itemIDs});
            invokeServiceBefore(svcCtx);
            // If an interceptor sets the break flag, the hook is skipped and the result is
            // whatever value the context already holds.
            if(!svcCtx.invokeBreak()){
            final List retValue = _loadItemParamaters(ctx, itemIDs);
            svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Reading the result back from the context, rather than from retValue, lets
            // after-interceptors replace the list.
            return (List)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Only these two checked types mark rollback; unchecked exceptions leave this block
            // without setRollbackOnly.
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
    protected List _loadItemParamaters(Context ctx, String[] itemIDs) throws BOSException, EASBizException
    {
        // Returns null by default, so callers get null unless a subclass or an interceptor
        // supplies a list.
        return null;
    }

    /**
     * 
     * 更新和保存都会使用此方法，具体逻辑有子类来实现
     * 
     */
    public void saveItemData(Context ctx, IObjectValue updateValue) throws BOSException, EASBizException
    {
        try {
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("b3a6266d-f085-4a19-a88b-30ea96edcd58"), new Object[]{ctx, updateValue});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()){
            	_saveItemData(ctx, updateValue);
            }
            invokeServiceAfter(svcCtx);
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
     * A BOSException or EASBizException thrown here marks the caller's transaction rollback-only.
     */
    protected abstract void _saveItemData(Context ctx, IObjectValue updateValue) throws BOSException, EASBizException;

    /**
     * 
     * 根据报表主键清除报表项目公式中的数据
     * 
     */
    public void clearItemData(Context ctx, String sheetID) throws BOSException, EASBizException
    {
        try {
            final ServiceContext svcCtx = createServiceContext(new MetaDataPK("755e2581-66cd-4bb1-aaad-2afcdc699a4f"), new Object[]{ctx, sheetID});
            invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()){
            	_clearItemData(ctx, sheetID);
            }
            invokeServiceAfter(svcCtx);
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
     * Receives the sheet ID unchanged, so a null sheetID reaches the subclass as is.
     */
    protected abstract void _clearItemData(Context ctx, String sheetID) throws BOSException, EASBizException;
}
