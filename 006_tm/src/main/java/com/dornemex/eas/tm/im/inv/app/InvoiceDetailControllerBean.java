/*
 * Keeps invoice detail records in step with made invoices and drives their compare and delete life
 * cycle. When the company's VATM008 parameter is on, _makeReverse turns a made invoice into a
 * detail through conventerInvoice, saves it, and writes a source-to-destination row in
 * T_BOT_Relation. Later, _invoiceSync follows that row back from the detail to its made invoice
 * and repeats the same conversion. Details are matched by invoice code plus invoice number, so
 * both paths update one record instead of adding a second. _invoiceCompare, _blankDelete and
 * _cancelDelete each load the detail by pk, check a function permission for its company when one
 * is set, then change status flags and save.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailCollection;
import com.dornemex.eas.tm.im.inv.InvoiceDetailCompareStatus;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailStatus;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.enums.EnumUtils;

import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceDetailControllerBean extends AbstractInvoiceDetailControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceDetailControllerBean");
    /**
     * Joins invoice code and invoice number into a detail's number, e.g. code "3100" and number
     * "0042" give "3100_0042".
     */
    public static final String CONNECTOR="_";
    /**
     * Source entity type matched against FSrcEntityID when _invoiceSync looks for the relation row
     * pointing at a detail; it must equal the type _makeReverse stores from
     * makeInvoiceInfo.getBOSType(), or sync finds no row.
     */
    public static final String MAKEINVOICE_BOSTYPE = "412A6F98";
    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        InvoiceDetailInfo info = (InvoiceDetailInfo)model;
        return super._save(ctx, info);
    }
    //writes an invoice detail for the made invoice and links both bills
    @Override
	protected void _makeReverse(Context ctx, MakeInvoiceInfo makeInvoiceInfo) throws BOSException, EASBizException {
		//only when parameter VATM008 is enabled for the company
    	boolean isSupport = IMUtils.getBooleanParam(ctx, makeInvoiceInfo.getCompany().getId().toString(), "VATM008");
		// Reading the parameter needs the made invoice's company and its id to be set; when the
		// parameter is off, no detail is saved and no relation row is written.
		if (!isSupport) {
			return;
		}
		InvoiceDetailInfo detail = conventerInvoice(ctx, makeInvoiceInfo);
		// Saving first yields the detail's PK, which traceUpAndDown needs as the destination
		// object id.
		IObjectPK detailID = _save(ctx, detail);
		// The made invoice's id and BOS type are the source, and this detail under this
		// controller's BOS type is the destination; calling again for the same pair adds no second
		// row.
		traceUpAndDown(ctx, makeInvoiceInfo.getId().toString(),makeInvoiceInfo.getBOSType().toString(), detailID.toString(), getBOSType().toString());
	}
    //copies the made invoice onto the existing or a new invoice detail
    private InvoiceDetailInfo conventerInvoice(Context ctx,MakeInvoiceInfo makeInvoiceInfo) throws BOSException {
    	// The made invoice's invoiceNumber becomes the detail's invoiceCode, while invoiceNo keeps
    	// its name; together the pair is the key for reusing an existing detail.
    	String invoiceCode = makeInvoiceInfo.getInvoiceNumber();
		String invoiceNo = makeInvoiceInfo.getInvoiceNo();
    	InvoiceDetailInfo detail = getInvoiceDetailInfo(ctx, invoiceCode,invoiceNo);
    	detail.setNumber(invoiceCode+CONNECTOR+invoiceNo);
    	detail.setInvoiceCode(invoiceCode);
    	detail.setInvoiceNo(invoiceNo);
    	detail.setInvoiceType(getOutputInvoiceType(makeInvoiceInfo.getInvoiceType()));
    	detail.setCompany(makeInvoiceInfo.getCompany());
    	// The seller tax number comes from the company and the buyer tax number from the made
    	// invoice itself; in the sync path company.taxNumber is in the selector list, so it is
    	// loaded.
    	detail.setSalerTaxNo(makeInvoiceInfo.getCompany().getTaxNumber());
    	detail.setCurrAcctCustomer(makeInvoiceInfo.getCurrAcctCustomer());
    	detail.setReceiveCompany(makeInvoiceInfo.getReceiveCompany());
    	detail.setBuyerTaxNo(makeInvoiceInfo.getTaxNumber());
    	// Every conversion sets status to Maked, so syncing a detail that is in another state,
    	// such as Used, moves it back to Maked.
    	detail.setStatus(InvoiceDetailStatus.Maked);
    	detail.setPlateNo(makeInvoiceInfo.getPlateNo());
    	detail.setExtensionNo(makeInvoiceInfo.getExtensionNo());
    	detail.setInvoiceDate(makeInvoiceInfo.getInvoiceDate());
    	detail.setSrcSystem(makeInvoiceInfo.getSrcSystem());
    	detail.setTotalAmount(makeInvoiceInfo.getNoTaxAmtTotal());
    	detail.setTotalTax(makeInvoiceInfo.getTaxAmtTotal());
    	detail.setTotalPriceTax(makeInvoiceInfo.getPriceTaxTotal());
    	detail.setIsDelete(makeInvoiceInfo.isIsDelete());
    	// Delete user and drawer are written only when the made invoice supplies them, so a reused
    	// detail keeps its old values when these are null, while delete date and the amounts are
    	// overwritten even with null.
    	UserInfo deleteUser = makeInvoiceInfo.getDeleteUser();
    	if(deleteUser != null)
    	  detail.setDeleteUser(deleteUser.getName());
    	detail.setDeleteDate(makeInvoiceInfo.getDeleteDate());
    	detail.setIsRed(makeInvoiceInfo.isIsRedVoice());
    	// The free-text drawer wins over the drawer user's name; the sync selector loads drawertxt
    	// but not drawer, so sync can only take the text form.
    	if(makeInvoiceInfo.getDrawertxt()!=null){
    		detail.setDrawer(makeInvoiceInfo.getDrawertxt());
    	}else if (makeInvoiceInfo.getDrawer() != null && makeInvoiceInfo.getDrawer().getName() != null){
    		detail.setDrawer(makeInvoiceInfo.getDrawer().getName());
    	}
		return detail;
	}
	/**
	 * A null invoiceType also reaches the final branch, because each equals call is made on the
	 * constant and returns false for null.
	 */
	private static OutputInvoiceType getOutputInvoiceType(PayInvoiceTypeEnum invoiceType){
    	if (PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)) {
			return OutputInvoiceType.OUTPUT_COMMON;
		} else if (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)) {
			return OutputInvoiceType.OUPPUT_ELECTRONIC;
		} else if (PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)) {
			return OutputInvoiceType.OUTPUT_SPECIAL;
		} else if (PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType)) {
			return OutputInvoiceType.OUTPUT_ELECTRONICSPECIAL;
		} else if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(invoiceType)) {
			return OutputInvoiceType.OUPPUT_DIG_ELECTRONIC;
		} else if (PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(invoiceType)) {
			return OutputInvoiceType.OUTPUT_DIG_ELECTRONICSPECIAL;
		}else{//any other type is treated as a common invoice
			return OutputInvoiceType.OUTPUT_COMMON;
		} 
    }

	/**
     * Finds the invoice detail by invoice code and number, or creates a new one with a fresh id.
     * @param ctx
     * @param invoiceCode
     * @param invoiceNo
     * @return
     * @throws BOSException
     */
    private static InvoiceDetailInfo getInvoiceDetailInfo(Context ctx, String invoiceCode, String invoiceNo) throws BOSException {
         InvoiceDetailInfo detail = new InvoiceDetailInfo();
         EntityViewInfo view = new EntityViewInfo();
         FilterInfo filter = new FilterInfo();
         filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode));
         filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNo));
         view.setFilter(filter);
         InvoiceDetailCollection coll = InvoiceDetailFactory.getLocalInstance(ctx).getInvoiceDetailCollection(view);
         // When several details share the code and number, the first one returned is reused and
         // the rest are left untouched.
         if(coll!=null&&coll.size()>0){
        	 detail= coll.get(0);
         }else{
        	 // An unsaved detail gets only an id here; every other field is filled by
        	 // conventerInvoice.
        	 detail.setId(BOSUuid.create(detail.getBOSType()));
         }
         return detail;
    }
    /*
     * Refreshes the invoice detail from its source made invoice.
     */
    @Override
    protected void _invoiceSync(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	
		// Loads the detail by pk first, so its company is known for the permission check and its
		// number for error texts.
		InvoiceDetailInfo info = getInvoiceDetailInfo(ctx,pk);
		try {
			if(info.getCompany()!=null && info.getCompany().getId()!=null ){//check function permission for the company
				IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
						info.getCompany().getId().toString(),
						"im_invoiceDetail_sync");
			}
		} catch (Exception e) {
			// Any failure inside the check, including a refused permission, is rethrown as
			// IMException prefixed with the detail number, e.g. "3100_0042:" followed by the
			// cause's message.
			throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+e.getMessage()});
		}
    	StringBuffer sql = new StringBuffer();
		try {
			sql.append(" SELECT FSrcObjectID FROM T_BOT_Relation WHERE ");
			sql.append(" FDestObjectID = ? ");
			sql.append(" AND FSrcEntityID = ? ");
			// Finds a relation row whose destination is this detail and whose source type is the
			// made-invoice type; only the first matching row is used.
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{pk.toString(), MAKEINVOICE_BOSTYPE});
			if(rs.next()){
				String srcObjectID =rs.getString("FSrcObjectID");
				MakeInvoiceInfo makeInvoiceInfo = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(srcObjectID), getMakeInvoiceSelectors());
				// Conversion looks the detail up again by the made invoice's code and number
				// rather than by pk, so the record saved is the one matching that pair.
				InvoiceDetailInfo detail = conventerInvoice(ctx, makeInvoiceInfo);
				_save(ctx, detail);
			}else{
				// Without a linked made invoice there is nothing to sync from, so the
				// ERR_INVOICESYNC text is raised with the detail number.
				String invoiceSync=IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_INVOICESYNC", ctx);
				throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+invoiceSync});
			}
		} catch (SQLException e) {
			// Only SQL errors are wrapped here as BOSException; the IMException thrown above
			// passes through unchanged.
			throw new BOSException(e);
		}
    }
    
    /**
     * Lists the made-invoice fields that conventerInvoice reads, except drawer; keep it in step
     * with the getters called there.
     */
    private SelectorItemCollection getMakeInvoiceSelectors() {
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("invoiceNumber"));
    	sic.add(new SelectorItemInfo("invoiceNo"));
    	sic.add(new SelectorItemInfo("invoiceType"));
    	sic.add(new SelectorItemInfo("company.id"));
    	sic.add(new SelectorItemInfo("company.taxNumber"));
    	sic.add(new SelectorItemInfo("currAcctCustomer.id"));
    	sic.add(new SelectorItemInfo("receiveCompany"));
    	sic.add(new SelectorItemInfo("taxNumber"));
    	sic.add(new SelectorItemInfo("plateNo"));
    	sic.add(new SelectorItemInfo("extensionNo"));
    	sic.add(new SelectorItemInfo("invoiceDate"));
    	sic.add(new SelectorItemInfo("srcSystem"));
    	sic.add(new SelectorItemInfo("noTaxAmtTotal"));
    	sic.add(new SelectorItemInfo("taxAmtTotal"));
    	sic.add(new SelectorItemInfo("priceTaxTotal"));
    	sic.add(new SelectorItemInfo("isDelete"));
    	sic.add(new SelectorItemInfo("deleteUser.id"));
    	sic.add(new SelectorItemInfo("deleteUser.name"));
    	sic.add(new SelectorItemInfo("deleteDate"));
    	sic.add(new SelectorItemInfo("isRedVoice"));
    	sic.add(new SelectorItemInfo("drawertxt"));
		return sic;
	}
	@Override
    protected void _invoiceCompare(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
    	InvoiceDetailInfo info = getInvoiceDetailInfo(ctx,pk);
		try {
			if(info.getCompany()!=null && info.getCompany().getId()!=null ){//check function permission for the company
				IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
						info.getCompany().getId().toString(),
						"im_invoiceDetail_compare");
			}
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+e.getMessage()});
		}
    	// Both values come from param as strings, and compareStatus must be a value of
    	// InvoiceDetailCompareStatus for the lookup below.
    	String compareStatus = (String)param.get("compareStatus");
    	String compareRemark = (String)param.get("compareRemark");
    	//only made or deleted invoices can be compared
    	if(!(info.getStatus()==InvoiceDetailStatus.Maked || info.isIsDelete()))
    		throw new IMException(IMException.INVOICE_DETAIL_COMPARE,new Object []{info.getNumber()});
    	info.setCompareStatus((InvoiceDetailCompareStatus)EnumUtils.getEnumByValue(InvoiceDetailCompareStatus.class, compareStatus));
    	info.setCompareRemark(compareRemark);
    	// Compare user and date come from the current session and clock, not from param.
    	info.setCompareUser(ContextUtil.getCurrentUserInfo(ctx));
    	info.setCompareDate(new Date());
    	info.setIsCompared(true);
    	_save(ctx, info);
    }
    @Override
    protected void _blankDelete(Context ctx, IObjectPK pk, Map param) throws BOSException, EASBizException {
    	InvoiceDetailInfo info = getInvoiceDetailInfo(ctx,pk);
		try {
			if(info.getCompany()!=null && info.getCompany().getId()!=null ){//check function permission for the company
				IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
						info.getCompany().getId().toString(),
						"im_invoiceDetail_blankDelete");
			}
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+e.getMessage()});
		}
    	//only used invoices can be blank deleted
    	if(InvoiceDetailStatus.Used.equals(info.getStatus())){
			// A blank delete marks the invoice deleted and blank deleted and moves status back to
			// Maked, so a later _invoiceCompare accepts it.
			info.setIsDelete(true);
			info.setIsBlankDelete(true);
			info.setStatus(InvoiceDetailStatus.Maked);
			// deleteUser arrives in param as a plain name string, not a user object.
			info.setDeleteUser((String) param.get("deleteUser"));
			String deleteDate = (String) param.get("deleteDate");
			if(deleteDate!=null && !deleteDate.isEmpty()){
				//skip the first character, the rest is a millisecond timestamp
				String substring = deleteDate.substring(1);
				// E.g. "x5000" drops "x" and parses 5000 as milliseconds; a non-numeric remainder
				// makes Long.valueOf throw NumberFormatException.
				info.setDeleteDate(new Date(Long.valueOf(substring)));
			}else{
				// A missing or empty deleteDate falls back to the current time.
				info.setDeleteDate(new Date());
			}
			super._save(ctx, info);
		}else{
			// Any status other than Used is rejected with the ERR_BLANKDELETE text and the detail
			// number.
			String blankDelete=IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_BLANKDELETE", ctx);
			throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+blankDelete});
		}
    }

	@Override
	protected void _cancelDelete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		InvoiceDetailInfo info = getInvoiceDetailInfo(ctx,pk);
		try {
			if(info.getCompany()!=null && info.getCompany().getId()!=null ){//check function permission for the company
				IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
						info.getCompany().getId().toString(),
						"im_invoiceDetail_cancelDelete");
			}
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+e.getMessage()});
		}
		// Only a blank delete can be undone; a detail deleted some other way, with isBlankDelete
		// false, is rejected with ERR_CANCELDELETE.
		if(info.isIsBlankDelete()){
			//restore the blank deleted invoice to used
			info.setIsDelete(false);
			info.setIsBlankDelete(false);
			// Setting status to Used reverses _blankDelete's move from Used to Maked, and clearing
			// user and date undoes its other changes.
			info.setStatus(InvoiceDetailStatus.Used);
			info.setDeleteUser(null);
			info.setDeleteDate(null);
			super._save(ctx, info);
		}else{
			String cancelDelete = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCELDELETE", ctx);
			throw new IMException(IMException.ERRORMSG,new Object []{info.getNumber()+":"+cancelDelete});
		}
	}
	 //inserts a botp relation between source and destination bill if none exists yet
	 private void traceUpAndDown(Context ctx,String srcObjectID,String srcEntityID ,String destObjectID,String destEntityID) throws BOSException{
		 try{
		    StringBuffer sql = new StringBuffer();
		    // All four keys are checked, so the same made invoice linked to another detail, or
		    // this detail to another source, still gets its own row.
		    sql.append(" SELECT FID FROM T_BOT_Relation WHERE FSrcObjectID = ? ");
		    sql.append(" and FSrcEntityID = ? ");
		    sql.append(" and FDestObjectID = ? ");
		    sql.append(" and FDestEntityID = ? ");
		    
		    IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{srcObjectID, srcEntityID, destObjectID, destEntityID});
		    // Inserting only when no row exists keeps repeated _makeReverse calls for the same
		    // pair from adding duplicates.
		    if(!rs.next()){
		    	sql.setLength(0);
		    	sql.append(" INSERT INTO T_BOT_Relation  ");
		    	sql.append(" (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FOperatorID, FisEffected, FType) ");
		    	sql.append(" values( ");
		    	sql.append(" ?, ?, ?, ?, ?, ");
		    	sql.append(" 'makeReverse',1,0)");
		    	// The new FID is a fresh BOSUuid, while the operator text and the two flag columns
		    	// are fixed literals in the SQL.
		    	DbUtil.execute(ctx, sql.toString(), new Object[]{BOSUuid.create("59302EC6").toString(), srcEntityID, srcObjectID, destEntityID, destObjectID});
		    }
		 }catch(SQLException e){
			 logger.equals(e);
			 // SQL errors from either statement reach the caller as BOSException.
			 throw new BOSException(e);
		 }
	 }
}
