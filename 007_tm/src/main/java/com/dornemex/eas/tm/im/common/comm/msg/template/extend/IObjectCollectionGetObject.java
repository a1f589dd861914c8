/*
 * A FreeMarker directive that takes one element of an IObjectCollection by index and renders its
 * body once, with that element bound to the first loop variable. A missing parameter, a negative
 * index or an empty collection renders nothing. A value that is not an IObjectCollection raises a
 * template error.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template.extend;

import com.dornemex.bos.dao.IObjectCollection;

import freemarker.core.Environment;
import freemarker.ext.beans.BeanModel;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;

import java.io.IOException;
import java.util.Map;

/*
 * 【FreeMarker 模板】
 * 根据对象集合·获取对象
 * <@iObjectCollectionGetObject coll=api.entries index=1>${me.phone}</@iObjectCollectionGetObject> 
 */
public class IObjectCollectionGetObject implements TemplateDirectiveModel {
	
    public void execute(Environment env, Map params, TemplateModel[] loopVars, TemplateDirectiveBody body) throws TemplateException, IOException {
    	
    	/*
    	 *  coll  
    	 *  输入参数:必须
    	 *  对象集合
    	 */
        TemplateModel coll = (TemplateModel) params.get("coll");
        /*
         *  index 
         *  输入参数:必须
         *  索引
         *  负值 返回空值
         */
        TemplateModel indexObj = (TemplateModel) params.get("index");
        
        if (coll == null || indexObj == null) {
        	return;
        } else {
        	
    		// Fractional numbers are cut toward zero, so 1.9 becomes 1.
    		int index = ((TemplateNumberModel)indexObj).getAsNumber().intValue();
    		if (index < 0) {
    			return;
    		}
    		
    		// The collection must arrive as a bean model; any other model type fails with a
    		// ClassCastException.
    		Object object = ((BeanModel)coll).getWrappedObject();
    		if (!(object instanceof IObjectCollection)) {
    			throw new TemplateModelException("type must be IObjectCollection!");
    		}
    		if (body == null) {
    			throw new RuntimeException("content can not be empty!");
    		}
    		if (loopVars.length > 1) {
    			throw new TemplateModelException("only one return var is allowed!");
    		}
    		
    		IObjectCollection collection = (IObjectCollection)object;
    		// Checked after the type, body and loop variable tests, so a malformed call fails even
    		// on an empty collection.
    		if (collection.size() == 0) {
    			return;
    		}
    		
			loopVars[0] = new DefaultObjectWrapper().wrap(collection.getObject(index));
			body.render(env.getOut());
		}
    }

}
