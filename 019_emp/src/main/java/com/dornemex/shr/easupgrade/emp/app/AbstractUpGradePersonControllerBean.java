/*
 * Server-side base of the upgrade-person controller, where every public method wraps a protected
 * hook in the platform's service pipeline. Each call builds a ServiceContext keyed by a
 * method-specific MetaDataPK and the call's arguments, then runs the before-handlers. It calls the
 * hook only if no handler broke the call, then runs the after-handlers and returns whatever value
 * the context then holds. The finally block always clears service state, even when a hook throws.
 * The hooks behind runUpGrade and recoverUpGrade are empty here, so only an overriding subclass
 * gives them an effect.
 */
package com.dornemex.shr.easupgrade.emp.app;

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
import com.dornemex.shr.easupgrade.emp.*;

public abstract class AbstractUpGradePersonControllerBean extends com.dornemex.eas.framework.app.ObjectBaseControllerBean implements UpGradePersonController
{
    protected AbstractUpGradePersonControllerBean()
    {
    }
    /**
     * The same type string as UpGradePersonFactory and UpGradePersonInfo, which ties this bean to
     * that entity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("CD6F7726");
    }
    public UpGradePersonCollection getUpGradePersonCollection(Context ctx) throws BOSException
    {
        try {
            // The MetaDataPK identifies this exact overload, and the arguments are packed in
            // parameter order for the handlers.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a0c377a8-368c-5078-8306-931d08da941b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            // When a before-handler sets the break flag, the query is skipped and the method
            // returns only what a handler stored in the context, if anything.
            if (!svcCtx.invokeBreak()) {
                UpGradePersonCollection retValue = (UpGradePersonCollection) _getCollection(ctx, svcCtx);
                // The return reads back from the context after invokeServiceAfter, so a value an
                // after-handler leaves there replaces this one.
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradePersonCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            // Runs on every exit, so the per-call service state is cleared even when a handler or
            // the query throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Same pipeline as the no-argument overload; the view is passed through to _getCollection to
     * narrow the rows.
     */
    public UpGradePersonCollection getUpGradePersonCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("58a51b91-b733-50df-b50a-96f53a9d869c"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpGradePersonCollection retValue = (UpGradePersonCollection) _getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradePersonCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Same pipeline, with the query given as an OQL string passed unchanged to _getCollection.
     */
    public UpGradePersonCollection getUpGradePersonCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9556b30a-935c-56fc-adca-56093bf4360d"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpGradePersonCollection retValue = (UpGradePersonCollection) _getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradePersonCollection) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Reads one entity by primary key through _getValue; unlike the collection reads, this one may
     * throw EASBizException.
     */
    public UpGradePersonInfo getUpGradePersonInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("e88dd444-d668-5f5d-b0bc-eef567c3b731"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpGradePersonInfo retValue = (UpGradePersonInfo) _getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradePersonInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Single-entity read chosen by an OQL string instead of a key.
     */
    public UpGradePersonInfo getUpGradePersonInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("61e2ec3f-3ad7-53a4-a2f6-ea78b9dbc5aa"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                UpGradePersonInfo retValue = (UpGradePersonInfo) _getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (UpGradePersonInfo) svcCtx.getMethodReturnValue();
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * No return value is stored here. A break from a before-handler skips the upgrade entirely,
     * while the after-handlers still run.
     */
    public void runUpGrade(Context ctx) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("eb187923-3e17-5f85-a2c0-f7b5eebf505b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _runUpGrade(ctx);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty by default: on this class alone, runUpGrade does nothing beyond the handlers.
     */
    protected void _runUpGrade(Context ctx) throws BOSException, EASBizException
    {
    }
    /**
     * Same shape as runUpGrade, with params forwarded unchanged to _recoverUpGrade.
     */
    public void recoverUpGrade(Context ctx, IObjectValue params) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1ccd7c61-c665-5a75-8a91-af92fa2fac37"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                _recoverUpGrade(ctx, params);
            }
            invokeServiceAfter(svcCtx);
        }
        finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Empty default, so recovery has an effect only in an overriding subclass.
     */
    protected void _recoverUpGrade(Context ctx, IObjectValue params) throws BOSException, EASBizException
    {
    }
}
