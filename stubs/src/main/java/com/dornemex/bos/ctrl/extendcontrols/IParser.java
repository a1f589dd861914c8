// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.IParser.
package com.dornemex.bos.ctrl.extendcontrols;

public interface IParser
{
}
