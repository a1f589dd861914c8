/*
 * Declares the remote contract for CheckViewInfo records together with two list-producing
 * operations. The CRUD members follow the pattern of addressing records by IObjectPK, FilterInfo
 * or OQL. getCheckIDList and assignCheck both take a CheckTypeEnum and return a raw List. The
 * element types of their sets, lists and collections are left to the implementation.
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

/**
 * Extends ICoreBase, so implementations also carry the members declared by that base.
 */
public interface ICheckView extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CheckViewInfo getCheckViewInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckViewInfo getCheckViewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckViewInfo getCheckViewInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(CheckViewInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckViewInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, CheckViewInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public CheckViewCollection getCheckViewCollection() throws BOSException;
    public CheckViewCollection getCheckViewCollection(EntityViewInfo view) throws BOSException;
    public CheckViewCollection getCheckViewCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * The element types of parentIds and of the returned List are not fixed by the signature;
     * checkType is a CheckTypeEnum value.
     */
    public List getCheckIDList(Set parentIds, CheckTypeEnum checkType) throws BOSException, EASBizException;
    /**
     * collection and userCol share the IObjectCollection type, so swapping them still compiles;
     * keep their order. The isExec flag is passed through alongside the enum type.
     */
    public List assignCheck(IObjectCollection collection, IObjectCollection userCol, CheckTypeEnum type, boolean isExec) throws BOSException, EASBizException;
}
