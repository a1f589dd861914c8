/*
 * Declares the CRUD contract for OrgUnitToTaxMacRelationInfo records on top of ICoreBase. It
 * offers existence checks, reads, inserts, updates, deletes, key listings and collection queries,
 * with records chosen by an IObjectPK, a FilterInfo or an OQL string. Besides this standard set,
 * it adds getNumber, which maps a String of components to a Map.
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

import java.util.Map;

/**
 * Extends ICoreBase like IMakeInvoiceRelationEntry, and repeats the same member pattern for a
 * different entity type.
 */
public interface IOrgUnitToTaxMacRelation extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public OrgUnitToTaxMacRelationInfo getOrgUnitToTaxMacRelationInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same key lookup as the previous overload, with a SelectorItemCollection passed alongside.
     */
    public OrgUnitToTaxMacRelationInfo getOrgUnitToTaxMacRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public OrgUnitToTaxMacRelationInfo getOrgUnitToTaxMacRelationInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the inserted record, whereas the two-argument overload below stores the
     * record under a key the caller supplies.
     */
    public IObjectPK addnew(OrgUnitToTaxMacRelationInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, OrgUnitToTaxMacRelationInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, OrgUnitToTaxMacRelationInfo model) throws BOSException, EASBizException;
    public void updatePartial(OrgUnitToTaxMacRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, OrgUnitToTaxMacRelationInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException and return an
     * OrgUnitToTaxMacRelationCollection.
     */
    public OrgUnitToTaxMacRelationCollection getOrgUnitToTaxMacRelationCollection() throws BOSException;
    public OrgUnitToTaxMacRelationCollection getOrgUnitToTaxMacRelationCollection(EntityViewInfo view) throws BOSException;
    public OrgUnitToTaxMacRelationCollection getOrgUnitToTaxMacRelationCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array, while the single-key and key-array forms
     * return void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Takes the components as one String and returns a Map, and it declares only BOSException, not
     * EASBizException.
     */
    public Map getNumber(java.lang.String components) throws BOSException;
}
