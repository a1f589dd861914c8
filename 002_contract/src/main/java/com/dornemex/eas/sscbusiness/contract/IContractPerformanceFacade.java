/*
 * Declares a business-control interface, built on IBizCtrl, that pairs a reverse operation with a
 * save operation for six kinds of document: contract, contract detail, settlement bill, other
 * bill, invoice and receiving bill. Each save returns the stored object's key. Three query methods
 * return IObjectCollection results. Every method may throw BOSException or EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo;

import java.util.Map;

public interface IContractPerformanceFacade extends IBizCtrl
{
    public void reverseContractAmt(ContractInfo contract) throws BOSException, EASBizException;    
    public void reverseContractDetailAmt(ContractDetailInfo contract) throws BOSException, EASBizException;   
    public void reverseSettlementAmt(SettlementBillInfo settlement) throws BOSException, EASBizException;
    /**
     * Only the other-bill and receiving-bill operations, both reverse and save, take an int
     * operateType, and this interface does not define its accepted values.
     */
    public void reverseOtherAmt(OtherBillInfo settlement, int operateType) throws BOSException, EASBizException;
    /**
     * The invoice operations take the general ObjectBaseInfo type, so the interface itself does
     * not limit which subtype a caller passes.
     */
    public void reverseInvoiceAmt(ObjectBaseInfo settlement) throws BOSException, EASBizException;
    public void reverseReceivingAmt(ReceivingBillInfo bankBillItem, int operateType) throws BOSException, EASBizException;
    public IObjectPK saveContract(ContractInfo item) throws BOSException, EASBizException;
    public IObjectPK saveContractDetail(ContractDetailInfo item) throws BOSException, EASBizException;   
    public IObjectPK saveSettlement(SettlementBillInfo item) throws BOSException, EASBizException;
    public IObjectPK saveOther(OtherBillInfo item, int operateType) throws BOSException, EASBizException;
    public IObjectPK saveInvoice(ObjectBaseInfo item) throws BOSException, EASBizException;
    public IObjectPK saveReceiving(ReceivingBillInfo item, int operateType) throws BOSException, EASBizException;
    /**
     * The project id arrives as a string, and an operateType is passed alongside it.
     */
    public IObjectCollection getChildData(String strProjectID, int operateType) throws BOSException, EASBizException;
    /**
     * The sibling and gradual queries take a raw Map, so which keys they read is set by the
     * implementation and not by this signature.
     */
    public IObjectCollection getSiblingData(Map params) throws BOSException, EASBizException;
    public IObjectCollection getGraduallyData(Map params) throws BOSException, EASBizException;
}
