// Stand-in for the platform's com.dornemex.bos.service.formula.engine.AliasTransformer.
package com.dornemex.bos.service.formula.engine;

public class AliasTransformer
{
}
