/*
 * Read contract for BussAnalysisThemeReport on IObjectBase, not IDataBase or ITreeBase. It offers
 * three ways to fetch one record (key with selector, key alone, or OQL) and three ways to fetch a
 * collection (all, EntityViewInfo, or OQL).
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface IBussAnalysisThemeReport extends IObjectBase
{
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussAnalysisThemeReportInfo getBussAnalysisThemeReportInfo(String oql) throws BOSException, EASBizException;
    /**
     * Only the EntityViewInfo and OQL forms take a selection argument, and all three collection
     * getters declare just BOSException.
     */
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection() throws BOSException;
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(EntityViewInfo view) throws BOSException;
    public BussAnalysisThemeReportCollection getBussAnalysisThemeReportCollection(String oql) throws BOSException;
}
