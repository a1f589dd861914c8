// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.ExtendParser.
package com.dornemex.bos.ctrl.extendcontrols;

/** Parses text typed into an F7 box (a number) into the box's value. */
public class ExtendParser implements IParser
{
    private final KDBizPromptBox box;
    public ExtendParser() { this(null); }
    public ExtendParser(KDBizPromptBox box) { this.box = box; }
    public KDBizPromptBox getPromptBox() { return box; }
}
