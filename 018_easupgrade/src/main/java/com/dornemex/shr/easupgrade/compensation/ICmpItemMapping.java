/*
 * Declares the item mapping service: standard lookups, backup, loading items from the source side,
 * automatic matching, several lookup maps and synchronisation of mapping data. Compared with the
 * scheme mapping service it adds autoMatch, getMappingMap and getAdminMap.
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
 * 薪酬项目映射（t_hr_scmpitemmapping）：EAS HR 薪酬项目（outer*）→ s-HR 薪酬项目（cmpItem*）；matchState 1 手工匹配，2 未匹配。
 */
public interface ICmpItemMapping extends com.dornemex.eas.framework.IDataBase
{
    CmpItemMappingCollection getCmpItemMappingCollection() throws BOSException;
    CmpItemMappingCollection getCmpItemMappingCollection(EntityViewInfo view) throws BOSException;
    CmpItemMappingCollection getCmpItemMappingCollection(String oql) throws BOSException;
    CmpItemMappingInfo getCmpItemMappingInfo(IObjectPK pk) throws BOSException, EASBizException;
    CmpItemMappingInfo getCmpItemMappingInfo(String oql) throws BOSException, EASBizException;
    void backUp() throws BOSException, EASBizException;
    void getOutCmpItem(java.util.Map param) throws BOSException, EASBizException;
    /**
     * Takes no parameters, so whatever it matches against comes from stored data rather than from
     * the caller.
     */
    void autoMatch() throws BOSException, EASBizException;
    /**
     * All four map getters return raw Maps; their key and value types are set by the
     * implementation, and callers have to cast what they read.
     */
    java.util.Map getMappingMap() throws BOSException, EASBizException;
    java.util.Map getCmpItemMap() throws BOSException, EASBizException;
    java.util.Map getOutCmpItemMap() throws BOSException, EASBizException;
    java.util.Map getAdminMap() throws BOSException, EASBizException;
    void synchMappingData(java.util.Map param) throws BOSException, EASBizException;
}
