/*
 * Client-side business object for the header bill, identified by type "420ED28F" and built on
 * CoreBillBase, that implements ILandUseCertificate by forwarding each query to the controller
 * from getBizController, prefixed with the current context. It offers collection queries (all, by
 * view, by OQL) and single-object queries (by key, by key plus selector, first OQL row).
 * RemoteException from the controller is rewrapped as EJBRemoteException, so the declared
 * signatures stay free of RemoteException.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.LandUseCertificateController;

import java.rmi.RemoteException;

public class LandUseCertificate extends CoreBillBase implements ILandUseCertificate
{
    /**
     * Both constructors register this object under ILandUseCertificate, and any constructor added
     * later must do the same.
     */
    public LandUseCertificate()
    {
        super();
        registerInterface(ILandUseCertificate.class, this);
    }
    public LandUseCertificate(Context ctx)
    {
        super(ctx);
        registerInterface(ILandUseCertificate.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type id that the factory for this bill uses, or lookups resolve to a
        // different object.
        return new BOSObjectType("420ED28F");
    }
    private LandUseCertificateController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the bound controller is not a
        // LandUseCertificateController.
        return (LandUseCertificateController)getBizController();
    }
    /**
     *获取集合信息列表
     *@return 返回 LandUseCertificateCollection
     *@throws BOSException
     */
    @Override
    public LandUseCertificateCollection getLandUseCertificateCollection() throws BOSException
    {
        try {
            // Returns every bill the controller yields, because no view or OQL filter is applied.
            return getController().getLandUseCertificateCollection(getContext());
        }
        catch(RemoteException err) {
            // Every method here wraps RemoteException the same way.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合信息列表
     *@param view 取数视图
     *@return 返回 LandUseCertificateCollection
     *@throws BOSException
     */
    @Override
    public LandUseCertificateCollection getLandUseCertificateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view carries the filter, sorting and field selection.
            return getController().getLandUseCertificateCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据OQL取查询信息列表
     *@param oql 取数OQL查询
     *@return 返回 LandUseCertificateCollection
     *@throws BOSException
     */
    @Override
    public LandUseCertificateCollection getLandUseCertificateCollection(String oql) throws BOSException
    {
        try {
            // The OQL text goes to the controller unchanged.
            return getController().getLandUseCertificateCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取信息对象值通过ID
     *@param pk 信息id
     *@return 返回 LandUseCertificateInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCertificateInfo getLandUseCertificateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads the bill identified by pk.
            return getController().getLandUseCertificateInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取信息对象值通过ID
     *@param pk 信息id
     *@param slt  select选择器
     *@return 返回 LandUseCertificateInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCertificateInfo getLandUseCertificateInfo(IObjectPK pk, SelectorItemCollection slt) throws BOSException, EASBizException
    {
        try {
            // slt narrows which fields and linked objects are filled in.
            return getController().getLandUseCertificateInfo(getContext(), pk, slt);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取OQL查询出的第一条信息对象值
     *@param oql 取数OQL查询
     *@return 返回 LandUseCertificateInfo
     *@throws EASBizException, BOSException
     */
    @Override
    public LandUseCertificateInfo getLandUseCertificateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Only the first row the OQL matches is returned.
            return getController().getLandUseCertificateInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
