/*
 * Facade contract, an IBizCtrl rather than an IDataBase, whose calls deal in raw List, Map and
 * IObjectCollection values. getVirtureCompanyOrg returns a List, and updateCompanyMap takes a List
 * and reports a boolean. getNumber resolves a String from a bgUnit and a companyId, and the
 * remaining calls load org-tree and union data.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;

public interface IBGCompanyMapFacade extends IBizCtrl
{
    public List getVirtureCompanyOrg() throws BOSException, EASBizException;
    public boolean updateCompanyMap(List paramList) throws BOSException, EASBizException;
    public String getNumber(String bgUnit, String companyId) throws BOSException, EASBizException;
    public IObjectCollection getOrgTreeInfo(IObjectPK userId) throws BOSException, EASBizException;
    public List getUnionCollection(BOSUuid orgTreeId) throws BOSException, EASBizException;
    public Map getUnionInfo(List paramList) throws BOSException, EASBizException;
}
