/*
 * Declares the data-access interface for Ctd2SettRelationInfo objects, extending ICoreBase. It
 * covers existence checks, single-object reads, inserts, full and partial updates, deletes, key
 * listing and collection queries. Most lookups have three forms: by IObjectPK, by FilterInfo, or
 * by an OQL string. The collection reads and updateBigObject declare only BOSException, while the
 * other methods may also raise EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ICtd2SettRelation extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same key-based read as the one above, plus a SelectorItemCollection. The same selector type
     * also drives updatePartial.
     */
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public Ctd2SettRelationInfo getCtd2SettRelationInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: this one returns an IObjectPK, and the next takes the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(Ctd2SettRelationInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key parameter, so the row to change must be found from the model passed
     * in, with the selector alongside.
     */
    public void updatePartial(Ctd2SettRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, Ctd2SettRelationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Key listing can be narrowed by a FilterInfo and ordered by a SorterItemCollection, or driven
     * by an OQL string.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public Ctd2SettRelationCollection getCtd2SettRelationCollection() throws BOSException;
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(EntityViewInfo view) throws BOSException;
    public Ctd2SettRelationCollection getCtd2SettRelationCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms return an IObjectPK array, while the key-array form below
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
