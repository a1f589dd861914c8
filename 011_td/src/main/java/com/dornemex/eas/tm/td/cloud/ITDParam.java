/*
 * Declares record operations for TDParamInfo on top of ICoreBase: existence checks, reads,
 * inserts, updates, deletes, key listing and collection queries, plus a checkKey test. Existence
 * checks and deletes accept an IObjectPK, a FilterInfo or a String; reads accept an IObjectPK,
 * optionally with a SelectorItemCollection, or a String. EASBizException is declared everywhere
 * except on updateBigObject and the three collection getters.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ITDParam extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TDParamInfo getTDParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TDParamInfo getTDParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TDParamInfo getTDParamInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TDParamInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TDParamInfo model) throws BOSException, EASBizException;
    /**
     * Takes no IObjectPK, only the model and a SelectorItemCollection, unlike update above which
     * takes both key and model.
     */
    public void updatePartial(TDParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TDParamInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException;
    public TDParamCollection getTDParamCollection() throws BOSException;
    public TDParamCollection getTDParamCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public TDParamCollection getTDParamCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
    /**
     * The only method beyond the record operations; it takes an IObjectValue rather than an
     * IObjectPK and answers with a boolean.
     */
    public boolean checkKey(IObjectValue primaryKey) throws BOSException, EASBizException;
}
