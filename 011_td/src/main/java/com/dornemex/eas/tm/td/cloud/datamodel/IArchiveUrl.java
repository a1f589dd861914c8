/*
 * Declares the service contract for ArchiveUrlInfo records on top of IDataBase: existence checks,
 * reads, inserts, updates and deletes. Records are addressed by a primary key, a FilterInfo or an
 * OQL string. Three set-based batch operations come on top of these. Callers code against these
 * signatures only.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.ArrayList;
import java.util.Set;

public interface IArchiveUrl extends IDataBase
{
    public boolean exists(IObjectPK pk)throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter)throws BOSException, EASBizException;
    public boolean exists(String oql)throws BOSException, EASBizException;
    public ArchiveUrlInfo getArchiveUrlInfo(IObjectPK pk)throws BOSException, EASBizException;
    public ArchiveUrlInfo getArchiveUrlInfo(IObjectPK pk, SelectorItemCollection selector)throws BOSException, EASBizException;
    public ArchiveUrlInfo getArchiveUrlInfo(String oql)throws BOSException, EASBizException;
    /**
     * The single-argument addnew returns the new key; the two-argument form takes a key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(ArchiveUrlInfo model)throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ArchiveUrlInfo model)throws BOSException, EASBizException;
    public void update(IObjectPK pk, ArchiveUrlInfo model)throws BOSException, EASBizException;
    /**
     * updatePartial takes no key; the model and the selector are its only inputs.
     */
    public void updatePartial(ArchiveUrlInfo model, SelectorItemCollection selector)throws BOSException, EASBizException;
    /**
     * updateBigObject and the collection getters declare only BOSException, so callers need not
     * handle EASBizException for them.
     */
    public void updateBigObject(IObjectPK pk, ArchiveUrlInfo model)throws BOSException;
    public void delete(IObjectPK pk)throws BOSException, EASBizException;
    public IObjectPK[] getPKList()throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql)throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)throws BOSException, EASBizException;
    public ArchiveUrlCollection getArchiveUrlCollection()throws BOSException;
    public ArchiveUrlCollection getArchiveUrlCollection(EntityViewInfo view)throws BOSException;
    public ArchiveUrlCollection getArchiveUrlCollection(String oql)throws BOSException;
    public IObjectPK[] delete(FilterInfo filter)throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql)throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK)throws BOSException, EASBizException;

    /**
     * These take a raw Set of ids and return a raw ArrayList, so element types go unchecked and
     * callers must cast the results themselves.
     */
    public ArrayList cancel(Set ids) throws BOSException,EASBizException;
    public ArrayList cancelCancel(Set ids) throws BOSException,EASBizException;
    public ArrayList batchDelete(Set ids) throws BOSException,EASBizException;
}
