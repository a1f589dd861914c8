// Stand-in for the platform's com.dornemex.eas.framework.ITreeBase: the generic client interface of this business-object level.
package com.dornemex.eas.framework;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ITreeBase extends IDataBase
{
    default TreeBaseInfo getTreeBaseInfo(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (TreeBaseInfo) getValue(pk); }
}
