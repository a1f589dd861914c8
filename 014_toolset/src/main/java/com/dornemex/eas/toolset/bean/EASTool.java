/*
 * Base window for a tool: a KDFrame carrying a name, a number and access and background flags.
 * needCache, consulted in the constructors, decides whether closing hides the frame or disposes of
 * it. The default here is true, so the frame is hidden. isAdminAccess grants access when either
 * the global ETSContext flag or this instance's flag is set. Subclasses can override needCache and
 * needAdminAccess.
 */
package com.dornemex.eas.toolset.bean;

import javax.swing.WindowConstants;

import com.dornemex.bos.ctrl.swing.KDFrame;
import com.dornemex.eas.toolset.util.ETSContext;

public class EASTool extends KDFrame
{
    private boolean runInBG = false;
    private String name;
    private String number;
    private boolean adminAccess;

    public EASTool()
    {
        this("");
        if (needCache())
        {
            setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        }
        else
        {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }
        setSize(400, 300);
    }
    public EASTool(String title)
    {
        setTitle(title);
        // needCache runs from the constructor, so an override executes before subclass fields are
        // initialised and must not rely on them.
        if (needCache())
        {
            setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        }
        else
        {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }
        setSize(400, 300);
    }
    public boolean isRunInBG()
    {
        return runInBG;
    }
    public void setRunInBG(boolean runInBG)
    {
        this.runInBG = runInBG;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getNumber()
    {
        return number;
    }
    public void setNumber(String number)
    {
        this.number = number;
    }

    public boolean isAdminAccess()
    {
        // Because of the OR, setAdminAccess(false) cannot withdraw access that ETSContext grants
        // globally.
        if (ETSContext.isAdminAccess() || adminAccess)
        {
            return true;
        }
        return false;
    }

    public void setAdminAccess(boolean b)
    {
        adminAccess = b;
    }

    public boolean needAdminAccess()
    {
        return false;
    }

    public boolean needCache()
    {
        return true;
    }
}
