/*
 * Implements the account-checking operations against the database. _takeBillData returns one page
 * of rows from a caller-supplied query together with the full count of that query.
 * _checkSupplierPassword splits a "number|password" string and compares the password part with the
 * MD5 of the stored password. _updateRelationsData looks up each bill and entry pair in
 * t_tmim_relations and batches updates for known pairs and inserts for new ones, after checking
 * that an invoice number is not already tied to a bill of another type. SQL errors are logged or
 * rethrown as BOSException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.md5.MD5Util;
import com.dornemex.eas.tm.im.util.IMDBUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckAccountFacadeControllerBean extends AbstractCheckAccountFacadeControllerBean
{
	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.CheckAccountFacadeControllerBean");
    
	@Override
	protected Map _takeBillData(Context ctx, String takeDataSQL, int from,
			int len) throws BOSException, EASBizException {
		// from and len select the page, while the count covers the whole query so callers can work
		// out how many pages there are.
		IRowSet rowSet = IMDBUtils.getRowSet(ctx, takeDataSQL, from, len);
		int rowCount = getRowCount(ctx,takeDataSQL);
		Map data = new HashMap();
		data.put("rowSet", rowSet);
		data.put("rowCount", rowCount);
		return data;
	}

	@Override
	protected void _checkSupplierPassword(Context ctx, String supplier)
			throws BOSException, EASBizException {
		
		if(supplier == null || "".equals(supplier))
			throw new BOSException(IMUtils.getIMResource(ctx, "SUPPLIER_ISNULL"));
		
		//格式：供应商编码|密码
		String[] supplierParts = supplier.split("\\|");
		// For example "S001|abc" gives number "S001" and password "abc". A value without "|" fails
		// on the missing password, and parts after a second "|" are ignored.
		String supplierNumber = supplierParts.length > 0 ? supplierParts[0] : null;
		if(supplierNumber == null || "".equals(supplierNumber))
			throw new BOSException(IMUtils.getIMResource(ctx, "SUPPLIER_NUMBER_ISNULL"));
		
		String supplierPassword = supplierParts.length > 1 ? supplierParts[1] : null;
		if(supplierPassword == null || "".equals(supplierPassword))
			throw new BOSException(IMUtils.getIMResource(ctx, "SUPPLIER_PASSWORLD_ISNULL"));
		
		String sql = "select FSupplierPassword from T_TMIM_Supplier where FSupplierNumber = ?";
		String password = null;
		try {
			IRowSet rs = DBUtil.executeQuery(ctx, sql, new Object[]{supplierNumber});
			if(rs.next())
				password = rs.getString("FSupplierPassword");
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e.getMessage());
		}
		// The stored value is hashed before comparing, so callers must send the MD5 string. An
		// unknown supplier or an empty stored password leaves null or "", which never equals the
		// non-empty input, so the check is rejected.
		if(password != null && !"".equals(password))
			//取库中密码的MD5值与传入的密码比较
			password = MD5Util.getMD5String(password);
		if(!supplierPassword.equals(password))
			throw new BOSException(IMUtils.getIMResource(ctx, "SUPPLIER_PASSWORLD_ERROR"));
	}
	
	private int getRowCount(Context ctx,String takeDataSQL) throws EASBizException, BOSException{
		int rowCount = 0;
		try {
			// The supplied query is wrapped as a subquery and must return a billId column for the
			// count to work.
			String sql = "select count(billId) as count from ("+takeDataSQL+")";
			IRowSet rs = IMDBUtils.executeQuery(ctx, sql);
			if(rs.next())
				rowCount = rs.getInt("count");
			return rowCount;
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e.getMessage());
		}
	}

	@Override
	protected void _updateRelationsData(Context ctx, List relationList)
			throws BOSException, EASBizException {
		String selectSql = "select * from t_tmim_relations where fbillid = ? and fbillentryid = ?";
		String updateSql = "update t_tmim_relations set finvoicenumber = ? where fbillid = ? and fbillentryid = ?";
		String insertSql = "insert into t_tmim_relations(fbillid, fbillentryid, finvoicenumber) values(?, ?, ?)";
		
		Object[] selectParams = null,updateParams = null,insertParams = null;
		Map relation = null;
		IRowSet rs = null;
		
		String billId,entryId,invoiceNumber;
		List updateParamList = new ArrayList();
		List insertParamList = new ArrayList();
		try {
			for(int i=0;i<relationList.size();i++){
				relation = (Map)relationList.get(i);
				// Every relation map must hold billId and entryId, because toString is called on
				// them directly; invoiceNumber may be missing and is then written as null.
				billId = relation.get("billId").toString();
				entryId = relation.get("entryId").toString();
				invoiceNumber = null;
				if(relation.get("invoiceNumber") != null)
					invoiceNumber = relation.get("invoiceNumber").toString();
				
				//校验单据id与流水号已关联的单据是否为同一种类型
				if(invoiceNumber != null && billId != null)
					checkRelationData(ctx, billId, invoiceNumber);
				
				// Each pair is looked up on its own, but the writes are only collected here, so an
				// error on any item leaves this call with nothing written.
				selectParams = new Object[]{billId,entryId};
				rs = DBUtil.executeQuery(ctx, selectSql, selectParams);
				if(rs.next()){
					updateParams = new Object[]{invoiceNumber, billId, entryId};
					updateParamList.add(updateParams);
				}else{
					insertParams = new Object[]{billId, entryId, invoiceNumber};
					insertParamList.add(insertParams);
				}
			}
			
			// Updates run before inserts, and every parameter row holds three values in the order
			// of its statement's placeholders.
			if(updateParamList.size() > 0)
				DBUtil.executeBatch(ctx, updateSql, (Object[][])updateParamList.toArray(new Object[updateParamList.size()][3]));
			
			if(insertParamList.size() > 0)
				DBUtil.executeBatch(ctx, insertSql, (Object[][])insertParamList.toArray(new Object[insertParamList.size()][3]));
			
		} catch (SQLException e) {
			throw new BOSException(e.getMessage());
		}
	}
	
	//流水号已关联的单据与当前单据类型不一致时，不允许进行处理
	private void checkRelationData(Context ctx,String billId,String invoiceNumber) throws BOSException{
		// Only the first row found for the invoice number is compared, using the BOS type read
		// from each id. Any exception, including the RELATION_ERROR one, is rethrown as a new
		// BOSException carrying its message.
		try {
			String selectSql = "select fbillid from t_tmim_relations where finvoicenumber = ?";
			IRowSet rs = DBUtil.executeQuery(ctx, selectSql, new Object[]{invoiceNumber});
			String bid = null;
			String aBOSType = null,bBOSType = null;
			if(rs.next()){
				bid = rs.getString("fbillid");
				aBOSType = BOSUuid.read(billId).getType().toString();
				bBOSType = BOSUuid.read(bid).getType().toString();
				if(!aBOSType.equalsIgnoreCase(bBOSType))
					throw new BOSException(IMUtils.getIMResource(ctx, "RELATION_ERROR"));
			}
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		}
			
		
	}

}
