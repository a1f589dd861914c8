/*
 * Declares the remote business-controller contract for shared services of this invoice module:
 * company and parameter lookups, batch operations on entities, function and organisation
 * permission checks, collection queries by BOS type, and an invoice download for one object. Every
 * method takes the caller's Context first and declares BOSException and RemoteException. All but
 * getAllNotMakeInvoice also declare EASBizException. Many results come back as raw Map or
 * collection types, so the compiler does not check key and element types.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.ParamImCollection;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface IMFacadeController extends BizController
{
    public String getCompanyIDSQL(Context ctx, String strPermitBizUnitID) throws BOSException, EASBizException, RemoteException;
    /**
     * Parameter numbers are passed as an array, and the returned Map is raw, so callers must cast
     * its entries.
     */
    public Map getParam(Context ctx, String companyId, String[] paramNumberArr) throws BOSException, EASBizException, RemoteException;
    public Map batchOperation(Context ctx, String entityName, String operationName, String[] idArr) throws BOSException, EASBizException, RemoteException;
    public OrgUnitInfo getDefaultMainBizOrg(Context ctx, String companyId) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the permission outcome as a boolean, while checkFunctionPermission below takes the
     * same arguments and returns nothing.
     */
    public boolean hasFunctionPermission(Context ctx, String functionID, String userID) throws BOSException, EASBizException, RemoteException;
    public void checkFunctionPermission(Context ctx, String functionID, String userID) throws BOSException, EASBizException, RemoteException;
    public ParamImCollection getParamByOpera(Context ctx, String companyId) throws BOSException, EASBizException, RemoteException;
    public int getAllNotMakeInvoice(Context ctx) throws BOSException, RemoteException;
    public String getParamByKey(Context ctx, String key) throws BOSException, EASBizException, RemoteException;
    public String getPermissionItem(Context ctx, IMetaDataPK metaDataPK, IMetaDataPK metaDataPK2) throws BOSException, EASBizException, RemoteException;
    /**
     * Overloaded: this form names the permission by a metadata primary key and the next by a
     * String perId; both also take an OrgType.
     */
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK permissionPK) throws BOSException, EASBizException, RemoteException;
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType orgType, String perId) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a raw List of IDs with a single perId and returns nothing, so no per-ID result reaches
     * the caller through a return value.
     */
    public void checkBatchPermission(Context ctx, List idList, String perId) throws BOSException, EASBizException, RemoteException;
    public void checkBatchPermissionForList(Context ctx, Map objMap) throws BOSException, EASBizException, RemoteException;
    public void checkBatchCUForList(Context ctx, Map objMap) throws BOSException, EASBizException, RemoteException;
    public CoreBaseCollection getCollectionByBosType(Context ctx, String bosType, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public void downloadInvoiceByBXD(Context ctx, CoreBaseInfo obj) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike getParam, this takes no company ID, only the array of parameter numbers.
     */
    public Map getIMTempParamByKey(Context ctx, String[] paramNumberArr) throws BOSException, EASBizException, RemoteException;
}
