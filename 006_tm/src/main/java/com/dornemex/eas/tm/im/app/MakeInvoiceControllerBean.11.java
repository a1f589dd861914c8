package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceControllerBean");
	protected void clearRedVoiceNumber(Context ctx, MakeInvoiceInfo info)
			throws EASBizException, BOSException {
		// Nothing to compare for a new or unsaved invoice.
		if(info.getId()==null||!MakeInvoiceFactory.getLocalInstance(ctx).exists(new ObjectUuidPK(info.getId()))){
			return;
		}
		MakeInvoiceInfo systemInfo=MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(info.getId()));
		// Enum constants are compared by identity. A changed invoice type drops the red info
		// number, which belongs to the old type.
		if(systemInfo.getInvoiceType()!=info.getInvoiceType()){
			info.setRedVoiceNumber(null);
		}
	}

	/**
	 * 处理红字发票票据说明
	 * 
	 * @param ctx
	 * @param info
	 */
	protected void doRedBillRemork(Context ctx, MakeInvoiceInfo info) {
		if (!info.isIsRedVoice())
			return;
		String originalRemark = info.getRemark() == null ? "" : info.getRemark().trim();
		String remarkText = "";
		if((PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType())||
			PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType()))
			&&!StringUtils.isEmpty(info.getBlueVoiceNum())&&!StringUtils.isEmpty(info.getRedVoiceNumber())){
			//对于数电发票，使用”蓝字发票票号“、”红字信息表编号“代入IM中的资源文件
			remarkText=IMUtils.getIMResource(ctx, "DIGREDREMARK", new String[] { info.getBlueVoiceNum(),info.getRedVoiceNumber() });
		}else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(info.getInvoiceType())||
				PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(info.getInvoiceType())){
			if(!StringUtils.isEmpty(info.getRedVoiceNumber())){
				String redReqNumber = info.getRedVoiceNumber();
				remarkText=IMUtils.getIMResource(ctx,"RED_INVOICE_REMORK") + redReqNumber ;
			}
		}else if (PayInvoiceTypeEnum.COMMONINVOICE.equals(info.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(info.getInvoiceType())) {
			if (info.getBlueVoiceCode() != null && info.getBlueVoiceNum() != null) {
				remarkText = IMUtils.getIMResource(ctx, "REDREMARK", new String[] { info.getBlueVoiceCode(), info.getBlueVoiceNum() });
			}
			if(info.isIsDiffTax()){
				remarkText = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedDiffTaxRemark", ctx.getLocale()) + remarkText;
			}
		}
		//红字发票信息表-蓝字发票单据锁定的前n位红字信息表编号
		if (info.get("redLockStrLength") != null) {
			int redLockStrLength = 0;
			try {
				redLockStrLength = Integer.valueOf(info.get("redLockStrLength").toString());
			} catch (Exception e) {
				logger.error("[getRedLockStrLengthError]" + e.getMessage(), e);
			}
			if (redLockStrLength > 0 && originalRemark.length() >= redLockStrLength) {
				originalRemark = originalRemark.substring(redLockStrLength);
			}
			if (!"".equals(remarkText) && !remarkText.equals(originalRemark)) {
				info.setRemark(remarkText + originalRemark);
			}
		} else {
			// Adds the text only if the remark does not already contain it, so saving again does
			// not repeat it.
			if (!"".equals(remarkText) && originalRemark.indexOf(remarkText) == -1) {
				info.setRemark(remarkText + originalRemark);
			}
		}
	}
    protected boolean _afterSalerRed(Context ctx, Map redInvoiceMap)
			throws BOSException, EASBizException {
		String remark=IMUtils.getIMResource(ctx, "RED_INVOICE_REMORK");
    	String updateSql=" update T_IM_MakeInvoice set FRedVoiceNumber = ? ,FRemark = ? where fid = ?";
    	Iterator iterator=redInvoiceMap.keySet().iterator();
    	// One parameter row per map entry, written in a single batch. The whole remark is
    	// replaced, not prefixed.
    	Object[][] params=new Object[redInvoiceMap.size()][3];
    	String remarkStr=null;
    	int i=0;
    	while(iterator.hasNext()){
    		String mkId=iterator.next().toString();
    		String redReqNumber=redInvoiceMap.get(mkId).toString();
    		MakeInvoiceInfo info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectStringPK(mkId));
    		if (PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(info.getInvoiceType())
    				|| PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(info.getInvoiceType())) {
    			// 数电发票的红字备注
    			remarkStr = IMUtils.getIMResource(ctx, "DIGREDREMARK", new String[] { info.getBlueVoiceNum(), redReqNumber });
    		} else {
    			remarkStr = remark + redReqNumber;
    		}
    		params[i][0]=redReqNumber;
        	params[i][1]=remarkStr;
        	params[i][2]=mkId;
        	i++;
        } 
    	DBUtil.executeBatch(ctx,updateSql, params);
    	return true;
	}
    protected com.dornemex.bos.dao.IObjectPK _saveNoSetting(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        //校验差额征税的分录号
    	checkDiffTaxEntry(ctx,model);

    	// Runs after the entry check, so the remark is built only from a valid first entry.
    	setDiffTaxRemark(ctx,model);
        return innerSave(ctx, model, true);
    }
    /**
     * 校验差额征税的分录号
     * @param ctx
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    protected void checkDiffTaxEntry(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		MakeInvoiceInfo mkInvoice=(MakeInvoiceInfo)model;
    	if(mkInvoice.isIsDiffTax()){
    		MakeInvoiceEntryCollection entrys = mkInvoice.getEntries();
    		int entryCount = entrys.size();
    		boolean isOnlyProductEntry = true;
			// Only two shapes pass: one normal row, or exactly two rows with the discounted row
			// first and the discount row second. Zero rows or more than two always fail.
			if(entryCount==0||entryCount>2){
				isOnlyProductEntry = false;
			}else if(entryCount == 1){
				if(!RowType.NORMAL_ROW.equals(entrys.get(0).getBillRowType())){
					isOnlyProductEntry = false;
				}
			}else if(entryCount == 2){
				if(!RowType.DISCOUNTED_ROW.equals(entrys.get(0).getBillRowType())||
						!RowType.DISCOUNT_ROW.equals(entrys.get(1).getBillRowType())){
					isOnlyProductEntry = false;
				}
			}
			if(!isOnlyProductEntry){
				throw new IMException(IMException.ERRORMSG, new Object[] { 
						IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxOnlyOneLine", ctx.getLocale()) });
			}
    	}
    }

    /**
     * 根据差额征税的扣除金额设置发票备注
     * 金额来源是首行发票分录的 deductAmt：差额扣除金额
     * @param ctx
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    private void setDiffTaxRemark(Context ctx,IObjectValue model) throws BOSException,
    EASBizException {
		MakeInvoiceInfo mkInvoice=(MakeInvoiceInfo)model;
    	if(mkInvoice.isIsDiffTax()&&mkInvoice.getEntries().size()>0){
    		BigDecimal deductAmt = mkInvoice.getEntries().get(0).getDeductAmt();
    		// setScale(2) has no rounding mode, so deductAmt must need at most two decimals;
    		// otherwise it throws ArithmeticException. Example: 12.5 becomes 12.50.
    		deductAmt = (deductAmt==null) ? new BigDecimal("0.00") : deductAmt.setScale(2);
    		
    		String  lockRemarkString = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxRemark", new Object[] {deductAmt.toString()});
    		String  remarkString = mkInvoice.getRemark()==null?"":mkInvoice.getRemark();
    		String matchedString = "";
    		if(!StringUtils.isEmpty(remarkString)){
    			//替换备注开头已有的差额征税说明，其余备注保留
    			Pattern p = Pattern.compile("^(\u5dee\u989d\u5f81\u7a0e\uff1a)[0-9]+\\.[0-9]+\u3002");
    			Matcher m = p.matcher(remarkString);
    			if(m.find()){
    				matchedString=m.group();
    			}
    			int lockLength = matchedString.length();
    			String newRemark = remarkString.substring(lockLength);
    			newRemark  = lockRemarkString+newRemark;
    			mkInvoice.setRemark(newRemark);
    		}else{
    			mkInvoice.setRemark(lockRemarkString);
    		}
    	}
		
	}
	protected boolean _checkIsPreMakeInvoice(Context ctx,String billId) throws BOSException, EASBizException {
		/*
		 * 判断发票是否由源单为销售订单的开票申请生成
		 * */
		String selectSQL ="select FBizBillID from t_im_makeinvoicerelation where FSrcBosType='AC368D2D' and finvoicebillid = ?";
		IRowSet rs=DbUtil.executeQuery(ctx,selectSQL,new Object[]{billId});
		try {
			// Only the first relation row is examined. The result is true only when its request
			// came from a sales order.
			if(rs.next()){
				String bizBillID = rs.getString("fbizbillid");
				MakeInvoiceReqInfo reqInfo = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqInfo(new ObjectUuidPK(bizBillID));
				if(reqInfo.getSourceBillType()==MakeInvoiceReqBillTypeEnum.SaleOrder){
					/*预开票生成的发票*/
					return true;
				}
			}else{
				/*未经过预开票流程的发票*/
				return false;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return false;
	}
	private void addSameRedBillIDLock(Context ctx,String id) throws EASBizException, BOSException{
		StringBuffer lockSQL = new StringBuffer();
		// Self-assigning update whose only effect is to take row locks on invoices sharing the
		// matched FRedBillId. Concurrent write-backs for the same group wait until this
		// transaction ends, so the totals read below stay stable.
		lockSQL.append(" update T_IM_MAKEINVOICE set FID = FID where FRedBillId  in ");
		lockSQL.append(" (SELECT FRedBillId FROM T_IM_MAKEINVOICE") ;
		lockSQL.append("  WHERE FID = ?)");
		DbUtil.execute(ctx, lockSQL.toString(), new Object[] {id});
	}
	/*
	 * 红票回写蓝票：按所有对应同一蓝票的红票累计红冲金额、数量，
	 * 新增时判定超开，再重算蓝票各行的可红冲、已红冲金额和数量并更新蓝票。
	 */
	
	protected void writeBackRedFields(Context ctx, MakeInvoiceInfo redMkInfo, boolean isAdd) throws EASBizException, BOSException {
		
		if(StringUtils.isEmpty(redMkInfo.getRedBillId())){
			return;
		}
		//加锁
		addSameRedBillIDLock(ctx,redMkInfo.getRedBillId());
	
		Map<String ,Integer> redSeqMap = new HashMap<String,Integer>();
		Map<String ,Integer> blueSeqMap = new HashMap<String,Integer>();
		//按源分录累计所有红票的含税金额、数量
		Map<String ,BigDecimal> priceTaxMap=new HashMap<String ,BigDecimal>();
		Map<String ,BigDecimal> qtyMap=new HashMap<String ,BigDecimal>();
		
		MakeInvoiceInfo blue = null;
		EntityViewInfo view=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",redMkInfo.getRedBillId(),CompareType.EQUALS));
		view.setFilter(filter);
		view.setSelector(getSelectors());
		
		MakeInvoiceCollection coll=getMakeInvoiceCollection(ctx, view);
		// Blue stays null when the id matches nothing. The lines below then skip the blue side.
		if(coll!=null&&coll.size()>0){
			blue = coll.get(0);
		}
		//如果源头是下载的发票，不回写蓝字发票
		if(blue!=null&& (InvoiceSrcSystem.DOWNLOAD.equals(blue.getSrcSystem())
					|| InvoiceSrcSystem.PWYDOWNLOAD.equals(blue.getSrcSystem()))
				){
			return;
		}
		MakeInvoiceCollection redInvoiceColl=getRedInvoicesByRed(ctx, redMkInfo.getRedBillId());
		int size = redInvoiceColl.size();
		
		for(int i=0;i<size;i++){
			//累计的是：已经写入的红字原含税金额、数量
			MakeInvoiceEntryCollection redEntries=redInvoiceColl.get(i).getEntries();
			int entrySize = redEntries.size();
			for(int j=0;j<entrySize;j++){
				// Keyed by source entry id, which is matched against blue entry ids below. Sums
				// run over every red invoice returned for this blue invoice, not just the one
				// being saved.
				if (!priceTaxMap.containsKey(redEntries.get(j).getSourceBillEntryId())) {
					priceTaxMap.put(redEntries.get(j).getSourceBillEntryId(), IMUtils.isNullToZero(redEntries.get(j).getPriceTax()));
					qtyMap.put(redEntries.get(j).getSourceBillEntryId(), IMUtils.isNullToZero(redEntries.get(j).getQuantity()));
				} else {
					// 同一张蓝票被多张红票对应时，需要累计多张红票的数量和对应的金额
					BigDecimal oldPriceTax = priceTaxMap.get(redEntries.get(j).getSourceBillEntryId());
					BigDecimal oldQty = qtyMap.get(redEntries.get(j).getSourceBillEntryId());
					priceTaxMap.put(redEntries.get(j).getSourceBillEntryId(), oldPriceTax.add(IMUtils.isNullToZero(redEntries
							.get(j).getPriceTax())));
					qtyMap.put(redEntries.get(j).getSourceBillEntryId(), oldQty.add(IMUtils.isNullToZero(redEntries.get(j)
							.getQuantity())));
				}
			}
		}
		
		Map<String ,BigDecimal> bluePriceTax=new HashMap<String ,BigDecimal>();
		Map<String ,BigDecimal> blueQty=new HashMap<String ,BigDecimal>();
		
		MakeInvoiceEntryCollection blueEntries=new MakeInvoiceEntryCollection();
		if(blue!=null){
			blueEntries=blue.getEntries();
		}
		for(int i=0;i<blueEntries.size();i++){
			MakeInvoiceEntryInfo entry=blueEntries.get(i);   
			String key=null;
			blueSeqMap.put(entry.getId().toString(), entry.getSeq());
			//折扣行按其源分录ID归集金额、数量
			if(entry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				key=entry.getSourceBillEntryId();
			}else{
				key= entry.getId().toString();
			}
			// Discount rows are keyed by their source entry id, so their amounts and quantities
			// are added under the same key as the entry whose id equals that source id. Every
			// other row is keyed by its own id.
			if(bluePriceTax.containsKey(key)){
				bluePriceTax.put(key, bluePriceTax.get(key).add(IMUtils.isNullToZero(entry.getPriceTax())));
				blueQty.put(key, blueQty.get(key).add(IMUtils.isNullToZero(entry.getQuantity())));
			}else{
				bluePriceTax.put(key, IMUtils.isNullToZero(entry.getPriceTax()));
				blueQty.put(key, IMUtils.isNullToZero(entry.getQuantity()));
			}
		}
		
		//判定超开
		if(isAdd ){
			MakeInvoiceEntryCollection redEntries= redMkInfo.getEntries();
			for(int i=0;i<redEntries.size();i++){
				MakeInvoiceEntryInfo entry=redEntries.get(i);
				// Maps source entry id to red row number, so error messages can name the red row
				// by the same key.
				redSeqMap.put(entry.getSourceBillEntryId(), entry.getSeq());
			}
			checkOverRed(ctx, bluePriceTax, blueQty, priceTaxMap, qtyMap, redSeqMap, blueSeqMap, redMkInfo, blue);
		}
		int size1 = blueEntries.size();
		for(int i=0;i<size1;i++){
			MakeInvoiceEntryInfo blueEntry=blueEntries.get(i);
			// Discount rows are never written back. Their amounts only count toward the over-red
			// limits.
			if(blueEntry.getBillRowType().equals(RowType.DISCOUNT_ROW)){
				continue;
			} //控制不补写折扣行
			else{
				//可红冲原金额、数量
				BigDecimal unRedPriceTax=IMUtils.isNullToZero(blueEntry.getUnRedPriceTax());
				BigDecimal unRedQty=IMUtils.isNullToZero(blueEntry.getUnRedQty());
				//已红冲原金额、数量
				BigDecimal redPriceTax=IMUtils.isNullToZero(blueEntry.getRedPriceTax());
				BigDecimal redQty=IMUtils.isNullToZero(blueEntry.getRedQty());
				//总可红冲原金额
				BigDecimal totalPriceTax=unRedPriceTax.add(redPriceTax);
				//总可红冲数量
				BigDecimal totalQty=unRedQty.add(redQty);
				// Red entries carry negative amounts, so adding the red sum lowers the open
				// amount. Example: open 60 plus already red 40 gives total 100; red entries
				// summing to -70 give open 30 and red 70. A blue row that no red entry points to
				// is reset to open = total and red = 0.
				BigDecimal nowUnRedPriceTax=totalPriceTax;
				BigDecimal nowRedPriceTax=BigDecimal.ZERO;
				BigDecimal nowUnRedQty=totalQty;
				BigDecimal nowRedQty=BigDecimal.ZERO;
				//按红票累计的金额、数量重算
				if(priceTaxMap.containsKey(blueEntry.getId().toString())){
					BigDecimal priceTax=IMUtils.isNullToZero(priceTaxMap.get(blueEntry.getId().toString()));
					BigDecimal qty=IMUtils.isNullToZero(qtyMap.get(blueEntry.getId().toString()));
					nowUnRedPriceTax=totalPriceTax.add(priceTax);
					nowRedPriceTax=priceTax.negate();
					nowUnRedQty=totalQty.add(qty);
					nowRedQty=qty.negate();
				}
			
				blueEntry.setUnRedPriceTax(nowUnRedPriceTax);
			
				blueEntry.setRedPriceTax(nowRedPriceTax);
			
				blueEntry.setUnRedQty(nowUnRedQty);
		
				blueEntry.setRedQty(nowRedQty);
			}
		
		}
		// The flag is only ever set here, never cleared.
		if(isAdd&&blue!=null){
			blue.setIsRedVoicedBill(true);
		}
		//更新蓝字
		if(blue!=null){
			// Saves the recalculated blue entries and the flag in one update.
			_update(ctx, new ObjectUuidPK(blue.getId()), blue);
		}
	}
	protected void checkOverRed(Context ctx, Map<String, BigDecimal> bluePriceTax, Map<String, BigDecimal> blueQty, Map<String, BigDecimal> priceTaxMap, Map<String, BigDecimal> qtyMap, Map<String, Integer> redSeqMap, Map<String, Integer> blueSeqMap, MakeInvoiceInfo redMkInfo, MakeInvoiceInfo blue) throws IMException {
		StringBuffer totalErrorMsg = new StringBuffer();
		StringBuffer priceTaxOverErrorMsg = new StringBuffer();
		StringBuffer qtyOverErrorMsg = new StringBuffer();
		String blueInvoice = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BlueInvoice", ctx.getLocale());
		String redInvoice = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedInvoice", ctx.getLocale());
		String reason = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MakeInvoiceWriteBackFailed", ctx.getLocale());
		String redQtyOver = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedQtyOver", ctx.getLocale());
		String redPriceTaxOver = ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedPriceTaxOver", ctx.getLocale());

		BigDecimal NEG_ONE = new BigDecimal(-1);
		for(Iterator<String>iterator=bluePriceTax.keySet().iterator();iterator.hasNext();){
			String key=iterator.next();
			// Entries with an empty key are skipped. All overruns are collected and reported in
			// one exception, with amount errors before quantity errors.
			if(StringUtils.isEmpty(key)){
				continue;
			}
			// Red sums are negative, so they are negated before the comparison. Example: blue 100
			// against red entries summing to -120 gives 120 > 100, which is an over-red.
			if(priceTaxMap.containsKey(key)
					&& NEG_ONE.multiply(priceTaxMap.get(key)).compareTo(bluePriceTax.get(key))>0){
				
				priceTaxOverErrorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedWriteBackErrorMsg", ctx.getLocale(),
						new Object[] { redInvoice, redMkInfo.getNumber(), redSeqMap.get(key), blueInvoice, blue.getNumber(), blueSeqMap.get(key) }))
								.append(";\r\n");
			}
			if (qtyMap.containsKey(key) && NEG_ONE.multiply(qtyMap.get(key)).compareTo(blueQty.get(key)) > 0) {
				qtyOverErrorMsg
						.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedWriteBackErrorMsg", ctx.getLocale(),
								new Object[] { redInvoice, redMkInfo.getNumber(), redSeqMap.get(key), blueInvoice, blue.getNumber(),
										blueSeqMap.get(key) })).append(";\r\n");
			}
		}
				if(priceTaxOverErrorMsg.length()>0){
					priceTaxOverErrorMsg.insert(0, redPriceTaxOver+"\r\n");
				}
				if(qtyOverErrorMsg.length()>0){
					qtyOverErrorMsg.insert(0, redQtyOver+"\r\n");
				}
				if(priceTaxOverErrorMsg.length()>0 || qtyOverErrorMsg.length()>0){
					totalErrorMsg.append(reason+"\r\n");
					totalErrorMsg.append(priceTaxOverErrorMsg);
					totalErrorMsg.append(qtyOverErrorMsg);
					throw new IMException(IMException.ERRORMSG, new Object[] { totalErrorMsg.toString() });
				}
	}

	
}
