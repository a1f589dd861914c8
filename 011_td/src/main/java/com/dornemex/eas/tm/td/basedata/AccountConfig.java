/*
 * Client-side business object for account configurations. It exposes IAccountConfig and forwards
 * every call to the AccountConfigController returned by the inherited getBizController, adding
 * this object's context as the first argument. Each method wraps the call in the same way: a
 * RemoteException from the controller is rethrown as EJBRemoteException, and any other declared
 * exception passes through unchanged. As a result, the behaviour of queries, saves, deletes,
 * activation and copying lives entirely in the controller, and this class holds no state of its
 * own beyond what TreeBase provides.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.basedata.app.AccountConfigController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public class AccountConfig extends TreeBase implements IAccountConfig
{
    public AccountConfig()
    {
        super();
        // Registering the interface in both constructors lets the framework resolve IAccountConfig
        // calls to this instance whether it was built with or without a context.
        registerInterface(IAccountConfig.class, this);
    }
    public AccountConfig(Context ctx)
    {
        super(ctx);
        registerInterface(IAccountConfig.class, this);
    }
    public BOSObjectType getType()
    {
        // Returns the same type key that AccountConfigFactory uses, which ties this class to the
        // instances that factory creates.
        return new BOSObjectType("1C64123D");
    }
    private AccountConfigController getController() throws BOSException
    {
        // The controller comes from the inherited getBizController and is cast on every call; no
        // reference is cached here.
        return (AccountConfigController)getBizController();
    }
    /**
     *对象是否存在
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads differ only in how the record is located: by primary key,
            // by FilterInfo or by a where string.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *对象是否存在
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
     *对象是否存在
     */
    public boolean exists(String where) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), where);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取值对象
     */
    public AccountConfigInfo getAccountConfigInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The getAccountConfigInfo overloads look up a single record by primary key, by
            // primary key with a selector that limits the loaded fields, or by an OQL string.
            return getController().getAccountConfigInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取值对象
     */
    public AccountConfigInfo getAccountConfigInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getAccountConfigInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取值对象
     */
    public AccountConfigInfo getAccountConfigInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAccountConfigInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *增加一条记录
     */
    public IObjectPK addnew(AccountConfigInfo model) throws BOSException, EASBizException
    {
        try {
            // This overload hands back the primary key assigned to the new record; the next
            // overload saves under a primary key the caller supplies.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *增加一条记录
     */
    public void addnew(IObjectPK pk, AccountConfigInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *修改一条记录
     */
    public void update(IObjectPK pk, AccountConfigInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *修改部分记录
     */
    public void updatePartial(AccountConfigInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Only the fields named in the selector are written, so fields left out keep their
            // stored values.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *修改大字段对象
     */
    public void updateBigObject(IObjectPK pk, AccountConfigInfo model) throws BOSException
    {
        try {
            // Unlike the other update methods, this one declares only BOSException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *删除一条记录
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
     *获取对象主键集合
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // The getPKList overloads return keys only: for all records, for those matching an OQL
            // string, or filtered and ordered by a FilterInfo and a SorterItemCollection.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取对象主键集合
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
     *获取对象主键集合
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
     *获取集合信息
     */
    public AccountConfigCollection getAccountConfigCollection() throws BOSException
    {
        try {
            // The collection getters return the full value objects for all records, for an
            // EntityViewInfo, or for an OQL string, and declare only BOSException.
            return getController().getAccountConfigCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合信息
     */
    public AccountConfigCollection getAccountConfigCollection(EntityViewInfo entityView) throws BOSException
    {
        try {
            return getController().getAccountConfigCollection(getContext(), entityView);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合信息
     */
    public AccountConfigCollection getAccountConfigCollection(String oql) throws BOSException
    {
        try {
            return getController().getAccountConfigCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *删除集合信息
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Deleting by filter or by OQL returns the keys of the deleted records; deleting by a
            // key array returns nothing.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *删除集合信息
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
     *删除一个或多个对象
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *删除其他源的资料
     */
    public boolean deleteOtherData(String AccountID, String orgUnitID, String companyOrgUnitID) throws BOSException, EASBizException
    {
        try {
            // Passes the account id together with the org unit and company org unit ids through
            // unchanged; the returned boolean comes straight from the controller.
            return getController().deleteOtherData(getContext(), AccountID, orgUnitID, companyOrgUnitID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *是否启用
     */
    public boolean isUsing(String accountID) throws BOSException, EASBizException
    {
        try {
            // The answer for the given account id is decided by the controller alone.
            return getController().isUsing(getContext(), accountID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *启用
     */
    public void active(String billId, String relationId) throws BOSException, EASBizException
    {
        try {
            // Activation and deactivation both take a bill id and a relation id and pass them
            // through unchanged in that order; AccountConfigException defines CANNOTACTIVE and
            // CANNOTINACTIVE for these cases.
            getController().active(getContext(), billId, relationId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *停用
     */
    public void inActive(String billId, String relationId) throws BOSException, EASBizException
    {
        try {
            getController().inActive(getContext(), billId, relationId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList remove(Map params) throws BOSException, EASBizException
    {
        try {
            // This remove overload takes a parameter map and returns the controller's list; the
            // overload below takes a bill id and a relation id and returns nothing.
            return getController().remove(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void remove(String billId, String relationId) throws BOSException, EASBizException
    {
        try {
            getController().remove(getContext(), billId, relationId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
	/**
	 *复制取数条件和资料源
	 */
	public void copyDataSourceAndTakeDataCondition(String selectedAccountConfigId , String newAccountConfigId , String companyOrgUnitId , String orgUnitId ) throws BOSException, EASBizException
	{
		try {
			// Argument order changes here: the context comes first, then the selected id, the new
			// id, the company org unit id and the org unit id, exactly as the caller gave them.
			getController().copyDataSourceAndTakeDataCondition(getContext() , selectedAccountConfigId , newAccountConfigId , companyOrgUnitId , orgUnitId );
		}
		catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}
}
