/*
 * Exposes upgrade operations for one business object: two initialisers, a delete and two upgrade
 * runs, each taking a parameter map, and two getters returning a double. It extends
 * AbstractBizControllerBean and has no collection or record reads. Each public method wraps a
 * protected hook in the shared sequence: a service context from a fixed metadata key and the
 * arguments, then the before step. The hook is called unless the context signals a break, then the
 * after step runs, with cleanUpServiceState in finally. The hooks here are empty or return 0.
 */
package com.dornemex.shr.easupgrade.compensation.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.shr.easupgrade.compensation.*;

public abstract class AbstractCmpUpGradeProjectControllerBean extends com.dornemex.bos.framework.ejb.AbstractBizControllerBean implements CmpUpGradeProjectController
{
    protected AbstractCmpUpGradeProjectControllerBean()
    {
    }
    /**
     * Builds a new BOSObjectType from a constant key on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D2A6B23");
    }
    /**
     * Passes the param map unchanged to _initCmpUpGrade; nothing is returned, so any effect comes
     * only from what the hook does.
     */
    public void initCmpUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3ae9897b-2d28-53af-b752-347621838e86"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _initCmpUpGrade(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _initCmpUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    /**
     * Same void wrapper around _initAdjUpGrade, with its own metadata key.
     */
    public void initAdjUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("76c9271f-8e69-545a-ac92-179f3a9ad079"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _initAdjUpGrade(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _initAdjUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    /**
     * Same void wrapper; the map reaches _delUpGradeData without any check, so a null map is
     * forwarded.
     */
    public void delUpGradeData(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aadb5d63-f14c-5134-9ec7-f782ce718dfe"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _delUpGradeData(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _delUpGradeData(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    /**
     * Void wrapper around _cmpUpGrade with the param map.
     */
    public void cmpUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("076be944-90be-5518-9939-117f5fc31b8c"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _cmpUpGrade(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _cmpUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    /**
     * Void wrapper around _adjUpGrade with the param map.
     */
    public void adjUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f5f1ffe2-8f91-5a99-baa5-e741c31230b7"), new Object[]{ctx, param});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _adjUpGrade(ctx, param);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No-op unless overridden.
     */
    protected void _adjUpGrade(Context ctx, java.util.Map param) throws BOSException, EASBizException
    {
    }
    /**
     * The double from _getCmpPer is stored in the context and read back by casting to Double and
     * unboxing. Whatever the context holds after invokeServiceAfter must therefore be a Double.
     */
    public double getCmpPer(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d3a0769e-4f1b-50c1-9552-4803977310f3"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                double retValue = _getCmpPer(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Double) svcCtx.getMethodReturnValue()).doubleValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Returns 0 by default, so getCmpPer yields 0.0 when the hook runs unless a subclass overrides
     * it.
     */
    protected double _getCmpPer(Context ctx) throws BOSException, EASBizException
    {
        return 0;
    }
    /**
     * Same double-returning wrapper as getCmpPer, fed by _getAdjPer.
     */
    public double getAdjPer(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1325679b-04f0-5410-babe-d11a1bec4b74"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                double retValue = _getAdjPer(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return ((Double) svcCtx.getMethodReturnValue()).doubleValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Returns 0 unless overridden.
     */
    protected double _getAdjPer(Context ctx) throws BOSException, EASBizException
    {
        return 0;
    }
}
