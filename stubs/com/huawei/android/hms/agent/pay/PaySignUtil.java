// Stand-in for HMS Agent's pay signing: SHA256withRSA over the request's non-empty fields, sorted, as k=v&...,
// with Base64 keys (PKCS#8 private, X.509 public) and a Base64 sign.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public class PaySignUtil {
	public static String calculateSignString(PayReq req, String privateKey) {
		return sign(getSignContent(req), privateKey);
	}

	/**
	 * Checks the request's own sign against its fields; HMS Agent checks Huawei's sign over the
	 * result's fields, such as the order and amount.
	 */
	public static boolean checkSign(PayResultInfo payInfo, String publicKey) {
		return verify(getSignContent(payInfo.request), payInfo.request.sign, publicKey);
	}

	private static String getSignContent(PayReq req) {
		Map<String, String> fields = new TreeMap<String, String>();
		try {
			for (Field field : PayReq.class.getFields()) {
				Object value = field.get(req);
				if (!"sign".equals(field.getName()) && value != null && !value.toString().isEmpty()) {
					fields.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			content.append(content.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
		}
		return content.toString();
	}

	// null when the key can't sign
	public static String sign(String content, String privateKey) {
		try {
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	public static boolean verify(String content, String sign, String publicKey) {
		try {
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getDecoder().decode(sign));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		}
	}
}
