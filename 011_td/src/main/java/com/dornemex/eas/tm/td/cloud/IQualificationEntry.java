/*
 * Declares the full record interface for QualificationEntryInfo on ICoreBillEntryBase: exists,
 * get, addnew, update, updatePartial, updateBigObject, delete, getPKList and collection getters.
 * Existence checks and deletes accept an IObjectPK, a FilterInfo or a String, while getPKList
 * accepts nothing, a String, or a FilterInfo paired with a SorterItemCollection. The collection
 * getters and updateBigObject declare only BOSException; every other method also declares
 * EASBizException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IQualificationEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public QualificationEntryInfo getQualificationEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public QualificationEntryInfo getQualificationEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public QualificationEntryInfo getQualificationEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the inserted record; the two-argument form below takes that key as input
     * instead.
     */
    public IObjectPK addnew(QualificationEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, QualificationEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, QualificationEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(QualificationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * The one write in this interface without EASBizException in its throws clause.
     */
    public void updateBigObject(IObjectPK pk, QualificationEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException;
    public QualificationEntryCollection getQualificationEntryCollection() throws BOSException;
    public QualificationEntryCollection getQualificationEntryCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public QualificationEntryCollection getQualificationEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Takes an array of keys and returns nothing, unlike the FilterInfo and String deletes above.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
