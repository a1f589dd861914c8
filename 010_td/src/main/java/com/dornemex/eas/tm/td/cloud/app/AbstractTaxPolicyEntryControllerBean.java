/*
 * Reads tax policy entry lines on the server, using the same service-context protocol as the bill
 * controller but offering only reads. Each public getter creates a ServiceContext from its own
 * metadata key and its arguments, then runs invokeServiceBefore. Unless invokeBreak() is true, it
 * calls the underscore worker, then runs invokeServiceAfter and returns the value the context then
 * holds. cleanUpServiceState runs in every finally block, and no method calls setRollbackOnly. The
 * base-collection getters at the end call the typed collection getters and cast() their result.
 */
package com.dornemex.eas.tm.td.cloud.app;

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
import com.dornemex.eas.framework.CoreBillEntryBaseCollection;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.td.cloud.TaxPolicyEntryCollection;
import com.dornemex.eas.tm.td.cloud.TaxPolicyEntryInfo;

/**
 * Because the class is abstract, it is used only through a subclass. That subclass can override
 * the underscore workers, each of which delegates to CoreBillEntryBaseControllerBean here.
 */
public abstract class AbstractTaxPolicyEntryControllerBean extends CoreBillEntryBaseControllerBean implements TaxPolicyEntryController
{
    protected AbstractTaxPolicyEntryControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType on every call from a fixed code, distinct from the one the
        // bill controller uses.
        return new BOSObjectType("5BB58DE9");
    }

    public TaxPolicyEntryInfo getTaxPolicyEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            TaxPolicyEntryInfo retValue = null;
            // Each getter uses its own metadata key, different from the keys in the bill
            // controller. The argument array lists the parameters in declaration order.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cb789951-9a9a-4e0d-b0b1-8c6cac105c89"), new Object[] {
                ctx, pk
            });
            this.invokeServiceBefore(svcCtx);
            // On a break the worker is skipped, and the returned value is whatever the hooks
            // stored in the context, possibly null.
            if(!svcCtx.invokeBreak()) {
                retValue = (TaxPolicyEntryInfo)_getValue(ctx, pk);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The result is taken from the context, so the after-hook can replace it. Anything
            // stored there that is not a TaxPolicyEntryInfo fails this cast.
            retValue = (TaxPolicyEntryInfo)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            // Both checked exceptions are only rethrown, because reads do not mark the transaction
            // for rollback.
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            // Runs on every exit path, including a break and exceptions, and clears the per-call
            // service state.
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        // Passes straight to the parent. Overriding it changes what getTaxPolicyEntryInfo(ctx, pk)
        // returns, still between that method's hooks.
        return super._getValue(ctx, pk);
    }

    public TaxPolicyEntryInfo getTaxPolicyEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            TaxPolicyEntryInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("cc02e6ed-d564-468e-b6be-d47906bc6322"), new Object[] {
                ctx, pk, selector
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The selector reaches both the hooks, through the argument array, and the parent
                // worker, without being changed.
                retValue = (TaxPolicyEntryInfo)_getValue(ctx, pk, selector);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyEntryInfo)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, pk, selector);
    }

    public TaxPolicyEntryInfo getTaxPolicyEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        try {
            TaxPolicyEntryInfo retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("b5684c98-4336-44fd-b275-2241b775d423"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // The OQL string is forwarded without a null or empty check in this method.
                retValue = (TaxPolicyEntryInfo)_getValue(ctx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyEntryInfo)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }
        catch(EASBizException ex) {
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        return super._getValue(ctx, oql);
    }

    public TaxPolicyEntryCollection getTaxPolicyEntryCollection(Context ctx) throws BOSException
    {
        try {
            TaxPolicyEntryCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aa3303c3-1b25-46e9-b4d9-805b7ce1103c"), new Object[] {
                ctx
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Unlike the value workers, the collection workers also receive the service
                // context.
                retValue = (TaxPolicyEntryCollection)_getCollection(ctx, svcCtx);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            // The context's value, not the local, is returned. If the hooks left it null, callers
            // receive null.
            retValue = (TaxPolicyEntryCollection)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx)
        throws BOSException
    {
        // Delegates unchanged to the parent, like the other two collection worker overloads.
        return super._getCollection(ctx, svcCtx);
    }

    public TaxPolicyEntryCollection getTaxPolicyEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        try {
            TaxPolicyEntryCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("42857dad-9112-4bf3-a3b9-a640d1652e44"), new Object[] {
                ctx, view
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Same protocol as the no-argument collection getter, with the view forwarded to
                // the worker.
                retValue = (TaxPolicyEntryCollection)_getCollection(ctx, svcCtx, view);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyEntryCollection)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, EntityViewInfo view)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, view);
    }

    public TaxPolicyEntryCollection getTaxPolicyEntryCollection(Context ctx, String oql) throws BOSException
    {
        try {
            TaxPolicyEntryCollection retValue = null;
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c329eee2-4520-4021-a4f5-545adc1f4594"), new Object[] {
                ctx, oql
            });
            this.invokeServiceBefore(svcCtx);
            if(!svcCtx.invokeBreak()) {
                // Same protocol again, with the OQL string forwarded to the worker unchanged.
                retValue = (TaxPolicyEntryCollection)_getCollection(ctx, svcCtx, oql);
                svcCtx.setMethodReturnValue(retValue);
            }
            invokeServiceAfter(svcCtx);
            retValue = (TaxPolicyEntryCollection)svcCtx.getMethodReturnValue();
            return retValue;
        }
        catch(BOSException ex) {
            throw ex;
        }        finally {
            super.cleanUpServiceState();
        }
    }

    protected IObjectCollection _getCollection(Context ctx, IServiceContext svcCtx, String oql)
        throws BOSException
    {
        return super._getCollection(ctx, svcCtx, oql);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx)
        throws BOSException
    {
        // Runs the typed getter, so its hooks fire, then cast() presents the lines as a
        // CoreBillEntryBaseCollection. A null result from the typed getter makes cast() throw
        // NullPointerException.
        return (CoreBillEntryBaseCollection)getTaxPolicyEntryCollection(ctx).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxPolicyEntryCollection(ctx, view).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBillEntryBaseCollection getCoreBillEntryBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBillEntryBaseCollection)getTaxPolicyEntryCollection(ctx, oql).cast(CoreBillEntryBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx)
        throws BOSException
    {
        // The same overload-for-overload routing, with CoreBaseCollection as the cast target.
        return (CoreBaseCollection)getTaxPolicyEntryCollection(ctx).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, EntityViewInfo view)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPolicyEntryCollection(ctx, view).cast(CoreBaseCollection.class);
    }

    public CoreBaseCollection getCoreBaseCollection(Context ctx, String oql)
        throws BOSException
    {
        return (CoreBaseCollection)getTaxPolicyEntryCollection(ctx, oql).cast(CoreBaseCollection.class);
    }
}
