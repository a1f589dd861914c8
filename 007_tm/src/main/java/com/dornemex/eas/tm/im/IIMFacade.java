/*
 * Declares a business-control contract for shared invoice-module services: reading parameters,
 * checking function and batch permissions, and resolving organisations and default business units
 * for a user. Parameters can be read three ways: by operation name, by key, or by a key combined
 * with invoice keys. The permission checks come in two forms. One returns a boolean and the other
 * returns nothing and reports a failure by throwing.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.util.List;
import java.util.Map;

public interface IIMFacade extends IBizCtrl
{
    public String getCompanyIDSQL(String pk) throws BOSException, EASBizException;
    /**
     * Takes the operation name together with the invoice keys. getParamByOpera takes only the
     * operation name, and getParamByKey takes a single key and returns a String.
     */
    public Map getParam(String opera, String[] invoicePkArray) throws BOSException, EASBizException;
    public Map batchOperation(String key,String opera, String[] invoicePkArray) throws BOSException, EASBizException;
    public OrgUnitInfo getDefaultMainBizOrg(String userPk) throws BOSException, EASBizException;
    public boolean hasFunctionPermission(String functionID, String prop) throws BOSException, EASBizException;
    /**
     * Has the same arguments as hasFunctionPermission but returns void, so a denied check can only
     * show up as an exception.
     */
    public void checkFunctionPermission(String functionID, String prop) throws BOSException, EASBizException;
    public ParamImCollection getParamByOpera(String opera) throws BOSException, EASBizException;
    /**
     * This is the only method here that declares BOSException alone, without EASBizException.
     */
    public int getAllNotMakeInvoice() throws BOSException;
    public String getParamByKey(String key) throws BOSException, EASBizException;
    public String getPermissionItem(IMetaDataPK bosType,IMetaDataPK itemPK) throws BOSException, EASBizException;
    /**
     * Overloaded on its second argument: this form takes a metadata bos type, while the next one
     * takes a user id string.
     */
    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK bosType)throws BOSException, EASBizException;
    public OrgUnitCollection getAuthOrgsByType(OrgType orgType, String userId)throws BOSException, EASBizException;
	public void checkBatchPermission(List fullElectIds, String permissItemId)throws BOSException, EASBizException;
	/**
	 * Takes its inputs packed in one Map, where checkBatchPermission takes an id list and a
	 * permission item id.
	 */
	public void checkBatchPermissionForList(Map ctx)throws BOSException, EASBizException;
	public void checkBatchCUForList(Map ctx)throws BOSException, EASBizException;
	public CoreBaseCollection getCollectionByBosType(String key,FilterInfo filter)throws BOSException, EASBizException;
    public void downloadInvoiceByBXD(CoreBaseInfo bill) throws BOSException, EASBizException;
    public Map getIMTempParamByKey(String[] paras) throws BOSException, EASBizException;
}
