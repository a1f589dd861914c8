/*
 * Declares the Group contract on top of ITreeBase: the usual existence checks, lookups, key lists,
 * inserts, updates and deletes keyed by IObjectPK, FilterInfo or OQL, plus four group-specific
 * calls. Those four identify groups by String id instead of IObjectPK. Their results are loosely
 * typed, as a String, raw Maps and a boolean, so callers rely on the implementation for what the
 * results hold. No call order is imposed by the declarations.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;
import java.util.List;
import java.util.Map;

public interface IGroup extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public GroupInfo getGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public GroupInfo getGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public GroupInfo getGroupInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(GroupInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, GroupInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, GroupInfo model) throws BOSException, EASBizException;
    /**
     * Takes no pk, so the record to change is identified only through the model and the selector.
     */
    public void updatePartial(GroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, GroupInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public GroupCollection getGroupCollection() throws BOSException;
    public GroupCollection getGroupCollection(EntityViewInfo oql) throws BOSException;
    public GroupCollection getGroupCollection(String oql) throws BOSException;
    /**
     * Despite the parameter name docId, this takes a FilterInfo and returns the array of keys the
     * implementation reports.
     */
    public IObjectPK[] delete(FilterInfo docId) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Works from a String group id rather than an IObjectPK and answers with a String whose
     * content the implementation decides.
     */
    public String deleteGroup(String groupID) throws BOSException, EASBizException;
    /**
     * Takes one group id plus the orgList array. The returned Map is raw, so its key and value
     * types are not checked at compile time.
     */
    public Map assignOrgGroup(String groupID, String[] orgList) throws BOSException, EASBizException;
    /**
     * Accepts a raw List with no element type, so nothing at compile time checks what the entries
     * are.
     */
    public Map relieveOrgGrouop(List relList) throws BOSException, EASBizException;
    /**
     * Receives the model as a general IObjectValue rather than a GroupInfo and answers with a
     * boolean.
     */
    public boolean checkNumber(IObjectValue model) throws BOSException, EASBizException;
}
