// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.handler.EditHandler: base of the edit-page handlers.
package com.dornemex.shr.base.syssetting.web.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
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
    /**
     * Stores the edit page's model: the parameter "model" holds its properties as JSON. With an "id" the stored object of
     * that id takes the values, else a new model (createNewModel) does. Answers the saved object's id.
     */
    public String saveAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException
    {
        JSONObject values = JSON.parseObject(request.getParameter("model"));
        if (values == null) throw new ShrWebBizException("no model");
        Context ctx = SHRContext.getInstance().getContext();
        String id = values.getString("id");
        try {
            CoreBaseInfo model;
            ICoreBase biz;
            if (id == null || id.length() == 0) {
                model = createNewModel(request, response, modelMap);
                biz = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, model.getBOSType());
            } else {
                BOSUuid uuid = BOSUuid.read(id);
                biz = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, uuid.getType());
                model = biz.getValue(new ObjectUuidPK(uuid));
            }
            for (String key : values.keySet())
                if (!"id".equals(key)) model.put(key, values.get(key));
            JSONUtils.SUCCESS(biz.save(model).toString());
        } catch (SHRWebException e) {
            throw e;
        } catch (Exception e) {
            throw new ShrWebBizException(e.getMessage(), e);
        }
        return null;
    }
}
