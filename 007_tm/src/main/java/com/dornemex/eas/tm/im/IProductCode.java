/*
 * Declares the contract for ProductCodeInfo records on top of ITreeBase. It provides the standard
 * set of existence checks, reads, inserts, updates, deletes, key listings and collection queries,
 * chosen by an IObjectPK, a FilterInfo or an OQL string. On top of these it adds batch activation
 * and deletion, combining several records, batch saves and modification, matching, and syncing.
 * The batch calls take ids as an ArrayList, a Set or a String array, depending on the method.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Extends ITreeBase, unlike the ICoreBase-based entity interfaces in this package.
 */
public interface IProductCode extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ProductCodeInfo getProductCodeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same key lookup as above, with a SelectorItemCollection supplied as well.
     */
    public ProductCodeInfo getProductCodeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ProductCodeInfo getProductCodeInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new key, while the two-argument overload below stores the model under a key the
     * caller supplies.
     */
    public IObjectPK addnew(ProductCodeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException;
    public void updatePartial(ProductCodeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, while update and updatePartial also declare EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ProductCodeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection reads declare only BOSException.
     */
    public ProductCodeCollection getProductCodeCollection() throws BOSException;
    public ProductCodeCollection getProductCodeCollection(EntityViewInfo view) throws BOSException;
    public ProductCodeCollection getProductCodeCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * setActive, setUnActive and batchDelete each take an ArrayList of ids and return an
     * ArrayList.
     */
    public ArrayList setActive(ArrayList ids) throws BOSException, EASBizException;
    public ArrayList setUnActive(ArrayList ids) throws BOSException, EASBizException;
    public ArrayList batchDelete(ArrayList ids) throws BOSException, EASBizException;
    public void exchangId(IObjectValue model) throws BOSException, EASBizException;
    public void impUpdate(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * combin takes a String array of ids and returns a general IObjectValue, and saveCombin takes
     * a ProductCodeInfo model with the same kind of id array and returns an IObjectPK.
     */
    public IObjectValue combin(String[] idList) throws BOSException, EASBizException;
    public IObjectPK saveCombin(ProductCodeInfo model, String[] idList) throws BOSException, EASBizException;
    public IObjectValue getProductCodeInfoBySrcNumber(String company, String srcNumber) throws BOSException, EASBizException;
    /**
     * Takes a Set of ids and a Map of values, and returns a String.
     */
    public String batchModify(Set ids, Map values) throws BOSException, EASBizException;
    /**
     * There are two batchSave overloads: this one takes a ProductCodeInfo array and the later one
     * takes an IObjectCollection, and both return a Map.
     */
    public Map batchSave(ProductCodeInfo[] arrayInfo) throws BOSException, EASBizException;
    public Map addByTaxRate(Map values) throws BOSException, EASBizException;
    public Map syncProductCode(String id, Map otherType) throws BOSException, EASBizException;
    /**
     * Takes seven arguments: a mapping id, name, type, unit, a BigDecimal price, and two flags,
     * isBySpec and isByType. It returns a single ProductCodeInfo.
     */
    public ProductCodeInfo getMatchProduct(String mappingId, String name, String type, String unit, BigDecimal price, boolean isBySpec, boolean isByType) throws BOSException, EASBizException;
    public Map matchTccCode(Map values) throws BOSException, EASBizException;
    public Map batchSave(IObjectCollection objectCollection) throws BOSException, EASBizException;
    /**
     * Takes a general IObjectValue rather than a ProductCodeInfo, and returns the IObjectPK.
     */
    public IObjectPK saveRequiresNew(IObjectValue model) throws BOSException, EASBizException;
}
