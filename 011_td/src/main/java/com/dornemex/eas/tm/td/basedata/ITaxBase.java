/*
 * Contract for TaxBase bills, built on ICoreBillBase. It offers persistence by key, FilterInfo or
 * oql, batch cancel, cancelCancel and batchDelete over Sets of ids, and two queries:
 * getCreditRatingCounts returns a List from a Map of conditions, and getSeqByTaxType returns an
 * int for a tax type within an org. Because it uses raw Set, List, Map and ArrayList types,
 * callers and implementation must agree on element and key types without help from the compiler.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ITaxBase extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxBaseInfo getTaxBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxBaseInfo getTaxBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxBaseInfo getTaxBaseInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxBaseInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxBaseInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxBaseInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxBaseCollection getTaxBaseCollection() throws BOSException;
    public TaxBaseCollection getTaxBaseCollection(EntityViewInfo view) throws BOSException;
    public TaxBaseCollection getTaxBaseCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or oql returns the affected keys, whereas delete(IObjectPK[]) returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * cancel, cancelCancel and batchDelete share one shape: a Set of ids goes in and an untyped
     * ArrayList comes out.
     */
    public ArrayList cancel(Set ids) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set ids) throws BOSException, EASBizException;
    public ArrayList batchDelete(Set ids) throws BOSException, EASBizException;
    /**
     * The signature does not fix the keys of the condition Map, so callers must supply the keys
     * the implementation reads.
     */
    public List getCreditRatingCounts(Map condition) throws BOSException, EASBizException;
    /**
     * Returns a primitive int, so no null can signal that nothing was found. Both ids are plain
     * strings.
     */
    public int getSeqByTaxType(String taxTypeId, String orgId) throws BOSException, EASBizException;
}
