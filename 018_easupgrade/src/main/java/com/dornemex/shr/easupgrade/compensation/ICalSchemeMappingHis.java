/*
 * Declares lookups over the backed-up copies of the scheme mapping: collection and single-record
 * reads, plus getLatestHisName, which takes a raw Map of parameters and returns a raw List.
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
 * 薪酬方案映射的历史备份（t_hr_scalschememappinghis），名称为备份名。
 */
public interface ICalSchemeMappingHis extends com.dornemex.eas.framework.IDataBase
{
    CalSchemeMappingHisCollection getCalSchemeMappingHisCollection() throws BOSException;
    CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(EntityViewInfo view) throws BOSException;
    CalSchemeMappingHisCollection getCalSchemeMappingHisCollection(String oql) throws BOSException;
    CalSchemeMappingHisInfo getCalSchemeMappingHisInfo(IObjectPK pk) throws BOSException, EASBizException;
    CalSchemeMappingHisInfo getCalSchemeMappingHisInfo(String oql) throws BOSException, EASBizException;
    /**
     * Both the parameter Map and the returned List are untyped, so key names and element types are
     * agreed with the implementation rather than checked by the compiler.
     */
    java.util.List getLatestHisName(java.util.Map param) throws BOSException, EASBizException;
}
