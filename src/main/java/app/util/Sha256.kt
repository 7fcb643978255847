package app.util

import java.security.MessageDigest

/** SHA-256 of the text's UTF-8 bytes, as lower-case hex: the hash that index.json gives for each file. */
fun sha256Hex(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
