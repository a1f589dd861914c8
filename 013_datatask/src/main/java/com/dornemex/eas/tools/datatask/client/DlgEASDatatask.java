/*
 * Adds no state or behaviour of its own. Each constructor passes its owner, which is a Frame or a
 * Dialog, its parameter list and its mode unchanged to the matching DlgEASDatataskMultiSheet
 * constructor, with isSltSheet when given. Any change to how the dialog behaves therefore belongs
 * in the superclass.
 */
package com.dornemex.eas.tools.datatask.client;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;

/**
 * Import/export dialog for one template (DatataskCaller with a single parameter, the import log's
 * "run again", reading a file's structure for a template with mode 32). The dialog, its modes and
 * its server calls are those of DlgEASDatataskMultiSheet; isSltSheet tells whether the sheet can
 * be picked.
 */
public class DlgEASDatatask extends DlgEASDatataskMultiSheet
{
    public DlgEASDatatask(Frame parent, ArrayList params, int mode)
    {
        super(parent, params, mode);
    }

    public DlgEASDatatask(Dialog parent, ArrayList params, int mode)
    {
        super(parent, params, mode);
    }

    public DlgEASDatatask(Frame parent, ArrayList params, int mode, boolean isSltSheet)
    {
        super(parent, params, mode, isSltSheet);
    }

    public DlgEASDatatask(Dialog parent, ArrayList params, int mode, boolean isSltSheet)
    {
        super(parent, params, mode, isSltSheet);
    }
}
