/*
 * Defines a report provider whose metadata, paged data, filter and disposal calls all take the
 * same tag; TaxQingFactory chooses the implementation from that tag.
 */
package com.dornemex.eas.tm.td.rpt.taxqing;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.eas.common.EASBizException;

public interface ITaxQingService {
	QingMeta getQingMeta(String tag);
	QingData getQingData(String tag, int startRow, int limit);
	void disposeProvider(String tag);
	String setQingFilter(String tag, String filter);
    String getQingFilter(String tag) throws EASBizException, BOSException;
}
