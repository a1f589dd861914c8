/*
 * A client-side delegate for the PwySetting business object. Each public method fetches the
 * controller through getBizController and passes this object's Context first, followed by its own
 * arguments. It returns the controller's result unchanged. The only translation is that a
 * RemoteException from the controller is rethrown wrapped in EJBRemoteException. Both constructors
 * register this instance under IPwySetting, and getType returns the same BOSObjectType key that
 * PwySettingFactory uses. Besides create, read, update and delete by key, filter or OQL, it
 * forwards the per-company setting lookup, enabling and disabling by ID set, authorised
 * organisation lookup and a tax number summary.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.im.app.PwySettingController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Declares no fields of its own; the Context sent with every call is whatever getContext supplies.
 */
public class PwySetting extends CoreBillBase implements IPwySetting
{
    /**
     * Both constructors register this instance under IPwySetting, so either way of building it
     * exposes the same interface.
     */
    public PwySetting()
    {
        super();
        registerInterface(IPwySetting.class, this);
    }
    public PwySetting(Context ctx)
    {
        super(ctx);
        registerInterface(IPwySetting.class, this);
    }
    /**
     * Must match the key in PwySettingFactory; a new BOSObjectType is built on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("5FFAC545");
    }
    /**
     * Every public method goes through this cast, so a controller that is not a
     * PwySettingController fails with ClassCastException before any business call is made.
     */
    private PwySettingController getController() throws BOSException
    {
        return (PwySettingController)getBizController();
    }
    /**
     *是否存在
     *@param pk 主键
     *@return 存在返回true，否则返回false
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
                    // The RemoteException is wrapped instead of declared, so the IPwySetting
                    // signatures do not have to list it; every method below repeats this
                    // try/catch.
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *是否存在
     *@param filter 过滤条件
     *@return 存在返回true，否则返回false
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *是否存在
     *@param oql 查询条件，OQL语句
     *@return 存在返回true，否则返回false
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得
     *@param pk 主键
     *@return 目标值对象
     */
    public PwySettingInfo getPwySettingInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // No selector is passed, so the controller decides which properties are filled; use
            // the selector overload to choose them.
            return getController().getPwySettingInfo(getContext(), pk);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得
     *@param pk 主键
     *@param selector 取值选择器
     *@return 目标值对象
     */
    public PwySettingInfo getPwySettingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // selector names the properties to load, for example "*" plus dotted paths, in the
            // same form as PwyLogInfo.getSelector.
            return getController().getPwySettingInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得
     *@param oql OQL语句
     *@return 目标值对象
     */
    public PwySettingInfo getPwySettingInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPwySettingInfo(getContext(), oql);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *增加
     *@param model 值对象
     *@return 主键值对象
     */
    public IObjectPK addnew(PwySettingInfo model) throws BOSException, EASBizException
    {
        try {
            // The controller supplies the primary key of the stored record and it is returned to
            // the caller; the overload below takes a key the caller already has.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *增加
     *@param model 值对象
     *@param pk 主键值对象
     */
    public void addnew(IObjectPK pk, PwySettingInfo model) throws BOSException, EASBizException
    {
        try {
            // The caller supplies the key, so nothing is returned.
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *更新
     *@param pk 主键
     *@param model 值对象
     */
    public void update(IObjectPK pk, PwySettingInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *更新
     *@param model 值对象
     *@param selector 更新项目选择器
     */
    public void updatePartial(PwySettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // This takes no pk, so the record to change has to be identified from model itself,
            // and only the properties listed in selector are passed for writing.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *更新
     *@param pk 主键
     *@param model 值对象
     */
    public void updateBigObject(IObjectPK pk, PwySettingInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, unlike update, which also declares EASBizException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *删除
     *@param pk 主键
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得所有的主键
     *@return 主键集合
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Asks for every key with no filter, so the size of the array grows with the number of
            // stored settings.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得满足OQL的所有主键
     *@param oql OQL语句
     *@return 主键集合
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得满足性质的所有主键
     *@param filter 过滤条件
     *@param sorter 排序条件（可为null）
     *@return 主键集合
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得值对象集合
     */
    public PwySettingCollection getPwySettingCollection() throws BOSException
    {
        try {
            return getController().getPwySettingCollection(getContext());
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得值对象集合
     *@param view 查询视图
     *@return 值对象集合
     */
    public PwySettingCollection getPwySettingCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPwySettingCollection(getContext(), view);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *取得满足OQL的值对象集合
     *@param oql OQL语句
     *@return 值对象集合
     */
    public PwySettingCollection getPwySettingCollection(String oql) throws BOSException
    {
        try {
            return getController().getPwySettingCollection(getContext(), oql);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *按过滤条件删除
     *@param filter 过滤条件
     *@return 删除的主键集合
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Unlike delete(IObjectPK[]), the filter and OQL forms return the keys of the removed
            // records, so the caller learns what matched.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *按Oql条件删除
     *@param oql Oql条件
     *@return 删除的主键集合
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    /**
     *删除
     *@param arrayPK 删除的主键集合
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // Returns nothing, because the caller already holds the keys it asked to delete.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public PwySettingInfo getCollectionByCompany(String companyId, OPTypeEnum opType, String invoiceId, PwySettingInfo defaultSetting) throws BOSException, EASBizException
    {
        try {
            // Finds the single setting for one company and operation type, passing invoiceId and
            // defaultSetting through unchanged and returning the controller's PwySettingInfo.
            return getController().getCollectionByCompany(getContext(), companyId, opType, invoiceId, defaultSetting);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public String getAddressByUnitId(String companyId) throws BOSException
    {
        try {
            // Resolves an address from a unit ID given as companyId; like the collection getters,
            // it declares only BOSException.
            return getController().getAddressByUnitId(getContext(), companyId);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public IObjectValue getPwySetting(String companyId, OPTypeEnum opType, String invoiceId, IObjectValue object) throws BOSException, EASBizException
    {
        try {
            // Takes the same first three inputs as getCollectionByCompany, but the fourth argument
            // and the result are generic IObjectValue values, so callers cast the result
            // themselves.
            return getController().getPwySetting(getContext(), companyId, opType, invoiceId, object);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public ArrayList active(Set ids) throws BOSException, EASBizException
    {
        try {
            // Enables the settings whose IDs are in ids and returns the controller's untyped
            // ArrayList as is; inActive has the same shape for disabling.
            return getController().active(getContext(), ids);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public ArrayList inActive(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().inActive(getContext(), ids);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException
    {
        try {
            // The two getAuthOrgsByType overloads differ only in how the permission is named: by a
            // query metadata key here, or by a permission item string below.
            return getController().getAuthOrgsByType(getContext(), orgType, queryPK);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        try {
            return getController().getAuthOrgsByType(getContext(), orgType, permItem);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

    public Map getTaxNoSumResult(Set companyIds) throws BOSException, EASBizException
    {
        try {
            // Sends a set of company IDs and returns the controller's raw Map; its keys and values
            // are untyped, so callers must cast them.
            return getController().getTaxNoSumResult(getContext(), companyIds);
        }
        catch (RemoteException err) {
                    throw new EJBRemoteException(err);
        }
    }

}
