/*
 * Declares the calculation-scheme mapping service: the standard collection and single-record
 * lookups, plus backup, loading schemes from the source side, returning the two scheme maps and
 * synchronising mapping data. Parameters and results are raw Maps, so the keys they carry are
 * fixed by the implementation and not checked by these signatures.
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
 * 薪酬方案映射（t_hr_scalschememapping）：EAS HR 计算方案（outer*）→ s-HR 计算方案（calScheme*）。
 */
public interface ICalSchemeMapping extends com.dornemex.eas.framework.IDataBase
{
    CalSchemeMappingCollection getCalSchemeMappingCollection() throws BOSException;
    CalSchemeMappingCollection getCalSchemeMappingCollection(EntityViewInfo view) throws BOSException;
    CalSchemeMappingCollection getCalSchemeMappingCollection(String oql) throws BOSException;
    CalSchemeMappingInfo getCalSchemeMappingInfo(IObjectPK pk) throws BOSException, EASBizException;
    CalSchemeMappingInfo getCalSchemeMappingInfo(String oql) throws BOSException, EASBizException;
    /**
     * Takes no arguments, so what is backed up is decided entirely by the implementation and its
     * stored data.
     */
    void backUp() throws BOSException, EASBizException;
    /**
     * Despite the get prefix this returns void, so its outcome can only show as side effects.
     */
    void getOutCalScheme(java.util.Map param) throws BOSException, EASBizException;
    java.util.Map getCalSchemeMap() throws BOSException, EASBizException;
    java.util.Map getOutSchemeMap() throws BOSException, EASBizException;
    void synchMappingData(java.util.Map param) throws BOSException, EASBizException;
}
