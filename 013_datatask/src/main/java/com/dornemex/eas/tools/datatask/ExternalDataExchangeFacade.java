/*
 * Client-side business object that hands template-based import, export and a test call to
 * ExternalDataExchangeFacadeController. Every public method follows the same path. It fetches the
 * controller, calls the matching method with getContext() added as the first argument, and turns a
 * RemoteException into EJBRemoteException, so callers only ever handle the exceptions the
 * interface declares.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.tools.datatask.app.ExternalDataExchangeFacadeController;

import java.rmi.RemoteException;

public class ExternalDataExchangeFacade extends AbstractBizCtrl implements IExternalDataExchangeFacade
{
    public ExternalDataExchangeFacade()
    {
        super();
        // Registers this instance under IExternalDataExchangeFacade. Both constructors do this, so
        // an object is registered whichever way it is built.
        registerInterface(IExternalDataExchangeFacade.class, this);
    }
    public ExternalDataExchangeFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IExternalDataExchangeFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // ExternalDataExchangeFacadeFactory creates objects with this same type string, so
        // changing one without the other breaks the pairing.
        return new BOSObjectType("60825386");
    }
    private ExternalDataExchangeFacadeController getController() throws BOSException
    {
        // The cast expects the framework's controller for this object to be an
        // ExternalDataExchangeFacadeController; any other controller fails here with
        // ClassCastException.
        return (ExternalDataExchangeFacadeController)getBizController();
    }
    /**
     *按模板实现数据导入<p>
     *@param easTemplateNumber EAS端导入模板编码
     *@param key 模版中的单据属性列表
     *@param data 传入待导入的单据数据，其中每阵列为<p>
     *				data[0]:模版中key对应的值values[]，以分隔符分割的字符串。<p>
     *				data[1]:单据分录头及分录组成xml字符串
     *@param isUpdate true：执行更新，false：为提交
     */
    public String[][] importData(String easTemplateNumber, String[] key, String[] data, boolean isUpdate) throws BOSException, DatataskException
    {
        try {
            return getController().importData(getContext(), easTemplateNumber, key, data, isUpdate);
        }
        catch(RemoteException err) {
            // RemoteException is not in the interface's throws clauses, so it is wrapped here; the
            // other three methods wrap it the same way.
            throw new EJBRemoteException(err);
        }
    }
    public String test(String param) throws BOSException
    {
        try {
            return getController().test(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 导入业务数据
     */
    public String[][] importBizData(String easTemplateNum, String xmlData, boolean isUpdate) throws BOSException
    {
        try {
            return getController().importBizData(getContext(), easTemplateNum, xmlData, isUpdate);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *按模板实现数据导出<p>
     *@param easTemplateNumber EAS端导出模板编码
     *@param mainQueryPK 模版中的单据主键
     *@param mainQuery 查询条件
     *@return 单据xml数据
     *@throws DatataskException 
     */
    public String exportData(String easTemplateNumber, String mainQueryPK, String mainQuery) throws BOSException, DatataskException
    {
        try {
            return getController().exportData(getContext(), easTemplateNumber, mainQueryPK, mainQuery);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
