// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.editor.ICellValueParse.
package com.dornemex.bos.ctrl.kdf.util.editor;

public class ICellValueParse
{
}
