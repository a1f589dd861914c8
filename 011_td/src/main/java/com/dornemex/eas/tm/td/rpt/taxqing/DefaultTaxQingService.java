/*
 * Serves a report built from a tax analysis theme whose id is the second tag part. getQingMeta
 * loads the theme with its dimension settings and fetch-scheme entries and turns each scheme entry
 * into a visible or hidden column. On the first page, getQingData runs TaxQingDataFetchProcessor
 * to fill a temporary table, then pages through that table and reads each column by field name.
 * The column list and table name live on the instance, so the calls must come in this order:
 * metadata, page 0, later pages. Failures are logged and produce partial or empty results rather
 * than exceptions.
 */
package com.dornemex.eas.tm.td.rpt.taxqing;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.EntryEntity;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.Field;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.DBUtils;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import com.dornemex.eas.tm.td.rpt.taxqing.processor.TaxQingDataFetchProcessor;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultTaxQingService extends AbstractTaxQingService {
	
	private static Logger logger =
	        Logger.getLogger("com.dornemex.eas.tm.td.rpt.app.taxqing.DefaultTaxQingDataFetchService");
	
	private String themeID = null;
	
	/**
	 * Stays null when loadThemeInfo fails, which later makes getQingMeta build no columns.
	 */
	private TaxAnalysisThemeInfo themeInfo;
	
	public DefaultTaxQingService(Context ctx) {
		super(ctx);
	}
	
	@Override
	protected void initParams(String tag) {
		super.initParams(tag);
		// The tag must have at least two parts, as in "01_<themeId>"; with no underscore this
		// index throws.
		themeID = tagItems[1];
		themeInfo = loadThemeInfo(themeID);
	}
	
	@Override
	public QingMeta getQingMeta(String tag) {
		super.getQingMeta(tag);
		QingMeta qingMeta = new QingMeta();
		try {
			// A null themeInfo throws here; the catch below logs it, and the metadata is returned
			// with no columns but still gets the entry entity.
			DataFetchInfo info = themeInfo.getScheme();
			DataFetchEntryCollection entryColl = info.getEntry();
			DataFetchEntryInfo entryInfo = null;
			int size = entryColl.size();
			for (int i = 0; i < size; i++) {
				entryInfo = entryColl.get(i);
				Field field = new Field();
				field.setAlias(entryInfo.getAlias());
				field.setName(entryInfo.getName());
				// An unmapped data type makes this call throw, which ends the loop; columns added
				// before that point remain.
				field.setFieldType(dataTypeToFieldType(entryInfo.getDataType()).toNumber());
				field.setEntity("");
				field.setRefEntity("");
				field.setHide(!entryInfo.isIsVisible());
				qingMeta.addColumn(field);
				fields.add(field);
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		//协议 主体entryentity
		EntryEntity entityInfo = new EntryEntity();
		// The empty-named entry entity is added even when column building failed.
		entityInfo.setAlias("");
		entityInfo.setName("");
		entityInfo.setParentName("");
		entityInfo.setPkFieldName("");
		qingMeta.addEntryEntity(entityInfo);
		return qingMeta;
	}
	
	protected TaxAnalysisThemeInfo loadThemeInfo(String themeID) {
		TaxAnalysisThemeInfo themeInfo = null;
		// Selecting nested dimSettings.members and scheme.entry loads the entries that getQingMeta
		// reads through getScheme().getEntry().
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add("*");
		sic.add("dimSettings.*");
		sic.add("dimSettings.members.*");
		sic.add("scheme.*");
		sic.add("scheme.entry.*");
		IObjectPK pk = new ObjectUuidPK(themeID);
		try {
			themeInfo = TaxAnalysisThemeFactory.getLocalInstance(ctx).getTaxAnalysisThemeInfo(pk, sic);
		} catch(Exception e) {
			// Only the message is logged and null is returned, so callers must handle a missing
			// theme.
			logger.error(e.getMessage());
		}
		return themeInfo;
	}
	
	@Override
	public QingData getQingData(String tag, int startRow, int limit) {
		QingData qingData = new QingData();
		Map<String, Integer> dataIndex = new HashMap<String, Integer>();
		List<Object[]> dataList = new ArrayList<Object[]>();
		int fieldSize = fields.size();
		Connection con = null;
		try {
			// Only the first page (startRow 0) runs the processor and builds the temp table. Later
			// pages reuse tempTableName from that call, so the first page must come first on this
			// instance.
			if (startRow == 0) {
				TaxQingDataFetchProcessor processor = new TaxQingDataFetchProcessor(ctx, themeInfo);
				tempTableName = processor.execute();
			}
			// If a later page comes before page 0, tempTableName is still null, so the query fails
			// and the catch returns a QingData with no rows or index set.
			String sql = "select * from " + tempTableName;
			con = EJBFactory.getQueryConnection(ctx);
			// startRow and limit are passed through for paging; for example, startRow 100 and
			// limit 50 asks for the page that starts at row 100.
			RptRowSet rs = DBUtils.executeQuery(sql, null, startRow, limit, con);
			Object[] rowData = null;
			while (rs.next()) {
				rowData = new Object[fields.size()];
				for (int i = 0; i < fieldSize; i++) {
					String field = fields.get(i).getName();
					// Each value is looked up by the scheme entry name, so the temp table's
					// columns must carry those names.
					Object value = rs.getObject(field);
					// Date values, including java.sql subclasses of Date, are sent as epoch
					// milliseconds.
					if (value instanceof Date) {
						value = ((Date)value).getTime();
					} else if (value instanceof Timestamp) {
						value = ((Timestamp)value).getTime();
					}
					rowData[i] = value;
					// The same name-to-position pairs are written for every row; when no row is
					// returned, the map stays empty.
					dataIndex.put(field, i);
				}
				dataList.add(rowData);
			}
			qingData.setDataindex(dataIndex);
			qingData.setRows(dataList);
		} catch (Exception e) {
			logger.error(e.getMessage());
		} finally {
			// The query connection is released on both success and failure.
			SQLUtils.cleanup(con);
		}
		return qingData;
	}
	
	@Override
	public void disposeProvider(String tag) {
		
	}
	
	@Override
	public String setQingFilter(String tag, String filter) {
		return null;
	}

	@Override
	public String getQingFilter(String tag) throws EASBizException, BOSException {
		return null;
	}
	
}
