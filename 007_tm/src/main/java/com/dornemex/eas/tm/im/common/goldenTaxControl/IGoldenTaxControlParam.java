/*
 * Declares the service contract for golden tax control parameter records, extending ICoreBase. It
 * covers existence checks, single-record reads, inserts, full, partial and large-object updates,
 * deletes, primary-key listings and collection queries. Lookups come in overloads that take a
 * primary key, a FilterInfo or an OQL string. GoldenTaxControlParamFactory returns
 * implementations, and GoldenTaxControlParamHelper calls the EntityViewInfo collection query.
 */
package com.dornemex.eas.tm.im.common.goldenTaxControl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IGoldenTaxControlParam extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public GoldenTaxControlParamInfo getGoldenTaxControlParamInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert overload returns the key of the new record, while the next one takes the key
     * from the caller.
     */
    public IObjectPK addnew(GoldenTaxControlParamInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException, EASBizException;
    public void updatePartial(GoldenTaxControlParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other write methods, updateBigObject declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, GoldenTaxControlParamInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The getPKList overloads return keys only; the filter form also takes a sorter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection queries declare only BOSException, not EASBizException.
     */
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection() throws BOSException;
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(EntityViewInfo view) throws BOSException;
    public GoldenTaxControlParamCollection getGoldenTaxControlParamCollection(String oql) throws BOSException;
    /**
     * Delete by filter or by OQL returns an array of keys, whereas delete by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException,EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException,EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException,EASBizException;
}
