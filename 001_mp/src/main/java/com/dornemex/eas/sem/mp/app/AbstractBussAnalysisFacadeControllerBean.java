/*
 * Runs each business-analysis facade operation through the framework's service pipeline. Every
 * public method builds a ServiceContext from a fixed MetaDataPK and its own arguments, then runs
 * the before-hooks. Unless a hook sets the break flag, it calls the matching protected abstract
 * underscore method and stores that result in the context. It then runs the after-hooks and
 * returns whatever value the context holds at that point. Subclasses supply only the underscore
 * methods; the ServiceContext lives for one call and is released in every finally block. The first
 * ten methods mark the transaction rollback-only on BOSException, while the last four rethrow
 * without doing so.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BussAnalysisThemeCollection;
import com.dornemex.eas.sem.mp.web.BIEasEnvInfo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.tree.TreeModel;

/**
 * Concrete facade behaviour comes from subclasses; this class only fixes the order of hooks, the
 * real call, result storage and cleanup for each operation.
 */
public abstract class AbstractBussAnalysisFacadeControllerBean extends AbstractBizControllerBean implements BussAnalysisFacadeController
{
    protected AbstractBussAnalysisFacadeControllerBean()
    {
    }
    /**
     * Identifies the business object type this controller is registered under, built from a
     * constant type code rather than computed.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D65BAC29");
    }
    public HashMap getNames(Context ctx, String id) throws BOSException
    {
        try {
            // The MetaDataPK names the facade method being invoked, and the argument array repeats
            // the method's parameters in signature order so hooks can inspect or change them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("733139b4-010e-1000-e000-0001c0a81231"), new Object[] { ctx, id });
            invokeServiceBefore(svcCtx);
            // invokeBreak is true when a before-hook asked to skip the real work; the method then
            // returns whatever value the hooks left in the context.
            if (!svcCtx.invokeBreak()) {
             HashMap retValue = _getNames(ctx, id);
 svcCtx.setMethodReturnValue(retValue);
}

            invokeServiceAfter(svcCtx);
            // Reads the result back from the context instead of returning retValue directly, so an
            // after-hook that replaced the value wins.
            return (HashMap)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            // Marks the surrounding transaction so it cannot commit, then rethrows the same
            // exception unchanged to the caller.
            setRollbackOnly();
            throw ex;
        }
        finally {
            // Runs on success, on a skipped call and on a thrown exception alike, so per-call
            // service state never leaks into the next invocation on this bean.
            super.cleanUpServiceState();
        }
    }

    /**
     * The map returned here becomes getNames' result unless an after-hook overwrites it in the
     * context.
     */
    protected abstract HashMap _getNames(Context ctx, String id) throws BOSException;
    public String getPortletUrl(Context ctx) throws BOSException
    {
        try {
            // Only the context travels in the argument array because this operation takes no other
            // input.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("7ce65a3a-010e-1000-e000-0001c0a81231"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
             String retValue = _getPortletUrl(ctx);
 svcCtx.setMethodReturnValue(retValue);
}

            invokeServiceAfter(svcCtx);
            return (String)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String _getPortletUrl(Context ctx) throws BOSException;
    public void deleteTopic(Context ctx, String topicID) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8cb136a7-010e-1000-e000-0001c0a81231"), new Object[] { ctx, topicID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // No return value is stored for a void operation; the hooks still run around the
                // delete, and a BOSException from it rolls the transaction back.
                _deleteTopic(ctx, topicID);
            }
            invokeServiceAfter(svcCtx);
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract void _deleteTopic(Context ctx, String topicID) throws BOSException;
    public boolean isEmptyTree(Context ctx) throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8cb136a7-010e-1000-e000-0003c0a81231"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
             boolean retValue = _isEmptyTree(ctx);
 // The primitive result is boxed because the context holds its return value as an Object.
 svcCtx.setMethodReturnValue(new Boolean(retValue));
}

            invokeServiceAfter(svcCtx);
            // The stored value must be a non-null Boolean for this unboxing to succeed, so a
            // before-hook that skips the call has to store one itself.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract boolean _isEmptyTree(Context ctx) throws BOSException;
    public boolean isTopicExisted(Context ctx, String topicName) throws BOSException
    {
        try {
            // topicName is passed to the hooks as given; how names are compared is decided in
            // _isTopicExisted.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("97b5b894-010e-1000-e000-0001c0a81231"), new Object[] { ctx, topicName });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
             boolean retValue = _isTopicExisted(ctx, topicName);
 svcCtx.setMethodReturnValue(new Boolean(retValue));
}

            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract boolean _isTopicExisted(Context ctx, String topicName) throws BOSException;
    public HashMap getUserBqys(Context ctx, String personID, String localeType) throws BOSException
    {
        try {
            // Three arguments are recorded in order, context, personID and localeType, which is
            // the order hooks will see them.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("1cdb37ba-010f-1000-e000-0001c0a81231"), new Object[] { ctx, personID, localeType });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
             HashMap retValue = _getUserBqys(ctx, personID, localeType);
 svcCtx.setMethodReturnValue(retValue);
}

            invokeServiceAfter(svcCtx);
            return (HashMap)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract HashMap _getUserBqys(Context ctx, String personID, String localeType) throws BOSException;
    public HashMap getBqysByTopicID(Context ctx, ArrayList topicIDs, String personID) throws BOSException
    {
        try {
            // The topicIDs list itself goes into the argument array, so a hook that modifies it
            // changes what _getBqysByTopicID receives.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("9892608f-010f-1000-e000-0001c0a81231"), new Object[] { ctx, topicIDs, personID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
             HashMap retValue = _getBqysByTopicID(ctx, topicIDs, personID);
 svcCtx.setMethodReturnValue(retValue);
}

            invokeServiceAfter(svcCtx);
            return (HashMap)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    /**
     * Receives the topic id list and person id exactly as the caller passed them, after any
     * before-hook changes.
     */
    protected abstract HashMap _getBqysByTopicID(Context ctx, ArrayList topicIDs, String personID) throws BOSException;
    public boolean isUndelConfig(Context ctx, String configID)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("51c39fbd-0110-1000-e000-000dc0a81231"), new Object[] { ctx, configID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _isUndelConfig(ctx, configID);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }

            invokeServiceAfter(svcCtx);
            // Same boxing rule as the other boolean operations: a skipped call needs a Boolean
            // placed in the context by a hook.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract boolean _isUndelConfig(Context ctx, String configID)
        throws BOSException;

    public boolean isUndelTopic(Context ctx, String topicID)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("51c39fbd-0110-1000-e000-000ec0a81231"), new Object[] { ctx, topicID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                boolean retValue = _isUndelTopic(ctx, topicID);
                svcCtx.setMethodReturnValue(new Boolean(retValue));
            }

            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract boolean _isUndelTopic(Context ctx, String topicID)
        throws BOSException;

    public ArrayList getPersonsIDByConfigID(Context ctx, String configID)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("56bace61-0110-1000-e000-0001c0a81231"), new Object[] { ctx, configID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The list from the subclass is stored as is; callers get the context's list,
                // which after-hooks may replace.
                ArrayList retValue = _getPersonsIDByConfigID(ctx, configID);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (ArrayList)svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract ArrayList _getPersonsIDByConfigID(Context ctx, String configID)
        throws BOSException;

    public String[] getConfigIDsDByPersonID(Context ctx, String personID)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5dd439ad-0110-1000-e000-0001c0a81231"), new Object[] { ctx, personID });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                // The subclass result is placed in the context as an array object and cast back to
                // String[] on return.
                String[] retValue = (String[])_getConfigIDsDByPersonID(ctx, personID);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (String[])(String[])svcCtx.getMethodReturnValue();
        }
        catch (BOSException ex) {
            setRollbackOnly();
            throw ex;
        }
        finally {
            super.cleanUpServiceState();
        }
    }

    protected abstract String[] _getConfigIDsDByPersonID(Context ctx, String personID)
        throws BOSException;

    /**
     * Declares EASBizException alongside BOSException because _getBIEasEnv may raise either.
     */
    public BIEasEnvInfo getBIEasEnv(Context ctx)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("fb3888ef-0113-1000-e000-0009c0a812e5"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BIEasEnvInfo retValue = _getBIEasEnv(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (BIEasEnvInfo)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            // Both exception types are rethrown without setRollbackOnly, so a failure here leaves
            // the transaction's commit decision to the caller; only the finally cleanup is added.
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract BIEasEnvInfo _getBIEasEnv(Context ctx)
        throws BOSException, EASBizException;

    public BussAnalysisThemeCollection getPermissBussTree(Context ctx)
        throws BOSException, EASBizException
    {
        try
        {
            // Same pipeline as the others, returning the theme collection the subclass builds
            // unless hooks change it.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("057f6da2-0114-1000-e000-0005c0a812e5"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                BussAnalysisThemeCollection retValue = _getPermissBussTree(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (BussAnalysisThemeCollection)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract BussAnalysisThemeCollection _getPermissBussTree(Context ctx)
        throws BOSException, EASBizException;

    public TreeModel getBussReortTreeModel(Context ctx)
        throws BOSException
    {
        try
        {
            // Returns a Swing TreeModel, so the tree structure itself, not just ids, is the value
            // stored in the context and handed back.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d94fcdd3-0114-1000-e000-0003c0a812e5"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            if (!svcCtx.invokeBreak()) {
                TreeModel retValue = _getBussReortTreeModel(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            return (TreeModel)svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    protected abstract TreeModel _getBussReortTreeModel(Context ctx)
        throws BOSException;

    public void sysBussTreeFromBiTree(Context ctx)
        throws BOSException, EASBizException
    {
        try
        {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d94fcdd3-0114-1000-e000-0022c0a812e5"), new Object[] { ctx });
            invokeServiceBefore(svcCtx);
            // The after-hooks at the next step still run when a before-hook breaks, even though no
            // synchronisation work was done.
            if (!svcCtx.invokeBreak()) _sysBussTreeFromBiTree(ctx);

            invokeServiceAfter(svcCtx);
        } catch (BOSException ex) {
            throw ex;
        } catch (EASBizException ex) {
            throw ex;
        }
        finally
        {
            super.cleanUpServiceState();
        }
    }

    /**
     * Does its work through side effects only; nothing is stored in the context for the caller.
     */
    protected abstract void _sysBussTreeFromBiTree(Context ctx)
        throws BOSException, EASBizException;
}
