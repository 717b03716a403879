/*
 * Wraps a serializable size record that prints its three fields between decoded text labels.
 */
package com.client.podlp.util

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

class Util {
    /**
     * Every field has a zero default, so input lacking one still decodes.
     */
    @Serializable
    data class FileSize(val kb: Int = 0, val mb: Int = 0, val gb: Double = 0.0) {
        /**
         * Decoded labels come before kb, mb and gb, and a closing parenthesis ends the text.
         */
        override fun toString(): String =
            StringDecoder.decode(-1442613771662000086L) + kb + StringDecoder.decode(-1442613827496574934L) + mb +
                StringDecoder.decode(-1442613853266378710L) + gb + ")"
    }
}
