/*
 * Supplies a password on demand as a char array.
 */
package app.jose.keys;

public interface PasswordSource {
  char[] getPassword();
}
