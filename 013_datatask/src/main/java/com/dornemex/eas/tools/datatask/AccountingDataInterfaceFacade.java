/*
 * Business control for exporting accounting data. Each public method forwards its arguments,
 * together with the current context from getContext, to AccountingDataInterfaceFacadeController
 * and returns the controller's result. RemoteException is wrapped in EJBRemoteException, while
 * BOSException and EASBizException pass through unchanged. The file methods work by file ID:
 * according to their descriptions, readExportedFile returns the exported content and
 * closeExportedFile finishes the export, so a file is read before it is closed.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tools.datatask.app.AccountingDataInterfaceFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class AccountingDataInterfaceFacade extends AbstractBizCtrl implements IAccountingDataInterfaceFacade
{
    public AccountingDataInterfaceFacade()
    {
        super();
        // Both constructors register this object under IAccountingDataInterfaceFacade, the
        // interface the factory casts its results to.
        registerInterface(IAccountingDataInterfaceFacade.class, this);
    }
    public AccountingDataInterfaceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IAccountingDataInterfaceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type string matches the one the factory uses to create the facade, so the two must
        // stay equal.
        return new BOSObjectType("52AB3F60");
    }
    private AccountingDataInterfaceFacadeController getController() throws BOSException
    {
        // The controller is looked up again on each call instead of being kept in a field.
        return (AccountingDataInterfaceFacadeController)getBizController();
    }
    /**
     *导出数据
     *@param year 期间从（年）
     *@param periodNumber 期间从（期）
     *@param toYear 期间到（年）
     *@param toNumber 期间到（期）
     *@param typePk 类型主键
     *@return
     */
    public Map exportData(List companyList, int year, int periodNumber, int toYear, int toNumber, IObjectPK typePk) throws BOSException, EASBizException
    {
        try {
            return getController().exportData(getContext(), companyList, year, periodNumber, toYear, toNumber, typePk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *读取导出后的文件，传出客户端，供下载使用
     *@param fileID 导出后的接口的文件ID
     *@return
     */
    public byte[] readExportedFile(String fileID) throws BOSException
    {
        try {
            return getController().readExportedFile(getContext(), fileID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *关闭导出文件流，完成导出
     *@param fileID
     */
    public void closeExportedFile(String fileID) throws BOSException
    {
        try {
            getController().closeExportedFile(getContext(), fileID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
