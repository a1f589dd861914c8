/*
 * Declares the contract for tax draft records. It extends IReportBase rather than ITaxBaseBill and
 * carries the usual existence checks, reads, inserts, updates, deletes and queries, typed with
 * TaxDraftRecordInfo and TaxDraftRecordCollection. On top of these it adds status work: audit and
 * unaudit, audit checks over sets of ids, pre-submit checks, confirming and cancelling
 * declaration, and status updates driven by DraftStatusEnum. It also handles voucher information,
 * number lookups, duplicate number checks and batch deletion.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.IReportBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ITaxDraftRecord extends IReportBase
{
    /**
     * Existence can be tested by key, by filter or by OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Reads one record by key, by key with a selector, or by OQL string.
     */
    public TaxDraftRecordInfo getTaxDraftRecordInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxDraftRecordInfo getTaxDraftRecordInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxDraftRecordInfo getTaxDraftRecordInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first addnew returns the new key; the second takes the key from the caller.
     */
    public IObjectPK addnew(TaxDraftRecordInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxDraftRecordInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxDraftRecordInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key argument, so the model must carry the identity.
     */
    public void updatePartial(TaxDraftRecordInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, TaxDraftRecordInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The three collection getters declare only BOSException.
     */
    public TaxDraftRecordCollection getTaxDraftRecordCollection() throws BOSException;
    public TaxDraftRecordCollection getTaxDraftRecordCollection(EntityViewInfo view) throws BOSException;
    public TaxDraftRecordCollection getTaxDraftRecordCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or by string returns an IObjectPK array; deleting by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String param) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * Maps a number to an id String, and declares only BOSException.
     */
    public String getTaxIdByNumber(String number) throws BOSException;
    /**
     * writeVoucherInfo takes two strings; deleteVoucherInfo takes a string and a Map instead.
     */
    public void writeVoucherInfo(String param1, String param2) throws BOSException, EASBizException;
    public void deleteVoucherInfo(String param1, Map param2) throws BOSException, EASBizException;
    /**
     * audit and unAudit each act on one record, given by its key.
     */
    public void audit(IObjectPK pk) throws BOSException, EASBizException;
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Takes the general IObjectValue type rather than TaxDraftRecordInfo.
     */
    public void checkNumberDup(IObjectValue model) throws BOSException, EASBizException;
    /**
     * Takes a Set of ids and returns a Map; the keys and values of that map are decided by the
     * implementation.
     */
    public Map checkAudit(Set idSet) throws BOSException, EASBizException;
    /**
     * Takes a map of numbers and returns a map, so many records can be looked up in one call.
     */
    public Map getCollByNumberSet(Map numberMap) throws BOSException, EASBizException;
    /**
     * Takes a parameter Map and returns a Map, both keyed as the implementation decides.
     */
    public Map beforeSubmit(Map taxParams) throws BOSException, EASBizException;
    /**
     * confirmDeclare takes a map of ids to statuses, while cancelConfirmDeclare and
     * updateDraftStatusById take a general parameter map.
     */
    public void confirmDeclare(Map  idStatusMap) throws BOSException, EASBizException;
    public void updateDraftStatusById(Map params) throws BOSException, EASBizException;
    public void cancelConfirmDeclare(Map params) throws BOSException, EASBizException;
    /**
     * A single DraftStatusEnum applies to the whole list of ids.
     */
    public void updateReportStatus(List ids, DraftStatusEnum draftStatus) throws BOSException, EASBizException;
    /**
     * Takes a Set of ids and the same three flags as ITaxDraftCalculateFacade.batchCalcReport, and
     * returns an ArrayList, a concrete list type.
     */
    public ArrayList batchDelete(Set idSet, boolean talyTaxReportDetal, boolean talyTaxDraftDetail, boolean saveReport) throws BOSException, EASBizException;
}
