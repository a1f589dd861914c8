// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.util.ParamHelper.
package com.dornemex.bos.ctrl.extendcontrols.util;

public class ParamHelper
{
/** Client parameters of the prompt controls (settings: system properties). */
    /** Whether prompt-box queries match case sensitively ("true"/"false"; setting eas.f7.capitalSensitive). */
    public static String getCapitalSensitiveQuery() { return System.getProperty("eas.f7.capitalSensitive", "false"); }
}
