/*
 * Serves reads of KPIRefStandardValueNew records: three single-record lookups (by OQL string, by
 * primary key with a selector, by primary key alone) and three collection lookups (by OQL string,
 * by view, unfiltered). The getCollection overloads reuse the collection lookups. Each public
 * lookup builds a ServiceContext from a fixed MetaDataPK and its own arguments, then calls
 * invokeServiceBefore. It runs the matching protected _getValue or _getCollection only when
 * invokeBreak() is false, then calls invokeServiceAfter and returns the value held in the context.
 * The protected methods only pass through to CoreBaseControllerBean, and cleanUpServiceState runs
 * in finally on every exit.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;

/**
 * Declares no abstract methods, so a concrete subclass needs to override only the protected read
 * methods it wants to change.
 */
public abstract class AbstractKPIRefStandardValueNewControllerBean extends CoreBaseControllerBean implements KPIRefStandardValueNewController
{
    protected AbstractKPIRefStandardValueNewControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B5DFC57B");
    }

    /**
     * Looks up one record by OQL string. If invokeBreak() is true after invokeServiceBefore,
     * _getValue is skipped and the caller gets whatever value the context already holds.
     */
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            // Each public lookup here uses its own MetaDataPK, and the argument array follows this
            // method's parameter order, so the key and the array must change together with the
            // signature.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c4c43332-0ae1-4a52-b71f-f025516bc610"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefStandardValueNewInfo retValue = (KPIRefStandardValueNewInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // Returns the context's value, not retValue, so anything set on the context after the
            // read is what the caller receives; a value of another type fails this cast with
            // ClassCastException.
            return (KPIRefStandardValueNewInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Protected default read that only passes through to CoreBaseControllerBean; override it to
     * change the OQL lookup while keeping the service-context wrapper around it.
     */
    protected IObjectValue _getValue(Context ctx, String oql) throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    /**
     * Same wrapper as the OQL lookup, but it reads by primary key and hands the selector unchanged
     * to the three-argument _getValue.
     */
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("2e3c29e8-dc0b-42ad-bef4-08b7af4d5a8b"), new Object[]{ctx, pk, selector});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefStandardValueNewInfo retValue = (KPIRefStandardValueNewInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefStandardValueNewInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    /**
     * Primary-key lookup without a selector; the read goes to the two-argument _getValue.
     */
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("6a7569f9-a8eb-4404-a059-1fd7cb1efdd8"), new Object[]{ctx, pk});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefStandardValueNewInfo retValue = (KPIRefStandardValueNewInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefStandardValueNewInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } catch (EASBizException bizEx) {
            throw bizEx;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk);
    }

    /**
     * Collection lookups declare and catch only BOSException. They pass svcCtx itself to
     * _getCollection, so the base read works with the same context that the before and after calls
     * use.
     */
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(Context ctx, String oql) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a804b5eb-0c68-4389-ad55-16a860b4d6ce"), new Object[]{ctx, oql});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefStandardValueNewCollection retValue = (KPIRefStandardValueNewCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefStandardValueNewCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    /**
     * Same flow, with an EntityViewInfo in place of the OQL string.
     */
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("3e293f36-5b94-46ed-8635-b833ba303422"), new Object[]{ctx, view});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefStandardValueNewCollection retValue = (KPIRefStandardValueNewCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefStandardValueNewCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view) throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    /**
     * Passes only ctx, with no filter of its own, to the context and to _getCollection.
     */
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b477e3e6-3225-414a-a6cb-a9fa653b770b"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                KPIRefStandardValueNewCollection retValue = (KPIRefStandardValueNewCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            return (KPIRefStandardValueNewCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException e) {
            throw e;
        } finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * All three _getCollection overloads only delegate to CoreBaseControllerBean and are the place
     * to override collection reads.
     */
    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx) throws BOSException
    {
        return super._getCollection(ctx, svcCtx);
    }

    /**
     * Each getCollection overload runs the full typed lookup, including the service-context steps,
     * and then converts the result with cast(CoreBaseCollection.class).
     */
    public CoreBaseCollection getCollection(Context ctx) throws BOSException
    {
        return (CoreBaseCollection)getKPIRefStandardValueNewCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CoreBaseCollection)getKPIRefStandardValueNewCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCollection(Context ctx, String oql) throws BOSException
    {
        return (CoreBaseCollection)getKPIRefStandardValueNewCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
