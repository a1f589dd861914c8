/*
 * Client-side implementation of ITDFacade. Each public method gets the business controller, calls
 * the method of the same name with the current Context as the first argument and its own arguments
 * unchanged, and returns the controller's result as it is. A RemoteException from the controller
 * is rethrown as EJBRemoteException, so the methods declare only BOSException and EASBizException,
 * which pass through unwrapped. The methods add no validation or state of their own.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Any method added to ITDFacade needs a wrapper here and a matching method in TDFacadeController.
 */
public class TDFacade extends AbstractBizCtrl implements ITDFacade
{
    public TDFacade()
    {
        super();
        // Registers this instance as the implementation of ITDFacade; both constructors do this,
        // so either construction path exposes the interface.
        registerInterface(ITDFacade.class, this);
    }
    public TDFacade(Context ctx)
    {
        // The context given here goes to AbstractBizCtrl; the methods read it back through
        // getContext.
        super(ctx);
        registerInterface(ITDFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built from the fixed type string on each call.
        return new BOSObjectType("07020378");
    }
    
    private TDFacadeController getController() throws BOSException
	{
		// The cast relies on getBizController returning a TDFacadeController; any other type fails
		// with ClassCastException, and a BOSException from the lookup reaches every facade method.
		return (TDFacadeController)getBizController();
	}
    /**
     * 对指定单据批量执行操作
     */
    public Map batchOperation(String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException
    {
        try {
            // bosType, methodName and billIDs reach the controller without null or empty checks;
            // the result map is returned as the controller built it.
            return getController().batchOperation(getContext(), bosType, methodName, billIDs);
        }
        catch (RemoteException err) {
            // Only RemoteException is wrapped; EASBizException and BOSException from the
            // controller are rethrown as they are.
            throw new EJBRemoteException(err);
        }
    }
	/**
	 * 获取科目报表数(会计科目中每个科目的借贷方发生额)
	 * @param accountCalculatorParams 取数引擎参数集合
	 * @return 报表数据结果集合
	 */
	public AccountCalculatorResult getAccountData(AccountCalculatorParams accountCalculatorParams) throws BOSException, EASBizException
	{
        try {
            // The same parameter object is passed to the controller as given.
            return getController().getAccountData(getContext(), accountCalculatorParams);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}
	/**
	 * 获取科目报表数SQL(获取科目报表数SQL：会计科目中每个科目的借贷方发生额的查询SQL)
	 * @param accountCalculatorParams 取数引擎参数集合
	 * @return 查询SQL
	 */
	public String getAccountSQL(AccountCalculatorParams accountCalculatorParams) throws BOSException, EASBizException
	{
        try {
            // Takes the same parameter type as getAccountData, but returns the controller's SQL
            // text instead of a result object.
            return getController().getAccountSQL(getContext(), accountCalculatorParams);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}

    /**
     * 根据OrgTree获取行政树下的财务组织集合 (根据OrgTree获取行政树下的财务组织集合，组织树可为HR行政树或者财务组织树)
     * @param orgTreeId 财务OR行政树ID
     * @return 组织ID集合
     */
    public Set getUnitIdsByOrgTree(String orgTreeId) throws BOSException, EASBizException
    {
        try {
            // The set is returned as the controller built it.
            return getController().getUnitIdsByOrgTree(getContext(), orgTreeId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取系统参数
     * @param orgID  组织
     * @param paramNumber   参数的编码数组
     * @return    参数的编码是键，值是Map，Map再存两个键，一个是组织id，另一个是参数的值
     */
    public Map getParam(String orgID, String[] paramNumber) throws BOSException, EASBizException
    {
        try {
            return getController().getParam(getContext(), orgID, paramNumber);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 验证操作权限位控
     * @param orgID 组织ID
     * @param permItemName 权限位控名称。
     */
    public void checkFunctionPermission(String orgID, String permItemName) throws BOSException, EASBizException
    {
        try {
            // The method returns nothing, so the only outcome a caller can see is an exception
            // from the controller.
            getController().checkFunctionPermission(getContext(), orgID, permItemName);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据组织类型获取授权组织
     * @param orgType 组织类型。如OrgType.Company。
     * @param permItem 权限位控标识。
     */
    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, String permItem) throws BOSException, EASBizException
    {
        try {
            // This overload and the next differ only in the second parameter, so Java picks one by
            // its static type; a bare null literal as that argument would be ambiguous and would
            // not compile.
            return getController().getAuthOrgsByType(getContext(), orgType, permItem);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 根据组织类型获取授权组织
     * @param orgType 组织类型。如OrgType.Company。
     * @param queryPK 按PK动作 的元数据描述。
     */
    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException
    {
        try {
            return getController().getAuthOrgsByType(getContext(), orgType, queryPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取指定业务实体及操作上的权限驱动要素值。
     * @param metaPK 权限驱动实体实现类描述符
     * @param actionPK 业务操作描述符
     * @return 驱动要素值
     */
    public String getPermissionItem(IMetaDataPK metaPK, IMetaDataPK actionPK) throws BOSException, EASBizException
    {
        try {
            // Both descriptors are passed together; the controller returns a single String.
            return getController().getPermissionItem(getContext(), metaPK, actionPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取系统参数
     * @return  返回map
     */
    public Map getParams() throws BOSException, EASBizException
    {
        try {
            // Unlike getParam, this passes only the context, with no organisation or parameter
            // numbers.
            return getController().getParams(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取所有省的编码和省份名称
     * @return  返回map，key是编码，value是该省份对象
     */
    public Map getProvinceNameAndNumber() throws BOSException, EASBizException
    {
        try {
            return getController().getProvinceNameAndNumber(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 得到sql
     */
    public String getCompanyIDSQL(String permissionItem) throws BOSException, EASBizException
    {
        try {
            // The permission item string is passed unchanged; the SQL text comes from the
            // controller.
            return getController().getCompanyIDSQL(getContext(), permissionItem);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取当前公司上级公司
     */
    public String getCompanyIds(String curCompanyId, String permItemName, OrgType orgType) throws BOSException, EASBizException
    {
        try {
            // All three arguments go straight through, including orgType, which may be any OrgType
            // value.
            return getController().getCompanyIds(getContext(), curCompanyId, permItemName, orgType);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 得到主题组织信息(业务单元)
     * @param permissionItem 权限项内部唯一标示
     * @return OrgUnitInfo的对象值
     */
    public IObjectValue getDefaultMainBizOrg(String permissionItem) throws BOSException, EASBizException
    {
        try {
            return getController().getDefaultMainBizOrg(getContext(), permissionItem);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

   /** 删除附件 */
    public boolean delAttachment(String rowId) throws BOSException, EASBizException
    {
        try {
            // The boolean comes from the controller unchanged.
            return getController().delAttachment(getContext(), rowId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
