// Stand-in for the platform's com.dornemex.bos.service.formula.engine.BOSObjectTransformer.
package com.dornemex.bos.service.formula.engine;

public class BOSObjectTransformer
{
}
