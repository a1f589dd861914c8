package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface IBussAnalysisTheme extends ITreeBase
{
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK paramIObjectPK) throws BOSException, EASBizException;
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection) throws BOSException, EASBizException;
    public BussAnalysisThemeInfo getBussAnalysisThemeInfo(String paramString) throws BOSException, EASBizException;
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection() throws BOSException;
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(EntityViewInfo paramEntityViewInfo) throws BOSException;
    public BussAnalysisThemeCollection getBussAnalysisThemeCollection(String paramString) throws BOSException;
}
