// Stand-in for the platform's com.dornemex.bos.ctrl.swing.IKDComponent.
package com.dornemex.bos.ctrl.swing;

public interface IKDComponent
{
}
