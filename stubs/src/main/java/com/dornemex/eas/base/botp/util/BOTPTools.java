// Stand-in for the platform's com.dornemex.eas.base.botp.util.BOTPTools.
package com.dornemex.eas.base.botp.util;

/** Helpers of the conversion rules. */
public class BOTPTools
{
    /** A screen object of the class, made with its no-argument constructor (its onLoad not run). */
    public static com.dornemex.bos.ui.face.IUIObject createUIObjectNoInit(String className) throws Exception
    {
        return (com.dornemex.bos.ui.face.IUIObject) Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
