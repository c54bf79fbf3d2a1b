/*
 * Maps each JWK key use to the key operations allowed with it: signature to sign and verify,
 * encryption to encrypt, decrypt, wrap and unwrap.
 */
package app.jose.keys;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class KeyUseOperations {

  public static final Map<KeyUse, Set<KeyOperation>> OPERATIONS_BY_USE;

  static {
    Map<KeyUse, Set<KeyOperation>> operationsByUse = new HashMap<>();

    operationsByUse.put(KeyUse.SIGNATURE, new HashSet<>(Arrays.asList(KeyOperation.SIGN, KeyOperation.VERIFY)));

    operationsByUse.put(
        KeyUse.ENCRYPTION,
        new HashSet<>(Arrays.asList(KeyOperation.ENCRYPT, KeyOperation.DECRYPT,
            KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY)));

    // Only the map is read-only; the HashSet values inside it can still be modified.
    OPERATIONS_BY_USE = Collections.unmodifiableMap(operationsByUse);
  }

}
