/*
 * Data-access contract for export solution records, handed out by ExportSolutionMgrFactory and
 * extending ICoreBase. It mirrors the condition interface: exists, reads, key lists and deletes
 * take a primary key, a FilterInfo or an OQL string, returning ExportSolutionMgrInfo,
 * ExportSolutionMgrCollection or IObjectPK arrays. Most methods declare EASBizException besides
 * BOSException, so callers may receive ExportSolutionMgrException, a subclass of it;
 * updateBigObject and the three collection reads declare only BOSException.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IExportSolutionMgr extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Single-record reads here are named getExportSolutionMgrInfo, not getValue as in
     * IExportSolutionCondition.
     */
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ExportSolutionMgrInfo getExportSolutionMgrInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(ExportSolutionMgrInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException, EASBizException;
    public void updatePartial(ExportSolutionMgrInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares BOSException alone, so unlike update above it cannot throw a checked
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ExportSolutionMgrInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The three collection reads also declare only BOSException; the EntityViewInfo overload lets
     * a caller pass a view, the OQL overload a query string.
     */
    public ExportSolutionMgrCollection getExportSolutionMgrCollection() throws BOSException;
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(EntityViewInfo evi) throws BOSException;
    public ExportSolutionMgrCollection getExportSolutionMgrCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
