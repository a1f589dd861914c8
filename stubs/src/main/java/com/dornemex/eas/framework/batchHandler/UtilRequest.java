// Stand-in for the platform's com.dornemex.eas.framework.batchHandler.UtilRequest.
package com.dornemex.eas.framework.batchHandler;

import com.dornemex.bos.ui.face.CoreUIObject;

/** Whether an action's request is prepared on the client before the action runs. */
public class UtilRequest
{
    private static boolean prepare;

    public static boolean isPrepare(String actionName, CoreUIObject ui) { return prepare; }
    public static void setPrepare(boolean value) { prepare = value; }
}
