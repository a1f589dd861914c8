/*
 * Fills in the creator and the create time of an imported ObjectBaseInfo from the row's data
 * tokens, which are keyed by column name. Users are looked up by number through the user factory.
 * Each instance remembers numbers it found and numbers it did not find, so a number repeated
 * across rows is queried at most once for the instance's life. Objects that are not ObjectBaseInfo
 * are returned untouched.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.IUser;
import com.dornemex.eas.base.permission.UserCollection;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InspectorCreatorWithCache {

	private static String CREATOR = "FCreatorNumber";
	private static String CREATIME = "FCreateTime";
	private static Logger logger = SysLog.getLogger(InspectorCreator.class);

	// 已查到和未查到的创建人编码缓存
	private Map<String, UserInfo> cache = new HashMap<String, UserInfo>();
	/**
	 * Numbers whose query returned no rows, or failed with a BOSException, land here and are never
	 * queried again by this instance.
	 */
	private Set<String> notFoundCache = new HashSet<String>();

	public CoreBaseInfo attachCreator(CoreBaseInfo info,
			Map data, Context ctx) throws TaskRunnerException {

		if (info instanceof ObjectBaseInfo) {
			ObjectBaseInfo tmpInfo = (ObjectBaseInfo) info;
			DataToken dt = (DataToken) data
					.get(CREATOR);
			if (dt != null) {
				String creatorNumber = (String) (dt.data);
				UserInfo creatorInfo = cache.get(creatorNumber);
				// The query runs only when the number is in neither cache, the object has no
				// creator yet and the number is not blank. A cache hit is still applied below even
				// when the object already has a creator.
				if (creatorInfo == null && !notFoundCache.contains(creatorNumber)
						&& tmpInfo.getCreator() == null
						&& creatorNumber != null
						&& !creatorNumber.trim().equals("")) {
					IUser user = null;
					UserCollection uc = null;
					try {
						user = UserFactory.getLocalInstance(ctx);
						// Single quotes are doubled so the number stays inside the SQL string
						// literal.
						uc = user.getUserCollection("where number = '"
								+ creatorNumber.replace("'", "''") + "'");
					} catch (BOSException e) {
						logger.error(e);
					}
					// After a caught BOSException uc is still null, so the number is recorded as
					// not found.
					if (uc != null && uc.size() > 0) {
						creatorInfo = uc.get(0);
						cache.put(creatorNumber, creatorInfo);
					} else {
						notFoundCache.add(creatorNumber);
					}

				}
				if (tmpInfo != null && creatorInfo != null) {
					tmpInfo.setCreator(creatorInfo);
				}

			}

			// 从导入数据中读取创建时间
			DataToken dt1 = (DataToken) data
					.get(CREATIME);
			// The create time is read only when the creator token is also present in the row.
			if (dt != null && dt1 != null) {
				String createTime = (String) (dt1.data);
				if (tmpInfo.getCreateTime() == null && createTime != null
						&& !createTime.trim().equals("")) {
					Date d = ExcelUtil.formatNationalDate(ctx, createTime);
					// A null date is treated as a format error: the message is filled with the
					// expected date format, the column name and the raw value.
					if (d == null) {
						String df = ExcelUtil.getDateFomartString(ctx);
						String s = EASServerResource.getString(
								"com.dornemex.eas.tools.datatask.DatataskResource",
								"dateFormatError", ctx.getLocale());
						MessageFormat mf = new MessageFormat(s);
						throw new TaskExternalException(mf.format(new Object[] {
								df, CREATIME, createTime }));
					}

					Timestamp ts = new Timestamp(d.getTime());
					tmpInfo.setCreateTime(ts);
				}

			}

			// The creator and the create time are only set when the object had none, so values
			// already present are kept.
			return tmpInfo;
		}

		return info;
	}
}
