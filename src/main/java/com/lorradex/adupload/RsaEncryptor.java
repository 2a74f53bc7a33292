/*
 * Turns ad details into RSA-encrypted Base64 text using a public key read from SdkConfig.
 * encryptAdEvent builds a compact JSON object from an Ad and hands its bytes to encrypt. encrypt
 * splits those bytes into chunks small enough for PKCS#1 padding and joins the encrypted blocks.
 * One shared instance owns the key and cipher. The constructor sets them up, and encrypt rebuilds
 * them if that setup failed.
 */
package com.lorradex.adupload;

import android.text.TextUtils;
import android.util.Base64;

import com.lorradex.ad.Ad;
import com.lorradex.annotation.KeepMetadata;
import com.lorradex.config.SdkConfig;
import com.lorradex.process.Logger;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

@KeepMetadata({0, 1, 1011, 71})
public class RsaEncryptor {
  // Plaintext bytes per RSA block. PKCS#1 v1.5 padding allows at most the key's byte length minus
  // 11, so 117 fits keys of 1024 bits or more.
  private static final int MAX_ENCRYPT_BLOCK = 117;
  // Volatile so the double-checked locking in getInstance never publishes a half-built instance.
  public static volatile RsaEncryptor instance;
  public Key publicKey;
  public Cipher cipher;

  private RsaEncryptor() {
    try {
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(
          Base64.decode(SdkConfig.getInstance().getRsaPublicKey(), Base64.DEFAULT));
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      publicKey = keyFactory.generatePublic(keySpec);
      cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    } catch (Exception e) {
      Logger.error(e);
    }
  }

  public static RsaEncryptor getInstance() {
    if (instance == null) {
      synchronized (RsaEncryptor.class) {
        if (instance == null) {
          instance = new RsaEncryptor();
        }
      }
    }
    return instance;
  }

  // Synchronized because every call re-initializes and drives the one shared Cipher, which must
  // not be used by two threads at once.
  public synchronized String encrypt(byte[] data) throws Exception {
    // A null input returns null without touching the key or cipher.
    if (data == null) {
      return null;
    }
    if (cipher == null) {
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(SdkConfig.getInstance().getRsaPublicKey(), Base64.DEFAULT));
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      publicKey = keyFactory.generatePublic(keySpec);
      cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }
    // Re-initialized on each call so every call starts from a fresh encryption state.
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
    int inputLen = data.length;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int offSet = 0;
    byte[] cache;
    int i = 0;
    // 对数据分段加密
    while (inputLen - offSet > 0) {
      // For 300 input bytes the loop encrypts chunks of 117, 117 and 66 bytes at offsets 0, 117
      // and 234. The three encrypted blocks are appended in order.
      if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
        cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
      } else {
        cache = cipher.doFinal(data, offSet, inputLen - offSet);
      }
      out.write(cache, 0, cache.length);
      i++;
      // The offset comes from the block count, so it always lands on a multiple of 117.
      offSet = i * MAX_ENCRYPT_BLOCK;
    }
    byte[] encryptedData = out.toByteArray();
    out.close();

    return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
  }


  public String encryptAdEvent(Ad ad) {
    String encryptMsg = null;
    // Returns null for a null ad or for the one excluded SDK name.
    if (ad != null && !"pangle".equals(ad.getSdkName())) {
      JSONObject eventParams = new JSONObject();
      try {
        // Empty title, description, adn name and unit name are left out. The short keys keep the
        // plaintext, and so the number of RSA blocks, small.
        if (!TextUtils.isEmpty(ad.getTitle())) {
          eventParams.putOpt("t", ad.getTitle());
        }
        if (!TextUtils.isEmpty(ad.getDescription())) {
          eventParams.putOpt("d", ad.getDescription());
        }
        // ecpm is always added, as a string.
        eventParams.putOpt("e", String.valueOf(ad.getEcpm()));
        if (!TextUtils.isEmpty(ad.getAdnName())) {
          eventParams.putOpt("an", ad.getAdnName());
        }
        if (!TextUtils.isEmpty(ad.getAdUnitName())) {
          eventParams.putOpt("aun", ad.getAdUnitName());
        }
      } catch (JSONException e) {
        Logger.error(e);
      }
      if (eventParams.length() > 0) {
        try {
          // The bytes use the platform default charset. Any encryption error is logged, and the
          // method then returns null.
          encryptMsg = encrypt(eventParams.toString().getBytes());
        } catch (Exception e) {
          Logger.error(e);
        }
      }
    }
    return encryptMsg;
  }
}
