/*
 * Exposes four operations around a dump policy: reading it as an int, setting it from a day count,
 * and two dump overloads, one without and one with a day count. Each runs through the
 * service-context pipeline: before-hooks, the underscore method unless a hook breaks the call,
 * then after-hooks. Only getDumpPolicy returns a value, boxed into the context and unboxed on the
 * way out; the void operations read nothing back. All four underscore methods have empty or
 * constant defaults, so without an override the policy reads as 0 and the other calls do nothing
 * beyond running hooks. Errors mark the transaction rollback-only and are rethrown.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

public abstract class AbstractTaxTransLogFacadeControllerBean extends AbstractBizControllerBean implements TaxTransLogFacadeController
{
    protected AbstractTaxTransLogFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B13AFABB");
    }

    public int getDumpPolicy(Context ctx) throws BOSException, EASBizException
    {
        int retValue = 0;
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1fe5a721-8296-49f9-8cd6-0fe8916efed1"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                retValue = _getDumpPolicy(ctx);
                // The int is boxed because the context stores the return value as an Object.
                svcCtx.setMethodReturnValue(new Integer(retValue));
            }
            invokeServiceAfter(svcCtx);
            // If the context holds null here, for example when a hook stored null, intValue throws
            // NullPointerException.
            retValue = ((Integer)svcCtx.getMethodReturnValue()).intValue();
            return retValue;
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default of 0 when no subclass overrides this.
     */
    protected  int _getDumpPolicy(Context ctx) throws BOSException, EASBizException
    {
    	return 0;
    }

    public void setDumpPolicy(Context ctx, int days) throws BOSException, EASBizException
    {
        try {
            // days is boxed because the argument array holds Objects.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e72b6b23-5c21-496a-a094-63c4d7f66c31"), new Object[]{ctx, new Integer(days)});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                // No return value is stored in the context because the operation is void.
                _setDumpPolicy(ctx, days);
            }
            invokeServiceAfter(svcCtx);
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default stores nothing; the day count is dropped unless overridden.
     */
    protected  void _setDumpPolicy(Context ctx, int days) throws BOSException, EASBizException
    {
    }

    public void dump(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7657b82e-a13d-4890-8907-1318d299f56c"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                _dump(ctx);
            }
            invokeServiceAfter(svcCtx);
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected  void _dump(Context ctx) throws BOSException, EASBizException
    {
    }

    /**
     * Overload that also passes a day count, under its own metadata id, to _dump(Context, int).
     */
    public void dump(Context ctx, int days) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("838e683c-3453-4b4f-aab0-f2b6827c3cf6"), new Object[]{ctx, new Integer(days)});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak())
            {
                _dump(ctx, days);
            }
            invokeServiceAfter(svcCtx);
        } catch(BOSException e) {
            this.setRollbackOnly();
            throw e;
        } catch(EASBizException e) {
            this.setRollbackOnly();
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default does nothing with ctx or days.
     */
    protected  void _dump(Context ctx, int days) throws BOSException, EASBizException
    {
    }
}
