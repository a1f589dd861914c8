/*
 * Computes SM3 digests through a Bouncy Castle provider and returns either the raw bytes or a
 * single-line base64 string built by Base64Util. Each call builds a new provider and
 * MessageDigest, so calls share no state. Failures are logged and rethrown as VerifyException:
 * HASH_IDENTIFIES_ERROR when the algorithm is unavailable, HASH_ERROR when hashing fails.
 */
package com.dornemex.eas.tm.im.util.ofd;

import com.dornemex.eas.tm.im.util.ofd.config.exception.VerifyException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import org.apache.log4j.Logger;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM3 摘要算法（BC实现）
 */
public class SM3Util {

	private static final Logger LOGGER = Logger.getLogger(SM3Util.class);
	
	/**
	 * 摘要算法名称
	 */
    private static final String ALGORITHM_NAME = "SM3";

    /**
     * 摘要
     *
     * @param srcData 需要摘要的Byte数组
     * @return base64编码的摘要值
     */
    public static String doDigestToBase64Str(byte[] srcData) {
    	// A 32-byte SM3 digest gives 44 base64 characters: 11 groups of 4, the last padded with
    	// one '='.
    	return Base64Util.base64encoder(doDigest(srcData));
    }
    
    /**
     * 摘要
     *
     * @param srcData 需要摘要的Byte数组
     * @return 摘要值
     */
    public static byte[] doDigest(byte[] srcData) {
        MessageDigest sm3 = createMessageDigest();
        try {
            // A null input is hashed as empty data instead of failing.
            if (null != srcData) {
                sm3.update(srcData);
            }
            return sm3.digest();
        } catch (Exception e) {
			LOGGER.error(OfdErrorType.HASH_ERROR+ "  e:" + e.getMessage(), e);
        	throw new VerifyException(OfdErrorType.HASH_ERROR);
        } 
    }
    
    /**
     * 创建摘要算法
     * @return BC实现对象
     */
    private static MessageDigest createMessageDigest() {
        // Passing the provider object to getInstance means it does not have to be registered with
        // Security.
        Provider provider = new BouncyCastleProvider();
		try {
			MessageDigest sm3 = MessageDigest.getInstance(ALGORITHM_NAME, provider);
			return sm3;
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error(OfdErrorType.HASH_IDENTIFIES_ERROR+ "  e:" + e.getMessage(), e);
			throw new VerifyException(OfdErrorType.HASH_IDENTIFIES_ERROR);
		}
    }
}
