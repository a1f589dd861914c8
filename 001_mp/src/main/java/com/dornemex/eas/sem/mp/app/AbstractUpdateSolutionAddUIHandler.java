/*
 * Abstract extension of CoreUIHandler with no members of its own beyond a constructor calling
 * super.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 * @类名 分析方案编辑UI - 界面事件服务Bean
 */
public abstract class AbstractUpdateSolutionAddUIHandler extends CoreUIHandler
{
    /**
     * 类构造器
     */
    public AbstractUpdateSolutionAddUIHandler()
    {
        super();
    }
}
