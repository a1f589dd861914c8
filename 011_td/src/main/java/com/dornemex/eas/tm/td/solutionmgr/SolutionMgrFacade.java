/*
 * Implements ISolutionMgrFacade by forwarding every call to a SolutionMgrFacadeController obtained
 * from the business-control framework. Each method fetches the controller, passes the current
 * context first and the caller's arguments after it, and returns the controller's result
 * unchanged. BOSException and EASBizException pass straight through. A RemoteException from the
 * controller is rethrown wrapped in EJBRemoteException.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.solutionmgr.app.SolutionMgrFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class SolutionMgrFacade extends AbstractBizCtrl implements ISolutionMgrFacade
{
    public SolutionMgrFacade()
    {
        super();
        // Both constructors register this object as the ISolutionMgrFacade implementation; the
        // only difference is whether a Context is given to the superclass.
        registerInterface(ISolutionMgrFacade.class, this);
    }
    public SolutionMgrFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ISolutionMgrFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // SolutionMgrFacadeFactory builds its objects from this same type string, so changing one
        // without the other makes them name different object types.
        return new BOSObjectType("870F392E");
    }
    private SolutionMgrFacadeController getController() throws BOSException
    {
        // Casts whatever controller the framework supplies; a controller of any other type fails
        // here with ClassCastException before any facade call reaches it.
        return (SolutionMgrFacadeController)getBizController();
    }
    /**
     *根据表名获取所有字段名
     */
    public Object[] getColunmsByTable(String tableName) throws BOSException, EASBizException
    {
        try {
            return getController().getColunmsByTable(getContext(), tableName);
        }
        catch (RemoteException err) {
            // Only RemoteException is converted; the declared business exceptions from the
            // controller propagate to the caller untouched.
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取总条数
     */
    public Map getRecordCount(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().getRecordCount(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取记录
     */
    public Map getRecordList(Map params) throws BOSException, EASBizException
    {
        try {
            return getController().getRecordList(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除旧数据
     */
    public void deleteOldData(String solutionMgrNumber, String mainTableId) throws BOSException, EASBizException
    {
        try {
            getController().deleteOldData(getContext(), solutionMgrNumber, mainTableId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }   
    }

    /**
     *插入字段信息
     */
    public void updateBlob(String tblName, Map data) throws BOSException, EASBizException
    {
        try {
            getController().updateBlob(getContext(), tblName, data);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Encoding and decoding are separate controller calls on the raw bytes; nothing is transformed
     * on this side, and the array is passed on as received.
     */
    public byte[] encodeFileOS(byte[] bvalue) throws BOSException, EASBizException
    {
        try {
            return getController().encodeFileOS(getContext(), bvalue);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public byte[] decodeFileOS(byte[] file) throws BOSException, EASBizException
    {
        try {
            return getController().decodeFileOS(getContext(), file);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
