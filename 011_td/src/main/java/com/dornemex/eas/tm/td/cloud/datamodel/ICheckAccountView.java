/*
 * Declares the operations for check account view records on top of ICoreBase. These are key,
 * filter and OQL lookups, inserts, full and partial updates, deletes, and collection reads, plus
 * two calls of its own. Implementations must supply every signature below with the listed checked
 * exceptions.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.List;
import java.util.Set;

public interface ICheckAccountView extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CheckAccountViewInfo getCheckAccountViewInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckAccountViewInfo getCheckAccountViewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckAccountViewInfo getCheckAccountViewInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(CheckAccountViewInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckAccountViewInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckAccountViewInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckAccountViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike the other write operations, so implementations cannot
     * throw EASBizException from here as a checked exception.
     */
    public void updateBigObject(IObjectPK pk, CheckAccountViewInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, while the key-based calls may also throw
     * EASBizException.
     */
    public CheckAccountViewCollection getCheckAccountViewCollection() throws BOSException;
    public CheckAccountViewCollection getCheckAccountViewCollection(EntityViewInfo view) throws BOSException;
    public CheckAccountViewCollection getCheckAccountViewCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Takes a raw Set of company ids and returns a raw List, so element types are not fixed by
     * this signature.
     */
    public List getCheckIDList(Set companyIds) throws BOSException, EASBizException;
    /**
     * Takes two IObjectCollection arguments and a boolean flag and returns a raw List. Element
     * types are left to implementations.
     */
    public List assign(IObjectCollection couCols, IObjectCollection checkCols, boolean isAssign) throws BOSException, EASBizException;
}
