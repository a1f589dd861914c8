/*
 * Contract for BSC records on top of IDataBase. importDataFromParent takes an array of primary
 * keys and a unit and returns a List. Alongside it are the collection and single-record getters,
 * by view, OQL, key, or key plus selector.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import java.util.List;

public interface IBSC extends IDataBase
{
    public List importDataFromParent(IObjectPK[] saveIds, AdminOrgUnitInfo unit) throws BOSException, EASBizException;
    /**
     * This overload takes an untyped unit. Java picks the overload at compile time from the
     * argument's static type, so a variable typed as AdminOrgUnitInfo selects the one above.
     */
    public List importDataFromParent(IObjectPK[] saveIds, Object unit) throws BOSException, EASBizException;
    public BSCCollection getBSCCollection() throws BOSException;
    public BSCCollection getBSCCollection(EntityViewInfo view) throws BOSException;
    public BSCCollection getBSCCollection(String oql) throws BOSException;
    public BSCInfo getBSCInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BSCInfo getBSCInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BSCInfo getBSCInfo(String oql) throws BOSException, EASBizException;
}
