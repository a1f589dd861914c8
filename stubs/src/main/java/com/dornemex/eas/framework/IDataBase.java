// Stand-in for the platform's com.dornemex.eas.framework.IDataBase: the generic client interface of this business-object level.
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

public interface IDataBase extends IObjectBase
{
    /** Disables (cancel) or enables again (cancelCancel) the record. */
    void cancel(com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    void cancelCancel(com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    /** Refuses a record whose number (name) another record of the type already has. */
    void checkNumberDup(com.dornemex.bos.dao.IObjectValue model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    void checkNameDup(com.dornemex.bos.dao.IObjectValue model) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}
