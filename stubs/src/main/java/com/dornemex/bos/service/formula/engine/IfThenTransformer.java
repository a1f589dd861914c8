// Stand-in for the platform's com.dornemex.bos.service.formula.engine.IfThenTransformer.
package com.dornemex.bos.service.formula.engine;

public class IfThenTransformer
{
}
