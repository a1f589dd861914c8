/*
 * Client-side business object for rental contract entries, built on CoreBillEntryBase rather than
 * CoreBillBase. Every getter passes the value of getContext() and its arguments to the
 * RentalContractEntryController returned by getBizController(), then returns what the controller
 * gives back. A java.rmi.RemoteException is rethrown as EJBRemoteException, while BOSException and
 * EASBizException propagate unchanged. RentalContractEntryFactory creates instances with the same
 * type string that getType() returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.RentalContractEntryController;

import java.rmi.RemoteException;

public class RentalContractEntry extends CoreBillEntryBase implements IRentalContractEntry
{
    public RentalContractEntry()
    {
        super();
        // Both constructors register the object under IRentalContractEntry, so the registration
        // holds whichever constructor is used.
        registerInterface(IRentalContractEntry.class, this);
    }
    public RentalContractEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IRentalContractEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on every call. The literal must match the one in
        // RentalContractEntryFactory, because only the literals themselves keep the two in step.
        return new BOSObjectType("DB05E408");
    }
    private RentalContractEntryController getController() throws BOSException
    {
        // The cast is unchecked. A controller of any other type makes every getter below fail here
        // with a ClassCastException.
        return (RentalContractEntryController)getBizController();
    }
    /**
     *获取租赁合同分录信息
     *@param pk 主键
     *@return
     */
    public RentalContractEntryInfo getRentalContractEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The single-record getters declare EASBizException, which is not caught and reaches
            // the caller as thrown. Only RemoteException is wrapped.
            return getController().getRentalContractEntryInfo(getContext(),pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *获取租赁合同分录信息
     *@param pk 主键
     *@param selector 取值
     *@return
     */
    public RentalContractEntryInfo getRentalContractEntryInfo(IObjectPK pk,SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRentalContractEntryInfo(getContext(),pk,selector);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *通过OQL查询获得第一条数据信息
     *@param oql 查询语句
     *@return
     */
    public RentalContractEntryInfo getRentalContractEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRentalContractEntryInfo(getContext(),oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *获取租赁合同分录集合
     *@return
     */
    public RentalContractEntryCollection getRentalContractEntryCollection() throws BOSException
    {
        try {
            // Unlike the single-record getters above, the collection getters declare only
            // BOSException.
            return getController().getRentalContractEntryCollection(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取租赁合同分录集合
     *@param view 查询视图
     *@return
     */
    public RentalContractEntryCollection getRentalContractEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return	getController().getRentalContractEntryCollection(getContext(), view);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取租赁合同分录集合
     *@param oql 查询语句
     *@return
     */
    public RentalContractEntryCollection getRentalContractEntryCollection(String oql) throws BOSException
    {
        try {
            // The query string is forwarded unchanged; this method does no parsing or checking.
            return getController().getRentalContractEntryCollection(getContext(),oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
