package com.dornemex.eas.tools.datatask.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 *选择实体和查询定义业务对象
 */
public abstract class AbstractSltEntityAndQueryUIHandler extends CoreUIHandler
{
}
