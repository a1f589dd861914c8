// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.util.UserUtil: per-user web helpers.
package com.dornemex.shr.base.syssetting.web.util;

import com.dornemex.shr.base.syssetting.app.io.Constants;
import java.io.File;
import javax.servlet.http.HttpSession;

public class UserUtil
{
    /** The session user's own temporary directory (created): Constants.TEMP_DIR/<session id>. */
    public static String getUserTempDirAbsolutePath(HttpSession session)
    {
        File d = new File(Constants.TEMP_DIR + (session == null ? "nosession" : session.getId()));
        d.mkdirs();
        return d.getAbsolutePath();
    }
}
