/*
 * Moves a contract detail bill between approval states and keeps its parent contract's totals in
 * step. Audit pass, audit reject, reverse audit, discard, reverse discard and callback each write
 * three fields: the new state, an auditor and the current time as last-update time. Each uses a
 * partial update limited to those fields. Discard and reverse discard then reload the detail's fix
 * and compute amounts together with its contract, subtract or add them on the contract's totals,
 * and save the contract. Reverse audit first checks the workflow reference table and refuses if
 * the bill has a process instance.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sscbusiness.contract.BillStateEnum;
import com.dornemex.eas.sscbusiness.contract.ContractFactory;
import com.dornemex.eas.sscbusiness.contract.ContractInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.NumericExceptionSubItem;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.log4j.Logger;

public class ContractDetailReqFacadeControllerBean extends AbstractContractDetailReqFacadeControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sscbusiness.contract.app.ContractDetailReqFacadeControllerBean");
    
    @Override
    protected void _setAuditOK(Context ctx, BOSUuid billId) throws BOSException, EASBizException {
    	// The selector limits updatePartial to state, auditor and lastUpdateTime, so the other
    	// fields of the fresh value object, which are never set, are not written over the stored
    	// bill.
    	SelectorItemCollection sic=new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("state"));
    	sic.add(new SelectorItemInfo("auditor"));
    	sic.add(new SelectorItemInfo("lastUpdateTime"));
    	
    	// A new value object carries only the bill id, which picks the row to update, plus the
    	// three selected values; nothing is read from the database first.
    	ContractDetailInfo cdInfo=new ContractDetailInfo();
    	cdInfo.setId(billId);
    	cdInfo.setState(BillStateEnum.PASS);
    	cdInfo.setLastUpdateTime(new Timestamp(new Date().getTime()));
    	UserInfo uIf=new UserInfo();
    	// The caller is turned into a string and parsed back into a BOSUuid, so the caller's
    	// string form must be a valid id or the read fails before any update.
    	uIf.setId(BOSUuid.read(ctx.getCaller().toString()));
    	cdInfo.setAuditor(uIf);
    	
    	ContractDetailFactory.getLocalInstance(ctx).updatePartial(cdInfo, sic);
    }
    @Override
    protected void _setAuditNG(Context ctx, BOSUuid billId)
    		throws BOSException, EASBizException {
    	
    	SelectorItemCollection sic=new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("state"));
    	sic.add(new SelectorItemInfo("auditor"));
    	sic.add(new SelectorItemInfo("lastUpdateTime"));
    	
    	ContractDetailInfo cdInfo=new ContractDetailInfo();
    	cdInfo.setId(billId);
    	// Same steps as audit pass except the state written is UNPASS.
    	cdInfo.setState(BillStateEnum.UNPASS);
    	cdInfo.setLastUpdateTime(new Timestamp(new Date().getTime()));
    	UserInfo uIf=new UserInfo();
    	uIf.setId(BOSUuid.read(ctx.getCaller().toString()));
    	cdInfo.setAuditor(uIf);
    	
    	ContractDetailFactory.getLocalInstance(ctx).updatePartial(cdInfo, sic);
    }
    @Override
    protected void _reverseAudit(Context ctx, BOSUuid billId)
    		throws BOSException, EASBizException {
    	// Runs before any write, so a bill found in workflow keeps its state and auditor when the
    	// exception is thrown.
    	inWorkflow(ctx,billId);
    	SelectorItemCollection sic=new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("state"));
    	sic.add(new SelectorItemInfo("auditor"));
    	sic.add(new SelectorItemInfo("lastUpdateTime"));
    	
    	ContractDetailInfo cdInfo=new ContractDetailInfo();
    	cdInfo.setId(billId);
    	// Returns the bill to SAVE, but the auditor field is set to the caller performing the
    	// reversal rather than cleared.
    	cdInfo.setState(BillStateEnum.SAVE);
    	cdInfo.setLastUpdateTime(new Timestamp(new Date().getTime()));
    	UserInfo uIf=new UserInfo();
    	uIf.setId(BOSUuid.read(ctx.getCaller().toString()));
    	cdInfo.setAuditor(uIf);
    	
    	ContractDetailFactory.getLocalInstance(ctx).updatePartial(cdInfo, sic);
    	
    }
    @Override
    protected void _discard(Context ctx, BOSUuid billId) throws BOSException,
    		EASBizException {
    	SelectorItemCollection sic=new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("state"));
    	sic.add(new SelectorItemInfo("auditor"));
    	sic.add(new SelectorItemInfo("lastUpdateTime"));
    	
    	ContractDetailInfo cdInfo=new ContractDetailInfo();
    	cdInfo.setId(billId);
    	cdInfo.setLastUpdateTime(new Timestamp(new Date().getTime()));
    	cdInfo.setState(BillStateEnum.Invalid);
    	UserInfo uIf=new UserInfo();
    	uIf.setId(BOSUuid.read(ctx.getCaller().toString()));
    	cdInfo.setAuditor(uIf);
    	
    	// The state change is written before the contract totals are adjusted.
    	ContractDetailFactory.getLocalInstance(ctx).updatePartial(cdInfo, sic);
    	
    	
    	SelectorItemCollection csic=new SelectorItemCollection();
    	// contract.* loads every contract field, so the save below writes back a complete contract
    	// object rather than just the two amounts.
    	csic.add(new SelectorItemInfo("contract.*"));
    	csic.add(new SelectorItemInfo("fixAmount"));
    	csic.add(new SelectorItemInfo("computeAmount"));
    	ContractDetailInfo info=ContractDetailFactory.getLocalInstance(ctx).getContractDetailInfo(new ObjectUuidPK(billId), csic);
    	ContractInfo cInfo=info.getContract();
    	// Takes the detail's amounts off the contract's totals, e.g. contract fix amount 1000 with
    	// detail fix amount 300 becomes 700; compute amount is handled the same way.
    	cInfo.setFixAmount(cInfo.getFixAmount().subtract(info.getFixAmount()));
    	cInfo.setComputeAmount(cInfo.getComputeAmount().subtract(info.getComputeAmount()));
    	ContractFactory.getLocalInstance(ctx).save(cInfo);
    	
    }
    @Override
    protected void _reverseDiscard(Context ctx, BOSUuid billId)
    		throws BOSException, EASBizException {
    	SelectorItemCollection sic=new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("state"));
    	sic.add(new SelectorItemInfo("auditor"));
    	sic.add(new SelectorItemInfo("lastUpdateTime"));
    	
    	ContractDetailInfo cdInfo=new ContractDetailInfo();
    	cdInfo.setId(billId);
    	cdInfo.setLastUpdateTime(new Timestamp(new Date().getTime()));
    	// Reverse discard restores PASS regardless of the state the bill held before it was
    	// discarded.
    	cdInfo.setState(BillStateEnum.PASS);
    	UserInfo uIf=new UserInfo();
    	uIf.setId(BOSUuid.read(ctx.getCaller().toString()));
    	cdInfo.setAuditor(uIf);
    	
    	ContractDetailFactory.getLocalInstance(ctx).updatePartial(cdInfo, sic);
    	
    	
    	SelectorItemCollection csic=new SelectorItemCollection();
    	csic.add(new SelectorItemInfo("contract.*"));
    	csic.add(new SelectorItemInfo("fixAmount"));
    	csic.add(new SelectorItemInfo("computeAmount"));
    	ContractDetailInfo info=ContractDetailFactory.getLocalInstance(ctx).getContractDetailInfo(new ObjectUuidPK(billId), csic);
    	ContractInfo cInfo=info.getContract();
    	// Mirror of discard: adds the detail's amounts back, e.g. 700 plus 300 returns the
    	// contract fix amount to 1000.
    	cInfo.setFixAmount(cInfo.getFixAmount().add(info.getFixAmount()));
    	cInfo.setComputeAmount(cInfo.getComputeAmount().add(info.getComputeAmount()));
    	ContractFactory.getLocalInstance(ctx).save(cInfo);
    	
    }
    @Override
    protected void _callback(Context ctx, BOSUuid billId) throws BOSException,
    		EASBizException {
    	SelectorItemCollection sic=new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("state"));
    	sic.add(new SelectorItemInfo("auditor"));
    	sic.add(new SelectorItemInfo("lastUpdateTime"));
    	
    	ContractDetailInfo cdInfo=new ContractDetailInfo();
    	cdInfo.setId(billId);
    	cdInfo.setLastUpdateTime(new Timestamp(new Date().getTime()));
    	cdInfo.setState(BillStateEnum.CALLBACK);
    	// Because auditor is in the selector, the null set here is written, clearing the stored
    	// auditor.
    	cdInfo.setAuditor(null);
    	
    	ContractDetailFactory.getLocalInstance(ctx).updatePartial(cdInfo, sic);
    	
    }
    
    /**
     * Throws if the bill id appears in the workflow process-instance reference table, and returns
     * normally otherwise.
     */
    private void inWorkflow(Context ctx, BOSUuid billId) throws BOSException, EASBizException{
		   // Only whether a row exists matters, so one row is enough; the bill id is joined
		   // straight into the SQL text.
		   String sql = "SELECT top 1 FPROCINSTID  FROM t_wfr_procinstref where FREFID = '"+billId.toString()+"'";
		   IRowSet rs = DbUtil.executeQuery(ctx,sql);
		   // Any returned row stops the calling operation with a business exception whose message
		   // says the bill is already being handled in workflow.
		   if(rs.size()>0){
			   throw new EASBizException(new NumericExceptionSubItem("00","已在工作流中处理！"));
		   }
    }
}
