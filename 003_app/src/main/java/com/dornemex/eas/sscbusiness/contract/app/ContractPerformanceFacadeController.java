/*
 * Declares the contract-performance facade as paired operations over several bill types: contract,
 * contract detail, settlement, other bill, invoice and receiving bill. Each has a reverse method
 * that returns nothing and a save method that returns the stored key. Three query methods fetch
 * related records as collections: children by key and type, siblings, and step-by-step data, the
 * last two driven by a parameter map.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface ContractPerformanceFacadeController extends BizController
{

    /**
     * The reverse operations take the full bill object, not just its key.
     */
    void reverseContractAmt(Context ctx, ContractInfo contract)
            throws BOSException, EASBizException, RemoteException;

    void reverseContractDetailAmt(Context ctx,
            ContractDetailInfo contractDetail) throws BOSException,
            EASBizException, RemoteException;

    void reverseSettlementAmt(Context ctx, SettlementBillInfo settlement)
            throws BOSException, EASBizException, RemoteException;

    /**
     * The other-bill and receiving-bill operations also take an int level, unlike the contract,
     * detail, settlement and invoice ones.
     */
    void reverseOtherAmt(Context ctx, OtherBillInfo other, int level)
            throws BOSException, EASBizException, RemoteException;

    /**
     * The invoice is passed as a general ObjectBaseInfo rather than a specific bill class.
     */
    void reverseInvoiceAmt(Context ctx, ObjectBaseInfo invoice)
            throws BOSException, EASBizException, RemoteException;

    void reverseReceivingAmt(Context ctx, ReceivingBillInfo recivingBill,
            int level) throws BOSException, EASBizException, RemoteException;

    /**
     * Each save operation returns the IObjectPK of the record it stores.
     */
    IObjectPK saveContract(Context ctx,
            ContractInfo contract) throws BOSException, EASBizException,
            RemoteException;

    IObjectPK saveContractDetail(Context ctx,
            ContractDetailInfo contractDetail) throws BOSException,
            EASBizException, RemoteException;

    IObjectPK saveSettlement(Context ctx,
            SettlementBillInfo settlement) throws BOSException,
            EASBizException, RemoteException;

    /**
     * As with reversal, the other-bill save takes the extra level argument.
     */
    IObjectPK saveOther(Context ctx, OtherBillInfo other,
            int level) throws BOSException, EASBizException, RemoteException;

    IObjectPK saveInvoice(Context ctx,
            ObjectBaseInfo invoice) throws BOSException, EASBizException,
            RemoteException;

    IObjectPK saveReceiving(Context ctx,
            ReceivingBillInfo recivingBill, int level) throws BOSException,
            EASBizException, RemoteException;

    /**
     * Takes the parent key as a String plus an int type selecting which kind of child data is
     * returned.
     */
    IObjectCollection getChildData(Context ctx,
            String pk, int type) throws BOSException, EASBizException,
            RemoteException;
    /**
	 * 描述：获取同级数据
	 * @param ctx
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	IObjectCollection getSiblingData(Context ctx, Map params)
			throws BOSException, EASBizException, RemoteException;
	
	 /**
	 * 描述：获取逐级数据
	 * @param ctx
	 * @param params
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws RemoteException
	 */
	IObjectCollection getGraduallyData(Context ctx, Map params)
			throws BOSException, EASBizException, RemoteException;

}
