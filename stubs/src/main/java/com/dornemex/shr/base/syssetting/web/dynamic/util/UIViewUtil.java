// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.dynamic.util.UIViewUtil: access to the current page view.
package com.dornemex.shr.base.syssetting.web.dynamic.util;

import com.dornemex.shr.base.syssetting.web.dynamic.model.UIViewInfo;
import javax.servlet.http.HttpServletRequest;

public class UIViewUtil
{
    /** The view the request's page shows: request parameters "uipk" and "viewTitle" (the title defaults to the uipk). */
    public static UIViewInfo getCurrentUIViewInfo(HttpServletRequest request)
    {
        String uipk = request.getParameter("uipk");
        String title = request.getParameter("viewTitle");
        return new UIViewInfo(uipk, title != null ? title : uipk);
    }
}
