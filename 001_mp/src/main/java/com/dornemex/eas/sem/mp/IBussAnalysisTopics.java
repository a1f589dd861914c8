/*
 * Full data-access contract for BussAnalysisTopics on ITreeBase: existence checks, reads, inserts,
 * updates, deletes, key lists and collection queries. It matches IBussAnalysisConfig method for
 * method, apart from the model type, the base interface and some parameter names. Most calls
 * accept a target as an IObjectPK, a FilterInfo or an OQL string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface IBussAnalysisTopics extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussAnalysisTopicsInfo getBussAnalysisTopicsInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first addnew returns an IObjectPK, while the second form takes the key from the caller
     * and returns void.
     */
    public IObjectPK addnew(BussAnalysisTopicsInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException, EASBizException;
    public void updatePartial(BussAnalysisTopicsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Among the write methods, only updateBigObject declares no EASBizException.
     */
    public void updateBigObject(IObjectPK pk, BussAnalysisTopicsInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Key listing comes in three forms: all keys, keys matching OQL, or keys matching a filter
     * with a sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection() throws BOSException;
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(EntityViewInfo view) throws BOSException;
    public BussAnalysisTopicsCollection getBussAnalysisTopicsCollection(String oql) throws BOSException;
    /**
     * Deletes by filter or OQL return an IObjectPK array, while deleting a given key array returns
     * void.
     */
    public IObjectPK[] delete(FilterInfo where) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
