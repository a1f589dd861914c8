/*
 * A FreeMarker directive that renders its body once per element of an IObjectCollection. It binds
 * the element to the first loop variable and its zero-based index to the second. A missing
 * collection renders nothing, and a value that is not a collection raises a template error.
 */
package com.dornemex.eas.tm.im.common.comm.msg.template.extend;

import com.dornemex.bos.dao.IObjectCollection;

import freemarker.core.Environment;
import freemarker.ext.beans.BeanModel;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.io.IOException;
import java.util.Map;

/*
 * 【FreeMarker 模板】
 * 遍历对象集合
 * <@iObjectCollectionIterator coll=api.entries>${me.phone}</@iObjectCollectionIterator> 
 */
public class IObjectCollectionIterator implements TemplateDirectiveModel {
	
    public void execute(Environment env, Map params, TemplateModel[] loopVars, TemplateDirectiveBody body) throws TemplateException, IOException {
    	
    	/*
    	 *  coll  
    	 *  输入参数:必须
    	 *  对象集合
    	 */
        TemplateModel coll = (TemplateModel) params.get("coll");
        
		if (coll == null) {
			return;
		}
    		
		Object object = ((BeanModel) coll).getWrappedObject();
		if (!(object instanceof IObjectCollection)) {
			throw new TemplateModelException("type must be IObjectCollection!");
		}
		if (body == null) {
			throw new RuntimeException("content can not be empty!");
		}
		if (loopVars.length > 2) {
			throw new TemplateModelException("only two loop var is allowed!");
		}

		IObjectCollection collection = (IObjectCollection) object;
		// size() is read on every pass, and an empty collection renders nothing.
		for (int i = 0; i < collection.size(); i++) {
			
			// With no loop variables the body still renders once per element. With two, a
			// three-element collection renders three times with the index at 0, 1 and 2.
			if (loopVars.length >= 1) {
				/*
				 * 对象
				 */
				loopVars[0] = new DefaultObjectWrapper().wrap(collection.getObject(i));
				/*
				 * 索引
				 */
				if (loopVars.length >= 2) {
					loopVars[1] = new SimpleNumber(i);
				}
			}
			body.render(env.getOut());
		}
    }

}
