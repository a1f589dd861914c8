/*
 * Client-side business control for the contract performance facade; each operation delegates to
 * ContractPerformanceFacadeController. Every public method gets the controller from the framework,
 * passes the current context from getContext() as the first argument, and forwards its own
 * arguments unchanged. A RemoteException from the controller is rewrapped as EJBRemoteException.
 * The offset ("reverse") and save operations cover the contract, contract details, settlement
 * bills, other bills, invoices and receiving bills, and three query methods return object
 * collections.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo;
import com.dornemex.eas.sscbusiness.contract.app.ContractPerformanceFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The type id returned by getType matches the id that ContractPerformanceFacadeFactory uses for
 * IContractPerformanceFacade.
 */
public class ContractPerformanceFacade extends AbstractBizCtrl implements
		IContractPerformanceFacade {
	public ContractPerformanceFacade() {
		// Registers this object under IContractPerformanceFacade so the framework can reach it
		// through that interface. Both constructors do this, with or without an explicit Context.
		this.registerInterface(IContractPerformanceFacade.class, this);
	}

	public ContractPerformanceFacade(Context ctx) {
		super(ctx);
		this.registerInterface(IContractPerformanceFacade.class, this);
	}

	public BOSObjectType getType() {
		return new BOSObjectType("585A61FF");
	}

	/**
	 * Casts whatever getBizController() returns. If the framework binds a controller of another
	 * class, every facade call fails here with ClassCastException.
	 */
	private ContractPerformanceFacadeController getController()
			throws BOSException {
		return (ContractPerformanceFacadeController) this.getBizController();
	}

	/**
	 * 冲抵合同主体实体金额
	 * 
	 * @param contractInfo
	 */
	@Override
	public void reverseContractAmt(ContractInfo contractInfo)
			throws BOSException, EASBizException {
		try {
			// The context is taken from this control on each call, not from the caller, so the
			// info object is the only data the caller supplies.
			this.getController().reverseContractAmt(getContext(), contractInfo);
		} catch (RemoteException err) {
			// RemoteException is checked and is not in the declared throws list. Wrapping it lets
			// the method compile with only BOSException and EASBizException declared, while the
			// cause is kept. BOSException and EASBizException from the controller pass through
			// unchanged.
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 冲抵清单(控制金额)
	 * 
	 * @param contractDetailInfo
	 */
	@Override
	public void reverseContractDetailAmt(ContractDetailInfo contractDetailInfo)
			throws BOSException, EASBizException {
		try {
			this.getController().reverseContractDetailAmt(getContext(),
					contractDetailInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 冲抵结算单
	 * 
	 * @param settlementInfo
	 */
	@Override
	public void reverseSettlementAmt(SettlementBillInfo settlementInfo)
			throws BOSException, EASBizException {
		try {
			this.getController().reverseSettlementAmt(getContext(),
					settlementInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 冲抵其他折扣
	 * 
	 * @param otherInfo
	 * @param state
	 */
	@Override
	public void reverseOtherAmt(OtherBillInfo otherInfo, int state)
			throws BOSException, EASBizException {
		try {
			// The state int is passed through without being checked here. Its meaning is decided
			// by the controller.
			this.getController().reverseOtherAmt(getContext(), otherInfo, state);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 冲抵发票
	 * 
	 * @param invoiceInfo
	 */
	@Override
	public void reverseInvoiceAmt(ObjectBaseInfo invoiceInfo)
			throws BOSException, EASBizException {
		try {
			// The invoice is typed only as ObjectBaseInfo, so any ObjectBaseInfo subtype is
			// accepted here. The controller decides what it can handle.
			this.getController().reverseInvoiceAmt(getContext(), invoiceInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 冲抵收款单
	 * 
	 * @param receivingInfo
	 * @param state
	 */
	@Override
	public void reverseReceivingAmt(ReceivingBillInfo receivingInfo, int state)
			throws BOSException, EASBizException {
		try {
			this.getController().reverseReceivingAmt(getContext(),
					receivingInfo, state);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 保存合同
	 * 
	 * @param contractInfo
	 */
	@Override
	public IObjectPK saveContract(ContractInfo contractInfo)
			throws BOSException, EASBizException {
		try {
			// Returns whatever primary key the controller produces for the saved contract. The
			// facade does not inspect it.
			return this.getController().saveContract(getContext(), contractInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 保存控制数
	 * 
	 * @param contractDetailInfo
	 */
	@Override
	public IObjectPK saveContractDetail(ContractDetailInfo contractDetailInfo)
			throws BOSException, EASBizException {
		try {
			return this.getController().saveContractDetail(getContext(),
					contractDetailInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 保存结算金额
	 * 
	 * @param settlementInfo
	 */
	@Override
	public IObjectPK saveSettlement(SettlementBillInfo settlementInfo)
			throws BOSException, EASBizException {
		try {
			return this.getController().saveSettlement(getContext(),
					settlementInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 保存其他折扣金额
	 * 
	 * @param otherInfo
	 * @param state
	 */
	@Override
	public IObjectPK saveOther(OtherBillInfo otherInfo, int state)
			throws BOSException, EASBizException {
		try {
			// As with reverseOtherAmt, the state flag is forwarded as-is to the controller's save
			// path.
			return this.getController().saveOther(getContext(), otherInfo,
					state);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 保存发票金额
	 * 
	 * @param invoiceInfo
	 */
	@Override
	public IObjectPK saveInvoice(ObjectBaseInfo invoiceInfo)
			throws BOSException, EASBizException {
		try {
			return this.getController().saveInvoice(getContext(), invoiceInfo);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 保存收款单
	 * 
	 * @param receivingInfo
	 * @param state
	 */
	@Override
	public IObjectPK saveReceiving(ReceivingBillInfo receivingInfo, int state)
			throws BOSException, EASBizException {
		try {
			return this.getController().saveReceiving(getContext(),
					receivingInfo, state);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 查找对象的孩子数据(G)
	 * 
	 * @param number
	 * @param level
	 */
	@Override
	public IObjectCollection getChildData(String number, int level)
			throws BOSException, EASBizException {
		try {
			// Both number and level go to the controller unchanged. No range check on level
			// happens here.
			return this.getController().getChildData(getContext(), number,
					level);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 查找对象的兄弟数据(G)
	 * 
	 * @param params
	 */
	@Override
	public IObjectCollection getSiblingData(Map params) throws BOSException,
			EASBizException {
		try {
			// The raw Map is forwarded without copying or validating its keys, so the caller and
			// the controller must agree on its entries.
			return this.getController().getSiblingData(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

	/**
	 * 渐进分组类型展现
	 * 
	 * @param params
	 */
	@Override
	public IObjectCollection getGraduallyData(Map params) throws BOSException,
			EASBizException {
		try {
			// Uses the same untyped Map contract as getSiblingData. The controller interprets the
			// parameters.
			return this.getController().getGraduallyData(getContext(), params);
		} catch (RemoteException err) {
			throw new EJBRemoteException(err);
		}
	}

}
