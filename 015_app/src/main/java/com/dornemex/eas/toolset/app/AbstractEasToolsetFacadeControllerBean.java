/*
 * Wraps each toolset facade operation in the platform's service-invocation cycle and hands the
 * real work to a protected underscore method that subclasses override. Every public method builds
 * a ServiceContext from a fixed MetaDataPK and its arguments, then runs invokeServiceBefore. It
 * calls the underscore method unless invokeBreak signals a break, stores the result in the
 * context, runs invokeServiceAfter and returns whatever value the context then holds. The finally
 * block always calls cleanUpServiceState, so service state is released on success, on a break and
 * on any exception. The default underscore bodies return null or false, or do nothing.
 */
package com.dornemex.eas.toolset.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.toolset.bean.Customer;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.UserBehaviorLog;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so a concrete subclass supplies the behaviour by overriding the underscore methods.
 * Overriding a public method instead would bypass the before and after hooks and the cleanup that
 * it wraps around the call.
 */
public abstract class AbstractEasToolsetFacadeControllerBean extends AbstractBizControllerBean implements EasToolsetFacadeController
{
    protected AbstractEasToolsetFacadeControllerBean()
    {
    }
    /**
     * Reports the fixed business-object type the framework associates with this controller; the
     * value is a constant and does not depend on any argument.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("EC6CA8A3");
    }
    /**
     * Template for every public operation below: the same steps in the same order, differing only
     * in the MetaDataPK, the argument array and the underscore method called.
     */
    public byte[] download(Context ctx, List srcFileList)
        throws BOSException
    {
        try {
            // The context receives the arguments in the same order as the parameter list, ctx
            // first; keep this array in step with the signature if parameters are added or
            // reordered.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("4d6b0761-1b14-41be-8364-b76bb5501b94"), new Object[]{ctx, srcFileList});
            // Must run after the context exists and before the break check and the body; if it
            // throws, the finally block still cleans up.
            invokeServiceBefore(svcCtx);
            byte[] retValue;

            // b records whether invokeBreak can be called without throwing; the first call's
            // result is discarded and serves only as this probe.
            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            // The body runs in two cases: the probe threw any Throwable (b is false), or it did
            // not throw and a second invokeBreak call returns false. If that second call returns
            // true, the underscore method is skipped and the caller gets whatever value the
            // context already holds. When the probe succeeds, invokeBreak is therefore called
            // twice.
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _download(ctx, srcFileList);
                // The result goes into the context rather than straight back to the caller, so
                // invokeServiceAfter can see it and the returned value is read back from the
                // context afterwards.
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            // Read after invokeServiceAfter, so the caller receives whatever the context holds at
            // this point; the cast expects a byte array or null.
            byte[] byteret = (byte[])svcCtx.getMethodReturnValue();
            return byteret;
        } catch (BOSException ex) {
            // BOSException passes through unchanged; unchecked exceptions are not caught here and
            // also propagate, in both cases after the finally block.
            throw ex;
        } finally {
            // Runs on every exit path, including an exception from createServiceContext or either
            // hook, so per-call service state is released before the method returns or throws.
            super.cleanUpServiceState();
        }
    }
    /**
     * Default body returns null; with no override the public download returns null unless a hook
     * stores another value in the context.
     */
    protected byte[] _download(Context ctx, List srcFileList)
        throws BOSException
    {
        return null;
    }
    /**
     * Same cycle as download; the primitive result must be boxed for the context and unboxed on
     * the way out.
     */
    public boolean upload(Context ctx, Map srcFiles)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("68297478-ca77-47e6-a903-25d9ad8df17d"), new Object[]{ctx, srcFiles});
            invokeServiceBefore(svcCtx);
            boolean ret;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                ret = _upload(ctx, srcFiles);
                // The context holds Objects, so the primitive result is boxed here and unboxed
                // again after invokeServiceAfter.
                svcCtx.setMethodReturnValue(new Boolean(ret));
            }

            invokeServiceAfter(svcCtx);
            // The cast and unboxing expect a Boolean in the context; a null value here, as when
            // the body was skipped and no hook stored one, raises NullPointerException rather than
            // returning false.
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default returns false, so without an override upload reports false after the full hook
     * cycle.
     */
    protected boolean _upload(Context ctx, Map srcFiles)
        throws BOSException
    {
        return false;
    }
    /**
     * Wraps _deletefile in the same before, break and after cycle; the list is passed through
     * untouched and the result is boxed as in upload.
     */
    public boolean deletefile(Context ctx, List fileList)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("bdd629ab-b2f3-466a-b137-887af5943313"), new Object[]{ctx, fileList});
            invokeServiceBefore(svcCtx);
            boolean ret;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                ret = _deletefile(ctx, fileList);
                svcCtx.setMethodReturnValue(new Boolean(ret));
            }

            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _deletefile(Context ctx, List fileList)
        throws BOSException
    {
        return false;
    }
    /**
     * Takes nothing beyond ctx, so the context's argument array has a single element.
     */
    public String getInstance(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8c10d2f0-ff4c-41fa-a995-32a0dd000782"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            String retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getInstance(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            String strret = (String)svcCtx.getMethodReturnValue();
            return strret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default returns null, which the public method returns unless a hook replaces it.
     */
    protected String _getInstance(Context ctx)
        throws BOSException
    {
        return null;
    }
    /**
     * Passes all six arguments to _invokeSrvClass unchanged; this method does not check the class
     * name, the method name, or how paramClass and params correspond.
     */
    public Object invokeSrvClass(Context ctx, List fileList, String className, String method, Class[] paramClass, Object[] params)
        throws BOSException
    {
        try {
            // Six-element array in parameter order: ctx, fileList, className, method, paramClass,
            // params.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("67a2ea0c-abe5-4e95-b346-34baacba56d3"), new Object[]{ctx, fileList, className, method, paramClass, params});
            invokeServiceBefore(svcCtx);
            Object retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _invokeSrvClass(ctx, fileList, className, method, paramClass, params);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            // Returned without a cast because the declared result type is Object.
            return svcCtx.getMethodReturnValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected Object _invokeSrvClass(Context ctx, List fileList, String className, String method, Class[] paramClass, Object[] params)
        throws BOSException
    {
        return null;
    }
    /**
     * Lists entries under path through the override; the base class neither validates path nor
     * interprets genMD5.
     */
    public List listDir(Context ctx, String path, boolean genMD5)
        throws BOSException
    {
        try {
            // genMD5 is a primitive, so it is boxed into a Boolean for the context's argument
            // array, while the unboxed value goes to _listDir.
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8d199286-058c-4efa-a851-4f368c2eab2d"), new Object[]{ctx, path, new Boolean(genMD5)});
            invokeServiceBefore(svcCtx);
            List retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _listDir(ctx, path, genMD5);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            List listret = (List)svcCtx.getMethodReturnValue();
            return listret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _listDir(Context ctx, String path, boolean genMD5)
        throws BOSException
    {
        return null;
    }
    /**
     * Same cycle keyed by toolNumber; the byte array comes back from the context after
     * invokeServiceAfter and is null by default.
     */
    public byte[] downloadTool(Context ctx, String toolNumber)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("8e981f42-3ac3-41a3-a84d-74aca46485eb"), new Object[]{ctx, toolNumber});
            invokeServiceBefore(svcCtx);
            byte[] retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _downloadTool(ctx, toolNumber);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            byte[] byteret = (byte[])svcCtx.getMethodReturnValue();
            return byteret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected byte[] _downloadTool(Context ctx, String toolNumber)
        throws BOSException
    {
        return null;
    }
    /**
     * The ToolFilterBean is the only argument after ctx and reaches _getToolListFromCloud
     * unchanged; the result list is null by default.
     */
    public List getToolListFromCloud(Context ctx, ToolFilterBean filterMap)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f1e8f6d4-53f8-48d0-9246-01ca88d85752"), new Object[]{ctx, filterMap});
            invokeServiceBefore(svcCtx);
            List retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getToolListFromCloud(ctx, filterMap);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            List listret = (List)svcCtx.getMethodReturnValue();
            return listret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _getToolListFromCloud(Context ctx, ToolFilterBean filterMap)
        throws BOSException
    {
        return null;
    }
    /**
     * Void variant: no return value is stored in the context, but the before hook, the break
     * check, the after hook and the cleanup still run.
     */
    public void userBehaviorLog(Context ctx, UserBehaviorLog log)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("accef170-691e-46c7-b329-9c7631acc5c8"), new Object[]{ctx, log});
            invokeServiceBefore(svcCtx);
            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if ( !b || b && !svcCtx.invokeBreak())
            {
                // Called only when no break is signalled; since nothing is returned, skipping it
                // changes only the side effects.
                _userBehaviorLog(ctx, log);
            }

            invokeServiceAfter(svcCtx);
            return ;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default does nothing, so without an override the call only runs the hooks.
     */
    protected void _userBehaviorLog(Context ctx, UserBehaviorLog log)
        throws BOSException
    {
    }
    /**
     * The map is passed through unchanged, and the result map is whatever the context holds after
     * invokeServiceAfter, null by default.
     */
    public Map checkNeedUpdate(Context ctx, Map toolMDFive)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("c6779441-51cf-4cc4-b6e1-8087defb4c7e"), new Object[]{ctx, toolMDFive});
            invokeServiceBefore(svcCtx);
            Map retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _checkNeedUpdate(ctx, toolMDFive);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            Map mapret = (Map)svcCtx.getMethodReturnValue();
            return mapret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected Map _checkNeedUpdate(Context ctx, Map toolMDFive)
        throws BOSException
    {
        return null;
    }
    public ToolBean getToolInfo(Context ctx, String number)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("5a6492e6-9f39-45c7-8746-8093bc16462f"), new Object[]{ctx, number});
            invokeServiceBefore(svcCtx);
            ToolBean retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getToolInfo(ctx, number);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            // This is the same ToolBean type imported above; the cast throws ClassCastException if
            // a hook stored an object of another type.
            com.dornemex.eas.toolset.bean.ToolBean objectValue = (com.dornemex.eas.toolset.bean.ToolBean)svcCtx.getMethodReturnValue();
            return objectValue;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected ToolBean _getToolInfo(Context ctx, String number)
        throws BOSException
    {
        return null;
    }
    /**
     * Same cycle keyed by productNumber, returning the Customer the context holds, or null.
     */
    public Customer getCustomerInfo(Context ctx, String productNumber)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("a407ce6b-712b-4916-9909-503df0846f90"), new Object[]{ctx, productNumber});
            invokeServiceBefore(svcCtx);
            Customer retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getCustomerInfo(ctx, productNumber);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            Customer objectValue = (Customer)svcCtx.getMethodReturnValue();
            return objectValue;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected Customer _getCustomerInfo(Context ctx, String productNumber)
        throws BOSException
    {
        return null;
    }
    /**
     * Same argument as getToolChangeLogs but a different MetaDataPK and underscore method, so the
     * two operations are hooked separately.
     */
    public List getToolComments(Context ctx, String toolId)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f92a2e8c-a7b5-413d-8dae-83ebee1d7aa5"), new Object[]{ctx, toolId});
            invokeServiceBefore(svcCtx);
            List retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getToolComments(ctx, toolId);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            List listret = (List)svcCtx.getMethodReturnValue();
            return listret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _getToolComments(Context ctx, String toolId)
        throws BOSException
    {
        return null;
    }
    /**
     * Boolean result handled as in upload; params travels as a single Map argument.
     */
    public boolean comment(Context ctx, Map params)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("659a4fa0-cf96-49f5-b441-affd6313884c"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            boolean ret;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                ret = _comment(ctx, params);
                svcCtx.setMethodReturnValue(new Boolean(ret));
            }

            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _comment(Context ctx, Map params)
        throws BOSException
    {
        return false;
    }
    /**
     * Void like userBehaviorLog; callers see only the side effects of _addDownloadTime and the
     * hooks.
     */
    public void addDownloadTime(Context ctx, String number)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("d07921e9-97a3-491d-a115-246a358df071"), new Object[]{ctx, number});
            invokeServiceBefore(svcCtx);
            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if ( !b || b && !svcCtx.invokeBreak())
            {
                _addDownloadTime(ctx, number);
            }

            invokeServiceAfter(svcCtx);
            return ;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected void _addDownloadTime(Context ctx, String number)
        throws BOSException
    {
    }
    /**
     * Same cycle keyed by toolId; the result list is null unless an override or hook supplies one.
     */
    public List getToolChangeLogs(Context ctx, String toolId)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("aaefb189-dbd1-4ce5-8348-96230f2c053d"), new Object[]{ctx, toolId});
            invokeServiceBefore(svcCtx);
            List retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getToolChangeLogs(ctx, toolId);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            List listret = (List)svcCtx.getMethodReturnValue();
            return listret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected List _getToolChangeLogs(Context ctx, String toolId)
        throws BOSException
    {
        return null;
    }
    /**
     * md5 is passed through as a string; the base class neither compares nor validates it.
     */
    public byte[] updateClient(Context ctx, String md5)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("ece5aee2-a3ac-4ac7-b0bd-ec5d25690770"), new Object[]{ctx, md5});
            invokeServiceBefore(svcCtx);
            byte[] retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _updateClient(ctx, md5);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            byte[] byteret = (byte[])svcCtx.getMethodReturnValue();
            return byteret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected byte[] _updateClient(Context ctx, String md5)
        throws BOSException
    {
        return null;
    }
    /**
     * Boolean result handled as in upload, with false as the default body's answer.
     */
    public boolean feedback(Context ctx, Map params)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("067fd7a5-7558-40d3-8b07-9052c413996e"), new Object[]{ctx, params});
            invokeServiceBefore(svcCtx);
            boolean ret;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                ret = _feedback(ctx, params);
                svcCtx.setMethodReturnValue(new Boolean(ret));
            }

            invokeServiceAfter(svcCtx);
            return ((Boolean)svcCtx.getMethodReturnValue()).booleanValue();
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected boolean _feedback(Context ctx, Map params)
        throws BOSException
    {
        return false;
    }
    /**
     * The String result is read from the context after the after hook, so it is null unless an
     * override or hook supplies one.
     */
    public String getETSVersion(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("70a4581a-3373-4ffd-ad3f-c0f85daa4297"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            String retValue;

            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if (!b || b && !svcCtx.invokeBreak())
            {
                retValue = _getETSVersion(ctx);
                svcCtx.setMethodReturnValue(retValue);
            }

            invokeServiceAfter(svcCtx);
            String strret = (String)svcCtx.getMethodReturnValue();
            return strret;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    protected String _getETSVersion(Context ctx)
        throws BOSException
    {
        return null;
    }
    /**
     * Takes only ctx and returns nothing; the whole effect lies in _initEntityIndex and the hooks.
     */
    public void initEntityIndex(Context ctx)
        throws BOSException
    {
        try {
            ServiceContext svcCtx = createServiceContext(new MetaDataPK("f4649c11-5fe3-463f-94fd-62f4215b6925"), new Object[]{ctx});
            invokeServiceBefore(svcCtx);
            boolean b = true;
            try {
                svcCtx.invokeBreak();
            } catch (Throwable e) {
                b = false;
            }
            if ( !b || b && !svcCtx.invokeBreak())
            {
                _initEntityIndex(ctx);
            }

            invokeServiceAfter(svcCtx);
            return ;
        } catch (BOSException ex) {
            throw ex;
        } finally {
            super.cleanUpServiceState();
        }
    }
    /**
     * Default is empty, so with no override initEntityIndex changes nothing beyond what the hooks
     * do.
     */
    protected void _initEntityIndex(Context ctx)
        throws BOSException
    {
    }

}
