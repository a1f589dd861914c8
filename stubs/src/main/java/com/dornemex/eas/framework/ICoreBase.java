// Stand-in for the platform's com.dornemex.eas.framework.ICoreBase: the generic client interface of this business-object level.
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

public interface ICoreBase extends com.dornemex.bos.framework.IBizCtrl
{
    boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    boolean exists(String oql) throws BOSException, EASBizException;
    CoreBaseInfo getValue(IObjectPK pk) throws BOSException, EASBizException;
    CoreBaseInfo getValue(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    CoreBaseInfo getValue(String oql) throws BOSException, EASBizException;
    IObjectPK addnew(IObjectValue model) throws BOSException, EASBizException;
    void addnew(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    void update(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    void updatePartial(IObjectValue model, SelectorItemCollection selector) throws BOSException, EASBizException;
    void updateBigObject(IObjectPK pk, IObjectValue model) throws BOSException;
    void delete(IObjectPK pk) throws BOSException, EASBizException;
    IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    IObjectPK[] getPKList() throws BOSException, EASBizException;
    IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /** As on the platform, the collection getters declare only BOSException (no EASBizException to catch). */
    CoreBaseCollection getCollection() throws BOSException;
    CoreBaseCollection getCollection(EntityViewInfo view) throws BOSException;
    CoreBaseCollection getCollection(String oql) throws BOSException;
    /** Saves a new object or the changes to an existing one (by id). */
    IObjectPK save(CoreBaseInfo model) throws BOSException, EASBizException;
    /** Saves the value under the given key. */
    default void save(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException { save(model); }
    /** Saves each value of the collection. */
    default void save(CoreBaseCollection models) throws BOSException, EASBizException { saveBatchData(models); }
    /** Adds each value of the collection. */
    default IObjectPK[] addnewBatchData(CoreBaseCollection models) throws BOSException, EASBizException
    {
        IObjectPK[] pks = new IObjectPK[models.size()];
        for (int i = 0; i < pks.length; i++) pks[i] = addnew(models.getObject(i));
        return pks;
    }
    /** Saves (adds or updates) each value of the collection. */
    default IObjectPK[] saveBatchData(CoreBaseCollection models) throws BOSException, EASBizException
    {
        IObjectPK[] pks = new IObjectPK[models.size()];
        for (int i = 0; i < pks.length; i++) pks[i] = save((CoreBaseInfo) models.getObject(i));
        return pks;
    }
    /** Updates each value of the collection under its own key. */
    default void update(CoreBaseCollection models) throws BOSException, EASBizException
    {
        for (int i = 0; i < models.size(); i++) { CoreBaseInfo m = (CoreBaseInfo) models.getObject(i); update(m.getPK(), m); }
    }
    default void updateBatchData(CoreBaseCollection models) throws BOSException, EASBizException { update(models); }
    IObjectPK submit(CoreBaseInfo model) throws BOSException, EASBizException;
}
