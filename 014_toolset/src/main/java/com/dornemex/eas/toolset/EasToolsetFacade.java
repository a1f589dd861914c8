/*
 * Forwards every toolset operation to the business controller, adding the current context. Each
 * public method gets the controller through getController and calls the method of the same name
 * with getContext() as the first argument. It returns the result unchanged. A RemoteException from
 * that call is rethrown wrapped in EJBRemoteException, so the only checked exception callers must
 * declare is BOSException. Both constructors register this object under IEasToolsetFacade. getType
 * supplies the object type, built from the same string that EasToolsetFacadeFactory uses.
 */
package com.dornemex.eas.toolset;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.toolset.app.EasToolsetFacadeController;
import com.dornemex.eas.toolset.bean.Customer;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.UserBehaviorLog;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class EasToolsetFacade extends AbstractBizCtrl implements IEasToolsetFacade
{
    public EasToolsetFacade()
    {
        super();
        // Both constructors make this same registration, so the object is tied to
        // IEasToolsetFacade whichever constructor built it.
        registerInterface(IEasToolsetFacade.class, this);
    }
    public EasToolsetFacade(Context ctx)
    {
        // The Context handed to super here is what getContext() is expected to return for the
        // delegating calls below.
        super(ctx);
        registerInterface(IEasToolsetFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // The type string must stay equal to the one in EasToolsetFacadeFactory, since both name
        // the same object. A new BOSObjectType is built on every call.
        return new BOSObjectType("EC6CA8A3");
    }
    private EasToolsetFacadeController getController() throws BOSException
    {
        // The cast assumes getBizController() yields an EasToolsetFacadeController. Anything else
        // makes every facade method fail with ClassCastException before the controller is reached.
        return (EasToolsetFacadeController)getBizController();
    }
    /**
     *return file data
     *@param srcFileList List
     *@return byte[]
     */
    public byte[] download(List srcFileList) throws BOSException
    {
        try {
            // The context goes first, then the caller's list as given. The byte array is returned
            // exactly as the controller produced it.
            return getController().download(getContext(), srcFileList);
        }
        catch (RemoteException err) {
            // RemoteException is not declared by the facade, so it is wrapped here. Every method
            // below repeats this same pattern.
            throw new EJBRemoteException(err);
        }
    }

    /**
     *return success
     *@param srcFiles Map
     *@throws BOSException
     *@return boolean
     */
    public boolean upload(Map srcFiles) throws BOSException
    {
        try {
            return getController().upload(getContext(), srcFiles);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *return success
     *@param fileList List
     *@return boolean
     */
    public boolean deletefile(List fileList) throws BOSException
    {
        try {
            return getController().deletefile(getContext(), fileList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 返回当前环境的实例ID
     * @return String
     * @throws BOSException
     */
    public String getInstance() throws BOSException
    {
        try {
            return getController().getInstance(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 调用指定的类方法
     * @param fileList List
     * @param className String 类名
     * @param method String 方法名
     * @param paramClass Class[] 参数类型
     * @param params Object[] 参数
     * @return Object
     * @throws BOSException
     */
    public Object invokeSrvClass(List fileList, String className, String method, Class[] paramClass, Object[] params) throws BOSException
    {
        try {
            // className, method, paramClass and params pass through without any checks here. The
            // result comes back as a plain Object that the caller has to cast.
            return getController().invokeSrvClass(getContext(), fileList, className, method, paramClass, params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 列出指定目录的子目录和文件
     * @param path String
     * @param genMD5 boolean
     * @return List
     * @throws BOSException
     */
    public List listDir(String path, boolean genMD5) throws BOSException
    {
        try {
            // genMD5 is forwarded as given. The returned List is not inspected or copied by the
            // facade.
            return getController().listDir(getContext(), path, genMD5);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 下载小助手
     * @return byte[]
     * @throws BOSException
     */
    public byte[] downloadTool(String toolNumber) throws BOSException
    {
        try {
            return getController().downloadTool(getContext(), toolNumber);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取小助手列表
     * @return List
     * @throws BOSException
     */
    public List getToolListFromCloud(ToolFilterBean filterMap) throws BOSException
    {
        try {
            return getController().getToolListFromCloud(getContext(), filterMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 记录用户的行为
     * @param log
     * @throws BOSException
     */
    public void userBehaviorLog(UserBehaviorLog log) throws BOSException
    {
        try {
            // Nothing is returned, so success is signalled only by the absence of an exception.
            getController().userBehaviorLog(getContext(), log);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 返回map，key为工具id，value为布尔值，是否需要更新
     * @param toolMDFive
     * @throws BOSException
     */
    public Map checkNeedUpdate(Map toolMDFive) throws BOSException
    {
        try {
            // Per the method comment, the result maps tool id to an update flag. toolMDFive is
            // passed through unchanged, so its key and value format is set by the controller.
            return getController().checkNeedUpdate(getContext(), toolMDFive);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据传递的工具编号,返回云上工具的内容
     * @param number
     * @throws BOSException
     */
    public ToolBean getToolInfo(String number) throws BOSException
    {
        try {
            return getController().getToolInfo(getContext(), number);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 返回当前客户号的客户信息
     * @param productNumber
     * @throws BOSException
     */
    public Customer getCustomerInfo(String productNumber) throws BOSException
    {
        try {
            return getController().getCustomerInfo(getContext(), productNumber);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据工具id，查询该工具的评论
     * @param toolId
     * @throws BOSException
     */
    public List getToolComments(String toolId) throws BOSException
    {
        try {
            return getController().getToolComments(getContext(), toolId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /*
     * 为小助手添加评分
     */
    public boolean comment(Map params) throws BOSException
    {
        try {
            // The Map carries whatever keys the controller reads. The boolean comes back without
            // interpretation.
            return getController().comment(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void addDownloadTime(String number) throws BOSException
    {
        try {
            // Like userBehaviorLog this returns nothing, so a thrown exception is the only failure
            // signal.
            getController().addDownloadTime(getContext(), number);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public List getToolChangeLogs(String toolId) throws BOSException
    {
        try {
            return getController().getToolChangeLogs(getContext(), toolId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public byte[] updateClient(String md5) throws BOSException
    {
        try {
            // The md5 string is forwarded untouched. The returned bytes are whatever the
            // controller decides to send for it.
            return getController().updateClient(getContext(), md5);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public boolean feedback(Map params) throws BOSException
    {
        try {
            return getController().feedback(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public String getETSVersion() throws BOSException
    {
        try {
            return getController().getETSVersion(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void initEntityIndex() throws BOSException
    {
        try {
            // The only input is the context, and no result or status is returned to the caller.
            getController().initEntityIndex(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
