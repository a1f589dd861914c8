// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.handler.EditHandler: base of the edit-page handlers.
package com.dornemex.shr.base.syssetting.web.handler;

import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.ui.ModelMap;

public class EditHandler extends ShrBaseHandler
{
    /** The edit page's new model: a new value object of the handler's entity (XEditUIHandler/XEditHandler -> XInfo in the business package). */
    protected CoreBaseInfo createNewModel(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException
    {
        String n = handlerClass().getSimpleName().replaceAll("(EditUIHandler|EditHandler|Handler)$", "");
        try {
            CoreBaseInfo model = (CoreBaseInfo) Class.forName(getBizPackage() + "." + n + "Info").getDeclaredConstructor().newInstance();
            afterCreateNewModel(request, response, model);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new SHRWebException("no model for " + getClass().getName(), e);
        }
    }
    protected void afterCreateNewModel(HttpServletRequest request, HttpServletResponse response, CoreBaseInfo coreBaseInfo) throws SHRWebException { }
    /** Answers the new model as JSON. */
    public String addNewAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException
    {
        JSONUtils.writeJson(response, createNewModel(request, response, modelMap));
        return null;
    }
}
