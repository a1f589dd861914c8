/*
 * ITreeBase contract for BussAnalysisThemeTree nodes that adds existence checks to the usual
 * reads. Single nodes are read by key, by key plus selector, or by OQL. Collections are read
 * unfiltered, by EntityViewInfo, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface IBussAnalysisThemeTree extends ITreeBase
{
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussAnalysisThemeTreeInfo getBussAnalysisThemeTreeInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are three existence checks, addressed by key, by FilterInfo, or by OQL string. Each
     * returns a boolean rather than the record.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * The collection reads declare only BOSException.
     */
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection() throws BOSException;
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(EntityViewInfo view) throws BOSException;
    public BussAnalysisThemeTreeCollection getBussAnalysisThemeTreeCollection(String oql) throws BOSException;
}
