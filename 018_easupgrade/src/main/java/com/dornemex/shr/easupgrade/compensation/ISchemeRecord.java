/*
 * Declares the read-only lookups for scheme migration records: the whole collection, a collection
 * filtered by an entity view or an OQL string, and one record by key or OQL.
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
 * 历史薪酬数据迁移记录。
 */
public interface ISchemeRecord extends com.dornemex.eas.framework.ICoreBase
{
    SchemeRecordCollection getSchemeRecordCollection() throws BOSException;
    SchemeRecordCollection getSchemeRecordCollection(EntityViewInfo view) throws BOSException;
    SchemeRecordCollection getSchemeRecordCollection(String oql) throws BOSException;
    /**
     * The OQL variant must select a single record, since the result type is one SchemeRecordInfo.
     */
    SchemeRecordInfo getSchemeRecordInfo(IObjectPK pk) throws BOSException, EASBizException;
    SchemeRecordInfo getSchemeRecordInfo(String oql) throws BOSException, EASBizException;
}
