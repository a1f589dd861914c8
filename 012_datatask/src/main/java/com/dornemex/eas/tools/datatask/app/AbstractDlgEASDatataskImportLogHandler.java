package com.dornemex.eas.tools.datatask.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

/**
 *数据日志记录业务对象
 */
public abstract class AbstractDlgEASDatataskImportLogHandler extends CoreUIHandler
{
}
