/*
 * Fills the creator and the creation time of an ObjectBaseInfo from DataToken entries in the row
 * map keyed "FCreatorNumber" and "FCreateTime". Each value is applied only when the object's own
 * field is still null and the text is not blank. Any other CoreBaseInfo is returned unchanged.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.IUser;
import com.dornemex.eas.base.permission.UserCollection;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.log.SysLog;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelUtil;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 主要处理单据的创建者和创建时间
 * 
 */
public class InspectorCreator {

	/**
	 * Keys looked up in the data map; the time key is also the field name shown in the date error
	 * message.
	 */
	private static String CREATOR = "FCreatorNumber"; // 创建人编码
	private static String CREATIME = "FCreateTime";

	private static Logger logger = SysLog.getLogger(InspectorCreator.class);

	/**
	 * 设置多余的单据创建人和时间
	 * 
	 * @param info
	 * @param data
	 *            检查data里有没有多余的创建人和创建时间
	 */
	public static CoreBaseInfo attachCreator(CoreBaseInfo info, Map data, Context ctx) throws TaskRunnerException {
		if (info instanceof ObjectBaseInfo) {
			ObjectBaseInfo tmpInfo = (ObjectBaseInfo) info;
			DataToken dt = (DataToken) data.get(CREATOR);
			if (dt != null) {
				String creatorNumber = (String) dt.data;
				if ((tmpInfo.getCreator() == null) && (creatorNumber != null) && !creatorNumber.trim().equals("")) {
					IUser user = null;
					UserCollection uc = null;
					try {
						user = UserFactory.getLocalInstance(ctx);
						// The user is looked up by number, with single quotes doubled inside the
						// literal, and the first match is used; a lookup failure is only logged
						// and leaves the creator unset.
						uc = user.getUserCollection("where number = '" + creatorNumber.replace("'", "''") + "'");
					} catch (BOSException e) {
						logger.error(e);
					}
					if (uc != null && uc.size() > 0)
						tmpInfo.setCreator(uc.get(0));
				}

			}
			DataToken dt1 = (DataToken) data.get(CREATIME);
			if (dt != null) {
				if (dt1 != null) {
					String createTime = (String) dt1.data;
					if ((tmpInfo.getCreateTime() == null) && (createTime != null) && !createTime.trim().equals("")) {
						// The text is parsed with the context's national date format. A null
						// result raises TaskExternalException, whose message is filled with the
						// field key, the expected format and the given text.
						Date d = ExcelUtil.formatNationalDate(ctx, createTime);
						if (d == null) {
							String df = ExcelUtil.getDateFomartString(ctx);
							String s = EASServerResource.getString(
									"com.dornemex.eas.tools.datatask.DatataskResource", "dateFormatErrorMerge", ctx.getLocale());
							MessageFormat mf = new MessageFormat(s);
							throw new TaskExternalException(mf.format(new Object[] { CREATIME, df, createTime }));
						}
						// The parsed Date becomes a Timestamp for the same instant.
						Timestamp ts = new java.sql.Timestamp(d.getTime());
						tmpInfo.setCreateTime(ts);
					}
				}
			}

			return tmpInfo;
		}
		return info;
	}
}
