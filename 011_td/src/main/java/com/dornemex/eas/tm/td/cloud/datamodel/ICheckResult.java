/*
 * Declares the remote contract for CheckResultInfo records: the usual existence, read, insert,
 * update, list and delete calls, keyed by IObjectPK, FilterInfo or OQL. It also declares three
 * extra operations, updateCheckResult, getClassificationNumber and updateCheckResultRisk. Each of
 * these takes and returns an untyped Map, so their inputs and outputs are agreed between caller
 * and implementation rather than checked by the compiler.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;
import java.util.Map;

/**
 * Extends IObjectBase, unlike the entry and core interfaces alongside it in this package.
 */
public interface ICheckResult extends IObjectBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CheckResultInfo getCheckResultInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckResultInfo getCheckResultInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckResultInfo getCheckResultInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(CheckResultInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, CheckResultInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public CheckResultCollection getCheckResultCollection() throws BOSException;
    public CheckResultCollection getCheckResultCollection(EntityViewInfo view) throws BOSException;
    public CheckResultCollection getCheckResultCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * Parameters and result are raw Maps, so key names and value types form an agreement between
     * caller and implementation that the signature does not check.
     */
    public Map updateCheckResult(Map params) throws BOSException, EASBizException;
    public Map getClassificationNumber(Map params) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, whereas updateCheckResult and getClassificationNumber also
     * declare EASBizException; callers that handle the three alike must allow for that difference.
     */
    public Map updateCheckResultRisk(Map params) throws BOSException;
}
