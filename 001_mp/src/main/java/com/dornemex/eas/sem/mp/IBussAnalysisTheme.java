/*
 * Read contract for BussAnalysisTheme records that extends ITreeBase rather than IDataBase. One
 * record is read by key, by key plus SelectorItemCollection, or by OQL. Collections are read
 * unfiltered, by EntityViewInfo, or by OQL.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface IBussAnalysisTheme extends ITreeBase
{
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(String oql) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, unlike the single-record getters above,
     * which may also throw EASBizException.
     */
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection() throws BOSException;
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(EntityViewInfo view) throws BOSException;
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(String oql) throws BOSException;
}
