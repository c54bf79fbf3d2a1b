/*
 * Parses PEM text into java.security KeyPair objects with Bouncy Castle, one per recognized block.
 * parsePem reads blocks in order and dispatches on the parsed type to helpers for public keys,
 * certificates, combined key pairs and unencrypted private keys. Any other block is skipped. Pairs
 * built from a single key leave the missing half null.
 */
package app.jose.keys;

import com.nimbusds.jose.JOSEException;

import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * PEM key parsing.
 */
public final class PemKeys {

  /**
   * Shared converter from parsed ASN.1 structures to JCA keys, used by every helper below.
   */
  public final static JcaPEMKeyConverter converter = new JcaPEMKeyConverter();


  /**
   * Returns a raw list of KeyPair in block order, so text with no PEM blocks gives an empty list;
   * any parse or conversion error is rethrown as a JOSEException and no partial list is returned.
   */
  public static ArrayList parsePem(final String pem) throws JOSEException {

    PEMParser pemParser = new PEMParser(new StringReader(pem));
    ArrayList keyPairs = new ArrayList<>();

    try {
      Object obj;
      do {
        obj = pemParser.readObject();
        if (obj instanceof SubjectPublicKeyInfo) {
          keyPairs.add(publicKeyPair((SubjectPublicKeyInfo) obj));
        }else if (obj instanceof X509CertificateHolder) {
          keyPairs.add(certificatePair((X509CertificateHolder) obj));
        }else if (obj instanceof PEMKeyPair) {
          keyPairs.add(keyPair((PEMKeyPair) obj));
        }else if (obj instanceof PrivateKeyInfo) {
          keyPairs.add(privateKeyPair((PrivateKeyInfo) obj));
        }


      } while (obj != null);
    } catch (Exception e) {
      throw new JOSEException(e.getMessage(), e);
    }
    return keyPairs;
  }





  /**
   * A public key is derived only for RSA CRT private keys, from their modulus and public exponent;
   * other key types give a pair whose public key is null.
   */
  public static KeyPair privateKeyPair(final PrivateKeyInfo privateKeyInfo)
      throws PEMException, GeneralSecurityException {

    PrivateKey privateKey = converter.getPrivateKey(privateKeyInfo);

    if (privateKey instanceof RSAPrivateCrtKey) {

      final RSAPrivateCrtKey rsaPrivateCrtKey = (RSAPrivateCrtKey) privateKey;

      final RSAPublicKeySpec rsaPublicKeySpec =
          new RSAPublicKeySpec(
              rsaPrivateCrtKey.getModulus(),
              rsaPrivateCrtKey.getPublicExponent());

      final PublicKey publicKey =
          KeyFactory
              .getInstance("RSA")
              .generatePublic(rsaPublicKeySpec);

      return new KeyPair(publicKey, privateKey);

    } else {

      return new KeyPair(null, privateKey);
    }
  }





  public static KeyPair publicKeyPair(final SubjectPublicKeyInfo publicKeyInfo) throws PEMException {

    PublicKey publicKey = converter.getPublicKey(publicKeyInfo);
    return new KeyPair(publicKey, null);
  }



  /**
   * Uses the public key embedded in the certificate; the pair has no private key.
   */
  public static KeyPair certificatePair(final X509CertificateHolder certificate) throws PEMException {

    SubjectPublicKeyInfo publicKeyInfo = certificate.getSubjectPublicKeyInfo();

    PublicKey publicKey = converter.getPublicKey(publicKeyInfo);

    return new KeyPair(publicKey, null);
  }


  /**
   * Handles blocks that carry both halves, such as a traditional RSA private key block, so both
   * sides of the pair are set.
   */
  public static KeyPair keyPair(final PEMKeyPair pkiKeyPair) throws PEMException {

    return converter.getKeyPair(pkiKeyPair);
  }

}
