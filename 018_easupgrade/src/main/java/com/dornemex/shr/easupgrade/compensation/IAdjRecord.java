/*
 * Declares the read-only lookups for adjustment migration records: the whole collection, a
 * collection filtered by an entity view or an OQL string, and a single record by primary key or by
 * OQL.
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
 * 定调薪数据迁移记录。
 */
public interface IAdjRecord extends com.dornemex.eas.framework.ICoreBase
{
    AdjRecordCollection getAdjRecordCollection() throws BOSException;
    AdjRecordCollection getAdjRecordCollection(EntityViewInfo view) throws BOSException;
    AdjRecordCollection getAdjRecordCollection(String oql) throws BOSException;
    /**
     * The single-record lookups also declare EASBizException, which the collection lookups do not.
     */
    AdjRecordInfo getAdjRecordInfo(IObjectPK pk) throws BOSException, EASBizException;
    AdjRecordInfo getAdjRecordInfo(String oql) throws BOSException, EASBizException;
}
