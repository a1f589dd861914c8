/*
 * Remote contract behind TDFacade: each method here matches a facade method with an extra leading
 * Context and RemoteException added to its throws clause. TDFacade supplies the context and turns
 * the RemoteException into EJBRemoteException, so the two files must change together.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public interface TDFacadeController extends BizController
{
    /**
     * The Context always comes first; the facade fills it from getContext, so callers of ITDFacade
     * never pass it.
     */
    public Map batchOperation(Context ctx, String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException, RemoteException;
	public AccountCalculatorResult getAccountData(Context ctx, AccountCalculatorParams accountCalculatorParams) throws BOSException, EASBizException, RemoteException;
	public String getAccountSQL(Context ctx, AccountCalculatorParams accountCalculatorParams) throws BOSException, EASBizException, RemoteException;
	public Set getUnitIdsByOrgTree(Context ctx, String orgTreeId) throws BOSException, EASBizException, RemoteException;
	public Map getParam(Context ctx, String orgID, String[] paramNumber) throws BOSException, EASBizException, RemoteException;
	public void checkFunctionPermission(Context ctx, String orgID, String permItemName) throws BOSException, EASBizException, RemoteException;
	/**
	 * Overloaded with the next method on the type of the third parameter, as in the facade.
	 */
	public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException, RemoteException;
	public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException, RemoteException;
	public String getPermissionItem(Context ctx, IMetaDataPK metaPK, IMetaDataPK actionPK) throws BOSException, EASBizException, RemoteException;
	/**
	 * Takes only the context, unlike getParam, which also takes an organisation ID and parameter
	 * numbers.
	 */
	public Map getParams(Context ctx) throws BOSException, EASBizException, RemoteException;
	public Map getProvinceNameAndNumber(Context ctx) throws BOSException, EASBizException, RemoteException;
	public String getCompanyIDSQL(Context ctx, String permissionItem) throws BOSException, EASBizException, RemoteException;
	public String getCompanyIds(Context ctx, String curCompanyId, String permItemName, OrgType orgType) throws BOSException, EASBizException, RemoteException;
	public IObjectValue getDefaultMainBizOrg(Context ctx, String permissionItem) throws BOSException, EASBizException, RemoteException;
	/**
	 * The boolean is passed back through the facade unchanged.
	 */
	public boolean delAttachment(Context ctx, String rowId) throws BOSException, EASBizException, RemoteException;
}
