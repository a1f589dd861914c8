/*
 * Runs every play-with-tax facade operation through the framework's service pipeline, and
 * subclasses supply the real work. Each public method builds a ServiceContext from its own
 * metadata key and its arguments, then runs the before-hooks. Unless the context signals a break,
 * it calls the matching underscore method, then runs the after-hooks and reads any result back out
 * of the context. A finally block in every wrapper clears the shared service state. Of the
 * underscore methods, only the web lookup has a default body; all the others are abstract.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractPlayWithTaxFacadeControllerBean extends AbstractBizControllerBean implements PlayWithTaxFacadeController
{
    protected AbstractPlayWithTaxFacadeControllerBean()
    {
    }

    /**
     * Names the business object type this controller serves; the type key is passed to the
     * framework unchanged.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B9A84AA4");
    }
    /**
     * Wraps _isNeedUpdateArticle and boxes its boolean into the context, so the value reaches the
     * after-hooks and the caller through the same slot.
     */
    public boolean isNeedUpdateArticle(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            // Metadata key that tells the framework which method is running; each public wrapper
            // in this class uses a different key.
            MetaDataPK localPK = new MetaDataPK("02b68df0-412b-4ff6-ad09-fac1da692de7");

            Object[] localObject = { ctx };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            // Before-hooks run first and see the argument array built just above.
            invokeServiceBefore(localServiceContext);

            // If a before-hook requests a break, the subclass method is skipped and this wrapper
            // stores no return value.
            if (!localServiceContext.invokeBreak()) {
                boolean tmpRet = _isNeedUpdateArticle(ctx);

                Boolean valueRet = new Boolean(tmpRet);
                localServiceContext.setMethodReturnValue(valueRet);
            }

            // After-hooks run whether or not a break happened.
            invokeServiceAfter(localServiceContext);

            // The answer is read from the context, not from tmpRet, so after a break it is
            // whatever the context holds rather than a value computed here.
            boolean ret = ((Boolean)localServiceContext.getMethodReturnValue()).booleanValue();
            return ret;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            // Clears the per-call service state on normal and exceptional exit alike, before the
            // next wrapper builds a fresh context.
            super.cleanUpServiceState();
        }
    }
    /**
     * Subclass implementation of the check, called from isNeedUpdateArticle only when no
     * before-hook breaks.
     */
    protected abstract boolean _isNeedUpdateArticle(Context ctx)
        throws BOSException, EASBizException;

    /**
     * Same pipeline with no result: nothing is stored in the context or read back from it.
     */
    public void updateLastUpdateTime(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            MetaDataPK localPK = new MetaDataPK("02854691-b968-4702-8c7a-26c9c63b7909");

            Object[] localObject = { ctx };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            invokeServiceBefore(localServiceContext);

            if (!localServiceContext.invokeBreak()) {
                _updateLastUpdateTime(ctx);
            }

            invokeServiceAfter(localServiceContext);
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _updateLastUpdateTime(Context ctx)
        throws BOSException, EASBizException;

    /**
     * Passes titles and module both into the context arguments and to _getArticleData; the Map
     * returned is the one read back from the context.
     */
    public Map getArticleData(Context ctx, String[] titles, String module)
        throws BOSException, EASBizException
    {
        try {
            MetaDataPK localPK = new MetaDataPK("ce207caf-3089-4313-810d-13a6b8ee8471");

            Object[] localObject = { ctx, titles, module };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            invokeServiceBefore(localServiceContext);

            if (!localServiceContext.invokeBreak()) {
                Map tmpRet = _getArticleData(ctx, titles, module);
                Map valueRet = (Map)tmpRet;
                localServiceContext.setMethodReturnValue(valueRet);
            }

            invokeServiceAfter(localServiceContext);
            Map ret = (Map)localServiceContext.getMethodReturnValue();
            return ret;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract Map _getArticleData(Context ctx, String[] titles, String module)
        throws BOSException, EASBizException;

    /**
     * Void pipeline that forwards the article identifier unchanged to _updateIsNew.
     */
    public void updateIsNew(Context ctx, String articleID)
        throws BOSException, EASBizException
    {
        try {
            MetaDataPK localPK = new MetaDataPK("9f7217a1-ea66-4a80-9c2f-708f0581fb41");

            Object[] localObject = { ctx, articleID };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            invokeServiceBefore(localServiceContext);

            if (!localServiceContext.invokeBreak()) {
                _updateIsNew(ctx, articleID);
            }

            invokeServiceAfter(localServiceContext);
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _updateIsNew(Context ctx, String articleID)
        throws BOSException, EASBizException;

    /**
     * Returns the collection produced by _getRequestData, routed through the service context like
     * the other results.
     */
    public IObjectCollection getRequestData(Context ctx)
        throws BOSException, EASBizException
    {
        try {
            MetaDataPK localPK = new MetaDataPK("074ecd75-13a4-4be2-ae5d-f920a05fdf05");

            Object[] localObject = { ctx };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            invokeServiceBefore(localServiceContext);

            if (!localServiceContext.invokeBreak()) {
                IObjectCollection tmpRet = _getRequestData(ctx);
                IObjectCollection valueRet = (IObjectCollection)tmpRet;
                localServiceContext.setMethodReturnValue(valueRet);
            }

            invokeServiceAfter(localServiceContext);
            IObjectCollection ret = (IObjectCollection)localServiceContext.getMethodReturnValue();
            return ret;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract IObjectCollection _getRequestData(Context ctx)
        throws BOSException, EASBizException;

    /**
     * Void pipeline that hands the article list to _stroreArticleData; the argument array holds a
     * reference to the same list, not a copy.
     */
    public void stroreArticleData(Context ctx, List articleList)
        throws BOSException, EASBizException
    {
        try {
            MetaDataPK localPK = new MetaDataPK("14081496-2d77-4ffb-90d3-bb600f434d59");

            Object[] localObject = { ctx, articleList };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            invokeServiceBefore(localServiceContext);

            if (!localServiceContext.invokeBreak()) {
                _stroreArticleData(ctx, articleList);
            }

            invokeServiceAfter(localServiceContext);
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected abstract void _stroreArticleData(Context ctx, List paramList)
        throws BOSException, EASBizException;

    /**
     * Same shape as getArticleData, but it takes an ArrayList of titles and delegates to
     * _getArticleDataFromWEB.
     */
    public Map getArticleDataFromWEB(Context ctx, ArrayList titles, String module)
        throws BOSException, EASBizException
    {
        try {
            MetaDataPK localPK = new MetaDataPK("a3e56a98-0fc7-4991-9385-18cc7d79b158");

            Object[] localObject = { ctx, titles, module };

            ServiceContext localServiceContext = createServiceContext(localPK, localObject);

            invokeServiceBefore(localServiceContext);

            if (!localServiceContext.invokeBreak()) {
                Map tmpRet = _getArticleDataFromWEB(ctx, titles, module);
                Map valueRet = (Map)tmpRet;
                localServiceContext.setMethodReturnValue(valueRet);
            }

            invokeServiceAfter(localServiceContext);
            Map ret = (Map)localServiceContext.getMethodReturnValue();
            return ret;
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex0) {
            throw ex0;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default body that returns null, so without an override the pipeline stores null as this
     * method's result.
     */
    protected Map _getArticleDataFromWEB(Context ctx, ArrayList titles, String module)
        throws BOSException, EASBizException
    {
        return null;
    }
}
