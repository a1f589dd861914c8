// Stand-in for the platform's com.dornemex.eas.framework.ICoreBillBase: the generic client interface of this business-object level.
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

public interface ICoreBillBase extends IBillBase
{
    IObjectPK save(CoreBillBaseInfo model) throws BOSException, EASBizException;
    /** Saves each bill of the collection. */
    default void save(CoreBaseCollection models) throws BOSException, EASBizException { for (int i = 0; i < models.size(); i++) save((CoreBillBaseInfo) models.get(i)); }
    IObjectPK submit(CoreBillBaseInfo model) throws BOSException, EASBizException;
    /** Disables (cancel) or enables again (cancelCancel) the bill. */
    void cancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    void cancelCancel(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException;
    /** True when another bill of the type already has the model's number. */
    boolean checkNumberDup(IObjectPK pk, com.dornemex.bos.dao.IObjectValue model) throws BOSException, EASBizException;
    /** The bills of the view. */
    default CoreBillBaseCollection getCoreBillBaseCollection(EntityViewInfo view) throws BOSException { return (CoreBillBaseCollection) getCollection(view).cast(CoreBillBaseCollection.class); }
    /** Saves the bill under its key. */
    default void save(IObjectPK pk, CoreBillBaseInfo model) throws BOSException, EASBizException { save(model); }
}
