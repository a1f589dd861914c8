/*
 * Data-access contract for BussAnalysisViewer records on IObjectBase. It covers existence checks,
 * reads by key, selector or OQL, inserts, updates, deletes, key lists and collection queries, plus
 * two batch inserts. addBatch takes a ready BussAnalysisViewerCollection. addViewerBatch takes an
 * untyped Object[] named personObjs together with a configID String.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface IBussAnalysisViewer extends IObjectBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussAnalysisViewerInfo getBussAnalysisViewerInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first addnew returns an IObjectPK, while the second takes the key as an argument and
     * returns void.
     */
    public IObjectPK addnew(BussAnalysisViewerInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, updatePartial has no key parameter; it receives only the model and a
     * SelectorItemCollection.
     */
    public void updatePartial(BussAnalysisViewerInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, BussAnalysisViewerInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection() throws BOSException;
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(EntityViewInfo view) throws BOSException;
    public BussAnalysisViewerCollection getBussAnalysisViewerCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return IObjectPK arrays, while the key-array delete returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * Both batch methods return void and may throw EASBizException. The signature does not fix the
     * element type of personObjs.
     */
    public void addBatch(BussAnalysisViewerCollection collection) throws BOSException, EASBizException;
    public void addViewerBatch(Object[] personObjs, String configID) throws BOSException, EASBizException;
}
