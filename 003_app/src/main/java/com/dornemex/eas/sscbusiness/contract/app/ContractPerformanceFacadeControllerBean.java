/*
 * Keeps a tree of contract performance records, one node per business bill, linked by dataKey and
 * parentKey and labelled by a longNumber path joined with "!". Contracts sit at the root,
 * settlements under contracts, other bills under settlements and receiving bills under other
 * bills. The other, receiving and settlement saves create a node under its parent when no node has
 * the bill's number, and then pass the bill's amount to recalculatedAmount, which adds it to that
 * node and walks up to its ancestors. Each reverse method first writes a reverse log entry from
 * the bill's fields and then reruns the matching save. Invoice saves update the settlement bill's
 * invoice fields and charge the amount to the other bill and contract nodes.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitCollection;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryCollection;
import com.dornemex.eas.fi.arap.DisposerActionEnum;
import com.dornemex.eas.fi.cas.ReceivingBillEntryCollection;
import com.dornemex.eas.fi.cas.ReceivingBillInfo;
import com.dornemex.eas.sscbusiness.contract.BillException;
import com.dornemex.eas.sscbusiness.contract.BillType;
import com.dornemex.eas.sscbusiness.contract.ConPerfLevelEnum;
import com.dornemex.eas.sscbusiness.contract.ContractFactory;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceFactory;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceInfo;
import com.dornemex.eas.sscbusiness.contract.ReverseLogFactory;
import com.dornemex.eas.sscbusiness.contract.ReverseLogInfo;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class ContractPerformanceFacadeControllerBean extends AbstractContractPerformanceFacadeControllerBean
{
	private static final long serialVersionUID = 4411352445574469663L;
	private static Logger logger =Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractPerformanceFacadeControllerBean");
    /**
     * Returns every descendant of the node whose dataKey equals number. It reads that node's
     * longNumber and matches every longNumber that starts with it plus "!", so for "C1" it finds
     * "C1!S1" and "C1!S1!O1" but not "C10". Descending order lists a deeper path before its own
     * prefix.
     */
    protected IObjectCollection _getChildData(Context ctx, String number, int level) throws BOSException, EASBizException
    {
        ContractPerformanceInfo contractPerformanceInfo = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("select longNumber where dataKey = '"+escapeOqlLiteral(number) +"'");
        String oql = "where longNumber like '"+escapeOqlLiteral(contractPerformanceInfo.getLongNumber())+"!%' order by longNumber desc";
       
        return ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceCollection(oql);
    }
    
    /**
     * Writes the reverse log entry first, then reruns _saveOther with the given state. That sets
     * the node's state and passes the bill amount to recalculatedAmount again.
     */
    protected void _reverseOtherAmt(Context ctx, IObjectValue otherInfo, int state) throws BOSException, EASBizException
    {
    	this.addReverseLog(ctx, otherInfo);
    	_saveOther(ctx, otherInfo, state);
    }
    
    /**
     * Same order as _reverseOtherAmt: the reverse log entry comes first, then _saveReceiving sets
     * the receiving state and adds the amount again.
     */
    protected void _reverseReceivingAmt(Context ctx, IObjectValue receivingInfo, int state) throws BOSException, EASBizException
    {
    	this.addReverseLog(ctx, receivingInfo);
    	_saveReceiving(ctx, receivingInfo, state);
    }
    
    /**
     * Copies the bill's id, number, bizDate, amount and sourceBillId into a new reverse log
     * record. A blank id or number throws BillException before anything is written. A failure
     * while building or adding the record is only logged, so the caller's resave still runs.
     */
    private void addReverseLog(Context ctx,IObjectValue model) throws EASBizException{
    	String billId = model.get("id").toString();
    	if(StringUtils.isBlank(billId)) {
    		throw new BillException(BillException.IDNULL);
    	}
    	
    	String billNumber =(String)model.get("number");
    	if(StringUtils.isBlank(billNumber)) {
    		throw new BillException(BillException.NUMBERNULL);
    	}
    	
    	String srcBillId =model.get("sourceBillId") ==null ?null:(String)model.get("sourceBillId");
    	
    	try {
    		ReverseLogInfo info = new ReverseLogInfo();
    		info.setBillId(billId);
    		info.setBillNumber(billNumber);
    		info.setBillDate((Date)model.get("bizDate"));
    		info.setBillAmount((BigDecimal)model.get("amount"));
    		info.setSrcBillId(srcBillId);
    		
			ReverseLogFactory.getLocalInstance(ctx).addnew(info);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
    }
    
    
    protected IObjectCollection _getGraduallyData(Context ctx, Map params) throws BOSException, EASBizException
    {
        
        return null;
    }
    
    protected IObjectCollection _getSiblingData(Context ctx, Map params) throws BOSException, EASBizException
    {
        
        return null;
    }
    
    /**
     * Finds the node by contract number. An existing node gets the new fixed and estimated
     * amounts, and its unpaid amount becomes fixed minus received: 1000 fixed and 300 received
     * leaves 700. A new node becomes a root leaf whose longNumber is the contract number and whose
     * dataKey is the contract id, which settlement nodes later use as their parentKey. No amount
     * goes to recalculatedAmount here.
     */
    protected IObjectPK _saveContract(Context ctx, IObjectValue contractInfo) throws BOSException, EASBizException
    {
        IObjectPK pk = null;
        ContractInfo tempInfo = (ContractInfo) contractInfo;
        String dataKey = tempInfo.getId().toString();
        String cNumber = tempInfo.getNumber(); 
           
        String oql = "where cNumber = '"+escapeOqlLiteral(cNumber)+"'";
        if(ContractPerformanceFactory.getLocalInstance(ctx).exists(oql)){
        	ContractPerformanceInfo info = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo(oql);
            info.setCFixAmount(tempInfo.getFixAmount());
            info.setCUnpaidAmount(tempInfo.getFixAmount());
            info.setCEstimateAmount(tempInfo.getComputeAmount());
            info.setCUnpaidAmount(tempInfo.getFixAmount().subtract(null==info.getRbAmount()?new BigDecimal(0):info.getRbAmount()));
            pk = new ObjectUuidPK(info.getId());
            ContractPerformanceFactory.getLocalInstance(ctx).update(pk, info);
        }else{
        	 ContractPerformanceInfo info = new ContractPerformanceInfo();
        	 info.setLevel(ConPerfLevelEnum.Contract);
        	 info.setDataDate(tempInfo.getStartDate());
        	 info.setLongNumber(cNumber);
        	 info.setDataKey(dataKey);
        	 info.setParentKey(null);
        	 info.setIsLeaf(true);
        	 // Other and receiving nodes created further down copy their share center from their
        	 // parent node.
        	 info.setShareCenterId(tempInfo.getScOrg().getId().toString());
        	 
        	 info.setCNumber(cNumber);
             info.setCFixAmount(tempInfo.getFixAmount());
             info.setCEstimateAmount(tempInfo.getComputeAmount());
             info.setCUnpaidAmount(tempInfo.getFixAmount());
        	 pk = ContractPerformanceFactory.getLocalInstance(ctx).addnew(info);
        }
        
        return pk;
    }
    
    protected IObjectPK _saveContractDetail(Context ctx, IObjectValue contractDetailInfo) throws BOSException, EASBizException
    {
        
        return null;
    }
    
    /**
     * The parent is the source bill of the first entry, which is a settlement node's dataKey. With
     * no entries, parentId stays empty and the parent lookup uses an empty key. A new node's
     * longNumber extends the parent's, so "C1!S1" plus "O1" gives "C1!S1!O1". An existing node
     * only gets its state. In both cases the full amount is passed on, and the returned key is
     * null when the node already existed.
     */
    protected IObjectPK _saveOther(Context ctx, IObjectValue otherInfo, int state) throws BOSException, EASBizException
    {
        IObjectPK pk = null;
        OtherBillInfo tempInfo = (OtherBillInfo) otherInfo;
        String parentId ="";
        OtherBillentryCollection colls = tempInfo.getEntry();
        if(null!=colls&&colls.size()>0){
        	parentId = colls.get(0).getSourceBillId();
        }
        
        
        
        String dataKey = tempInfo.getId().toString();
        String obNumber = tempInfo.getNumber();
        BigDecimal amount = tempInfo.getAmount();
        
        String oql = "where obNumber = '"+escapeOqlLiteral(obNumber)+"'";
        
        if(!ContractPerformanceFactory.getLocalInstance(ctx).exists(oql)){
        	ContractPerformanceInfo parentInfo =ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(parentId)+"'");
       	 ContractPerformanceInfo info = new ContractPerformanceInfo();
       	 info.setLevel(ConPerfLevelEnum.Other);
       	 info.setDataDate(tempInfo.getBizDate());
       	 info.setDataKey(dataKey);
       	 info.setParentKey(parentId);
       	 info.setIsLeaf(true);
       	 info.setLongNumber(parentInfo.getLongNumber()+"!"+obNumber);
       	 info.setShareCenterId(parentInfo.getShareCenterId());
       	 
       	 // The state int is mapped through the arap DisposerActionEnum. Receiving nodes use the
       	 // cas package's enum instead.
       	 info.setObState(DisposerActionEnum.getEnum(state));
       	 info.setObNumber(obNumber);
       	 
       	 pk = ContractPerformanceFactory.getLocalInstance(ctx).addnew(info);
       }else{
       	 ContractPerformanceInfo contractPerformanceInfo = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo(oql);
       	 contractPerformanceInfo.setObState(DisposerActionEnum.getEnum(state));
       		 ContractPerformanceFactory.getLocalInstance(ctx).save(contractPerformanceInfo);
       }
        recalculatedAmount(ctx, BillType.Other, dataKey, amount);
        return pk;
    }
    
    /**
     * Follows the same flow as _saveOther. Here the first entry's source bill is an other bill
     * node, so with a complete chain the longNumber reads contract!settlement!other!receiving. An
     * existing node only has its receiving state replaced.
     */
    protected IObjectPK _saveReceiving(Context ctx, IObjectValue receivingInfo,int state) throws BOSException, EASBizException
    {
        IObjectPK pk = null;
        ReceivingBillInfo tempInfo = (ReceivingBillInfo) receivingInfo;
        String rbNumber = tempInfo.getNumber(); 
        String parentId ="";
        ReceivingBillEntryCollection colls = tempInfo.getEntries();
        if(null!=colls&&colls.size()>0){
        	parentId = colls.get(0).getSourceBillId();
        }
        
        String dataKey = tempInfo.getId().toString();
        BigDecimal amount = tempInfo.getAmount();
        
        String oql = "where rbNumber = '"+escapeOqlLiteral(rbNumber)+"'";
        if(!ContractPerformanceFactory.getLocalInstance(ctx).exists(oql)){
        	 ContractPerformanceInfo parentInfo =ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(parentId)+"'");
        	 ContractPerformanceInfo info = new ContractPerformanceInfo();
        	 info.setLevel(ConPerfLevelEnum.Receiving);
        	 info.setDataDate(tempInfo.getBizDate());
        	 info.setDataKey(dataKey);
        	 info.setIsLeaf(true);
        	 info.setParentKey(parentId);
        	 
        	 info.setLongNumber(parentInfo.getLongNumber()+"!"+rbNumber);
        	 info.setShareCenterId(parentInfo.getShareCenterId());
        	 
        	 
        	 info.setRbState(com.dornemex.eas.fi.cas.DisposerActionEnum.getEnum(state));
        	 info.setRbNumber(rbNumber);
        	 
        	 
        	 pk = ContractPerformanceFactory.getLocalInstance(ctx).addnew(info);
        }else{
       	ContractPerformanceInfo contractPerformanceInfo = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo(oql);
    	contractPerformanceInfo.setRbState(com.dornemex.eas.fi.cas.DisposerActionEnum.getEnum(state));
    		ContractPerformanceFactory.getLocalInstance(ctx).save(contractPerformanceInfo);
       }
        
        recalculatedAmount(ctx, BillType.Receiving, dataKey, amount);
        
        return pk;
    }
    
    /**
     * The parent contract is the settlement's contract reference when its id is non-blank;
     * otherwise it is a contract with the same number in the current org unit. If neither exists,
     * the node becomes a root. Unlike other and receiving bills, an existing node is left
     * unchanged, yet its tax-checked amount still goes to recalculatedAmount.
     */
    protected IObjectPK _saveSettlement(Context ctx, IObjectValue settlementInfo) throws BOSException, EASBizException
    {
        IObjectPK pk = null;
        SettlementBillInfo tempInfo = (SettlementBillInfo) settlementInfo;
        String sbNumber = tempInfo.getNumber(); 
        String parentId ="";
        // the current org unit serves as the share center
        String shareCenterId = ((FullOrgUnitInfo)ctx.get("CurOU")).getId().toString();
        
        String  cNumber= tempInfo.getContractNumber();
        if(null!=tempInfo.getContract()&& StringUtils.isNotBlank(tempInfo.getContract().getId().toString())){
        	parentId = tempInfo.getContract().getId().toString();
        }else{
        	// Scoping the lookup to the share center keeps equal contract numbers in different org
        	// units from matching.
        	String oql = "where number = '" +escapeOqlLiteral(cNumber) +"' and scOrg.id = '"+escapeOqlLiteral(shareCenterId)+"'";
        	if(ContractFactory.getLocalInstance(ctx).exists(oql)){
        		  ContractInfo contractInfo = ContractFactory.getLocalInstance(ctx).getContractInfo(oql);
                  parentId = contractInfo.getId().toString();	
        	}
        }
        String dataKey = tempInfo.getId().toString();
        BigDecimal amount = tempInfo.getTaxCheckedAmount();
        String oql = "where sbNumber = '"+escapeOqlLiteral(sbNumber)+"'";
        if(!ContractPerformanceFactory.getLocalInstance(ctx).exists(oql)){
        	 ContractPerformanceInfo info = new ContractPerformanceInfo();
        	 info.setLevel(ConPerfLevelEnum.Settlement);
        	 info.setDataDate(tempInfo.getBizDate());
        	 info.setDataKey(dataKey);
        	 info.setIsLeaf(true);
        	 info.setShareCenterId(shareCenterId);
        	 
        	 // The prefix is the contract number, which is the contract node's own longNumber from
        	 // _saveContract, giving for example "C1!S1". Without a parent, the settlement number
        	 // alone makes a root path.
        	 if(StringUtils.isNotBlank(parentId)){
         		info.setParentKey(parentId);
         		info.setLongNumber(cNumber+"!"+sbNumber);
         	 }else{
         		info.setParentKey(null);
         		info.setLongNumber(sbNumber);
         	 }
        	 info.setSbNumber(sbNumber);
        	 pk = ContractPerformanceFactory.getLocalInstance(ctx).addnew(info);
         }
        
        recalculatedAmount(ctx, BillType.Settlement, dataKey, amount);
        
        return pk;
    }
    
    /**
     * Rolls a bill's amount into the performance tree. Every call adds the amount again, so a
     * repeated save of the same bill counts it twice. A null stored total counts as zero, so the
     * first amount becomes the total. A failed lookup or update is logged and thrown, so the
     * caller's save fails and its transaction is rolled back.
     */
    private void recalculatedAmount(Context ctx,BillType billType,String dataKey ,BigDecimal amount) throws BOSException, EASBizException{
    	try {
    		BigDecimal rbAmount = new BigDecimal(0);
    		BigDecimal iAmount = new BigDecimal(0);
    		
    	// Other falls through to Settlement and Settlement falls through to Contract. Each step
    	// writes its node and moves dataKey to the parent, so an Other amount reaches the
    	// settlement and contract nodes. Receiving and Invoke walk the tree themselves and break.
    	switch (billType)
    	{
    	case Receiving:
    		
    		 ContractPerformanceInfo receiving = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(dataKey)+"'");
    		 // The receiving node's received total grows by this amount: 100 stored plus 50 gives
    		 // 150.
    		 rbAmount = receiving.getRbAmount()==null?amount:receiving.getRbAmount().add(amount);
    		 receiving.setRbAmount(rbAmount);
    		 
    		 // Writes only rbAmount and lastUpdateTime, so fields not loaded or not changed keep
    		 // their stored values.
    		 this.updateRecordPartial(ctx, receiving, "rbAmount");
    		 
    		 // walk up the tree: receiving -> other bill -> settlement -> contract
    		 dataKey =receiving.getParentKey();
    		 // Only parentKey is selected, because the other bill node is needed just to reach its
    		 // settlement.
    		 ContractPerformanceInfo otherBill = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("select parentKey where dataKey='"+escapeOqlLiteral(receiving.getParentKey())+"'");
    		 ContractPerformanceInfo settlementBill = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("select where dataKey='"+escapeOqlLiteral(otherBill.getParentKey())+"'");
    		 // The settlement's unpaid amount drops by the received amount. There is no null
    		 // fallback here, so the settlement needs an sbUnpaidAmount from an earlier settlement
    		 // recalculation.
    		 settlementBill.setSbUnpaidAmount(settlementBill.getSbUnpaidAmount().subtract(amount));
    		 this.updateRecordPartial(ctx, settlementBill, "sbUnpaidAmount");
    		
    		  // A settlement without a parent contract is a root, so the walk stops there.
    		  if(!StringUtils.isEmpty(settlementBill.getParentKey())){
	         	ContractPerformanceInfo contractBill = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("select where dataKey='"+escapeOqlLiteral(settlementBill.getParentKey())+"'");
	         	// A null stored value counts as zero, so a first receipt of 50 leaves -50 unpaid
	         	// while the received total becomes 50.
	         	contractBill.setIUnpaidAmount(contractBill.getIUnpaidAmount()==null?amount.negate():(contractBill.getIUnpaidAmount().subtract(amount)));
	         	contractBill.setCUnpaidAmount(contractBill.getCUnpaidAmount()==null?amount.negate():(contractBill.getCUnpaidAmount().subtract(amount)));
	         	contractBill.setRbAmount(contractBill.getRbAmount()==null?amount:contractBill.getRbAmount().add(amount));
	         	this.updateRecordPartial(ctx, contractBill, "iUnpaidAmount","cUnpaidAmount","rbAmount");
    		  }
    		  break;
		case Invoke:
			if(billType==BillType.Invoke){
				 // Here dataKey is the other bill's id passed from _saveInvoice. Its unpaid amount
				 // is reduced by this invoice.
				 ContractPerformanceInfo otherBill_ = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(dataKey)+"'");
				 // Falls back to obAmount when no unpaid total is stored: obAmount 500 with an
				 // invoice of 120 gives 380.
				 otherBill_.setObUnpaidAmount(otherBill_.getObUnpaidAmount()==null?otherBill_.getObAmount().subtract(amount):otherBill_.getObUnpaidAmount().subtract(amount));
				 ContractPerformanceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(otherBill_.getId()),otherBill_); 
				 
				 ContractPerformanceInfo settlementBill_ = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("select parentKey where dataKey = '"+escapeOqlLiteral(otherBill_.getParentKey())+"'");
	             String contractDataKey = settlementBill_.getParentKey();
	             if(!StringUtils.isEmpty(settlementBill_.getParentKey())){
		             ContractPerformanceInfo contractBill_ = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(contractDataKey)+"'");
		             // iUnpaidAmount rises with each invoice here and falls with each receipt in
		             // the Receiving case, so it holds invoiced but unreceived money.
		             contractBill_.setCPriceTax(contractBill_.getCPriceTax()==null?amount:contractBill_.getCPriceTax().add(amount));
		             contractBill_.setIUnpaidAmount(contractBill_.getIUnpaidAmount()==null?amount:contractBill_.getIUnpaidAmount().add(amount));
		             this.updateRecordPartial(ctx, contractBill_, "cPriceTax","iUnpaidAmount");
	             }
			}
			break;
		case Other:
			 // The other bill node's total and unpaid amounts both grow by the amount: 200 stored
			 // plus 50 gives 250 for each. A null total starts at the amount.
			 ContractPerformanceInfo other = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(dataKey)+"'");
			if("Other".equals(billType.getName())){
	    		BigDecimal obAmount = other.getObAmount()==null?amount:(other.getObAmount().add(amount));
	    		other.setObAmount(obAmount);
	    		BigDecimal obUnpaidAmount = other.getObUnpaidAmount()==null?amount:(other.getObUnpaidAmount().add(amount));
	        	other.setObUnpaidAmount(obUnpaidAmount);
    		}
    	// The whole record is updated. dataKey then moves to the settlement, and with no break
    	// control continues into the Settlement case.
    	ContractPerformanceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(other.getId()),other);
    	 dataKey =other.getParentKey();
    	case Settlement:
    		 ContractPerformanceInfo settlement = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(dataKey)+"'");
    		// For an Other bill, the settlement's amounts are unchanged, but the record is still
    		// rewritten in full before the walk moves to the contract.
    		if("Settlement".equals(billType.getName())){
	    		BigDecimal sbAmount = settlement.getSbAmount()==null?amount:(settlement.getSbAmount().add(amount));
	    		settlement.setSbAmount(sbAmount);
	    		BigDecimal sbUnpaidAmount = settlement.getSbUnpaidAmount()==null?amount:(settlement.getSbUnpaidAmount().add(amount));
	    		settlement.setSbUnpaidAmount(sbUnpaidAmount);
    		}
    		
    		ContractPerformanceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(settlement.getId()),settlement);
    		 // dataKey becomes the contract's key, or empty for a root settlement.
    		 dataKey =settlement.getParentKey();
    		
    	case Contract:
    		// An empty key means there is no contract above, so nothing more is updated.
    		if(StringUtils.isEmpty(dataKey)){
    			break;
    		}
    		 ContractPerformanceInfo contract = ContractPerformanceFactory.getLocalInstance(ctx).getContractPerformanceInfo("where dataKey='"+escapeOqlLiteral(dataKey)+"'");
    		if("Receiving".equals(billType.getName())){
    			rbAmount = contract.getRbAmount()==null?amount:contract.getRbAmount().add(amount);
    			contract.setRbAmount(rbAmount);
    			contract.setCUnpaidAmount(contract.getCUnpaidAmount().subtract(amount));
    	        contract.setIUnpaidAmount(contract.getIUnpaidAmount().subtract(amount));
			}
			
			if("Invoke".equals(billType.getName())){
				iAmount = contract.getIAmount()==null?amount:contract.getIAmount().add(amount);
				contract.setIAmount(iAmount);
				contract.setIUnpaidAmount(contract.getIUnpaidAmount().add(amount));
				contract.setIsLeaf(false);
			}
				
			// An Other amount adds to the contract's obAmount. A Settlement amount adds to
			// sbAmount and marks the contract as no longer a leaf, since it now has a child.
			if("Other".equals(billType.getName())){
	    		BigDecimal obAmount = contract.getObAmount()==null?amount:(contract.getObAmount().add(amount));
	        	contract.setObAmount(obAmount);
	    	}
    		if("Settlement".equals(billType.getName())){
    			BigDecimal sbAmount = contract.getSbAmount()==null?amount:(contract.getSbAmount().add(amount));
    			contract.setSbAmount(sbAmount);
    			contract.setIsLeaf(false);
    		}
    		ContractPerformanceFactory.getLocalInstance(ctx).update(new ObjectUuidPK(contract.getId()),contract);
    		 break;
		default:
			break;
    	}
		} catch (EASBizException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
    }
    

    
	@Override
	protected void _reverseContractAmt(Context ctx, IObjectValue contractInfo)
			throws BOSException, EASBizException {
    	// addReverseLog reads the "amount" key, so the contract's fixed amount is copied there to
    	// be logged.
    	contractInfo.put("amount", contractInfo.get("fixAmount"));
    	this.addReverseLog(ctx, contractInfo);
		// The contract resave does no amount roll-up. It only refreshes or creates the contract
		// node.
		this._saveContract(ctx, contractInfo);
		
	}

	@Override
	protected void _reverseSettlementAmt(Context ctx, IObjectValue settlementInfo)
			throws BOSException, EASBizException {
    	this.addReverseLog(ctx, settlementInfo);
		// The resave passes taxCheckedAmount to recalculatedAmount again, whether or not the node
		// exists.
		this._saveSettlement(ctx, settlementInfo);
		
	}

	@Override
	protected void _reverseContractDetailAmt(Context ctx, IObjectValue contractDetailInfo)
			throws BOSException, EASBizException {
		// As with contracts, the fixed amount is copied into "amount" so the reverse log records
		// it.
		contractDetailInfo.put("amount", contractDetailInfo.get("fixAmount"));
    	this.addReverseLog(ctx, contractDetailInfo);
		this._saveContractDetail(ctx, contractDetailInfo);
	}

	@Override
	protected void _reverseInvoiceAmt(Context ctx, IObjectValue invoiceInfo)
			throws BOSException, EASBizException {
		this.addReverseLog(ctx, invoiceInfo);
		// The resave toggles the invoice number in the settlement's lists, so reversing an already
		// listed invoice removes it, while amounts are still added.
		this._saveInvoice(ctx, invoiceInfo);
	}

	/**
	 * Updates the settlement bill named by settlementBillId with the invoice's details and totals.
	 * It then charges priceTaxTotal to the other bill node named by otherBillId through
	 * recalculatedAmount. pk is never assigned, so the method returns null.
	 */
	@Override
	protected IObjectPK _saveInvoice(Context ctx, IObjectValue invoiceInfo)
			throws BOSException, EASBizException {
		IObjectPK pk = null;
		String parentId = invoiceInfo.get("settlementBillId").toString();
		invoiceInfo.get("id").toString();
		String iNumber = invoiceInfo.get("invoiceNumber").toString();
		BigDecimal amount = new BigDecimal(invoiceInfo.get("priceTaxTotal").toString());
		String oql = "where iNumber = '"+escapeOqlLiteral(iNumber)+"'";
		
		SettlementBillInfo settlementBillInfo = SettlementBillFactory.getLocalInstance(ctx).getSettlementBillInfo("where id='"+escapeOqlLiteral(parentId)+"'");
		// Invoice numbers, invoice codes, postal codes and courier numbers are kept as comma lists
		// toggled by getTargetStr. Date, taker and contact fields are simply overwritten.
		settlementBillInfo.setINumbers(this.getTargetStr(iNumber, settlementBillInfo.getINumbers()));
		settlementBillInfo.setICodes(this.getTargetStr(invoiceInfo.get("invoiceNo").toString(), settlementBillInfo.getICodes()));
		settlementBillInfo.setInvoiceDate((Date)invoiceInfo.get("invoiceDate"));
		settlementBillInfo.setItaker((UserInfo)invoiceInfo.get("drawer"));
		settlementBillInfo.setItakerTel((String)invoiceInfo.get("recBillPhone"));
		settlementBillInfo.setItakerAddr((String)invoiceInfo.get("recBillAdress"));
		settlementBillInfo.setIpostalCode(this.getTargetStr((String)invoiceInfo.get("mailNumber"), settlementBillInfo.getIpostalCode()));
		
		
		// The issuing org's name is set only when that org exists; otherwise the previous taker
		// org stays.
		FullOrgUnitCollection orgUnitCollection = FullOrgUnitFactory.getLocalInstance(ctx).getFullOrgUnitCollection("select name where id = '"+escapeOqlLiteral(invoiceInfo.get("makeInvoiceOrgID"))+"'");
		if(!orgUnitCollection.isEmpty()){
			settlementBillInfo.setItakerOrg(orgUnitCollection.get(0).getName());
		}
		settlementBillInfo.setItakerMail((String)invoiceInfo.get("recBillEmail"));
		settlementBillInfo.setICourierNumber(this.getTargetStr((String)invoiceInfo.get("expressBillNum"), settlementBillInfo.getICourierNumber()));
		settlementBillInfo.setIPostDate((Date)invoiceInfo.get("mailDate"));
		// A null invoiced total counts as zero, so the first invoice's priceTaxTotal becomes the
		// total.
		BigDecimal iamount =settlementBillInfo.getIAmount()==null? (BigDecimal)invoiceInfo.get("priceTaxTotal"): settlementBillInfo.getIAmount().add((BigDecimal)invoiceInfo.get("priceTaxTotal")) ;
		settlementBillInfo.setIAmount(iamount);
		SettlementBillFactory.getLocalInstance(ctx).save(settlementBillInfo);
		
		String otherBillId = invoiceInfo.get("otherBillId").toString();
		recalculatedAmount(ctx, BillType.Invoke, otherBillId, amount);
		return pk;
	}
	
	/**
	 * Toggles newStr in the comma list oldStr. An empty oldStr gives newStr, an empty newStr keeps
	 * oldStr, a listed entry is removed and an unlisted one appended. Wrapping in commas matches
	 * whole entries only. So "A,B" with "B" becomes ",A," and then "A". "A" with "A" becomes ""
	 * through the Math.max guard. "A,B" with "C" becomes "A,B,C", and "AB" with "A" gives "AB,A".
	 */
	private String getTargetStr(String newStr,String oldStr){
		String detStr = "";
		if(StringUtils.isEmpty(oldStr)){
			detStr = newStr;
		}else if(StringUtils.isEmpty(newStr)){
			detStr = oldStr;
		}else if((","+oldStr+",").contains(","+newStr+",")){
			detStr = (","+oldStr+",").replace(","+newStr+",", ",");
			detStr = detStr.substring(1, Math.max(1, detStr.length()-1));
		}else{
			detStr = oldStr+ ","+newStr;
		}
		return detStr;
	}
	
	/**
	 * Doubles each single quote so a quote inside the value stays part of the quoted OQL literal;
	 * "it's" becomes "it''s". String.valueOf turns null into the text "null".
	 */
	private static String escapeOqlLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	
	
	/**
	 * Writes only the named properties plus lastUpdateTime, stamped with the current time. A
	 * caller-passed lastUpdateTime is filtered out so the selector lists it once. Unlike update,
	 * unlisted fields keep their stored values even when the object was loaded with a narrow
	 * select.
	 */
	private void updateRecordPartial(Context ctx, ContractPerformanceInfo contractPerformanceInfo,String... property) throws BOSException,EASBizException
	{
		SelectorItemCollection selectorItemCollection = new SelectorItemCollection(); 
		String lastUpdateTimePro ="lastUpdateTime";
		for (int i = 0; i < property.length; i++)
		{
			if(!lastUpdateTimePro.equals(property[i])){
				selectorItemCollection.add(property[i]);
			}
		}
		contractPerformanceInfo.setLastUpdateTime(new Timestamp(System.currentTimeMillis()));
		selectorItemCollection.add(lastUpdateTimePro);
		ContractPerformanceFactory.getLocalInstance(ctx).updatePartial(contractPerformanceInfo, selectorItemCollection);
	}

}
