// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.handler.ListHandler: base of the list-page handlers (grid data, delete).
package com.dornemex.shr.base.syssetting.web.handler;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.json.GridDataEntity;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.ui.ModelMap;

public class ListHandler extends ShrBaseHandler
{
    /** Answers the grid data of the list as JSON. */
    public String getListDataAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException
    {
        JSONUtils.writeJson(response, getGridRequestData(request, response, modelMap));
        return null;
    }
    /** The rows of the list: none unless a subclass supplies them; page and rows per page from the request. */
    protected GridDataEntity getGridRequestData(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException, ShrWebBizException
    {
        GridDataEntity grid = new GridDataEntity();
        String page = request.getParameter("page");
        grid.setPage(page == null ? 1 : Integer.parseInt(page));
        return grid;
    }
    /** Deletes the objects whose ids the parameter "billId" lists (comma-separated); each id names its business type. */
    public String deleteAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException
    {
        String ids = request.getParameter("billId");
        if (ids == null || ids.trim().length() == 0) throw new ShrWebBizException("no billId");
        Context ctx = SHRContext.getInstance().getContext();
        try {
            for (String id : ids.split(",")) {
                BOSUuid uuid = BOSUuid.read(id.trim());
                ((ICoreBase) BOSObjectFactory.createBOSObject(ctx, uuid.getType())).delete(new ObjectUuidPK(uuid));
            }
        } catch (Exception e) {
            throw new ShrWebBizException(e.getMessage(), e);
        }
        JSONUtils.SUCCESS(Boolean.TRUE);
        return null;
    }
}
