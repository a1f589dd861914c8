/*
 * Declares the read-only lookups for the source database connection records: a collection,
 * optionally filtered by an entity view or OQL, and a single record by key or OQL.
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
 * EAS HR 源数据库连接（编码 EasSysDB）。
 */
public interface IUpGradeConnection extends com.dornemex.eas.framework.IDataBase
{
    UpGradeConnectionCollection getUpGradeConnectionCollection() throws BOSException;
    UpGradeConnectionCollection getUpGradeConnectionCollection(EntityViewInfo view) throws BOSException;
    /**
     * Filtering by OQL lets a caller pick one connection, for example by its code, without loading
     * them all.
     */
    UpGradeConnectionCollection getUpGradeConnectionCollection(String oql) throws BOSException;
    UpGradeConnectionInfo getUpGradeConnectionInfo(IObjectPK pk) throws BOSException, EASBizException;
    UpGradeConnectionInfo getUpGradeConnectionInfo(String oql) throws BOSException, EASBizException;
}
