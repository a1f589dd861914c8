/*
 * Full persistence contract for the other-report template, layered on ITaxReportTemplateBase. It
 * covers existence checks, reads, inserts, updates, deletes and key listings, plus three batch
 * operations over sets of ids. TaxOtherReportTemplate implements it by forwarding each method to
 * its controller.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import java.util.ArrayList;
import java.util.Set;

public interface ITaxOtherReportTemplate extends ITaxReportTemplateBase
{
    /**
     * Three existence checks, by primary key, by FilterInfo or by OQL string, each returning a
     * boolean.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxOtherReportTemplateInfo getTaxOtherReportTemplateInfo(String oql) throws BOSException, EASBizException;
    /**
     * This addnew returns the key of the stored record; the overload below takes a caller-supplied
     * key and returns nothing.
     */
    public IObjectPK addnew(TaxOtherReportTemplateInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException, EASBizException;
    /**
     * Takes only the model and a SelectorItemCollection, with no separate key argument, unlike
     * update.
     */
    public void updatePartial(TaxOtherReportTemplateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike the other write methods, which also list EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxOtherReportTemplateInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection() throws BOSException;
    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(EntityViewInfo view) throws BOSException;
    public TaxOtherReportTemplateCollection getTaxOtherReportTemplateCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an array of keys, while delete by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * cancel, cancelCancel and batchDelete each take a Set of ids and return an ArrayList.
     */
    public ArrayList cancel(Set ids) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set ids) throws BOSException, EASBizException;
    public ArrayList batchDelete(Set ids) throws BOSException, EASBizException;
}
