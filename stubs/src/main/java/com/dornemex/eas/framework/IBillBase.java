// Stand-in for the platform's com.dornemex.eas.framework.IBillBase: the generic client interface of this business-object level.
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

public interface IBillBase extends IObjectBase
{
    /** The bill of the key, read with all its fields. */
    default BillBaseInfo getBillBaseInfo(IObjectPK pk) throws BOSException, EASBizException { return (BillBaseInfo) getValue(pk); }
    /** The bills of the view. */
    default BillBaseCollection getBillBaseCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        return (BillBaseCollection) getCollection(view).cast(BillBaseCollection.class);
    }
}
