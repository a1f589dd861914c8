/*
 * Builds report column metadata and data for a report keyed by a tag string. getQingMeta calls
 * initParams, which splits the tag on underscores into tagItems, and subclasses override
 * initParams to read their own tag parts. While building columns, subclasses map data types with
 * dataTypeToFieldType. The fields, tempTableName and tagItems state is kept on the instance
 * between calls, so getQingMeta must run on an instance before getQingData.
 */
package com.dornemex.eas.tm.td.rpt.taxqing;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.Field;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingFieldType;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTaxQingService implements ITaxQingService {
	protected Context ctx = null;
	/**
	 * Subclasses append to this in getQingMeta, and list position becomes each value's position in
	 * the row arrays built by getQingData.
	 */
	protected List<Field> fields = new ArrayList<Field>();
	protected String tempTableName = null;
	protected String[] tagItems = null;
	
	public AbstractTaxQingService(Context ctx) {
		this.ctx = ctx;
	}

	protected void initParams(String tag) {
		// For example, "01_abc" gives ["01", "abc"]; element 0 is what TaxQingFactory uses to
		// choose the subclass.
		tagItems = tag.split("_");
	}
	
	@Override
	public QingMeta getQingMeta(String tag) {
		// Running initParams here means subclasses that call super.getQingMeta(tag) have their tag
		// parts and loaded state before they build columns; they ignore the null result.
		initParams(tag);
		return null;
	}
	
	/**
	 * Qty, Price and Amount all become Number; any other value, or null, yields null, so callers
	 * invoking toNumber() on the result need a mapped type.
	 */
	protected QingFieldType dataTypeToFieldType(DataTypeEnum dataType) {
		QingFieldType fieldType = null;
		if (DataTypeEnum.String.equals(dataType)) {
			fieldType = QingFieldType.String;
		} else if (DataTypeEnum.Qty.equals(dataType) || 
				DataTypeEnum.Price.equals(dataType) || 
				DataTypeEnum.Amount.equals(dataType)) {
			fieldType = QingFieldType.Number;
		} else if (DataTypeEnum.Date.equals(dataType)) {
			fieldType = QingFieldType.Date;
		} else if (DataTypeEnum.Timestamp.equals(dataType)) {
			fieldType = QingFieldType.DateTime;
		} else if (DataTypeEnum.Boolean.equals(dataType)) {
			fieldType = QingFieldType.Boolean;
		}
		return fieldType;
	}

	@Override
	public QingData getQingData(String tag, int startRow, int limit) {
		return null;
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
