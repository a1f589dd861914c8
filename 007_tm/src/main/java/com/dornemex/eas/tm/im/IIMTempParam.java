/*
 * Declares the persistence contract for IMTempParamInfo records, extending ICoreBase. It offers
 * overloaded forms for checking existence, reading, adding, updating, deleting and listing keys.
 * Each of these can select records by object key, by FilterInfo, or by an OQL or where string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IIMTempParam extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    /**
     * Takes a raw where string, where the overloads above take a key or a FilterInfo.
     */
    public boolean exists(String where) throws BOSException, EASBizException;
    public IMTempParamInfo getIMTempParamInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IMTempParamInfo getIMTempParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IMTempParamInfo getIMTempParamInfo(String oql) throws BOSException, EASBizException;
    /**
     * This form returns the key of the new record. The next form takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(IMTempParamInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IMTempParamInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IMTempParamInfo model) throws BOSException, EASBizException;
    /**
     * Takes a selector instead of a key, so the record to change must be identified by the model
     * itself.
     */
    public void updatePartial(IMTempParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, and so do the three collection getters.
     */
    public void updateBigObject(IObjectPK pk, IMTempParamInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public IMTempParamCollection getIMTempParamCollection() throws BOSException;
    public IMTempParamCollection getIMTempParamCollection(EntityViewInfo view) throws BOSException;
    public IMTempParamCollection getIMTempParamCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms return the affected keys as an array. The array form below
     * takes keys in and returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
