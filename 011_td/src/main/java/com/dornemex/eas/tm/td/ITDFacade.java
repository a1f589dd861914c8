/*
 * Declares a business control that groups several services. They cover a batch operation over
 * bills by id, account calculation, organization and permission lookups, reads of user and system
 * parameters, province data, and attachment deletion. Every method may throw BOSException or
 * EASBizException.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;

import java.util.Map;
import java.util.Set;

public interface ITDFacade extends IBizCtrl
{
    /**
     * Takes the operation and bill state type as strings, plus an array of bill ids, and returns a
     * Map whose keys the implementation decides.
     */
    public Map batchOperation(String operation, String billStateType, String[] billIdArray) throws BOSException, EASBizException;
    /**
     * getAccountData and getAccountSQL take the same AccountCalculatorParams type; one returns an
     * AccountCalculatorResult, the other a String.
     */
    public AccountCalculatorResult getAccountData(AccountCalculatorParams info) throws BOSException, EASBizException;
    public String getAccountSQL(AccountCalculatorParams info) throws BOSException, EASBizException;
    /**
     * Takes one organization unit id and returns a Set of unit ids.
     */
    public Set getUnitIdsByOrgTree(String orgUnitId) throws BOSException, EASBizException;
    public Map getParam(String usrId, String[] keys) throws BOSException, EASBizException;
    public void checkFunctionPermission(String param1, String param2) throws BOSException, EASBizException;
    /**
     * The two getAuthOrgsByType overloads differ only in the second argument, a String or an
     * IMetaDataPK.
     */
    public OrgUnitCollection getAuthOrgsByType(OrgType param1, String param2) throws BOSException, EASBizException;
    public OrgUnitCollection getAuthOrgsByType(OrgType param1, IMetaDataPK param2) throws BOSException, EASBizException;
    public String getPermissionItem(IMetaDataPK param1, IMetaDataPK param2) throws BOSException, EASBizException;
    public Map getParams() throws BOSException, EASBizException;
    public Map getProvinceNameAndNumber() throws BOSException, EASBizException;
    public String getCompanyIDSQL(String param) throws BOSException, EASBizException;
    /**
     * Takes a user id, a name string and an OrgType, and returns the ids as one String rather than
     * as a Set like getUnitIdsByOrgTree.
     */
    public String getCompanyIds(String usrId, String firstName, OrgType type) throws BOSException, EASBizException;
    public IObjectValue getDefaultMainBizOrg(String userId) throws BOSException, EASBizException;
    /**
     * Deletion reports its outcome as a boolean instead of an exception alone.
     */
    public boolean delAttachment(String param) throws BOSException, EASBizException;
}
