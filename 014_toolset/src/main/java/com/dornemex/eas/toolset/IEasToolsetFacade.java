/*
 * Contract between callers and EasToolsetFacade: file transfer, listing and deletion, invocation
 * of a named class method, and tool catalogue, download, update, comment and feedback calls. It
 * also covers behaviour logging and customer lookup. No method takes a Context, because the
 * implementation adds its own before calling the controller. Failure is reported only through
 * BOSException.
 */
package com.dornemex.eas.toolset;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.toolset.bean.Customer;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.UserBehaviorLog;

import java.util.List;
import java.util.Map;

public interface IEasToolsetFacade extends IBizCtrl
{
    /**
     * Raw List and Map types are used throughout, so element and key types are not checked at
     * compile time and must match what the controller expects.
     */
    public byte[] download(List srcFileList) throws BOSException;
    public boolean upload(Map srcFiles) throws BOSException;
    public boolean deletefile(List fileList) throws BOSException;
    public String getInstance() throws BOSException;
    /**
     * The return type is Object so any result can come back, and callers cast it themselves.
     */
    public Object invokeSrvClass(List fileList, String className, String method, Class[] paramClass, Object[] params) throws BOSException;
    public List listDir(String path, boolean genMD5) throws BOSException;
    public byte[] downloadTool(String toolNumber) throws BOSException;
    public List getToolListFromCloud(ToolFilterBean filterMap) throws BOSException;
    public void userBehaviorLog(UserBehaviorLog log) throws BOSException;
    public Map checkNeedUpdate(Map toolMDFive) throws BOSException;
    public ToolBean getToolInfo(String number) throws BOSException;
    public Customer getCustomerInfo(String productNumber) throws BOSException;
    public List getToolComments(String toolId) throws BOSException;
    public boolean comment(Map params) throws BOSException;
    public void addDownloadTime(String number) throws BOSException;
    public List getToolChangeLogs(String toolId) throws BOSException;
    public byte[] updateClient(String md5) throws BOSException;
    public boolean feedback(Map params) throws BOSException;
    public String getETSVersion() throws BOSException;
    public void initEntityIndex() throws BOSException;
}
