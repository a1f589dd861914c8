/*
 * Declares read access to TaxTimeTableInfo records by key, selector or OQL, plus three set-based
 * bulk actions. This interface declares no add, update or single-key delete of its own, and leaves
 * anything more to IDataBase.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.ArrayList;
import java.util.Set;

public interface ITaxTimeTable extends IDataBase
{
    public TaxTimeTableInfo getTaxTimeTableInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxTimeTableInfo getTaxTimeTableInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxTimeTableInfo getTaxTimeTableInfo(String oql) throws BOSException, EASBizException;
    public TaxTimeTableCollection getTaxTimeTableCollection() throws BOSException;
    public TaxTimeTableCollection getTaxTimeTableCollection(EntityViewInfo view) throws BOSException;
    public TaxTimeTableCollection getTaxTimeTableCollection(String oql) throws BOSException;
    /**
     * Takes a raw Set and returns a raw ArrayList, so element types are unchecked and callers must
     * cast what they read back; cancelCancel and batchDelete share this shape.
     */
    public ArrayList cancel(Set set) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set set) throws BOSException, EASBizException;
    public ArrayList batchDelete(Set set) throws BOSException, EASBizException;
}
