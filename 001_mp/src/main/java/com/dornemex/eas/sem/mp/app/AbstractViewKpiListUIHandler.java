/*
 * Abstract extension of CoreUIHandler with no members of its own beyond a constructor calling
 * super.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * @类名 查看系统升级要素UI - 界面事件服务Bean
 */
public abstract class AbstractViewKpiListUIHandler extends CoreUIHandler
{
    /**
     * 类构造器
     */
    public AbstractViewKpiListUIHandler()
    {
        super();
    }
}
