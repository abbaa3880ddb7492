/*
 * Has one method, decrypt, which ignores its hex argument and always throws
 * UnsupportedOperationException, so every caller must catch it or never reach it.
 */
package app.constants

/**
 * Stand-in for the decryptor of the bundled, encrypted default network configuration. This
 * project writes no decoder for it: decrypt always refuses, so the app runs on a saved
 * configuration file (network_config.txt in the app's files, plain JSON as
 * EnvironmentManager.saveConfig writes it), which EnvironmentManager reads first.
 */
object HexAesDecryptor {
    fun decrypt(hex: String): String =
        throw UnsupportedOperationException("The bundled configuration is not decoded here; save a network_config.txt instead")
}
