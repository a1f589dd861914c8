/*
 * Declares the remote business interface for the toolset facade: each operation takes the platform
 * Context first and may fail with BOSException or RemoteException.
 * AbstractEasToolsetFacadeControllerBean implements it by wrapping each method in the service hook
 * cycle, and it leaves RemoteException out of its own throws clauses, which Java allows for an
 * implementing method.
 */
package com.dornemex.eas.toolset.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.toolset.bean.Customer;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.UserBehaviorLog;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Extends BizController, so implementations plug into the platform's controller framework; every
 * method declared here needs a matching public method in the bean.
 */
public interface EasToolsetFacadeController extends BizController
{

    public byte[] download(Context ctx, List srcFileList)
        throws BOSException, RemoteException;

    public boolean upload(Context ctx, Map srcFiles)
        throws BOSException, RemoteException;

    public boolean deletefile(Context ctx, List fileList)
        throws BOSException, RemoteException;

    public String getInstance(Context ctx)
        throws BOSException, RemoteException;

    /**
     * The bean names these paramClass and params, so params here holds the Class array and
     * paramsObj holds the values; only their positions matter to callers.
     */
    public Object invokeSrvClass(Context ctx, List fileList, String className, String method, Class params[], Object paramsObj[])
        throws BOSException, RemoteException;

    /**
     * genMD5 stays a primitive here and is boxed only inside the bean.
     */
    public List listDir(Context ctx, String path, boolean genMD5)
        throws BOSException, RemoteException;

    public byte[] downloadTool(Context ctx, String toolNumber)
        throws BOSException, RemoteException;

    public List getToolListFromCloud(Context ctx, ToolFilterBean filterMap)
        throws BOSException, RemoteException;

    public void userBehaviorLog(Context ctx, UserBehaviorLog log)
        throws BOSException, RemoteException;

    public Map checkNeedUpdate(Context ctx, Map toolMDFive)
        throws BOSException, RemoteException;

    public ToolBean getToolInfo(Context ctx, String number)
        throws BOSException, RemoteException;

    public Customer getCustomerInfo(Context ctx, String productNumber)
        throws BOSException, RemoteException;

    public List getToolComments(Context ctx, String toolId)
        throws BOSException, RemoteException;

    public boolean comment(Context ctx, Map params)
        throws BOSException, RemoteException;

    public void addDownloadTime(Context ctx, String number)
        throws BOSException, RemoteException;

    public List getToolChangeLogs(Context ctx, String toolId)
        throws BOSException, RemoteException;

    public byte[] updateClient(Context ctx, String md5)
        throws BOSException, RemoteException;

    public boolean feedback(Context ctx, Map params)
        throws BOSException, RemoteException;

    public String getETSVersion(Context ctx)
        throws BOSException, RemoteException;

    public void initEntityIndex(Context ctx)
        throws BOSException, RemoteException;
}
