/*
 * Fills in product codes for invoice request entries that have none. On the first run it copies
 * the whole entry table into a backup table and records that table's name in the trace info. It
 * then reads the entries of requests with status 0 or 1 whose product name and tax classification
 * code are both null, matches each entry to a product code, and writes product code ID, product
 * name and tax classification merge code back in one batch update. The permission flag set on the
 * context is removed in the finally block on every path.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.db.TableManager;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.tm.im.upgrade.api.AbstractDataUpgrade;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceReqProductDataUpgrade extends AbstractDataUpgrade {
	private static Logger logger = Logger.getLogger(MakeInvoiceReqProductDataUpgrade.class);
	// 缓存已经匹配出来的商品编码，得税率相同
	private Map<String, ProductCodeInfo> productCache = new HashMap<String, ProductCodeInfo>();

	@Override
	protected void doUpgrade(Context ctx, DataUpgradeTraceInfo info) throws BOSException {
		try {
			String bakTblName = info.getBakTblName();
			// The name is recorded before the copy runs, and a failed copy is only logged, so
			// later runs skip the backup either way and this run goes on without one.
			if (StringUtils.isEmpty(bakTblName)) {
				bakTblName = TableManager.getTableManager(ctx).getTableName(MakeInvoiceReqProductDataUpgrade.class.getName());
				info.setBakTblName(bakTblName);
				String bakSql = "select * into " + bakTblName + " from T_IM_MAKEINVOICEREQENTRY;";
				try {
					DbUtil.execute(ctx, bakSql);
				} catch (Throwable e) {
					logger.error("MakeInvoiceReqProductDataUpgrade backup failed.e=" + e);
				}
			}
			ctx.put("disablePermissionForKScript", true);
			// Once an entry has a product name it no longer matches this query, so a rerun only
			// touches entries that have not yet been written.
			String sql = "select ime.fid as entryID,im.FAsstActID,im.FCompanyID,act.FRealtionDataObject,ime.FTaxRate,m.fid as materialID,e.fid as expenseItemID,ime.FTaxClassificationCode, "
			        + "m.FName_l2 as materialName,e.FName_l2 as expenseItemName,im.FIsVehicle as isVehicle,im.FIsDiffTax as isDiffTax from T_IM_MAKEINVOICEREQ im "
			        + "inner join T_IM_MAKEINVOICEREQENTRY ime on im.fid=ime.fparentid "
			        + "LEFT OUTER JOIN T_BD_Material AS m ON ime.FMaterialID = m.FID "
			        + "LEFT OUTER JOIN T_BC_ExpenseType AS e ON ime.FExpenseItemID = e.FID "
			        + "LEFT OUTER JOIN T_BD_AsstActType AS act ON im.FAsstActTypeID = act.FID "
			        + "where im.fstatus in (0,1) and ime.fProductName is null and ime.FTaxClassificationCode is null";
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			List paramsList = new ArrayList();
			try {
				while (rs.next()) {
					String entryID = rs.getString("entryID");
					String asstActID = rs.getString("FAsstActID");
					String realtionDataObject = rs.getString("FRealtionDataObject");
					BigDecimal taxRate = rs.getBigDecimal("FTaxRate");
					String materialID = rs.getString("materialID");
					String expenseItemID = rs.getString("expenseItemID");
					String expenseItemName = rs.getString("expenseItemName");
					String materialName = rs.getString("materialName");
					String companyId = rs.getString("FCompanyID");
					boolean isVehicle = rs.getBoolean("isVehicle");
					boolean isDiffTax = rs.getBoolean("isDiffTax");

					// A customer is used only when the auxiliary account type points at the
					// customer table. Otherwise it stays null and appears in the key as the text
					// null.
					String customerId = null;
					if ("T_BD_Customer".equalsIgnoreCase(realtionDataObject)) {
						customerId = asstActID;
					}
					// Entries without a tax rate are skipped and left unchanged.
					if (taxRate == null) {
						continue;
					}
					// Fixing the scale makes 0.13 and 0.130 both print as 0.1300 in the key, and
					// 0.12345 becomes 0.1235.
					BigDecimal realTaxRate = taxRate.setScale(4, RoundingMode.HALF_UP);
					String key = null;
					String needUpdateProductName = null;
					String needUpdateProductID = null;
					String needUpdateTccCode = null;
					// Material takes precedence over expense item, and an entry with neither is
					// skipped.
					if (materialID != null) {
						needUpdateProductName = materialName;
						// The parts are joined without separators. For example, company C1, no
						// customer, material M1, rate 0.1300 and both flags false give
						// C1nullM10.1300falsefalse.
						key = companyId + customerId + materialID + realTaxRate + isVehicle + isDiffTax;
					} else if (expenseItemID != null) {
						needUpdateProductName = expenseItemName;
						key = companyId + customerId + expenseItemID + realTaxRate + isVehicle + isDiffTax;
					} else {
						continue;
					}
					ProductCodeInfo product = null;
					if (productCache.containsKey(key)) {
						product = productCache.get(key);
					} else {
						product = ProductCodeFactory.getLocalInstance(ctx).getMatchProduct(customerId, companyId, materialID, expenseItemID, realTaxRate, isVehicle, isDiffTax);
						productCache.put(key, product);
					}
					// With no match, the ID and code stay null and the name stays the material or
					// expense item name, so the row still gets a product name.
					if (product != null) {
						needUpdateProductID = product.getId().toString();
						needUpdateProductName = product.getName();
						needUpdateTccCode = product.getTaxClassificationCode().getMergeCode();
					}
					// The order must match the four placeholders of the update: product code ID,
					// name, code, entry ID.
					paramsList.add(new Object[] { needUpdateProductID, needUpdateProductName, needUpdateTccCode, entryID });
				}
			} catch (SQLException e) {
				// This exception is wrapped here and then wrapped again by the outer catch.
				throw new BOSException(e);
			}

			if (paramsList != null && paramsList.size() > 0) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("UPDATE").append("\r\n");
				strBuf.append("T_IM_MAKEINVOICEREQENTRY").append("\r\n");
				strBuf.append("SET").append("\r\n");
				strBuf.append("FProductCodeID=?,").append("\r\n");
				strBuf.append("FProductName=?,").append("\r\n");
				strBuf.append("FTaxClassificationCode=?").append("\r\n");
				strBuf.append("WHERE FID=?").append("\r\n");
				DbUtil.executeBatch(ctx, strBuf.toString(), paramsList);
			}

			info.setIsProcessed(true);
		} catch (Exception e) {
			// The processed flag is cleared and the exception rethrown, but a backup table name
			// set above stays in the trace info.
			info.setIsProcessed(false);
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} finally {
			ctx.remove("disablePermissionForKScript");
		}
	}

}
