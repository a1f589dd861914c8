/*
 * Fills in defaults before a calculation record is inserted: a null tax amount becomes zero and a
 * null number is replaced with a generated one. A batch insert loops over single inserts.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.est.EstCalculateRecordCollection;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class EstCalculateRecordControllerBean extends
		AbstractEstCalculateRecordControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.est.app.EstCalculateRecordControllerBean");
	
	@Override
	protected void _batchAddNew(Context ctx, EstCalculateRecordCollection colls)
			throws BOSException, EASBizException {
		// Records are inserted in collection order. An exception stops the loop after the earlier
		// records have already gone through _addnew.
		for(int i=0;i<colls.size();i++){
			_addnew(ctx, colls.get(i));
		}
	}

	@Override
	protected IObjectPK _addnew(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		
		EstCalculateRecordInfo info  = (EstCalculateRecordInfo) model;
		// A tax amount set to zero here is never stored as null by this path.
		if( info.getTaxAmount() == null)
			info.setTaxAmount(BigDecimal.ZERO);
		
		//需要重新授码
		if (info.getNumber() == null){
			// getCU is called only for records without a number, and its id is passed as cUID.
			info.setNumber(getNewNumber(ctx,info,getCU(ctx, info).getId().toString()));
		}
		return super._addnew(ctx, model);
	}

	/**
	 * 读取流水号
	 *  @return 流水号 
	 * @throws BOSException 
     * @throws EASBizException
	 * 
	 */
	private String getNewNumber(Context ctx, EstCalculateRecordInfo info, String cUID) throws BOSException, EASBizException {
		
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String number = df.format(new Date());
		// The result is 17 timestamp digits followed by the decimal text of a random double in
		// [0,1), for example 17 digits then "0.42…". Two records numbered in the same millisecond
		// therefore still differ unless their random values match.
		return number + (new SecureRandom().nextDouble());
	}
	
	

}
