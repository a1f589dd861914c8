// Stand-in for the platform's com.dornemex.bos.service.formula.engine.IKScriptTransformer.
package com.dornemex.bos.service.formula.engine;

public interface IKScriptTransformer
{
}
