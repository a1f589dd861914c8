/*
 * Overrides four submit entry points so that each one first runs the inherited submit and then
 * calls reverseContractAmt on a local ContractPerformanceFacade instance for every submitted
 * ContractInfo. Two of the overrides handle a single model, with or without a key, and two handle
 * a collection. Each returns the parent's result unchanged.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceFacadeFactory;

import org.apache.log4j.Logger;

public class ContractControllerBean extends AbstractContractControllerBean
{
    private static final long serialVersionUID = -4741663129455850683L;
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractControllerBean");

    /**
     * 批量提交并反填充ContractAmt
     */
    public Result submit(Context ctx, CoreBaseCollection colls) throws BOSException, EASBizException {
    	// The parent submit runs first, so reverseContractAmt sees only contracts that were
    	// already submitted; if the parent throws, no amount is reversed.
    	Result result = super.submit(ctx, colls);
		// A null or empty collection still goes to the parent submit but skips the per-element
		// step.
		if (null != colls && !colls.isEmpty()) {
    		for (int i = 0; i < colls.size(); i++) {
    			// Every element must be a ContractInfo, or this cast throws a ClassCastException
    			// after the parent submit has already run.
    			ContractInfo contractInfo = (ContractInfo) colls.get(i);
    			// A facade instance is fetched for each element; with three contracts,
    			// reverseContractAmt runs three times, in index order.
    			ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseContractAmt(contractInfo);
    		}
    	}
    	return result;
	}

    /**
     * 提交并反填充ContractAmt
     */
	public void submit(Context ctx, IObjectPK pk, CoreBaseInfo model)
			throws BOSException, EASBizException {
		super.submit(ctx, pk, model);
		// The model must be a ContractInfo, because the cast runs after the parent has saved it.
		ContractInfo contractInfo = (ContractInfo) model;
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseContractAmt(contractInfo);
	}

	/**
	 * 提交并反填充ContractAmt
	 */
	public IObjectPK submit(Context ctx, CoreBaseInfo model)
			throws BOSException, EASBizException {
		IObjectPK pk = super.submit(ctx, model);
		ContractInfo contractInfo = (ContractInfo) model;
		ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseContractAmt(contractInfo);
		return pk;
	}

	/**
	 * 批量提交并反填充ContractAmt
	 */
	public IObjectPK[] submitBatchData(Context ctx, CoreBaseCollection colls)
			throws BOSException, EASBizException {
		// Same post-step as the collection submit, but it returns the parent's key array
		// unchanged.
		IObjectPK[] pks = super.submitBatchData(ctx, colls);
		if (null != colls && !colls.isEmpty()) {
    		for (int i = 0; i < colls.size(); i++) {
    			ContractInfo contractInfo = (ContractInfo) colls.get(i);
    			ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseContractAmt(contractInfo);
    		}
    	}
		return pks;
	}
}
