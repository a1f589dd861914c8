/*
 * Declares lookups over backed-up copies of the item mapping: collection and single-record reads,
 * plus getLatestHisName driven by a raw parameter Map.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import java.util.List;
import java.util.Map;

/**
 * 薪酬项目映射的历史备份（t_hr_scmpitemmappinghis），名称为备份名。
 */
public interface ICmpItemMappingHis extends com.dornemex.eas.framework.IDataBase
{
    CmpItemMappingHisCollection getCmpItemMappingHisCollection() throws BOSException;
    CmpItemMappingHisCollection getCmpItemMappingHisCollection(EntityViewInfo view) throws BOSException;
    CmpItemMappingHisCollection getCmpItemMappingHisCollection(String oql) throws BOSException;
    CmpItemMappingHisInfo getCmpItemMappingHisInfo(IObjectPK pk) throws BOSException, EASBizException;
    CmpItemMappingHisInfo getCmpItemMappingHisInfo(String oql) throws BOSException, EASBizException;
    /**
     * Same untyped contract as the scheme history lookup: callers cast the List elements and must
     * use the Map keys the implementation expects.
     */
    java.util.List getLatestHisName(java.util.Map param) throws BOSException, EASBizException;
}
