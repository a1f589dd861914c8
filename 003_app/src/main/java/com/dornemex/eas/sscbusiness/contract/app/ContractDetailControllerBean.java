/*
 * Saves and submits contract detail bills, rolling each submitted detail into a contract record.
 * Both _save and _submit first check the party-A organisation through PermissionOrgUtil and then
 * let setAmount total the entry amounts. _save clears the contract link and stores the bill.
 * _submit calls setContract to find or create the matching contract, add the totals to it and link
 * it, then stores the bill and asks the performance facade to recompute the linked contract's
 * amounts. setAmount must run before setContract, which reads the header totals.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.sscbusiness.contract.ContractCollection;
import com.dornemex.eas.sscbusiness.contract.ContractFactory;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceFacadeFactory;
import com.dornemex.eas.sscbusiness.contract.tool.PermissionOrgUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.log4j.Logger;

public class ContractDetailControllerBean extends AbstractContractDetailControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractDetailControllerBean");
    @Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
    	
    	ContractDetailInfo info = (ContractDetailInfo) model;
    	
    	PermissionOrgUtil.checkIsallotCompanyOrg(ctx,info.getPartAOrg().getId().toString());
    	
    	//计算金额
    	setAmount(model);
    	//更新合同
    	setContract(ctx, model);
    		
			IObjectPK pk = super._submit(ctx, (CoreBaseInfo)model);
			//触发合同金额
			ContractPerformanceFacadeFactory.getLocalInstance(ctx).reverseContractAmt(((ContractDetailInfo)model).getContract());
			
			return pk;
	}
    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
    	
    	ContractDetailInfo info = (ContractDetailInfo) model;
    	
    	PermissionOrgUtil.checkIsallotCompanyOrg(ctx,info.getPartAOrg().getId().toString());
		
    	// A plain save never links or changes a contract, because only the submit path calls
    	// setContract.
    	info.setContract(null);;
    	
    	setAmount(info);
			return super._save(ctx, info);
	}
    
    /**
     * 归类计算单据级一次性总价和分摊单价
     * @param model
     */
    private void setAmount(IObjectValue model) {
    	
    	ContractDetailInfo info = (ContractDetailInfo) model;
		
		ContractDetailEntryCollection entries = info.getEntries();
		BigDecimal fixAmount = new BigDecimal(0);
		BigDecimal computeAmount = new BigDecimal(0);;
		
		// Null entry amounts count as zero, both in the header totals and in the per-cycle amount.
		for (int i = 0; i < entries.size(); i++) {
			BigDecimal fixAmountEntry = entries.get(i).getFixAmount()==null?new BigDecimal(0):entries.get(i).getFixAmount();
			BigDecimal computeAmountEntry = entries.get(i).getComputeAmount()==null?new BigDecimal(0):entries.get(i).getComputeAmount();
			fixAmount = fixAmount.add(fixAmountEntry);
			computeAmount = computeAmount.add(computeAmountEntry);
			
			//拆分结算周期费用
			int settlementCycle = entries.get(i).getSettlementCycle().getValue();
			// The entry total is split across the settlement cycle value and rounded half-up to
			// two decimals: fix 100 plus compute 50 with a cycle of 4 gives 150 / 4 = 37.50. A
			// cycle value of zero makes divide throw ArithmeticException.
			BigDecimal settlementCycleAmount = fixAmountEntry.add(computeAmountEntry).divide((new BigDecimal(settlementCycle)),2,RoundingMode.HALF_UP);
			entries.get(i).setSettlementCycleAmount(settlementCycleAmount);
		}
		info.setFixAmount(fixAmount);
		info.setComputeAmount(computeAmount);
		
		// The business date is reset to the current time on every save and submit.
		info.setBizDate(new Timestamp(new Date().getTime()));
	}
    
    private void setContract(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	
    	ContractDetailInfo info = (ContractDetailInfo) model;
    	
    	ContractInfo cInfo = info.getContract();
    	
    	// quotes in the contract number are doubled so the value stays inside the literal
    	String ctNumber = String.valueOf(info.getCtNumber()).replace("'", "''");
    	// Contracts match on number and on an scOrg equal to the detail's party-A org, so the same
    	// number under another org gives a separate contract.
    	ContractCollection contracts = ContractFactory.getLocalInstance(ctx).getContractCollection("where number = '"+ctNumber + "' and scOrg.id = '"+info.getPartAOrg().getId().toString()+"'");
    			
			if (contracts.isEmpty()) {
				cInfo = new ContractInfo();
				cInfo.setNumber(model.getString("ctNumber"));
				cInfo.setFixAmount(info.getFixAmount());
				cInfo.setComputeAmount(info.getComputeAmount());				
				
				cInfo.setStartDate(info.getStartDate());
				cInfo.setEndDate(info.getEndDate());
				
			} else {
				//详细信息中合同编码存在于合同中，则修改总价 			
					
					cInfo = contracts.get(0);
					
					// Each submit adds this detail's totals onto the contract's existing ones, so
					// the amounts build up across submits. The contract's stored amounts and dates
					// must be non-null.
					cInfo.setFixAmount(cInfo.getFixAmount().add(info.getFixAmount()));
					cInfo.setComputeAmount(cInfo.getComputeAmount().add(info.getComputeAmount()));
					
				//合同起止日期重置
				if (cInfo.getStartDate().after(info.getStartDate())) {
					cInfo.setStartDate(info.getStartDate());
				}
				if (cInfo.getEndDate().before(info.getEndDate())) {
					cInfo.setEndDate(info.getEndDate());
				}
				
			}
			
			cInfo.setScOrg(info.getPartAOrg());
			cInfo.setCompany(info.getCompany());
			// The contract is stored before the detail, so the link set below refers to a saved
			// record.
			ContractFactory.getLocalInstance(ctx).save(cInfo);
			
			info.setContract(cInfo);
		}
    
}
