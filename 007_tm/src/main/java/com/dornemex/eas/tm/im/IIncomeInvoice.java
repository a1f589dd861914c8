/*
 * Declares the bill contract for income invoices, extending IBillBase. It covers typed reads of
 * single invoices and collections, and batch setters that take an id list plus one target id and
 * mostly return a Map. It also declares supplier lookups, claim checks, download, reverse save,
 * and generating another bill from a parameter Map. Every method can throw BOSException, and all
 * but setDeduct can also throw EASBizException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.IBillBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IIncomeInvoice extends IBillBase
{
    public IncomeInvoiceInfo getIncomeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeInvoiceInfo getIncomeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeInvoiceInfo getIncomeInvoiceInfo(String oql) throws BOSException, EASBizException;
    public IncomeInvoiceCollection getIncomeInvoiceCollection() throws BOSException;
    public IncomeInvoiceCollection getIncomeInvoiceCollection(EntityViewInfo view) throws BOSException;
    public IncomeInvoiceCollection getIncomeInvoiceCollection(String oql) throws BOSException;
    public Map getInvoiceCount(String supplierKey) throws BOSException, EASBizException;
    public IObjectPK importSave(CoreBaseInfo model) throws BOSException, EASBizException;
    /**
     * Unlike the Map-returning setters below, this reports its outcome as a single boolean.
     */
    public boolean setUseing(ArrayList idList, String project) throws BOSException, EASBizException;
    public Map setIncomeType(ArrayList incomeIdList, String incomeTypePk) throws BOSException, EASBizException;
    /**
     * The only setter here that declares BOSException alone.
     */
    public Map setDeduct(ArrayList incomeIdList, String deductPk) throws BOSException;
    public Map setSupplier(ArrayList incomeIdList, String supplierId) throws BOSException, EASBizException;
    /**
     * getSupplierIdsForWeb has the same purpose in its name but takes a List and returns a Set.
     */
    public Set getSupplierIds(Set id) throws BOSException, EASBizException;
    public boolean checkPermission(Set ids, String itemId)throws BOSException, EASBizException;
    public Map downLoadInvoice(Map invoiceParam) throws BOSException, EASBizException;
    /**
     * Takes parallel inputs: an array of keys, a bill collection, an operation-state enum and a
     * BOT relation collection.
     */
    public void batchReverseSave(IObjectPK[] pks,CoreBillBaseCollection jeCol,BOTBillOperStateEnum state,BOTRelationCollection botRelCol)throws BOSException, EASBizException;
    public Map checkCanClaimInvoice(ArrayList idList)throws BOSException, EASBizException;
    public Map claimInvoice(ArrayList idList, String orgUnitId)throws BOSException, EASBizException;    
    public Map genApOtherBill(Map param)throws BOSException, EASBizException;
    /**
     * checkBeforeGenApOtherBill and genApOtherBill share the Map-in, Map-out signature.
     */
    public Map checkBeforeGenApOtherBill(Map param)throws BOSException, EASBizException;
    public Set getSupplierIdsForWeb(List idSet) throws BOSException, EASBizException;  	
    public Map batchSetProject(List fullElectIds, String projectId)throws BOSException, EASBizException;
    /**
     * Has no public modifier, but interface methods are implicitly public, so it is reachable like
     * the rest.
     */
    void setProject(IObjectPK finProjectPK, String projectId) throws BOSException, EASBizException;
    void checkTaxTransfer(ArrayList idList) throws BOSException, EASBizException;
}
