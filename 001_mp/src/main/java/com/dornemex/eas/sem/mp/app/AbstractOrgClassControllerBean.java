/*
 * Wraps OrgClass creation and deletion in the service-hook sequence. A context is built from a
 * fixed key and the arguments, and the before step runs. Unless a break is flagged, the protected
 * worker runs, and then the after step. Either checked failure marks the transaction rollback-only
 * before rethrowing, and cleanUpServiceState runs on every exit.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.sem.mp.OrgClassInfo;

public abstract class AbstractOrgClassControllerBean extends DataBaseControllerBean implements OrgClassController
{
    protected AbstractOrgClassControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("21A88923");
    }

    public IObjectPK addnew(Context ctx, OrgClassInfo model) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f6cfdd17-b950-7f12-c303-cc94e63d01be"), new Object[]{ctx, model});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // When a break is flagged, _addnew never runs and the caller receives whatever key
                // the context already holds.
                IObjectPK retValue = (IObjectPK)_addnew(ctx, model);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The key is read back from the context after invokeServiceAfter, so a hook that
            // replaces the stored value changes what the caller gets.
            return (IObjectPK)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            // Business exceptions get the same rollback marking as BOSException, so a rejected add
            // cannot commit any partial writes made in the same transaction.
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a53c1df0-4e85-7b0d-2c02-7e751807a0fc"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            // No return value is stored here; a break skips _delete entirely, yet
            // invokeServiceAfter still runs.
            if (!svcCtx.invokeBreak()) {
                _delete(ctx, pk);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        catch (EASBizException ex) {
            this.setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }
}
