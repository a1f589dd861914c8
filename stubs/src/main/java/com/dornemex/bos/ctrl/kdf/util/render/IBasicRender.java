// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.render.IBasicRender.
package com.dornemex.bos.ctrl.kdf.util.render;

public interface IBasicRender
{

}
