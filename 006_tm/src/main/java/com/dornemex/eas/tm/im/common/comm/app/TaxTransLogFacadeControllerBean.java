/*
 * Stores the dump limit on the communication setting and archives old tax transmission logs. _dump
 * computes a cut-off at midnight days-1 days before today, copies every log created before it into
 * the history table, and then deletes those rows from the live table. A mutex from LogHelper is
 * requested first, and a refusal aborts the dump. The no-argument dump reads the stored limit and
 * delegates to the counted one.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.log.common.Resource;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.log.LogHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.util.db.SQLUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class TaxTransLogFacadeControllerBean extends AbstractTaxTransLogFacadeControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.common.comm.app.TaxTransLogFacadeControllerBean");

	@Override
	protected void _setDumpPolicy(Context ctx, int days) throws BOSException,
			EASBizException {
		// Reads the current setting, changes only the limit, and writes the whole record back
		// under its own id.
		CommunicationSetInfo info = PwyServiceHelper.getCommSetting(ctx);
		info.setDumpUpLimit(days);

		IObjectPK pk = new ObjectUuidPK(info.getId().toString());
		CommunicationSetFactory.getLocalInstance(ctx).update(pk, info);
	}

	@Override
	protected int _getDumpPolicy(Context ctx) throws BOSException,
			EASBizException {
		CommunicationSetInfo info = PwyServiceHelper.getCommSetting(ctx);
		return info.getDumpUpLimit();
	}

	@Override
	protected void _dump(Context ctx, int days) throws BOSException,
			EASBizException {
		Connection cn = null;
		Date currentDate = new Date(System.currentTimeMillis());
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(currentDate);
		// Subtracting days-1 and clearing the time keeps today plus the previous days-1 days: with
		// days 7 on the 10th, the cut-off is the 4th at 00:00:00, so logs from the 4th to the 10th
		// stay. With days 0 the cut-off becomes tomorrow's midnight, so everything created so far
		// is archived.
		cal.set(GregorianCalendar.DATE, cal.get(GregorianCalendar.DATE) - days
				+ 1);
		cal.set(GregorianCalendar.HOUR_OF_DAY, 0);
		cal.set(GregorianCalendar.MINUTE, 0);
		cal.set(GregorianCalendar.SECOND, 0);
		Date dumpDate = cal.getTime();

		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// The refusal is thrown inside the try, so the handler below catches it and wraps it
			// in another BOSException.
			if (!LogHelper.requestMutex(ctx)) {
				throw new BOSException(Resource.IS_STORING_NOW// 正在归档操作，请稍后
						+ Resource.PLEASE_TRY_LATER);
			}

			cn = this.getConnection(ctx);

			// Both statements use the same formatted cut-off, so the delete targets the rows the
			// insert has just copied; the insert has to run first, and SELECT * needs the history
			// table to have the same columns in the same order.
			String strIns = "INSERT INTO T_TM_TaxTransLogHis SELECT * FROM T_TM_TaxTransLog WHERE FCreateTime < {ts'"
					+ formater.format(dumpDate) + "'}";
			String strDel = "DELETE FROM T_TM_TaxTransLog WHERE FCreateTime < {ts'"
					+ formater.format(dumpDate) + "'}";

			SQLUtils.execute(cn, strIns);
			SQLUtils.execute(cn, strDel);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw new BOSException(ex);
		} finally {
			// Runs on every exit path, so the mutex and the connection are released after a
			// failure as well.
			LogHelper.releaseMutex(ctx);
			SQLUtils.cleanup(cn);
		}
	}

	@Override
	protected void _dump(Context ctx) throws BOSException, EASBizException {
		int days = _getDumpPolicy(ctx);
		_dump(ctx, days);
	}

}
